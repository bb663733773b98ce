/*
 * Loads reading tasks for one attached view and passes each result back to it. attachView stores
 * the view and registers with the CountdownHandler. loadTasks sends the request with a
 * ResultCallback tagged TASKS_WHAT on that handler, and handleMessage turns the resulting message
 * into onTasksLoaded. detachView clears the view, so a late result reaches no one.
 */
package com.ralreza.jtt.readtask;

import android.os.Message;

import com.valnodex.headline.data.proto.JttProtos.ReadTaskListResponse;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.ResultCallback;


public class ReadTaskPresenterImpl implements ReadTaskContract.ReadTaskPresenter {

  private final int TASKS_WHAT = 1;

  private final ApiClient api;
  private final CountdownHandler handler;

  private ReadTaskContract.ReadTaskView view;

  public ReadTaskPresenterImpl(ApiClient api, CountdownHandler handler) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void attachView(ReadTaskContract.ReadTaskView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void loadTasks() {
    api.postRequest("http://api.headline.example/reading/getTasks", null, new ResultCallback<>(handler, TASKS_WHAT, ReadTaskListResponse.parser()));
  }

  @Override
  public void handleMessage(Message message) {
    // Messages that carry any other what value are ignored.
    if (view != null && message.what == TASKS_WHAT) {
      if (message.obj instanceof Exception) {
        // An Exception in obj means the request failed; any other obj is treated as the parsed
        // response.
        view.onTasksLoaded(null, (Exception) message.obj);
      } else {
        view.onTasksLoaded(((ReadTaskListResponse) message.obj).getTasksList(), null);
      }
    }
  }
}
