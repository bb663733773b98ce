/*
 * Requests a verify code for a phone through UserApi, then counts down until another may be
 * requested. The API callbacks touch no views. They post MSG_SENT or MSG_NOT_SENT to the handler,
 * and handleMessage does the UI work. Every path ends in tick, which reads resendAt, the shared
 * deadline. tick either writes the remaining seconds and schedules the next MSG_TICK, or
 * re-enables a button once the deadline has passed. pause stops that rescheduling and resume
 * starts it again.
 */
package com.elvetor.module.ui.activity.user.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.ycb.R;

/**
 * Asks the server to text a verify code to a phone and counts down until another may be asked
 * for. With a resend view, the send button gives way to it after the first code and the timer text
 * counts; without one, the send button itself counts.
 */
public class VerifyCodeTimer implements Handler.Callback {
    private static final int COUNTDOWN_MILLIS = 60 * 1000;
    private static final int MSG_SENT = 1;
    private static final int MSG_NOT_SENT = 2;
    private static final int MSG_TICK = 3;

    private final Context context;
    private final Button sendButton;
    private final LinearLayout resendButton;
    private final TextView timerText;
    private final int codeType;
    private final CharSequence sendText;
    /**
     * Built with this as its callback, so the messages it carries, including the delayed MSG_TICK,
     * reach handleMessage.
     */
    private final MessageHandler handler = new MessageHandler(this);
    /** When the next code may be asked for; 0 before the first code. */
    private long resendAt;
    /**
     * While true, tick still refreshes the text but schedules no further MSG_TICK.
     */
    private boolean paused;

    public VerifyCodeTimer(Context context, Button sendButton, int codeType) {
        this(context, sendButton, null, null, codeType);
    }

    public VerifyCodeTimer(Context context, Button sendButton, LinearLayout resendButton, TextView timerText,
            int codeType) {
        this.context = context;
        this.sendButton = sendButton;
        this.resendButton = resendButton;
        this.timerText = timerText;
        this.codeType = codeType;
        // The original label, put back on the send button once a code may be requested again.
        this.sendText = sendButton.getText();
    }

    public void sendVerifyCode(String phone) {
        // Both buttons stay disabled while the request is out; only tick enables one again.
        sendButton.setEnabled(false);
        if (resendButton != null) {
            resendButton.setEnabled(false);
        }
        new UserApi().sendVerifyCode(phone, codeType, new ApiCallback() {
            @Override
            public void onFailure(String url, int httpStatus, int apiCode, String message) {
                // A transport failure shows a generic no-connection text, while an API error in
                // onError shows the server's own message.
                handler.sendMessage(MSG_NOT_SENT, ToastHelper.getString(R.string.net_unable_connect));
            }

            @Override
            public void onSuccess(byte[] data) {
                handler.sendMessage(MSG_SENT);
            }

            @Override
            public void onError(int code, String message) {
                handler.sendMessage(MSG_NOT_SENT, message);
            }
        });
    }

    public void pause() {
        paused = true;
        handler.removeMessages(MSG_TICK);
    }

    public void resume() {
        paused = false;
        // resendAt 0 means no code was ever sent, so there is no countdown to restart.
        if (resendAt != 0) {
            tick();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SENT:
                ToastHelper.getInstance().show(context, context.getString(R.string.verify_code_sent));
                // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so
                // changing the device time cannot cut the 60 seconds short.
                resendAt = SystemClock.elapsedRealtime() + COUNTDOWN_MILLIS;
                if (resendButton != null) {
                    sendButton.setVisibility(View.GONE);
                    resendButton.setVisibility(View.VISIBLE);
                }
                tick();
                break;
            case MSG_NOT_SENT:
                ToastHelper.getInstance().show(context, (String) msg.obj);
                // A failed request leaves resendAt as it was: a countdown still running goes on,
                // and otherwise tick re-enables a button at once.
                tick();
                break;
            case MSG_TICK:
                tick();
                break;
        }
        return true;
    }

    /** Shows the seconds left and comes back in a second, or lets a code be asked for again. */
    private void tick() {
        // Drops any pending tick, so calls from resume, a message and the timer never leave two
        // ticks queued.
        handler.removeMessages(MSG_TICK);
        long left = resendAt - SystemClock.elapsedRealtime();
        TextView counter = resendButton != null ? timerText : sendButton;
        if (left > 0) {
            // Rounds up, so 59001 ms left shows 60 and 1 ms left shows 1; the text never reads 0
            // while waiting.
            counter.setText(context.getString(R.string.verify_code_countdown, (int) ((left + 999) / 1000)));
            if (!paused) {
                // Waits until the next whole second of the remaining time: 59400 ms left waits 400
                // ms, then 59000 ms left has remainder 0 and waits a full 1000.
                handler.sendEmptyMessageDelayed(MSG_TICK, left % 1000 == 0 ? 1000 : left % 1000);
            }
        } else if (resendButton != null && resendAt != 0) {
            timerText.setText(R.string.verify_code_resend);
            resendButton.setEnabled(true);
        } else {
            sendButton.setText(sendText);
            sendButton.setEnabled(true);
        }
    }
}
