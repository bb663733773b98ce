package com.valnodex.headline.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valnodex.headline.ui.contract.BaseView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands results from any thread to the UI thread. A presenter attaches itself with addListener
 * (or register) and posts its results with sendResult (or sendMessage); a screen sets itself as
 * the callback with setCallback and posts with postMessage. Every message reaches the callback
 * and each listener in handleMessage, on the main thread.
 */
public class CountdownHandler extends Handler {

    public interface CountdownCallback {
        void handleMessage(Message msg);
    }

    private final List<BaseView> listeners = new CopyOnWriteArrayList<>();
    private CountdownCallback callback;

    public CountdownHandler() {
        super(Looper.getMainLooper());
    }

    public void addListener(BaseView listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void register(BaseView listener) {
        addListener(listener);
    }

    /**
     * Drops every listener. Messages already queued are still delivered, to whoever listens then.
     */
    public void removeListeners() {
        listeners.clear();
    }

    public void unregister() {
        removeListeners();
    }

    public void setCallback(CountdownCallback callback) {
        this.callback = callback;
    }

    /**
     * Drops the callback and every pending message.
     */
    public void release() {
        callback = null;
        removeCallbacksAndMessages(null);
    }

    public void sendResult(int what, Object obj) {
        obtainMessage(what, obj).sendToTarget();
    }

    public void sendResult(int what, int arg1, int arg2, Object obj) {
        obtainMessage(what, arg1, arg2, obj).sendToTarget();
    }

    public void sendMessage(int what, Object obj) {
        sendResult(what, obj);
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        sendResult(what, arg1, arg2, obj);
    }

    public void postMessage(int what, Object obj) {
        sendResult(what, obj);
    }

    @Override
    public void handleMessage(Message msg) {
        CountdownCallback callback = this.callback;
        if (callback != null) {
            callback.handleMessage(msg);
        }
        for (BaseView listener : listeners) {
            listener.handleMessage(msg);
        }
    }
}
