/*
 * Loads the category list for an article type and saves the user's chosen categories, retrying
 * failed saves. loadCategories posts a request flagged with login state, and the result or error
 * returns through the handler as typeLoad to view.onCategoriesLoaded. saveCategories keeps its
 * request in pendingRequest and posts it. On failure, SaveCategoriesCallback schedules typeRetry,
 * and handleMessage resends pendingRequest with a new callback. This cycle continues until a
 * success clears the request, the host cannot be resolved, or detachView cancels the queued retry.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.CategoryView;
import com.valnodex.headline.ui.contract.CategoryContract;
import com.valnodex.headline.util.Logger;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

public class CategoryPresenter implements CategoryContract {
    private final String tag = CategoryPresenter.class.getSimpleName();
    private final int typeLoad = 1;
    private final int typeRetry = 2;

    private final ApiClient api;
    private final CountdownHandler handler;
    private final CacheStore userStore;
    private CategoryView view;
    /**
     * The latest save request, kept until the server accepts it. A newer saveCategories call
     * replaces it, so retries send the most recent selection.
     */
    private ArticleModels.SaveCategoriesRequest pendingRequest;

    public CategoryPresenter(ApiClient api, CountdownHandler handler, CacheStore userStore) {
        this.api = api;
        this.handler = handler;
        this.userStore = userStore;
    }

    @Override
    public void attachView(CategoryView callback) {
        view = callback;
        handler.addListener(this);
    }

    @Override
    public void detachView() {
        view = null;
        handler.removeListeners();
        // Drops any queued retry so nothing is resent after the view is gone.
        if (handler.hasMessages(typeRetry)) {
            handler.removeMessages(typeRetry);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The null check comes before the switch, so a retry message that arrives with no view
        // attached is dropped as well.
        if (view == null) {
            return;
        }
        switch (msg.what) {
            case typeLoad:
                if (msg.obj instanceof Exception) {
                    view.onCategoriesLoaded(null, (Exception) msg.obj);
                } else {
                    view.onCategoriesLoaded((List) msg.obj, null);
                }
                break;
            case typeRetry:
                // Reading the field into a local gives the null check and the send the same
                // request. If a success has already cleared it, the retry does nothing.
                ArticleModels.SaveCategoriesRequest request = pendingRequest;
                if (request != null) {
                    // Each resend gets a new callback, so a failed retry schedules the next one.
                    api.postRequest("http://api.news.example/article/saveCates", request.toByteArray(), new SaveCategoriesCallback());
                }
                break;
        }
    }

    @Override
    public void loadCategories(ArticleModels.ArticleListOptions.ArticleType articleType) {
        ArticleModels.CategoryRequest.Builder builder = ArticleModels.CategoryRequest.newBuilder();
        builder.setType(articleType);
        // The logged-in flag is derived only from whether a login user is cached.
        builder.setLoggedIn(userStore.getLoginUser() != null);
        api.postRequest("http://api.news.example/article/getCates", builder.build().toByteArray(), new LoadCategoriesCallback());
    }

    @Override
    public void saveCategories(ArticleModels.ArticleListOptions.ArticleType articleType, List<String> categories) {
        // The request is stored before it is sent, so a retry can resend it.
        pendingRequest = ArticleModels.SaveCategoriesRequest.newBuilder().setType(articleType).addAllCategories(categories).build();
        api.postRequest("http://api.news.example/article/saveCates", pendingRequest.toByteArray(), new SaveCategoriesCallback());
    }

    private class LoadCategoriesCallback implements HttpCallback {
        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            if (code == 1) {
                ArticleModels.ArticleListOptions.CategoryListResponse response = ArticleModels.ArticleListOptions.CategoryListResponse.parseFrom(body);
                handler.sendResult(typeLoad, response.getCategoriesList());
            } else {
                handler.sendResult(typeLoad, new ServerException(code, msg));
            }
        }

        @Override
        public void onFailure(Exception e) {
            handler.sendResult(typeLoad, e);
        }
    }

    // a failed save is retried after a delay, unless the host could not be resolved
    private final class SaveCategoriesCallback implements HttpCallback {

        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            if (code == 1) {
                // Clearing the request turns any retry that is already queued into a no-op.
                pendingRequest = null;
                Logger.info(tag, "save cate success");
            } else {
                // A server-side rejection is retried the same way as a transport error, with a
                // delay of 6666.
                handler.sendEmptyMessageDelayed(typeRetry, 6666);
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (!(e instanceof UnknownHostException)) {
                handler.sendEmptyMessageDelayed(typeRetry, 6666);
            }
        }
    }
}
