package com.elvetor.module.init;

import android.app.Application;

import com.elvetor.module.base.AppState;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.db.DatabaseHelper;
import com.elvetor.module.network.HttpClient;

/**
 * Sets up what every screen relies on, before any of them starts.
 */
public class AppInitializer {

    public static void init(Application application) {
        AppState.init(application);
        UserSession.init(application);
        DatabaseHelper.init(application);
        HttpClient.getInstance();
    }
}
