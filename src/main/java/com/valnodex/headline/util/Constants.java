package com.valnodex.headline.util;

public final class Constants {

    public static final class ApiUrls {

        /**
         * The key of the request protocol's XOR codec (CryptoUtils.encode/decode): request and
         * response bodies are XORed with it, then Base64-encoded. The server must use the same key.
         */
        public static final String XOR_KEYS = "headline-request-key";
    }
}
