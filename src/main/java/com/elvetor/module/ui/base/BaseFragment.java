package com.elvetor.module.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for the app's fragments. Subclasses bind their views into unbinder; destroyed is true
 * while the fragment has no view, so late callbacks leave the views alone, and useCache turns
 * true once a view has been torn down, so a view made again can show what it cached.
 */
public class BaseFragment extends Fragment {
    protected Unbinder unbinder;
    protected AtomicBoolean destroyed = new AtomicBoolean(false);
    protected boolean useCache;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        destroyed.set(false);
    }

    @Override
    public void onDestroyView() {
        destroyed.set(true);
        useCache = true;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
