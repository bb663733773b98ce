package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/**
 * Stand-in of the X5 (Tencent TBS) SDK's resource response, which is not served: the answer a web
 * view client gives to one of the page's requests.
 */
public class WebResourceResponse {
    private final String mimeType;
    private final String encoding;
    private final InputStream data;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }
}
