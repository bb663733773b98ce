package com.valnodex.headline.di;

import android.support.v4.app.Fragment;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment_MembersInjector;
import com.ralreza.jtt.hongbaolist.HongBaoListFragment;
import com.ralreza.jtt.hongbaolist.ResultDialog;
import com.ralreza.jtt.readdetail.ReadDetailActivity;
import com.ralreza.jtt.readdetail.ReadDetailFragment;
import com.ralreza.jtt.readtask.ReadTaskActivity;
import com.ralreza.jtt.readtask.ReadTaskFragment;
import com.ralreza.library.a.ActivityStack;
import com.elvetor.ycb.wxapi.WXPayEntryActivity;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.ui.activity.ArticleDetailActivity;
import com.valnodex.headline.ui.activity.BindPhoneActivity;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog_MembersInjector;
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
 * Holds one provider per subcomponent builder, one for each fragment, dialog and activity type.
 * The fragment maps below read these fields each time they are built, so a field must be assigned
 * before any activity that uses the map is injected.
 */
public final class AppComponent2 implements AppComponent {
    private Provider<ActionManager> actionManagerProvider;
    private Provider<ActivityStack> activityStackProvider;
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
    private Provider<ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder> articleDetailFragmentBuilder;
    private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder> mineFragmentBuilder;
    private Provider<HybridFragmentXModule.HybridFragmentXSubcomponent.Builder> hybridFragmentBuilder;
    private Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder> settingFragmentBuilder;
    private Provider<UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder> userInfoFragmentBuilder;
    private Provider<ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder> modifyPwdFragmentBuilder;
    private Provider<WalletFragmentModule.WalletFragmentSubcomponent.Builder> walletFragmentBuilder;
    private Provider<ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder> resetPwdFragmentBuilder;
    private Provider<BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder> bindPhoneFragmentBuilder;
    private Provider<FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder> favoriteFragmentBuilder;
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
    private Provider<BaseActivityModule.BaseActivitySubcomponent.Builder> baseActivityBuilder;

    private final class HongBaoGroupFragmentComponent implements HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent {
        /**
         * The builder argument is never read. The seeded fragment is only checked for presence by
         * the builder and is not kept by this component.
         */
        private HongBaoGroupFragmentComponent(HongBaoGroupFragmentBuilder builder) {
        }

        @Override
        public void inject(HongBaoGroupFragment fragment) {
            injectHongBaoGroupFragment(fragment);
        }

        /**
         * Fields declared on BaseFragment are injected before the fragment's own presenter,
         * following the JSR-330 rule that supertype members are injected first. Keep that order if
         * more base fields are added. activityCtrler() and hongBaoGroupPresenter() are called
         * again on every injection.
         */
        private HongBaoGroupFragment injectHongBaoGroupFragment(HongBaoGroupFragment fragment) {
            BaseFragmentMembersInjector.injectActivityCtrler(fragment, activityCtrler());
            BaseFragmentMembersInjector.injectRouter(fragment, navigationHandlerProvider.get());
            BaseFragmentMembersInjector.injectConfig(fragment, appPreferencesProvider.get());
            BaseFragmentMembersInjector.injectCache(fragment, cacheStoreProvider.get());
            BaseFragmentMembersInjector.injectImageLoader(fragment, imageLoaderProvider.get());
            HongBaoGroupFragment_MembersInjector.injectPresenter(fragment, hongBaoGroupPresenter());
            return fragment;
        }
    }

    /**
     * Builder for the HistoryBrowseFragment subcomponent. seedInstance must be called before
     * build().
     */
    private final class HistoryBrowseFragmentBuilder extends HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder {
        private HistoryBrowseFragment historyBrowseFragment;

