package com.valnodex.headline.di;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog_MembersInjector;
import com.valnodex.headline.ui.fragment.ArticleFragment;
import com.valnodex.headline.ui.fragment.ArticleFragment2;
import com.valnodex.headline.ui.fragment.ArticleFragmentFieldsInjector;
import com.valnodex.headline.ui.fragment.ArticleFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.BaseArticleListFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.CropFragment;
import com.valnodex.headline.ui.fragment.CropFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.MainFragment;
import com.valnodex.headline.ui.fragment.MainFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.MobileLoginFragment;
import com.valnodex.headline.ui.fragment.MobileLoginFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.OAuthFragment;
import com.valnodex.headline.ui.fragment.OAuthFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.RegisterFragment;
import com.valnodex.headline.ui.fragment.RegisterFragmentMembersInjector;
import com.valnodex.headline.ui.fragment.SearchFragment;
import com.valnodex.headline.ui.fragment.SplashFragment;
import com.valnodex.headline.ui.fragment.SplashFragmentMembersInjector;
import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentX;
import com.valnodex.headline.util.ImageLoader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component that builds the per-screen injectors for activities, fragments and dialogs.
public final class AppComponent2 implements AppComponent {
    /**
     * These providers are shared by every nested subcomponent below. The injection methods
     * dereference them with no null check, so each one must be assigned before any inject call
     * runs.
     */
    private Provider<CacheStore> cacheStoreProvider;
    /**
     * appSettings supplies the ImageLoader given to every BaseFragment. cacheManager supplies the
     * HttpClient injected into ArticleFragment.
     */
    private Provider<ImageLoader> appSettings;
    private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;
    private Provider<NavigationHandler> navigationHandlerProvider;
    /**
     * The module is kept as a plain field because provideRemoteSource() is invoked on it per
     * injection rather than through a Provider.
     */
    private AppModule appModule;
    private Provider<BaseActivityModule.BaseActivitySubcomponent.Builder> activityBuilderProvider;
    private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivityBuilderProvider;
    private Provider<PageModule.PageSubcomponent.Builder> pageBuilderProvider;
    private Provider<AppPreferences> baseSupportProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<HttpClient> cacheManager;

