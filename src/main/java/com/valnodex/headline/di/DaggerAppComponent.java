/*
 * Wires dependencies into screens using Dagger's Android injection pattern: each screen type gets
 * a builder that takes the instance and a subcomponent that sets its fields. Fragment
 * subcomponents fill in the fields inherited from BaseFragment from the enclosing component's
 * providers. Activity subcomponents set the activity stack, the action manager and a fragment
 * injector. That fragment injector routes any later fragment injection through a map from fragment
 * class to builder provider. So the path runs from activity injection, to the activity's
 * dispatcher, to a fragment builder, to a fragment subcomponent. All subcomponents read the same
 * provider fields held by the outer component.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.jtt.hongbaolist.HongBaoListFragment;
import com.ralreza.jtt.hongbaolist.ResultDialog;
import com.ralreza.jtt.readdetail.ReadDetailFragment;
import com.ralreza.jtt.readtask.ReadTaskFragment;
import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.di.ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent;
import com.valnodex.headline.di.ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent;
import com.valnodex.headline.di.ArticleFragment2Module.ArticleFragment2Subcomponent;
import com.valnodex.headline.di.ArticleFragmentModule.ArticleFragmentSubcomponent;
import com.valnodex.headline.di.ArticleSearchActivityModule.ArticleSearchActivitySubcomponent;
import com.valnodex.headline.di.BaseActivityModule.BaseActivitySubcomponent;
import com.valnodex.headline.di.BaseFragmentModule.BaseFragmentSubcomponent;
import com.valnodex.headline.di.BindPhoneFragmentModule.BindPhoneFragmentSubcomponent;
import com.valnodex.headline.di.CropFragmentModule.CropFragmentSubcomponent;
import com.valnodex.headline.di.FavoriteActivityModule.FavoriteActivitySubcomponent;
import com.valnodex.headline.di.FavoriteFragmentModule.FavoriteFragmentSubcomponent;
import com.valnodex.headline.di.HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent;
import com.valnodex.headline.di.HistoryBrowserActivityModule.HistoryBrowserActivitySubcomponent;
import com.valnodex.headline.di.HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent;
import com.valnodex.headline.di.HongBaoListFragmentModule.HongBaoListFragmentSubcomponent;
import com.valnodex.headline.di.HybridFragmentModule.HybridFragmentSubcomponent;
import com.valnodex.headline.di.MainFragmentModule.MainFragmentSubcomponent;
import com.valnodex.headline.di.MineFragmentModule.MineFragmentSubcomponent;
import com.valnodex.headline.di.MobileLoginFragmentModule.MobileLoginFragmentSubcomponent;
import com.valnodex.headline.di.ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent;
import com.valnodex.headline.di.MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent;
import com.valnodex.headline.di.MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent;
import com.valnodex.headline.di.OAuthFragmentModule.OAuthFragmentSubcomponent;
import com.valnodex.headline.di.PopupDialogModule.PopupDialogSubcomponent;
import com.valnodex.headline.di.ReadDetailFragmentModule.ReadDetailFragmentSubcomponent;
import com.valnodex.headline.di.ReadTaskFragmentModule.ReadTaskFragmentSubcomponent;
import com.valnodex.headline.di.RegisterFragmentModule.RegisterFragmentSubcomponent;
import com.valnodex.headline.di.ResetPwdFragmentModule.ResetPwdFragmentSubcomponent;
import com.valnodex.headline.di.ResultDialogModule.ResultDialogSubcomponent;
import com.valnodex.headline.di.SearchFragmentModule.SearchFragmentSubcomponent;
import com.valnodex.headline.di.SettingFragmentModule.SettingFragmentSubcomponent;
import com.valnodex.headline.di.SplashActivityModule.SplashActivitySubcomponent;
import com.valnodex.headline.di.SplashFragmentModule.SplashFragmentSubcomponent;
import com.valnodex.headline.di.UserInfoFragmentModule.UserInfoFragmentSubcomponent;
import com.valnodex.headline.di.WalletActivityModule.WalletActivitySubcomponent;
import com.valnodex.headline.di.WalletFragmentModule.WalletFragmentSubcomponent;
import com.valnodex.headline.ui.activity.ArticleSearchActivity;
import com.valnodex.headline.ui.activity.FavoriteActivity;
import com.valnodex.headline.ui.activity.HistoryBrowserActivity;
import com.valnodex.headline.ui.activity.WalletActivity;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog;
import com.valnodex.headline.ui.dialog.MorningAwardRecordDialog;
import com.valnodex.headline.ui.dialog.PopupDialog;
import com.valnodex.headline.ui.fragment.ArticleFragment;
import com.valnodex.headline.ui.fragment.ArticleFragment2;
import com.valnodex.headline.ui.fragment.BindPhoneFragment;
import com.valnodex.headline.ui.fragment.CropFragment;
import com.valnodex.headline.ui.fragment.FavoriteFragment;
import com.valnodex.headline.ui.fragment.HistoryBrowseFragment;
import com.valnodex.headline.ui.fragment.MainFragment;
import com.valnodex.headline.ui.fragment.MineFragment;
import com.valnodex.headline.ui.fragment.MobileLoginFragment;
import com.valnodex.headline.ui.fragment.ModifyPwdFragment;
import com.valnodex.headline.ui.fragment.MyFavoriteFragment;
import com.valnodex.headline.ui.fragment.OAuthFragment;
import com.valnodex.headline.ui.fragment.RegisterFragment;
import com.valnodex.headline.ui.fragment.ResetPwdFragment;
import com.valnodex.headline.ui.fragment.SearchFragment;
import com.valnodex.headline.ui.fragment.SettingFragment;
import com.valnodex.headline.ui.fragment.SplashFragment;
import com.valnodex.headline.ui.fragment.UserInfoFragment;
import com.valnodex.headline.ui.fragment.WalletFragment;
import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentX;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector that owns the shared providers. Its inner builder and subcomponent classes are
 * non-static, so each of them reads these fields directly. Any provider field must be assigned
 * before a subcomponent that uses it runs, because each subcomponent calls get() on the field when
 * it injects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers of per-fragment subcomponent builders, one field per fragment or dialog type. They
   * are read only when an activity's fragmentInjectorMap is built, where each is stored under its
   * screen class as a key.
   */
  private Provider<BaseFragmentSubcomponent.Builder> baseFragmentBuilder;

  private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilder;

  private Provider<MainFragmentSubcomponent.Builder> mainFragmentBuilder;

  private Provider<MobileLoginFragmentSubcomponent.Builder> mobileLoginFragmentBuilder;

  private Provider<RegisterFragmentSubcomponent.Builder> registerFragmentBuilder;

  private Provider<ArticleFragment2Subcomponent.Builder> articleFragment2Builder;

  private Provider<OAuthFragmentSubcomponent.Builder> oAuthFragmentBuilder;

  private Provider<ArticleFragmentSubcomponent.Builder> articleFragmentBuilder;

  private Provider<ArticleChannelsDialogSubcomponent.Builder> articleChannelsDialogBuilder;

  private Provider<SearchFragmentSubcomponent.Builder> searchFragmentBuilder;

  private Provider<ArticleDetailFragmentXSubcomponent.Builder> articleDetailFragmentBuilder;

  private Provider<MineFragmentSubcomponent.Builder> mineFragmentBuilder;

  private Provider<HybridFragmentSubcomponent.Builder> hybridFragmentBuilder;

  private Provider<SettingFragmentSubcomponent.Builder> settingFragmentBuilder;

  private Provider<UserInfoFragmentSubcomponent.Builder> userInfoFragmentBuilder;

  private Provider<ModifyPwdFragmentSubcomponent.Builder> modifyPwdFragmentBuilder;

  private Provider<WalletFragmentSubcomponent.Builder> walletFragmentBuilder;

  private Provider<ResetPwdFragmentSubcomponent.Builder> resetPwdFragmentBuilder;

  private Provider<BindPhoneFragmentSubcomponent.Builder> bindPhoneFragmentBuilder;

  private Provider<FavoriteFragmentSubcomponent.Builder> favoriteFragmentBuilder;

  private Provider<SplashActivitySubcomponent.Builder> splashActivityBuilder;

  private Provider<MyFavoriteFragmentSubcomponent.Builder> myFavoriteFragmentBuilder;

  private Provider<HistoryBrowseFragmentSubcomponent.Builder> historyBrowseFragmentBuilder;

  private Provider<CropFragmentSubcomponent.Builder> cropFragmentBuilder;

  private Provider<PopupDialogSubcomponent.Builder> popupDialogBuilder;

  private Provider<ReadTaskFragmentSubcomponent.Builder> readTaskFragmentBuilder;

  private Provider<ReadDetailFragmentSubcomponent.Builder> readDetailFragmentBuilder;

  private Provider<HongBaoGroupFragmentSubcomponent.Builder> hongBaoGroupFragmentBuilder;

  private Provider<HongBaoListFragmentSubcomponent.Builder> hongBaoListFragmentBuilder;

  private Provider<ResultDialogSubcomponent.Builder> resultDialogBuilder;

  private Provider<MorningAwardRecordDialogSubcomponent.Builder> morningAwardRecordDialogBuilder;

  /**
   * Passed to BaseActivityMembersInjector.injectFields for every activity handled below; get() is
   * called once per injected activity.
   */
  private Provider<ActionManager> actionManager;

  /**
   * Supplies the router that each fragment subcomponent hands to
   * BaseFragmentMembersInjector.injectRouter.
   */
  private Provider<NavigationHandler> navigationHandler;

  private Provider<BaseActivitySubcomponent.Builder> activityBuilderProvider;

  /**
   * Source of the activity stack set on each activity before its fragment injector is built.
   */
  private Provider<ActivityStack> activityStack;

  private Provider<HttpClient> cacheManager;

  /**
   * Holds the fragment between seedInstance and build. seedInstance must be called first: calling
   * build on a fresh builder throws rather than returning a subcomponent with nothing seeded.
   */
  private final class HistoryBrowseFragmentSubcomponentBuilder
      extends HistoryBrowseFragmentSubcomponent.Builder {
    /**
     * Null until seedInstance succeeds; build checks this field to enforce the call order.
     */
    private HistoryBrowseFragment fragment;

    @Override
    public HistoryBrowseFragmentSubcomponent build() {
      // A null check here covers only the case where seedInstance was never called, because
      // seedInstance itself rejects null.
      if (fragment == null) {
        throw new IllegalStateException(HistoryBrowseFragment.class.getCanonicalName() +
            " must be set");
      }
      // The subcomponent takes the builder as an argument, but the values it injects come from the
      // outer component's providers, not from the builder.
      return new HistoryBrowseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryBrowseFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException for a null fragment, so a null is
      // never stored and a later build fails only if seeding was skipped.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the fields HistoryBrowseFragment inherits from BaseFragment.
   */
  private final class HistoryBrowseFragmentSubcomponentImpl
      implements HistoryBrowseFragmentSubcomponent {
    /**
     * Nothing is copied from the builder; this instance keeps no state of its own.
     */
    private HistoryBrowseFragmentSubcomponentImpl(HistoryBrowseFragmentSubcomponentBuilder builder) {
    }

    /**
     * Entry point called by the dispatcher once the builder has been seeded and built; the
     * returned instance from the helper is not needed here.
     */
    @Override
    public void inject(HistoryBrowseFragment arg0) {
      injectHistoryBrowseFragment(arg0);
    }

    private HistoryBrowseFragment injectHistoryBrowseFragment(HistoryBrowseFragment instance) {
      // All five BaseFragment fields are set in one pass, each taken fresh from its source at
      // injection time. A field added to BaseFragment would also need a line here and in every
      // other fragment subcomponent.
      BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
      // Router, config, cache and image-loader values each come from a get() call on an outer
      // provider, so their lifetime depends on how those providers are scoped.
      BaseFragmentMembersInjector.injectRouter(instance, navigationHandler.get());
      BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
      BaseFragmentMembersInjector.injectCache(instance, cacheStore.get());
      BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
      return instance;
    }
  }

  /**
   * Same contract as the history fragment builder: seed with a non-null FavoriteFragment first,
   * then build.
   */
  private final class FavoriteFragmentSubcomponentBuilder
      extends FavoriteFragmentSubcomponent.Builder {
    private FavoriteFragment fragment;

    @Override
    public FavoriteFragmentSubcomponent build() {
      if (fragment == null) {
        // For example, this produces "com.valnodex.headline.ui.fragment.FavoriteFragment must be
        // set".
        throw new IllegalStateException(FavoriteFragment.class.getCanonicalName() +
            " must be set");
      }
      return new FavoriteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoriteFragment fragment) {
      // Throws NullPointerException on null, leaving the previous value, or null, in place.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects FavoriteFragment through the same BaseFragment members as the other fragment
   * subcomponents; it has no extra bindings of its own.
   */
  private final class FavoriteFragmentSubcomponentImpl
      implements FavoriteFragmentSubcomponent {
    private FavoriteFragmentSubcomponentImpl(FavoriteFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FavoriteFragment arg0) {
      injectFavoriteFragment(arg0);
    }

    /**
     * Returns the same instance it received, with its inherited fields now set.
     */
    private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
      BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
      BaseFragmentMembersInjector.injectRouter(instance, navigationHandler.get());
      BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
      BaseFragmentMembersInjector.injectCache(instance, cacheStore.get());
      BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
      return instance;
    }
  }

  /**
   * Activity counterpart of the fragment builders; the only difference is that the seeded type is
   * HistoryBrowserActivity.
   */
  private final class HistoryBrowserActivitySubcomponentBuilder
      extends HistoryBrowserActivitySubcomponent.Builder {
    private HistoryBrowserActivity activity;

    @Override
    public HistoryBrowserActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(HistoryBrowserActivity.class.getCanonicalName() +
            " must be set");
      }
      return new HistoryBrowserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryBrowserActivity activity) {
      // A null activity is rejected here, so the later build check only detects a missing
      // seedInstance call.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Sets up a HistoryBrowserActivity and gives it a fragment dispatcher, so fragments hosted by
   * this activity can be injected later.
   */
  private final class HistoryBrowserActivitySubcomponentImpl
      implements HistoryBrowserActivitySubcomponent {
    private HistoryBrowserActivitySubcomponentImpl(HistoryBrowserActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(HistoryBrowserActivity arg0) {
      injectHistoryBrowserActivity(arg0);
    }

    private HistoryBrowserActivity injectHistoryBrowserActivity(
        HistoryBrowserActivity instance) {
      // The activity stack is set before the fragment injector is built; neither depends on the
      // other, so the order only follows the injector's method sequence.
      BaseActivityMembersInjector.injectActivityStack(instance, activityStack.get());
      // A new DispatchingAndroidInjector is built for each activity injection. Two activities
      // therefore get separate dispatcher objects, but they share the same builder providers.
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      BaseActivityMembersInjector.injectFields(instance, actionManager.get());
      return instance;
    }

    // Each fragment class mapped to the provider of its injector builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The expected size of 30 matches the 30 entries that follow; adding a screen means adding a
      // put and raising this number. Each raw Provider cast is needed because a Provider of a
      // specific subcomponent builder does not match the Provider-of-factory value type under Java
      // generics, although every builder here is an injector factory.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(BaseFragment.class, (Provider) baseFragmentBuilder)
          .put(SplashFragment.class, (Provider) splashFragmentBuilder)
          .put(MainFragment.class, (Provider) mainFragmentBuilder)
          .put(MobileLoginFragment.class, (Provider) mobileLoginFragmentBuilder)
          .put(RegisterFragment.class, (Provider) registerFragmentBuilder)
          .put(ArticleFragment2.class, (Provider) articleFragment2Builder)
          .put(OAuthFragment.class, (Provider) oAuthFragmentBuilder)
          .put(ArticleFragment.class, (Provider) articleFragmentBuilder)
          .put(ArticleChannelsDialog.class, (Provider) articleChannelsDialogBuilder)
          .put(SearchFragment.class, (Provider) searchFragmentBuilder)
          .put(ArticleDetailFragmentX.class, (Provider) articleDetailFragmentBuilder)
          .put(MineFragment.class, (Provider) mineFragmentBuilder)
          .put(HybridFragmentX.class, (Provider) hybridFragmentBuilder)
          .put(SettingFragment.class, (Provider) settingFragmentBuilder)
          .put(UserInfoFragment.class, (Provider) userInfoFragmentBuilder)
          .put(ModifyPwdFragment.class, (Provider) modifyPwdFragmentBuilder)
          .put(WalletFragment.class, (Provider) walletFragmentBuilder)
          .put(ResetPwdFragment.class, (Provider) resetPwdFragmentBuilder)
          .put(BindPhoneFragment.class, (Provider) bindPhoneFragmentBuilder)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentBuilder)
          .put(MyFavoriteFragment.class, (Provider) myFavoriteFragmentBuilder)
          .put(HistoryBrowseFragment.class, (Provider) historyBrowseFragmentBuilder)
          .put(CropFragment.class, (Provider) cropFragmentBuilder)
          .put(PopupDialog.class, (Provider) popupDialogBuilder)
          .put(ReadTaskFragment.class, (Provider) readTaskFragmentBuilder)
          .put(ReadDetailFragment.class, (Provider) readDetailFragmentBuilder)
          .put(HongBaoGroupFragment.class, (Provider) hongBaoGroupFragmentBuilder)
          .put(HongBaoListFragment.class, (Provider) hongBaoListFragmentBuilder)
          .put(ResultDialog.class, (Provider) resultDialogBuilder)
          .put(MorningAwardRecordDialog.class, (Provider) morningAwardRecordDialogBuilder)
          .build();
    }

    /**
     * The dispatcher looks up a fragment by its runtime class. For example, injecting a
     * HistoryBrowseFragment gets historyBrowseFragmentBuilder, takes a builder from it, seeds and
     * builds it, then calls inject, which sets the five BaseFragment fields. A fragment whose
     * exact class is not a key is not matched through a superclass entry such as BaseFragment.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }
  }

  /**
   * Builder for the article search activity subcomponent; seedInstance has to be called with a
   * non-null activity before build.
   */
  private final class ArticleSearchActivitySubcomponentBuilder
      extends ArticleSearchActivitySubcomponent.Builder {
    private ArticleSearchActivity activity;

    @Override
    public ArticleSearchActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ArticleSearchActivity.class.getCanonicalName() +
            " must be set");
      }
      return new ArticleSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleSearchActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same injection steps as the other activity subcomponents: activity stack, a freshly built
   * fragment dispatcher, then the action manager.
   */
  private final class ArticleSearchActivitySubcomponentImpl
      implements ArticleSearchActivitySubcomponent {
    private ArticleSearchActivitySubcomponentImpl(ArticleSearchActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ArticleSearchActivity arg0) {
      injectArticleSearchActivity(arg0);
    }

    /**
     * If activityStack or actionManager were still unassigned when this runs, the get() call would
     * fail before the activity is fully set up.
     */
    private ArticleSearchActivity injectArticleSearchActivity(
        ArticleSearchActivity instance) {
      BaseActivityMembersInjector.injectActivityStack(instance, activityStack.get());
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      BaseActivityMembersInjector.injectFields(instance, actionManager.get());
      return instance;
    }

    // Each fragment class mapped to the provider of its injector builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Identical 30-entry table. Keys must stay unique types, and any new fragment has to be
      // added to every activity's table, or fragments hosted by this activity will not be found.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(BaseFragment.class, (Provider) baseFragmentBuilder)
          .put(SplashFragment.class, (Provider) splashFragmentBuilder)
          .put(MainFragment.class, (Provider) mainFragmentBuilder)
          .put(MobileLoginFragment.class, (Provider) mobileLoginFragmentBuilder)
          .put(RegisterFragment.class, (Provider) registerFragmentBuilder)
          .put(ArticleFragment2.class, (Provider) articleFragment2Builder)
          .put(OAuthFragment.class, (Provider) oAuthFragmentBuilder)
          .put(ArticleFragment.class, (Provider) articleFragmentBuilder)
          .put(ArticleChannelsDialog.class, (Provider) articleChannelsDialogBuilder)
          .put(SearchFragment.class, (Provider) searchFragmentBuilder)
          .put(ArticleDetailFragmentX.class, (Provider) articleDetailFragmentBuilder)
          .put(MineFragment.class, (Provider) mineFragmentBuilder)
          .put(HybridFragmentX.class, (Provider) hybridFragmentBuilder)
          .put(SettingFragment.class, (Provider) settingFragmentBuilder)
          .put(UserInfoFragment.class, (Provider) userInfoFragmentBuilder)
          .put(ModifyPwdFragment.class, (Provider) modifyPwdFragmentBuilder)
          .put(WalletFragment.class, (Provider) walletFragmentBuilder)
          .put(ResetPwdFragment.class, (Provider) resetPwdFragmentBuilder)
          .put(BindPhoneFragment.class, (Provider) bindPhoneFragmentBuilder)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentBuilder)
          .put(MyFavoriteFragment.class, (Provider) myFavoriteFragmentBuilder)
          .put(HistoryBrowseFragment.class, (Provider) historyBrowseFragmentBuilder)
          .put(CropFragment.class, (Provider) cropFragmentBuilder)
          .put(PopupDialog.class, (Provider) popupDialogBuilder)
          .put(ReadTaskFragment.class, (Provider) readTaskFragmentBuilder)
          .put(ReadDetailFragment.class, (Provider) readDetailFragmentBuilder)
          .put(HongBaoGroupFragment.class, (Provider) hongBaoGroupFragmentBuilder)
          .put(HongBaoListFragment.class, (Provider) hongBaoListFragmentBuilder)
          .put(ResultDialog.class, (Provider) resultDialogBuilder)
          .put(MorningAwardRecordDialog.class, (Provider) morningAwardRecordDialogBuilder)
          .build();
    }

    /**
     * Rebuilds the map on each call, so no dispatcher is cached between injections of this
     * activity.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }
  }

  /**
   * Builder for WalletActivity; build throws IllegalStateException naming the class when no
   * activity was seeded.
   */
  private final class WalletActivitySubcomponentBuilder
      extends WalletActivitySubcomponent.Builder {
    private WalletActivity activity;

    @Override
    public WalletActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(WalletActivity.class.getCanonicalName() + " must be set");
      }
      return new WalletActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WalletActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Gives WalletActivity the shared activity-level members and a dispatcher covering all 30
   * registered fragment and dialog classes.
   */
  private final class WalletActivitySubcomponentImpl implements WalletActivitySubcomponent {
    private WalletActivitySubcomponentImpl(WalletActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(WalletActivity arg0) {
      injectWalletActivity(arg0);
    }

    /**
     * The fragment dispatcher set here is what lets wallet-related fragments shown inside this
     * activity get their BaseFragment fields later.
     */
    private WalletActivity injectWalletActivity(WalletActivity instance) {
      BaseActivityMembersInjector.injectActivityStack(instance, activityStack.get());
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      BaseActivityMembersInjector.injectFields(instance, actionManager.get());
      return instance;
    }

    // Each fragment class mapped to the provider of its injector builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same class-to-builder entries as the other activities, so which activity hosts a fragment
      // makes no difference to how that fragment is injected.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(BaseFragment.class, (Provider) baseFragmentBuilder)
          .put(SplashFragment.class, (Provider) splashFragmentBuilder)
          .put(MainFragment.class, (Provider) mainFragmentBuilder)
          .put(MobileLoginFragment.class, (Provider) mobileLoginFragmentBuilder)
          .put(RegisterFragment.class, (Provider) registerFragmentBuilder)
          .put(ArticleFragment2.class, (Provider) articleFragment2Builder)
          .put(OAuthFragment.class, (Provider) oAuthFragmentBuilder)
          .put(ArticleFragment.class, (Provider) articleFragmentBuilder)
          .put(ArticleChannelsDialog.class, (Provider) articleChannelsDialogBuilder)
          .put(SearchFragment.class, (Provider) searchFragmentBuilder)
          .put(ArticleDetailFragmentX.class, (Provider) articleDetailFragmentBuilder)
          .put(MineFragment.class, (Provider) mineFragmentBuilder)
          .put(HybridFragmentX.class, (Provider) hybridFragmentBuilder)
          .put(SettingFragment.class, (Provider) settingFragmentBuilder)
          .put(UserInfoFragment.class, (Provider) userInfoFragmentBuilder)
          .put(ModifyPwdFragment.class, (Provider) modifyPwdFragmentBuilder)
          .put(WalletFragment.class, (Provider) walletFragmentBuilder)
          .put(ResetPwdFragment.class, (Provider) resetPwdFragmentBuilder)
          .put(BindPhoneFragment.class, (Provider) bindPhoneFragmentBuilder)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentBuilder)
          .put(MyFavoriteFragment.class, (Provider) myFavoriteFragmentBuilder)
          .put(HistoryBrowseFragment.class, (Provider) historyBrowseFragmentBuilder)
          .put(CropFragment.class, (Provider) cropFragmentBuilder)
          .put(PopupDialog.class, (Provider) popupDialogBuilder)
          .put(ReadTaskFragment.class, (Provider) readTaskFragmentBuilder)
          .put(ReadDetailFragment.class, (Provider) readDetailFragmentBuilder)
          .put(HongBaoGroupFragment.class, (Provider) hongBaoGroupFragmentBuilder)
          .put(HongBaoListFragment.class, (Provider) hongBaoListFragmentBuilder)
          .put(ResultDialog.class, (Provider) resultDialogBuilder)
          .put(MorningAwardRecordDialog.class, (Provider) morningAwardRecordDialogBuilder)
          .build();
    }

    /**
     * The dispatcher wraps the map built just above; it is created during activity injection,
     * before any fragment of this activity is looked up.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }
  }

  /**
   * Builder for FavoriteActivity; it needs one successful seedInstance call before build, and a
   * later seed replaces the stored activity.
   */
  private final class FavoriteActivitySubcomponentBuilder
      extends FavoriteActivitySubcomponent.Builder {
    private FavoriteActivity activity;

    @Override
    public FavoriteActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FavoriteActivity.class.getCanonicalName() + " must be set");
      }
      return new FavoriteActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoriteActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Activity subcomponent for FavoriteActivity, built on the same pattern as the search, wallet
   * and history activities.
   */
  private final class FavoriteActivitySubcomponentImpl implements FavoriteActivitySubcomponent {
    private FavoriteActivitySubcomponentImpl(FavoriteActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(FavoriteActivity arg0) {
      injectFavoriteActivity(arg0);
    }

    /**
     * The instance returned is the one passed in, after its three BaseActivity members have been
     * set.
     */
    private FavoriteActivity injectFavoriteActivity(FavoriteActivity instance) {
      BaseActivityMembersInjector.injectActivityStack(instance, activityStack.get());
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      BaseActivityMembersInjector.injectFields(instance, actionManager.get());
      return instance;
    }

    // Each fragment class mapped to the provider of its injector builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Keys include dialog classes such as PopupDialog and ResultDialog, which must therefore be
      // Fragment subclasses to fit this map's key type.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(BaseFragment.class, (Provider) baseFragmentBuilder)
          .put(SplashFragment.class, (Provider) splashFragmentBuilder)
          .put(MainFragment.class, (Provider) mainFragmentBuilder)
          .put(MobileLoginFragment.class, (Provider) mobileLoginFragmentBuilder)
          .put(RegisterFragment.class, (Provider) registerFragmentBuilder)
          .put(ArticleFragment2.class, (Provider) articleFragment2Builder)
          .put(OAuthFragment.class, (Provider) oAuthFragmentBuilder)
          .put(ArticleFragment.class, (Provider) articleFragmentBuilder)
          .put(ArticleChannelsDialog.class, (Provider) articleChannelsDialogBuilder)
          .put(SearchFragment.class, (Provider) searchFragmentBuilder)
          .put(ArticleDetailFragmentX.class, (Provider) articleDetailFragmentBuilder)
          .put(MineFragment.class, (Provider) mineFragmentBuilder)
          .put(HybridFragmentX.class, (Provider) hybridFragmentBuilder)
          .put(SettingFragment.class, (Provider) settingFragmentBuilder)
          .put(UserInfoFragment.class, (Provider) userInfoFragmentBuilder)
          .put(ModifyPwdFragment.class, (Provider) modifyPwdFragmentBuilder)
          .put(WalletFragment.class, (Provider) walletFragmentBuilder)
          .put(ResetPwdFragment.class, (Provider) resetPwdFragmentBuilder)
          .put(BindPhoneFragment.class, (Provider) bindPhoneFragmentBuilder)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentBuilder)
          .put(MyFavoriteFragment.class, (Provider) myFavoriteFragmentBuilder)
          .put(HistoryBrowseFragment.class, (Provider) historyBrowseFragmentBuilder)
          .put(CropFragment.class, (Provider) cropFragmentBuilder)
          .put(PopupDialog.class, (Provider) popupDialogBuilder)
          .put(ReadTaskFragment.class, (Provider) readTaskFragmentBuilder)
          .put(ReadDetailFragment.class, (Provider) readDetailFragmentBuilder)
          .put(HongBaoGroupFragment.class, (Provider) hongBaoGroupFragmentBuilder)
          .put(HongBaoListFragment.class, (Provider) hongBaoListFragmentBuilder)
          .put(ResultDialog.class, (Provider) resultDialogBuilder)
          .put(MorningAwardRecordDialog.class, (Provider) morningAwardRecordDialogBuilder)
          .build();
    }

    /**
     * Returns a new dispatcher over this activity's table. Fragments inside FavoriteActivity are
     * routed to their builders from here, just as in the other activities.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }
  }
}
