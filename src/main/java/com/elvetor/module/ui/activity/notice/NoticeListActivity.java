/*
 * Shows a paged list of system notices fetched over the network and tracks which ones are read in
 * a local store. Each fetch sends the current pageNumber through HomeInfoRequest, and
 * MessageListCallback decodes the reply, appends it to messages, creates unread records for
 * unknown ids and posts a result to uiHandler. handleMessage handles these results by updating the
 * adapter and advancing pageNumber. Pull-to-refresh resets pageNumber to 1 and sets isRefreshing,
 * so the next reply replaces the list instead of extending it. Tapping an item marks it read and
 * opens its url in BrowserActivity, and the header button marks every notice read.
 */
package com.elvetor.module.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.elvetor.module.db.dao.MessageDao;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.request.HomeInfoRequest;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.data.bean.db.MessageRecord;
import com.elvetor.module.data.protobuf.global.PBMessage;
import com.elvetor.module.data.protobuf.global.PBMessageList;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.adapter.MessageListAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.module.ui.customviews.RecyclerViewItemDecoration;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity implements Handler.Callback, OnItemClickListener {

    private static final int MSG_ERROR = 1;
    private static final int MSG_LOAD_COMPLETE = 2;
    private static final int MSG_TOAST = 1;

    /**
     * Next page to request. It starts at 1 and rises only after a non-empty page arrives, so an
     * empty reply leaves it unchanged.
     */
    private int pageNumber = 1;
    /**
     * Set by pull-to-refresh and read by the callback to clear messages before adding.
     * handleMessage resets it when the load completes.
     */
    private boolean isRefreshing = false;
    private MessageDao readStatusStore = new MessageDao();
    /**
     * All notices loaded so far, in arrival order. The callback fills it and handleMessage passes
     * the whole list to the adapter.
     */
    private ArrayList<PBMessage> messages = new ArrayList<>();
    /**
     * Snapshot of the stored read records, reloaded after each non-empty page; it stays null until
     * one arrives.
     */
    private List<MessageRecord> readStatuses;
    private MessageHandler uiHandler = new MessageHandler(this);
    private MessageListAdapter adapter;

    @BindView(R.id.action_head_right_btn)
    TextView mActionHeadRightBtn;
    @BindView(R.id.action_head_title)
    TextView mActionHeadTitle;
    @BindView(R.id.list_view)
    SuperRecyclerView mMessageListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        mActionHeadTitle.setText(R.string.system_notice_title);
        mActionHeadRightBtn.setVisibility(View.VISIBLE);
        mActionHeadRightBtn.setText(R.string.sys_msg_read_all);
        mMessageListView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(RecyclerViewItemDecoration.DividerType.List, getResources().getDimensionPixelSize(R.dimen.dimen_1dp));
        itemDecoration.setDividerColor(android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.home_navigation_divider_color, getTheme()));
        mMessageListView.addItemDecoration(itemDecoration);
        adapter = new MessageListAdapter(this, this);
        mMessageListView.setAdapter(adapter);
        mMessageListView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                pageNumber = 1;
                mMessageListView.setLoadingMore(true);
                loadMessages();
            }
        });

        mMessageListView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Requests the page at pageNumber. Because pageNumber moves only after a
                // successful non-empty page, a repeat request made before that fetches the same
                // page again.
                loadMessages();
            }
        }, 20);
        mMessageListView.setLoadingMore(false);
        // First load, for page 1.
        loadMessages();
    }

    public void loadMessages() {
        new HomeInfoRequest().fetchMessages(pageNumber, new MessageListCallback());
    }

    @OnClick({R.id.action_head_back_btn, R.id.action_head_right_btn})
    public void OnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.action_head_back_btn:
                finish();
                break;
            case R.id.action_head_right_btn:
                // The store and the adapter are both marked read, and RESULT_OK is what the caller
                // receives when this screen finishes.
                readStatusStore.markAllRead();
                adapter.markAllRead();
                setResult(RESULT_OK);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and consumes the event; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        PBMessage pbMessage = adapter.getMessage(position);
        // Only an existing unread record is changed and saved. A missing or already-read record is
        // left alone, and the browser opens in every case.
        MessageRecord read = MessageDao.find(readStatuses, pbMessage.idx);
        if (null != read && !read.isRead()) {
            adapter.notifyDataSetChanged();
            read.setRead(true);
            readStatusStore.save(read);
        }
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("url", pbMessage.url);
        startActivity(intent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Results that arrive after destroyed is set are dropped. The method returns false in
        // every case.
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_TOAST:
                    ToastHelper.getInstance().show(this, (String) msg.obj);
                    break;
                case MSG_LOAD_COMPLETE:
                    // arg1 is the page size sent by onSuccess. For example, page 1 with 10 items
                    // gives the adapter 10 notices and moves pageNumber to 2; an empty page 2
                    // turns loading-more off and leaves pageNumber at 2.
                    if (msg.arg1 != 0) {
                        adapter.setData(messages, readStatuses);
                        pageNumber++;
                    } else {
                        mMessageListView.setLoadingMore(false);
                    }

                    // A pull-to-refresh ends here after its reply is handled, whether or not the
                    // reply had items.
                    if (isRefreshing) {
                        isRefreshing = false;
                        mMessageListView.setRefreshing(false);
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Receives the reply to one page request. onFailure and onError only post their text as a
     * toast, leaving messages and pageNumber unchanged.
     */
    private class MessageListCallback implements ApiCallback {

        @Override
        public void onFailure(String action, int packConfig, int errCode, String errDescription) {
            uiHandler.sendMessage(MSG_TOAST, errDescription);
        }

        @Override
        public void onSuccess(byte[] pack) {
            try {
                PBMessageList list = PBMessageList.ADAPTER.decode(pack);
                int count = 0;
                // A null or empty list leaves count at 0 and messages untouched, even during a
                // refresh.
                if (null != list && list.message.size() > 0) {
                    count = list.message.size();
                    if (isRefreshing) {
                        messages.clear();
                    }
                    messages.addAll(list.message);

                    // Store an unread record for every message not yet known locally
                    readStatuses = readStatusStore.loadAll();
                    // Checks the whole accumulated list, not just the new page, against the
                    // snapshot loaded just above. The snapshot is then reloaded so it includes the
                    // new unread records.
                    for (PBMessage message : messages) {
                        if (null == MessageDao.find(readStatuses, message.idx)) {
                            readStatusStore.save(new MessageRecord(message.idx, false));
                        }
                    }
                    readStatuses = readStatusStore.loadAll();
                }
                uiHandler.sendMessage(MSG_LOAD_COMPLETE, count, 0);
            } catch (IOException e) {
                // A decode failure posts a toast instead of a load-complete message, so neither
                // the adapter nor pageNumber changes.
                uiHandler.sendMessage(MSG_TOAST, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int errType, String errMessage) {
            uiHandler.sendMessage(MSG_TOAST, errMessage);
        }
    }
}
