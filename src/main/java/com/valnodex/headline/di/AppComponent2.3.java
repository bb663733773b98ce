package com.valnodex.headline.di;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.jtt.readdetail.ReadDetailFragment;
import com.ralreza.jtt.readdetail.ReadDetailFragmentMembersInjector;
import com.ralreza.jtt.readtask.ReadTaskFragment;
import com.ralreza.jtt.readtask.ReadTaskFragmentMembersInjector;
import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.storage.ConfigStore;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.dialog.PopupDialog;
import com.valnodex.headline.ui.fragment.BindPhoneFragment;
import com.valnodex.headline.ui.fragment.BindPhoneFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.CropFragment;
import com.valnodex.headline.ui.fragment.CropFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.FavoriteFragment;
import com.valnodex.headline.ui.fragment.HistoryBrowseFragment;
import com.valnodex.headline.ui.fragment.HistoryBrowseFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.MyFavoriteFragment;
import com.valnodex.headline.ui.fragment.MyFavoriteFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.ResetPwdFragment;
import com.valnodex.headline.ui.fragment.ResetPwdFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.WalletFragment;
import com.valnodex.headline.ui.fragment.WalletFragmentMembersInjector;
import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentX;
import com.valnodex.headline.ui.hybrid.HybridFragmentX_MembersInjector;
import com.valnodex.headline.util.ImageLoader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component that builds the injectors for the app's fragments and dialogs.
public final class AppComponent2 implements AppComponent {

    /**
     * Read directly whenever a remote source is needed. It must be assigned before any inject
     * runs, or those injections throw NullPointerException.
     */
    private AppModule appModule;

    private Provider<ApiService> apiServiceProvider;
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<ConfigStore> contextProvider;

    private Provider<AppPreferences> baseSupportProvider;
    private Provider<ImageLoader> appSettings;
    private Provider<CountdownHandler> channelProvider;

    private Provider<NavigationHandler> navigationHandlerProvider;

    private Provider<ApiClient> netModelProvider;


    private Provider<ActionManager> actionManager;

    private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;
    private Provider<HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder> historyBrowseFragmentBuilder;
    private Provider<CropFragmentModule.CropFragmentSubcomponent.Builder> cropFragmentBuilder;

    private Provider<HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.Builder> hongBaoListFragmentBuilder;
    private Provider<ResultDialogModule.ResultDialogSubcomponent.Builder> resultDialogBuilder;

    private Provider<ActivityStack> activityStack;

    private Provider<HLDatabase> databaseProvider;

    private Provider<BaseActivityModule.BaseActivitySubcomponent.Builder> activityBuilderProvider;

    private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivityBuilderProvider;

    private Provider<FavoriteActivityModule.FavoriteActivitySubcomponent.Builder> hybridBuilderProvider;

    private Provider<WalletActivityModule.WalletActivitySubcomponent.Builder> walletActivityBuilderProvider;

    /**
     * Same contract as the other builders: seed a non-null HongBaoGroupFragment, then build().
     */
    private final class HongBaoGroupFragmentBuilder extends HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder {
        private HongBaoGroupFragment fragment;

