/*
 * Handles the download-finished broadcast by looking up the download id in DownloadManager. On
 * success it reads the local file Uri and either posts a DownloadCompleteEvent on the default
 * EventBus or passes the Uri to ApkInstaller.install, depending on which static id list holds the
 * id; ids in neither list are ignored.
 */
package com.elvetor.module.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.elvetor.module.util.ApkInstaller;
import com.elvetor.module.data.event.DownloadCompleteEvent;

import java.util.Vector;

/**
 * 接收DownloadManager下载完成的广播，按下载id分别发送完成事件或交给ApkInstaller处理
 */
public class DownloadReceiver extends BroadcastReceiver {

    /**
     * Ids must be added to these lists before the download ends, or the completion is ignored;
     * each id is removed on first use, so a repeated broadcast for it does nothing.
     */
    public static Vector<Long> installIds;
    public static Vector<Long> notifyIds;

    static {
        installIds = new Vector<Long>();
        notifyIds = new Vector<Long>();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // 获取下载信息
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = manager.query(query);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }

        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            // 下载成功
            String uris = cursor.getString((cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            Uri uri = Uri.parse(uris);

            // notifyIds is checked first, so an id present in both lists only gets the event and
            // stays in installIds.
            int notifyIndex = indexOfId(notifyIds, id);
            if (notifyIndex >= 0) {
                notifyIds.remove(notifyIndex);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadCompleteEvent(uri));
            } else {
                int installIndex = indexOfId(installIds, id);
                if (installIndex >= 0) {
                    installIds.remove(installIndex);
                    ApkInstaller.install(context, uri);
                }
            }
        }
        cursor.close();
    }

    /**
     * Linear search that returns the first position of id, or -1; each Long element is unboxed for
     * the comparison, so values are matched rather than references.
     */
    private int indexOfId(Vector<Long> ids, long id) {
        int index = -1;
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == id) {
                index = i;
                break;
            }
        }
        return index;
    }

}
