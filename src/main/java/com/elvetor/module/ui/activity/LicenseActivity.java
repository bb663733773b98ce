/*
 * Shows a fixed title and renders the bundled license.html asset in a WebView. The back button
 * finishes the activity. The asset is read line by line into one string. If reading fails, or the
 * file is empty, the WebView is simply left blank.
 */
package com.elvetor.module.ui.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LicenseActivity extends BaseActivity {

    @BindView(R.id.action_head_title) TextView mTitle;

    @BindView(R.id.content_wb) WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);

        mTitle.setText(getString(R.string.setting_secret_safe));

        // 加载html
        AssetManager assets = getAssets();
        // html stays null after an IOException and becomes "" for an empty file; the isEmpty check
        // below skips loading in both cases.
        String html = null;
        BufferedReader reader = null;
        try {
            InputStream input = assets.open("license.html");
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            InputStreamReader inputReader = new InputStreamReader(input);
            reader = new BufferedReader(inputReader);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings and none are added back, so the lines "<p>a" and
                // "b</p>" become "<p>ab</p>".
                builder.append(line);
            }
            html = builder.toString();
        } catch (IOException ignore) {
            html = null;
        } finally {
            // Closing the BufferedReader also closes the wrapped reader and asset stream; a
            // failure on close is ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
        }
        if (!TextUtils.isEmpty(html)) {
            // With a null base URL, relative links and resources in the HTML have no base to
            // resolve against.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @OnClick({R.id.action_head_back_btn})
    public void onClick() {
        finish();
    }
}
