/*
 * Deprecated Handler-based dispatcher that maps integer event ids to sets of BindingListener.
 * register and unregister edit the map using each listener's event() ids. send wraps an id and an
 * optional payload into a Message for this Handler. handleMessage later delivers that message to
 * each listener registered under msg.what at that moment. Delivery is asynchronous and runs on the
 * looper of the thread that constructed the bus, not on the sender's thread.
 */
package com.valnodex.headline.event;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.valnodex.headline.util.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@Deprecated
public class EventBus extends Handler {
    private final String TAG = EventBus.class.getSimpleName();
    /**
     * Maps an event id to its listener set; the HashSet keeps a listener at most once per id,
     * judged by the listener's equals and hashCode.
     */
    private final SparseArray<Set<BindingListener>> listeners = new SparseArray<>();

    @Override
    public void handleMessage(Message msg) {
        Set<BindingListener> listenerSet = listeners.get(msg.what);
        if (listenerSet == null || listenerSet.size() <= 0) {
            return;
        }
        // Iterates over a copy so a listener that registers or unregisters during handleEvent does
        // not disturb this loop.
        Iterator<BindingListener> listenerIt = new HashSet<>(listenerSet).iterator();
        while (listenerIt.hasNext()) {
            BindingListener vbCallBack = listenerIt.next();
            vbCallBack.handleEvent(msg);
        }
    }

    public void send(int eventType) {
        this.obtainMessage(eventType).sendToTarget();
    }

    public void send(int eventType, Object object) {
        this.obtainMessage(eventType, object).sendToTarget();
    }

    /**
     * The Bundle goes into setData, so receivers read it with getData, not obj.
     */
    public void send(int eventType, Bundle data) {
        Message message = obtainMessage(eventType);
        message.setData(data);
        message.sendToTarget();
    }

    public void register(BindingListener bindingListener) {
        Integer[] events = bindingListener.event();
        // A listener with no events is ignored and stored nowhere.
        if (events == null || events.length == 0) {
            return;
        }
        for (Integer event : events) {
            if (event != null) {
                Set<BindingListener> listeners = this.listeners.get(event);
                if (listeners == null) {
                    listeners = new HashSet<>();
                    this.listeners.put(event, listeners);
                }
                // add returns false when this listener is already under this id, for example after
                // registering twice; the set stays unchanged and only an error is logged.
                if (!listeners.add(bindingListener)) {
                    Logger.error(TAG, "do you forget to remove *callback " + bindingListener.getClass().getName());
                }
            }
        }
    }

    public void unregister(BindingListener bindingListener) {
        // Removal uses the ids event() returns now, and sets emptied by removal remain in the map.
        for (Integer event : bindingListener.event()) {
            if (event == null) {
                continue;
            }
            Set<BindingListener> listeners = this.listeners.get(event);
            if (listeners != null) {
                listeners.remove(bindingListener);
            }
        }
    }
}