        @Override
        public HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent build() {
            // seedInstance already rejects null, so this fires only when seedInstance was never
            // called on this builder.
            if (this.historyBrowseFragment == null) {
                throw new IllegalStateException(HistoryBrowseFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new HistoryBrowseFragmentComponent(this);
        }

        @Override
        public void seedInstance(HistoryBrowseFragment fragment) {
            // A null fragment fails here with a NullPointerException rather than later in build().
            // Seeding twice keeps the last instance.
            this.historyBrowseFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects the two data managers into ArticleChannelsDialog. The builder argument is ignored.
     */
    private final class ArticleChannelsDialogComponent implements ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent {
        private ArticleChannelsDialogComponent(ArticleChannelsDialogBuilder builder) {
        }

        @Override
        public void inject(ArticleChannelsDialog dialog) {
            injectArticleChannelsDialog(dialog);
        }

        private ArticleChannelsDialog injectArticleChannelsDialog(ArticleChannelsDialog dialog) {
            // If the module method returns null, injection stops here with a NullPointerException
            // carrying this message instead of leaving the field null. The module method is called
            // directly on every injection, not through a provider field.
            ArticleChannelsDialog_MembersInjector.injectArticleDataManager(dialog,
                    Preconditions.checkNotNull(appModule.provideArticleDataManager(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            ArticleChannelsDialog_MembersInjector.injectDataManager(dialog, dataManagerProvider.get());
            return dialog;
        }
    }

    /**
     * Builder for the ReadDetailActivity subcomponent. A null activity is rejected in
     * seedInstance, and build() throws IllegalStateException if nothing was seeded.
     */
    private final class ReadDetailActivityBuilder extends ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder {
        private ReadDetailActivity readDetailActivity;

        @Override
        public ReadDetailActivityModule.ReadDetailActivitySubcomponent build() {
            // Reached only when seedInstance was never called, since a null seed already failed
            // with a NullPointerException.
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
     * Activity subcomponent whose only job beyond the base activity fields is to hand the activity
     * a fragment injector covering the thirty fragment and dialog types below. The builder
     * argument is ignored.
     */
    private final class ReadTaskActivityComponent implements ReadTaskActivityModule.ReadTaskActivitySubcomponent {
        private ReadTaskActivityComponent(ReadTaskActivityBuilder builder) {
        }

        // Fragment injector factories available inside this activity
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // The 30 passed to newMapBuilder matches the thirty put calls below. It is only a
            // sizing hint, so a longer list still works, but keep it in step when adding or
            // removing a fragment type. Each raw Provider cast is needed because Java generics
            // will not turn a Provider of a specific subcomponent builder into a Provider of
            // AndroidInjector.Factory<? extends Fragment>. The cast is unchecked, so the compiler
            // will not catch a builder filed under the wrong class key.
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
         * Every call builds a fresh map and a fresh DispatchingAndroidInjector, so each injected
         * activity gets its own injector, while all of them share the outer builder providers. The
         * injector looks a fragment up by its exact runtime class. A subclass of a listed fragment
         * is therefore not covered unless it has its own entry.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        @Override
        public void inject(ReadTaskActivity activity) {
            injectReadTaskActivity(activity);
        }

        /**
         * Injection order is activity stack, then fragment injector, then action manager. The
         * fragment injector is built at this point, so every builder provider field must already
         * be set.
         */
        private ReadTaskActivity injectReadTaskActivity(ReadTaskActivity activity) {
            BaseActivityMembersInjector.injectActivityStack(activity, activityStackProvider.get());
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivityMembersInjector.injectActionManager(activity, actionManagerProvider.get());
            return activity;
        }
    }

    /**
     * Builder for ReadTaskActivityComponent. build() requires a prior successful seedInstance
     * call.
     */
    private final class ReadTaskActivityBuilder extends ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder {
        private ReadTaskActivity readTaskActivity;

        @Override
        public ReadTaskActivityModule.ReadTaskActivitySubcomponent build() {
            // Reached only when seedInstance was never called. A null seed never gets this far.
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
     * Same layout as ReadTaskActivityComponent, for WXPayEntryActivity. The builder argument is
     * ignored.
     */
    private final class WXPayEntryActivityComponent implements WXPayEntryActivityModule.WXPayEntryActivitySubcomponent {
        private WXPayEntryActivityComponent(WXPayEntryActivityBuilder builder) {
        }

        // Fragment injector factories available inside this activity
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Same thirty entries as the map in ReadTaskActivityComponent. If one list changes
            // without the others, whether a fragment can be injected would depend on which
            // activity hosts it.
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
         * Same order as the other activity components: activity stack, fragment injector, action
         * manager.
         */
        private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity activity) {
            BaseActivityMembersInjector.injectActivityStack(activity, activityStackProvider.get());
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivityMembersInjector.injectActionManager(activity, actionManagerProvider.get());
            return activity;
        }
    }

    /**
     * Builder for WXPayEntryActivityComponent. seedInstance rejects null, and build() throws
     * IllegalStateException until an activity has been seeded.
     */
    private final class WXPayEntryActivityBuilder extends WXPayEntryActivityModule.WXPayEntryActivitySubcomponent.Builder {
        private WXPayEntryActivity wxPayEntryActivity;

        @Override
        public WXPayEntryActivityModule.WXPayEntryActivitySubcomponent build() {
            // Reached only when seedInstance was never called. A null seed never gets this far.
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
     * Same layout as ReadTaskActivityComponent, for ArticleDetailActivity. The builder argument is
     * ignored.
     */
    private final class ArticleDetailActivityComponent implements ArticleDetailActivityModule.ArticleDetailActivitySubcomponent {
        private ArticleDetailActivityComponent(ArticleDetailActivityBuilder builder) {
        }

        // Fragment injector factories available inside this activity
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Same thirty entries as the other activity components. Keep the lists identical
            // unless a fragment type is meant to be injectable only under some activities.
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
         * Same order as the other activity components. The fragment injector built here is new for
         * this activity instance.
         */
        private ArticleDetailActivity injectArticleDetailActivity(ArticleDetailActivity activity) {
            BaseActivityMembersInjector.injectActivityStack(activity, activityStackProvider.get());
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivityMembersInjector.injectActionManager(activity, actionManagerProvider.get());
            return activity;
        }
    }

    /**
     * Builder for ArticleDetailActivityComponent. It has the same seed-then-build rule as the
     * other builders.
     */
    private final class ArticleDetailActivityBuilder extends ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder {
        private ArticleDetailActivity articleDetailActivity;

        @Override
        public ArticleDetailActivityModule.ArticleDetailActivitySubcomponent build() {
            // Reached only when seedInstance was never called. A null seed never gets this far.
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
     * Same layout as ReadTaskActivityComponent, for BindPhoneActivity. The builder argument is
     * ignored.
     */
    private final class BindPhoneActivityComponent implements BindPhoneActivityModule.BindPhoneActivitySubcomponent {
        private BindPhoneActivityComponent(BindPhoneActivityBuilder builder) {
        }

        // Fragment injector factories available inside this activity
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Same thirty entries as the other activity components. Keep them in step for the same
            // reason.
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
         * Same order as the other activity components: activity stack, fragment injector, action
         * manager.
         */
        private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity activity) {
            BaseActivityMembersInjector.injectActivityStack(activity, activityStackProvider.get());
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivityMembersInjector.injectActionManager(activity, actionManagerProvider.get());
            return activity;
        }
    }

    /**
     * Builder for BindPhoneActivityComponent. seedInstance must succeed before build(), or build()
     * throws IllegalStateException.
     */
    private final class BindPhoneActivityBuilder extends BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder {
        private BindPhoneActivity bindPhoneActivity;

        @Override
        public BindPhoneActivityModule.BindPhoneActivitySubcomponent build() {
            // Reached only when seedInstance was never called. A null seed never gets this far.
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
}
