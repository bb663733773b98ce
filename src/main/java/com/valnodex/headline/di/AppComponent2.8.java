package com.valnodex.headline.di;

import android.support.v4.app.Fragment;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.jtt.hongbaolist.HongBaoListFragment;
import com.ralreza.jtt.hongbaolist.ResultDialog;
import com.ralreza.jtt.readdetail.ReadDetailFragment;
import com.ralreza.jtt.readtask.ReadTaskFragment;
import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.storage.ConfigStore;
import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.push.PushManager;
import com.valnodex.headline.ui.activity.ChangedPwdActivity;
import com.valnodex.headline.ui.activity.HybridActivity;
import com.valnodex.headline.ui.activity.HybridActivityMembersInjector;
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.activity.MainActivityMembersInjector;
import com.valnodex.headline.ui.activity.ProfileActivity;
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
import com.valnodex.headline.util.ImageLoader;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by wiring activities and fragments by hand. Each screen gets a Builder
 * that holds the instance to inject and an Impl that sets that instance's fields from the
 * providers held below.
 */
public final class AppComponent2 implements AppComponent {

    /**
     * Builder for the HistoryBrowseFragment subcomponent. build() is valid only after
     * seedInstance() has stored a non-null fragment.
     */
    private final class HistoryBrowseFragmentSubcomponentBuilder extends HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder {
        private HistoryBrowseFragment fragment;

