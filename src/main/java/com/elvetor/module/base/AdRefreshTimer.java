package com.elvetor.module.base;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls the listener at once and then every period, off the UI thread, from start() until stop()
 * or pause();
 * start() may be called again after either.
 */
public class AdRefreshTimer {

    public interface AdRefreshListener {
        void onAdRefresh();
    }

    private final long period;
    private final AdRefreshListener listener;
    private Timer timer;

    public AdRefreshTimer(long period, AdRefreshListener listener) {
        this.period = period;
        this.listener = listener;
    }

    public synchronized void start() {
        stop();
        timer = new Timer("ad-refresh", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                listener.onAdRefresh();
            }
        }, 0, period);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void pause() {
        stop();
    }
}