    /**
     * This is a non-static inner class, so it reads the enclosing component's provider fields. It
     * can only exist alongside a live AppComponent2.
     */
    private final class MobileLoginFragmentComponentImpl implements MobileLoginFragmentModule.MobileLoginFragmentSubcomponent {
        private MobileLoginFragmentComponentImpl(MobileLoginFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(MobileLoginFragment instance) {
            // The returned instance is discarded. Injection works by assigning fields on the
            // object passed in.
            injectMobileLoginFragment(instance);
        }

        private MobileLoginFragment injectMobileLoginFragment(MobileLoginFragment instance) {
            // Base members are injected first, then the MobileLoginFragment ones. Router and cache
            // are requested again below with a separate get(). The two sets of fields hold the
            // same object only if those providers hand out a shared instance.
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            MobileLoginFragmentMembersInjector.injectBrowseRepo(instance, provideBrowseRepo());
            MobileLoginFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            MobileLoginFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

    private final class MobileLoginFragmentSubcomponentBuilder extends MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder {
        private MobileLoginFragment mobileLoginFragment;

        @Override
        public MobileLoginFragmentModule.MobileLoginFragmentSubcomponent build() {
            // build() only checks that seedInstance ran. The component constructor ignores the
            // builder, so the seeded fragment is not read after this check. Each build() call
            // returns a new subcomponent object.
            if (mobileLoginFragment == null) {
                throw new IllegalStateException(MobileLoginFragment.class.getCanonicalName() + " must be set");
            }
            return new MobileLoginFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(MobileLoginFragment instance) {
            // checkNotNull throws NullPointerException on null, so the field is null only when
            // seedInstance was never called. A second call replaces the earlier instance.
            this.mobileLoginFragment = Preconditions.checkNotNull(instance);
        }
    }

    private final class RegisterFragmentComponentImpl implements RegisterFragmentModule.RegisterFragmentSubcomponent {
        private RegisterFragmentComponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(RegisterFragment instance) {
            injectRegisterFragment(instance);
        }

        private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
            // RegisterFragment gets config and cache both from the base layer and again from its
            // own injector, each by a separate get().
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            RegisterFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            RegisterFragmentMembersInjector.injectProfileRepo(instance, provideProfileRepo());
            RegisterFragmentMembersInjector.injectBrowseRepo(instance, provideBrowseRepo());
            // provideRemoteSource() is called on the module directly for every injection, not read
            // through a provider field. A null result throws NullPointerException with this
            // message, so the remote-source and cache members after it are never set.
            RegisterFragmentMembersInjector.injectRemoteSource(instance, Preconditions.checkNotNull(appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
            RegisterFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            return instance;
        }
    }

    private final class RegisterFragmentSubcomponentBuilder extends RegisterFragmentModule.RegisterFragmentSubcomponent.Builder {
        private RegisterFragment registerFragment;

        @Override
        public RegisterFragmentModule.RegisterFragmentSubcomponent build() {
            // As with every builder here, a missing seed fails with IllegalStateException at
            // build(), not at inject().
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

    private final class MainFragmentComponentImpl implements MainFragmentModule.MainFragmentSubcomponent {
        private MainFragmentComponentImpl(MainFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(MainFragment instance) {
            injectMainFragment(instance);
        }

        private MainFragment injectMainFragment(MainFragment instance) {
            // MainFragment's own cache and router are requested a second time after the base
            // layer. The history repo comes from a method call per injection.
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            MainFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            MainFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            MainFragmentMembersInjector.injectHistoryRepo(instance, provideHistoryRepo());
            MainFragmentMembersInjector.injectApiService(instance, apiServiceProvider.get());
            return instance;
        }
    }

    private final class MainFragmentSubcomponentBuilder extends MainFragmentModule.MainFragmentSubcomponent.Builder {
        private MainFragment mainFragment;

        @Override
        public MainFragmentModule.MainFragmentSubcomponent build() {
            // Build fails fast when no MainFragment was seeded. The component it returns does not
            // keep the seeded instance.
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

    private final class SplashFragmentComponentImpl implements SplashFragmentModule.SplashFragmentSubcomponent {
        private SplashFragmentComponentImpl(SplashFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(SplashFragment instance) {
            injectSplashFragment(instance);
        }

        private SplashFragment injectSplashFragment(SplashFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            // This is the same direct module call. If it throws, config, cache, splash manager and
            // router below stay unset, although the base members above are already in place.
            SplashFragmentMembersInjector.injectRemoteSource(instance, Preconditions.checkNotNull(appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
            SplashFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            SplashFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            SplashFragmentMembersInjector.injectSplashManager(instance, splashManagerProvider.get());
            SplashFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            return instance;
        }
    }

    private final class SplashFragmentSubcomponentBuilder extends SplashFragmentModule.SplashFragmentSubcomponent.Builder {
        private SplashFragment splashFragment;

        @Override
        public SplashFragmentModule.SplashFragmentSubcomponent build() {
            // A missing SplashFragment fails with IllegalStateException naming the class.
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

    private final class OAuthFragmentComponentImpl implements OAuthFragmentModule.OAuthFragmentSubcomponent {
        private OAuthFragmentComponentImpl(OAuthFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(OAuthFragment instance) {
            injectOAuthFragment(instance);
        }

        private OAuthFragment injectOAuthFragment(OAuthFragment instance) {
            // oAuthCtrler() is invoked once per injection. Beyond the base layer, OAuthFragment
            // receives only its router and this controller.
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            OAuthFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            OAuthFragmentMembersInjector.injectOAuthCtrler(instance, oAuthCtrler());
            return instance;
        }
    }

    private final class OAuthFragmentSubcomponentBuilder extends OAuthFragmentModule.OAuthFragmentSubcomponent.Builder {
        private OAuthFragment oAuthFragment;

        @Override
        public OAuthFragmentModule.OAuthFragmentSubcomponent build() {
            // A missing OAuthFragment fails with IllegalStateException naming the class.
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

    private final class DatabaseFragmentComponentImpl implements ArticleFragment2Module.ArticleFragment2Subcomponent {
        private DatabaseFragmentComponentImpl(ChannelFragmentBuilder builder) {}

        @Override
        public void inject(ArticleFragment2 instance) {
            injectDatabaseFragment(instance);
        }

        /**
         * Injection runs in three layers: BaseFragmentMembersInjector, then
         * BaseArticleListFragmentMembersInjector, then ArticleFragmentFieldsInjector. Cache is
         * requested once per layer, three separate get() calls in all.
         */
        private ArticleFragment2 injectDatabaseFragment(ArticleFragment2 instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            BaseArticleListFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseArticleListFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseArticleListFragmentMembersInjector.injectDatabase(instance, databaseProvider.get());
            BaseArticleListFragmentMembersInjector.injectSearchRepo(instance, provideSearchRepo());
            ArticleFragmentFieldsInjector.injectChangePwdRepo(instance, provideChangePwdRepo());
            ArticleFragmentFieldsInjector.injectCache(instance, cacheStoreProvider.get());
            ArticleFragmentFieldsInjector.injectConfig(instance, baseSupportProvider.get());
            ArticleFragmentFieldsInjector.injectApiService(instance, apiServiceProvider.get());
            return instance;
        }
    }

    private final class ChannelFragmentBuilder extends ArticleFragment2Module.ArticleFragment2Subcomponent.Builder {
        private ArticleFragment2 databaseFragment;

        @Override
        public ArticleFragment2Module.ArticleFragment2Subcomponent build() {
            // This builder checks the databaseFragment field, which holds the seeded
            // ArticleFragment2, and hands back a DatabaseFragmentComponentImpl.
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

    private final class ArticleFragmentComponentImpl implements ArticleFragmentModule.ArticleFragmentSubcomponent {
        private ArticleFragmentComponentImpl(ArticleFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(ArticleFragment instance) {
            injectArticleFragment(instance);
        }

        /**
         * Router, cache, config and the ImageLoader from appSettings are each requested twice,
         * once by the base layer and once by ArticleFragmentMembersInjector. The HttpClient comes
         * from cacheManager.
         */
        private ArticleFragment injectArticleFragment(ArticleFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            ArticleFragmentMembersInjector.injectApiService(instance, apiServiceProvider.get());
            ArticleFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            ArticleFragmentMembersInjector.injectWalletRepo(instance, provideWalletRepo());
            ArticleFragmentMembersInjector.injectHttpClient(instance, cacheManager.get());
            ArticleFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            ArticleFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            ArticleFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            ArticleFragmentMembersInjector.injectReadTaskRepo(instance, provideReadTaskRepo());
            return instance;
        }
    }

    private final class ArticleFragmentSubcomponentBuilder extends ArticleFragmentModule.ArticleFragmentSubcomponent.Builder {
        private ArticleFragment articleFragment;

        @Override
        public ArticleFragmentModule.ArticleFragmentSubcomponent build() {
            // A missing ArticleFragment fails with IllegalStateException naming the class.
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

    private final class ArticleChannelsDialogComponent implements ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent {
        private ArticleChannelsDialogComponent(ArticleChannelsDialogSubcomponentBuilder builder) {}

        @Override
        public void inject(ArticleChannelsDialog instance) {
            injectArticleChannelsDialog(instance);
        }

        private ArticleChannelsDialog injectArticleChannelsDialog(ArticleChannelsDialog instance) {
            // The dialog receives none of the BaseFragment members, only these two. A null remote
            // source throws here before ApiService is assigned.
            ArticleChannelsDialog_MembersInjector.injectArticleDataManager(instance, Preconditions.checkNotNull(appModule.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method"));
            ArticleChannelsDialog_MembersInjector.injectApiService(instance, apiServiceProvider.get());
            return instance;
        }
    }

    private final class ArticleChannelsDialogSubcomponentBuilder extends ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder {
        private ArticleChannelsDialog articleChannelsDialog;

        @Override
        public ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent build() {
            // A missing ArticleChannelsDialog fails with IllegalStateException naming the class.
            if (articleChannelsDialog == null) {
                throw new IllegalStateException(ArticleChannelsDialog.class.getCanonicalName() + " must be set");
            }
            return new ArticleChannelsDialogComponent(this);
        }

        @Override
        public void seedInstance(ArticleChannelsDialog instance) {
            this.articleChannelsDialog = Preconditions.checkNotNull(instance);
        }
    }

    private final class BaseActivitySubcomponentBuilder extends BaseActivityModule.BaseActivitySubcomponent.Builder {
        private BaseActivity baseActivity;

        @Override
        public BaseActivityModule.BaseActivitySubcomponent build() {
            // Activity builders follow the same contract as the fragment ones. A seed is required,
            // and each build() creates a new BaseActivitySubcomponentImpl.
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

    private final class HongBaoGroupActivitySubcomponentBuilder extends HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder {
        private HongBaoGroupActivity activity;

        @Override
        public HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent build() {
            // A missing HongBaoGroupActivity fails here. Each build() returns a new
            // HongBaoGroupActivityInjector.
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

    private final class BaseFragmentComponentImpl implements BaseFragmentModule.BaseFragmentSubcomponent {
        private BaseFragmentComponentImpl(BaseFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(BaseFragment instance) {
            injectBaseFragment(instance);
        }

        /**
         * This is the set of BaseFragment members. Every fragment injector in this component
         * repeats these five calls in this order. A member added to BaseFragment has to be added
         * to each of them, or those fragments keep it unset.
         */
        private BaseFragment injectBaseFragment(BaseFragment instance) {
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            return instance;
        }
    }

    private final class BaseFragmentSubcomponentBuilder extends BaseFragmentModule.BaseFragmentSubcomponent.Builder {
        private BaseFragment baseFragment;

        @Override
        public BaseFragmentModule.BaseFragmentSubcomponent build() {
            // A missing BaseFragment fails here. The resulting component injects only the five
            // base members.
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

    private final class ArticleDetailFragmentBuilder extends ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder {
        private ArticleDetailFragmentX fragment;

        @Override
        public ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent build() {
            // A missing ArticleDetailFragmentX fails here. Each build() returns a new
            // ArticleDetailFragmentSubcomponent.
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

    private final class CropFragmentComponentImpl implements CropFragmentModule.CropFragmentSubcomponent {
        private CropFragmentComponentImpl(CropFragmentBuilder builder) {}

        @Override
        public void inject(CropFragment instance) {
            injectCropFragment(instance);
        }

        private CropFragment injectCropFragment(CropFragment instance) {
            // CropFragment adds only ApiService on top of the five base members.
            BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(instance, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(instance, baseSupportProvider.get());
            BaseFragmentMembersInjector.injectCache(instance, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(instance, appSettings.get());
            CropFragmentMembersInjector.injectApiService(instance, apiServiceProvider.get());
            return instance;
        }
    }

    private final class CropFragmentBuilder extends CropFragmentModule.CropFragmentSubcomponent.Builder {
        private CropFragment cropFragment;

        @Override
        public CropFragmentModule.CropFragmentSubcomponent build() {
            // A missing CropFragment fails with IllegalStateException naming the class.
            if (cropFragment == null) {
                throw new IllegalStateException(CropFragment.class.getCanonicalName() + " must be set");
            }
            return new CropFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(CropFragment instance) {
            this.cropFragment = Preconditions.checkNotNull(instance);
        }
    }

    private final class SearchFragmentBuilder extends SearchFragmentModule.SearchFragmentSubcomponent.Builder {
        private SearchFragment searchFragment;

        @Override
        public SearchFragmentModule.SearchFragmentSubcomponent build() {
            // A missing SearchFragment fails here. Each build() returns a new
            // SearchFragmentSubcomponent.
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
}
