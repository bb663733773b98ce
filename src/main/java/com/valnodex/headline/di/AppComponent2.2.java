package com.valnodex.headline.di;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragmentMembersInjector;
import com.ralreza.jtt.hongbaolist.HongBaoListFragment;
import com.ralreza.jtt.hongbaolist.HongBaoListFragmentMembersInjector;
import com.ralreza.jtt.hongbaolist.ResultDialog;
import com.ralreza.jtt.hongbaolist.ResultDialogMembersInjector;
import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.storage.ConfigStore;
import com.ralreza.library.cache.HttpClient;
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
import com.valnodex.headline.push.PushManager;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.dialog.MorningAwardRecordDialog;
import com.valnodex.headline.util.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app. Singleton dependencies are held as DoubleCheck-wrapped providers, so
 * each is created on its first get() and then reused for the life of this component. Screen and
 * service dependencies are reached through subcomponent builders, which this class hands out
 * through anonymous providers.
 */
public final class AppComponent2 implements AppComponent {

	private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;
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
	private Provider<AppPreferences> baseSupportProvider;
	private Provider<ApiService> apiServiceProvider;
	private Provider<HttpClient> cacheManager;
	private Provider<CacheStore> cacheStoreProvider;
	private Provider<CountdownHandler> channelProvider;
	private Provider<ImageLoader> appSettings;
	private Provider<ActionManager> actionManager;
	private Provider<ApiClient> netModelProvider;
	private Provider<ActivityStack> activityStack;
	private Provider<BaseFragmentModule.BaseFragmentSubcomponent.Builder> baseFragmentBuilder;
	private Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder> splashFragmentBuilder;
	private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder> mainFragmentBuilder;
	private Provider<MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder> mobileLoginFragmentBuilder;
	private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilder;
	private Provider<ChannelFragmentModule.ChannelFragmentSubcomponent.Builder> channelFragmentBuilder;
	private Provider<OAuthFragmentModule.OAuthFragmentSubcomponent.Builder> oAuthFragmentBuilder;
	private Provider<ArticleFragmentModule.ArticleFragmentSubcomponent.Builder> articleFragmentBuilder;
	private Provider<ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder> articleChannelsDialogBuilder;
	private Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder> searchFragmentBuilder;
	private Provider<ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder> articleDetailFragmentBuilder;
	private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder> mineFragmentBuilder;
	private Provider<HybridFragmentModule.HybridFragmentSubcomponent.Builder> hybridFragmentBuilder;
	private Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder> settingFragmentBuilder;
	private Provider<UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder> userInfoFragmentBuilder;
	private Provider<ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder> modifyPwdFragmentBuilder;
	private Provider<WalletFragmentModule.WalletFragmentSubcomponent.Builder> walletFragmentBuilder;
	private Provider<ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder> resetPwdFragmentBuilder;
	private Provider<BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder> bindPhoneFragmentBuilder;
	private Provider<FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder> favoriteFragmentBuilder;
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
	private AppModule appModule;
	private Provider<PushManager> pushManagerProvider;
	private Provider<HLDatabase> databaseProvider;