        /**
         * build() needs seedInstance() to have been called first, or it throws
         * IllegalStateException naming the fragment class. The seeded fragment is only checked
         * here. inject() gets its target as an argument.
         */
        @Override public HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        HongBaoGroupFragment.class.getCanonicalName() + " must be set");
            }
            return new HongBaoGroupFragmentComponent(this);
        }

        @Override public void seedInstance(HongBaoGroupFragment instance) {
            // A null instance throws NullPointerException at once, so build() can only fail when
            // seedInstance() was never called.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same contract as the other builders: seed a non-null ArticleDetailFragmentX, then build().
     */
    private final class ArticleDetailFragmentBuilder extends ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder {
        private ArticleDetailFragmentX fragment;

        @Override
        public ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        ArticleDetailFragmentX.class.getCanonicalName() + " must be set");
            }
            return new ArticleDetailFragmentSubcomponent(this);
        }

        @Override
        public void seedInstance(ArticleDetailFragmentX instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

    private final class ReadDetailFragmentImpl implements ReadDetailFragmentModule.ReadDetailFragmentSubcomponent {
        /**
         * The builder is accepted but not read. All values come from the enclosing component's
         * providers and helper methods each time inject runs.
         */
        private ReadDetailFragmentImpl(ReadDetailFragmentBuilder builder) {
        }


        @Override
        public void inject(ReadDetailFragment fragment) {
            // The returned instance is not used; injection works only through side effects on the
            // passed fragment.
            injectReadDetailFragment(fragment);
        }

        /**
         * Members are set superclass first, then HybridFragmentX, then ReadDetailFragment, so any
         * later setter sees the earlier fields already filled. Keep that order when adding a
         * field, since it follows the JSR-330 rule that supertype members are injected before
         * subtype members.
         */
        private ReadDetailFragment injectReadDetailFragment(ReadDetailFragment instance) {
            // activityCtrler() is called again below for the HybridFragmentX field. Both fields
            // get whatever each separate call returns; nothing here makes them share one value.
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            // The cache and router set here come from the same providers as the base fields above.
            // Whether they are the same objects depends on how those providers are scoped.
            HybridFragmentX_MembersInjector.injectMHLCache(instance, cacheStoreProvider.get());
            HybridFragmentX_MembersInjector.injectMHLRouter(instance, navigationHandlerProvider.get());
            HybridFragmentX_MembersInjector.injectMGHandler(instance, apiServiceProvider.get());
            // provideRemoteSource() is called straight on the module with no caching. Each use
            // gets whatever the module returns at that moment, and a null result throws
            // NullPointerException with this message.
            HybridFragmentX_MembersInjector.injectMLHandler(instance, Preconditions.checkNotNull((appModule)
                    .provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"
            ));
            HybridFragmentX_MembersInjector.injectMActivityStack(instance, activityStack.get());
            HybridFragmentX_MembersInjector.injectMOAuthCtrler(instance, oAuthCtrler());
            HybridFragmentX_MembersInjector.injectMActivityCtrler(instance, activityCtrler());
            HybridFragmentX_MembersInjector.injectMCommentCtrler(instance, commentCtrler());
            HybridFragmentX_MembersInjector.injectMNetModel(instance, netModelProvider.get());
            HybridFragmentX_MembersInjector.injectMSocialCtrler(instance, provideSearchRepo());
            HybridFragmentX_MembersInjector.injectMUserInfoCtrler(instance, provideHybridRepo());
            HybridFragmentX_MembersInjector.injectMMineCtrler(instance, mineCtrler());
            HybridFragmentX_MembersInjector.injectMActionManager(instance, actionManager.get());
            // The presenter is set after every inherited field, so an injected setter on the
            // fragment can rely on the base and hybrid members.
            ReadDetailFragmentMembersInjector.injectPresenter(instance, provideReadDetailPresenter());
            // This is a second, separate call to provideRemoteSource() for the same fragment. If
            // the module builds a new object per call, the HybridFragmentX field and this field
            // hold different objects.
            ReadDetailFragmentMembersInjector.injectRemoteSource(instance, Preconditions.checkNotNull((appModule)
                    .provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
            ReadDetailFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            ReadDetailFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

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
     * Same pattern as ReadDetailFragmentImpl, without the HybridFragmentX members.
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
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            // provideReadTaskPresenter() is called on every injection, so each fragment instance
            // gets the value of a fresh call.
            ReadTaskFragmentMembersInjector.injectPresenter(instance, provideReadTaskPresenter());
            ReadTaskFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            // This fragment's own config setter takes the ConfigStore from contextProvider. The
            // base config set above is the AppPreferences from baseSupportProvider, so the two
            // fields have different types and sources.
            ReadTaskFragmentMembersInjector.injectConfig(instance, contextProvider.get());
            ReadTaskFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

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
     * Builds nothing for PopupDialog. The builder still insists on a seeded instance before
     * build().
     */
    private final class PopupDialogImpl implements PopupDialogModule.PopupDialogSubcomponent {


        private PopupDialogImpl(PopupDialogBuilder builder) {
        }

        // PopupDialog has no members to inject.
        @Override
        public void inject(PopupDialog dialog) {

        }

    }

    private final class PopupDialogBuilder extends PopupDialogModule.PopupDialogSubcomponent.PopupDialogSubcomponentBuilder {
        private PopupDialog dialog;

        /**
         * Fails with IllegalStateException when seedInstance() was skipped, as for the fragment
         * builders.
         */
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
     * Same pattern: the builder guards the seed, and inject fills the fragment passed in.
     */
    private final class CropFragmentComponentImpl implements CropFragmentModule.CropFragmentSubcomponent{

        private CropFragmentComponentImpl(CropFragmentBuilder builder) {
        }

        @Override
        public void inject(CropFragment fragment) {
            injectCropFragment(fragment);
        }

        /**
         * Five base-class fields first, then the one CropFragment field. A failure in any provider
         * leaves the fragment partly injected, since there is no rollback.
         */
        private CropFragment injectCropFragment(CropFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            // The ApiService provider is also used by ReadDetailFragment's hybrid handler.
            CropFragmentMembersInjector.injectApiService(instance, apiServiceProvider.get());
            return instance;
        }
    }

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
     * Same pattern; the builder argument is kept for the subcomponent signature only.
     */
    private final class HistoryBrowseFragmentImpl implements HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent {


        private HistoryBrowseFragmentImpl(final HistoryBrowseFragmentSubcomponentBuilder builder) {
        }


        @Override
        public void inject(HistoryBrowseFragment fragment) {
            injectHistoryBrowseFragment(fragment);
        }

        /**
         * The router is set twice, once through the base injector and once through the
         * HistoryBrowseFragment injector, each from its own get() call.
         */
        private HistoryBrowseFragment injectHistoryBrowseFragment(HistoryBrowseFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            HistoryBrowseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            HistoryBrowseFragmentMembersInjector.injectBrowsePresenter(instance, provideSearchPresenter());
            // The clean presenter comes from operateCtrler(), the same helper that fills
            // MyFavoriteFragment's favorite manager.
            HistoryBrowseFragmentMembersInjector.injectCleanPresenter(instance, operateCtrler());
            // Asks the database provider per injection; no reference is held by this subcomponent.
            HistoryBrowseFragmentMembersInjector.injectDatabase(instance, databaseProvider.get());
            return instance;
        }
    }

    private final class HistoryBrowseFragmentSubcomponentBuilder extends HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder {
        private HistoryBrowseFragment fragment;

        @Override public HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        HistoryBrowseFragment.class.getCanonicalName() + " must be set");
            }
            return new HistoryBrowseFragmentImpl(this);
        }

        @Override public void seedInstance(HistoryBrowseFragment instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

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
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            MyFavoriteFragmentMembersInjector.injectPresenter(instance, provideDetailRepo());
            // operateCtrler() is called once per injection, so this fragment's value is not shared
            // with a HistoryBrowseFragment unless the helper itself shares it.
            MyFavoriteFragmentMembersInjector.injectFavoriteManager(instance, operateCtrler());
            MyFavoriteFragmentMembersInjector.injectNavigator(instance, navigationHandlerProvider.get());
            MyFavoriteFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            MyFavoriteFragmentMembersInjector.injectDatabase(instance, databaseProvider.get());
            return instance;
        }
    }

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

    private final class FavoriteFragmentSubcomponentImpl implements FavoriteFragmentModule.FavoriteFragmentSubcomponent {
        private FavoriteFragmentSubcomponentImpl(final FavoriteFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final FavoriteFragment fragment) {
            injectFavoriteFragment(fragment);
        }

        /**
         * Only the five base-class fields are set. FavoriteFragment gets nothing of its own here.
         */
        private FavoriteFragment injectFavoriteFragment(final FavoriteFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            return instance;
        }
    }

    private final class FavoriteFragmentSubcomponentBuilder extends FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder {
        private FavoriteFragment fragment;

        @Override public FavoriteFragmentModule.FavoriteFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(
                        FavoriteFragment.class.getCanonicalName() + " must be set");
            }
            return new FavoriteFragmentSubcomponentImpl(this);
        }

        @Override public void seedInstance(FavoriteFragment instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

    private final class BindPhoneFragmentImpl implements BindPhoneFragmentModule.BindPhoneFragmentSubcomponent {
        private BindPhoneFragmentImpl(final BindPhoneFragmentBuilder builder) {
        }

        @Override
        public void inject(final BindPhoneFragment fragment) {
            injectBindPhoneFragment(fragment);
        }

        /**
         * The presenter comes from provideLayerRepo(), called once per injection.
         */
        private BindPhoneFragment injectBindPhoneFragment(final BindPhoneFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            // BindPhoneFragment has its own config field, filled from the same AppPreferences
            // provider as the base config.
            BindPhoneFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BindPhoneFragmentMembersInjector.injectPresenter(instance, provideLayerRepo());
            // The code store is another direct, unchecked-elsewhere call to provideRemoteSource().
            // A null from the module throws here, before the cache below is set.
            BindPhoneFragmentMembersInjector.injectCodeStore(instance, Preconditions.checkNotNull((appModule)
                    .provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"
            ));
            BindPhoneFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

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
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            // The preference store is the same AppPreferences provider as the base config, asked a
            // second time.
            ResetPwdFragmentMembersInjector.injectPreferenceStore(instance, baseSupportProvider.get());
            ResetPwdFragmentMembersInjector.injectPresenter(instance, provideServiceRepo());
            // The field named for a cache store is filled from provideRemoteSource(), not from
            // cacheStoreProvider. Its declared type in ResetPwdFragmentMembersInjector decides
            // what is accepted.
            ResetPwdFragmentMembersInjector.injectCacheStore(instance, Preconditions.checkNotNull((appModule)
                    .provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"
            ));
            ResetPwdFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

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
     * Same pattern as the other fragment subcomponents, with base fields set before wallet fields.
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
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());

            // The income presenter, share presenter and account manager each come from a separate
            // helper call made during this injection.
            WalletFragmentMembersInjector.injectIncomePresenter(instance, provideSplashRepo());
            WalletFragmentMembersInjector.injectSharePresenter(instance, cacheManager());
            // provideSearchRepo() is also what fills ReadDetailFragment's social field, so both
            // fragments depend on the same factory.
            WalletFragmentMembersInjector.injectAccountManager(instance, provideSearchRepo());
            WalletFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            WalletFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            return instance;
        }
    }

}
