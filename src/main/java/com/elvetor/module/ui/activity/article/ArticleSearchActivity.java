/*
 * Runs a live article search as the user types and opens the chosen result in
 * ArticleDetailActivity. Each change to the search box goes through afterTextChanged, which resets
 * state for a new keyword and asks ArticleApi for a page of results. The callbacks decode the
 * protobuf reply and pass it with a MSG_ code to mHandler, so handleMessage can apply it to the
 * adapter, the article cache or a toast. A serial number taken when each search starts lets late
 * replies from earlier keywords be dropped. Articles fetched on a click are cached, so a second
 * lookup of the same key opens them without a request.
 */
package com.elvetor.module.ui.activity.article;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.module.util.ScreenUtils;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.article.PBArticleSearchInfo;
import com.elvetor.module.data.protobuf.article.PBArticleSearchInfoList;
import com.elvetor.module.ui.adapter.article.SearchResultAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.util.List;

public class ArticleSearchActivity extends BaseActivity implements Handler.Callback, TextWatcher, OnItemClickListener {
    @BindView(R.id.action_head_title)
    TextView mActionHeadTitle;
    @BindView(R.id.search_key_edit)
    EditText mSearchKeyEdit;
    @BindView(R.id.search_result_list)
    RecyclerView mSearchResultList;

    private ArticleApi mArticleApi;
    private SearchResultAdapter mResultAdapter;
    /**
     * Trimmed keyword of the current search, compared ignoring case to decide whether typing
     * started a new search or kept the old one.
     */
    private String mLastKeyword = null;
    /**
     * Id returned by the latest searchArticles call; only this one request can be cancelled by
     * cancelPendingRequest.
     */
    private String mRequestId;
    /**
     * Page number sent with the next search request; reset to 1 for a new keyword and advanced by
     * handleMessage each time a non-empty page arrives.
     */
    private int mPage = 1;
    private final int PAGE_SIZE = 50;
    /**
     * Holds articles fetched on item clicks; onItemClick looks them up by the result's idx and
     * handleMessage stores them by the article's id.
     */
    private LruCache<Integer, PBArticle> mArticleCache;
    // Bumped for every new keyword so that results of older searches are ignored.
    private int mRequestSerial = 0;
    /**
     * Created on each click that needs a network fetch and dismissed after any message that
     * handleMessage processes.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_search);

        mArticleApi = new ArticleApi();
        mActionHeadTitle.setText(R.string.search_title);
        mSearchKeyEdit.addTextChangedListener(this);
        mSearchKeyEdit.setOnKeyListener(new EnterKeyListener());
        mSearchKeyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ScreenUtils.hideSoftInput(ArticleSearchActivity.this, mSearchKeyEdit);
                }
            }
        });
        mResultAdapter = new SearchResultAdapter(getApplicationContext(), this);
        mSearchResultList.setLayoutManager(new LinearLayoutManager(this));
        mSearchResultList.setAdapter(mResultAdapter);
        // This LruCache does not override sizeOf, so each entry counts as one and the limit is
        // 8192 articles.
        mArticleCache = new LruCache<>(8192);
    }

    @Override
    protected void onDestroy() {
        cancelPendingRequest();
        mArticleCache.evictAll();
        // A click may have shown the dialog with no reply yet to dismiss it in handleMessage, so
        // it is dismissed here before the base class tears down.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.action_head_back_btn, R.id.clear_search_key_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_head_back_btn:
                finish();
                break;
            case R.id.clear_search_key_btn:
                // Emptying the text afterwards makes afterTextChanged run with an empty keyword,
                // which also bumps mRequestSerial so a reply already in flight is dropped.
                cancelPendingRequest();
                mResultAdapter.clear();
                mSearchKeyEdit.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position, Object data) {
        PBArticleSearchInfo info = (PBArticleSearchInfo) data;
        PBArticle article = mArticleCache.get(info.idx);
        // A cache hit opens the article at once, with no request and no dialog.
        if (article != null) {
            ArticleDetailActivity.start(this, article);
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                mProgressDialog = new ProgressDialog(this);
                // The dialog cannot be cancelled, so it stays until handleMessage receives
                // MSG_ARTICLE or MSG_ERROR from ArticleDetailCallback.
                mProgressDialog.setCancelable(false);
                mProgressDialog.setTitle(getString(com.edmodo.cropper.R.string.app_name));
                mProgressDialog.setMessage(getString(R.string.getting_data_tips));
                mProgressDialog.show();
                // This request is not stored in mRequestId, so cancelPendingRequest does not stop
                // it.
                new ArticleApi().requestArticle(info.idx, new ArticleDetailCallback());
            } else {
                ToastHelper.getInstance().showToast(this, getString(R.string.net_unable_connect));
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no network the toast is the only effect; the list and mLastKeyword keep their
        // previous values.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastHelper.getInstance().showToast(this, getString(R.string.net_unable_connect));
        } else {
            String keyword = mSearchKeyEdit.getText().toString().trim();
            // An empty or all-whitespace box cancels the search, empties the list and bumps the
            // serial, but leaves mLastKeyword as it was.
            if (TextUtils.isEmpty(keyword)) {
                cancelPendingRequest();
                mResultAdapter.clear();
                mRequestSerial++;
            } else {
                // Example: going from "cat" to "dog" clears the list, sets the page to 1 and
                // raises the serial. Going from "cat" to "Cat " keeps all three, because the
                // trimmed text matches ignoring case, and requests mPage as earlier pages left it.
                if (TextUtils.isEmpty(mLastKeyword) || !keyword.equalsIgnoreCase(mLastKeyword)) {
                    cancelPendingRequest();
                    mResultAdapter.clear();
                    mRequestSerial++;
                    mLastKeyword = keyword;
                    mPage = 1;
                }
                // The callback captures the serial at request time; mRequestId is overwritten, so
                // only the newest request stays cancellable.
                mRequestId = mArticleApi.searchArticles(keyword, mPage, PAGE_SIZE, new SearchPageCallback(mRequestSerial));
            }
        }
    }

    private void cancelPendingRequest() {
        if (!TextUtils.isEmpty(mRequestId)) {
            mArticleApi.cancel(mRequestId);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Skips all updates once the base class reports the activity destroyed, but still returns
        // true so the message counts as handled.
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_ERROR:
                    ToastHelper.getInstance().showToast(this, (String) msg.obj);
                    break;
                case MSG_SEARCH_RESULT:
                    // The counter moves on before the results are appended, so the adapter
                    // receives the number of the next page to request.
                    mPage++;
                    mResultAdapter.appendResults(mPage, (List<PBArticleSearchInfo>) msg.obj);
                    break;
                case MSG_ARTICLE:
                    PBArticle article = (PBArticle) msg.obj;
                    // Cached under article.id before opening; onItemClick later matches that key
                    // against a result's idx.
                    mArticleCache.put(article.id, article);
                    ArticleDetailActivity.start(this, article);
                    break;
                default:
                    break;
            }

            // Every processed message dismisses the click dialog, search results and search errors
            // included.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

        }
        return true;
    }

    /**
     * Reports one search request; its results are kept only if the activity's serial still equals
     * the one captured when the request was made.
     */
    private class SearchPageCallback implements ApiCallback {

