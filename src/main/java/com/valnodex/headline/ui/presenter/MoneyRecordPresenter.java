/*
 * Loads the money income records one page at a time for an attached view. loadMore refuses to
 * start while a load is running or after the end is reached, and requestRecords sends the stored
 * offset with the money record type. The callback parses a successful reply into a page, or wraps
 * a failure as an exception, and posts it under one message code. handleMessage stores the
 * returned offset and delivers the records or the error to the view.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.data.proto.WalletRecords.Record.RecordPage;
import com.valnodex.headline.data.proto.WalletRecords.Record.RecordType;
import com.valnodex.headline.data.proto.WalletRecords.RecordListRequest;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.ShareView;
import com.valnodex.headline.ui.contract.ArticleDetailPresenter;

import java.io.IOException;

public class MoneyRecordPresenter implements ArticleDetailPresenter{
  /**
   * The value ties MoneyRecordCallback's messages to the single case in handleMessage.
   */
  private final int MONEY_RECORD_WHAT = 12;

  /**
   * The first request sends 0. After that the field holds whatever offset the last page returned,
   * and -1 marks the end of the records.
   */
  private long offset;

  private boolean loadingMore;
  private final ApiClient api;
  private final CountdownHandler handler;

  private ShareView view;

  public MoneyRecordPresenter(ApiClient api, CountdownHandler handler) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void loadMore() {
    // Both guards run before the flag is set. A second call made while loading, or made after the
    // end, sends nothing.
    if (loadingMore) return;
    if (hasNoMore()) return;
    loadingMore = true;
    requestRecords();
  }

  @Override
  public boolean hasNoMore() {
    return offset == -1;
  }

  @Override
  public boolean isLoadCompleted() {
    return hasNoMore();
  }

  @Override
  public boolean isLoading() {
    return loadingMore;
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void attachView(ShareView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void requestRecords() {
    RecordListRequest.Builder builder = RecordListRequest.newBuilder();
    builder.setType(RecordType.money);
    builder.setOffset(offset);
    api.postRequest("http://service.example/income/getRecordList", builder.build().toByteArray(), new MoneyRecordCallback());
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    switch (message.what) {
      case MONEY_RECORD_WHAT:
        loadingMore = false;
        if (message.obj instanceof Exception) {
          view.onMoneyRecordsLoaded(null, (Exception) message.obj);
        } else {
          RecordPage page = (RecordPage) message.obj;
          // The offset is saved before the view is told, so a loadMore triggered from the view
          // callback already sends the new offset.
          offset = page.getOffset();
          view.onMoneyRecordsLoaded(page.getRecordsList(), null);
        }
        break;
    }
  }

  private class MoneyRecordCallback implements HttpCallback {

    @Override
    public void onResponse(int code, String msg, byte[] data, String result) throws IOException {
      // A non-1 code reaches the view as a ServerException, in the same way as a transport failure
      // from onFailure.
      if (code == 1) {
        RecordPage page = RecordPage.parseFrom(data);
        handler.sendMessage(MONEY_RECORD_WHAT, page);
      } else {
        handler.sendMessage(MONEY_RECORD_WHAT, new ServerException(code, msg));
      }
    }

    @Override
    public void onFailure(Exception e) {
      handler.sendMessage(MONEY_RECORD_WHAT, e);
    }
  }
}
