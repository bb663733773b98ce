package com.ralreza.jtt.test;

/**
 * The jtt service an article list holds (ArticleFragment.jttService); its callers call no member of it.
 */
public interface TestContract {

  interface Presenter {
  }
}
