/*
 * Exception for an error reported by the server or the HTTP layer, keeping the numeric code and
 * the message text apart. getMessage and getLocalizedMessage both return the stored message text,
 * or null when it is empty, so ErrorHandler's toast shows that text directly. When built from a
 * cause, the message stays null and the code stays 0.
 */
package com.valnodex.headline.error;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 服务器异常
 */

public class ServerException extends Exception {
    private int getCode;
    private String errorMessage;

    public ServerException(int code, String message) {
        super(String.format(Locale.CHINA, "%s", message, code));

        this.getCode = code;
        this.errorMessage = message;
    }

    @Override
    public String getLocalizedMessage() {
        return getMessage();
    }

    @Override
    public String getMessage() {
        // A null or empty message yields null rather than an empty string. The pattern has a
        // single %s slot, so the result is the message text itself.
        if (TextUtils.isEmpty(errorMessage)) {
            return null;
        }
        return String.format(Locale.CHINA, "%s", errorMessage, getCode);
    }

    public ServerException(Throwable e) {
        super(null, e);
    }

    public int getCode() {
        return getCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
