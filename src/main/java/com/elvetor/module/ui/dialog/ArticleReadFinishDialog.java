/*
 * Shows the article-finished layout as an Activity that closes on a tap on its parent layout or
 * its close button; the ButterKnife binding made in onCreate is released in onDestroy, before the
 * super call.
 */
package com.elvetor.module.ui.dialog;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvetor.ycb.R;

public class ArticleReadFinishDialog extends Activity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_read_finish);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.article_read_finis_parent_layout, R.id.close_btn})
    public void onClick() {
        finish();
    }
}