        @Override
        public HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent build(){
            // An unseeded builder fails here with IllegalStateException, so it never hands out an
            // Impl with no target.
            if(fragment==null){
                throw new IllegalStateException(HistoryBrowseFragment.class.getCanonicalName()+" must be set");
            }else{
                return new HistoryBrowseFragmentSubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(HistoryBrowseFragment fragment) {
            // A null fragment is rejected at once with NullPointerException, so fragment can only
            // be null here if seedInstance was never called.
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }


    /**
     * Injects FavoriteFragment with the base fragment fields only. It declares no fields of its
     * own to inject.
     */
    private final class FavoriteFragmentSubcomponentImpl implements FavoriteFragmentModule.FavoriteFragmentSubcomponent {
        @Override
        public void inject(FavoriteFragment fragment) {
            injectFavoriteFragment(fragment);
        }

        /**
         * The builder is only a gate for build(). The seeded fragment is not kept, and the
         * instance passed to inject() is the one that gets populated.
         */
        private FavoriteFragmentSubcomponentImpl(FavoriteFragmentSubcomponentBuilder builder){

        }

        private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance){
            BaseFragmentMembersInjector.injectActivityCtrler(instance,activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, (NavigationHandler) AppComponent2.this.navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, (AppPreferences) AppComponent2.this.baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, (CacheStore) AppComponent2.this.cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, (ImageLoader) AppComponent2.this.appSettings.get());
            return instance;
        }


    }

    /**
     * Same contract as the other builders. build() throws IllegalStateException until
     * seedInstance() has received a non-null FavoriteFragment.
     */
    private final class FavoriteFragmentSubcomponentBuilder extends FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder {
        private FavoriteFragment fragment;

        @Override
        public FavoriteFragmentModule.FavoriteFragmentSubcomponent build(){
            if(fragment==null){
                throw new IllegalStateException(FavoriteFragment.class.getCanonicalName()+" must be set");
            }else{
                return new FavoriteFragmentSubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(FavoriteFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }




    /**
     * Injects ChangedPwdActivity. It gets its own fragment injector so fragments hosted by this
     * activity can be injected.
     */
    private final class ChangedPwdActivitySubcomponentImpl implements ChangedPwdActivityModule.ChangedPwdActivitySubcomponent {
        @Override
        public void inject(ChangedPwdActivity activity) {
            injectChangedPwdActivity(activity);
        }

        /**
         * The builder is not read. The activity to populate arrives through inject().
         */
        private ChangedPwdActivitySubcomponentImpl(ChangedPwdActivitySubcomponentBuilder builder){

        }

        // Maps each fragment class to the subcomponent builder that injects it.
        private Map<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(){
            // The 30 in newMapBuilder(30) is the size hint for the 30 put calls that follow.
            // Adding or removing an entry should change it too. The same 30 entries appear in all
            // four activity Impls, so a new fragment or dialog class must be added to each map.
            // Otherwise that activity's fragment injector has no factory for the class and
            // injection of it fails. The raw (Provider) casts let a Provider of a concrete
            // subcomponent Builder stand in for Provider<AndroidInjector.Factory<? extends
            // Fragment>>, which generics would not accept. Each value must be a builder for
            // exactly the class it is keyed by, because nothing checks this at compile time.
            // Providers are stored, not called, so a fragment's builder is only created when that
            // fragment is injected.
            return MapBuilder.<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(BaseFragment.class, (Provider) AppComponent2.this.baseFragmentBuilder).put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder).put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder).put(ArticleFragment2.class, (Provider) AppComponent2.this.articleFragment2Builder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder).put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder).put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder).put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder).put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder).put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder).put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder).put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder).put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder).put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder).put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder).put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder).put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        /**
         * Builds a new map and dispatching injector on every call, so each activity injection gets
         * its own fragment injector.
         */
        private DispatchingAndroidInjector<Fragment> createFragmentInjector(){
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private ChangedPwdActivity injectChangedPwdActivity(ChangedPwdActivity instance){
            BaseActivityMembersInjector.injectActivityStack(instance, (ActivityStack) AppComponent2.this.activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(instance,createFragmentInjector());
            BaseActivityMembersInjector.injectActionManager(instance, (ActionManager) AppComponent2.this.actionManager.get());
            return instance;
        }


    }

    /**
     * Builder for ChangedPwdActivity. build() throws IllegalStateException until seedInstance()
     * has stored a non-null activity.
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
     * Injects ProfileActivity with the base activity fields and a fragment injector over the same
     * 30 fragment classes.
     */
    private final class ProfileActivitySubcomponentImpl implements ProfileActivityModule.ProfileActivitySubcomponent {
        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        /**
         * The builder is not read. inject() supplies the target.
         */
        private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder){

        }

        // Maps each fragment class to the subcomponent builder that injects it.
        private Map<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(){
            return MapBuilder.<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(BaseFragment.class, (Provider) AppComponent2.this.baseFragmentBuilder).put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder).put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder).put(ArticleFragment2.class, (Provider) AppComponent2.this.articleFragment2Builder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder).put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder).put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder).put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder).put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder).put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder).put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder).put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder).put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder).put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder).put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder).put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder).put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        private DispatchingAndroidInjector<Fragment> createFragmentInjector(){
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Only BaseActivity fields are set here. ProfileActivity receives nothing beyond them.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance){
            BaseActivityMembersInjector.injectActivityStack(instance, (ActivityStack) AppComponent2.this.activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(instance,createFragmentInjector());
            BaseActivityMembersInjector.injectActionManager(instance, (ActionManager) AppComponent2.this.actionManager.get());
            return instance;
        }


    }

    /**
     * Builder for ProfileActivity. seedInstance rejects null, and build() rejects a builder that
     * was never seeded.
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
     * Injects HybridActivity. Beyond the base activity fields it also receives a CacheStore.
     */
    private final class HybridActivitySubcomponentImpl implements HybridActivityModule.HybridActivitySubcomponent {
        @Override
        public void inject(HybridActivity activity) {
            injectHybridActivity(activity);
        }

        /**
         * The builder is not read. inject() supplies the target.
         */
        private HybridActivitySubcomponentImpl(HybridActivitySubcomponentBuilder builder){

        }

        // Maps each fragment class to the subcomponent builder that injects it.
        private Map<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(){
            return MapBuilder.<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(BaseFragment.class, (Provider) AppComponent2.this.baseFragmentBuilder).put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder).put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder).put(ArticleFragment2.class, (Provider) AppComponent2.this.articleFragment2Builder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder).put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder).put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder).put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder).put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder).put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder).put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder).put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder).put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder).put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder).put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder).put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder).put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        private DispatchingAndroidInjector<Fragment> createFragmentInjector(){
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * The base fields come first, then the HybridActivity-specific CacheStore.
         */
        private HybridActivity injectHybridActivity(HybridActivity instance){
            BaseActivityMembersInjector.injectActivityStack(instance, (ActivityStack) AppComponent2.this.activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(instance,createFragmentInjector());
            BaseActivityMembersInjector.injectActionManager(instance, (ActionManager) AppComponent2.this.actionManager.get());
            // This uses the same cacheStoreProvider that fills CacheStore fields on fragments and
            // on MainActivity.
            HybridActivityMembersInjector.injectHybridField(instance, (CacheStore) AppComponent2.this.cacheStoreProvider.get());
            return instance;
        }


    }

    /**
     * Builder for HybridActivity. Same null and unseeded checks as the other builders.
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
     * Injects MainActivity. It gets the most dependencies of any activity here: base fields plus
     * config, services, navigation and push handling.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * The builder is not read. inject() supplies the target.
         */
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder){

        }

        // Maps each fragment class to the subcomponent builder that injects it.
        private Map<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(){
            return MapBuilder.<Class<? extends Fragment>,Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(BaseFragment.class, (Provider) AppComponent2.this.baseFragmentBuilder).put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder).put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder).put(ArticleFragment2.class, (Provider) AppComponent2.this.articleFragment2Builder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder).put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder).put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder).put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder).put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder).put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder).put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder).put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder).put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder).put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder).put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder).put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder).put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        private DispatchingAndroidInjector<Fragment> createFragmentInjector(){
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * BaseActivity fields are set before the MainActivity ones. Two different values go to two
         * navigation fields: injectNavigator gets mineCtrler() and injectNavigationHandler gets
         * the shared navigationHandlerProvider. Swapping or merging them changes which object each
         * field holds.
         */
        private MainActivity injectMainActivity(MainActivity instance){
            BaseActivityMembersInjector.injectActivityStack(instance, (ActivityStack) AppComponent2.this.activityStack.get());
            BaseActivityMembersInjector.injectFragmentInjector(instance,createFragmentInjector());
            BaseActivityMembersInjector.injectActionManager(instance, (ActionManager) AppComponent2.this.actionManager.get());
            // Same provider as the config field on BaseFragment, so MainActivity and fragments
            // read preferences from one source.
            MainActivityMembersInjector.injectConfig(instance, (AppPreferences) AppComponent2.this.baseSupportProvider.get());
            MainActivityMembersInjector.injectBridge(instance, (ApiService) AppComponent2.this.apiServiceProvider.get());
            // injectError receives the ApiClient from netModelProvider. It is passed as it stands,
            // by type.
            MainActivityMembersInjector.injectError(instance, (ApiClient) AppComponent2.this.netModelProvider.get());
            // injectSettings receives the same CacheStore type as HybridActivity and the
            // fragments' cache field.
            MainActivityMembersInjector.injectSettings(instance, (CacheStore) AppComponent2.this.cacheStoreProvider.get());
            MainActivityMembersInjector.injectNavigator(instance,mineCtrler());
            MainActivityMembersInjector.injectNavigationHandler(instance, (NavigationHandler) AppComponent2.this.navigationHandlerProvider.get());
            MainActivityMembersInjector.injectPushManager(instance, (PushManager) AppComponent2.this.pushManagerProvider.get());
            return instance;
        }


    }

    /**
     * Builder for MainActivity. build() throws IllegalStateException unless seedInstance() was
     * first given a non-null activity.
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




    private AppModule appModule;

    private Provider<ConfigStore> appConfigProvider;

    private Provider<ApiClient> netModelProvider;

    private Provider<ActionManager> actionManager;

    private Provider<ActivityStack> activityStack;

    /**
     * Each of these builder providers is referenced by all four fragmentInjectorMap methods.
     * Renaming or retyping one means updating every map. Each must yield a builder whose
     * seedInstance accepts the class it is keyed by.
     */
    private Provider<BaseFragmentModule.BaseFragmentSubcomponent.Builder> baseFragmentBuilder;

    private Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder> splashFragmentBuilder;

    private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder> mainFragmentBuilder;

    private Provider<MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder> mobileLoginFragmentBuilder;

    private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilder;

    private Provider<ArticleFragment2Module.ArticleFragment2Subcomponent.Builder> articleFragment2Builder;

    private Provider<OAuthFragmentModule.OAuthFragmentSubcomponent.Builder> oAuthFragmentBuilder;

    private Provider<ArticleFragmentModule.ArticleFragmentSubcomponent.Builder> articleFragmentBuilder;

    private Provider<ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder> articleChannelsDialogBuilder;

    private Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder> searchFragmentBuilder;

    /**
     * Keyed in the maps under ArticleDetailFragmentX.class, so the module and builder for that
     * class sit behind this field.
     */
    private Provider<ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder> articleDetailFragmentBuilder;

    private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder> mineFragmentBuilder;

    /**
     * Keyed in the maps under HybridFragmentX.class.
     */
    private Provider<HybridFragmentModule.HybridFragmentSubcomponent.Builder> hybridFragmentBuilder;

    private Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder> settingFragmentBuilder;

    private Provider<UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder> userInfoFragmentBuilder;

    private Provider<ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder> modifyPwdFragmentBuilder;

    private Provider<WalletFragmentModule.WalletFragmentSubcomponent.Builder> walletFragmentBuilder;

    private Provider<ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder> resetPwdFragmentBuilder;

    private Provider<BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder> bindPhoneFragmentBuilder;

    private Provider<FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder> favoriteFragmentBuilder;

    private Provider<HttpClient> cacheManager;

    /**
     * Shared by fragments (cache field), HybridActivity and MainActivity.
     */
    private Provider<CacheStore> cacheStoreProvider;

    /**
     * Shared by fragments (router field) and MainActivity's navigation handler field.
     */
    private Provider<NavigationHandler> navigationHandlerProvider;

    private Provider<BaseActivityModule.BaseActivitySubcomponent.Builder> activityBuilderProvider;

    private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivityBuilder;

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

    private Provider<PushManager> pushManagerProvider;

}
