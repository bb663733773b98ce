package com.ralreza.library.a;

import android.app.Activity;

/**
 * The app's open activities, oldest first.
 */
public interface ActivityStack {

    void push(Activity activity);

    void remove(Activity activity);

    boolean containsActivity(Class<? extends Activity> clazz);

    /**
     * Finishes every activity above the oldest instance of clazz.
     */
    void finishAbove(Class<? extends Activity> clazz);

    void finishActivity(Class<? extends Activity> clazz);

    void finishAll();

    /**
     * Finishes the count newest activities.
     */
    void finishTop(int count);

    void recreateAll();
}
