/*
 * Fetches one article's detail from the server and delivers it to an attached ArticleDetailView.
 * loadDetail posts a protobuf request, and DetailCallback turns the reply into either a parsed
 * Article or an exception. It passes that result to the shared CountdownHandler under the message
 * type typeDetail. handleMessage is registered on that handler by attachView and forwards the
 * result to view.onSuccess, with exactly one of article and exception non-null. After detachView
 * the view is null, so results that arrive late are dropped.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.ArticleDetailView;
import com.valnodex.headline.ui.contract.ChannelPresenter;

import java.io.IOException;

public class ArticleDetailPresenter implements ChannelPresenter {
    /**
     * Message what value that tags detail results, so handleMessage can ignore other traffic on
     * the same handler.
     */
    private final int typeDetail = 1;

    private final ApiClient api;
    private final CountdownHandler handler;
    private ArticleDetailView view;

    public ArticleDetailPresenter(ApiClient api, CountdownHandler handler) {
        this.api = api;
        this.handler = handler;
    }

    @Override
    public void attachView(ArticleDetailView articleView) {
        view = articleView;
        // Registering here is what routes the callback's results back into handleMessage.
        handler.addListener(this);
    }

    @Override
    public void detachView() {
        view = null;
        handler.removeListeners();
    }

    @Override
    public void handleMessage(Message msg) {
        if (view == null) {
            return;
        }
        // Objects of any other type under typeDetail are ignored, so the view is not called.
        if (msg.what == typeDetail) {
            if (msg.obj instanceof Exception) {
                view.onSuccess(null, (Exception) msg.obj);
            } else if (msg.obj instanceof ArticleModels.Article) {
                view.onSuccess((ArticleModels.Article) msg.obj, null);
            }
        }
    }

    @Override
    public void loadDetail(int articleId) {
        ArticleModels.ArticleDetailRequest detailRequest = ArticleModels.ArticleDetailRequest.newBuilder().setArticleId(articleId).build();
        // The request goes out as serialized protobuf bytes, and the reply comes back through a
        // new DetailCallback.
        api.postRequest("http://api.news.example/article/getDetail", detailRequest.toByteArray(), new DetailCallback());
    }

    private final class DetailCallback implements HttpCallback {

        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            // Code 1 is the success case and the body is parsed as an Article. Any other code
            // becomes a ServerException carrying the code and message, so the view handles server
            // rejections the same way as transport failures. A body that cannot be parsed throws
            // IOException out of onResponse, and in that case nothing is sent.
            if (code == 1) {
                ArticleModels.Article articleDetail = ArticleModels.Article.parseFrom(body);
                handler.sendResult(typeDetail, articleDetail);
            } else {
                handler.sendResult(typeDetail, new ServerException(code, msg));
            }
        }

        @Override
        public void onFailure(Exception e) {
            handler.sendResult(typeDetail, e);
        }
    }

}
