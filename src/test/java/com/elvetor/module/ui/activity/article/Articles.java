package com.elvetor.module.ui.activity.article;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.testing.Screens;
import com.elvetor.module.ui.fragment.HomeArticleFragment;
import com.elvetor.module.ui.fragment.article.ArticleListItemFragment;
import com.elvetor.ycb.R;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.User;

/**
 * What the article tests share: an article from the server, the article tab in a host as
 * MainActivity shows it, its lists, and a logged-in reader.
 */
public final class Articles {

    private Articles() {
    }

    /** The article as the server gives it, through the app's own call. */
    public static PBArticle article(int aid) throws Exception {
        return PBArticle.ADAPTER.decode(answer(callback -> new ArticleApi().requestArticle(aid, callback)));
    }

    /** What the server answers the call, waited for. */
    public static byte[] answer(Consumer<ApiCallback> call) throws Exception {
        CompletableFuture<byte[]> answer = new CompletableFuture<>();
        call.accept(new ApiCallback() {
            @Override
            public void onFailure(String url, int httpStatus, int apiCode, String message) {
                answer.completeExceptionally(new IllegalStateException(message));
            }

            @Override
            public void onSuccess(byte[] data) {
                answer.complete(data);
            }

            @Override
            public void onError(int code, String message) {
                answer.completeExceptionally(new IllegalStateException(message));
            }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    /** Opens the article's page as the lists do. */
    public static ArticleDetailActivity open(PBArticle article) throws InterruptedException {
        Screens.settle(() -> true);
        ArticleDetailActivity.start(Robolectric.setupActivity(FragmentActivity.class), article);
        return Screens.started(ArticleDetailActivity.class);
    }

    /** Taps the view and lets the screen settle. */
    public static void tap(View view) throws InterruptedException {
        view.performClick();
        Screens.settle(() -> true);
    }

    public static User loggedIn(StubServer server) {
        User user = server.data.users.get(10001);
        UserSession.getInstance().saveUser(user.toPB(), server.data.login(user));
        return user;
    }

    /** Adds the article tab to a host activity as MainActivity's pager does. */
    public static ActivityController<FragmentActivity> showTab(HomeArticleFragment tab) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /** The list of the tab's page that shows the category at the position. */
    public static RecyclerView page(HomeArticleFragment tab, int position) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof ArticleListItemFragment && page.getView() != null
                    && page.getArguments().getInt("PageIndex") == position) {
                return (RecyclerView) page.getView().findViewById(R.id.home_item_list);
            }
        }
        return null;
    }

    public static String title(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        Screens.settle(() -> true);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.article_title_tv)).getText().toString();
    }
}
