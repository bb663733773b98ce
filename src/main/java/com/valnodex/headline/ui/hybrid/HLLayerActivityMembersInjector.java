/*
 * Implements Dagger's MembersInjector for HLLayerActivity. The constructor or create keeps one
 * Provider per injected field. injectMembers asks each provider for its value and writes that
 * value into the activity through the matching static setter. The static setters can also be
 * called on their own to set a single field without any provider.
 */
package com.valnodex.headline.ui.hybrid;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.CommentContract;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for HLLayerActivity, which is not a BaseActivity: it sets the seven fields the
 * activity declares, in their order.
 */
public final class HLLayerActivityMembersInjector implements MembersInjector<HLLayerActivity> {
  /**
   * One provider per activity field. Providers are only read inside injectMembers, never at
   * construction.
   */
  private final Provider<CacheStore> mHLCacheProvider;

  private final Provider<NavigationHandler> mHLRouterProvider;

  private final Provider<ActivityStack> mActivityStackProvider;

  private final Provider<ArticleReadContract> mActivityCtrlerProvider;

  private final Provider<ApiClient> mNetModelProvider;

  private final Provider<CommentContract> mSocialCtrlerProvider;

  private final Provider<ActionManager> mActionManagerProvider;

  public HLLayerActivityMembersInjector(
      Provider<CacheStore> mHLCacheProvider,
      Provider<NavigationHandler> mHLRouterProvider,
      Provider<ActivityStack> mActivityStackProvider,
      Provider<ArticleReadContract> mActivityCtrlerProvider,
      Provider<ApiClient> mNetModelProvider,
      Provider<CommentContract> mSocialCtrlerProvider,
      Provider<ActionManager> mActionManagerProvider) {
    // Providers are stored as given with no null check. A null provider only fails, with a
    // NullPointerException, when injectMembers calls get on it.
    this.mHLCacheProvider = mHLCacheProvider;
    this.mHLRouterProvider = mHLRouterProvider;
    this.mActivityStackProvider = mActivityStackProvider;
    this.mActivityCtrlerProvider = mActivityCtrlerProvider;
    this.mNetModelProvider = mNetModelProvider;
    this.mSocialCtrlerProvider = mSocialCtrlerProvider;
    this.mActionManagerProvider = mActionManagerProvider;
  }

  /**
   * Static factory that is equivalent to the constructor. Arguments are positional, so each
   * provider must be passed in the same order as the constructor's parameters.
   */
  public static MembersInjector<HLLayerActivity> create(
      Provider<CacheStore> mHLCacheProvider,
      Provider<NavigationHandler> mHLRouterProvider,
      Provider<ActivityStack> mActivityStackProvider,
      Provider<ArticleReadContract> mActivityCtrlerProvider,
      Provider<ApiClient> mNetModelProvider,
      Provider<CommentContract> mSocialCtrlerProvider,
      Provider<ActionManager> mActionManagerProvider) {
    return new HLLayerActivityMembersInjector(
        mHLCacheProvider,
        mHLRouterProvider,
        mActivityStackProvider,
        mActivityCtrlerProvider,
        mNetModelProvider,
        mSocialCtrlerProvider,
        mActionManagerProvider);
  }

  @Override
  public void injectMembers(HLLayerActivity instance) {
    // Fields are set in a fixed order, and each get runs just before its own field is written. If
    // one provider throws, the fields before it are already set and the ones after it stay
    // untouched.
    injectCache(instance, mHLCacheProvider.get());
    injectRouter(instance, mHLRouterProvider.get());
    injectActivityStack(instance, mActivityStackProvider.get());
    injectActivityCtrler(instance, mActivityCtrlerProvider.get());
    // The ApiClient provider is held as mNetModelProvider and lands in the activity's mNetModel
    // field through injectApiClient.
    injectApiClient(instance, mNetModelProvider.get());
    injectSocialCtrler(instance, mSocialCtrlerProvider.get());
    injectActionManager(instance, mActionManagerProvider.get());
  }

  /**
   * Each setter writes straight into the activity field, so those fields must be visible to this
   * package rather than private.
   */
  public static void injectCache(HLLayerActivity instance, CacheStore mHLCache) {
    instance.mHLCache = mHLCache;
  }

  public static void injectRouter(HLLayerActivity instance, NavigationHandler mHLRouter) {
    instance.mHLRouter = mHLRouter;
  }

  public static void injectActivityStack(HLLayerActivity instance, ActivityStack mActivityStack) {
    instance.mActivityStack = mActivityStack;
  }

  public static void injectActivityCtrler(HLLayerActivity instance, ArticleReadContract mActivityCtrler) {
    instance.mActivityCtrler = mActivityCtrler;
  }

  public static void injectApiClient(HLLayerActivity instance, ApiClient mNetModel) {
    instance.mNetModel = mNetModel;
  }

  public static void injectSocialCtrler(HLLayerActivity instance, CommentContract mSocialCtrler) {
    instance.mSocialCtrler = mSocialCtrler;
  }

  public static void injectActionManager(HLLayerActivity instance, ActionManager mActionManager) {
    instance.mActionManager = mActionManager;
  }
}
