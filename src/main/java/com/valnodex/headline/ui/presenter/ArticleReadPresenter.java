/*
 * Reports article reading to the server and applies any reward it returns. readArticle posts touch
 * events. ReadArticleCallback parses the reply and adds a nonzero score, or otherwise a nonzero
 * coin amount, to the cached login user. When a reward applies, it posts the response to the
 * handler, raises the stored read count and reports events. loadRouteExtra requests welfare data
 * for a non-empty route string, and WelfareCallback forwards successful replies. handleMessage is
 * registered by attachView and routes readWhat and welfareWhat results to the view.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;
import android.text.TextUtils;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.ArticleReadView;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.util.Logger;

import java.io.IOException;

public class ArticleReadPresenter implements ArticleReadContract {
    private final String tag = ArticleReadPresenter.class.getSimpleName();
    private final String argUnit = "arg_unit";
    private final String argNum = "arg_num";
    private final String argCount = "arg_count";
    private final String argTips = "arg_tips";

    private final ApiClient api;
    /**
     * Message what values separating read results from welfare results on the shared handler.
     */
    private final int readWhat = 1;
    private final int welfareWhat = 2;
    private final CountdownHandler handler;
    private final CacheStore userStore;
    private final ApiService eventReporter;
    private ArticleReadView view;

    public ArticleReadPresenter(ApiClient api, CountdownHandler handler, CacheStore userStore, ApiService eventReporter) {
        this.api = api;
        this.handler = handler;
        this.userStore = userStore;
        this.eventReporter = eventReporter;
    }

    @Override
    public void attachView(ArticleReadView view) {
        this.view = view;
        handler.addListener(this);
    }

    @Override
    public void detachView() {
        handler.removeListeners();
        view = null;
    }

    @Override
    public void readArticle(ArticleModels.TouchEvents touchEvents) {
        Logger.info(tag, "uploadArticleReadAction(" + touchEvents.getEvent().name() + ")");
        api.postRequest("http://api.news.example/article/read", touchEvents.toByteArray(), new ReadArticleCallback());
    }

    @Override
    public void loadRouteExtra(String channel) {
        // A null or empty route string sends no request and produces no callback to the view.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        NavigationProto.RouteExtraRequest request = NavigationProto.RouteExtraRequest.newBuilder().setExtra(channel).build();
        api.postRequest("http://api.news.example/route/getRouteExtra", request.toByteArray(), new WelfareCallback());
    }

    @Override
    public void handleMessage(Message msg) {
        if (view == null) {
            return;
        }
        switch (msg.what) {
            case readWhat:
                // arg1 carries the server code. On a non-success code the object is null, and the
                // view receives the code with a null response.
                if (msg.obj instanceof ArticleModels.ReadArticleResponse) {
                    view.onReadArticle(msg.arg1, (ArticleModels.ReadArticleResponse) msg.obj);
                } else {
                    view.onReadArticle(msg.arg1, null);
                }
                break;
            case welfareWhat:
                // Only successfully parsed replies are posted under welfareWhat, so the cast
                // matches what WelfareCallback sends.
                view.onWelfare((NavigationProto.WelfareResponse) msg.obj);
                break;
        }
    }

    private final class WelfareCallback implements HttpCallback {

        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            // Non-success codes and network failures post nothing, so the view hears only about
            // successful welfare replies.
            if (code == 1) {
                NavigationProto.WelfareResponse welfare = NavigationProto.WelfareResponse.parseFrom(body);
                handler.sendResult(welfareWhat, welfare);
            }
        }

        @Override
        public void onFailure(Exception e) {

        }
    }

    private final class ReadArticleCallback implements HttpCallback {
        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            // The body is parsed before the code is checked. A parse failure throws IOException
            // out of onResponse, and no message is posted.
            ArticleModels.ReadArticleResponse readArticleResponse = ArticleModels.ReadArticleResponse.parseFrom(body);
            Logger.info(tag, "on read article action response code(:" + code + ") msg(:" + msg + ")");
            if (code == 1) {
                ResponseProto.UserInfo info = userStore.getLoginUser();
                int affect = 0;
                // A nonzero score takes precedence, and the coin field is read only when the score
                // is 0. For example, score 0, coin 5 and a cached coin balance of 100 saves a user
                // with 105 coins and sets affect to 5.
                affect = readArticleResponse.getScore();
                if (affect != 0) {
                    if (info != null) {
                        // A modified copy is built and saved, so the cached user object is
                        // replaced rather than changed in place.
                        ResponseProto.UserInfo copy = ResponseProto.UserInfo.newBuilder(info).setScore(info.getScore() + affect).build();
                        userStore.saveLoginUser(copy);
                    }
                } else {
                    affect = readArticleResponse.getCoin();
                    if (affect != 0 && info != null) {
                        ResponseProto.UserInfo copy = ResponseProto.UserInfo.newBuilder(info).setCoin(info.getCoin() + affect).build();
                        userStore.saveLoginUser(copy);
                    }
                }

                // A successful reply that carries neither score nor coin posts nothing, so the
                // view is not notified and no events are reported.
                if (affect != 0) {
                    handler.sendResult(readWhat, code, 0, readArticleResponse);
                    AccountProtos.Article article = userStore.getDynamicData();
                    if (article != null) {
                        // raise the stored read count up to the limit reported by the server
                        if (article.getReadCount() < readArticleResponse.getLimit()) {
                            article = article.toBuilder().clearReadCount().setReadCount(readArticleResponse.getLimit()).build();
                            userStore.saveDynamicData(article);
                            eventReporter.reportEvent(8, article);
                        }
                    }
                    // Event 5 is reported for every rewarded read, even when no dynamic data is
                    // stored.
                    eventReporter.reportEvent(5);
                }
            } else {
                // Non-success codes pass the code with a null object, and handleMessage hands that
                // null on to the view.
                handler.sendResult(readWhat, code, 0, null);
            }
        }

        @Override
        public void onFailure(Exception e) {
        }
    }
}
