package com.valnodex.headline.util;

public final class Constants {

    public static final class ApiUrls {

        /**
         * The key of the request protocol's XOR codec (CryptoUtils.encode/decode): request and
         * response bodies are XORed with it, then Base64-encoded. The server must use the same key.
         */
        public static final String XOR_KEYS = "headline-request-key";

        /** The hosts the code posts to; all of them are one server. */
        private static final String[] HOSTS = {"http://service.example/", "https://api.service.example/",
                "http://api.news.example/", "http://api.headline.example/", "http://backend.example/"};

        /** The server's base URL, set with -Dheadline.server.url or {@link #setServerUrl(String)}. */
        private static volatile String serverUrl = System.getProperty("headline.server.url", "http://localhost:8361/");

        public static void setServerUrl(String url) {
            serverUrl = url;
        }

        /** The URL a call goes to: one on the server's hosts moves to the server's base URL. */
        public static String resolve(String url) {
            for (String host : HOSTS) {
                if (url.startsWith(host)) {
                    return serverUrl + url.substring(host.length());
                }
            }
            return url;
        }
    }
}
