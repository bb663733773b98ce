/*
 * Shows the user's parsed articles in a paged list with pull-to-refresh, and lets the user submit
 * a link pasted from the clipboard, open a tutorial page, or open a configured site in the parsing
 * browser. Both network requests go through ArticleApi with an inner callback. Each callback
 * decodes the protobuf reply and posts a message to the MessageHandler, and handleMessage then
 * updates the adapter, the paginator and the refresh indicator. The fields loading, reachedEnd and
 * currentPage are shared between loadPage, handleMessage and the Paginate callbacks. They decide
 * when the next page is requested and which page number it gets.
 */
package com.elvetor.module.ui.activity.article;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.paginate.Paginate;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.article.PBArticleList;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBParseArticleConfig;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.adapter.article.ParseArticleAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.LoadingViewProvider;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章剖析入口页面
 */
public class ArticleParseActivity extends BaseActivity implements Handler.Callback,
        Paginate.Callbacks, OnItemClickListener {

    /**
     * These view fields are assigned by ArticleParseActivity_ViewBinding from the layout and set
     * back to null by its unbind.
     */
    @BindView(R.id.action_head_title)
    TextView mActionHeadTitle;
    @BindView(R.id.action_head_right_btn)
    TextView mActionHeadRightBtn;
    @BindView(R.id.paste_btn_img_bg)
    ImageView mPasteBtnImgBg;
    @BindView(R.id.pull_refresh_layout)
    PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.article_list)
    RecyclerView mArticleList;

    // Handler 消息码
    private static final int MSG_ERROR = 1;
    private static final int MSG_ADD_SUCCESS = 2;
    private static final int MSG_LIST_FAILED = 4;
    private static final int MSG_LIST_LOADED = 5;
    private static final int MSG_TOKEN_TIMEOUT = 80;

    /**
     * Pages are numbered from 1. Because currentPage starts at 0, onLoadMore's currentPage + 1
     * also asks for page 1 before anything has loaded.
     */
    private final int FIRST_PAGE = 1;
    /**
     * Also the end-of-list test: a page with fewer than 20 articles stops pagination.
     */
    private final int PAGE_SIZE = 20;

    /**
     * Created in the constructor, so it exists before onCreate starts any request. It delivers the
     * callbacks' messages to handleMessage.
     */
    private MessageHandler handler;

    // 文章请求
    private ArticleApi articleApi;
    /**
     * Null when the session has no config; onCreate and the tutorial button both check for that.
     */
    private PBParseArticleConfig parseConfig;
    // 文章列表
    private Paginate paginator;
    /**
     * True from loadPage until a list message arrives; isLoading reports it to Paginate so that
     * requests do not overlap.
     */
    private boolean loading;
    /**
     * Starts true in onCreate so Paginate does not ask for more before the first refresh has
     * loaded page 1.
     */
    private boolean reachedEnd;
    private ParseArticleAdapter adapter;
    /**
     * The last page number that returned at least one article.
     */
    private int currentPage;
    // 文章上传
    private ProgressDialog progressDialog;

    public ArticleParseActivity() {
        this.handler = new MessageHandler(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_parse_list);

        currentPage = 0;
        articleApi = new ArticleApi();

        PBConfig config = UserSession.getInstance().getConfig();
        // A missing session config leaves parseConfig null, which skips the background crop and
        // disables the tutorial button.
        parseConfig = (config == null) ? null : config.parseArticleConfig;

        mActionHeadTitle.setText(R.string.article_public_title);
        mActionHeadRightBtn.setText(R.string.article_public_tutorial);
        mActionHeadRightBtn.setVisibility(View.VISIBLE);

        // The header image is cropped only when the config lists sites to browse.
        if (parseConfig != null && parseConfig.link.size() > 0) {
            Bitmap bgImage = BitmapFactory.decodeResource(getResources(), R.mipmap.post_bg);
            // Keeps the top 68/178 of the image: a 178 px tall bitmap gives 68 px, and a 356 px
            // one gives round(136.0) = 136 px.
            int croppedHeight = Math.round(68f / 178f * bgImage.getHeight());
            Bitmap croppedImage = Bitmap.createBitmap(bgImage, 0, 0, bgImage.getWidth(), croppedHeight);

            mPasteBtnImgBg.setImageBitmap(croppedImage);
            bgImage.recycle();
            System.gc();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mArticleList.setLayoutManager(layoutManager);
        // 链接条目点击监听器
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener expects the clicked view's tag to hold a PBParseArticleConfig.Link;
                // a view with any other tag type fails this cast.
                PBParseArticleConfig.Link link = (PBParseArticleConfig.Link) v.getTag();
                Intent intent = new Intent(ArticleParseActivity.this, ArticleParseBrowserActivity.class);
                intent.putExtra("title", link.title).putExtra("url", link.url);

                // 浏览页面当前支持解析的站点列表
                PBConfig config = UserSession.getInstance().getConfig();
                List<String> hostList =  (config == null) ? null :
                        ((config.parseArticleConfig == null) ? null : config.parseArticleConfig.parsedHost);
                ArrayList<String> parsedHostList = new ArrayList<>();
                if (null != hostList) {
                    parsedHostList.addAll(hostList);
                }
                intent.putStringArrayListExtra("host", parsedHostList);
                // Request code 1 is the one onActivityResult checks before refreshing.
                startActivityForResult(intent, 1);
            }
        };
        adapter = new ParseArticleAdapter(this, this, listener);
        mArticleList.setAdapter(adapter);

        // Until the first page arrives, pagination stays off so that onLoadMore cannot run
        // alongside the initial refresh.
        reachedEnd = true;
        // Paginate calls onLoadMore when the list scrolls within 5 items of its end, and shows a
        // LoadingViewProvider row while loading.
        paginator = Paginate.with(mArticleList, this)
                .setLoadingTriggerThreshold(5).addLoadingListItem(true)
                .setLoadingListItemCreator(new LoadingViewProvider()).build();
        paginator.setHasMoreDataToLoad(false);

        mPullRefreshLayout.setHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull, and every autoRefresh, reloads from page 1.
                loadPage(FIRST_PAGE);
            }
        });

        // The first load starts 100 ms after creation through autoRefresh. The null check covers
        // the case where the view was cleared before the delay ran out.
        mPullRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mPullRefreshLayout) {
                    mPullRefreshLayout.autoRefresh();
                }
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        // The paginator is stopped and unbound before the activity goes away, so it makes no
        // further onLoadMore calls. The dialog is dismissed so that it does not outlive its
        // window.
        paginator.setHasMoreDataToLoad(false);
        paginator.unbind();
        mPullRefreshLayout.refreshComplete();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A refresh happens only when the browser started with code 1 returns RESULT_OK. It is
        // skipped when a refresh is already running, to avoid a second page-1 request.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (!mPullRefreshLayout.isRefreshing()) {
                mPullRefreshLayout.autoRefresh();
            }
        }
    }

    @OnClick({R.id.action_head_back_btn, R.id.action_head_right_btn, R.id.paste_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_head_back_btn:
                this.finish();
                break;
            case R.id.action_head_right_btn:
                // Without a tutorial URL in the config, this button does nothing.
                if (parseConfig != null && !TextUtils.isEmpty(parseConfig.tutorialURL)) {
                    Intent intent = new Intent(this, BrowserActivity.class);
                    intent.putExtra("title", getString(R.string.article_public_help_title));
                    intent.putExtra("url", parseConfig.tutorialURL);
                    this.startActivity(intent);
                }
                break;
            case R.id.paste_btn:
                // Joins the text of every clip item and then trims it. For example, the items " a"
                // and "b " give "ab". The only check on the result is that it is not empty.
                StringBuilder builder = new StringBuilder();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm.hasPrimaryClip()) {
                    ClipData clipData = cm.getPrimaryClip();
                    int itemCount = clipData.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        String pastStr = clipData.getItemAt(i).coerceToText(this).toString();
                        builder.append(pastStr);
                    }
                }
                String url = builder.toString().trim();
                if (TextUtils.isEmpty(url)) {
                    ToastHelper.getInstance().show(getApplicationContext(), getString(R.string.article_public_paste_no_link));
                    return;
                }

                UserSession session = UserSession.getInstance();
                PBUser user = session.getUser();
                String token = session.getToken();
                // Without a user or token, a toast is shown and the screen closes.
                if (null == user || TextUtils.isEmpty(token)) {
                    ToastHelper.getInstance().show(getApplicationContext(), getString(R.string.not_login_tips));
                    this.finish();
                    return;
                }
                // The dialog cannot be cancelled by the user. It closes only when handleMessage
                // receives MSG_ADD_SUCCESS, MSG_ERROR or MSG_TOKEN_TIMEOUT.
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(getString(R.string.article_public_paste_link_uploading));
                progressDialog.show();
                articleApi.addArticle(user.uid, token, url, new ArticleAddCallback());
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, Object value) {
        // The adapter's value is cast to PBArticle. An article without a URL shows a toast instead
        // of the detail screen.
        PBArticle article = (PBArticle) value;
        if (TextUtils.isEmpty(article.url)) {
            ToastHelper.getInstance().show(getApplicationContext(), getString(R.string.article_public_not_content));
        } else {
            ArticleDetailActivity.start(this, article);
        }
    }

    // 分页请求文章列表
    private void loadPage(int page) {
        UserSession session = UserSession.getInstance();
        PBUser user = session.getUser();
        String token = session.getToken();
        if (null == user || TextUtils.isEmpty(token)) {
            ToastHelper.getInstance().show(getApplicationContext(), getString(R.string.not_login_tips));
            this.finish();
            return;
        }
        // Set before the request so that isLoading blocks further onLoadMore calls until a reply
        // message resets it.
        loading = true;
        articleApi.getArticleList(user.uid, token, page, PAGE_SIZE, new ArticleListCallback(page));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages arriving after destruction are dropped, because the bound views may already be
        // null.
        if (destroyed.get()) {
            return true;
        }
        switch (msg.what) {
            case MSG_LIST_LOADED:
                ArrayList<PBArticle> articles = (ArrayList<PBArticle>) msg.obj;
                int pageToLoad = msg.arg1;
                adapter.setArticles(articles, pageToLoad);
                // A full page keeps pagination on, and a short one ends it. For example, 20
                // articles on page 1 allows page 2, and if page 2 returns 7, reachedEnd becomes
                // true. A last page of exactly 20 leads to one more request, which comes back
                // empty.
                if (articles.size() < PAGE_SIZE) {
                    paginator.setHasMoreDataToLoad(false);
                    reachedEnd = true;
                } else {
                    paginator.setHasMoreDataToLoad(true);
                    reachedEnd = false;
                }
                int size = articles.size();
                // An empty page leaves currentPage unchanged. For example, if currentPage is 2 and
                // page 3 is empty, it stays 2.
                this.currentPage = (size > 0) ? pageToLoad : this.currentPage;
                loading = false;
                mPullRefreshLayout.refreshComplete();
                break;
            case MSG_LIST_FAILED:
                loading = false;
                mPullRefreshLayout.refreshComplete();
                ToastHelper.getInstance().show(this, (String) msg.obj);
                break;
            case MSG_ADD_SUCCESS:
                // MSG_ADD_SUCCESS comes only from ArticleAddCallback, which runs after the paste
                // button has created progressDialog.
                progressDialog.cancel();
                PBArticle addArticle = (PBArticle) msg.obj;
                ToastHelper toastHelper = ToastHelper.getInstance();
                if (null == addArticle) {
                    toastHelper.show(this, getString(R.string.article_public_add_link_fail));
                } else {
                    // Reloads from page 1 so the new article appears.
                    mPullRefreshLayout.autoRefresh();
                    toastHelper.show(this, getString(R.string.article_public_add_link_success));
                }
                break;
            // Only ArticleAddCallback sends MSG_ERROR; list failures use MSG_LIST_FAILED.
            case MSG_ERROR:
                progressDialog.cancel();
                ToastHelper.getInstance().show(getApplicationContext(), (String) msg.obj);
                break;
            case MSG_TOKEN_TIMEOUT:
                // arg1 carries the requested page when the timeout comes from a list request.
                if (msg.arg1 > 0) {
                    loading = false;
                    mPullRefreshLayout.refreshComplete();
                }
                // The timeout can come from a list request before any paste has created the
                // dialog.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
                break;
        }
        return true;
    }

    @Override
    public void onLoadMore() {
        // 加载下一页
        loadPage(this.currentPage + 1);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return reachedEnd;
    }

    // 文章添加请求回调
    private class ArticleAddCallback implements ApiCallback {
        @Override
        public void onFailure(String source, int code, int mainCode, String msg) {
            showError(msg);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                PBArticle article = PBArticle.ADAPTER.decode(data);
                handler.sendMessage(MSG_ADD_SUCCESS, article);
            } catch (IOException io) {
                showError(ToastHelper.getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int code, String msg) {
            showError(msg);
        }

        @Override
        public void onTokenExpired(int code) {
            // Sent without a page, so handleMessage leaves the list's loading state alone.
            handler.sendMessage(MSG_TOKEN_TIMEOUT);
        }

        private void showError(String message) {
            // Every failure path ends in MSG_ERROR, which closes the progress dialog.
            handler.sendMessage(MSG_ERROR, message);
        }
    }

    // 文章列表请求回调
    private class ArticleListCallback implements ApiCallback {
        private int requestPage;

        public ArticleListCallback(int page) {
            requestPage = page;
        }

        @Override
        public void onFailure(String source, int code, int mainCode, String msg) {
            showError(msg);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                PBArticleList list = PBArticleList.ADAPTER.decode(data);
                ArrayList<PBArticle> articles = new ArrayList<PBArticle>();
                // Copied into an ArrayList because handleMessage casts msg.obj to
                // ArrayList<PBArticle>.
                articles.addAll(list.article);

                handler.sendMessage(MSG_LIST_LOADED, articles, requestPage, 0);
            } catch (IOException io) {
                showError(ToastHelper.getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int code, String msg) {
            showError(msg);
        }

        @Override
        public void onTokenExpired(int code) {
            // The page number is 1 or higher, so handleMessage can tell this timeout apart from an
            // add timeout and reset loading.
            handler.sendMessage(MSG_TOKEN_TIMEOUT, null, requestPage, 0);
        }

        private void showError(String message) {
            // Decode errors and server failures both become MSG_LIST_FAILED, which stops the
            // refresh indicator and shows the message.
            handler.sendMessage(MSG_LIST_FAILED, message);
        }
    }
}
