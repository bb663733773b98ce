package com.valnodex.headline.di;

import android.app.Activity;
import android.app.Service;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupContract;
import com.ralreza.jtt.hongbaolist.HongBaoListActivity;
import com.ralreza.jtt.hongbaolist.HongBaoListContract;
import com.ralreza.jtt.readdetail.ReadDetailActivity;
import com.ralreza.jtt.readdetail.ReadDetailContract;
import com.ralreza.jtt.readtask.ReadTaskActivity;
import com.ralreza.jtt.readtask.ReadTaskContract;
import com.ralreza.jtt.test.TestContract;
import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.storage.ConfigStore;
import com.ralreza.library.cache.HttpClient;
import com.elvetor.ycb.wxapi.WXPayEntryActivity;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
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
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.activity.MorningAwardActivity;
import com.valnodex.headline.ui.activity.OAuthActivity;
import com.valnodex.headline.ui.activity.ProfileActivity;
import com.valnodex.headline.ui.activity.SettingActivity;
import com.valnodex.headline.ui.activity.SplashActivity;
import com.valnodex.headline.ui.activity.WalletActivity;
import com.valnodex.headline.ui.base.BaseActivity;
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
import com.valnodex.headline.ui.fragment.FavoriteFragment;
import com.valnodex.headline.ui.fragment.HistoryBrowseFragment;
import com.valnodex.headline.ui.hybrid.HLLayerActivity;
import com.valnodex.headline.util.ImageLoader;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * Root component: it holds one Provider per shared dependency and per subcomponent builder, and it
 * builds repositories, presenters and controllers through AppModule whenever they are asked for.
 */
public final class AppComponent2 implements AppComponent {

