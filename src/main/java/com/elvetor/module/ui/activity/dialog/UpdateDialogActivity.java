/*
 * Shows the update notes from the intent extra and closes at once when the extra is absent. Any of
 * the three buttons closes the screen, and only the OK button first queues the download. download
 * hands the request to the system DownloadManager and adds the returned download id to
 * DownloadReceiver.installIds.
 */
package com.elvetor.module.ui.activity.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.data.protobuf.update.PBUpdateInfo;
import com.elvetor.module.receiver.DownloadReceiver;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

/**
 * The update prompt: shows the new version's notes and, when the user agrees, downloads its APK
 * through DownloadManager; DownloadReceiver installs it once the download is complete.
 */
public class UpdateDialogActivity extends BaseActivity {

    /** The PBUpdateInfo that the server answered. */
    public static final String EXTRA_UPDATE_INFO = "update_info";

    @BindView(R.id.update_content)
    TextView mUpdateContent;

    private PBUpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateInfo = (PBUpdateInfo) getIntent().getSerializableExtra(EXTRA_UPDATE_INFO);
        // Without the extra the screen closes before a layout is set, so the bound view is never
        // touched.
        if (updateInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.dialog_update);
        mUpdateContent.setText(getString(R.string.update_content, updateInfo.verName, updateInfo.instru));
    }

    @OnClick({R.id.update_cancel, R.id.update_ok, R.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.update_ok) {
            // download runs before finish and uses the application context, which outlives this
            // screen, for the request and its toasts.
            download();
        }
        finish();
    }

    private void download() {
        Context context = getApplicationContext();
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(updateInfo.downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(getString(R.string.app_name) + " " + updateInfo.verName);
            // The file is named after the last path segment of the link and saved in the app's
            // external Downloads folder.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            DownloadReceiver.installIds.add(downloadManager.enqueue(request));
            ToastHelper.getInstance().show(context, getString(R.string.update_downloading));
        } catch (RuntimeException e) {
            ToastHelper.getInstance().show(context, getString(R.string.update_download_fail));
        }
    }
}
