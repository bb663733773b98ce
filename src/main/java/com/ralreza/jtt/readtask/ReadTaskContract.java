package com.ralreza.jtt.readtask;

import com.valnodex.headline.data.proto.JttProtos.ReadTask;
import com.valnodex.headline.ui.contract.BaseView;

import java.util.List;

/**
 * The reading tasks: each task's articles and how many of them the user read.
 */
public interface ReadTaskContract {

  interface ReadTaskView {
    void onTasksLoaded(List<ReadTask> tasks, Exception e);
  }

  interface ReadTaskPresenter extends BaseView {
    void attachView(ReadTaskView view);

    void loadTasks();
  }
}