    /**
     * Builder for the HistoryBrowseFragment subcomponent. Call seedInstance before build.
     */
    private final class HistoryBrowseFragmentSubcomponentBuilder
            extends HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder {
        private HistoryBrowseFragment instance;

        @Override
        public HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent build() {
            // If build() is called without a seeded fragment, it fails here with
            // IllegalStateException rather than handing out a subcomponent with nothing to inject.
            if (instance == null) {
                throw new IllegalStateException(HistoryBrowseFragment.class.getCanonicalName() + " must be set");
            }
            return new HistoryBrowseFragmentImpl(this);
        }

        @Override
        public void seedInstance(HistoryBrowseFragment fragment) {
            // A null fragment is rejected at seeding time, so build() can only fail on the "must
            // be set" check when seedInstance was never called.
            instance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects FavoriteFragment through the members inherited from its base fragment. This body
     * reads nothing from the builder.
     */
    private final class FavoriteFragmentSubcomponentImpl
            implements FavoriteFragmentModule.FavoriteFragmentSubcomponent {
        private FavoriteFragmentSubcomponentImpl(FavoriteFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(FavoriteFragment fragment) {
            injectFavoriteFragment(fragment);
        }

        /**
         * Each field comes from the enclosing component. The order only matters if a
         * BaseFragmentMembersInjector setter reads a field set by an earlier call.
         */
        private FavoriteFragment injectFavoriteFragment(FavoriteFragment fragment) {
            // activityCtrler() asks AppModule again on every injection, and no Provider caches it.
            // Two fragments share one ArticleReadContract only if provideMainRepository returns
            // the same object.
            BaseFragmentMembersInjector.injectArticleReadContract(fragment, AppComponent2.this.activityCtrler());
            BaseFragmentMembersInjector.injectNavigationHandler(fragment, AppComponent2.this.navigationHandlerProvider.get());
            // baseSupportProvider is the AppPreferences provider, despite its name.
            BaseFragmentMembersInjector.injectAppPreferences(fragment, AppComponent2.this.baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCacheStore(fragment, AppComponent2.this.cacheStoreProvider.get());
            // appSettings is the ImageLoader provider, despite its name.
            BaseFragmentMembersInjector.injectImageLoader(fragment, AppComponent2.this.appSettings.get());
            return fragment;
        }
    }

    /**
     * Same contract as the other builders: seedInstance with a non-null fragment, then build, or
     * build throws IllegalStateException.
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
     * Injects ArticleChannelsDialog with a remote source taken straight from AppModule and the
     * shared ApiService.
     */
    private final class ArticleChannelsDialogSubcomponentImpl
            implements ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent {
        private ArticleChannelsDialogSubcomponentImpl(ArticleChannelsDialogSubcomponentBuilder builder) {}

        @Override
        public void inject(ArticleChannelsDialog dialog) {
            injectArticleChannelsDialog(dialog);
        }

        private ArticleChannelsDialog injectArticleChannelsDialog(ArticleChannelsDialog dialog) {
            // If provideRemoteSource returns null, this throws NullPointerException with the given
            // message, during injection rather than later in the dialog.
            ArticleChannelsDialog_MembersInjector.injectRemoteSource(dialog,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideRemoteSource(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            ArticleChannelsDialog_MembersInjector.injectApiService(dialog, AppComponent2.this.apiServiceProvider.get());
            return dialog;
        }
    }

    /**
     * Injects the background HLService. It is the only Service type the service injector map can
     * dispatch to.
     */
    private final class HLServiceSubcomponentImpl implements HLServiceModule.HLServiceSubcomponent {
        private HLServiceSubcomponentImpl(HLServiceSubcomponentBuilder builder) {}

        @Override
        public void inject(HLService service) {
            injectHLService(service);
        }

        /**
         * The remote source is fetched from AppModule for this service alone. ApiService,
         * CacheStore and ApiClient come from the component's shared providers.
         */
        private HLService injectHLService(HLService service) {
            HLServiceMembersInjector.injectApiService(service, AppComponent2.this.apiServiceProvider.get());
            HLServiceMembersInjector.injectRemoteSource(service,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideRemoteSource(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            HLServiceMembersInjector.injectCacheStore(service, AppComponent2.this.cacheStoreProvider.get());
            HLServiceMembersInjector.injectApiClient(service, AppComponent2.this.netModelProvider.get());
            return service;
        }
    }

    /**
     * HLService builder. A null service fails in seedInstance, and a missing one fails in build.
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
     * The HLLayerActivity builder returns HLLayerActivityInjector instead of an *SubcomponentImpl
     * class, but it keeps the same seed-then-build rule.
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
     * HistoryBrowserActivity builder. It follows the same seed-then-build rule and the same null
     * checks as the other builders.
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
     * These providers are only assigned through initialize, so none of them may be read before the
     * constructor has finished.
     */
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<CountdownHandler> channelProvider;
    /**
     * Field names do not match their types in several places. Go by the type: appSettings gives
     * ImageLoader, contextProvider gives ConfigStore, cacheManager gives HttpClient.
     */
    private Provider<ImageLoader> appSettings;
    private Provider<ActionManager> actionManager;
    private Provider<ApiClient> netModelProvider;
    private Provider<ActivityStack> activityStack;
    private Provider<BaseFragmentModule.BaseFragmentSubcomponent.Builder> baseFragmentBuilder;
    private Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder> splashFragmentBuilder;
    private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder> mainFragmentBuilder;
    private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder> mineFragmentBuilder;
    private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilder;
    private Provider<ArticleListFragmentModule.ArticleListFragmentSubcomponent.Builder> articleListFragmentBuilder;
    private Provider<OAuthFragmentModule.OAuthFragmentSubcomponent.Builder> oAuthFragmentBuilder;
    private Provider<ArticleFragmentModule.ArticleFragmentSubcomponent.Builder> articleFragmentBuilder;
    private Provider<ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder> articleChannelsDialogBuilder;
    private Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder> searchFragmentBuilder;
    private Provider<ArticleDetailFragmentModule.ArticleDetailFragmentSubcomponent.Builder> articleDetailFragmentBuilder;
    private Provider<UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder> userInfoFragmentBuilder;
    private Provider<HybridFragmentModule.HybridFragmentSubcomponent.Builder> hybridFragmentBuilder;
    private Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder> settingFragmentBuilder;
    private Provider<UserSettingFragmentModule.UserSettingFragmentSubcomponent.Builder> userSettingFragmentBuilder;
    private Provider<MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder> mobileLoginFragmentBuilder;
    private Provider<WalletFragmentModule.WalletFragmentSubcomponent.Builder> walletFragmentBuilder;
    private Provider<ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder> resetPwdFragmentBuilder;
    private Provider<BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder> bindPhoneFragmentBuilder;
    private Provider<FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder> favoriteFragmentBuilder;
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
    private Provider<NavigationHandler> navigationHandlerProvider;
    /**
     * Unlike the Provider fields, appModule is called directly. Every provide* call below runs the
     * module method again.
     */
    private AppModule appModule;
    private Provider<PushManager> pushManagerProvider;
    private Provider<HLDatabase> databaseProvider;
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
    private Provider<HLServiceModule.HLServiceSubcomponent.Builder> hlServiceBuilderProvider;
    private Provider<ConfigStore> contextProvider;
    /**
     * baseSupportProvider supplies AppPreferences to fragments and to provideHistoryRepo and
     * operateCtrler.
     */
    private Provider<AppPreferences> baseSupportProvider;
    private Provider<ApiService> apiServiceProvider;
    /**
     * cacheManager supplies HttpClient. Only mineCtrler and provideDataStore use it.
     */
    private Provider<HttpClient> cacheManager;

    /**
     * Private constructor: instances come only from builder(). initialize must run here because
     * every method reads the fields it sets.
     */
    private AppComponent2(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Entry point for creating the component. The Builder collects modules before construction.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Maps each Activity class to the builder provider for its subcomponent. The raw Provider
     * casts let the typed builder providers fit the wildcard AndroidInjector.Factory value type.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    activityInjectorMap() {
        // The capacity of 21 equals the number of put calls. Change it together with the entries
        // when an activity is added or removed. DispatchingAndroidInjector looks up an activity by
        // its concrete class, so a subclass not listed here will not use the BaseActivity entry.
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
     * Builds a new map and a new dispatcher on every call. Nothing here caches the result.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    /**
     * HLService is the only service with an injector. For any other Service class, the dispatcher
     * finds no factory.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
    serviceInjectorMap() {
        // singletonMap gives an immutable one-entry map, so no other service can be registered at
        // runtime.
        return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                singletonMap(HLService.class, (Provider) hlServiceBuilderProvider);
    }

    /**
     * Like activityInjector, this rebuilds the dispatcher on each call.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
    }

    /**
     * Every factory method below follows one rule. It passes shared providers and a fresh
     * provideRemoteSource result into AppModule, and it wraps both the remote source and the
     * result in checkNotNull. A null from either one throws NullPointerException at provision
     * time.
     */
    @SuppressWarnings("unchecked")
    private ArticleListContract mineCtrler() {
        // The argument order must match provideMineRepository: ApiClient, ApiService, remote
        // source, CacheStore, HttpClient.
        return Preconditions.checkNotNull(
                appModule.provideMineRepository(
                        netModelProvider.get(),apiServiceProvider.get(), Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),cacheManager.get()
                        ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This one needs no remote source. It passes only ApiClient and HttpClient to
     * provideAppRepository.
     */
    @SuppressWarnings("unchecked")
    private AwardRequestHandler provideDataStore() {
        return Preconditions.checkNotNull(
                appModule.provideAppRepository(netModelProvider.get(),cacheManager.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The search repository depends only on ApiClient and the remote source.
     */
    @SuppressWarnings("unchecked")
    private CommentContract provideSearchRepo() {
        return Preconditions.checkNotNull(
                appModule.provideSearchRepository(netModelProvider.get(),Preconditions.checkNotNull(
                            appModule.provideRemoteSource(),
                                    "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by injectFavoriteFragment for the ArticleReadContract field. Arguments: ApiClient,
     * remote source, CacheStore, ApiService.
     */
    @SuppressWarnings("unchecked")
    private ArticleReadContract activityCtrler() {
        return Preconditions.checkNotNull(
                appModule.provideMainRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The only factory that passes AppPreferences together with the remote source. Arguments:
     * ApiClient, ApiService, CacheStore, remote source, AppPreferences.
     */
    @SuppressWarnings("unchecked")
    private MainPresenter provideHistoryRepo() {
        return Preconditions.checkNotNull(
                appModule.provideHistoryRepository(netModelProvider.get(),apiServiceProvider.get(),cacheStoreProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),baseSupportProvider.get()
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same argument shape as activityCtrler, but it goes through provideBrowseRepository.
     */
    @SuppressWarnings("unchecked")
    private ProfileContract provideBrowseRepo() {
        return Preconditions.checkNotNull(
                appModule.provideBrowseRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same argument shape as activityCtrler, but it goes through provideProfileRepository.
     */
    @SuppressWarnings("unchecked")
    private RegisterContract provideProfileRepo() {
        return Preconditions.checkNotNull(
                appModule.provideProfileRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Reads from HLDatabase instead of CacheStore: ApiClient, remote source, database.
     */
    @SuppressWarnings("unchecked")
    private HistoryPresenter provideChangePwdRepo() {
        return Preconditions.checkNotNull(
                appModule.provideChangePasswordRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),databaseProvider.get()
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Argument order differs from most factories here: CacheStore comes before the remote source.
     */
    @SuppressWarnings("unchecked")
    private OAuthController oAuthCtrler() {
        return Preconditions.checkNotNull(
                appModule.provideOAuthController(netModelProvider.get(),cacheStoreProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The wallet repository takes ApiClient, remote source and CacheStore, and no ApiService.
     */
    @SuppressWarnings("unchecked")
    private CategoryContract provideWalletRepo() {
        return Preconditions.checkNotNull(
                appModule.provideWalletRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The only factory that uses ActionManager. It also has no remote source.
     */
    @SuppressWarnings("unchecked")
    private TestContract.Presenter provideReadTaskRepo() {
        return Preconditions.checkNotNull(
                appModule.provideReadTaskRepository(netModelProvider.get(),actionManager.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same dependencies as provideChangePwdRepo: ApiClient, remote source, HLDatabase.
     */
    @SuppressWarnings("unchecked")
    private SettingContract provideSettingRepo() {
        return Preconditions.checkNotNull(
                appModule.provideSettingRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),databaseProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The comment controller takes only ApiClient and the remote source.
     */
    @SuppressWarnings("unchecked")
    private CommentController commentCtrler() {
        return Preconditions.checkNotNull(
                appModule.provideCommentController(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Like oAuthCtrler, CacheStore comes before the remote source, and ApiService comes last.
     */
    @SuppressWarnings("unchecked")
    private AvatarContract provideHybridRepo() {
        return Preconditions.checkNotNull(
                 appModule.provideHybridRepository(netModelProvider.get(),cacheStoreProvider.get(),Preconditions.checkNotNull(
                                 appModule.provideRemoteSource(),
                                 "Cannot return null from a non-@Nullable @Provides method"),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Combines the remote source with CacheStore and AppPreferences, and has no ApiService.
     */
    @SuppressWarnings("unchecked")
    private FavoriteManager operateCtrler() {
        return Preconditions.checkNotNull(
                appModule.provideOperateController(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),baseSupportProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The article detail controller takes only ApiClient and the remote source.
     */
    @SuppressWarnings("unchecked")
    private ChannelPresenter articleDetailCtrlerProvider() {
        return Preconditions.checkNotNull(
                appModule.provideArticleDetailController(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                    "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes only ApiClient. There is no remote source, so there is a single null check.
     */
    @SuppressWarnings("unchecked")
    private RedpackRequestHandler hlCache() {
        return Preconditions.checkNotNull(
                appModule.provideRedpackRequestHandler(netModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same argument shape as activityCtrler, but it goes through provideOAuthRepository.
     */
    @SuppressWarnings("unchecked")
    private ChangePasswordContract provideOAuthRepo() {
        return Preconditions.checkNotNull(
                appModule.provideOAuthRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),cacheStoreProvider.get(),apiServiceProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The splash repository takes only ApiClient and the remote source.
     */
    @SuppressWarnings("unchecked")
    private ArticleDetailPresenter provideSplashRepo() {
        return Preconditions.checkNotNull(
                appModule.provideSplashRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Goes through provideCacheManager even though the return type is ArticleChannelPresenter.
     * Arguments: ApiClient and remote source.
     */
    @SuppressWarnings("unchecked")
    private ArticleChannelPresenter articleChannelPresenter() {
        return Preconditions.checkNotNull(
                appModule.provideCacheManager(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The service repository takes only ApiClient and the remote source.
     */
    @SuppressWarnings("unchecked")
    private ResetPasswordContract provideServiceRepo() {
        return Preconditions.checkNotNull(
                appModule.provideServiceRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same order as provideHybridRepo: ApiClient, CacheStore, remote source, ApiService.
     */
    @SuppressWarnings("unchecked")
    private BindPhonePresenter provideLayerRepo() {
        return Preconditions.checkNotNull(
                appModule.provideLayerRepository(netModelProvider.get(),cacheStoreProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),apiServiceProvider.get()
                ),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Detail repository: ApiClient, remote source, HLDatabase.
     */
    @SuppressWarnings("unchecked")
    private FavoritePresenter provideDetailRepo() {
        return Preconditions.checkNotNull(
                appModule.provideDetailRepository(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),databaseProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Search presenter: ApiClient, remote source, HLDatabase.
     */
    @SuppressWarnings("unchecked")
    private HomeContract provideSearchPresenter() {
        return Preconditions.checkNotNull(
                appModule.provideSearchPresenter(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method"),databaseProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Read-task presenter: ApiClient and remote source only.
     */
    @SuppressWarnings("unchecked")
    private ReadTaskContract.ReadTaskPresenter provideReadTaskPresenter() {
        return Preconditions.checkNotNull(
                appModule.provideReadTaskPresenter(netModelProvider.get(),Preconditions.checkNotNull(
                        appModule.provideRemoteSource(),
                        "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Read-detail presenter: ApiClient and remote source only.
     */
    @SuppressWarnings("unchecked")
    private ReadDetailContract.ReadDetailPresenter provideReadDetailPresenter() {
        return Preconditions.checkNotNull(
                appModule.provideReadDetailPresenter(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Red-packet group presenter: ApiClient and remote source only.
     */
    @SuppressWarnings("unchecked")
    private HongBaoGroupContract.HongBaoGroupPresenter provideHongBaoGroupPresenter() {
        return Preconditions.checkNotNull(
                appModule.provideHongBaoGroupPresenter(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Red-packet list presenter: ApiClient and remote source only.
     */
    @SuppressWarnings("unchecked")
    private HongBaoListContract.HongBaoListPresenter provideHongBaoListPresenter() {
        return Preconditions.checkNotNull(
                appModule.provideHongBaoListPresenter(netModelProvider.get(),Preconditions.checkNotNull(
                                appModule.provideRemoteSource(),
                                "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
