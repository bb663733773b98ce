/*
 * Shows the red-envelope groups as a vertical list and opens the envelope dialog for the group the
 * user taps. onCreate builds the list with an empty GroupAdapter, and onPostCreate shows a
 * progress dialog and requests the group config. GroupConfigCallback decodes the reply and sends
 * it, or an error text, through handler to handleMessage, which closes the dialog, stores config
 * and fills the adapter. Each row button carries its group as a tag, so onClick passes that group
 * with the stored config on, or sends the user to login when nobody is signed in. A to_page extra
 * opens a matching group directly once the config arrives.
 */
package com.elvetor.module.ui.activity.envelopes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoGroup;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoNewConfig;
import com.elvetor.module.network.api.EnvelopesApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.ui.activity.dialog.InitEnvelopesDialogActivity;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.base.BaseViewHolder;
import com.elvetor.module.ui.base.BindViewId;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 领取红包页面 - 分组界面
 */
public class EnvelopesGroupListActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {

  /**
   * Message codes sent from GroupConfigCallback and switched on in handleMessage; MSG_ERROR
   * carries a toast text, MSG_CONFIG_LOADED the decoded config.
   */
  private static final int MSG_ERROR = 1;
  private static final int MSG_CONFIG_LOADED = 2;

  /**
   * Intent extra naming a group idx to open as soon as the config loads; 0 or an absent extra only
   * shows the list.
   */
  public static final String TO_PAGE_EXTRA = "to_page";

  @BindView(R.id.action_head_title) TextView mActionHeadTitle;
  @BindView(R.id.hongbao_list) RecyclerView mHongbaoList;

  /**
   * Null until MSG_CONFIG_LOADED arrives; rows exist only after it is set, so any row tap that
   * reaches onClick finds it filled.
   */
  private PBHongBaoNewConfig config;
  private GroupAdapter groupAdapter;
  private ProgressDialog progressDialog;