        private int mSerial;

        public SearchPageCallback(int serial) {
            mSerial = serial;
        }

        @Override
        public void onFailure(String requestId, int httpCode, int apiCode, String apiMessage) {
            // Failures and errors are shown whatever the serial, so a message from a superseded
            // search still reaches the user.
            showError(apiMessage);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                PBArticleSearchInfoList infoList = PBArticleSearchInfoList.ADAPTER.decode(data);
                // Example: typing "ab" sends serial 1, then "abc" raises it to 2; if the "ab"
                // reply lands afterwards, 2 != 1 and it is discarded. Empty or missing lists are
                // discarded too, so mPage does not advance for them.
                if (infoList != null && infoList.info.size() != 0 && mRequestSerial == mSerial) {
                    mHandler.send(MSG_SEARCH_RESULT, infoList.info);
                }
            } catch (IOException e) {
                // A reply that fails to decode shows a generic failure text instead of results.
                showError(getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int httpCode, String apiMessage) {
            showError(apiMessage);
        }

        private void showError(String message) {
            mHandler.send(MSG_ERROR, message);
        }

    }

    /**
     * Reports the single-article fetch started by onItemClick; each outcome is sent to mHandler,
     * and handleMessage dismisses the progress dialog after it.
     */
    private class ArticleDetailCallback implements ApiCallback {

        @Override
        public void onFailure(String requestId, int httpCode, int apiCode, String apiMessage) {
            showError(apiMessage);
        }

        @Override
        public void onSuccess(byte[] data) {
            PBArticle article = null;
            try {
                article = PBArticle.ADAPTER.decode(data);
                mHandler.send(MSG_ARTICLE, article);
            } catch (IOException e) {
                showError(getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int httpCode, String apiMessage) {
            showError(apiMessage);
        }

        private void showError(String message) {
            mHandler.send(MSG_ERROR, message);
        }
    }

    private class EnterKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Hides the keyboard on Enter but returns false, so the key event is not consumed and
            // still reaches the edit text.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ScreenUtils.hideSoftInput(ArticleSearchActivity.this, mSearchKeyEdit);
            }
            return false;
        }
    }

    /**
     * Message codes sent by the callbacks and matched in handleMessage.
     */
    private static final int MSG_ERROR = 1;
    private static final int MSG_SEARCH_RESULT = 2;
    private static final int MSG_ARTICLE = 3;

    /**
     * Built with this activity, which is the Handler.Callback; the callbacks send through it
     * instead of touching views themselves.
     */
    private MessageHandler mHandler = new MessageHandler(this);

}
