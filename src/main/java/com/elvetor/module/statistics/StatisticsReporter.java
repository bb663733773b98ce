/*
 * Buffers action records in one static list and sends them in batches. Each report method calls
 * add, which appends under the list's lock and calls flush once the list reaches BATCH_SIZE. flush
 * copies the list, clears it and posts the copy. A batch that is not accepted goes back to the
 * front of the list through requeue, so the next flush sends it ahead of anything recorded since.
 */
package com.elvetor.module.statistics;

import com.elvetor.module.base.AppState;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.statistics.protobuf.PBActionParams;
import com.elvetor.module.statistics.protobuf.PBBaseGeneralizeRequest;
import com.elvetor.module.statistics.protobuf.PBBaseGeneralizeResponse;
import com.elvetor.module.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Collects the user's actions (screens, tabs, taps) and sends them to the statistics path in one
 * PBBaseGeneralizeRequest: when the app starts or ends, and whenever a batch is full. Actions
 * that could not be sent wait for the next batch.
 */
public class StatisticsReporter {
    /**
     * add flushes once the list holds at least this many; a requeued batch plus new items can make
     * the list longer, and the next add then flushes at once.
     */
    private static final int BATCH_SIZE = 20;
    private static final int OS_ANDROID = 1;

    /**
     * Every read and write below synchronizes on this list itself.
     */
    private static final List<PBActionParams> pending = new ArrayList<>();

    /** 2 the app starts, 3 it ends; either sends what has been collected. */
    public static void reportLifecycle(int action) {
        add(action, null);
        flush();
    }

    public static void reportHomeTab(int action) {
        add(action, null);
    }

    public static void reportHelpTab(int action) {
        add(action, null);
    }

    public static void reportInviteTab(int action) {
        add(action, null);
    }

    public static void reportArticleTab(int action) {
        add(action, null);
    }

    public static void reportEvent(int action) {
        add(action, null);
    }

    public static void onEvent(int action) {
        add(action, null);
    }

    /** An action on one screen or item, given by activity. */
    public static void onEvent(int action, int activity) {
        add(action, activity);
    }

    public static void reportCount(int action, int count) {
        add(action, count);
    }

    private static void add(int action, Integer activity) {
        boolean full;
        synchronized (pending) {
            pending.add(new PBActionParams.PBActionParamsBuilder().action(action).activity(activity).build());
            // The size is checked inside the lock but flush is called after it, so other threads
            // can keep adding while the request is built and posted.
            full = pending.size() >= BATCH_SIZE;
        }
        if (full) {
            flush();
        }
    }

    /** Sends what has been collected. */
    public static void flush() {
        final List<PBActionParams> batch;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            // The callbacks hold this copy; clearing the shared list right away means actions
            // added while the request is in flight start the next batch and are not sent twice.
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        PBUser user = UserSession.getInstance().getUser();
        // The timestamp is in whole seconds, and uid is 0 when no user is logged in.
        PBBaseGeneralizeRequest request = new PBBaseGeneralizeRequest.Builder()
                .setDeviceI(ToastHelper.getInstance().getDeviceId(AppState.appContext))
                .setVersion(AppUtils.getVersionName(AppState.appContext))
                .setOs(OS_ANDROID)
                .setTimestamp((int) (System.currentTimeMillis() / 1000))
                .setActions(batch)
                .setCid(0)
                .setScid(0)
                .setApiverifystring("")
                .setUid(user == null ? 0 : user.uid)
                .setAppflag(AppState.appContext.getPackageName())
                .build();
        HttpClient.getInstance().postRaw("statistics/report", request.encode(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requeue(batch);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    PBBaseGeneralizeResponse answer = PBBaseGeneralizeResponse.ADAPTER.decode(response.body().bytes());
                    // A reply that decodes but carries a non-zero code counts as refused, like a
                    // network failure, and the batch is kept for resending.
                    if (answer.code != 0) {
                        requeue(batch);
                    }
                } catch (IOException | RuntimeException e) {
                    // A body that cannot be read or decoded also keeps the batch; the finally
                    // block closes the response in every case.
                    requeue(batch);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void requeue(List<PBActionParams> batch) {
        synchronized (pending) {
            // Index 0 puts the older actions back ahead of any collected meanwhile, so they stay
            // in the order they happened.
            pending.addAll(0, batch);
        }
    }
}
