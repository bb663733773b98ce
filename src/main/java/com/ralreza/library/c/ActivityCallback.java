package com.ralreza.library.c;

import android.support.v7.app.AppCompatActivity;

/**
 * Work that needs the host activity, run on the UI thread.
 */
public interface ActivityCallback {

    void call(AppCompatActivity activity);
}
