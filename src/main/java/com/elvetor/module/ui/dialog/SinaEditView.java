/*
 * Lets the user add a comment to a share. It shows the title, body text and image set through
 * setShareContent, and on confirm it builds the share text and passes it to
 * ActivityResultDispatcher.shareToSina. Both cancel and confirm dismiss the dialog.
 */
package com.elvetor.module.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.helper.ActivityResultDispatcher;
import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

public class SinaEditView extends BaseDialog {
    private String title;
    private String content;
    private String linkUrl;
    private String imageUrl;
    @BindView(R.id.comment_content_edit)
    EditText mCommentText;
    @BindView(R.id.content_tv)
    TextView mContentText;
    @BindView(R.id.share_pic)
    ImageView mPicImage;
    @BindView(R.id.article_title)
    TextView mTitleText;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share_sina;
    }

    /**
     * Must be called before the view is created, because onViewCreated reads these fields and they
     * are not kept in the arguments. It returns this so the call can be chained after
     * construction.
     */
    public SinaEditView setShareContent(String title, String content, String imageUrl, String linkUrl) {
        this.title = title;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.content = content;
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(getContext()).load(imageUrl).placeholder(R.mipmap.pic_loading_default).error(R.mipmap.pic_loading_default).noFade().into(mPicImage);
        }
        // An empty title is replaced on screen by a fixed default. The displayed title, not the
        // field, is what feeds the share text.
        if (!TextUtils.isEmpty(title)) {
            mTitleText.setText(title);
        } else {
            mTitleText.setText("立即下载示例钱包领红包一起赚钱");
        }
        mContentText.setText(content);
    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // Example: a comment of "  nice " becomes "nice" followed by sina_share_format
                // filled with the displayed title. An empty comment gets a fixed prefix instead.
                String content = mCommentText.getText().toString().trim();
                String extContent = String.format(getString(R.string.sina_share_format), mTitleText.getText().toString());
                String text;
                if (!TextUtils.isEmpty(content)) {
                  text = content + extContent;
                } else {
                  text = "转发" + extContent;
                }

                ActivityResultDispatcher dispatcher = new ActivityResultDispatcher();
                dispatcher.shareToSina(getActivity(), title, text, imageUrl, linkUrl, null);
        }
        // Cancel has no case of its own and reaches only this dismiss, which confirm also runs
        // after sharing.
        dismiss();
    }
}
