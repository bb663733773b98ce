/*
 * Sets four dependencies of an ArticleDetailFragmentX. Two are the fragment's own favoriteManager
 * and detailPresenter fields. The other two are the inherited config and cache fields, which it
 * writes through BaseFragmentMembersInjector's static setters. The constructor and create only
 * store the providers, and each injectMembers call draws one value from each.
 */
package com.valnodex.headline.ui.hybrid;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ChannelPresenter;
import com.valnodex.headline.ui.contract.FavoriteManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for ArticleDetailFragmentX. The HybridFragmentX and BaseFragment fields are set by
 * their own injectors first; this one sets the two own fields, and injectConfig/injectCache set the
 * BaseFragment ones again.
 */
public final class ArticleDetailFragmentXMembersInjector implements MembersInjector<ArticleDetailFragmentX> {
  private final Provider<FavoriteManager> favoriteManagerProvider;

  private final Provider<ChannelPresenter> detailPresenterProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  /**
   * The parameter order matches create: the two own-field providers first, then config and cache.
   */
  public ArticleDetailFragmentXMembersInjector(
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<ChannelPresenter> detailPresenterProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider) {
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.detailPresenterProvider = detailPresenterProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<ArticleDetailFragmentX> create(
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<ChannelPresenter> detailPresenterProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider) {
    return new ArticleDetailFragmentXMembersInjector(
        favoriteManagerProvider,
        detailPresenterProvider,
        configProvider,
        cacheProvider);
  }

  @Override
  public void injectMembers(ArticleDetailFragmentX instance) {
    // Only these four fields are written by this method. Other inherited fields, such as the
    // mActivityCtrler used for the read report, are not set here.
    injectOperateCtrler(instance, favoriteManagerProvider.get());
    injectArticleDetailCtrler(instance, detailPresenterProvider.get());
    injectConfig(instance, configProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Writes favoriteManager, which onViewCreated and the favourite button's click listener use.
   * injectArticleDetailCtrler likewise writes detailPresenter.
   */
  public static void injectOperateCtrler(ArticleDetailFragmentX instance, FavoriteManager favoriteManager) {
    instance.favoriteManager = favoriteManager;
  }

  public static void injectArticleDetailCtrler(ArticleDetailFragmentX instance, ChannelPresenter detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }

  /**
   * Delegates because the field belongs to the base fragment; this typed wrapper lets callers set
   * it with an ArticleDetailFragmentX alone.
   */
  public static void injectConfig(ArticleDetailFragmentX instance, AppPreferences config) {
    BaseFragmentMembersInjector.injectConfig(instance, config);
  }

  public static void injectCache(ArticleDetailFragmentX instance, CacheStore cache) {
    BaseFragmentMembersInjector.injectCache(instance, cache);
  }
}
