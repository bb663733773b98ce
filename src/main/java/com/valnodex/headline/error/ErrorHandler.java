/*
 * Turns a failure into a toast for the user, with the text chosen by the throwable's type. The
 * checks run in order so that specific types win over their supertypes. SocketTimeoutException and
 * UnknownHostException are both IOExceptions, so they must be tested before the general
 * IOException branch. Server errors show their own message, and authorization errors show text
 * only for the failed-auth code. Anything that matches no branch gets a generic unknown-error
 * string.
 */
package com.valnodex.headline.error;

import android.content.Context;

import com.elvetor.ycb.R;
import com.valnodex.headline.util.ToastUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorHandler {

    public static void handle(Context context, Throwable t) {
        handle(context, t, null);
    }

    public static void handle(Context context, Throwable t, String message) {
        // A null context or a null throwable shows nothing.
        if (context == null || t == null) {
            return;
        }

        if (t instanceof ServerException) {
            ToastUtils.show(context, t.getLocalizedMessage());
        } else if (t instanceof AuthException) {
            AuthException authException = (AuthException) t;
            // Codes other than ERROR_AUTH_FAILED show no toast, including ERROR_CODE_TWO and the
            // zero set by the cause and message constructors.
            switch (authException.getCode()) {
                case AuthException.ERROR_AUTH_FAILED:
                    ToastUtils.show(context, "授权失败");
                    break;
                default:
                    break;
            }
        } else if (t instanceof InvalidResponseException) {
            ToastUtils.show(context, "服务器响应无效");
        } else if (t instanceof SocketTimeoutException) {
            ToastUtils.show(context, context.getString(R.string.exception_timeout));
        } else if (t instanceof UnknownHostException) {
            ToastUtils.show(context, context.getString(R.string.exception_unknown_host));
        } else if (t instanceof IOException) {
            ToastUtils.show(context, context.getString(R.string.exception_net));
        } else if (t instanceof IllegalArgumentException) {
            ToastUtils.show(context, context.getString(R.string.exception_argument));
        } else {
            ToastUtils.show(context, context.getString(R.string.exception_unknown));
        }
    }
}
