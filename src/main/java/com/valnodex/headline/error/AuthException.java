/*
 * Exception for authorization failures that carries an integer code, which ErrorHandler reads.
 * Only the int constructor sets that code; the cause and message constructors leave it at zero.
 */
package com.valnodex.headline.error;

/**
 * 授权异常
 */

public class AuthException extends Exception {
    public static final int ERROR_AUTH_FAILED = 1;

    public static final int ERROR_CODE_TWO = 2;

    private final int code;


    public AuthException(int code) {
        this.code = code;
    }

    public AuthException(Throwable e) {
        super(e);
        this.code = 0;
    }

    public AuthException(String message) {
        super(message);
        this.code = 0;
    }

    public int getCode() {
        return code;
    }

}
