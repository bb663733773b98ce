package com.valnodex.headline.ui.contract;

/**
 * The "mine" tab's presenter as the graph provides it (AppModule.provideMinePresenter). No screen
 * calls more of it than BaseView.
 */
public interface MinePresenter extends BaseView {
}
