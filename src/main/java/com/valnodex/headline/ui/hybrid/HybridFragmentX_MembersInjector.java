/*
 * Copies dependencies from fifteen providers into the fields of a HybridFragmentX, both the ones
 * it inherits from the base fragment and its own. The constructor and create only store the
 * providers. Nothing is fetched until injectMembers runs. That method first fills the
 * base-fragment fields through BaseFragmentMembersInjector, then the fragment's own fields through
 * the static setters below. Three providers, for the activity controller, the router and the
 * cache, each feed two fields. They are read with separate get() calls, so whether both fields
 * hold the same object depends on how that provider is scoped.
 */
package com.valnodex.headline.ui.hybrid;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleListContract;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.AvatarContract;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.ui.contract.CommentController;
import com.valnodex.headline.ui.contract.OAuthController;
import com.valnodex.headline.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HybridFragmentX_MembersInjector implements MembersInjector<HybridFragmentX> {
    /**
     * Feeds two fields: the base fragment's activity controller and this fragment's
     * mActivityCtrler.
     */
    private final Provider<ArticleReadContract> activityCtrlerAndMActivityCtrlerProvider;

    /**
     * Feeds the base fragment's router and this fragment's mHLRouter.
     */
    private final Provider<NavigationHandler> mHLRouterAndRouterProvider;

    private final Provider<AppPreferences> configProvider;

    /**
     * Feeds the base fragment's cache and this fragment's mHLCache.
     */
    private final Provider<CacheStore> cacheAndMHLCacheProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<ApiService> mGHandlerProvider;

    private final Provider<CountdownHandler> mLHandlerProvider;

    private final Provider<ActivityStack> mActivityStackProvider;

    private final Provider<OAuthController> mOAuthCtrlerProvider;

    private final Provider<CommentController> mCommentCtrlerProvider;

    private final Provider<ApiClient> mNetModelProvider;

    private final Provider<CommentContract> mSocialCtrlerProvider;

    private final Provider<AvatarContract> mUserInfoCtrlerProvider;

    private final Provider<ArticleListContract> mMineCtrlerProvider;

    private final Provider<ActionManager> mActionManagerProvider;

    /**
     * Stores the providers without calling get(), so no dependency is created or resolved when the
     * injector is built; that happens only when injectMembers is called.
     */
    public HybridFragmentX_MembersInjector(Provider<ArticleReadContract> activityCtrlerAndMActivityCtrlerProvider, Provider<NavigationHandler> mHLRouterAndRouterProvider, Provider<AppPreferences> configProvider, Provider<CacheStore> cacheAndMHLCacheProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ApiService> mGHandlerProvider, Provider<CountdownHandler> mLHandlerProvider, Provider<ActivityStack> mActivityStackProvider, Provider<OAuthController> mOAuthCtrlerProvider, Provider<CommentController> mCommentCtrlerProvider, Provider<ApiClient> mNetModelProvider, Provider<CommentContract> mSocialCtrlerProvider, Provider<AvatarContract> mUserInfoCtrlerProvider, Provider<ArticleListContract> mMineCtrlerProvider, Provider<ActionManager> mActionManagerProvider) {
        this.activityCtrlerAndMActivityCtrlerProvider = activityCtrlerAndMActivityCtrlerProvider;
        this.mHLRouterAndRouterProvider = mHLRouterAndRouterProvider;
        this.configProvider = configProvider;
        this.cacheAndMHLCacheProvider = cacheAndMHLCacheProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.mGHandlerProvider = mGHandlerProvider;
        this.mLHandlerProvider = mLHandlerProvider;
        this.mActivityStackProvider = mActivityStackProvider;
        this.mOAuthCtrlerProvider = mOAuthCtrlerProvider;
        this.mCommentCtrlerProvider = mCommentCtrlerProvider;
        this.mNetModelProvider = mNetModelProvider;
        this.mSocialCtrlerProvider = mSocialCtrlerProvider;
        this.mUserInfoCtrlerProvider = mUserInfoCtrlerProvider;
        this.mMineCtrlerProvider = mMineCtrlerProvider;
        this.mActionManagerProvider = mActionManagerProvider;
    }

    /**
     * Static factory that forwards its arguments to the constructor in the same order; keep both
     * parameter lists aligned when adding or removing a dependency.
     */
    public static MembersInjector<HybridFragmentX> create(Provider<ArticleReadContract> activityCtrlerAndMActivityCtrlerProvider, Provider<NavigationHandler> mHLRouterAndRouterProvider, Provider<AppPreferences> configProvider, Provider<CacheStore> cacheAndMHLCacheProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ApiService> mGHandlerProvider, Provider<CountdownHandler> mLHandlerProvider, Provider<ActivityStack> mActivityStackProvider, Provider<OAuthController> mOAuthCtrlerProvider, Provider<CommentController> mCommentCtrlerProvider, Provider<ApiClient> mNetModelProvider, Provider<CommentContract> mSocialCtrlerProvider, Provider<AvatarContract> mUserInfoCtrlerProvider, Provider<ArticleListContract> mMineCtrlerProvider, Provider<ActionManager> mActionManagerProvider) {
        return new HybridFragmentX_MembersInjector(activityCtrlerAndMActivityCtrlerProvider, mHLRouterAndRouterProvider, configProvider, cacheAndMHLCacheProvider, imageLoaderProvider, mGHandlerProvider, mLHandlerProvider, mActivityStackProvider, mOAuthCtrlerProvider, mCommentCtrlerProvider, mNetModelProvider, mSocialCtrlerProvider, mUserInfoCtrlerProvider, mMineCtrlerProvider, mActionManagerProvider);
    }

    @Override
    public void injectMembers(HybridFragmentX instance) {
        // The base-fragment fields are set first and the fragment's own fields afterwards, so when
        // a field exists at both levels the later assignment is the one the fragment sees.
        BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerAndMActivityCtrlerProvider.get());
        BaseFragmentMembersInjector.injectRouter(instance, mHLRouterAndRouterProvider.get());
        BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
        BaseFragmentMembersInjector.injectCache(instance, cacheAndMHLCacheProvider.get());
        BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        // Calls the cache provider a second time instead of reusing the value passed to
        // injectCache above, so an unscoped provider would hand this field a different instance.
        injectMHLCache(instance, cacheAndMHLCacheProvider.get());
        injectMHLRouter(instance, mHLRouterAndRouterProvider.get());
        injectMGHandler(instance, mGHandlerProvider.get());
        injectMLHandler(instance, mLHandlerProvider.get());
        injectMActivityStack(instance, mActivityStackProvider.get());
        injectMOAuthCtrler(instance, mOAuthCtrlerProvider.get());
        // Second read of the same provider that fed injectActivityCtrler on the first line of this
        // method.
        injectMActivityCtrler(instance, activityCtrlerAndMActivityCtrlerProvider.get());
        injectMCommentCtrler(instance, mCommentCtrlerProvider.get());
        injectMNetModel(instance, mNetModelProvider.get());
        injectMSocialCtrler(instance, mSocialCtrlerProvider.get());
        injectMUserInfoCtrler(instance, mUserInfoCtrlerProvider.get());
        injectMMineCtrler(instance, mMineCtrlerProvider.get());
        injectMActionManager(instance, mActionManagerProvider.get());
    }

    /**
     * Each static setter writes one field directly with no null check, so it can also be called on
     * its own to replace a single dependency; a null argument is stored as is.
     */
    public static void injectMHLCache(HybridFragmentX instance, CacheStore mHLCache) {
        instance.mHLCache = mHLCache;
    }

    public static void injectMHLRouter(HybridFragmentX instance, NavigationHandler mHLRouter) {
        instance.mHLRouter = mHLRouter;
    }

    public static void injectMGHandler(HybridFragmentX instance, ApiService mGHandler) {
        instance.mGHandler = mGHandler;
    }

    public static void injectMLHandler(HybridFragmentX instance, CountdownHandler mLHandler) {
        instance.mLHandler = mLHandler;
    }

    public static void injectMActivityStack(HybridFragmentX instance, ActivityStack mActivityStack) {
        instance.mActivityStack = mActivityStack;
    }

    public static void injectMOAuthCtrler(HybridFragmentX instance, OAuthController mOAuthCtrler) {
        instance.mOAuthCtrler = mOAuthCtrler;
    }

    public static void injectMActivityCtrler(HybridFragmentX instance, ArticleReadContract mActivityCtrler) {
        instance.mActivityCtrler = mActivityCtrler;
    }

    public static void injectMCommentCtrler(HybridFragmentX instance, CommentController mCommentCtrler) {
        instance.mCommentCtrler = mCommentCtrler;
    }

    public static void injectMNetModel(HybridFragmentX instance, ApiClient mNetModel) {
        instance.mNetModel = mNetModel;
    }

    public static void injectMSocialCtrler(HybridFragmentX instance, CommentContract mSocialCtrler) {
        instance.mSocialCtrler = mSocialCtrler;
    }

    public static void injectMUserInfoCtrler(HybridFragmentX instance, AvatarContract mUserInfoCtrler) {
        instance.mUserInfoCtrler = mUserInfoCtrler;
    }

    public static void injectMMineCtrler(HybridFragmentX instance, ArticleListContract mMineCtrler) {
        instance.mMineCtrler = mMineCtrler;
    }

    public static void injectMActionManager(HybridFragmentX instance, ActionManager mActionManager) {
        instance.mActionManager = mActionManager;
    }
}
