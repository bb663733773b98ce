package com.elvetor.module.ui.activity.envelopes.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/**
 * Shows, every second, how long it is until the next round of envelopes, and tells the listener
 * when a round's time has come. Start times are seconds after midnight; the clock is the
 * server's (this device's time plus the difference in seconds). It runs from construction until
 * pause() or release(); resume() runs it again.
 */
public class StartTimeCountdown {

    private final TextView view;
    private final Context context;
    private final int difference;
    private final ArrayList<Integer> startTimes;
    private EnvelopeRefreshListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The server time, in seconds, of the next round. */
    private long next;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = serverNow();
            if (now >= next) {
                next = nextRound(now);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
            long left = next - now;
            view.setText(context.getString(R.string.envelopes_next_round, String.format(Locale.US,
                    "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)));
            handler.postDelayed(this, 1000);
        }
    };

    public StartTimeCountdown(TextView view, Context context, int serverTimeDifference,
            ArrayList<Integer> startTimes, EnvelopeRefreshListener listener) {
        this.view = view;
        this.context = context;
        this.difference = serverTimeDifference;
        this.startTimes = new ArrayList<>(startTimes);
        Collections.sort(this.startTimes);
        this.listener = listener;
        if (this.startTimes.isEmpty()) {
            view.setText("");
        } else {
            next = nextRound(serverNow());
            tick.run();
        }
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    /** A round whose time came while paused is told at once. */
    public void resume() {
        pause();
        if (!startTimes.isEmpty()) {
            tick.run();
        }
    }

    public void release() {
        pause();
        listener = null;
    }

    private long serverNow() {
        return System.currentTimeMillis() / 1000 + difference;
    }

    private long nextRound(long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now * 1000);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis() / 1000;
        for (int start : startTimes) {
            if (midnight + start > now) {
                return midnight + start;
            }
        }
        return midnight + 24 * 3600 + startTimes.get(0);
    }
}