  /**
   * Built with this activity as its Handler.Callback, so whatever the callback posts ends up in
   * handleMessage.
   */
  private MessageHandler handler = new MessageHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_envelopes_group);
    mActionHeadTitle.setText(R.string.envelopes_group_title);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mHongbaoList.setLayoutManager(linearLayoutManager);
    groupAdapter = new GroupAdapter(this, this);
    mHongbaoList.setAdapter(groupAdapter);
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Started in onPostCreate so the request goes out after onCreate has set up the list and
    // adapter that the reply fills.
    showProgress(getString(R.string.getting_data_tips));
    new EnvelopesApi().requestGroupConfig(new GroupConfigCallback());
  }

  @Override
  public void onClick(View v) {
    // Only the row buttons get this listener, and each has its group set as tag in
    // onBindViewHolder, so the cast holds.
    PBHongBaoGroup group = (PBHongBaoGroup) v.getTag();
    if (UserSession.getInstance().getUser() == null) {
      ToastHelper.getInstance().show(this, getString(R.string.not_login_tips));
      startActivity(new Intent(this, LoginActivity.class));
    } else {
      Intent intent = new Intent(this, InitEnvelopesDialogActivity.class);
      intent.putExtra("group", group);
      intent.putExtra("config", config);
      startActivity(intent);
    }
  }

  @OnClick(R.id.action_head_back_arrow)
  public void onBack() {
    finish();
  }

  @Override
  protected void onDestroy() {
    // Dismissing here keeps an open progress dialog from outliving the activity's window.
    hideProgress();
    super.onDestroy();
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Replies that arrive after the activity has been destroyed are ignored, and true is still
    // returned.
    if (!destroyed.get()) {
      switch (msg.what) {
        case MSG_ERROR:
          hideProgress();
          ToastHelper.getInstance().show(this, (String) msg.obj);
          break;
        case MSG_CONFIG_LOADED:
          hideProgress();
          config = (PBHongBaoNewConfig) msg.obj;
          // A null or empty group list leaves the list empty and opens nothing.
          if (config.group != null && config.group.size() != 0) {
            // Example: to_page 3 with groups of idx 1, 2 and 3 opens the dialog for group 3 and
            // still fills the list behind it; if no idx matches, nothing opens.
            int toPage = getIntent().getIntExtra(TO_PAGE_EXTRA, 0);
            if (toPage != 0) {
              for (PBHongBaoGroup group : config.group) {
                if (group.idx == toPage) {
                  hideProgress();
                  Intent intent = new Intent(this, InitEnvelopesDialogActivity.class);
                  intent.putExtra("group", group);
                  intent.putExtra("config", config);
                  startActivity(intent);
                  break;
                }
              }
            }
            groupAdapter.setGroups(config.group);
          }
          break;
      }
    }
    return true;
  }

  private void showProgress(String message) {
    // The dialog is created once and reused; later calls only change its message and show it
    // again.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setCanceledOnTouchOutside(false);
    }
    progressDialog.setMessage(message);
    progressDialog.show();
  }

  /**
   * Does nothing when showProgress was never called.
   */
  private void hideProgress() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  /**
   * Holds the views of one group row, found by the ids in the BindViewId annotations.
   */
  private static class GroupViewHolder extends BaseViewHolder {

    @BindViewId(id = R.id.title) public TextView title;
    @BindViewId(id = R.id.sub_title) public TextView subTitle;
    @BindViewId(id = R.id.envelopes_plain_btn) public RelativeLayout plainBtn;
    @BindViewId(id = R.id.icon) public ImageView icon;

    public GroupViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Keeps its own list, so setGroups copies the given groups into it instead of keeping the
   * caller's list.
   */
  private static class GroupAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PBHongBaoGroup> groups;
    private View.OnClickListener clickListener;

    public GroupAdapter(Context context, View.OnClickListener listener) {
      this.context = context;
      this.clickListener = listener;
      this.groups = new ArrayList<>();
    }

    /**
     * Replaces all rows at once: clears, copies the new groups, then asks for a full redraw.
     */
    public void setGroups(List<PBHongBaoGroup> groups) {
      this.groups.clear();
      this.groups.addAll(groups);
      notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_hongbao_group_list, parent, false);
      // The listener is attached once per created row; the group it acts on comes from the tag set
      // on each bind, so a recycled row reports the group it currently shows.
      view.findViewById(R.id.envelopes_plain_btn).setOnClickListener(clickListener);
      return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PBHongBaoGroup group = groups.get(position);
      GroupViewHolder groupHolder = (GroupViewHolder) holder;
      groupHolder.plainBtn.setTag(group);
      // Rows are recycled, so a row without an iconURL cancels any pending load into its ImageView
      // and resets the image; otherwise an earlier group's picture could land there.
      if (!TextUtils.isEmpty(group.iconURL)) {
        Picasso.with(context)
            .load(group.iconURL)
            .placeholder(R.mipmap.pic_loading_default)
            .error(R.mipmap.pic_loading_default)
            .noFade()
            .into(groupHolder.icon);
      } else {
        Picasso.with(context).cancelRequest(groupHolder.icon);
        groupHolder.icon.setImageResource(R.mipmap.pic_loading_default);
      }
      groupHolder.title.setText(group.title);
      groupHolder.subTitle.setText(group.subTitle);
    }

    @Override
    public int getItemCount() {
      return groups.size();
    }

  }

  /**
   * Turns each reply into one message for handleMessage: network failures and decode errors carry
   * a text to show, and success carries the decoded config.
   */
  private class GroupConfigCallback implements ApiCallback {

    @Override
    public void onFailure(String requestId, int statusCode, int netErrorCode, String message) {
      postMessage(MSG_ERROR, getString(R.string.net_unable_connect));
    }

    @Override
    public void onSuccess(byte[] data) {
      try {
        // Decoding happens here, so handleMessage only ever receives a ready config object.
        PBHongBaoNewConfig hongBaoNewConfig = PBHongBaoNewConfig.ADAPTER.decode(data);
        postMessage(MSG_CONFIG_LOADED, hongBaoNewConfig);
      } catch (IOException e) {
        postMessage(MSG_ERROR, getString(R.string.get_data_fail));
      }
    }

    @Override
    public void onError(int errCode, String errMessage) {
      postMessage(MSG_ERROR, errMessage);
    }

    private void postMessage(int what, Object obj) {
      handler.sendMessage(what, obj);
    }

  }

}
