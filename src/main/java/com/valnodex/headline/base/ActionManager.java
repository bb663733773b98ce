package com.valnodex.headline.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.valnodex.headline.data.DataEvent;
import com.valnodex.headline.data.proto.ActionMessages;
import com.valnodex.headline.ui.dialog.PopupDialog;
import com.valnodex.headline.util.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the actions the server sends: the event of an answer (ApiClientImpl) and the data of the
 * route "action" (NavigationHandler) come here as a DataEvent holding an
 * ActionMessages.ActionResponse. Each action is shown as a popup of its image on the screen that
 * is resumed, one at a time; a tap on it follows its route through the NavigationHandler that
 * registered here.
 */
public class ActionManager {

    private final ImageLoader imageLoader;
    private final CacheStore cacheStore;
    /** The parts of the app that hand actions to this manager; the NavigationHandler routes their taps. */
    private final List<Object> sources = new CopyOnWriteArrayList<>();
    /** The actions not yet shown, oldest first. */
    private final List<DataEvent> pending = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> resumed = new WeakReference<>(null);
    /** True from an action's image fetch until its popup is dismissed (or dropped). */
    private boolean showing;

    public ActionManager(ImageLoader imageLoader, CacheStore cacheStore) {
        this.imageLoader = imageLoader;
        this.cacheStore = cacheStore;
    }

    public void register(Object source) {
        sources.add(source);
    }

    public void post(DataEvent event) {
        pending.add(event);
        mainHandler.post(this::showNext);
    }

    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
        showNext();
    }

    private void showNext() {
        final Activity activity = resumed.get();
        if (showing || !(activity instanceof FragmentActivity) || pending.isEmpty()) {
            return;
        }
        final DataEvent event = pending.remove(0);
        Object data = event.data;
        if (!(data instanceof ActionMessages.ActionResponse)) {
            showNext();
            return;
        }
        final ActionMessages.ActionResponse action = (ActionMessages.ActionResponse) data;
        showing = true;
        imageLoader.fetchBitmap(action.getImage(), new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                FragmentActivity screen = (FragmentActivity) activity;
                // The screen may have gone while the image loaded; the action is then dropped.
                if (screen.isFinishing()) {
                    showing = false;
                    return;
                }
                // A stopped screen keeps the action for the next resume.
                if (screen.getSupportFragmentManager().isStateSaved()) {
                    pending.add(0, event);
                    showing = false;
                    return;
                }
                PopupDialog dialog = PopupDialog.newInstance();
                dialog.setBitmap(bitmap);
                dialog.setListener(new PopupDialog.OnActionListener() {
                    @Override
                    public void onClose(PopupDialog dialog) {
                    }

                    @Override
                    public void onClick(PopupDialog dialog) {
                        if (action.hasRoute()) {
                            for (Object source : sources) {
                                if (source instanceof NavigationHandler) {
                                    ((NavigationHandler) source).route(activity, action.getRoute());
                                }
                            }
                        }
                    }

                    @Override
                    public void onDismiss(PopupDialog dialog) {
                        showing = false;
                        showNext();
                    }
                });
                dialog.showDialog(screen.getSupportFragmentManager());
            }

            @Override
            public void onError() {
                showing = false;
                showNext();
            }
        });
    }
}
