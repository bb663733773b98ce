package com.valnodex.headline.base;

import android.app.Activity;

import com.valnodex.headline.data.DataEvent;
import com.valnodex.headline.util.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the actions the server sends: the event of an answer (ApiClientImpl) and the data of the
 * route "action" (NavigationHandler) come here as a DataEvent holding an
 * ActionMessages.ActionResponse. An action waits here for the screen that is resumed.
 */
public class ActionManager {

    private final ImageLoader imageLoader;
    private final CacheStore cacheStore;
    /** The parts of the app that hand actions to this manager. */
    private final List<Object> sources = new CopyOnWriteArrayList<>();
    /** The actions not yet run, oldest first. */
    private final List<DataEvent> pending = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> resumed = new WeakReference<>(null);

    public ActionManager(ImageLoader imageLoader, CacheStore cacheStore) {
        this.imageLoader = imageLoader;
        this.cacheStore = cacheStore;
    }

    public void register(Object source) {
        sources.add(source);
    }

    public void post(DataEvent event) {
        pending.add(event);
    }

    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }
}
