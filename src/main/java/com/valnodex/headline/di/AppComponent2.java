/*
 * Wires the app's dependency graph as a Dagger-style component. Builder takes an AppModule, and
 * the constructor runs initialize, which sets up lazy singletons wrapped in DoubleCheck plus one
 * Provider per subcomponent builder. injectHeadlineApp gives the application a dispatching
 * injector for 21 activity classes and one for HLService, and each activity then gets a fragment
 * dispatcher over 30 fragment and dialog builders. Each subcomponent fills its target's fields
 * from the shared singletons and from private methods that call the AppModule again on every
 * request. Those methods read the appModule field, which is only set near the end of initialize.
 */
package com.valnodex.headline.di;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.elvetor.ycb.wxapi.WXPayEntryActivity;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupContract;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragmentMembersInjector;
import com.ralreza.jtt.hongbaolist.HongBaoListActivity;
import com.ralreza.jtt.hongbaolist.HongBaoListContract;
import com.ralreza.jtt.hongbaolist.HongBaoListFragment;
import com.ralreza.jtt.hongbaolist.HongBaoListFragmentMembersInjector;
import com.ralreza.jtt.hongbaolist.ResultDialog;
import com.ralreza.jtt.hongbaolist.ResultDialogMembersInjector;
import com.ralreza.jtt.readdetail.ReadDetailActivity;
import com.ralreza.jtt.readdetail.ReadDetailContract;
import com.ralreza.jtt.readdetail.ReadDetailFragment;
import com.ralreza.jtt.readdetail.ReadDetailFragmentMembersInjector;
import com.ralreza.jtt.readtask.ReadTaskActivity;
import com.ralreza.jtt.readtask.ReadTaskContract;
import com.ralreza.jtt.readtask.ReadTaskFragment;
import com.ralreza.jtt.readtask.ReadTaskFragmentMembersInjector;
import com.ralreza.jtt.test.TestContract;
import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.cache.HttpClient;
import com.ralreza.library.storage.ConfigStore;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.HeadlineApp;
import com.valnodex.headline.base.HeadlineAppMembersInjector;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.request.AwardRequestHandler;
import com.valnodex.headline.network.request.RedpackRequestHandler;
import com.valnodex.headline.push.PushManager;
import com.valnodex.headline.service.HLService;
import com.valnodex.headline.service.HLServiceMembersInjector;
import com.valnodex.headline.ui.activity.ArticleDetailActivity;
import com.valnodex.headline.ui.activity.ArticleSearchActivity;
import com.valnodex.headline.ui.activity.BindPhoneActivity;
import com.valnodex.headline.ui.activity.ChangedPwdActivity;
import com.valnodex.headline.ui.activity.FavoriteActivity;
import com.valnodex.headline.ui.activity.HistoryBrowserActivity;
import com.valnodex.headline.ui.activity.HybridActivity;
import com.valnodex.headline.ui.activity.HybridActivityMembersInjector;
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.activity.MainActivityMembersInjector;
import com.valnodex.headline.ui.activity.MorningAwardActivity;
import com.valnodex.headline.ui.activity.MorningAwardActivityMembersInjector;
import com.valnodex.headline.ui.activity.OAuthActivity;
import com.valnodex.headline.ui.activity.OAuthActivityMembersInjector;
import com.valnodex.headline.ui.activity.ProfileActivity;
import com.valnodex.headline.ui.activity.SettingActivity;
import com.valnodex.headline.ui.activity.SplashActivity;
import com.valnodex.headline.ui.activity.WalletActivity;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleChannelPresenter;
import com.valnodex.headline.ui.contract.ArticleDetailPresenter;
import com.valnodex.headline.ui.contract.ArticleListContract;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.AvatarContract;
import com.valnodex.headline.ui.contract.BindPhonePresenter;
import com.valnodex.headline.ui.contract.CategoryContract;
import com.valnodex.headline.ui.contract.ChangePasswordContract;
import com.valnodex.headline.ui.contract.ChannelPresenter;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.ui.contract.CommentController;
import com.valnodex.headline.ui.contract.FavoriteManager;
import com.valnodex.headline.ui.contract.FavoritePresenter;
import com.valnodex.headline.ui.contract.HistoryPresenter;
import com.valnodex.headline.ui.contract.HomeContract;
import com.valnodex.headline.ui.contract.MainPresenter;
import com.valnodex.headline.ui.contract.OAuthController;
import com.valnodex.headline.ui.contract.ProfileContract;
import com.valnodex.headline.ui.contract.RegisterContract;
import com.valnodex.headline.ui.contract.ResetPasswordContract;
import com.valnodex.headline.ui.contract.SettingContract;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog_MembersInjector;
import com.valnodex.headline.ui.dialog.MorningAwardRecordDialog;
import com.valnodex.headline.ui.dialog.PopupDialog;
import com.valnodex.headline.ui.fragment.ArticleFragment2;
import com.valnodex.headline.ui.fragment.ArticleFragment;
import com.valnodex.headline.ui.fragment.ArticleFragmentFieldsInjector;
import com.valnodex.headline.ui.fragment.ArticleFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.BaseArticleListFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.BindPhoneFragment;
import com.valnodex.headline.ui.fragment.BindPhoneFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.CropFragment;
import com.valnodex.headline.ui.fragment.CropFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.FavoriteFragment;
import com.valnodex.headline.ui.fragment.HistoryBrowseFragment;
import com.valnodex.headline.ui.fragment.HistoryBrowseFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.MainFragment;
import com.valnodex.headline.ui.fragment.MainFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.MineFragment;
import com.valnodex.headline.ui.fragment.MineFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.MobileLoginFragment;
import com.valnodex.headline.ui.fragment.MobileLoginFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.ModifyPwdFragment;
import com.valnodex.headline.ui.fragment.ModifyPwdFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.MyFavoriteFragment;
import com.valnodex.headline.ui.fragment.MyFavoriteFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.OAuthFragment;
import com.valnodex.headline.ui.fragment.OAuthFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.RegisterFragment;
import com.valnodex.headline.ui.fragment.RegisterFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.ResetPwdFragment;
import com.valnodex.headline.ui.fragment.ResetPwdFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.SearchFragment;
import com.valnodex.headline.ui.fragment.SearchFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.SettingFragment;
import com.valnodex.headline.ui.fragment.SettingFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.SplashFragment;
import com.valnodex.headline.ui.fragment.SplashFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.UserInfoFragment;
import com.valnodex.headline.ui.fragment.UserInfoFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.WalletFragment;
import com.valnodex.headline.ui.fragment.WalletFragmentMembersInjector;
import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentX;
import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentXMembersInjector;
import com.valnodex.headline.ui.hybrid.HLLayerActivity;
import com.valnodex.headline.ui.hybrid.HLLayerActivityMembersInjector;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;
import com.valnodex.headline.ui.hybrid.HybridFragmentX_MembersInjector;
import com.valnodex.headline.util.ImageLoader;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * Every nested class here is a non-static inner class, so each subcomponent reads the providers
 * and the appModule of the one AppComponent2 that created it, either through AppComponent2.this or
 * by plain field names. All DoubleCheck singletons therefore live exactly as long as this object.
 * A second component built from another Builder gets its own DoubleCheck caches, even if it is
 * handed the same AppModule, so objects from the two components are never shared by this class.
 */
public final class AppComponent2 implements AppComponent {

