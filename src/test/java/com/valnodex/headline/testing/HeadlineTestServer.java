package com.valnodex.headline.testing;

import android.content.Context;

import com.ralreza.library.cache.disk.DiskCache;
import com.ralreza.library.storage.ConfigStore;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.network.impl.ApiClientImpl;
import com.valnodex.headline.util.Constants;
import com.valnodex.headline.util.ImageLoader;
import com.valnodex.headline.util.Logger;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import headlineserver.HeadlineServer;
import headlineserver.User;

/**
 * Starts the second program's server stand-in, fresh for each test, points the program's hosts at
 * it and builds the client and the stores as AppModule provides them.
 */
public class HeadlineTestServer extends ExternalResource {
    public HeadlineServer server;
    public CacheStore cacheStore;
    public AppPreferences appPreferences;
    public ApiService apiService;
    public ApiClientImpl apiClient;

    @Override
    protected void before() throws Throwable {
        server = HeadlineServer.local();
        // HeadlineApp silences the program's log for the process; tests read it.
        Logger.setEnabled(true);
        Constants.ApiUrls.setServerUrl(server.url());
        Context context = RuntimeEnvironment.getApplication();
        cacheStore = new CacheStore(new DiskCache(context, 1));
        appPreferences = new AppPreferences(new ConfigStore(context.getSharedPreferences("com.elvetor.ycb", Context.MODE_PRIVATE)));
        apiService = new ApiService();
        apiClient = new ApiClientImpl(context, apiService, appPreferences, cacheStore,
                new ActionManager(new ImageLoader(), cacheStore));
    }

    /** Logs the user in on the server and keeps the session as the program does. */
    public void logIn(User user) {
        cacheStore.saveLoginUser(user.toProto());
        cacheStore.saveAuthToken(server.data.login(user));
    }

    @Override
    protected void after() {
        server.stop();
    }
}
