/*
 * Dagger module that builds the app's shared services and binds each UI contract interface to a
 * presenter implementation. Singleton-scoped providers form a chain: a ConfigStore over private
 * SharedPreferences backs AppPreferences, and a DiskCache backs CacheStore. A CountdownHandler
 * feeds ImageLoader, which together with CacheStore feeds ActionManager, and all of these feed the
 * ApiClient. Presenter providers are unscoped, so each injection gets a fresh presenter that
 * reuses the singleton ApiClient and caches but receives its own new CountdownHandler. Dagger
 * picks a binding by return type, so provider method names play no part in the wiring.
 */
package com.valnodex.headline.di;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupContract.HongBaoGroupPresenter;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupPresenterImpl;
import com.ralreza.jtt.hongbaolist.HongBaoListContract.HongBaoListPresenter;
import com.ralreza.jtt.hongbaolist.HongBaoListPresenterImpl;
import com.ralreza.jtt.readdetail.ReadDetailContract.ReadDetailPresenter;
import com.ralreza.jtt.readdetail.ReadDetailPresenterImpl;
import com.ralreza.jtt.readtask.ReadTaskContract.ReadTaskPresenter;
import com.ralreza.jtt.readtask.ReadTaskPresenterImpl;
import com.ralreza.jtt.test.TestContract;
import com.ralreza.jtt.test.TestPresenter;
import com.ralreza.library.storage.ConfigStore;
import com.ralreza.library.cache.HttpClient;
import com.ralreza.library.cache.disk.DiskCache;
import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.a.ActivityStack2;
import com.ralreza.library.util.SystemUtils;
import com.umeng.socialize.UMShareAPI;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.impl.ApiClientImpl;
import com.valnodex.headline.network.request.AwardRequestHandler;
import com.valnodex.headline.network.request.RedpackRequestHandler;
import com.valnodex.headline.network.request.activity.AwardRequestImpl;
import com.valnodex.headline.network.request.activity.RedpackRequestImpl;
import com.valnodex.headline.push.PushManager;
import com.valnodex.headline.push.xg.XgPushManager;
import com.valnodex.headline.ui.contract.ArticleChannelPresenter;
import com.valnodex.headline.ui.contract.ArticleDetailContract;
import com.valnodex.headline.ui.contract.ArticleListContract;
import com.valnodex.headline.ui.contract.ArticleOfflinePresenter;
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
import com.valnodex.headline.ui.contract.MinePresenter;
import com.valnodex.headline.ui.contract.OAuthController;
import com.valnodex.headline.ui.contract.ProfileContract;
import com.valnodex.headline.ui.contract.RegisterContract;
import com.valnodex.headline.ui.contract.ResetPasswordContract;
import com.valnodex.headline.ui.contract.SearchContract;
import com.valnodex.headline.ui.contract.SettingContract;
import com.valnodex.headline.ui.presenter.ArticleDetailContractImpl;
import com.valnodex.headline.ui.presenter.ArticleDetailPresenter;
import com.valnodex.headline.ui.presenter.ArticleListContractImpl;
import com.valnodex.headline.ui.presenter.ArticleListPresenter;
import com.valnodex.headline.ui.presenter.ArticleOfflinePresenterImpl;
import com.valnodex.headline.ui.presenter.ArticleReadPresenter;
import com.valnodex.headline.ui.presenter.BindPhonePresenterImpl;
import com.valnodex.headline.ui.presenter.CategoryPresenter;
import com.valnodex.headline.ui.presenter.ChangePasswordPresenter;
import com.valnodex.headline.ui.presenter.CommentControllerImpl;
import com.valnodex.headline.ui.presenter.FavoriteManagerImpl;
import com.valnodex.headline.ui.presenter.FavoritePresenterImpl;
import com.valnodex.headline.ui.presenter.GoldRecordPresenter;
import com.valnodex.headline.ui.presenter.HomeContractImpl;
import com.valnodex.headline.ui.presenter.LoginPresenter;
import com.valnodex.headline.ui.presenter.MainPresenterImpl;
import com.valnodex.headline.ui.presenter.MinePresenterImpl;
import com.valnodex.headline.ui.presenter.MoneyRecordPresenter;
import com.valnodex.headline.ui.presenter.RegisterPresenter;
import com.valnodex.headline.ui.presenter.ResetPasswordPresenter;
import com.valnodex.headline.ui.presenter.SearchPresenter;
import com.valnodex.headline.ui.presenter.SettingPresenter;
import com.valnodex.headline.ui.presenter.ShareInfoPresenter;
import com.valnodex.headline.ui.presenter.ThirdPartyAuthPresenter;
import com.valnodex.headline.ui.presenter.UserInfoPresenter;
import com.valnodex.headline.util.ImageLoader;
import com.valnodex.headline.util.Logger;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /**
     * Log tag; only provideDiskCache uses it, to record when the disk cache is created.
     */
    private final String TAG = AppModule.class.getSimpleName();

    /**
     * Context held for the module's lifetime and handed to preferences, the disk cache,
     * ImageLoader, push, Room, settings and the share API, so every singleton built from it keeps
     * a reference to this same object.
     */
    private final Context context;
    private final int cacheVersion = 1;

    /**
     * Dagger cannot create a module that lacks a no-arg constructor, so an instance built with a
     * context must be supplied wherever this module is installed.
     */
    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Builds the single ApiClientImpl from AppPreferences, ApiService, CacheStore and
     * ActionManager, then enables its logging only when a process with the given name is running
     * on the device.
     */
    @Provides
    @Singleton
    public ApiClient provideMainRepository(AppPreferences appPreference,
                                    ApiService apiService,
                                    CacheStore cache,
                                    ActionManager appState) {
        ApiClientImpl impl = new ApiClientImpl(context, apiService, appPreference, cache, appState);
        // Any exception from the process check is caught and ignored, so setLogEnabled is skipped
        // and the client is still returned.
        try {
            // The same name string is used as the SharedPreferences file name in
            // provideSharedPreferencesStore.
            boolean isRunning=  SystemUtils.isProcessRunning("com.elvetor.ycb");
            impl.setLogEnabled(isRunning);
        }catch (Exception ex){

        }
        return impl;
    }

    /**
     * One ActionManager, built from the singleton ImageLoader and CacheStore; ApiClient and
     * NavigationHandler both receive this same instance.
     */
    @Provides
    @Singleton
    public ActionManager provideAppRepository(ImageLoader dataSource,
                                       CacheStore cache) {
        return new ActionManager(dataSource, cache);
    }

    /**
     * Wraps one private-mode SharedPreferences file in ConfigStore; because the binding is a
     * singleton, every consumer reads and writes through the same wrapper.
     */
    @Provides
    @Singleton
    public ConfigStore provideSharedPreferencesStore() {
        SharedPreferences sp = context.getSharedPreferences("com.elvetor.ycb", Context.MODE_PRIVATE);
        return new ConfigStore(sp);
    }

    /**
     * AppPreferences sits on the singleton ConfigStore and is shared by ApiClient,
     * MainPresenterImpl, SettingPresenter and FavoriteManagerImpl.
     */
    @Provides
    @Singleton
    public AppPreferences provideAppConfig(ConfigStore sp) {
        return new AppPreferences(sp);
    }

    /**
     * Binds the HttpClient type to a DiskCache over the module's context. This one instance backs
     * CacheStore and is also injected directly into ArticleOfflinePresenterImpl,
     * ArticleListContractImpl and AwardRequestImpl.
     */
    @Provides
    @Singleton
    public HttpClient provideDiskCache() {
        Logger.info(TAG, "provideDiskCache");
        return new DiskCache(context, 1);
    }

    /**
     * Binds ActivityStack to an ActivityStack2; NavigationHandler is its only consumer in this
     * module.
     */
    @Provides
    @Singleton
    public ActivityStack provideMemoryCache() {
        return new ActivityStack2();
    }

    /**
     * CacheStore wraps the singleton HttpClient, so every CacheStore user shares one disk cache
     * backend.
     */
    @Provides
    @Singleton
    public CacheStore provideCacheHelper(HttpClient diskCache) {
        return new CacheStore(diskCache);
    }

    /**
     * One ApiService per component; ApiClient and every presenter that takes a state argument
     * receive the same object.
     */
    @Provides
    @Singleton
    public ApiService provideAppState() {
        return new ApiService();
    }

    /**
     * ImageLoader is a singleton, so it keeps the CountdownHandler it received on first creation,
     * even though CountdownHandler itself is unscoped.
     */
    @Provides
    @Singleton
    public ImageLoader provideDataSource(CountdownHandler remoteSource) {
        return new ImageLoader(context, remoteSource);
    }

    /**
     * The constructor takes cache, ActionManager, stack, which is not the parameter order of this
     * method.
     */
    @Provides
    @Singleton
    public NavigationHandler provideNavigationHandler(CacheStore cache, ActivityStack stack,
                                            ActionManager dataSource) {
        return new NavigationHandler(cache, dataSource, stack);
    }

    /**
     * Unscoped: each injection point, including every presenter provider below, gets its own new
     * CountdownHandler.
     */
    @Provides
    public CountdownHandler provideRemoteSource() {
        return new CountdownHandler();
    }

    /**
     * Binds PushManager to an XgPushManager built on the module's context, one per component.
     */
    @Provides
    @Singleton
    public PushManager providePushManager() {
        return new XgPushManager(context);
    }

    /**
     * One Room database named database-hl for HLDatabase. allowMainThreadQueries stops Room from
     * throwing when a query runs on the main thread, so DAO calls from the history, offline,
     * search, favorite and home presenters may run there.
     */
    @Provides
    @Singleton
    public HLDatabase provideDatabase() {
        return Room.databaseBuilder(context, HLDatabase.class, "database-hl").allowMainThreadQueries().build();
    }

    /**
     * Unscoped test presenter built from the shared ApiClient and ActionManager.
     */
    @Provides
    public TestContract.Presenter provideTestPresenter(ApiClient apiClient, ActionManager dataSource) {
        return new TestPresenter(apiClient, dataSource);
    }

    /**
     * ArticleReadContract is served by ArticleReadPresenter; Dagger keys this binding on the
     * return type, so the method name has no effect.
     */
    @Provides
    public ArticleReadContract provideHomeRepository(ApiClient apiClient, CountdownHandler config, CacheStore repository, ApiService state) {
        return new ArticleReadPresenter(apiClient, config, repository, state);
    }

    /**
     * ProfileContract resolves to LoginPresenter, with the shared ApiClient, CacheStore and
     * ApiService plus a fresh CountdownHandler.
     */
    @Provides
    public ProfileContract provideProfilePresenter(ApiClient apiClient, CountdownHandler config, CacheStore cache, ApiService state) {
        return new LoginPresenter(apiClient, config, cache, state);
    }

    @Provides
    public ChangePasswordContract provideChangePasswordPresenter(ApiClient apiClient, CountdownHandler config, CacheStore cache, ApiService state) {
        return new ChangePasswordPresenter(apiClient, config, cache, state);
    }

    @Provides
    public RegisterContract provideRegisterPresenter(ApiClient apiClient, CountdownHandler config, CacheStore cache, ApiService state) {
        return new RegisterPresenter(apiClient, config, cache, state);
    }

    /**
     * ResetPasswordPresenter receives only the ApiClient and a CountdownHandler, with no cache or
     * state.
     */
    @Provides
    public ResetPasswordContract provideResetPasswordPresenter(ApiClient apiClient, CountdownHandler config) {
        return new ResetPasswordPresenter(apiClient, config);
    }

    /**
     * BindPhonePresenterImpl takes the cache before the CountdownHandler, the reverse of most
     * presenters in this module.
     */
    @Provides
    public BindPhonePresenter provideBindPhonePresenter(ApiClient apiClient, CacheStore cache, CountdownHandler config, ApiService state) {
        return new BindPhonePresenterImpl(apiClient, cache, config, state);
    }

    /**
     * AvatarContract resolves to UserInfoPresenter, which uses the same argument order as
     * BindPhonePresenterImpl.
     */
    @Provides
    public AvatarContract provideAvatarContract(ApiClient apiClient, CacheStore cache, CountdownHandler config, ApiService state) {
        return new UserInfoPresenter(apiClient, cache, config, state);
    }

    /**
     * MainPresenterImpl takes ApiService right after the client; it is one of three presenter
     * bindings given AppPreferences.
     */
    @Provides
    public MainPresenter provideMainPresenter(ApiClient apiClient, ApiService apiService, CacheStore cacheStore, CountdownHandler cfg, AppPreferences appPreferences) {
        return new MainPresenterImpl(apiClient, apiService, cacheStore, cfg, appPreferences);
    }

    /**
     * SettingContract is served by SettingPresenter, which also takes the module's context.
     */
    @Provides
    public SettingContract provideSettingPresenter(CountdownHandler config, CacheStore cache, AppPreferences appPreferences, ApiService state) {
        return new SettingPresenter(context, config, cache, appPreferences, state);
    }

    /**
     * CategoryPresenter gets the shared cache but no ApiService.
     */
    @Provides
    public CategoryContract provideCategoryPresenter(ApiClient apiClient, CountdownHandler config, CacheStore cache) {
        return new CategoryPresenter(apiClient, config, cache);
    }

    /**
     * ChannelPresenter resolves to the ArticleDetailPresenter that the import names, from the
     * ui.presenter package, not the ui.contract type of the same simple name used further down.
     */
    @Provides
    public ChannelPresenter provideChannelPresenter(ApiClient apiClient, CountdownHandler config) {
        return new ArticleDetailPresenter(apiClient,config);
    }

    /**
     * HistoryPresenter resolves to ArticleListPresenter, which receives the singleton HLDatabase.
     */
    @Provides
    public HistoryPresenter provideHistoryPresenter(ApiClient apiClient, CountdownHandler config, HLDatabase database) {
        return new ArticleListPresenter(apiClient,config,database);
    }

    /**
     * ArticleOfflinePresenterImpl gets both the Room database and the raw HttpClient disk cache,
     * not the CacheStore wrapper.
     */
    @Provides
    public ArticleOfflinePresenter provideArticleOfflinePresenter(ApiClient apiClient, CountdownHandler config, HLDatabase database, HttpClient cache) {
        return new ArticleOfflinePresenterImpl(apiClient,config,database,cache);
    }

    @Provides
    public SearchContract provideSearchPresenter(ApiClient apiClient, CountdownHandler config, HLDatabase database) {
        return new SearchPresenter(apiClient,config,database);
    }

    /**
     * CommentController resolves to CommentControllerImpl; CommentContract further down is a
     * separate binding served by ShareInfoPresenter.
     */
    @Provides
    public CommentController provideCommentController(ApiClient apiClient, CountdownHandler config) {
        return new CommentControllerImpl(apiClient,config);
    }

    /**
     * ArticleListContractImpl receives both CacheStore and the HttpClient instance that CacheStore
     * was built on, so it can reach the same disk cache either way.
     */
    @Provides
    public ArticleListContract provideArticleListContract(ApiClient apiClient, ApiService state, CountdownHandler config, CacheStore cache,
                                                   HttpClient disk) {
        return new ArticleListContractImpl(apiClient, state,config,cache, disk);
    }

    @Provides
    public MinePresenter provideMinePresenter(ApiClient apiClient,CountdownHandler config,CacheStore repository, ApiService state) {
        return new MinePresenterImpl(apiClient, config, repository, state);
    }

    /**
     * The return type is written in full because the ui.presenter import already takes the simple
     * name ArticleDetailPresenter; this contract type is served by MoneyRecordPresenter.
     */
    @Provides
    public com.valnodex.headline.ui.contract.ArticleDetailPresenter provideMoneyRecordPresenter(ApiClient apiClient,CountdownHandler config) {
        return new MoneyRecordPresenter(apiClient, config);
    }

    /**
     * ArticleChannelPresenter resolves to GoldRecordPresenter.
     */
    @Provides
    public ArticleChannelPresenter provideGoldRecordPresenter(ApiClient apiClient,CountdownHandler config) {
        return new GoldRecordPresenter(apiClient, config);
    }

    /**
     * FavoritePresenterImpl, and HomeContractImpl below, both receive the singleton HLDatabase.
     */
    @Provides
    public FavoritePresenter provideFavoritePresenter(ApiClient apiClient, CountdownHandler config, HLDatabase database) {
        return new FavoritePresenterImpl(apiClient, config, database);
    }

    @Provides
    public HomeContract provideHomeContract(ApiClient apiClient, CountdownHandler config, HLDatabase database) {
        return new HomeContractImpl(apiClient, config, database);
    }

    @Provides
    public ArticleDetailContract provideLoader(ApiClient apiClient, CountdownHandler config) {
        return new ArticleDetailContractImpl(apiClient, config);
    }

    /**
     * FavoriteManagerImpl gets the cache and AppPreferences but no ApiService.
     */
    @Provides
    public FavoriteManager provideFavoriteManager(ApiClient apiClient, CountdownHandler config, CacheStore cache, AppPreferences appPref) {
        return new FavoriteManagerImpl(apiClient,config,cache,appPref);
    }

    /**
     * CommentContract resolves to ShareInfoPresenter.
     */
    @Provides
    public CommentContract provideCommentContract(ApiClient apiClient,CountdownHandler config) {
        return new ShareInfoPresenter(apiClient,config);
    }

    /**
     * ThirdPartyAuthPresenter also takes the Umeng share API instance, looked up from the module's
     * context on each provision.
     */
    @Provides
    public OAuthController provideOAuthController(ApiClient apiClient, CacheStore cache, CountdownHandler config, ApiService state) {
        return new ThirdPartyAuthPresenter(apiClient, cache, config, state, UMShareAPI.get(context));
    }

    /**
     * The ReadTask, ReadDetail, HongBaoGroup and HongBaoList presenters each get only the
     * ApiClient and a fresh CountdownHandler.
     */
    @Provides
    public ReadTaskPresenter provideReadTaskPresenter(ApiClient apiClient,CountdownHandler config) {
        return new ReadTaskPresenterImpl(apiClient,config);
    }

    @Provides
    public ReadDetailPresenter provideReadDetailPresenter(ApiClient apiClient,CountdownHandler config) {
        return new ReadDetailPresenterImpl(apiClient,config);
    }

    @Provides
    public HongBaoGroupPresenter provideHongBaoGroupPresenter(ApiClient apiClient,CountdownHandler config) {
        return new HongBaoGroupPresenterImpl(apiClient,config);
    }

    @Provides
    public HongBaoListPresenter provideHongBaoListPresenter(ApiClient apiClient,CountdownHandler config) {
        return new HongBaoListPresenterImpl(apiClient,config);
    }

    /**
     * Package-private, which Dagger accepts because its factories live in this package.
     * AwardRequestImpl gets the ApiClient and the disk cache directly.
     */
    @Provides
    AwardRequestHandler provideAwardRequestHandler(ApiClient apiClient, HttpClient cache) {
        return new AwardRequestImpl(apiClient, cache);
    }

    /**
     * RedpackRequestImpl depends only on the ApiClient.
     */
    @Provides
    RedpackRequestHandler provideRedpackRequestHandler(ApiClient apiClient) {
        return new RedpackRequestImpl(apiClient);
    }
}
