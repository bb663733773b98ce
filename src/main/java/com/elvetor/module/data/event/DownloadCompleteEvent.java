package com.elvetor.module.data.event;

import android.net.Uri;

/**
 * A download that the app started has finished; the uri is the downloaded file.
 */
public class DownloadCompleteEvent {
    public final Uri uri;

    public DownloadCompleteEvent(Uri uri) {
        this.uri = uri;
    }
}
