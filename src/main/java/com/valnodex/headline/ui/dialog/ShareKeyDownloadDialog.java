/*
 * Takes its title, text and download address in the constructor and puts the texts on the views in
 * onCreate, once ButterKnife has bound them. Confirm swaps the buttons for a progress bar and
 * starts a FileDownloader task into share_key.apk in the app's external cache directory. Progress
 * calls move the bar, completion closes the dialog and hands the file's path to the installer, and
 * an error shows a toast and brings the buttons back so the user can try again.
 */
package com.valnodex.headline.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvetor.ycb.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLTextView;
import com.valnodex.headline.network.DownloadListener;
import com.valnodex.headline.util.ToastUtils;

import java.io.File;

/**
 * Asks to download the share key app (the helper app a share goes through). Confirm downloads it
 * with the progress shown in place of the buttons, then opens the installer; cancel closes.
 */
public class ShareKeyDownloadDialog extends AppCompatDialog {

    /**
     * Bound by the support library's title id, so the layout must give the title view that id.
     */
    @BindView(android.support.v4.R.id.title)
    HLTextView titleView;
    @BindView(R.id.content)
    HLTextView contentView;
    @BindView(R.id.buttons)
    LinearLayoutCompat buttonsView;
    @BindView(R.id.confirm)
    HLButton confirmButton;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private final String title;
    private final String content;
    private final String url;

    public ShareKeyDownloadDialog(Context context, String title, String content, String url) {
        super(context);
        this.title = title;
        this.content = content;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, because a window feature can only be
        // requested before content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_key_download);
        ButterKnife.bind(this);
        titleView.setText(title);
        contentView.setText(content);
        // The bar stays hidden until confirm is tapped.
        progressBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.confirm, R.id.cancel})
    public void onClick(View v) {
        // Of the two bound ids, anything but confirm, that is cancel, just closes the dialog.
        if (v.getId() != R.id.confirm) {
            dismiss();
            return;
        }
        buttonsView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The file name is fixed, so every download goes to the same path.
        final File file = new File(getContext().getExternalCacheDir(), "share_key.apk");
        FileDownloader.getImpl().create(url).setPath(file.getAbsolutePath())
                .setListener(new DownloadListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A total of zero or less is skipped, which also avoids dividing by zero;
                        // 100L makes the product a long, so 30,000,000 of 60,000,000 bytes gives
                        // 3,000,000,000 / 60,000,000 = 50, where int arithmetic would overflow
                        // past 2,147,483,647.
                        if (totalBytes > 0) {
                            progressBar.setProgress((int) (soFarBytes * 100L / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The dialog closes first; the installer is then opened with the path the
                        // task wrote to.
                        dismiss();
                        SystemUtils.installApk(getContext(), task.getTargetFilePath());
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // The bar keeps its last progress value, so a retry starts from it until
                        // the first new progress call.
                        ToastUtils.show(getContext(), "下载失败，请稍后再试");
                        progressBar.setVisibility(View.GONE);
                        buttonsView.setVisibility(View.VISIBLE);
                    }
                }).start();
    }
}
