/*
 * Opens a reading-task article in the hybrid web page host and reports it as read after it has
 * stayed open for READ_DELAY. newInstance takes the URL out of the route, and onViewCreated parses
 * the same route again to keep the ids. onDestroyView cancels the pending report, so leaving early
 * reports nothing. The presenter's reply ends in onArticleRead, which toasts the reward, the
 * progress or the error.
 */
package com.ralreza.jtt.readdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.elvetor.ycb.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.JttProtos;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;

import java.util.Locale;

import javax.inject.Inject;

/**
 * One article of a reading task, in the web page host; once it has been open for READ_DELAY it
 * counts as read and the task advances.
 */
public class ReadDetailFragment extends HybridFragmentX implements ReadDetailContract.ReadDetailView {

    /**
     * In milliseconds, as postDelayed expects, so ten seconds.
     */
    private static final long READ_DELAY = 10000;

    @Inject
    ReadDetailContract.ReadDetailPresenter presenter;
    @Inject
    CountdownHandler remoteSource;
    @Inject
    NavigationHandler router;
    @Inject
    CacheStore cache;

    /**
     * Stays null until onViewCreated parses it. readTask is posted only after that parse succeeds,
     * so it always finds the ids set.
     */
    private JttProtos.ReadArticleRequest article;

    private final Runnable readTask = new Runnable() {
        @Override
        public void run() {
            presenter.readArticle(article.getTaskId(), article.getArticleId());
        }
    };

    /** The route's data is the article's ReadArticleRequest (task, article and page URL). */
    public static ReadDetailFragment newInstance(NavigationProto.ModifyArgs route) {
        String url = "";
        try {
            url = JttProtos.ReadArticleRequest.parseFrom(route.getData()).getUrl();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // The host's own factory builds the argument bundle holding the route and URL, and only
        // that bundle is kept for this subclass.
        Bundle arg = HybridFragmentX.newInstance(null, route, url, null, null).getArguments();
        ReadDetailFragment fragment = new ReadDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            article = JttProtos.ReadArticleRequest.parseFrom(NavigationProto.ModifyArgs.parseFrom(
                    getArguments().getByteArray(ARG_ROUTE)).getData());
        } catch (Exception e) {
            // If the route does not parse, the page still shows, but the presenter is not attached
            // and no read is scheduled.
            return;
        }
        presenter.attachView(this);
        remoteSource.postDelayed(readTask, READ_DELAY);
    }

    @Override
    public void onDestroyView() {
        // Removing the callback stops a read from firing after the view is gone.
        remoteSource.removeCallbacks(readTask);
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onArticleRead(JttProtos.ReadArticleResponse response, Exception e) {
        if (getContext() == null) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(getContext(), e);
        } else if (response.getReward() > 0) {
            Toast.makeText(getContext(), getString(R.string.jtt_read_task_done,
                    String.format(Locale.CHINA, "%.2f", response.getReward() / 100f)), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), getString(R.string.jtt_read_task_progress,
                    response.getTask().getDone(), response.getTask().getTotal()), Toast.LENGTH_SHORT).show();
        }
    }
}
