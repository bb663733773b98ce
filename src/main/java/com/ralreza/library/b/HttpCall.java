package com.ralreza.library.b;

/**
 * A started HTTP call that can be checked or cancelled.
 */
public interface HttpCall {

    boolean isCanceled();

    void cancel();
}
