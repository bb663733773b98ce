/*
 * Shows one notice by decoding the PBMessage passed as the "msg" byte-array extra, putting its
 * title in both the header and the detail title and its content in the body text; the back button
 * closes the screen.
 */
package com.elvetor.module.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.data.protobuf.global.PBMessage;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

import java.io.IOException;

public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.action_head_title)
    TextView mActionHeadTitle;
    @BindView(R.id.message_title_tv)
    TextView mDetailTitle;
    @BindView(R.id.message_content_tv)
    TextView mDetailContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_detail);
        Intent intent = getIntent();
        // If decoding throws an IOException, the stack trace is printed and the three text views
        // keep whatever text the layout gives them.
        byte[] msg = intent.getByteArrayExtra("msg");
        try {
            PBMessage message = PBMessage.ADAPTER.decode(msg);
            mActionHeadTitle.setText(message.title);
            mDetailTitle.setText(message.title);
            mDetailContent.setText(message.content);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.action_head_back_btn)
    public void OnClick() {
        finish();
    }
}
