/*
 * onViewCreated posts completeTask on the injected CountdownHandler with a delay of SPLASH_MILLIS,
 * and onDestroyView asks that handler to remove the task again. When the task runs, complete swaps
 * this fragment for a new MainFragment in the container R.id.content. It then tells the host
 * activity through SplashListener, if the host implements it.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elvetor.ycb.R;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * The start page: shown over the main screen for a moment, then replaced by the main page
 * (MainFragment); the host hears of it through SplashListener.
 */
public class SplashFragment extends BaseFragment {

    /**
     * The host activity, told when the splash has gone.
     */
    public interface SplashListener {
        void onSplashCompleted();
    }

    /**
     * The delay in milliseconds before the main page replaces the splash, here two seconds.
     */
    private static final long SPLASH_MILLIS = 2000;

    @Inject
    CountdownHandler remoteSource;
    @Inject
    AppPreferences config;
    @Inject
    CacheStore cache;
    @Inject
    ActionManager splashManager;
    @Inject
    NavigationHandler router;

    /**
     * Kept as one field so that removeCallbacks receives the same Runnable object that postDelayed
     * was given; a fresh Runnable would not match.
     */
    private final Runnable completeTask = new Runnable() {
        @Override
        public void run() {
            complete();
        }
    };

    public static SplashFragment newInstance() {
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    protected boolean canAutoRequestPageTips() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        remoteSource.postDelayed(completeTask, SPLASH_MILLIS);
    }

    @Override
    public void onDestroyView() {
        remoteSource.removeCallbacks(completeTask);
        super.onDestroyView();
    }

    /**
     * Puts the main page in the splash's place, then tells the host.
     */
    private void complete() {
        FragmentManager fragmentManager = getFragmentManager();
        Activity activity = getActivity();
        // Without a fragment manager or an activity the fragment is no longer attached, so nothing
        // is replaced and the host is not told.
        if (fragmentManager == null || activity == null) {
            return;
        }
        MainFragment mainFragment = MainFragment.newInstance();
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, where commit would throw. The MainFragment is tagged with its simple class name.
        fragmentManager.beginTransaction()
                .replace(R.id.content, mainFragment, mainFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
        if (activity instanceof SplashListener) {
            ((SplashListener) activity).onSplashCompleted();
        }
    }
}
