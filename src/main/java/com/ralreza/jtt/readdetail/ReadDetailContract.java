package com.ralreza.jtt.readdetail;

import com.valnodex.headline.data.proto.JttProtos.ReadArticleResponse;
import com.valnodex.headline.ui.contract.BaseView;

/**
 * One article of a reading task: reading it advances the task.
 */
public interface ReadDetailContract {

  interface ReadDetailView {
    void onArticleRead(ReadArticleResponse response, Exception e);
  }

  interface ReadDetailPresenter extends BaseView {
    void attachView(ReadDetailView view);

    void readArticle(int taskId, int articleId);
  }
}
