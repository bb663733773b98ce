/*
 * Keeps an ApiClient and an ActionManager that are passed in at construction, and declares no
 * other members.
 */
package com.ralreza.jtt.test;

import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.network.ApiClient;

public class TestPresenter implements TestContract.Presenter {

  private final ApiClient api;
  private final ActionManager actionManager;

  public TestPresenter(ApiClient api, ActionManager actionManager) {
    this.api = api;
    this.actionManager = actionManager;
  }
}
