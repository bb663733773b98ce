/*
 * startConfigFetch starts the service with the fetch action, and onStartCommand posts one request
 * through ApiClient. The callback runs on an HTTP thread: it parses a code-1 answer as
 * ArticleInfo, saves it in CacheStore and posts event 1 through ApiService. On success or failure
 * it ends that start through stop, which posts stopSelf to remoteSource. The four @Inject fields
 * must be filled, by AndroidInjection in onCreate, before a start can use them.
 */
package com.valnodex.headline.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;

import java.io.IOException;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Background work of the app: fetches the global config, stores it and posts event 1 (config
 * changed), then stops.
 */
public class HLService extends Service {

    /**
     * Tells a config fetch apart from any other start of this service.
     */
    private static final String ACTION_FETCH_CONFIG = "com.valnodex.headline.action.FETCH_CONFIG";

    @Inject
    ApiService apiService;
    @Inject
    CountdownHandler remoteSource;
    @Inject
    CacheStore cacheStore;
    @Inject
    ApiClient apiClient;

    public static void startConfigFetch(Context context) {
        Intent intent = new Intent(context, HLService.class);
        intent.setAction(ACTION_FETCH_CONFIG);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or any other action ends this start at once, with no request.
        if (intent != null && ACTION_FETCH_CONFIG.equals(intent.getAction())) {
            apiClient.postRequest("http://service.example/global/getConfig", new byte[0], new HttpCallback() {
                @Override
                public void onResponse(int code, String msg, byte[] data, String extra) throws IOException {
                    // Any other code, or a missing payload, skips the save and the event, but the
                    // start still ends.
                    if (code == 1 && data != null) {
                        // parseFrom can throw IOException. Per HttpCallback it is then reported to
                        // onFailure, which ends the start there instead.
                        AccountProtos.ArticleInfo config = AccountProtos.ArticleInfo.parseFrom(data);
                        cacheStore.saveGlobalConfig(config);
                        // The config is saved before the event is posted, so a subscriber that
                        // reads the cache on event 1 gets the new config.
                        apiService.post(1, config);
                    }
                    stop(startId);
                }

                @Override
                public void onFailure(Exception e) {
                    stop(startId);
                }
            });
        } else {
            stopSelf(startId);
        }
        // If the system kills the service, it is not restarted; a lost fetch waits for the next
        // startConfigFetch.
        return START_NOT_STICKY;
    }

    /**
     * stopSelf(startId) ends the service only when no later start has arrived, so a second fetch
     * started in the meantime keeps running.
     */
    private void stop(final int startId) {
        remoteSource.post(new Runnable() {
            @Override
            public void run() {
                stopSelf(startId);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started; binding is not supported.
        return null;
    }
}