	// Creates the subcomponent builder providers and the module-backed providers.
	private void initialize(final AppComponent2.Builder builder) {
		// Each get() returns a new builder rather than a shared one. Builders keep the seeded
		// instance as mutable state, and sharing one across screens would let one screen's seed
		// leak into another's build().
		splashActivityBuilderProvider = new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
			@Override
			public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
				return new SplashActivitySubcomponentBuilder();
			}
		};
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
		hlServiceBuilderProvider = new Provider<HLServiceModule.HLServiceSubcomponent.Builder>() {
			@Override
			public HLServiceModule.HLServiceSubcomponent.Builder get() {
				return new HLServiceSubcomponentBuilder();
			}
		};
		// The order of these assignments matters. Each factory captures the Provider references it
		// is given at create() time. A field passed in before it is assigned would be captured as
		// null, and the failure would show up only when the dependent object is first requested.
		// Every provider used as an argument below is assigned on an earlier line. Keep it that
		// way when adding or reordering entries.
		this.contextProvider = DoubleCheck.provider(ConfigStoreFactory.create(builder.appModule));
		this.baseSupportProvider = DoubleCheck.provider(ContextHolderFactory.create(builder.appModule, contextProvider));
		this.apiServiceProvider = DoubleCheck.provider(PreferenceStoreFactory.create(builder.appModule));
		this.cacheManager = DoubleCheck.provider(HttpClientFactory.create(builder.appModule));
		this.cacheStoreProvider = DoubleCheck.provider(AppModule_ProvideCacheHelperFactory.create(builder.appModule, cacheManager));
		// This provider is the only one not wrapped in DoubleCheck, so each get() runs the factory
		// again. In practice appSettings, which is wrapped, calls it only once, so that chain
		// still ends up with a single CountdownHandler. Any new direct consumer of channelProvider
		// would get a fresh object on every get().
		this.channelProvider = AppRepositoryFactory.create(builder.appModule);
		this.appSettings = DoubleCheck.provider(UserSessionFactory.create(builder.appModule, channelProvider));
		// Depends on appSettings and cacheStoreProvider, so both must be assigned before this
		// line. The first get() also creates the CountdownHandler and the HttpClient beneath them.
		this.actionManager =
				DoubleCheck.provider(
						AppModule_ProvideAppRepositoryFactory.create(builder.appModule, appSettings, cacheStoreProvider));
		// This is the widest node in the graph. Its first get() creates contextProvider,
		// baseSupportProvider, apiServiceProvider, cacheManager, cacheStoreProvider, appSettings
		// and actionManager if they do not already exist. All five providers passed here must be
		// assigned above.
		this.netModelProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule, baseSupportProvider, apiServiceProvider, cacheStoreProvider, actionManager));
		this.activityStack = DoubleCheck.provider(AppModule_ProvideCacheFactory.create(builder.appModule));
		// Same pattern as the activity builders above: each get() returns a new builder. Fragment
		// and dialog builders follow the same seed-then-build rule described on
		// ResultDialogSubcomponentBuilder.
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
		channelFragmentBuilder = new Provider<ChannelFragmentModule.ChannelFragmentSubcomponent.Builder>() {
			@Override
			public ChannelFragmentModule.ChannelFragmentSubcomponent.Builder get() {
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
		// Assigned after the fragment builders but still before any injection can run. It needs
		// cacheStoreProvider, activityStack and actionManager, which are all set earlier.
		// Subcomponents read this field at inject time, not at build time, so it only has to be
		// set by the end of initialize().
		this.navigationHandlerProvider =
				DoubleCheck.provider(NavigationHandlerFactory.create(builder.appModule, this.cacheStoreProvider, this.activityStack, this.actionManager));
		// Kept so subcomponents can call module methods directly. provideRemoteSource() has no
		// provider wrapper, so it runs again on every injection that uses it.
		this.appModule = builder.appModule;

		// These two depend only on the module, so their position relative to the other singletons
		// does not matter. Both stay uncreated until something first calls get().
		this.pushManagerProvider = DoubleCheck.provider(PushFactory.create(builder.appModule));
		this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.appModule));
	}

	@Override
	public void inject(HeadlineApp app) {
		injectHeadlineApp(app);
	}

	/**
	 * Runs the three injections in order: the activity injector, the service injector, then the
	 * ApiClient. Calling netModelProvider.get() here is usually the point where the whole
	 * singleton chain behind the ApiClient is first built. As a result, any failure in one of
	 * those module methods surfaces during application injection.
	 */
	private HeadlineApp injectHeadlineApp(HeadlineApp app) {
		HeadlineAppMembersInjector.injectActivityInjector(app, dispatchingActivityInjector());
		HeadlineAppMembersInjector.injectServiceInjector(app, dispatchingServiceInjector());
		HeadlineAppMembersInjector.injectApiClient(app, netModelProvider.get());
		return app;
	}

	/**
	 * seedInstance() must be called before build(). Passing null to seedInstance() fails right
	 * away in checkNotNull. Calling build() without seeding throws IllegalStateException naming
	 * the dialog class.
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
			// Calling this again replaces the earlier seed, and only the last instance passed in
			// is kept.
			this.resultDialog = Preconditions.checkNotNull(instance);
		}
	}

	private final class ResultDialogSubcomponentImpl implements ResultDialogModule.ResultDialogSubcomponent {

		/**
		 * The builder is accepted but nothing is read from it, so the seeded instance is not
		 * stored here. inject() works only on the instance passed to it.
		 */
		private ResultDialogSubcomponentImpl(ResultDialogSubcomponentBuilder builder) {
		}

		@Override
		public void inject(ResultDialog instance) {
			injectResultDialog(instance);
		}

		/**
		 * The four inject calls are overloads, and each is picked by the static type of its
		 * argument. Changing the declared type of an argument could therefore route it to a
		 * different field. provideRemoteSource() is wrapped in a not-null check, so a null from
		 * the module throws NullPointerException with the message shown.
		 */
		private ResultDialog injectResultDialog(ResultDialog instance) {
			ResultDialogMembersInjector.inject(instance, AppComponent2.this.provideSearchRepo());
			ResultDialogMembersInjector.inject(instance, Preconditions.checkNotNull(AppComponent2.this.appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
			// Both of these return the shared singleton instances, not per-dialog copies.
			ResultDialogMembersInjector.inject(instance, AppComponent2.this.cacheStoreProvider.get());
			ResultDialogMembersInjector.inject(instance, AppComponent2.this.navigationHandlerProvider.get());
			return instance;
		}
	}

	/**
	 * Same contract as the other builders: seed with a non-null fragment first, otherwise build()
	 * throws IllegalStateException.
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

	private final class HongBaoListFragmentSubcomponentImpl implements HongBaoListFragmentModule.HongBaoListFragmentSubcomponent {

		/**
		 * The builder is ignored, as in the other subcomponent implementations; nothing from the
		 * seed is retained.
		 */
		private HongBaoListFragmentSubcomponentImpl(HongBaoListFragmentSubcomponentBuilder builder) {
		}

		@Override
		public void inject(HongBaoListFragment instance) {
			injectHongBaoListFragment(instance);
		}

		/**
		 * The BaseFragment members are injected first and the HongBaoListFragment overloads after
		 * them. Each inject call hands over the same singleton objects, cache and router, that
		 * every other fragment receives.
		 */
		private HongBaoListFragment injectHongBaoListFragment(HongBaoListFragment instance) {
			BaseFragmentMembersInjector.injectActivityCtrler(instance, AppComponent2.this.activityCtrler());
			BaseFragmentMembersInjector.injectRouter(instance, AppComponent2.this.navigationHandlerProvider.get());
			BaseFragmentMembersInjector.injectConfig(instance, AppComponent2.this.baseSupportProvider.get());
			BaseFragmentMembersInjector.injectCache(instance, AppComponent2.this.cacheStoreProvider.get());
			BaseFragmentMembersInjector.injectImageLoader(instance, AppComponent2.this.appSettings.get());
			// The module method is called again for every fragment injected. A null result throws
			// NullPointerException with this message before the presenter is provided.
			HongBaoListFragmentMembersInjector.inject(instance, Preconditions.checkNotNull(AppComponent2.this.appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
			// The presenter comes from a component method that is called once per injection.
			HongBaoListFragmentMembersInjector.inject(instance, AppComponent2.this.provideHongBaoListPresenter());
			HongBaoListFragmentMembersInjector.inject(instance, AppComponent2.this.navigationHandlerProvider.get());
			HongBaoListFragmentMembersInjector.inject(instance, AppComponent2.this.cacheStoreProvider.get());
			return instance;
		}
	}

	/**
	 * A null fragment is rejected in seedInstance(). A builder that was never seeded fails in
	 * build() with IllegalStateException.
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

	private final class HongBaoGroupFragmentComponent implements HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent {

		private HongBaoGroupFragmentComponent(HongBaoGroupFragmentBuilder builder) {
		}

		@Override
		public void inject(HongBaoGroupFragment instance) {
			injectHongBaoGroupFragment(instance);
		}

		/**
		 * Applies only the shared BaseFragment members plus the group presenter. Unlike the list
		 * fragment, it gets no remote source, router or cache overloads of its own.
		 */
		private HongBaoGroupFragment injectHongBaoGroupFragment(HongBaoGroupFragment instance) {
			BaseFragmentMembersInjector.injectActivityCtrler(instance, AppComponent2.this.activityCtrler());
			BaseFragmentMembersInjector.injectRouter(instance, AppComponent2.this.navigationHandlerProvider.get());
			BaseFragmentMembersInjector.injectConfig(instance, AppComponent2.this.baseSupportProvider.get());
			BaseFragmentMembersInjector.injectCache(instance, AppComponent2.this.cacheStoreProvider.get());
			BaseFragmentMembersInjector.injectImageLoader(instance, AppComponent2.this.appSettings.get());
			// The presenter is obtained from a component method on each injection.
			HongBaoGroupFragmentMembersInjector.inject(instance, AppComponent2.this.provideHongBaoGroupPresenter());
			return instance;
		}

	}

	/**
	 * Same contract as the other builders: a non-null dialog must be seeded before build().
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

	private final class MorningAwardRecordDialogSubcomponentImpl implements MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent {

		/**
		 * The builder is ignored, and the seeded dialog is not kept.
		 */
		private MorningAwardRecordDialogSubcomponentImpl(MorningAwardRecordDialogSubcomponentBuilder builder) {
		}

		@Override
		public void inject(MorningAwardRecordDialog instance) {
		}

	}
}
