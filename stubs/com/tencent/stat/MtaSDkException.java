package com.tencent.stat;

/**
 * Stand-in of the Tencent MTA statistics SDK's start failure (a vendor jar, not served).
 */
public class MtaSDkException extends Exception {

    public MtaSDkException(String message) {
        super(message);
    }
}
