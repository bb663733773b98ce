/*
 * DialogFragment that offers a browser download. The prompt text is read from the session config
 * when the dialog is created. Tapping yes queues an APK download through the system
 * DownloadManager and records its id in DownloadReceiver.installIds. Either button dismisses the
 * dialog afterwards. show is replaced by a transaction that tolerates state loss, and the view
 * binding lasts until onDestroy.
 */
package com.elvetor.module.ui.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.receiver.DownloadReceiver;
import com.elvetor.ycb.R;

/**
 * 下载浏览器
 */

public class DownloadBrowserDialog extends DialogFragment {
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.yes)
    Button mYesBtn;
    public static final String TYPE_BROWSER = "type_browser";
    private Unbinder unbinder;
    private String downloadTips;//下载浏览器的弹框提示语

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_bind_wx_dialog);
        PBConfig pbConfig = UserSession.getInstance().getConfig();
        // downloadTips stays null unless every config level is present, and TextView shows null
        // text as empty.
        if (pbConfig != null && pbConfig.shareConfig != null && pbConfig.shareConfig.browserConfig != null) {
            downloadTips = pbConfig.shareConfig.browserConfig.downloadTips;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_browser, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContentTv.setText(downloadTips);
        mYesBtn.setText(R.string.download_browser_confirm);
        return view;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.close, R.id.yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yes://点击下载浏览器
                Context context = getActivity().getApplicationContext();
                try {
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    // A null config at any level throws inside the try and ends in the generic
                    // download_browser_error toast.
                    Uri uri = Uri.parse(UserSession.getInstance().getConfig().browserShareConfig.browserDownloadURL);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // The download is allowed over Wi-Fi or mobile data, the media scanner may
                    // index the file, and a notification stays after completion.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.allowScanningByMediaScanner();
                    // The file is saved in the public Downloads folder under the URL's last path
                    // segment, e.g. .../files/browser.apk becomes browser.apk. DownloadManager
                    // throws IllegalStateException when that folder cannot be made, which the
                    // first catch reports.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setMimeType("application/vnd.android.package-archive");
                    long id = downloadManager.enqueue(request);
                    // The id is recorded only after enqueue succeeds, so a failed request leaves
                    // installIds unchanged.
                    DownloadReceiver.installIds.add(id);
                    ToastHelper.getInstance().showToast(context, getString(R.string.start_download_browser));
                } catch (IllegalStateException e) {
                    ToastHelper.getInstance().showToast(context, "无法创建相关目录");
                } catch (Exception e) {
                    ToastHelper.getInstance().showToast(context, getString(R.string.download_browser_error));
                }

                break;
            case R.id.close:

                break;
        }
        // Reached after either button, including after a failed download.
        dismiss();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a normal commit would throw. The dialog is then missing if that saved state
        // is restored.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
