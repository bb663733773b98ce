package com.elvetor.module.base;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread that hands each message to the screen's callback. Network
 * callbacks post through it, so views are only touched on the main thread.
 */
public class MessageHandler extends Handler {

    public MessageHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public void sendMessage(int what) {
        sendEmptyMessage(what);
    }

    public void sendMessage(int what, Object obj) {
        sendMessage(obtainMessage(what, obj));
    }

    public void sendMessage(int what, int arg1, int arg2) {
        sendMessage(obtainMessage(what, arg1, arg2));
    }

    public void sendMessage(int what, Object obj, int arg1, int arg2) {
        sendMessage(obtainMessage(what, arg1, arg2, obj));
    }

    public void send(int what) {
        sendMessage(what);
    }

    public void send(int what, Object obj) {
        sendMessage(what, obj);
    }

    public void send(int what, Object obj, int arg1, int arg2) {
        sendMessage(what, obj, arg1, arg2);
    }

    public void sendEmpty(int what) {
        sendMessage(what);
    }

    public void sendWhat(int what) {
        sendMessage(what);
    }

    public void dispatchEmpty(int what) {
        sendMessage(what);
    }

    public void sendObject(int what, Object obj) {
        sendMessage(what, obj);
    }

    public void dispatch(int what, Object obj) {
        sendMessage(what, obj);
    }
}
