/*
 * Shows the signed-in user's reading tasks as a list that is rebuilt from each presenter result.
 * The fragment attaches itself to the presenter when its view is created and detaches when the
 * view is destroyed. Each resume either sends a signed-out user to login or asks the presenter to
 * load, and the presenter answers through onTasksLoaded. Tapping an article passes a
 * ReadArticleRequest to the router.
 */
package com.ralreza.jtt.readtask;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.ralreza.library.storage.ConfigStore;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.JttProtos;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.base.BaseFragment;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The reading tasks: each task's progress and articles; an unread article opens its reading page
 * (route readingDetail).
 */
public class ReadTaskFragment extends BaseFragment implements ReadTaskContract.ReadTaskView {

    @Inject
    ReadTaskContract.ReadTaskPresenter presenter;
    @Inject
    NavigationHandler router;
    @Inject
    ConfigStore config;
    @Inject
    CacheStore cache;

    private LinearLayout taskList;
    private TextView emptyView;

    /**
     * The route is stored as its protobuf bytes under ARG_ROUTE; a null route is simply left out
     * of the bundle.
     */
    public static ReadTaskFragment newInstance(NavigationProto.ModifyArgs route) {
        Bundle arg = new Bundle();
        if (route != null) {
            arg.putByteArray(ARG_ROUTE, route.toByteArray());
        }
        ReadTaskFragment fragment = new ReadTaskFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read_task;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        taskList = view.findViewById(R.id.task_list);
        emptyView = view.findViewById(R.id.empty);
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The presenter is attached here rather than in onResume, so it holds this view from view
        // creation until onDestroyView.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // read articles come back here: the progress is fetched again
        if (cache.getLoginUser() == null) {
            // With no logged-in user the load is skipped and the login page opens instead; when
            // the user comes back here, onResume runs this check again.
            router.openLogin(getContext());
        } else {
            presenter.loadTasks();
        }
    }

    @Override
    public void onDestroyView() {
        // The view is detached before super runs, so the presenter drops a result that arrives
        // later instead of touching views that are being torn down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onTasksLoaded(List<JttProtos.ReadTask> tasks, Exception e) {
        // This guards against a response that is delivered after the view is gone.
        if (isDestroyView()) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(getContext(), e);
            // On error the list already shown is left as it was.
            return;
        }
        // The list is cleared first because every resume reloads it; without this, each reload
        // would append another copy of every task.
        taskList.removeAllViews();
        emptyView.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final JttProtos.ReadTask task : tasks) {
            // The reward is in hundredths and is shown with two decimals, so 150 becomes "1.50";
            // Locale.CHINA keeps the decimal separator a dot.
            View item = inflater.inflate(R.layout.item_read_task, taskList, false);
            ((TextView) item.findViewById(R.id.title)).setText(task.getTitle());
            ((TextView) item.findViewById(R.id.progress)).setText(getString(R.string.jtt_read_task_progress, task.getDone(), task.getTotal()));
            ((TextView) item.findViewById(R.id.reward)).setText(getString(R.string.jtt_read_task_reward,
                    String.format(Locale.CHINA, "%.2f", task.getReward() / 100f)));
            LinearLayout articles = item.findViewById(R.id.articles);
            for (final JttProtos.TaskArticle article : task.getArticlesList()) {
                TextView articleView = (TextView) inflater.inflate(R.layout.item_read_task_article, articles, false);
                articleView.setText(article.getTitle());
                // A read article is disabled, and a disabled view does not fire its click
                // listener, so only unread articles respond to taps.
                articleView.setEnabled(!article.getRead());
                articleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(task, article);
                    }
                });
                articles.addView(articleView);
            }
            taskList.addView(item);
        }
    }

    /**
     * The task id, article id and URL travel as the serialized request in the route's data, with
     * readingDetail as the target.
     */
    private void openArticle(JttProtos.ReadTask task, JttProtos.TaskArticle article) {
        JttProtos.ReadArticleRequest data = JttProtos.ReadArticleRequest.newBuilder()
                .setTaskId(task.getId())
                .setArticleId(article.getId())
                .setUrl(article.getUrl())
                .build();
        router.route(getContext(), NavigationProto.ModifyArgs.newBuilder()
                .setTarget(NavigationProto.NavigationTarget.readingDetail)
                .setData(data.toByteString())
                .build());
    }
}