    /**
     * Single-use builder for the HistoryBrowseFragment subcomponent. historyBrowseFragmentBuilder
     * creates a new one on each get(), and dagger.android's AndroidInjector.Builder calls
     * seedInstance with the fragment and then build(). build() returns a
     * HistoryBrowseFragmentImpl, whose constructor ignores the builder, so the seeded fragment is
     * used only for the null check; the fields are set later on the fragment passed to inject.
     */
    private final class HistoryBrowseFragmentSubcomponentBuilder
            extends HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder {
        /**
         * Written only by seedInstance and read only by the check in build(); on a fresh builder
         * it is null, which is exactly what makes an unseeded build() fail.
         */
        private HistoryBrowseFragment instance;

        @Override
        public HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent build() {
            // Enforces the seed-then-build order: build() on a builder that never received
            // seedInstance throws IllegalStateException, and the message begins with the canonical
            // class name of HistoryBrowseFragment.
            if (instance == null) {
                throw new IllegalStateException(HistoryBrowseFragment.class.getCanonicalName() + " must be set");
            }
            return new HistoryBrowseFragmentImpl(this);
        }

        @Override
        public void seedInstance(HistoryBrowseFragment fragment) {
            // Preconditions.checkNotNull throws NullPointerException on a null fragment at seeding
            // time, so a null never reaches the field and the builder keeps whatever it held
            // before.
            instance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects only the five BaseFragment fields, in the same order that the component-level
     * injectBaseFragment uses further down; FavoriteFragment receives nothing of its own here. The
     * constructor keeps no reference to its builder, so the seeded fragment is not carried over.
     */
    private final class FavoriteFragmentSubcomponentImpl
            implements FavoriteFragmentModule.FavoriteFragmentSubcomponent {
        private FavoriteFragmentSubcomponentImpl(FavoriteFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(FavoriteFragment fragment) {
            // The fragment returned by the helper is discarded; inject works purely by setting
            // fields on the fragment it was given.
            injectFavoriteFragment(fragment);
        }

        private FavoriteFragment injectFavoriteFragment(FavoriteFragment fragment) {
            // activityCtrler() is not cached: every call asks AppModule.provideHomeRepository
            // again and null-checks the result, so each fragment gets its own module call. Its
            // first argument is apiClientProvider.get(), which, if nothing has requested the
            // ApiClient yet, creates the whole singleton chain behind it at this point.
            BaseFragmentMembersInjector.injectActivityCtrler(fragment, AppComponent2.this.activityCtrler());
            // The next four values come from DoubleCheck providers, so after their first get()
            // every fragment in the app shares one NavigationHandler, one AppPreferences, one
            // CacheStore and one ImageLoader for the lifetime of this component.
            BaseFragmentMembersInjector.injectRouter(fragment, AppComponent2.this.navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(fragment, AppComponent2.this.appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(fragment, AppComponent2.this.cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(fragment, AppComponent2.this.imageLoaderProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for the FavoriteFragment subcomponent. favoriteFragmentBuilder makes a new one per
     * injection; build() returns FavoriteFragmentSubcomponentImpl once a fragment has been seeded
     * and throws IllegalStateException otherwise.
     */
    private final class FavoriteFragmentSubcomponentBuilder
            extends FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder {
        private FavoriteFragment instance;

        @Override
        public FavoriteFragmentModule.FavoriteFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(FavoriteFragment.class.getCanonicalName() + " must be set");
            }
            return new FavoriteFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FavoriteFragment fragment) {
            instance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects two fields into ArticleChannelsDialog and none of the BaseFragment set. The dialog
     * reaches this subcomponent through its own ArticleChannelsDialog key in each fragment
     * injector map, so the dispatch depends on that key being present in the map of the hosting
     * activity.
     */
    private final class ArticleChannelsDialogSubcomponentImpl
            implements ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent {
        private ArticleChannelsDialogSubcomponentImpl(ArticleChannelsDialogSubcomponentBuilder builder) {}

        @Override
        public void inject(ArticleChannelsDialog dialog) {
            injectArticleChannelsDialog(dialog);
        }

        private ArticleChannelsDialog injectArticleChannelsDialog(ArticleChannelsDialog dialog) {
            // The remote source is requested from AppModule on each injection rather than cached
            // by this component. A null from provideRemoteSource() throws NullPointerException
            // with the quoted message before the setter is reached, so the dialog is left with its
            // earlier field values.
            ArticleChannelsDialog_MembersInjector.injectChannelDataManager(dialog,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideRemoteSource(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            // The setter named injectArticleDataManager receives the ApiService singleton from
            // apiServiceProvider.
            ArticleChannelsDialog_MembersInjector.injectArticleDataManager(dialog, AppComponent2.this.apiServiceProvider.get());
            return dialog;
        }
    }

    /**
     * HLService subcomponent. It is reachable only through serviceInjectorMap, whose single entry
     * maps HLService.class to hlServiceBuilderProvider; no activity or fragment map refers to it.
     */
    private final class HLServiceSubcomponentImpl implements HLServiceModule.HLServiceSubcomponent {
        private HLServiceSubcomponentImpl(HLServiceSubcomponentBuilder builder) {}

        @Override
        public void inject(HLService service) {
            injectHLService(service);
        }

        private HLService injectHLService(HLService service) {
            // Four fields in this order: ApiService, remote source, CacheStore, ApiClient. The
            // ApiClient comes last; if HeadlineApp has already been injected, injectHeadlineApp
            // will have created it and get() simply returns the cached instance.
            HLServiceMembersInjector.injectApiService(service, AppComponent2.this.apiServiceProvider.get());
            HLServiceMembersInjector.injectRemoteSource(service,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideRemoteSource(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            HLServiceMembersInjector.injectCacheStore(service, AppComponent2.this.cacheStoreProvider.get());
            HLServiceMembersInjector.injectApiClient(service, AppComponent2.this.apiClientProvider.get());
            return service;
        }
    }

    /**
     * Builder for the HLService subcomponent. hlServiceBuilderProvider hands out a new one per
     * injection, and build() returns HLServiceSubcomponentImpl only after a non-null service has
     * been seeded.
     */
    private final class HLServiceSubcomponentBuilder extends HLServiceModule.HLServiceSubcomponent.Builder {
        private HLService instance;

        @Override
        public HLServiceModule.HLServiceSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(HLService.class.getCanonicalName() + " must be set");
            }
            return new HLServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HLService service) {
            instance = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Builder for HLLayerActivity. Its build() returns HLLayerActivityInjector, which sets seven
     * fields of its own and, unlike the other activity subcomponents, does not call
     * injectBaseActivity.
     */
    private final class HLLayerActivitySubcomponentBuilder
            extends HLLayerActivityModule.HLLayerActivitySubcomponent.Builder {
        private HLLayerActivity instance;

        @Override
        public HLLayerActivityModule.HLLayerActivitySubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(HLLayerActivity.class.getCanonicalName() + " must be set");
            }
            return new HLLayerActivityInjector(this);
        }

        @Override
        public void seedInstance(HLLayerActivity activity) {
            instance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for HistoryBrowserActivity; build() returns HistoryBrowserActivitySubcomponentImpl,
     * which sets only the three BaseActivity fields through injectBaseActivity.
     */
    private final class HistoryBrowserActivitySubcomponentBuilder
            extends HistoryBrowserActivityModule.HistoryBrowserActivitySubcomponent.Builder {
        private HistoryBrowserActivity instance;

        @Override
        public HistoryBrowserActivityModule.HistoryBrowserActivitySubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(HistoryBrowserActivity.class.getCanonicalName() + " must be set");
            }
            return new HistoryBrowserActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HistoryBrowserActivity activity) {
            instance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * CacheStore singleton. Its factory is given httpClientProvider, so the first get() may also
     * create the HttpClient; afterwards every consumer, from fragments to NavigationHandler,
     * receives the same CacheStore.
     */
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<CountdownHandler> countdownHandlerProvider;
    /**
     * ImageLoader singleton shared by every BaseFragment injection and by ArticleFragment's widget
     * image loader field.
     */
    private Provider<ImageLoader> imageLoaderProvider;
    /**
     * ActionManager singleton whose factory takes imageLoaderProvider and cacheStoreProvider.
     * Every activity that goes through the BaseActivity layer receives it as its app state
     * tracker, and several fragments, dialogs and HLLayerActivity receive it as well.
     */
    private Provider<ActionManager> actionManager;
    /**
     * ApiClient singleton built from the AppPreferences, ApiService, CacheStore and ActionManager
     * providers. Every private presenter method except provideSettingRepo passes its value as the
     * first module argument, so the first such call can trigger the whole chain.
     */
    private Provider<ApiClient> apiClientProvider;
    /**
     * ActivityStack singleton built from the module alone. Every activity subcomponent sets it,
     * through BaseActivityMembersInjector or, for HLLayerActivity, through that activity's own
     * injector.
     */
    private Provider<ActivityStack> activityStack;
    /**
     * The fragment and dialog builder providers from here to morningAwardRecordDialogBuilder back
     * each activity's fragment injector map. They are read when a map is built, so initialize must
     * assign them before any activity is injected, or the map would hold nulls.
     */
    private Provider<BaseFragmentModule.BaseFragmentSubcomponent.Builder> baseFragmentBuilder;
    private Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder> splashFragmentBuilder;
    private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder> mainFragmentBuilder;
    private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder> mineFragmentBuilder;
    private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilder;
    private Provider<ArticleFragment2Module.ArticleFragment2Subcomponent.Builder> articleFragment2Builder;
    private Provider<OAuthFragmentModule.OAuthFragmentSubcomponent.Builder> oAuthFragmentBuilder;
    private Provider<ArticleFragmentModule.ArticleFragmentSubcomponent.Builder> articleFragmentBuilder;
    private Provider<ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder> articleChannelsDialogBuilder;
    private Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder> searchFragmentBuilder;
    private Provider<ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder> articleDetailFragmentBuilder;
    private Provider<UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder> userInfoFragmentBuilder;
    private Provider<HybridFragmentModule.HybridFragmentSubcomponent.Builder> hybridFragmentBuilder;
    private Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder> settingFragmentBuilder;
    private Provider<ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder> modifyPwdFragmentBuilder;
    private Provider<MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder> mobileLoginFragmentBuilder;
    private Provider<WalletFragmentModule.WalletFragmentSubcomponent.Builder> walletFragmentBuilder;
    private Provider<ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder> resetPwdFragmentBuilder;
    private Provider<BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder> bindPhoneFragmentBuilder;
    private Provider<FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder> favoriteFragmentBuilder;
    /**
     * Placed among the fragment providers but belongs to activityInjectorMap under
     * SplashActivity.class; like the other builder providers it returns a fresh builder on every
     * get().
     */
    private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;
    private Provider<MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.Builder> myFavoriteFragmentBuilder;
    private Provider<HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder> historyBrowseFragmentBuilder;
    private Provider<CropFragmentModule.CropFragmentSubcomponent.Builder> cropFragmentBuilder;
    private Provider<PopupDialogModule.PopupDialogSubcomponent.Builder> popupDialogBuilder;
    private Provider<ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder> readTaskFragmentBuilder;
    private Provider<ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder> readDetailFragmentBuilder;
    private Provider<HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder> hongBaoGroupFragmentBuilder;
    private Provider<HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.Builder> hongBaoListFragmentBuilder;
    private Provider<ResultDialogModule.ResultDialogSubcomponent.Builder> resultDialogBuilder;
    private Provider<MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder> morningAwardRecordDialogBuilder;
    /**
     * NavigationHandler singleton created from CacheStore, ActivityStack and ActionManager. It is
     * injected under several setter names, such as router, navigator, session, service and error,
     * into fragments, dialogs and activities, and every one of them gets the same object.
     */
    private Provider<NavigationHandler> navigationHandlerProvider;
    /**
     * Copied from the Builder near the end of initialize and null before that. Every private
     * presenter method and every inline provideRemoteSource() call reads this field, so none of
     * them may run before that assignment.
     */
    private AppModule appModule;
    /**
     * PushManager singleton; in the shown code MainActivity is its only consumer.
     */
    private Provider<PushManager> pushManagerProvider;
    /**
     * HLDatabase singleton, given to the history, favorite and search presenters and fragments and
     * to ArticleFragment2.
     */
    private Provider<HLDatabase> databaseProvider;
    /**
     * Activity builder providers, one per key in activityInjectorMap; each get() returns a new
     * single-use builder, so two activities never share a builder or its seeded instance.
     */
    private Provider<BaseActivityModule.BaseActivitySubcomponent.Builder> activityBuilderProvider;
    private Provider<OAuthActivityModule.OAuthActivitySubcomponent.Builder> oAuthActivityBuilderProvider;
    private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivityBuilderProvider;
    private Provider<FavoriteActivityModule.FavoriteActivitySubcomponent.Builder> favoriteActivityBuilderProvider;
    private Provider<WalletActivityModule.WalletActivitySubcomponent.Builder> walletActivityBuilderProvider;
    private Provider<ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder> articleSearchActivityBuilderProvider;
    private Provider<HistoryBrowserActivityModule.HistoryBrowserActivitySubcomponent.Builder> historyBrowserActivityBuilderProvider;
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;
    private Provider<HybridActivityModule.HybridActivitySubcomponent.Builder> hybridActivityBuilderProvider;
    private Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder> profileActivityBuilderProvider;
    private Provider<ChangedPwdActivityModule.ChangedPwdActivitySubcomponent.Builder> changedPwdActivityBuilderProvider;
    private Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder> bindPhoneActivityBuilderProvider;
    private Provider<ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder> articleDetailActivityBuilderProvider;
    private Provider<WXPayEntryActivityModule.WXPayEntryActivitySubcomponent.Builder> wxPayEntryActivityBuilderProvider;
    private Provider<ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder> readTaskActivityBuilderProvider;
    private Provider<ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder> readDetailActivityBuilderProvider;
    private Provider<HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder> hongBaoGroupBuilderProvider;
    private Provider<HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder> hongBaoListBuilderProvider;
    private Provider<MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder> morningAwardActivityBuilderProvider;
    private Provider<HLLayerActivityModule.HLLayerActivitySubcomponent.Builder> hlLayerBuilderProvider;
    /**
     * The only service builder provider; serviceInjectorMap holds it as its single value.
     */
    private Provider<HLServiceModule.HLServiceSubcomponent.Builder> hlServiceBuilderProvider;
    /**
     * ConfigStore singleton. appPreferencesProvider's factory takes this provider, and
     * ReadTaskFragment and MineFragment also receive the ConfigStore directly.
     */
    private Provider<ConfigStore> configStoreProvider;
    /**
     * appPreferencesProvider supplies AppPreferences to fragments and to provideHistoryRepo and
     * operateCtrler.
     */
    private Provider<AppPreferences> appPreferencesProvider;
    /**
     * ApiService singleton, created by the factory class PreferenceStoreFactory. It feeds the
     * ApiClient factory and many presenters, fragments and activities.
     */
    private Provider<ApiService> apiServiceProvider;
    /**
     * httpClientProvider supplies HttpClient. Only mineCtrler and provideDataStore use it.
     */
    private Provider<HttpClient> httpClientProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already rejected a missing
     * AppModule. initialize runs immediately, so every provider field is set before the
     * constructor returns.
     */
    private AppComponent2(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Returns a new, empty Builder; appModule(...) must be called on it before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    activityInjectorMap() {
        // Builds a fresh map on each call, with 21 entries, one per injectable activity class.
        // Keys are exact classes, so an activity subclass with no key of its own has no entry. The
        // raw Provider casts let each typed builder provider sit in the generic map, which means a
        // mismatched key and provider would not be caught at compile time.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                newMapBuilder(21)
                .put(SplashActivity.class, (Provider) splashActivityBuilderProvider)
                .put(BaseActivity.class, (Provider) activityBuilderProvider)
                .put(OAuthActivity.class, (Provider) oAuthActivityBuilderProvider)
                .put(SettingActivity.class, (Provider) settingActivityBuilderProvider)
                .put(FavoriteActivity.class, (Provider) favoriteActivityBuilderProvider)
                .put(WalletActivity.class, (Provider) walletActivityBuilderProvider)
                .put(ArticleSearchActivity.class, (Provider) articleSearchActivityBuilderProvider)
                .put(HistoryBrowserActivity.class, (Provider) historyBrowserActivityBuilderProvider)
                .put(MainActivity.class, (Provider) mainActivityBuilderProvider)
                .put(HybridActivity.class, (Provider) hybridActivityBuilderProvider)
                .put(ProfileActivity.class, (Provider) profileActivityBuilderProvider)
                .put(ChangedPwdActivity.class, (Provider) changedPwdActivityBuilderProvider)
                .put(BindPhoneActivity.class, (Provider) bindPhoneActivityBuilderProvider)
                .put(ArticleDetailActivity.class, (Provider) articleDetailActivityBuilderProvider)
                .put(WXPayEntryActivity.class, (Provider) wxPayEntryActivityBuilderProvider)
                .put(ReadTaskActivity.class, (Provider) readTaskActivityBuilderProvider)
                .put(ReadDetailActivity.class, (Provider) readDetailActivityBuilderProvider)
                .put(HongBaoGroupActivity.class, (Provider) hongBaoGroupBuilderProvider)
                .put(HongBaoListActivity.class, (Provider) hongBaoListBuilderProvider)
                .put(MorningAwardActivity.class, (Provider) morningAwardActivityBuilderProvider)
                .put(HLLayerActivity.class, (Provider) hlLayerBuilderProvider)
                .build();
    }

    /**
     * Wraps a newly built activityInjectorMap in a new DispatchingAndroidInjector. For example,
     * injecting a MainActivity looks up MainActivity.class, calls
     * mainActivityBuilderProvider.get() for a new builder, seeds the activity, builds
     * MainActivitySubcomponentImpl and calls inject on it.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
    serviceInjectorMap() {
        // Collections.singletonMap returns an immutable one-entry map, so HLService is the only
        // service class this component can inject, and nothing can add another entry to this map
        // later.
        return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                singletonMap(HLService.class, (Provider) hlServiceBuilderProvider);
    }

    /**
     * Dispatching injector over serviceInjectorMap; HeadlineApp receives it as its service
     * injector.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
    }

    @SuppressWarnings("unchecked")
    private ArticleListContract mineCtrler() {
        // Java evaluates these arguments left to right: ApiClient, ApiService, the remote source,
        // CacheStore, then HttpClient. The inner checkNotNull fails before
        // provideArticleListContract runs if the remote source is null, and the outer one fails if
        // the contract is null. Nothing is cached, so MainActivity, MineFragment and each hybrid
        // fragment trigger separate module calls.
        return Preconditions.checkNotNull(
                appModule.provideArticleListContract(
                        apiClientProvider.get(),apiServiceProvider.get(), Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),httpClientProvider.get()
                        ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private AwardRequestHandler provideDataStore() {
        // Passes ApiClient and HttpClient to provideAwardRequestHandler. In the shown code it is
        // called only when a MorningAwardActivity is injected, where the result becomes the
        // activity's counter field.
        return Preconditions.checkNotNull(
                appModule.provideAwardRequestHandler(apiClientProvider.get(),httpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private CommentContract provideSearchRepo() {
        // Returns the CommentContract built by appModule.provideCommentContract from ApiClient and
        // the remote source. ResultDialog, WalletFragment, ArticleFragment2, MorningAwardActivity,
        // MineFragment, HLLayerActivity and every HybridFragmentX-based fragment call it during
        // injection, each getting its own module call.
        return Preconditions.checkNotNull(
                appModule.provideCommentContract(apiClientProvider.get(),Preconditions.checkNotNull(
                            appModule.provideRemoteSource(),
                                    "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private ArticleReadContract activityCtrler() {
        // Builds an ArticleReadContract through provideHomeRepository from ApiClient, remote
        // source, CacheStore and ApiService. Every BaseFragment injection calls it once, and
        // HybridFragmentX-based fragments call it a second time for mActivityCtrler, so such a
        // fragment's two fields come from two separate module calls.
        return Preconditions.checkNotNull(
                appModule.provideHomeRepository(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private MainPresenter provideHistoryRepo() {
        // MainPresenter from provideMainPresenter, which takes AppPreferences as its fifth
        // argument after the remote source; MainFragment's history repo field is its only use.
        return Preconditions.checkNotNull(
                appModule.provideMainPresenter(apiClientProvider.get(),apiServiceProvider.get(),cacheStoreProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),appPreferencesProvider.get()
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private ProfileContract provideBrowseRepo() {
        // ProfileContract from provideProfilePresenter; MobileLoginFragment and RegisterFragment
        // both receive one as their browse repo, each from its own module call.
        return Preconditions.checkNotNull(
                appModule.provideProfilePresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private RegisterContract provideProfileRepo() {
        // RegisterContract from provideRegisterPresenter, with the same four arguments in the same
        // order as provideBrowseRepo; only RegisterFragment uses it, as its profile repo.
        return Preconditions.checkNotNull(
                appModule.provideRegisterPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private HistoryPresenter provideChangePwdRepo() {
        // HistoryPresenter from provideHistoryPresenter, which takes ApiClient, the remote source
        // and the HLDatabase singleton; ArticleFragment2 receives it as its presenter.
        return Preconditions.checkNotNull(
                appModule.provideHistoryPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),databaseProvider.get()
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private OAuthController oAuthCtrler() {
        // OAuthController from provideOAuthController. The argument order is ApiClient,
        // CacheStore, remote source, ApiService, so the CacheStore exists before the module is
        // asked for the remote source. OAuthFragment, UserInfoFragment and the hybrid fragments
        // each call this.
        return Preconditions.checkNotNull(
                appModule.provideOAuthController(apiClientProvider.get(),cacheStoreProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private CategoryContract provideWalletRepo() {
        // CategoryContract from provideCategoryPresenter with ApiClient, remote source and
        // CacheStore; ArticleFragment receives it as its article presenter.
        return Preconditions.checkNotNull(
                appModule.provideCategoryPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private TestContract.Presenter provideReadTaskRepo() {
        // TestContract.Presenter from provideTestPresenter, taking ApiClient and the ActionManager
        // singleton and no remote source; ArticleFragment receives it through the setter named
        // injectJttService.
        return Preconditions.checkNotNull(
                appModule.provideTestPresenter(apiClientProvider.get(),actionManager.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * SettingPresenter takes the remote source, CacheStore, AppPreferences and ApiService.
     */
    @SuppressWarnings("unchecked")
    private SettingContract provideSettingRepo() {
        // No ApiClient is passed here, so the remote source is requested and null-checked first,
        // before any singleton provider is touched. Only SettingFragment uses this presenter.
        return Preconditions.checkNotNull(
                appModule.provideSettingPresenter(Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"), cacheStoreProvider.get(),
                        appPreferencesProvider.get(), apiServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private CommentController commentCtrler() {
        // CommentController from ApiClient and the remote source; used only for the mCommentCtrler
        // field of the hybrid layer, both in injectHybridFragmentX and in ReadDetailFragment's
        // inline copy.
        return Preconditions.checkNotNull(
                appModule.provideCommentController(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private AvatarContract provideHybridRepo() {
        // AvatarContract from provideAvatarContract, with CacheStore before the remote source. It
        // becomes UserInfoFragment's presenter and the mUserInfoCtrler field of the hybrid
        // fragments.
        return Preconditions.checkNotNull(
                 appModule.provideAvatarContract(apiClientProvider.get(),cacheStoreProvider.get(),Preconditions.checkNotNull(
                                 appModule.provideRemoteSource(),
                                 "Cannot return null from a non-@Nullable @Provides method"),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private FavoriteManager operateCtrler() {
        // FavoriteManager from ApiClient, remote source, CacheStore and AppPreferences.
        // HistoryBrowseFragment, MyFavoriteFragment and ArticleDetailFragmentX each receive their
        // own separately requested one.
        return Preconditions.checkNotNull(
                appModule.provideFavoriteManager(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),appPreferencesProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private ChannelPresenter articleDetailCtrlerProvider() {
        // ChannelPresenter from provideChannelPresenter with ApiClient and the remote source;
        // ArticleDetailFragmentX receives it as its article detail controller.
        return Preconditions.checkNotNull(
                appModule.provideChannelPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                    "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private RedpackRequestHandler hlCache() {
        // RedpackRequestHandler built from the ApiClient alone, with no remote source;
        // MineFragment receives it as its data loader.
        return Preconditions.checkNotNull(
                appModule.provideRedpackRequestHandler(apiClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private ChangePasswordContract provideOAuthRepo() {
        // ChangePasswordContract from provideChangePasswordPresenter with ApiClient, remote
        // source, CacheStore and ApiService; ModifyPwdFragment receives it as its presenter.
        return Preconditions.checkNotNull(
                appModule.provideChangePasswordPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private ArticleDetailPresenter provideSplashRepo() {
        // ArticleDetailPresenter from provideMoneyRecordPresenter with ApiClient and the remote
        // source; WalletFragment uses it as its expense presenter.
        return Preconditions.checkNotNull(
                appModule.provideMoneyRecordPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private ArticleChannelPresenter articleChannelPresenter() {
        // ArticleChannelPresenter from provideGoldRecordPresenter, with the same two arguments as
        // provideSplashRepo; WalletFragment uses it as its income presenter, so the two wallet
        // presenters come from different module methods.
        return Preconditions.checkNotNull(
                appModule.provideGoldRecordPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private ResetPasswordContract provideServiceRepo() {
        // ResetPasswordContract from ApiClient and the remote source; ResetPwdFragment receives it
        // as its presenter.
        return Preconditions.checkNotNull(
                appModule.provideResetPasswordPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private BindPhonePresenter provideLayerRepo() {
        // BindPhonePresenter with argument order ApiClient, CacheStore, remote source, ApiService;
        // only BindPhoneFragment uses it.
        return Preconditions.checkNotNull(
                appModule.provideBindPhonePresenter(apiClientProvider.get(),cacheStoreProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),apiServiceProvider.get()
                ),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private FavoritePresenter provideDetailRepo() {
        // FavoritePresenter from ApiClient, remote source and HLDatabase; MyFavoriteFragment
        // receives it as its presenter.
        return Preconditions.checkNotNull(
                appModule.provideFavoritePresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),databaseProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private HomeContract provideSearchPresenter() {
        // HomeContract from provideHomeContract with ApiClient, remote source and HLDatabase;
        // HistoryBrowseFragment receives it as its browse presenter. This method does not call
        // appModule.provideSearchPresenter, which SearchFragmentSubcomponent calls directly.
        return Preconditions.checkNotNull(
                appModule.provideHomeContract(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),databaseProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private ReadTaskContract.ReadTaskPresenter provideReadTaskPresenter() {
        // Read task presenter from ApiClient and the remote source; ReadTaskFragment is its only
        // consumer.
        return Preconditions.checkNotNull(
                appModule.provideReadTaskPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                        appModule.provideRemoteSource(),
                        "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private ReadDetailContract.ReadDetailPresenter provideReadDetailPresenter() {
        // Read detail presenter with the same two arguments; ReadDetailFragment receives it after
        // all its hybrid fields are set.
        return Preconditions.checkNotNull(
                appModule.provideReadDetailPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private HongBaoGroupContract.HongBaoGroupPresenter provideHongBaoGroupPresenter() {
        // HongBaoGroupFragment's presenter, from ApiClient and the remote source, made anew on
        // each injection.
        return Preconditions.checkNotNull(
                appModule.provideHongBaoGroupPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private HongBaoListContract.HongBaoListPresenter provideHongBaoListPresenter() {
        // HongBaoListFragment's presenter, again from ApiClient and the remote source and made
        // anew on each injection.
        return Preconditions.checkNotNull(
                appModule.provideHongBaoListPresenter(apiClientProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    // from AppComponent2.2.java
    // Creates the subcomponent builder providers and the module-backed providers.
private void initialize(final AppComponent2.Builder builder) {
        // Builder providers are plain anonymous classes, not DoubleCheck, because each builder
        // holds one seeded instance and must not be shared between two injections. They capture
        // this component, so the builders they create are its inner classes. Nothing is built
        // here; builders appear only when a dispatching injector asks for one.
        splashActivityBuilderProvider = new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        // Serves the BaseActivity.class key; subclasses such as MainActivity have their own keys
        // and do not fall back to this one.
        activityBuilderProvider = new Provider<BaseActivityModule.BaseActivitySubcomponent.Builder>() {
            @Override
            public BaseActivityModule.BaseActivitySubcomponent.Builder get() {
                return new BaseActivitySubcomponentBuilder();
            }
        };
        oAuthActivityBuilderProvider = new Provider<OAuthActivityModule.OAuthActivitySubcomponent.Builder>() {
            @Override
            public OAuthActivityModule.OAuthActivitySubcomponent.Builder get() {
                return new OAuthActivitySubcomponentBuilder();
            }
        };
        settingActivityBuilderProvider = new Provider<SettingActivityModule.SettingActivitySubcomponent.Builder>() {
            @Override
            public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
                return new SettingActivitySubcomponentBuilder();
            }
        };
        favoriteActivityBuilderProvider = new Provider<FavoriteActivityModule.FavoriteActivitySubcomponent.Builder>() {
            @Override
            public FavoriteActivityModule.FavoriteActivitySubcomponent.Builder get() {
                return new FavoriteActivitySubcomponentBuilder();
            }
        };
        walletActivityBuilderProvider = new Provider<WalletActivityModule.WalletActivitySubcomponent.Builder>() {
            @Override
            public WalletActivityModule.WalletActivitySubcomponent.Builder get() {
                return new WalletActivitySubcomponentBuilder();
            }
        };
        articleSearchActivityBuilderProvider = new Provider<ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder>() {
            @Override
            public ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder get() {
                return new ArticleSearchActivitySubcomponentBuilder();
            }
        };
        historyBrowserActivityBuilderProvider = new Provider<HistoryBrowserActivityModule.HistoryBrowserActivitySubcomponent.Builder>() {
            @Override
            public HistoryBrowserActivityModule.HistoryBrowserActivitySubcomponent.Builder get() {
                return new HistoryBrowserActivitySubcomponentBuilder();
            }
        };
        mainActivityBuilderProvider = new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivityModule.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        hybridActivityBuilderProvider = new Provider<HybridActivityModule.HybridActivitySubcomponent.Builder>() {
            @Override
            public HybridActivityModule.HybridActivitySubcomponent.Builder get() {
                return new HybridActivitySubcomponentBuilder();
            }
        };
        profileActivityBuilderProvider = new Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder>() {
            @Override
            public ProfileActivityModule.ProfileActivitySubcomponent.Builder get() {
                return new ProfileActivitySubcomponentBuilder();
            }
        };
        changedPwdActivityBuilderProvider = new Provider<ChangedPwdActivityModule.ChangedPwdActivitySubcomponent.Builder>() {
            @Override
            public ChangedPwdActivityModule.ChangedPwdActivitySubcomponent.Builder get() {
                return new ChangedPwdActivitySubcomponentBuilder();
            }
        };
        // Same pattern with shorter builder class names from here on; each still requires
        // seedInstance before build().
        bindPhoneActivityBuilderProvider = new Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder>() {
            @Override
            public BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder get() {
                return new BindPhoneActivityBuilder();
            }
        };
        articleDetailActivityBuilderProvider = new Provider<ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder>() {
            @Override
            public ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder get() {
                return new ArticleDetailActivityBuilder();
            }
        };
        wxPayEntryActivityBuilderProvider = new Provider<WXPayEntryActivityModule.WXPayEntryActivitySubcomponent.Builder>() {
            @Override
            public WXPayEntryActivityModule.WXPayEntryActivitySubcomponent.Builder get() {
                return new WXPayEntryActivityBuilder();
            }
        };
        readTaskActivityBuilderProvider = new Provider<ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder>() {
            @Override
            public ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder get() {
                return new ReadTaskActivityBuilder();
            }
        };
        readDetailActivityBuilderProvider = new Provider<ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder>() {
            @Override
            public ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder get() {
                return new ReadDetailActivityBuilder();
            }
        };
        hongBaoGroupBuilderProvider = new Provider<HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder>() {
            @Override
            public HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder get() {
                return new HongBaoGroupActivitySubcomponentBuilder();
            }
        };
        hongBaoListBuilderProvider = new Provider<HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder>() {
            @Override
            public HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder get() {
                return new HongBaoListActivitySubcomponentBuilder();
            }
        };
        morningAwardActivityBuilderProvider = new Provider<MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder>() {
            @Override
            public MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder get() {
                return new MorningAwardActivitySubcomponentBuilder();
            }
        };
        hlLayerBuilderProvider = new Provider<HLLayerActivityModule.HLLayerActivitySubcomponent.Builder>() {
            @Override
            public HLLayerActivityModule.HLLayerActivitySubcomponent.Builder get() {
                return new HLLayerActivitySubcomponentBuilder();
            }
        };
        // The service builder provider, the only value of serviceInjectorMap.
        hlServiceBuilderProvider = new Provider<HLServiceModule.HLServiceSubcomponent.Builder>() {
            @Override
            public HLServiceModule.HLServiceSubcomponent.Builder get() {
                return new HLServiceSubcomponentBuilder();
            }
        };
        // Module-backed singletons follow dependency order. DoubleCheck only stores the factory,
        // so nothing is created yet, but a provider field must be assigned before it is passed to
        // another factory, or that factory would hold null. configStoreProvider comes first
        // because appPreferencesProvider's factory takes it.
        this.configStoreProvider = DoubleCheck.provider(ConfigStoreFactory.create(builder.appModule));
        // AppPreferences depends on configStoreProvider; with DoubleCheck on both, the first get()
        // creates each of them at most once.
        this.appPreferencesProvider = DoubleCheck.provider(ContextHolderFactory.create(builder.appModule, configStoreProvider));
        // ApiService is built from the module alone; it only has to be assigned before the
        // ApiClient factory below receives it.
        this.apiServiceProvider = DoubleCheck.provider(PreferenceStoreFactory.create(builder.appModule));
        // HttpClient must be assigned before cacheStoreProvider, whose factory takes it.
        this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(builder.appModule));
        // CacheStore singleton; the actionManager, apiClientProvider and navigationHandlerProvider
        // factories assigned below all take this provider.
        this.cacheStoreProvider = DoubleCheck.provider(AppModule_ProvideCacheHelperFactory.create(builder.appModule, httpClientProvider));
        // This provider is the only one not wrapped in DoubleCheck, so each get() runs the factory
        // again. In practice imageLoaderProvider, which is wrapped, calls it only once, so that chain
        // still ends up with a single CountdownHandler. Any new direct consumer of countdownHandlerProvider
        // would get a fresh object on every get().
        this.countdownHandlerProvider = AppRepositoryFactory.create(builder.appModule);
        // Assigned after countdownHandlerProvider because its factory takes that provider; the
        // DoubleCheck here means one ImageLoader for the whole component.
        this.imageLoaderProvider = DoubleCheck.provider(UserSessionFactory.create(builder.appModule, countdownHandlerProvider));
        // Depends on imageLoaderProvider and cacheStoreProvider, so both must be assigned before this
        // line. The first get() also creates the CountdownHandler and the HttpClient beneath them.
        this.actionManager =
                DoubleCheck.provider(
                        AppModule_ProvideAppRepositoryFactory.create(builder.appModule, imageLoaderProvider, cacheStoreProvider));
        // This is the widest node in the graph. Its first get() creates configStoreProvider,
        // appPreferencesProvider, apiServiceProvider, httpClientProvider, cacheStoreProvider, imageLoaderProvider
        // and actionManager if they do not already exist. All five providers passed here must be
        // assigned above.
        this.apiClientProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule, appPreferencesProvider, apiServiceProvider, cacheStoreProvider, actionManager));
        // ActivityStack needs only the module, but it must exist before navigationHandlerProvider,
        // whose factory takes it.
        this.activityStack = DoubleCheck.provider(AppModule_ProvideCacheFactory.create(builder.appModule));
        // Fragment builder providers. As with the activity ones, each get() returns a new builder,
        // and every activity fragment map reads these fields when that activity is injected.
        baseFragmentBuilder = new Provider<BaseFragmentModule.BaseFragmentSubcomponent.Builder>() {
            @Override
            public BaseFragmentModule.BaseFragmentSubcomponent.Builder get() {
                return new BaseFragmentSubcomponentBuilder();
            }
        };
        splashFragmentBuilder = new Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder>() {
            @Override
            public SplashFragmentModule.SplashFragmentSubcomponent.Builder get() {
                return new SplashFragmentSubcomponentBuilder();
            }
        };
        mainFragmentBuilder = new Provider<MainFragmentModule.MainFragmentSubcomponent.Builder>() {
            @Override
            public MainFragmentModule.MainFragmentSubcomponent.Builder get() {
                return new MainFragmentSubcomponentBuilder();
            }
        };
        mobileLoginFragmentBuilder = new Provider<MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder>() {
            @Override
            public MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder get() {
                return new MobileLoginFragmentSubcomponentBuilder();
            }
        };
        registerFragmentBuilder = new Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>() {
            @Override
            public RegisterFragmentModule.RegisterFragmentSubcomponent.Builder get() {
                return new RegisterFragmentSubcomponentBuilder();
            }
        };
        // The ArticleFragment2 key is served by ChannelFragmentBuilder, whose build() returns
        // DatabaseFragmentComponentImpl.
        articleFragment2Builder = new Provider<ArticleFragment2Module.ArticleFragment2Subcomponent.Builder>() {
            @Override
            public ArticleFragment2Module.ArticleFragment2Subcomponent.Builder get() {
                return new ChannelFragmentBuilder();
            }
        };
        oAuthFragmentBuilder = new Provider<OAuthFragmentModule.OAuthFragmentSubcomponent.Builder>() {
            @Override
            public OAuthFragmentModule.OAuthFragmentSubcomponent.Builder get() {
                return new OAuthFragmentSubcomponentBuilder();
            }
        };
        articleFragmentBuilder = new Provider<ArticleFragmentModule.ArticleFragmentSubcomponent.Builder>() {
            @Override
            public ArticleFragmentModule.ArticleFragmentSubcomponent.Builder get() {
                return new ArticleFragmentSubcomponentBuilder();
            }
        };
        articleChannelsDialogBuilder = new Provider<ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder>() {
            @Override
            public ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder get() {
                return new ArticleChannelsDialogSubcomponentBuilder();
            }
        };
        searchFragmentBuilder = new Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder>() {
            @Override
            public SearchFragmentModule.SearchFragmentSubcomponent.Builder get() {
                return new SearchFragmentBuilder();
            }
        };
        articleDetailFragmentBuilder = new Provider<ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder>() {
            @Override
            public ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder get() {
                // The ArticleDetailFragmentX key is served by ArticleDetailFragmentBuilder, whose
                // build() returns ArticleDetailFragmentSubcomponent.
                return new ArticleDetailFragmentBuilder();
            }
        };
        mineFragmentBuilder = new Provider<MineFragmentModule.MineFragmentSubcomponent.Builder>() {
            @Override
            public MineFragmentModule.MineFragmentSubcomponent.Builder get() {
                return new MineFragmentBuilder();
            }
        };
        hybridFragmentBuilder = new Provider<HybridFragmentModule.HybridFragmentSubcomponent.Builder>() {
            @Override
            public HybridFragmentModule.HybridFragmentSubcomponent.Builder get() {
                return new HybridFragmentBuilder();
            }
        };
        settingFragmentBuilder = new Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder>() {
            @Override
            public SettingFragmentModule.SettingFragmentSubcomponent.Builder get() {
                return new SettingFragmentBuilder();
            }
        };
        userInfoFragmentBuilder = new Provider<UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder>() {
            @Override
            public UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder get() {
                return new UserInfoFragmentBuilder();
            }
        };
        modifyPwdFragmentBuilder = new Provider<ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder>() {
            @Override
            public ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder get() {
                return new ModifyPwdFragmentBuilder();
            }
        };
        walletFragmentBuilder = new Provider<WalletFragmentModule.WalletFragmentSubcomponent.Builder>() {
            @Override
            public WalletFragmentModule.WalletFragmentSubcomponent.Builder get() {
                return new WalletFragmentBuilder();
            }
        };
        resetPwdFragmentBuilder = new Provider<ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder>() {
            @Override
            public ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder get() {
                return new ResetPwdFragmentBuilder();
            }
        };
        bindPhoneFragmentBuilder = new Provider<BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder>() {
            @Override
            public BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder get() {
                return new BindPhoneFragmentBuilder();
            }
        };
        favoriteFragmentBuilder = new Provider<FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder>() {
            @Override
            public FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder get() {
                return new FavoriteFragmentSubcomponentBuilder();
            }
        };
        myFavoriteFragmentBuilder = new Provider<MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.Builder>() {
            @Override
            public MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.Builder get() {
                return new MyFavoriteFragmentBuilder();
            }
        };
        historyBrowseFragmentBuilder = new Provider<HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder>() {
            @Override
            public HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder get() {
                return new HistoryBrowseFragmentSubcomponentBuilder();
            }
        };
        cropFragmentBuilder = new Provider<CropFragmentModule.CropFragmentSubcomponent.Builder>() {
            @Override
            public CropFragmentModule.CropFragmentSubcomponent.Builder get() {
                return new CropFragmentBuilder();
            }
        };
        popupDialogBuilder = new Provider<PopupDialogModule.PopupDialogSubcomponent.Builder>() {
            @Override
            public PopupDialogModule.PopupDialogSubcomponent.Builder get() {
                return new PopupDialogBuilder();
            }
        };
        readTaskFragmentBuilder = new Provider<ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder>() {
            @Override
            public ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder get() {
                return new ReadTaskFragmentBuilder();
            }
        };
        readDetailFragmentBuilder = new Provider<ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder>() {
            @Override
            public ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder get() {
                return new ReadDetailFragmentBuilder();
            }
        };
        hongBaoGroupFragmentBuilder = new Provider<HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder>() {
            @Override
            public HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder get() {
                return new HongBaoGroupFragmentBuilder();
            }
        };
        hongBaoListFragmentBuilder = new Provider<HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.Builder>() {
            @Override
            public HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.Builder get() {
                return new HongBaoListFragmentSubcomponentBuilder();
            }
        };
        resultDialogBuilder = new Provider<ResultDialogModule.ResultDialogSubcomponent.Builder>() {
            @Override
            public ResultDialogModule.ResultDialogSubcomponent.Builder get() {
                return new ResultDialogSubcomponentBuilder();
            }
        };
        morningAwardRecordDialogBuilder = new Provider<MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder>() {
            @Override
            public MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder get() {
                return new MorningAwardRecordDialogSubcomponentBuilder();
            }
        };
        // NavigationHandler needs cacheStoreProvider, activityStack and actionManager, so it is
        // created only after all three fields are assigned.
        this.navigationHandlerProvider =
                DoubleCheck.provider(NavigationHandlerFactory.create(builder.appModule, this.cacheStoreProvider, this.activityStack, this.actionManager));
        // Assigned after the providers but before any private presenter method can run, since
        // those methods are called only from later inject calls. Moving a call to one of them into
        // initialize above this point would read a null field and fail.
        this.appModule = builder.appModule;

        // PushManager and HLDatabase depend only on the module, so they can come last.
        this.pushManagerProvider = DoubleCheck.provider(PushFactory.create(builder.appModule));
        this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.appModule));
    }

/**
 * Entry point for the application object; the three fields are set by injectHeadlineApp.
 */
@Override
    public void inject(HeadlineApp app) {
        injectHeadlineApp(app);
    }

    /**
     * Runs the three injections in order: the activity injector, the service injector, then the
     * ApiClient. Calling apiClientProvider.get() here is usually the point where the whole
     * singleton chain behind the ApiClient is first built. As a result, any failure in one of
     * those module methods surfaces during application injection.
     */
private HeadlineApp injectHeadlineApp(HeadlineApp app) {
        HeadlineAppMembersInjector.injectActivityInjector(app, activityInjector());
        HeadlineAppMembersInjector.injectServiceInjector(app, serviceInjector());
        HeadlineAppMembersInjector.injectNetModel(app, apiClientProvider.get());
        return app;
    }

/**
 * Builder for ResultDialog. resultDialogBuilder makes a new one per injection, and build() returns
 * ResultDialogSubcomponentImpl only after a dialog has been seeded.
 */
private final class ResultDialogSubcomponentBuilder extends ResultDialogModule.ResultDialogSubcomponent.Builder {
        private ResultDialog resultDialog;

        @Override
        public ResultDialogModule.ResultDialogSubcomponent build() {
            if(resultDialog == null) {
                throw new IllegalStateException(ResultDialog.class.getCanonicalName() + " must be set");
            }
            return new ResultDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ResultDialog instance) {
            this.resultDialog = Preconditions.checkNotNull(instance);
        }
    }

/**
 * ResultDialog subcomponent: five fields, none of the BaseFragment set.
 */
private final class ResultDialogSubcomponentImpl implements ResultDialogModule.ResultDialogSubcomponent {

        private ResultDialogSubcomponentImpl(ResultDialogSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ResultDialog instance) {
            injectResultDialog(instance);
        }

        /**
         * The five inject calls are overloads, and each is picked by the static type of its
         * argument. Changing the declared type of an argument could therefore route it to a
         * different field. provideRemoteSource() is wrapped in a not-null check, so a null from
         * the module throws NullPointerException with the message shown.
         */
        private ResultDialog injectResultDialog(ResultDialog instance) {
            ResultDialogMembersInjector.inject(instance, AppComponent2.this.provideSearchRepo());
            ResultDialogMembersInjector.inject(instance, Preconditions.checkNotNull(AppComponent2.this.appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
            ResultDialogMembersInjector.inject(instance, AppComponent2.this.cacheStoreProvider.get());
            // NavigationHandler and ActionManager are shared singletons, while the CommentContract
            // and the remote source set earlier are fresh module results for this dialog.
            ResultDialogMembersInjector.inject(instance, AppComponent2.this.navigationHandlerProvider.get());
            ResultDialogMembersInjector.inject(instance, AppComponent2.this.actionManager.get());
            return instance;
        }
    }

/**
 * Builder for HongBaoListFragment; build() returns HongBaoListFragmentSubcomponentImpl after
 * seeding.
 */
private final class HongBaoListFragmentSubcomponentBuilder extends HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.Builder {
        private HongBaoListFragment hongBaoListFragment;

        @Override
        public HongBaoListFragmentModule.HongBaoListFragmentSubcomponent build() {
            if(hongBaoListFragment == null) {
                throw new IllegalStateException(HongBaoListFragment.class.getCanonicalName() + " must be set");
            }
            return new HongBaoListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HongBaoListFragment instance) {
            this.hongBaoListFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * Fills the five BaseFragment fields, then four HongBaoList fields through overloaded inject
 * methods.
 */
private final class HongBaoListFragmentSubcomponentImpl implements HongBaoListFragmentModule.HongBaoListFragmentSubcomponent {

        private HongBaoListFragmentSubcomponentImpl(HongBaoListFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(HongBaoListFragment instance) {
            injectHongBaoListFragment(instance);
        }

        private HongBaoListFragment injectHongBaoListFragment(HongBaoListFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, AppComponent2.this.activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, AppComponent2.this.navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, AppComponent2.this.appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, AppComponent2.this.cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, AppComponent2.this.imageLoaderProvider.get());
            // The inject overloads are chosen by argument type: remote source, list presenter,
            // NavigationHandler, CacheStore. The router and cache given here are the same
            // singletons the base layer has already set.
            HongBaoListFragmentMembersInjector.inject(instance, Preconditions.checkNotNull(AppComponent2.this.appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
            HongBaoListFragmentMembersInjector.inject(instance, AppComponent2.this.provideHongBaoListPresenter());
            HongBaoListFragmentMembersInjector.inject(instance, AppComponent2.this.navigationHandlerProvider.get());
            HongBaoListFragmentMembersInjector.inject(instance, AppComponent2.this.cacheStoreProvider.get());
            return instance;
        }
    }

/**
 * Builder for HongBaoGroupFragment; build() returns HongBaoGroupFragmentComponent.
 */
private final class HongBaoGroupFragmentBuilder extends HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder {
        private HongBaoGroupFragment hongBaoGroupFragment;

        @Override
        public HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent build() {
            if(hongBaoGroupFragment == null) {
                throw new IllegalStateException(HongBaoGroupFragment.class.getCanonicalName() + " must be set");
            }
            return new HongBaoGroupFragmentComponent(this);
        }

        @Override
        public void seedInstance(HongBaoGroupFragment instance) {
            this.hongBaoGroupFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * HongBaoGroupFragment subcomponent: the five base fields plus the group presenter.
 */
private final class HongBaoGroupFragmentComponent implements HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent {

        private HongBaoGroupFragmentComponent(HongBaoGroupFragmentBuilder builder) {
        }

        @Override
        public void inject(HongBaoGroupFragment instance) {
            injectHongBaoGroupFragment(instance);
        }

        private HongBaoGroupFragment injectHongBaoGroupFragment(HongBaoGroupFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, AppComponent2.this.activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, AppComponent2.this.navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, AppComponent2.this.appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, AppComponent2.this.cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, AppComponent2.this.imageLoaderProvider.get());
            // The group presenter is requested after the base fields, and its module call repeats
            // on every injection.
            HongBaoGroupFragmentMembersInjector.inject(instance, AppComponent2.this.provideHongBaoGroupPresenter());
            return instance;
        }

    }

/**
 * Builder for MorningAwardRecordDialog; build() still requires a seeded dialog even though the
 * subcomponent it returns sets no fields.
 */
private final class MorningAwardRecordDialogSubcomponentBuilder extends MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder {
        private MorningAwardRecordDialog morningAwardRecordDialog;

        @Override
        public MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent build() {
            if(morningAwardRecordDialog == null) {
                throw new IllegalStateException(MorningAwardRecordDialog.class.getCanonicalName() + " must be set");
            }
            return new MorningAwardRecordDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MorningAwardRecordDialog instance) {
            this.morningAwardRecordDialog = Preconditions.checkNotNull(instance);
        }
    }

/**
 * Subcomponent for MorningAwardRecordDialog whose inject leaves the dialog unchanged.
 */
private final class MorningAwardRecordDialogSubcomponentImpl implements MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent {

        private MorningAwardRecordDialogSubcomponentImpl(MorningAwardRecordDialogSubcomponentBuilder builder) {
        }

        /**
         * Empty body, so dispatching this dialog completes without setting any field.
         */
        @Override
        public void inject(MorningAwardRecordDialog instance) {
        }

    }

    // from AppComponent2.3.java
private final class ReadDetailFragmentImpl implements ReadDetailFragmentModule.ReadDetailFragmentSubcomponent {
        /**
         * ReadDetailFragment subcomponent; the constructor keeps nothing from the builder.
         */
        private ReadDetailFragmentImpl(ReadDetailFragmentBuilder builder) {
        }


        @Override
        public void inject(ReadDetailFragment fragment) {
            injectReadDetailFragment(fragment);
        }

        /**
         * Three layers in order: the five BaseFragment fields, thirteen HybridFragmentX fields
         * written out here in the same order as injectHybridFragmentX, then four
         * ReadDetailFragment fields. Because the hybrid calls are inlined, a change to
         * injectHybridFragmentX does not reach this fragment unless it is copied here as well.
         */
        private ReadDetailFragment injectReadDetailFragment(ReadDetailFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            HybridFragmentX_MembersInjector.injectMHLCache(instance, cacheStoreProvider.get());
            HybridFragmentX_MembersInjector.injectMHLRouter(instance, navigationHandlerProvider.get());
            HybridFragmentX_MembersInjector.injectMGHandler(instance, apiServiceProvider.get());
            // First of two remote-source requests in this method; each goes to the module
            // separately.
            HybridFragmentX_MembersInjector.injectMLHandler(instance, Preconditions.checkNotNull((appModule)
                    .provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"
            ));
            HybridFragmentX_MembersInjector.injectMActivityStack(instance, activityStack.get());
            HybridFragmentX_MembersInjector.injectMOAuthCtrler(instance, oAuthCtrler());
            // A second activityCtrler() call, separate from the one made for the base field above.
            HybridFragmentX_MembersInjector.injectMActivityCtrler(instance, activityCtrler());
            HybridFragmentX_MembersInjector.injectMCommentCtrler(instance, commentCtrler());
            HybridFragmentX_MembersInjector.injectMNetModel(instance, apiClientProvider.get());
            HybridFragmentX_MembersInjector.injectMSocialCtrler(instance, provideSearchRepo());
            HybridFragmentX_MembersInjector.injectMUserInfoCtrler(instance, provideHybridRepo());
            HybridFragmentX_MembersInjector.injectMMineCtrler(instance, mineCtrler());
            HybridFragmentX_MembersInjector.injectMActionManager(instance, actionManager.get());
            ReadDetailFragmentMembersInjector.injectPresenter(instance, provideReadDetailPresenter());
            // Second remote-source request, this time for ReadDetailFragment's own field.
            ReadDetailFragmentMembersInjector.injectRemoteSource(instance, Preconditions.checkNotNull((appModule)
                    .provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
            ReadDetailFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            ReadDetailFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

/**
 * Builder for ReadDetailFragment; build() returns ReadDetailFragmentImpl.
 */
private final class ReadDetailFragmentBuilder extends ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder {

        private ReadDetailFragment fragment;

        @Override public ReadDetailFragmentModule.ReadDetailFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        ReadDetailFragment.class.getCanonicalName() + " must be set");
            }
            return new ReadDetailFragmentImpl(this);
        }

        @Override public void seedInstance(ReadDetailFragment instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * ReadTaskFragment subcomponent: the base fields, then presenter, router, config and cache.
 */
private final class ReadTaskFragmentImpl implements ReadTaskFragmentModule.ReadTaskFragmentSubcomponent {
        private ReadTaskFragmentImpl(ReadTaskFragmentBuilder builder) {
        }

        @Override
        public void inject(ReadTaskFragment fragment) {
            injectReadTaskFragment(fragment);
        }

        private ReadTaskFragment injectReadTaskFragment(ReadTaskFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // provideReadTaskPresenter calls the module on every injection, with ApiClient and the
            // remote source.
            ReadTaskFragmentMembersInjector.injectPresenter(instance, provideReadTaskPresenter());
            ReadTaskFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            // This fragment's own config setter takes the ConfigStore from configStoreProvider. The
            // base config set above is the AppPreferences from appPreferencesProvider, so the two
            // fields have different types and sources.
            ReadTaskFragmentMembersInjector.injectConfig(instance, configStoreProvider.get());
            ReadTaskFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

/**
 * Builder for ReadTaskFragment; build() returns ReadTaskFragmentImpl.
 */
private final class ReadTaskFragmentBuilder extends ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder {
        private ReadTaskFragment fragment;

        @Override public ReadTaskFragmentModule.ReadTaskFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        ReadTaskFragment.class.getCanonicalName() + " must be set");
            }
            return new ReadTaskFragmentImpl(this);
        }

        @Override public void seedInstance(ReadTaskFragment instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * PopupDialog subcomponent; it takes nothing from its builder and sets nothing on the dialog.
 */
private final class PopupDialogImpl implements PopupDialogModule.PopupDialogSubcomponent {


        private PopupDialogImpl(PopupDialogBuilder builder) {
        }

        // PopupDialog has no members to inject.
        @Override
        public void inject(PopupDialog dialog) {

        }

    }

/**
 * Builder for PopupDialog; seeding is still required before build().
 */
private final class PopupDialogBuilder extends PopupDialogModule.PopupDialogSubcomponent.Builder {
        private PopupDialog dialog;

        @Override public PopupDialogModule.PopupDialogSubcomponent build() {
            if (dialog == null) {
                throw new IllegalStateException(
                        PopupDialog.class.getCanonicalName() + " must be set");
            }
            return new PopupDialogImpl(this);
        }

        @Override public void seedInstance(PopupDialog instance) {
            this.dialog = Preconditions.checkNotNull(instance);
        }
    }

/**
 * CropFragment subcomponent: the five base fields plus one more.
 */
private final class CropFragmentComponentImpl implements CropFragmentModule.CropFragmentSubcomponent{

        private CropFragmentComponentImpl(CropFragmentBuilder builder) {
        }

        @Override
        public void inject(CropFragment fragment) {
            injectCropFragment(fragment);
        }

        private CropFragment injectCropFragment(CropFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // The setter named injectPresenter receives the ApiService singleton rather than one
            // of the private presenter methods.
            CropFragmentMembersInjector.injectPresenter(instance, apiServiceProvider.get());
            return instance;
        }
    }

/**
 * Builder for CropFragment; build() returns CropFragmentComponentImpl.
 */
private final class CropFragmentBuilder extends CropFragmentModule.CropFragmentSubcomponent.Builder {
        private CropFragment fragment;

        @Override public CropFragmentModule.CropFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        CropFragment.class.getCanonicalName() + " must be set");
            }
            return new CropFragmentComponentImpl(this);
        }

        @Override public void seedInstance(CropFragment instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * HistoryBrowseFragment subcomponent: the base fields, then router, browse and clean presenters
 * and the database.
 */
private final class HistoryBrowseFragmentImpl implements HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent {


        private HistoryBrowseFragmentImpl(final HistoryBrowseFragmentSubcomponentBuilder builder) {
        }


        @Override
        public void inject(HistoryBrowseFragment fragment) {
            injectHistoryBrowseFragment(fragment);
        }

        private HistoryBrowseFragment injectHistoryBrowseFragment(HistoryBrowseFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // Same NavigationHandler singleton the base layer has already set as router.
            HistoryBrowseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            // The browse presenter is the HomeContract from provideSearchPresenter and the clean
            // presenter is the FavoriteManager from operateCtrler; both are fresh module calls.
            HistoryBrowseFragmentMembersInjector.injectBrowsePresenter(instance, provideSearchPresenter());
            HistoryBrowseFragmentMembersInjector.injectCleanPresenter(instance, operateCtrler());
            HistoryBrowseFragmentMembersInjector.injectDatabase(instance, databaseProvider.get());
            return instance;
        }
    }

/**
 * MyFavoriteFragment subcomponent: the base fields, then five of its own.
 */
private final class MyFavoriteFragmentImpl implements MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent {
        private MyFavoriteFragmentImpl(final MyFavoriteFragmentBuilder builder) {
        }

        @Override
        public void inject(MyFavoriteFragment fragment) {
            injectMyFavoriteFragment(fragment);
        }

        private MyFavoriteFragment injectMyFavoriteFragment(MyFavoriteFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // The presenter is the FavoritePresenter from provideDetailRepo; the FavoriteManager,
            // navigator, cache and database follow, and only the FavoriteManager is another module
            // call.
            MyFavoriteFragmentMembersInjector.injectPresenter(instance, provideDetailRepo());
            MyFavoriteFragmentMembersInjector.injectFavoriteManager(instance, operateCtrler());
            MyFavoriteFragmentMembersInjector.injectNavigator(instance, navigationHandlerProvider.get());
            MyFavoriteFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            MyFavoriteFragmentMembersInjector.injectDatabase(instance, databaseProvider.get());
            return instance;
        }
    }

/**
 * Builder for MyFavoriteFragment; build() returns MyFavoriteFragmentImpl.
 */
private final class MyFavoriteFragmentBuilder extends MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.Builder {
        private MyFavoriteFragment fragment;

        @Override public MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        MyFavoriteFragment.class.getCanonicalName() + " must be set");
            }
            return new MyFavoriteFragmentImpl(this);
        }

        @Override public void seedInstance(MyFavoriteFragment instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * BindPhoneFragment subcomponent: the base fields, then four of its own.
 */
private final class BindPhoneFragmentImpl implements BindPhoneFragmentModule.BindPhoneFragmentSubcomponent {
        private BindPhoneFragmentImpl(final BindPhoneFragmentBuilder builder) {
        }

        @Override
        public void inject(final BindPhoneFragment fragment) {
            injectBindPhoneFragment(fragment);
        }

        private BindPhoneFragment injectBindPhoneFragment(final BindPhoneFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // The code store field receives the AppPreferences singleton, the same object already
            // set as the base config.
            BindPhoneFragmentMembersInjector.injectCodeStore(instance, appPreferencesProvider.get());
            BindPhoneFragmentMembersInjector.injectPresenter(instance, provideLayerRepo());
            // The setter named injectCountdownHandler receives the module's remote source;
            // countdownHandlerProvider itself is only passed to the ImageLoader factory.
            BindPhoneFragmentMembersInjector.injectCountdownHandler(instance, Preconditions.checkNotNull((appModule)
                    .provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"
            ));
            // The app config field receives the CacheStore singleton.
            BindPhoneFragmentMembersInjector.injectAppConfig(instance, cacheStoreProvider.get());
            return instance;
        }
    }

/**
 * Builder for BindPhoneFragment; build() returns BindPhoneFragmentImpl.
 */
private final class BindPhoneFragmentBuilder extends BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder {
        private BindPhoneFragment fragment;

        @Override
        public BindPhoneFragmentModule.BindPhoneFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        BindPhoneFragment.class.getCanonicalName() + " must be set");
            }
            return new BindPhoneFragmentImpl(this);
        }

        @Override
        public void seedInstance(BindPhoneFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * ResetPwdFragment subcomponent: the base fields plus four of its own.
 */
private final class ResetPwdFragmentImpl implements ResetPwdFragmentModule.ResetPwdFragmentSubcomponent {
        private ResetPwdFragmentImpl(ResetPwdFragmentBuilder builder) {
        }

        @Override
        public void inject(ResetPwdFragment fragment) {
            injectResetPwdFragment(fragment);
        }

        private ResetPwdFragment injectResetPwdFragment(ResetPwdFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // Preference store is AppPreferences; presenter is the ResetPasswordContract from
            // provideServiceRepo.
            ResetPwdFragmentMembersInjector.injectPreferenceStore(instance, appPreferencesProvider.get());
            ResetPwdFragmentMembersInjector.injectPresenter(instance, provideServiceRepo());
            // The setter named injectCacheStore receives the remote source, while the CacheStore
            // singleton goes to injectCache afterwards.
            ResetPwdFragmentMembersInjector.injectCacheStore(instance, Preconditions.checkNotNull((appModule)
                    .provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"
            ));
            ResetPwdFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

/**
 * Builder for ResetPwdFragment; build() returns ResetPwdFragmentImpl.
 */
private final class ResetPwdFragmentBuilder extends ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder {
        private ResetPwdFragment fragment;

        @Override public ResetPwdFragmentModule.ResetPwdFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        ResetPwdFragment.class.getCanonicalName() + " must be set");
            }
            return new ResetPwdFragmentImpl(this);
        }

        @Override public void seedInstance(ResetPwdFragment instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * WalletFragment subcomponent, returned by WalletFragmentBuilder's build().
 */
private final class WalletFragmentImpl implements WalletFragmentModule.WalletFragmentSubcomponent {

        private WalletFragmentImpl(WalletFragmentBuilder builder) {

        }

        @Override
        public void inject(WalletFragment fragment) {
            injectWalletFragment(fragment);

        }

        private WalletFragment injectWalletFragment(WalletFragment instance) {

            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());

            // Three presenters from three unscoped methods: expense from provideSplashRepo
            // (ArticleDetailPresenter), income from articleChannelPresenter
            // (ArticleChannelPresenter) and share from provideSearchRepo (CommentContract). Each
            // is a separate module call on every injection.
            WalletFragmentMembersInjector.injectExpensePresenter(instance, provideSplashRepo());
            WalletFragmentMembersInjector.injectIncomePresenter(instance, articleChannelPresenter());
            WalletFragmentMembersInjector.injectSharePresenter(instance, provideSearchRepo());
            // Account manager is the CacheStore singleton.
            WalletFragmentMembersInjector.injectAccountManager(instance, cacheStoreProvider.get());
            WalletFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            return instance;
        }
    }

    // from AppComponent2.5.java
private final class MobileLoginFragmentComponentImpl implements MobileLoginFragmentModule.MobileLoginFragmentSubcomponent {
        /**
         * MobileLoginFragment subcomponent; keeps nothing from its builder.
         */
        private MobileLoginFragmentComponentImpl(MobileLoginFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(MobileLoginFragment instance) {
            injectMobileLoginFragment(instance);
        }

        private MobileLoginFragment injectMobileLoginFragment(MobileLoginFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // Browse repo is the ProfileContract from provideBrowseRepo.
            MobileLoginFragmentMembersInjector.injectBrowseRepo(instance, provideBrowseRepo());
            MobileLoginFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            MobileLoginFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

/**
 * Builder for MobileLoginFragment; build() returns MobileLoginFragmentComponentImpl.
 */
private final class MobileLoginFragmentSubcomponentBuilder extends MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder {
        private MobileLoginFragment mobileLoginFragment;

        @Override
        public MobileLoginFragmentModule.MobileLoginFragmentSubcomponent build() {
            if (mobileLoginFragment == null) {
                throw new IllegalStateException(MobileLoginFragment.class.getCanonicalName() + " must be set");
            }
            return new MobileLoginFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(MobileLoginFragment instance) {
            this.mobileLoginFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * RegisterFragment subcomponent: the base fields plus five of its own.
 */
private final class RegisterFragmentComponentImpl implements RegisterFragmentModule.RegisterFragmentSubcomponent {
        private RegisterFragmentComponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(RegisterFragment instance) {
            injectRegisterFragment(instance);
        }

        private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // Its own config field receives AppPreferences, the same object as the base config.
            // Then come two repos from separate module calls, the remote source and the
            // CacheStore.
            RegisterFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            RegisterFragmentMembersInjector.injectProfileRepo(instance, provideProfileRepo());
            // RegisterFragment receives both a RegisterContract as profile repo and a
            // ProfileContract as browse repo.
            RegisterFragmentMembersInjector.injectBrowseRepo(instance, provideBrowseRepo());
            RegisterFragmentMembersInjector.injectRemoteSource(instance, Preconditions.checkNotNull(appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
            RegisterFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

/**
 * Builder for RegisterFragment; build() returns RegisterFragmentComponentImpl.
 */
private final class RegisterFragmentSubcomponentBuilder extends RegisterFragmentModule.RegisterFragmentSubcomponent.Builder {
        private RegisterFragment registerFragment;

        @Override
        public RegisterFragmentModule.RegisterFragmentSubcomponent build() {
            if (registerFragment == null) {
                throw new IllegalStateException(RegisterFragment.class.getCanonicalName() + " must be set");
            }
            return new RegisterFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterFragment instance) {
            this.registerFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * MainFragment subcomponent: the base fields plus cache, router, history repo and ApiService.
 */
private final class MainFragmentComponentImpl implements MainFragmentModule.MainFragmentSubcomponent {
        private MainFragmentComponentImpl(MainFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(MainFragment instance) {
            injectMainFragment(instance);
        }

        private MainFragment injectMainFragment(MainFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            MainFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            MainFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            // History repo is the MainPresenter, the only use of provideHistoryRepo.
            MainFragmentMembersInjector.injectHistoryRepo(instance, provideHistoryRepo());
            MainFragmentMembersInjector.injectApiService(instance, apiServiceProvider.get());
            return instance;
        }
    }

/**
 * Builder for MainFragment; build() returns MainFragmentComponentImpl.
 */
private final class MainFragmentSubcomponentBuilder extends MainFragmentModule.MainFragmentSubcomponent.Builder {
        private MainFragment mainFragment;

        @Override
        public MainFragmentModule.MainFragmentSubcomponent build() {
            if (mainFragment == null) {
                throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
            }
            return new MainFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(MainFragment instance) {
            this.mainFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * SplashFragment subcomponent: the base fields plus five of its own.
 */
private final class SplashFragmentComponentImpl implements SplashFragmentModule.SplashFragmentSubcomponent {
        private SplashFragmentComponentImpl(SplashFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(SplashFragment instance) {
            injectSplashFragment(instance);
        }

        private SplashFragment injectSplashFragment(SplashFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // Remote source first, then config, cache, splash manager and router.
            SplashFragmentMembersInjector.injectRemoteSource(instance, Preconditions.checkNotNull(appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
            SplashFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            SplashFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            // The splash manager is the ActionManager singleton.
            SplashFragmentMembersInjector.injectSplashManager(instance, actionManager.get());
            SplashFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            return instance;
        }
    }

/**
 * Builder for SplashFragment; build() returns SplashFragmentComponentImpl.
 */
private final class SplashFragmentSubcomponentBuilder extends SplashFragmentModule.SplashFragmentSubcomponent.Builder {
        private SplashFragment splashFragment;

        @Override
        public SplashFragmentModule.SplashFragmentSubcomponent build() {
            if (splashFragment == null) {
                throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
            }
            return new SplashFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(SplashFragment instance) {
            this.splashFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * OAuthFragment subcomponent: the base fields plus router and OAuth controller.
 */
private final class OAuthFragmentComponentImpl implements OAuthFragmentModule.OAuthFragmentSubcomponent {
        private OAuthFragmentComponentImpl(OAuthFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(OAuthFragment instance) {
            injectOAuthFragment(instance);
        }

        private OAuthFragment injectOAuthFragment(OAuthFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            OAuthFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            // The OAuth controller is a fresh provideOAuthController result.
            OAuthFragmentMembersInjector.injectOAuthCtrler(instance, oAuthCtrler());
            return instance;
        }
    }

/**
 * Builder for OAuthFragment; build() returns OAuthFragmentComponentImpl.
 */
private final class OAuthFragmentSubcomponentBuilder extends OAuthFragmentModule.OAuthFragmentSubcomponent.Builder {
        private OAuthFragment oAuthFragment;

        @Override
        public OAuthFragmentModule.OAuthFragmentSubcomponent build() {
            if (oAuthFragment == null) {
                throw new IllegalStateException(OAuthFragment.class.getCanonicalName() + " must be set");
            }
            return new OAuthFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(OAuthFragment instance) {
            this.oAuthFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * ArticleFragment2 subcomponent, created by ChannelFragmentBuilder. It sets the base fields, four
 * BaseArticleListFragment fields and four ArticleFragmentFieldsInjector fields.
 */
private final class DatabaseFragmentComponentImpl implements ArticleFragment2Module.ArticleFragment2Subcomponent {
        private DatabaseFragmentComponentImpl(ChannelFragmentBuilder builder) {}

        @Override
        public void inject(ArticleFragment2 instance) {
            injectDatabaseFragment(instance);
        }

        private ArticleFragment2 injectDatabaseFragment(ArticleFragment2 instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // The article list layer receives the navigator, the CacheStore as app config, the
            // HLDatabase, and the CommentContract from provideSearchRepo as action handler.
            BaseArticleListFragmentMembersInjector.injectNavigator(instance, navigationHandlerProvider.get());
            BaseArticleListFragmentMembersInjector.injectAppConfig(instance, cacheStoreProvider.get());
            BaseArticleListFragmentMembersInjector.injectDatabase(instance, databaseProvider.get());
            BaseArticleListFragmentMembersInjector.injectActionHandler(instance, provideSearchRepo());
            // The presenter is the HistoryPresenter from provideChangePwdRepo; user manager,
            // config and event bus are singletons.
            ArticleFragmentFieldsInjector.injectPresenter(instance, provideChangePwdRepo());
            ArticleFragmentFieldsInjector.injectUserManager(instance, cacheStoreProvider.get());
            ArticleFragmentFieldsInjector.injectConfig(instance, appPreferencesProvider.get());
            ArticleFragmentFieldsInjector.injectEventBus(instance, apiServiceProvider.get());
            return instance;
        }
    }

/**
 * Builder keyed by ArticleFragment2; its field holds the seeded fragment only for the check in
 * build().
 */
private final class ChannelFragmentBuilder extends ArticleFragment2Module.ArticleFragment2Subcomponent.Builder {
        private ArticleFragment2 databaseFragment;

        @Override
        public ArticleFragment2Module.ArticleFragment2Subcomponent build() {
            if (databaseFragment == null) {
                throw new IllegalStateException(ArticleFragment2.class.getCanonicalName() + " must be set");
            }
            return new DatabaseFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(ArticleFragment2 instance) {
            this.databaseFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * ArticleFragment subcomponent: the base fields plus eight of its own.
 */
private final class ArticleFragmentComponentImpl implements ArticleFragmentModule.ArticleFragmentSubcomponent {
        private ArticleFragmentComponentImpl(ArticleFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(ArticleFragment instance) {
            injectArticleFragment(instance);
        }

        /**
         * Router, cache, config and the ImageLoader from imageLoaderProvider are each requested twice,
         * once by the base layer and once by ArticleFragmentMembersInjector. The HttpClient comes
         * from httpClientProvider.
         */
        private ArticleFragment injectArticleFragment(ArticleFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            ArticleFragmentMembersInjector.injectEventBus(instance, apiServiceProvider.get());
            ArticleFragmentMembersInjector.injectNavigator(instance, navigationHandlerProvider.get());
            // Article presenter is the CategoryContract from provideWalletRepo.
            ArticleFragmentMembersInjector.injectArticlePresenter(instance, provideWalletRepo());
            ArticleFragmentMembersInjector.injectImageLoader(instance, httpClientProvider.get());
            ArticleFragmentMembersInjector.injectUserInfo(instance, cacheStoreProvider.get());
            // The location provider field receives AppPreferences.
            ArticleFragmentMembersInjector.injectLocationProvider(instance, appPreferencesProvider.get());
            ArticleFragmentMembersInjector.injectWidgetImageLoader(instance, imageLoaderProvider.get());
            // The setter named injectJttService receives the TestContract.Presenter from
            // provideReadTaskRepo.
            ArticleFragmentMembersInjector.injectJttService(instance, provideReadTaskRepo());
            return instance;
        }
    }

/**
 * Builder for ArticleFragment; build() returns ArticleFragmentComponentImpl.
 */
private final class ArticleFragmentSubcomponentBuilder extends ArticleFragmentModule.ArticleFragmentSubcomponent.Builder {
        private ArticleFragment articleFragment;

        @Override
        public ArticleFragmentModule.ArticleFragmentSubcomponent build() {
            if (articleFragment == null) {
                throw new IllegalStateException(ArticleFragment.class.getCanonicalName() + " must be set");
            }
            return new ArticleFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(ArticleFragment instance) {
            this.articleFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * Builder for ArticleChannelsDialog; build() returns ArticleChannelsDialogSubcomponentImpl.
 */
private final class ArticleChannelsDialogSubcomponentBuilder extends ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder {
        private ArticleChannelsDialog articleChannelsDialog;

        @Override
        public ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent build() {
            if (articleChannelsDialog == null) {
                throw new IllegalStateException(ArticleChannelsDialog.class.getCanonicalName() + " must be set");
            }
            return new ArticleChannelsDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ArticleChannelsDialog instance) {
            this.articleChannelsDialog = Preconditions.checkNotNull(instance);
        }
    }

/**
 * Builder for the BaseActivity key; build() returns BaseActivitySubcomponentImpl.
 */
private final class BaseActivitySubcomponentBuilder extends BaseActivityModule.BaseActivitySubcomponent.Builder {
        private BaseActivity baseActivity;

        @Override
        public BaseActivityModule.BaseActivitySubcomponent build() {
            if (baseActivity == null) {
                throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
            }
            return new BaseActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BaseActivity instance) {
            this.baseActivity = Preconditions.checkNotNull(instance);
        }
    }

/**
 * Builder for HongBaoGroupActivity; build() returns HongBaoGroupActivityInjector.
 */
private final class HongBaoGroupActivitySubcomponentBuilder extends HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder {
        private HongBaoGroupActivity activity;

        @Override
        public HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(HongBaoGroupActivity.class.getCanonicalName() + " must be set");
            }
            return new HongBaoGroupActivityInjector(this);
        }

        @Override
        public void seedInstance(HongBaoGroupActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

/**
 * BaseFragment subcomponent; the same five calls as injectBaseFragment, written inline.
 */
private final class BaseFragmentComponentImpl implements BaseFragmentModule.BaseFragmentSubcomponent {
        private BaseFragmentComponentImpl(BaseFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(BaseFragment instance) {
            injectBaseFragment(instance);
        }

        private BaseFragment injectBaseFragment(BaseFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
            return instance;
        }
    }

/**
 * Builder for the BaseFragment key; build() returns BaseFragmentComponentImpl.
 */
private final class BaseFragmentSubcomponentBuilder extends BaseFragmentModule.BaseFragmentSubcomponent.Builder {
        private BaseFragment baseFragment;

        @Override
        public BaseFragmentModule.BaseFragmentSubcomponent build() {
            if (baseFragment == null) {
                throw new IllegalStateException(BaseFragment.class.getCanonicalName() + " must be set");
            }
            return new BaseFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(BaseFragment instance) {
            this.baseFragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * Builder for ArticleDetailFragmentX; build() returns ArticleDetailFragmentSubcomponent.
 */
private final class ArticleDetailFragmentBuilder extends ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder {
        private ArticleDetailFragmentX fragment;

        @Override
        public ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(ArticleDetailFragmentX.class.getCanonicalName() + " must be set");
            }
            return new ArticleDetailFragmentSubcomponent(this);
        }

        @Override
        public void seedInstance(ArticleDetailFragmentX instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

/**
 * Builder for SearchFragment; build() returns SearchFragmentSubcomponent.
 */
private final class SearchFragmentBuilder extends SearchFragmentModule.SearchFragmentSubcomponent.Builder {
        private SearchFragment searchFragment;

        @Override
        public SearchFragmentModule.SearchFragmentSubcomponent build() {
            if (searchFragment == null) {
                throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
            }
            return new SearchFragmentSubcomponent(this);
        }

        @Override
        public void seedInstance(SearchFragment instance) {
            this.searchFragment = Preconditions.checkNotNull(instance);
        }
    }

    // from AppComponent2.8.java
private final class ChangedPwdActivitySubcomponentImpl implements ChangedPwdActivityModule.ChangedPwdActivitySubcomponent {
        /**
         * ChangedPwdActivity subcomponent; inject delegates to injectChangedPwdActivity.
         */
        @Override
        public void inject(ChangedPwdActivity activity) {
            injectChangedPwdActivity(activity);
        }

        /**
         * The constructor keeps nothing from the builder.
         */
        private ChangedPwdActivitySubcomponentImpl(ChangedPwdActivitySubcomponentBuilder builder){

        }

        // Maps each fragment class to the subcomponent builder that injects it.
        private Map<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(){
            // Rebuilt on each call from the builder provider fields as they are at that moment: 30
            // entries, the same pairs as the component-level fragmentInjector(). A fragment class
            // missing here cannot be injected inside this activity.
            return MapBuilder.<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(BaseFragment.class, (Provider) AppComponent2.this.baseFragmentBuilder).put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder).put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder).put(ArticleFragment2.class, (Provider) AppComponent2.this.articleFragment2Builder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder).put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder).put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder).put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder).put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder).put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder).put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder).put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder).put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder).put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder).put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder).put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder).put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        /**
         * Each call wraps a newly built map in a new DispatchingAndroidInjector.
         */
        private DispatchingAndroidInjector<Fragment> createFragmentInjector(){
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * The same three BaseActivity fields as injectBaseActivity, but with this class's own
         * fragment injector; ChangedPwdActivity gets nothing else.
         */
        private ChangedPwdActivity injectChangedPwdActivity(ChangedPwdActivity instance){
            BaseActivityMembersInjector.injectActivityStack(instance, AppComponent2.this.activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(instance,createFragmentInjector());
            BaseActivityMembersInjector.injectAppStateTracker(instance, AppComponent2.this.actionManager.get());
            return instance;
        }


    }

/**
 * Builder for ChangedPwdActivity; build() returns ChangedPwdActivitySubcomponentImpl.
 */
private final class ChangedPwdActivitySubcomponentBuilder extends ChangedPwdActivityModule.ChangedPwdActivitySubcomponent.Builder {
        private ChangedPwdActivity activity;

        @Override
        public ChangedPwdActivityModule.ChangedPwdActivitySubcomponent build(){
            if(activity==null){
                throw new IllegalStateException(ChangedPwdActivity.class.getCanonicalName()+" must be set");
            }else{
                return new ChangedPwdActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(ChangedPwdActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

/**
 * ProfileActivity subcomponent; like ChangedPwdActivity it receives only the BaseActivity fields.
 */
private final class ProfileActivitySubcomponentImpl implements ProfileActivityModule.ProfileActivitySubcomponent {
        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder){

        }

        // Maps each fragment class to the subcomponent builder that injects it.
        private Map<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(){
            // The same 30 fragment entries, rebuilt for each ProfileActivity injection.
            return MapBuilder.<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(BaseFragment.class, (Provider) AppComponent2.this.baseFragmentBuilder).put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder).put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder).put(ArticleFragment2.class, (Provider) AppComponent2.this.articleFragment2Builder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder).put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder).put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder).put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder).put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder).put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder).put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder).put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder).put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder).put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder).put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder).put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder).put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        private DispatchingAndroidInjector<Fragment> createFragmentInjector(){
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * activityStack and actionManager are singletons, while the fragment injector is new for
         * this activity.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance){
            BaseActivityMembersInjector.injectActivityStack(instance, AppComponent2.this.activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(instance,createFragmentInjector());
            BaseActivityMembersInjector.injectAppStateTracker(instance, AppComponent2.this.actionManager.get());
            return instance;
        }


    }

/**
 * Builder for ProfileActivity; build() returns ProfileActivitySubcomponentImpl.
 */
private final class ProfileActivitySubcomponentBuilder extends ProfileActivityModule.ProfileActivitySubcomponent.Builder {
        private ProfileActivity activity;

        @Override
        public ProfileActivityModule.ProfileActivitySubcomponent build(){
            if(activity==null){
                throw new IllegalStateException(ProfileActivity.class.getCanonicalName()+" must be set");
            }else{
                return new ProfileActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(ProfileActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

/**
 * HybridActivity subcomponent: the BaseActivity fields plus one of its own.
 */
private final class HybridActivitySubcomponentImpl implements HybridActivityModule.HybridActivitySubcomponent {
        @Override
        public void inject(HybridActivity activity) {
            injectHybridActivity(activity);
        }

        private HybridActivitySubcomponentImpl(HybridActivitySubcomponentBuilder builder){

        }

        // Maps each fragment class to the subcomponent builder that injects it.
        private Map<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(){
            // Another copy of the 30-entry fragment map, rebuilt on each call.
            return MapBuilder.<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(BaseFragment.class, (Provider) AppComponent2.this.baseFragmentBuilder).put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder).put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder).put(ArticleFragment2.class, (Provider) AppComponent2.this.articleFragment2Builder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder).put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder).put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder).put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder).put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder).put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder).put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder).put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder).put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder).put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder).put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder).put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder).put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        private DispatchingAndroidInjector<Fragment> createFragmentInjector(){
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private HybridActivity injectHybridActivity(HybridActivity instance){
            BaseActivityMembersInjector.injectActivityStack(instance, AppComponent2.this.activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(instance,createFragmentInjector());
            BaseActivityMembersInjector.injectAppStateTracker(instance, AppComponent2.this.actionManager.get());
            // The hybrid field receives the CacheStore singleton.
            HybridActivityMembersInjector.injectHybridField(instance, AppComponent2.this.cacheStoreProvider.get());
            return instance;
        }


    }

/**
 * Builder for HybridActivity; build() returns HybridActivitySubcomponentImpl.
 */
private final class HybridActivitySubcomponentBuilder extends HybridActivityModule.HybridActivitySubcomponent.Builder {
        private HybridActivity activity;

        @Override
        public HybridActivityModule.HybridActivitySubcomponent build(){
            if(activity==null){
                throw new IllegalStateException(HybridActivity.class.getCanonicalName()+" must be set");
            }else{
                return new HybridActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(HybridActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

/**
 * MainActivity subcomponent: the three BaseActivity fields plus seven of its own.
 */
private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder){

        }

        // Maps each fragment class to the subcomponent builder that injects it.
        private Map<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(){
            // The 30-entry fragment map again, rebuilt for each MainActivity injection.
            return MapBuilder.<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(BaseFragment.class, (Provider) AppComponent2.this.baseFragmentBuilder).put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder).put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder).put(ArticleFragment2.class, (Provider) AppComponent2.this.articleFragment2Builder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder).put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder).put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder).put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder).put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder).put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder).put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder).put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder).put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder).put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder).put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder).put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder).put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        private DispatchingAndroidInjector<Fragment> createFragmentInjector(){
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private MainActivity injectMainActivity(MainActivity instance){
            BaseActivityMembersInjector.injectActivityStack(instance, AppComponent2.this.activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(instance,createFragmentInjector());
            BaseActivityMembersInjector.injectAppStateTracker(instance, AppComponent2.this.actionManager.get());
            // Config is AppPreferences and bridge is the ApiService singleton.
            MainActivityMembersInjector.injectConfig(instance, AppComponent2.this.appPreferencesProvider.get());
            MainActivityMembersInjector.injectBridge(instance, AppComponent2.this.apiServiceProvider.get());
            // injectError receives the ApiClient from apiClientProvider. It is passed as it stands,
            // by type.
            MainActivityMembersInjector.injectStore(instance, AppComponent2.this.apiClientProvider.get());
            MainActivityMembersInjector.injectSettings(instance, AppComponent2.this.cacheStoreProvider.get());
            // Navigator receives the ArticleListContract from mineCtrler, a fresh module call.
            MainActivityMembersInjector.injectNavigator(instance,mineCtrler());
            // injectError receives the NavigationHandler singleton.
            MainActivityMembersInjector.injectError(instance, AppComponent2.this.navigationHandlerProvider.get());
            // The only injection site of the PushManager singleton.
            MainActivityMembersInjector.injectPush(instance, AppComponent2.this.pushManagerProvider.get());
            return instance;
        }


    }

/**
 * Builder for MainActivity; build() returns MainActivitySubcomponentImpl.
 */
private final class MainActivitySubcomponentBuilder extends MainActivityModule.MainActivitySubcomponent.Builder {
        private MainActivity activity;

        @Override
        public MainActivityModule.MainActivitySubcomponent build(){
            if(activity==null){
                throw new IllegalStateException(MainActivity.class.getCanonicalName()+" must be set");
            }else{
                return new MainActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(MainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    // from AppComponent2.7.java
private final class ReadDetailActivityBuilder extends ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder {
        /**
         * Builder for ReadDetailActivity; build() returns ReadDetailActivityComponent, which uses
         * injectBaseActivity.
         */
        private ReadDetailActivity readDetailActivity;

        @Override
        public ReadDetailActivityModule.ReadDetailActivitySubcomponent build() {
            if (this.readDetailActivity == null) {
                throw new IllegalStateException(ReadDetailActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new ReadDetailActivityComponent(this);
        }

        @Override
        public void seedInstance(ReadDetailActivity activity) {
            this.readDetailActivity = Preconditions.checkNotNull(activity);
        }
    }

/**
 * ReadTaskActivity subcomponent with its own copy of the fragment map; the plain field names in it
 * resolve to the outer component's providers.
 */
private final class ReadTaskActivityComponent implements ReadTaskActivityModule.ReadTaskActivitySubcomponent {
        private ReadTaskActivityComponent(ReadTaskActivityBuilder builder) {
        }

        // Fragment injector factories available inside this activity
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // 30 entries, rebuilt per call. A fragment builder added elsewhere must be added to
            // this copy too before it can be injected inside a ReadTaskActivity.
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

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        @Override
        public void inject(ReadTaskActivity activity) {
            injectReadTaskActivity(activity);
        }

        /**
         * Only the three BaseActivity fields.
         */
        private ReadTaskActivity injectReadTaskActivity(ReadTaskActivity activity) {
            BaseActivityMembersInjector.injectActivityStack(activity, activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivityMembersInjector.injectAppStateTracker(activity, actionManager.get());
            return activity;
        }
    }

/**
 * Builder for ReadTaskActivity; build() returns ReadTaskActivityComponent.
 */
private final class ReadTaskActivityBuilder extends ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder {
        private ReadTaskActivity readTaskActivity;

        @Override
        public ReadTaskActivityModule.ReadTaskActivitySubcomponent build() {
            if (this.readTaskActivity == null) {
                throw new IllegalStateException(ReadTaskActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new ReadTaskActivityComponent(this);
        }

        @Override
        public void seedInstance(ReadTaskActivity activity) {
            this.readTaskActivity = Preconditions.checkNotNull(activity);
        }
    }

/**
 * WXPayEntryActivity subcomponent; the same three fields and its own copy of the fragment map.
 */
private final class WXPayEntryActivityComponent implements WXPayEntryActivityModule.WXPayEntryActivitySubcomponent {
        private WXPayEntryActivityComponent(WXPayEntryActivityBuilder builder) {
        }

        // Fragment injector factories available inside this activity
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Same 30 pairs as the other activity maps, rebuilt per call.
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

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        @Override
        public void inject(WXPayEntryActivity activity) {
            injectWXPayEntryActivity(activity);
        }

        /**
         * Only the three BaseActivity fields.
         */
        private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity activity) {
            BaseActivityMembersInjector.injectActivityStack(activity, activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivityMembersInjector.injectAppStateTracker(activity, actionManager.get());
            return activity;
        }
    }

/**
 * Builder for WXPayEntryActivity; build() returns WXPayEntryActivityComponent.
 */
private final class WXPayEntryActivityBuilder extends WXPayEntryActivityModule.WXPayEntryActivitySubcomponent.Builder {
        private WXPayEntryActivity wxPayEntryActivity;

        @Override
        public WXPayEntryActivityModule.WXPayEntryActivitySubcomponent build() {
            if (this.wxPayEntryActivity == null) {
                throw new IllegalStateException(WXPayEntryActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new WXPayEntryActivityComponent(this);
        }

        @Override
        public void seedInstance(WXPayEntryActivity activity) {
            this.wxPayEntryActivity = Preconditions.checkNotNull(activity);
        }
    }

/**
 * ArticleDetailActivity subcomponent with its own fragment map copy.
 */
private final class ArticleDetailActivityComponent implements ArticleDetailActivityModule.ArticleDetailActivitySubcomponent {
        private ArticleDetailActivityComponent(ArticleDetailActivityBuilder builder) {
        }

        // Fragment injector factories available inside this activity
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Same 30 pairs as the other activity maps, rebuilt per call.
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

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        @Override
        public void inject(ArticleDetailActivity activity) {
            injectArticleDetailActivity(activity);
        }

        /**
         * Only the three BaseActivity fields.
         */
        private ArticleDetailActivity injectArticleDetailActivity(ArticleDetailActivity activity) {
            BaseActivityMembersInjector.injectActivityStack(activity, activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivityMembersInjector.injectAppStateTracker(activity, actionManager.get());
            return activity;
        }
    }

/**
 * Builder for ArticleDetailActivity; build() returns ArticleDetailActivityComponent.
 */
private final class ArticleDetailActivityBuilder extends ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder {
        private ArticleDetailActivity articleDetailActivity;

        @Override
        public ArticleDetailActivityModule.ArticleDetailActivitySubcomponent build() {
            if (this.articleDetailActivity == null) {
                throw new IllegalStateException(ArticleDetailActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new ArticleDetailActivityComponent(this);
        }

        @Override
        public void seedInstance(ArticleDetailActivity activity) {
            this.articleDetailActivity = Preconditions.checkNotNull(activity);
        }
    }

/**
 * BindPhoneActivity subcomponent with its own fragment map copy.
 */
private final class BindPhoneActivityComponent implements BindPhoneActivityModule.BindPhoneActivitySubcomponent {
        private BindPhoneActivityComponent(BindPhoneActivityBuilder builder) {
        }

        // Fragment injector factories available inside this activity
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Same 30 pairs as the other activity maps, rebuilt per call.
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

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        @Override
        public void inject(BindPhoneActivity activity) {
            injectBindPhoneActivity(activity);
        }

        /**
         * Only the three BaseActivity fields.
         */
        private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity activity) {
            BaseActivityMembersInjector.injectActivityStack(activity, activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivityMembersInjector.injectAppStateTracker(activity, actionManager.get());
            return activity;
        }
    }

/**
 * Builder for BindPhoneActivity; build() returns BindPhoneActivityComponent.
 */
private final class BindPhoneActivityBuilder extends BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder {
        private BindPhoneActivity bindPhoneActivity;

        @Override
        public BindPhoneActivityModule.BindPhoneActivitySubcomponent build() {
            if (this.bindPhoneActivity == null) {
                throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new BindPhoneActivityComponent(this);
        }

        @Override
        public void seedInstance(BindPhoneActivity activity) {
            this.bindPhoneActivity = Preconditions.checkNotNull(activity);
        }
    }

    // written for the merge: what the pieces call and none defines
    /**
     * Collects the modules before the component is built. AppModule has no no-argument
     * constructor, so build() fails until appModule() has been called.
     */
    public static final class Builder {
        /**
         * Holds the module until build(); it stays null until appModule(...) is called.
         */
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if appModule was never set; otherwise creates the
         * component, which runs initialize at once. Each call creates a separate component with
         * its own singletons.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponent2(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null module throws NullPointerException here rather than at build time; a second
            // call replaces the earlier module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * The fragment injector handed to the activities written here: the 30 fragments and dialogs,
     * as in the activity impls above.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        // Component-level fragment dispatcher with the same 30 entries as the per-activity maps;
        // each call builds a new map and injector. injectBaseActivity uses it, so each activity
        // injected through that helper gets its own dispatcher.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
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
                        .build());
    }

    /**
     * The three BaseActivity fields every activity here receives.
     */
    private void injectBaseActivity(BaseActivity instance) {
        // activityStack and actionManager are singletons, while the fragment injector is new for
        // each activity. HLLayerActivity does not pass through here.
        BaseActivityMembersInjector.injectActivityStack(instance, activityStack.get());
        BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
        BaseActivityMembersInjector.injectAppStateTracker(instance, actionManager.get());
    }

    /**
     * The five BaseFragment fields every fragment here receives.
     */
    private void injectBaseFragment(BaseFragment instance) {
        // Same five fields and order as the inline base layers in the fragment subcomponents;
        // activityCtrler() is the only one of the five that calls the module each time.
        BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
        BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
        BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
        BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
        BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * The HybridFragmentX fields, shared by HybridFragmentX and ArticleDetailFragmentX.
     */
    private void injectHybridFragmentX(HybridFragmentX instance) {
        // Runs the base layer first, so a HybridFragmentX gets its BaseFragment fields before its
        // thirteen hybrid fields.
        injectBaseFragment(instance);
        HybridFragmentX_MembersInjector.injectMHLCache(instance, cacheStoreProvider.get());
        HybridFragmentX_MembersInjector.injectMHLRouter(instance, navigationHandlerProvider.get());
        HybridFragmentX_MembersInjector.injectMGHandler(instance, apiServiceProvider.get());
        // The remote source is requested and null-checked on each call.
        HybridFragmentX_MembersInjector.injectMLHandler(instance, Preconditions.checkNotNull(appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
        HybridFragmentX_MembersInjector.injectMActivityStack(instance, activityStack.get());
        HybridFragmentX_MembersInjector.injectMOAuthCtrler(instance, oAuthCtrler());
        HybridFragmentX_MembersInjector.injectMActivityCtrler(instance, activityCtrler());
        HybridFragmentX_MembersInjector.injectMCommentCtrler(instance, commentCtrler());
        HybridFragmentX_MembersInjector.injectMNetModel(instance, apiClientProvider.get());
        HybridFragmentX_MembersInjector.injectMSocialCtrler(instance, provideSearchRepo());
        HybridFragmentX_MembersInjector.injectMUserInfoCtrler(instance, provideHybridRepo());
        HybridFragmentX_MembersInjector.injectMMineCtrler(instance, mineCtrler());
        HybridFragmentX_MembersInjector.injectMActionManager(instance, actionManager.get());
    }

    /**
     * SplashActivity builder whose build() returns an anonymous subcomponent; that subcomponent
     * calls injectBaseActivity and nothing else.
     */
    private final class SplashActivitySubcomponentBuilder extends SplashActivityModule.SplashActivitySubcomponent.Builder {
        private SplashActivity activity;

        @Override
        public SplashActivityModule.SplashActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivityModule.SplashActivitySubcomponent() {
                @Override
                public void inject(SplashActivity instance) {
                    injectBaseActivity(instance);
                }
            };
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * OAuthActivity builder; the anonymous subcomponent adds one field after the three base ones.
     */
    private final class OAuthActivitySubcomponentBuilder extends OAuthActivityModule.OAuthActivitySubcomponent.Builder {
        private OAuthActivity activity;

        @Override
        public OAuthActivityModule.OAuthActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(OAuthActivity.class.getCanonicalName() + " must be set");
            }
            return new OAuthActivityModule.OAuthActivitySubcomponent() {
                @Override
                public void inject(OAuthActivity instance) {
                    injectBaseActivity(instance);
                    // The setter named injectService receives the NavigationHandler singleton.
                    OAuthActivityMembersInjector.injectService(instance, navigationHandlerProvider.get());
                }
            };
        }

        @Override
        public void seedInstance(OAuthActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * SettingActivity builder; its anonymous subcomponent sets only the BaseActivity fields.
     */
    private final class SettingActivitySubcomponentBuilder extends SettingActivityModule.SettingActivitySubcomponent.Builder {
        private SettingActivity activity;

        @Override
        public SettingActivityModule.SettingActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingActivityModule.SettingActivitySubcomponent() {
                @Override
                public void inject(SettingActivity instance) {
                    injectBaseActivity(instance);
                }
            };
        }

        @Override
        public void seedInstance(SettingActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * FavoriteActivity builder; its anonymous subcomponent sets only the BaseActivity fields.
     */
    private final class FavoriteActivitySubcomponentBuilder extends FavoriteActivityModule.FavoriteActivitySubcomponent.Builder {
        private FavoriteActivity activity;

        @Override
        public FavoriteActivityModule.FavoriteActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(FavoriteActivity.class.getCanonicalName() + " must be set");
            }
            return new FavoriteActivityModule.FavoriteActivitySubcomponent() {
                @Override
                public void inject(FavoriteActivity instance) {
                    injectBaseActivity(instance);
                }
            };
        }

        @Override
        public void seedInstance(FavoriteActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * WalletActivity builder; its anonymous subcomponent sets only the BaseActivity fields.
     */
    private final class WalletActivitySubcomponentBuilder extends WalletActivityModule.WalletActivitySubcomponent.Builder {
        private WalletActivity activity;

        @Override
        public WalletActivityModule.WalletActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(WalletActivity.class.getCanonicalName() + " must be set");
            }
            return new WalletActivityModule.WalletActivitySubcomponent() {
                @Override
                public void inject(WalletActivity instance) {
                    injectBaseActivity(instance);
                }
            };
        }

        @Override
        public void seedInstance(WalletActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * ArticleSearchActivity builder; its anonymous subcomponent sets only the BaseActivity fields.
     */
    private final class ArticleSearchActivitySubcomponentBuilder extends ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder {
        private ArticleSearchActivity activity;

        @Override
        public ArticleSearchActivityModule.ArticleSearchActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(ArticleSearchActivity.class.getCanonicalName() + " must be set");
            }
            return new ArticleSearchActivityModule.ArticleSearchActivitySubcomponent() {
                @Override
                public void inject(ArticleSearchActivity instance) {
                    injectBaseActivity(instance);
                }
            };
        }

        @Override
        public void seedInstance(ArticleSearchActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * HongBaoListActivity builder; its anonymous subcomponent sets only the BaseActivity fields.
     */
    private final class HongBaoListActivitySubcomponentBuilder extends HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder {
        private HongBaoListActivity activity;

        @Override
        public HongBaoListActivityModule.HongBaoListActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(HongBaoListActivity.class.getCanonicalName() + " must be set");
            }
            return new HongBaoListActivityModule.HongBaoListActivitySubcomponent() {
                @Override
                public void inject(HongBaoListActivity instance) {
                    injectBaseActivity(instance);
                }
            };
        }

        @Override
        public void seedInstance(HongBaoListActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * MorningAwardActivity builder; its anonymous subcomponent adds four fields after the base
     * ones.
     */
    private final class MorningAwardActivitySubcomponentBuilder extends MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder {
        private MorningAwardActivity activity;

        @Override
        public MorningAwardActivityModule.MorningAwardActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(MorningAwardActivity.class.getCanonicalName() + " must be set");
            }
            return new MorningAwardActivityModule.MorningAwardActivitySubcomponent() {
                @Override
                public void inject(MorningAwardActivity instance) {
                    injectBaseActivity(instance);
                    // Counter is the AwardRequestHandler from provideDataStore, its only caller.
                    // Then come CacheStore as user session, NavigationHandler as session, and the
                    // CommentContract as award presenter.
                    MorningAwardActivityMembersInjector.injectCounter(instance, provideDataStore());
                    MorningAwardActivityMembersInjector.injectUserSession(instance, cacheStoreProvider.get());
                    MorningAwardActivityMembersInjector.injectSession(instance, navigationHandlerProvider.get());
                    MorningAwardActivityMembersInjector.injectAwardPresenter(instance, provideSearchRepo());
                }
            };
        }

        @Override
        public void seedInstance(MorningAwardActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for the BaseActivity key itself.
     */
    private final class BaseActivitySubcomponentImpl implements BaseActivityModule.BaseActivitySubcomponent {
        private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(BaseActivity instance) {
            injectBaseActivity(instance);
        }
    }

    /**
     * HongBaoGroupActivity subcomponent; sets only the BaseActivity fields.
     */
    private final class HongBaoGroupActivityInjector implements HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent {
        private HongBaoGroupActivityInjector(HongBaoGroupActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(HongBaoGroupActivity instance) {
            injectBaseActivity(instance);
        }
    }

    /**
     * HistoryBrowserActivity subcomponent; sets only the BaseActivity fields.
     */
    private final class HistoryBrowserActivitySubcomponentImpl implements HistoryBrowserActivityModule.HistoryBrowserActivitySubcomponent {
        private HistoryBrowserActivitySubcomponentImpl(HistoryBrowserActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(HistoryBrowserActivity instance) {
            injectBaseActivity(instance);
        }
    }

    /**
     * ReadDetailActivity subcomponent; sets only the BaseActivity fields.
     */
    private final class ReadDetailActivityComponent implements ReadDetailActivityModule.ReadDetailActivitySubcomponent {
        private ReadDetailActivityComponent(ReadDetailActivityBuilder builder) {
        }

        @Override
        public void inject(ReadDetailActivity instance) {
            injectBaseActivity(instance);
        }
    }

    /**
     * HLLayerActivity's own fields, as the older rendering listed them.
     */
    private final class HLLayerActivityInjector implements HLLayerActivityModule.HLLayerActivitySubcomponent {
        private HLLayerActivityInjector(HLLayerActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(HLLayerActivity instance) {
            // HLLayerActivity gets seven fields through its own injector and none of the
            // BaseActivity set, so this component gives it no fragment injector.
            HLLayerActivityMembersInjector.injectCache(instance, cacheStoreProvider.get());
            HLLayerActivityMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            HLLayerActivityMembersInjector.injectActivityStack(instance, activityStack.get());
            HLLayerActivityMembersInjector.injectActivityCtrler(instance, activityCtrler());
            HLLayerActivityMembersInjector.injectApiClient(instance, apiClientProvider.get());
            HLLayerActivityMembersInjector.injectSocialCtrler(instance, provideSearchRepo());
            HLLayerActivityMembersInjector.injectActionManager(instance, actionManager.get());
        }
    }

    /**
     * MineFragment builder; its anonymous subcomponent adds eight fields after the base ones.
     */
    private final class MineFragmentBuilder extends MineFragmentModule.MineFragmentSubcomponent.Builder {
        private MineFragment fragment;

        @Override
        public MineFragmentModule.MineFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
            }
            return new MineFragmentModule.MineFragmentSubcomponent() {
                @Override
                public void inject(MineFragment instance) {
                    // Presenter, data loader and article router come from fresh module calls
                    // (mineCtrler, hlCache, provideSearchRepo); the rest are singletons. The
                    // key-value store is the ConfigStore, and current user is AppPreferences.
                    injectBaseFragment(instance);
                    MineFragmentMembersInjector.injectUserManager(instance, cacheStoreProvider.get());
                    MineFragmentMembersInjector.injectNavigator(instance, navigationHandlerProvider.get());
                    MineFragmentMembersInjector.injectPresenter(instance, mineCtrler());
                    MineFragmentMembersInjector.injectListenerHub(instance, apiServiceProvider.get());
                    MineFragmentMembersInjector.injectKeyValueStore(instance, configStoreProvider.get());
                    MineFragmentMembersInjector.injectDataLoader(instance, hlCache());
                    MineFragmentMembersInjector.injectCurrentUser(instance, appPreferencesProvider.get());
                    MineFragmentMembersInjector.injectArticleRouter(instance, provideSearchRepo());
                }
            };
        }

        @Override
        public void seedInstance(MineFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for HybridFragmentX; its anonymous subcomponent runs injectHybridFragmentX.
     */
    private final class HybridFragmentBuilder extends HybridFragmentModule.HybridFragmentSubcomponent.Builder {
        private HybridFragmentX fragment;

        @Override
        public HybridFragmentModule.HybridFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(HybridFragmentX.class.getCanonicalName() + " must be set");
            }
            return new HybridFragmentModule.HybridFragmentSubcomponent() {
                @Override
                public void inject(HybridFragmentX instance) {
                    injectHybridFragmentX(instance);
                }
            };
        }

        @Override
        public void seedInstance(HybridFragmentX instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * SettingFragment builder; its anonymous subcomponent adds presenter and navigator after the
     * base fields.
     */
    private final class SettingFragmentBuilder extends SettingFragmentModule.SettingFragmentSubcomponent.Builder {
        private SettingFragment fragment;

        @Override
        public SettingFragmentModule.SettingFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
            }
            return new SettingFragmentModule.SettingFragmentSubcomponent() {
                @Override
                public void inject(SettingFragment instance) {
                    injectBaseFragment(instance);
                    // The presenter is the SettingContract from provideSettingRepo.
                    SettingFragmentMembersInjector.injectPresenter(instance, provideSettingRepo());
                    SettingFragmentMembersInjector.injectNavigator(instance, navigationHandlerProvider.get());
                }
            };
        }

        @Override
        public void seedInstance(SettingFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * UserInfoFragment builder; its anonymous subcomponent adds five fields after the base ones.
     */
    private final class UserInfoFragmentBuilder extends UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder {
        private UserInfoFragment fragment;

        @Override
        public UserInfoFragmentModule.UserInfoFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(UserInfoFragment.class.getCanonicalName() + " must be set");
            }
            return new UserInfoFragmentModule.UserInfoFragmentSubcomponent() {
                @Override
                public void inject(UserInfoFragment instance) {
                    injectBaseFragment(instance);
                    UserInfoFragmentMembersInjector.injectCacheStore(instance, cacheStoreProvider.get());
                    UserInfoFragmentMembersInjector.injectNavigator(instance, navigationHandlerProvider.get());
                    // Presenter is the AvatarContract from provideHybridRepo; the OAuth controller
                    // is another fresh module call.
                    UserInfoFragmentMembersInjector.injectPresenter(instance, provideHybridRepo());
                    UserInfoFragmentMembersInjector.injectOAuthCtrler(instance, oAuthCtrler());
                    UserInfoFragmentMembersInjector.injectApiService(instance, apiServiceProvider.get());
                }
            };
        }

        @Override
        public void seedInstance(UserInfoFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * ModifyPwdFragment builder; its anonymous subcomponent adds navigator and presenter.
     */
    private final class ModifyPwdFragmentBuilder extends ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder {
        private ModifyPwdFragment fragment;

        @Override
        public ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(ModifyPwdFragment.class.getCanonicalName() + " must be set");
            }
            return new ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent() {
                @Override
                public void inject(ModifyPwdFragment instance) {
                    injectBaseFragment(instance);
                    ModifyPwdFragmentMembersInjector.injectNavigator(instance, navigationHandlerProvider.get());
                    // Presenter is the ChangePasswordContract from provideOAuthRepo.
                    ModifyPwdFragmentMembersInjector.injectPresenter(instance, provideOAuthRepo());
                }
            };
        }

        @Override
        public void seedInstance(ModifyPwdFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for WalletFragment; build() returns the named WalletFragmentImpl rather than an
     * anonymous class.
     */
    private final class WalletFragmentBuilder extends WalletFragmentModule.WalletFragmentSubcomponent.Builder {
        private WalletFragment fragment;

        @Override
        public WalletFragmentModule.WalletFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(WalletFragment.class.getCanonicalName() + " must be set");
            }
            return new WalletFragmentImpl(this);
        }

        @Override
        public void seedInstance(WalletFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * ArticleDetailFragmentX subcomponent.
     */
    private final class ArticleDetailFragmentSubcomponent implements ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent {
        private ArticleDetailFragmentSubcomponent(ArticleDetailFragmentBuilder builder) {
        }

        @Override
        public void inject(ArticleDetailFragmentX instance) {
            // Hybrid layer first, including the base fields, then four detail fields. The
            // CacheStore and AppPreferences set here are the same singletons as the base cache and
            // config.
            injectHybridFragmentX(instance);
            ArticleDetailFragmentXMembersInjector.injectOperateCtrler(instance, operateCtrler());
            ArticleDetailFragmentXMembersInjector.injectArticleDetailCtrler(instance, articleDetailCtrlerProvider());
            ArticleDetailFragmentXMembersInjector.injectConfig(instance, appPreferencesProvider.get());
            ArticleDetailFragmentXMembersInjector.injectCache(instance, cacheStoreProvider.get());
        }
    }

    /**
     * SearchFragment subcomponent: the base fields plus database, presenter and router.
     */
    private final class SearchFragmentSubcomponent implements SearchFragmentModule.SearchFragmentSubcomponent {
        private SearchFragmentSubcomponent(SearchFragmentBuilder builder) {
        }

        @Override
        public void inject(SearchFragment instance) {
            injectBaseFragment(instance);
            SearchFragmentMembersInjector.injectDatabase(instance, databaseProvider.get());
            // The remote source goes into provideSearchPresenter without its own null check; only
            // the returned presenter is checked. Arguments run left to right: ApiClient, remote
            // source, then the database already created for the field above.
            SearchFragmentMembersInjector.injectPresenter(instance, Preconditions.checkNotNull(appModule.provideSearchPresenter(apiClientProvider.get(),
                    appModule.provideRemoteSource(), databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
            SearchFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
        }
    }
}
