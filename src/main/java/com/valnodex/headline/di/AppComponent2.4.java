/*
 * Hands application-wide services to individual screens. For each screen type, an inner builder
 * holds the screen instance and builds a subcomponent whose inject method fills that screen's
 * fields. The injectors reach back into the enclosing component through AppComponent2.this,
 * reading its shared Provider fields, its appModule and its controller getter methods. Those
 * fields must therefore be set before any subcomponent injects, or get() fails with
 * NullPointerException. Fragment injectors write BaseFragment members first and the concrete
 * class's members last. Builders need a non-null seedInstance before build, otherwise build throws
 * IllegalStateException.
 */
package com.valnodex.headline.di;

import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.service.LibraryService;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.HLCache;
import com.valnodex.headline.base.HLConfig;
import com.valnodex.headline.base.HLRouter;
import com.valnodex.headline.core.CoreManager;
import com.valnodex.headline.handler.GlobalHandler;
import com.valnodex.headline.model.NetModel;
import com.valnodex.headline.push.PushManager;
import com.valnodex.headline.ui.activity.ArticleDetailActivity;
import com.valnodex.headline.ui.base.BaseFragment_MembersInjector;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog_MembersInjector;
import com.valnodex.headline.ui.fragment.BaseListFragment_MembersInjector;
import com.valnodex.headline.ui.fragment.ContentFragment;
import com.valnodex.headline.ui.fragment.CropFragment;
import com.valnodex.headline.ui.fragment.MineFragment;
import com.valnodex.headline.ui.fragment.MineFragment_MembersInjector;
import com.valnodex.headline.ui.fragment.ModifyPwdFragment;
import com.valnodex.headline.ui.fragment.ModifyPwdFragment_MembersInjector;
import com.valnodex.headline.ui.fragment.SearchFragment;
import com.valnodex.headline.ui.fragment.SearchFragment_MembersInjector;
import com.valnodex.headline.ui.fragment.SettingFragment;
import com.valnodex.headline.ui.fragment.SettingFragment_MembersInjector;
import com.valnodex.headline.ui.fragment.UserInfoFragment;
import com.valnodex.headline.ui.fragment.UserInfoFragment_MembersInjector;
import com.valnodex.headline.ui.fragment.WalletFragment;
import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentX;
import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentX_MembersInjector;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;
import com.valnodex.headline.ui.hybrid.HybridFragmentX_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component implementation that builds the per-screen injectors of the application.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Read by nearly every injector below, often more than once per screen. Each read is a
     * separate get() call, so whether the same cache object comes back depends on how this
     * provider is bound.
     */
    private Provider<HLCache> hLCacheProvider;
    private Provider<CoreManager> coreManagerProvider;
    /**
     * Read only by the two hybrid-page injectors, HybridFragmentX and ArticleDetailFragmentX, as
     * their last HybridFragmentX member.
     */
    private Provider<ActionManager> actionManagerProvider;
    /**
     * Like the action manager, read only by the HybridFragmentX and ArticleDetailFragmentX
     * injectors.
     */
    private Provider<NetModel> netModelProvider;
    /**
     * Supplies the activity stack, which only the hybrid-page injectors receive.
     */
    private Provider<ActivityStack> activityStackProvider;
    /**
     * Providers of subcomponent builders. Each builder class in this component needs seedInstance
     * with a non-null screen before build().
     */
    private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    private Provider<BaseActivityModule.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilderProvider;
    private Provider<NewsHomeActivityModule.NewsHomeActivitySubcomponent.Builder> newsHomeActivitySubcomponentBuilderProvider;
    private Provider<HLRouter> hLRouterProvider;
    /**
     * Used directly rather than through a Provider. Every injection that needs the LHandler calls
     * provideLHandler() again, and a null result is rejected on the spot.
     */
    private AppModule appModule;
    /**
     * Read only by the SettingFragment injector.
     */
    private Provider<PushManager> pushManagerProvider;
    private Provider<TaskListFragmentModule.TaskListFragmentSubcomponent.Builder> taskListFragmentSubcomponentBuilderProvider;
    private Provider<MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.Builder> myFavoriteFragmentSubcomponentBuilderProvider;
    /**
     * Passed to MineFragment and SearchFragment only.
     */
    private Provider<LibraryService> libraryServiceProvider;
    private Provider<HLConfig> hLConfigProvider;
    /**
     * Supplies the global handler to the dialog, user info, setting, hybrid, mine and article
     * detail injectors.
     */
    private Provider<GlobalHandler> globalHandlerProvider;

    /**
     * Collects the CropFragment to be injected. build() will not create a subcomponent until a
     * fragment has been stored.
     */
    private final class CropFragmentSubcomponentBuilder extends CropFragmentModule.CropFragmentSubcomponent.Builder {
        /**
         * Stays null until seedInstance succeeds; build() tests exactly this field.
         */
        private CropFragment seedInstance;

        @Override
        public CropFragmentModule.CropFragmentSubcomponent build() {
            // Example: calling build() on a fresh builder throws IllegalStateException, with the
            // fragment's canonical class name followed by " must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(CropFragment.class.getCanonicalName() + " must be set");
            }
            return new CropFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CropFragment fragment) {
            // checkNotNull throws NullPointerException before the assignment, so a null argument
            // leaves any earlier seed unchanged.
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects ArticleChannelsDialog with two handlers. Unlike the fragment injectors, it writes no
     * BaseFragment members.
     */
    private final class ArticleChannelsDialogSubcomponentImpl
            implements ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent {
        /**
         * The builder is accepted but nothing from it is stored; inject receives the dialog to
         * fill as its argument.
         */
        private ArticleChannelsDialogSubcomponentImpl(AppComponent2.ArticleChannelsDialogSubcomponentBuilder builder) {}

        @Override
        public void inject(ArticleChannelsDialog dialog) {
            // The helper returns the dialog, but inject drops that value because the caller
            // already holds the same object.
            injectArticleChannelsDialog(dialog);
        }

        private ArticleChannelsDialog injectArticleChannelsDialog(ArticleChannelsDialog dialog) {
            // provideLHandler() runs on every injection, and a null return throws
            // NullPointerException with the given message instead of leaving the field unset.
            ArticleChannelsDialog_MembersInjector.injectMLHandler(dialog,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideLHandler(), "Cannot return null from a non-@Nullable @Provides method"));
            // The second handler comes from the shared provider, fetched anew for each dialog
            // injected.
            ArticleChannelsDialog_MembersInjector.injectMGHandler(dialog, AppComponent2.this.globalHandlerProvider.get());
            return dialog;
        }
    }

    /**
     * Same contract as the other builders: seed a non-null ArticleChannelsDialog, then build.
     */
    private final class ArticleChannelsDialogSubcomponentBuilder
            extends ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder {
        private ArticleChannelsDialog seedInstance;

        @Override
        public ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent build() {
            // Guards against building without a seed, which would otherwise yield a subcomponent
            // with no dialog recorded.
            if (seedInstance == null) {
                throw new IllegalStateException(ArticleChannelsDialog.class.getCanonicalName() + " must be set");
            }
            return new ArticleChannelsDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ArticleChannelsDialog dialog) {
            // A null dialog fails here with NullPointerException rather than later in build().
            seedInstance = Preconditions.checkNotNull(dialog);
        }
    }

    /**
     * Builder for the ContentFragment subcomponent; it enforces the seed-then-build order.
     */
    private final class ContentFragmentSubcomponentBuilder
            extends ContentFragmentModule.ContentFragmentSubcomponent.Builder {
        private ContentFragment seedInstance;

        @Override
        public ContentFragmentModule.ContentFragmentSubcomponent build() {
            // The message is built from the canonical name, so it names the exact fragment class
            // whose seed is missing.
            if (seedInstance == null) {
                throw new IllegalStateException(ContentFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new ContentFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ContentFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for the ArticleDetailActivity subcomponent. The seeded object here is an activity,
     * not a fragment.
     */
    private final class ArticleDetailActivitySubcomponentBuilder
            extends ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder {
        private ArticleDetailActivity seedInstance;

        @Override
        public ArticleDetailActivityModule.ArticleDetailActivitySubcomponent build() {
            // Building before seeding the activity throws IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(ArticleDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new ArticleDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ArticleDetailActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the WalletFragment subcomponent, with the same null checks as the others.
     */
    private final class WalletFragmentSubcomponentBuilder
            extends WalletFragmentModule.WalletFragmentSubcomponent.Builder {
        private WalletFragment seedInstance;

        @Override
        public WalletFragmentModule.WalletFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WalletFragment.class.getCanonicalName() + " must be set");
            }
            return new WalletFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WalletFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects ModifyPwdFragment: the five BaseFragment members, then two of its own.
     */
    private final class ModifyPwdFragmentSubcomponentImpl
            implements ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent {
        private ModifyPwdFragmentSubcomponentImpl(ModifyPwdFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(ModifyPwdFragment fragment) {
            injectModifyPwdFragment(fragment);
        }

        private ModifyPwdFragment injectModifyPwdFragment(ModifyPwdFragment fragment) {
            // The base-class members are set first. The router is later fetched a second time for
            // the ModifyPwdFragment injector through a separate get() call.
            BaseFragment_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.getActivityCtrler());
            BaseFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            BaseFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            BaseFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            BaseFragment_MembersInjector.injectMCoreManager(fragment, AppComponent2.this.coreManagerProvider.get());
            // getModifyPwdCtrler() is a method of the enclosing component, invoked once on each
            // injection of this fragment.
            ModifyPwdFragment_MembersInjector.injectMModifyPwdCtrler(fragment, AppComponent2.this.getModifyPwdCtrler());
            ModifyPwdFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for ModifyPwdFragment. Its seedInstance is checked in build() and never passed into
     * the impl.
     */
    private final class ModifyPwdFragmentSubcomponentBuilder
            extends ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder {
        private ModifyPwdFragment seedInstance;

        @Override
        public ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ModifyPwdFragment.class.getCanonicalName() + " must be set");
            }
            return new ModifyPwdFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ModifyPwdFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects UserInfoFragment: five BaseFragment members followed by six of its own.
     */
    private final class UserInfoFragmentSubcomponentImpl
            implements UserInfoFragmentModule.UserInfoFragmentSubcomponent {
        private UserInfoFragmentSubcomponentImpl(UserInfoFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(UserInfoFragment fragment) {
            injectUserInfoFragment(fragment);
        }

        private UserInfoFragment injectUserInfoFragment(UserInfoFragment fragment) {
            // The same five-step base sequence opens every fragment injector here. A change to
            // BaseFragment's injected members has to be made in each of them.
            BaseFragment_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.getActivityCtrler());
            BaseFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            BaseFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            BaseFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            BaseFragment_MembersInjector.injectMCoreManager(fragment, AppComponent2.this.coreManagerProvider.get());
            // Cache, router and config are each fetched again for the subclass injector,
            // separately from the base-class calls above.
            UserInfoFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            UserInfoFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            // The user-info and OAuth controllers come from enclosing getters, called at this
            // point of every injection.
            UserInfoFragment_MembersInjector.injectMUserInfoCtrler(fragment, AppComponent2.this.getUserInfoCtrler());
            UserInfoFragment_MembersInjector.injectMOAuthCtrler(fragment, AppComponent2.this.getOAuthCtrler());
            UserInfoFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            // The global handler is the last member set, after both controllers.
            UserInfoFragment_MembersInjector.injectMGHandler(fragment, AppComponent2.this.globalHandlerProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for UserInfoFragment: seed it with a non-null fragment, then call build().
     */
    private final class UserInfoFragmentSubcomponentBuilder
            extends UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder {
        private UserInfoFragment seedInstance;

        @Override
        public UserInfoFragmentModule.UserInfoFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(UserInfoFragment.class.getCanonicalName() + " must be set");
            }
            return new UserInfoFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserInfoFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects SettingFragment: the base members, then six members including the local handler and
     * the push manager.
     */
    private final class SettingFragmentSubcomponentImpl
            implements SettingFragmentModule.SettingFragmentSubcomponent {
        private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(SettingFragment fragment) {
            injectSettingFragment(fragment);
        }

        private SettingFragment injectSettingFragment(SettingFragment fragment) {
            BaseFragment_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.getActivityCtrler());
            BaseFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            BaseFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            BaseFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            BaseFragment_MembersInjector.injectMCoreManager(fragment, AppComponent2.this.coreManagerProvider.get());
            // The local handler comes straight from appModule and is null-checked on each
            // injection, as in the dialog and hybrid injectors.
            SettingFragment_MembersInjector.injectMLHandler(fragment,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideLHandler(), "Cannot return null from a non-@Nullable @Provides method"));
            SettingFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            SettingFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            SettingFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            SettingFragment_MembersInjector.injectMGHandler(fragment, AppComponent2.this.globalHandlerProvider.get());
            // Among the shown injectors, only this one hands out the PushManager.
            SettingFragment_MembersInjector.injectMPushManager(fragment, AppComponent2.this.pushManagerProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for SettingFragment. A missing seed is reported at build() time with the class's
     * canonical name.
     */
    private final class SettingFragmentSubcomponentBuilder
            extends SettingFragmentModule.SettingFragmentSubcomponent.Builder {
        private SettingFragment seedInstance;

        @Override
        public SettingFragmentModule.SettingFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
            }
            return new SettingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects HybridFragmentX: five BaseFragment members, then thirteen HybridFragmentX members
     * covering handlers, the activity stack, the network model, the action manager and six
     * controllers.
     */
    private final class HybridFragmentSubcomponentImpl
            implements HybridFragmentModule.HybridFragmentSubcomponent {
        private HybridFragmentSubcomponentImpl(HybridFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(HybridFragmentX fragment) {
            injectHybridFragmentX(fragment);
        }

        private HybridFragmentX injectHybridFragmentX(HybridFragmentX fragment) {
            // The base-class members go first, so the subclass injector's writes come after them.
            BaseFragment_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.getActivityCtrler());
            BaseFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            BaseFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            BaseFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            BaseFragment_MembersInjector.injectMCoreManager(fragment, AppComponent2.this.coreManagerProvider.get());
            HybridFragmentX_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            HybridFragmentX_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            HybridFragmentX_MembersInjector.injectMGHandler(fragment, AppComponent2.this.globalHandlerProvider.get());
            // The local handler is null-checked exactly as in the dialog and setting injectors.
            HybridFragmentX_MembersInjector.injectMLHandler(fragment,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideLHandler(), "Cannot return null from a non-@Nullable @Provides method"));
            HybridFragmentX_MembersInjector.injectMActivityStack(fragment, AppComponent2.this.activityStackProvider.get());
            HybridFragmentX_MembersInjector.injectMOAuthCtrler(fragment, AppComponent2.this.getOAuthCtrler());
            // The activity controller is obtained a second time here for the HybridFragmentX
            // injector, apart from the BaseFragment call at the top.
            HybridFragmentX_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.getActivityCtrler());
            // The comment, social, user-info and mine controllers come from enclosing getters,
            // each called once per injection at this point.
            HybridFragmentX_MembersInjector.injectMCommentCtrler(fragment, AppComponent2.this.getCommentCtrler());
            HybridFragmentX_MembersInjector.injectMNetModel(fragment, AppComponent2.this.netModelProvider.get());
            HybridFragmentX_MembersInjector.injectMSocialCtrler(fragment, AppComponent2.this.getSocialCtrler());
            HybridFragmentX_MembersInjector.injectMUserInfoCtrler(fragment, AppComponent2.this.getUserInfoCtrler());
            HybridFragmentX_MembersInjector.injectMMineCtrler(fragment, AppComponent2.this.getMineCtrler());
            // The action manager is written last, so any member above is already set when it is
            // assigned.
            HybridFragmentX_MembersInjector.injectMActionManager(fragment, AppComponent2.this.actionManagerProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for HybridFragmentX; build() needs the fragment to have been seeded first.
     */
    private final class HybridFragmentSubcomponentBuilder
            extends HybridFragmentModule.HybridFragmentSubcomponent.Builder {
        private HybridFragmentX seedInstance;

        @Override
        public HybridFragmentModule.HybridFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(HybridFragmentX.class.getCanonicalName() + " must be set");
            }
            return new HybridFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HybridFragmentX fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects MineFragment: five base members, then eight of its own, ending with the mine data
     * model.
     */
    private final class MineFragmentSubcomponentImpl
            implements MineFragmentModule.MineFragmentSubcomponent {
        private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(MineFragment fragment) {
            injectMineFragment(fragment);
        }

        private MineFragment injectMineFragment(MineFragment fragment) {
            // Same base sequence as the other fragment injectors; it must run before the
            // MineFragment-specific writes below.
            BaseFragment_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.getActivityCtrler());
            BaseFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            BaseFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            BaseFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            BaseFragment_MembersInjector.injectMCoreManager(fragment, AppComponent2.this.coreManagerProvider.get());
            MineFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            MineFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            // The mine controller comes from an enclosing getter. The social controller and data
            // model follow at the end of the sequence.
            MineFragment_MembersInjector.injectMMineCtrler(fragment, AppComponent2.this.getMineCtrler());
            MineFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            MineFragment_MembersInjector.injectMGHandler(fragment, AppComponent2.this.globalHandlerProvider.get());
            // The library service is shared with SearchFragment through the same provider.
            MineFragment_MembersInjector.injectMLibraryService(fragment, AppComponent2.this.libraryServiceProvider.get());
            MineFragment_MembersInjector.injectMSocialCtrler(fragment, AppComponent2.this.getSocialCtrler());
            // getMineDataModel() is called only by this injector in the shown component.
            MineFragment_MembersInjector.injectMMineDataModel(fragment, AppComponent2.this.getMineDataModel());
            return fragment;
        }
    }

    /**
     * Builder for MineFragment, with the same non-null seed rule as every other builder here.
     */
    private final class MineFragmentSubcomponentBuilder
            extends MineFragmentModule.MineFragmentSubcomponent.Builder {
        private MineFragment seedInstance;

        @Override
        public MineFragmentModule.MineFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
            }
            return new MineFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MineFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects ArticleDetailFragmentX. It repeats the full HybridFragmentX sequence and then adds
     * four article-specific members. A change to the HybridFragmentX sequence above has to be
     * mirrored here to keep both hybrid screens alike.
     */
    private final class ArticleDetailFragmentXSubcomponentImpl
            implements ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent {
        private ArticleDetailFragmentXSubcomponentImpl(ArticleDetailFragmentXSubcomponentBuilder builder) {}

        @Override
        public void inject(ArticleDetailFragmentX fragment) {
            injectArticleDetailFragmentX(fragment);
        }

        /**
         * Twenty-two writes in order: 5 BaseFragment, then 13 HybridFragmentX, then 4
         * ArticleDetailFragmentX. The layers follow the class chain from base to concrete.
         */
        private ArticleDetailFragmentX injectArticleDetailFragmentX(ArticleDetailFragmentX fragment) {
            BaseFragment_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.getActivityCtrler());
            BaseFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            BaseFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            BaseFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            BaseFragment_MembersInjector.injectMCoreManager(fragment, AppComponent2.this.coreManagerProvider.get());
            // These thirteen calls match the HybridFragmentX injector one for one, in the same
            // order.
            HybridFragmentX_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            HybridFragmentX_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            HybridFragmentX_MembersInjector.injectMGHandler(fragment, AppComponent2.this.globalHandlerProvider.get());
            HybridFragmentX_MembersInjector.injectMLHandler(fragment,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideLHandler(), "Cannot return null from a non-@Nullable @Provides method"));
            HybridFragmentX_MembersInjector.injectMActivityStack(fragment, AppComponent2.this.activityStackProvider.get());
            HybridFragmentX_MembersInjector.injectMOAuthCtrler(fragment, AppComponent2.this.getOAuthCtrler());
            HybridFragmentX_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.getActivityCtrler());
            HybridFragmentX_MembersInjector.injectMCommentCtrler(fragment, AppComponent2.this.getCommentCtrler());
            HybridFragmentX_MembersInjector.injectMNetModel(fragment, AppComponent2.this.netModelProvider.get());
            HybridFragmentX_MembersInjector.injectMSocialCtrler(fragment, AppComponent2.this.getSocialCtrler());
            HybridFragmentX_MembersInjector.injectMUserInfoCtrler(fragment, AppComponent2.this.getUserInfoCtrler());
            HybridFragmentX_MembersInjector.injectMMineCtrler(fragment, AppComponent2.this.getMineCtrler());
            HybridFragmentX_MembersInjector.injectMActionManager(fragment, AppComponent2.this.actionManagerProvider.get());
            // The operate and article-detail controllers come from enclosing getters. Config and
            // cache reuse the providers already read by the earlier layers.
            ArticleDetailFragmentX_MembersInjector.injectMOperateCtrler(fragment, AppComponent2.this.getOperateCtrler());
            ArticleDetailFragmentX_MembersInjector.injectMArticleDetailCtrler(fragment, AppComponent2.this.getArticleDetailCtrler());
            ArticleDetailFragmentX_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            ArticleDetailFragmentX_MembersInjector.injectMHlCache(fragment, AppComponent2.this.hLCacheProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for ArticleDetailFragmentX: a null seed fails in seedInstance, and a missing seed
     * fails in build().
     */
    private final class ArticleDetailFragmentXSubcomponentBuilder
            extends ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder {
        private ArticleDetailFragmentX seedInstance;

        @Override
        public ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ArticleDetailFragmentX.class.getCanonicalName() + " must be set");
            }
            return new ArticleDetailFragmentXSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ArticleDetailFragmentX fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects SearchFragment through three layers: BaseFragment, then BaseListFragment, then
     * SearchFragment itself.
     */
    private final class SearchFragmentSubcomponentImpl
            implements SearchFragmentModule.SearchFragmentSubcomponent {
        /**
         * As with the other impls, the builder argument is taken but nothing from it is kept.
         */
        private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(SearchFragment fragment) {
            injectSearchFragment(fragment);
        }

        private SearchFragment injectSearchFragment(SearchFragment fragment) {
            // The base layer runs first, as in the other fragment injectors.
            BaseFragment_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.getActivityCtrler());
            BaseFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            BaseFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hLConfigProvider.get());
            BaseFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            BaseFragment_MembersInjector.injectMCoreManager(fragment, AppComponent2.this.coreManagerProvider.get());
            // The list layer adds router, cache, a database handle and the social controller,
            // between the base and search layers.
            BaseListFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            BaseListFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            BaseListFragment_MembersInjector.injectMHLDatabase(fragment, AppComponent2.this.hLDatabaseProvider.get());
            BaseListFragment_MembersInjector.injectMSocialCtrler(fragment, AppComponent2.this.getSocialCtrler());
            SearchFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hLCacheProvider.get());
            // The search controller comes from an enclosing getter, called once per injection.
            SearchFragment_MembersInjector.injectMSearchCtrler(fragment, AppComponent2.this.getSearchCtrler());
            SearchFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hLRouterProvider.get());
            // The library service comes from the same provider used for MineFragment.
            SearchFragment_MembersInjector.injectMLibraryService(fragment, AppComponent2.this.libraryServiceProvider.get());
            // The returned fragment is the argument itself, now filled; inject ignores this return
            // value.
            return fragment;
        }
    }
}
