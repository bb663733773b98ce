/*
 * Holds only static setters, one for each injected field of HLLayerActivity, each assigning its
 * argument directly to that field. The fields are the same ones HLLayerActivityMembersInjector
 * sets, but the methods are named after the fields with an M prefix.
 */
package com.valnodex.headline.ui.hybrid;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.CommentContract;

/**
 * Sets HLLayerActivity's injected fields, one static method each (AppComponent2 calls them).
 */
public final class HLLayerActivity_MembersInjector {

    /**
     * The private constructor keeps the class from being instantiated, because it is used only
     * through its static methods.
     */
    private HLLayerActivity_MembersInjector() {
    }

    public static void injectMHLCache(HLLayerActivity instance, CacheStore mHLCache) {
        instance.mHLCache = mHLCache;
    }

    public static void injectMHLRouter(HLLayerActivity instance, NavigationHandler mHLRouter) {
        instance.mHLRouter = mHLRouter;
    }

    public static void injectMActivityStack(HLLayerActivity instance, ActivityStack mActivityStack) {
        instance.mActivityStack = mActivityStack;
    }

    public static void injectMActivityCtrler(HLLayerActivity instance, ArticleReadContract mActivityCtrler) {
        instance.mActivityCtrler = mActivityCtrler;
    }

    /**
     * The setter writes its ApiClient argument into the activity's mNetModel field.
     */
    public static void injectMNetModel(HLLayerActivity instance, ApiClient mNetModel) {
        instance.mNetModel = mNetModel;
    }

    public static void injectMSocialCtrler(HLLayerActivity instance, CommentContract mSocialCtrler) {
        instance.mSocialCtrler = mSocialCtrler;
    }

    public static void injectMActionManager(HLLayerActivity instance, ActionManager mActionManager) {
        instance.mActionManager = mActionManager;
    }
}
