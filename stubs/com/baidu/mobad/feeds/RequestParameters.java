package com.baidu.mobad.feeds;

/**
 * Stand-in of the Baidu ad SDK's request options (ads are not rebuilt).
 */
public class RequestParameters {
    public final boolean confirmDownloading;

    private RequestParameters(boolean confirmDownloading) {
        this.confirmDownloading = confirmDownloading;
    }

    public static class Builder {
        private boolean confirmDownloading;

        public Builder confirmDownloading(boolean confirm) {
            confirmDownloading = confirm;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(confirmDownloading);
        }
    }
}
