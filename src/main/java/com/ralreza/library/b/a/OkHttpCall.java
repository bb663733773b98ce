/*
 * Adapts an e_2 to HttpCall: isCanceled forwards to e() and cancel forwards to c(), and it keeps
 * no other state.
 */
package com.ralreza.library.b.a;

import c.e_2;

import com.ralreza.library.b.HttpCall;

public class OkHttpCall implements HttpCall {

    private final e_2 call;

    public OkHttpCall(e_2 call) {
        this.call = call;
    }

    @Override
    public boolean isCanceled() {
        return call.e();
    }

    @Override
    public void cancel() {
        call.c();
    }
}
