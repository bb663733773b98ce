/*
 * Injects app-wide objects into screens, dialogs and a background service through Dagger Android.
 * For each target type, a Builder takes the instance through seedInstance, and build() turns it
 * into a subcomponent. The subcomponent's inject then copies values from the enclosing
 * AppComponent2's shared providers and helper methods into the target's fields, reaching them
 * through AppComponent2.this. The activity subcomponents also build a thirty-entry map from
 * fragment or dialog class to builder provider. They wrap it in a DispatchingAndroidInjector and
 * hand that to the activity, and this is how hosted fragments later reach their own subcomponents.
 * Calls must run in the order seedInstance, build, inject: build throws if no instance was seeded.
 */
package com.valnodex.headline.di;
import android.support.v4.app.Fragment;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.jtt.hongbaolist.HongBaoListActivity;
import com.ralreza.jtt.hongbaolist.HongBaoListFragment;
import com.ralreza.jtt.hongbaolist.ResultDialog;
import com.ralreza.jtt.readdetail.ReadDetailActivity;
import com.ralreza.jtt.readdetail.ReadDetailFragment;
import com.ralreza.jtt.readtask.ReadTaskFragment;
import com.valnodex.headline.api.HLApi;
import com.valnodex.headline.base.HLCache;
import com.valnodex.headline.model.NetModel;
import com.valnodex.headline.service.HLService;
import com.valnodex.headline.service.HLService_MembersInjector;
import com.valnodex.headline.ui.activity.MorningAwardActivity;
import com.valnodex.headline.ui.activity.MorningAwardActivity_MembersInjector;
import com.valnodex.headline.ui.base.BaseActivity_MembersInjector;
import com.valnodex.headline.ui.base.BaseFragment_MembersInjector;
import com.valnodex.headline.ui.base.ContainerFragment;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog_MembersInjector;
import com.valnodex.headline.ui.dialog.MorningAwardRecordDialog;
import com.valnodex.headline.ui.dialog.PopupDialog;
import com.valnodex.headline.ui.fragment.AccountFragment;
import com.valnodex.headline.ui.fragment.ArticleFragment;
import com.valnodex.headline.ui.fragment.BindPhoneFragment;
import com.valnodex.headline.ui.fragment.CropFragment;
import com.valnodex.headline.ui.fragment.CropFragment_MembersInjector;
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
import com.valnodex.headline.ui.hybrid.HLLayerActivity;
import com.valnodex.headline.ui.hybrid.HLLayerActivity_MembersInjector;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

// Component implementation: subcomponent builders and member injectors for fragments,
// dialogs, activities and the service.
public final class AppComponent2 implements AppComponent {
    /**
     * Cache provider shared by every subcomponent. get() runs at each injection, so whether
     * targets share one HLCache depends on how this provider is bound, not on this class.
     */
    private Provider<HLCache> hlCache;
    /**
     * Network model provider, read when injecting HLService and HLLayerActivity.
     */
    private Provider<NetModel> netModel;
    private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivityBuilder;
    /**
     * Provider for the ReadDetailFragment builder; each activity's fragment-injector map holds it
     * under ReadDetailFragment.class.
     */
    private Provider<ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder> readDetailFragmentBuilder;
    /**
     * Provider for the HongBaoGroupFragment builder; each activity's fragment-injector map holds
     * it under HongBaoGroupFragment.class.
     */
    private Provider<HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder> hongBaoGroupFragmentBuilder;
    /**
     * Module instance held directly, not behind a Provider. provideEventBus is invoked on it at
     * each dialog or service injection, and its result is null-checked at that call site.
     */
    private AppModule appModule;
    private Provider<BrowserActivityModule.BrowserActivitySubcomponent.Builder> browserActivityBuilder;
    private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivityBuilder;
    private Provider<DetailActivityModule.DetailActivitySubcomponent.Builder> detailActivityBuilder;
    /**
     * API client provider, read by the CropFragment, ArticleChannelsDialog and HLService
     * injections.
     */
    private Provider<HLApi> hlApi;

    /**
     * Subcomponent for CropFragment: it fills the five BaseFragment fields and then the one field
     * that only CropFragment has.
     */
    private final class CropFragmentSubcomponentImpl implements CropFragmentModule.CropFragmentSubcomponent {
        private CropFragmentSubcomponentImpl(CropFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(CropFragment fragment) {
            // Delegates to the private helper and drops its return value; the helper returns the
            // fragment only so that calls can chain.
            injectCropFragment(fragment);
        }

        /**
         * Inherited BaseFragment fields are set before the CropFragment field. Every value is
         * fetched from the outer component at this moment, and the fragment's fields stay null
         * until inject has run.
         */
        private CropFragment injectCropFragment(CropFragment fragment) {
            // activityCtrler() is a component method called per injection rather than a Provider
            // field, so each call may yield a separate object.
            BaseFragment_MembersInjector.injectMActivityCtrler(fragment, AppComponent2.this.activityCtrler());
            BaseFragment_MembersInjector.injectMHLRouter(fragment, AppComponent2.this.hlRouter.get());
            BaseFragment_MembersInjector.injectMHLConfig(fragment, AppComponent2.this.hlConfig.get());
            BaseFragment_MembersInjector.injectMHLCache(fragment, AppComponent2.this.hlCache.get());
            BaseFragment_MembersInjector.injectMHLStore(fragment, AppComponent2.this.hlStore.get());
            // The only CropFragment-specific member. A new injected field on CropFragment needs
            // its own CropFragment_MembersInjector call added here.
            CropFragment_MembersInjector.injectMHLApi(fragment, AppComponent2.this.hlApi.get());
            return fragment;
        }
    }

    /**
     * Holds the BindPhoneFragment to be injected. In Dagger Android's AndroidInjector.Builder
     * flow, seedInstance is called first and then build, when the fragment asks its host's
     * dispatching injector.
     */
    private final class BindPhoneFragmentSubcomponentBuilder extends BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder {
        private BindPhoneFragment seedInstance;

        @Override
        public BindPhoneFragmentModule.BindPhoneFragmentSubcomponent build() {
            // Guard for the required seed: build without a prior seedInstance throws
            // IllegalStateException with the canonical name plus " must be set", e.g.
            // com.valnodex.headline.ui.fragment.BindPhoneFragment must be set.
            if (seedInstance == null) {
                throw new IllegalStateException(BindPhoneFragment.class.getCanonicalName() + " must be set");
            }
            return new BindPhoneFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BindPhoneFragment fragment) {
            // checkNotNull throws NullPointerException on a null argument. So seedInstance stays
            // null only when it was never called, which is exactly the case build rejects.
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Same seed-then-build contract as the other builders, here for ArticleDetailFragmentX; a
     * successful build yields an ArticleDetailFragmentXSubcomponentImpl.
     */
    private final class ArticleDetailFragmentXSubcomponentBuilder extends ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder {
        private ArticleDetailFragmentX seedInstance;

        @Override
        public ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent build() {
            // Fails fast when no fragment was seeded, naming ArticleDetailFragmentX in the
            // message.
            if (seedInstance == null) {
                throw new IllegalStateException(ArticleDetailFragmentX.class.getCanonicalName() + " must be set");
            }
            return new ArticleDetailFragmentXSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ArticleDetailFragmentX fragment) {
            // A null fragment is refused here with NullPointerException, not later in build.
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for the channel dialog. It sets only two fields and takes the event bus
     * straight from the module instead of from a shared Provider.
     */
    private final class ArticleChannelsDialogSubcomponentImpl implements ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent {
        private ArticleChannelsDialogSubcomponentImpl(AppComponent2.ArticleChannelsDialogSubcomponentBuilder builder) {}

        @Override
        public void inject(ArticleChannelsDialog dialog) {
            // Forwards to the helper; the dialog's event bus and API fields are null until this
            // returns.
            injectArticleChannelsDialog(dialog);
        }

        private ArticleChannelsDialog injectArticleChannelsDialog(ArticleChannelsDialog dialog) {
            // provideEventBus is called anew on every dialog injection. A null return raises
            // NullPointerException with the quoted message rather than leaving the dialog without
            // an event bus.
            ArticleChannelsDialog_MembersInjector.injectMEventBus(dialog,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method"));
            // The same HLApi provider the CropFragment and HLService injections read.
            ArticleChannelsDialog_MembersInjector.injectMHLApi(dialog, AppComponent2.this.hlApi.get());
            return dialog;
        }
    }

    /**
     * Builder for the channel dialog. The map lists it under ArticleChannelsDialog.class, so the
     * dialog is injected like a fragment of the hosting activity.
     */
    private final class ArticleChannelsDialogSubcomponentBuilder extends ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder {
        private ArticleChannelsDialog seedInstance;

        @Override
        public ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent build() {
            // Rejects build before seedInstance, naming ArticleChannelsDialog in the exception
            // message.
            if (seedInstance == null) {
                throw new IllegalStateException(ArticleChannelsDialog.class.getCanonicalName() + " must be set");
            }
            return new ArticleChannelsDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ArticleChannelsDialog dialog) {
            // Null dialogs are refused here with NullPointerException.
            seedInstance = Preconditions.checkNotNull(dialog);
        }
    }

    /**
     * Subcomponent for the service: it supplies the API client, event bus, cache and network model
     * that HLService reads after inject.
     */
    private final class HLServiceSubcomponentImpl implements HLServiceModule.HLServiceSubcomponent {
        private HLServiceSubcomponentImpl(HLServiceSubcomponentBuilder builder) {}

        @Override
        public void inject(HLService service) {
            // Delegates to the helper; the service gets no fragment injector and no BaseActivity
            // or BaseFragment fields.
            injectHLService(service);
        }

        private HLService injectHLService(HLService service) {
            // API client first. The order of these four assignments does not change the values,
            // since each is fetched independently.
            HLService_MembersInjector.injectMHLApi(service, AppComponent2.this.hlApi.get());
            // As in the dialog, the event bus comes from a direct module call. A null result
            // throws NullPointerException with the non-@Nullable message instead of being stored.
            HLService_MembersInjector.injectMEventBus(service,
                    Preconditions.checkNotNull(AppComponent2.this.appModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method"));
            HLService_MembersInjector.injectMHLCache(service, AppComponent2.this.hlCache.get());
            // Same netModel provider HLLayerActivity reads, so both see whatever that provider
            // returns on get().
            HLService_MembersInjector.injectMNetModel(service, AppComponent2.this.netModel.get());
            return service;
        }
    }

    /**
     * Builder for the service subcomponent, following the same seed-then-build rule as the
     * fragment and activity builders.
     */
    private final class HLServiceSubcomponentBuilder extends HLServiceModule.HLServiceSubcomponent.Builder {
        private HLService seedInstance;

        @Override
        public HLServiceModule.HLServiceSubcomponent build() {
            // No seeded service means build throws IllegalStateException naming HLService.
            if (seedInstance == null) {
                throw new IllegalStateException(HLService.class.getCanonicalName() + " must be set");
            }
            return new HLServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HLService service) {
            // A null service is rejected immediately by checkNotNull.
            seedInstance = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Subcomponent for HLLayerActivity. It injects seven fields, all through
     * HLLayerActivity_MembersInjector, and unlike the other activity subcomponents here it builds
     * no fragment-injector map.
     */
    private final class HLLayerActivitySubcomponentImpl implements HLLayerActivityModule.HLLayerActivitySubcomponent {
        private HLLayerActivitySubcomponentImpl(HLLayerActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(HLLayerActivity activity) {
            // Delegates to the helper; none of the seven fields is set before this call completes.
            injectHLLayerActivity(activity);
        }

        /**
         * Five values come from Provider.get() on the outer component. activityCtrler() and
         * socialCtrler() are component methods evaluated per injection.
         */
        private HLLayerActivity injectHLLayerActivity(HLLayerActivity activity) {
            HLLayerActivity_MembersInjector.injectMHLCache(activity, AppComponent2.this.hlCache.get());
            HLLayerActivity_MembersInjector.injectMHLRouter(activity, AppComponent2.this.hlRouter.get());
            HLLayerActivity_MembersInjector.injectMActivityStack(activity, AppComponent2.this.activityStack.get());
            HLLayerActivity_MembersInjector.injectMActivityCtrler(activity, AppComponent2.this.activityCtrler());
            HLLayerActivity_MembersInjector.injectMNetModel(activity, AppComponent2.this.netModel.get());
            // socialCtrler() is invoked for this activity alone; the MorningAwardActivity
            // injection calls it separately.
            HLLayerActivity_MembersInjector.injectMSocialCtrler(activity, AppComponent2.this.socialCtrler());
            HLLayerActivity_MembersInjector.injectMActionManager(activity, AppComponent2.this.actionManager.get());
            return activity;
        }
    }

    /**
     * Builder for HLLayerActivity; seedInstance must come before build.
     */
    private final class HLLayerActivitySubcomponentBuilder extends HLLayerActivityModule.HLLayerActivitySubcomponent.Builder {
        private HLLayerActivity seedInstance;

        @Override
        public HLLayerActivityModule.HLLayerActivitySubcomponent build() {
            // Missing seed is reported as IllegalStateException naming HLLayerActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(HLLayerActivity.class.getCanonicalName() + " must be set");
            }
            return new HLLayerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HLLayerActivity activity) {
            // Refuses null activities with NullPointerException.
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for MorningAwardActivity. Besides its own fields, it gives the activity a
     * dispatcher so that the fragments and dialogs it hosts can be injected.
     */
    private final class MorningAwardActivitySubcomponentImpl implements MorningAwardActivityModule.MorningAwardActivitySubcomponent {
        private MorningAwardActivitySubcomponentImpl(MorningAwardActivitySubcomponentBuilder builder) {}

        // Injector factories for every fragment type the activity can host.
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
            // Thirty entries, matching the size hint passed to newMapBuilder; keep the two in step
            // when a type is added. Each value is cast to raw Provider because a Provider of a
            // concrete Builder type is not assignable to Provider<AndroidInjector.Factory<?
            // extends Fragment>> under Java's invariant generics. The cast is unchecked, so each
            // builder must really produce an injector for its key's class.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
                    .put(ContainerFragment.class, (Provider) AppComponent2.this.containerFragmentBuilder)
                    .put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder)
                    .put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder)
                    .put(AccountFragment.class, (Provider) AppComponent2.this.accountFragmentBuilder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder)
                    .put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder)
                    .put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder)
                    .put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder)
                    .put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder)
                    .put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder)
                    .put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder)
                    .put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder)
                    .put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder)
                    .put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder)
                    .put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder)
                    .put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder)
                    .put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        /**
         * Builds a fresh map and a fresh DispatchingAndroidInjector on every call, and is called
         * once per activity injection. The dispatcher looks up a fragment's exact runtime class,
         * so a subclass of a listed type has no entry unless it is added itself.
         */
        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
        }

        @Override
        public void inject(MorningAwardActivity activity) {
            // Forwards to the helper; the activity must call this before it reads any injected
            // field.
            injectMorningAwardActivity(activity);
        }

        /**
         * BaseActivity fields go in first, then the four MorningAwardActivity fields. The
         * presenter comes from morningAwardPresenter() at this moment rather than from a shared
         * Provider.
         */
        private MorningAwardActivity injectMorningAwardActivity(MorningAwardActivity activity) {
            BaseActivity_MembersInjector.injectMActivityStack(activity, AppComponent2.this.activityStack.get());
            // Hands over the fragment dispatcher. A fragment whose class is absent from the map
            // gets an IllegalArgumentException from DispatchingAndroidInjector when it asks to be
            // injected.
            BaseActivity_MembersInjector.injectMFragmentInjector(activity, getFragmentInjector());
            BaseActivity_MembersInjector.injectMActionManager(activity, AppComponent2.this.actionManager.get());
            // The presenter is the only value here not drawn from a Provider field or a
            // BaseActivity injector.
            MorningAwardActivity_MembersInjector.injectMPresenter(activity, AppComponent2.this.morningAwardPresenter());
            MorningAwardActivity_MembersInjector.injectMHLCache(activity, AppComponent2.this.hlCache.get());
            // Same router provider CropFragment and HLLayerActivity read through their own
            // injectors.
            MorningAwardActivity_MembersInjector.injectMHLRouter(activity, AppComponent2.this.hlRouter.get());
            MorningAwardActivity_MembersInjector.injectMSocialCtrler(activity, AppComponent2.this.socialCtrler());
            return activity;
        }
    }

    /**
     * Builder for MorningAwardActivity: the activity must be seeded, then build creates the
     * subcomponent.
     */
    private final class MorningAwardActivitySubcomponentBuilder extends MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder {
        private MorningAwardActivity seedInstance;

        @Override
        public MorningAwardActivityModule.MorningAwardActivitySubcomponent build() {
            // Missing seed throws IllegalStateException naming MorningAwardActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(MorningAwardActivity.class.getCanonicalName() + " must be set");
            }
            return new MorningAwardActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MorningAwardActivity activity) {
            // Null activities are rejected at once by checkNotNull.
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for HongBaoListActivity. It uses the same fragment map as the other activity
     * subcomponents but injects only the three BaseActivity fields.
     */
    private final class HongBaoListActivitySubcomponentImpl implements HongBaoListActivityModule.HongBaoListActivitySubcomponent {
        private HongBaoListActivitySubcomponentImpl(HongBaoListActivitySubcomponentBuilder builder) {}

        /**
         * Identical copy of the thirty-entry map in the other activity subcomponents. An entry
         * added to one copy and not the others lets that fragment be injected under some
         * activities while it throws under the rest.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
            // Size hint 30 equals the number of put calls below; the raw Provider casts are
            // unchecked, as in the MorningAward copy.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
                    .put(ContainerFragment.class, (Provider) AppComponent2.this.containerFragmentBuilder)
                    .put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder)
                    .put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder)
                    .put(AccountFragment.class, (Provider) AppComponent2.this.accountFragmentBuilder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder)
                    .put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder)
                    .put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder)
                    .put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder)
                    .put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder)
                    .put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder)
                    .put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder)
                    .put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder)
                    .put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder)
                    .put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder)
                    .put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder)
                    .put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder)
                    .put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        /**
         * New dispatcher per call, built from the map above; called once per injection of this
         * activity.
         */
        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
        }

        @Override
        public void inject(HongBaoListActivity activity) {
            // Delegates to the helper; the activity's three injected fields are null until this
            // returns.
            injectHongBaoListActivity(activity);
        }

        /**
         * Only inherited BaseActivity fields are set, in the order activity stack, fragment
         * dispatcher, action manager.
         */
        private HongBaoListActivity injectHongBaoListActivity(HongBaoListActivity activity) {
            BaseActivity_MembersInjector.injectMActivityStack(activity, AppComponent2.this.activityStack.get());
            // Without this dispatcher, fragments hosted here would have no map in which to find
            // their builders.
            BaseActivity_MembersInjector.injectMFragmentInjector(activity, getFragmentInjector());
            BaseActivity_MembersInjector.injectMActionManager(activity, AppComponent2.this.actionManager.get());
            return activity;
        }
    }

    /**
     * Builder for HongBaoListActivity with the usual seed-then-build rule.
     */
    private final class HongBaoListActivitySubcomponentBuilder extends HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder {
        private HongBaoListActivity seedInstance;

        @Override
        public HongBaoListActivityModule.HongBaoListActivitySubcomponent build() {
            // build before seedInstance throws IllegalStateException naming HongBaoListActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(HongBaoListActivity.class.getCanonicalName() + " must be set");
            }
            return new HongBaoListActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HongBaoListActivity activity) {
            // Null activities fail here with NullPointerException.
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for HongBaoGroupActivity. Like the list activity, it sets only BaseActivity
     * fields plus the shared fragment map.
     */
    private final class HongBaoGroupActivitySubcomponentImpl implements HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent {
        private HongBaoGroupActivitySubcomponentImpl(HongBaoGroupActivitySubcomponentBuilder builder) {}

        /**
         * Third copy of the fragment map; it must list the same thirty types as the others for a
         * fragment to behave alike under every activity.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
                    .put(ContainerFragment.class, (Provider) AppComponent2.this.containerFragmentBuilder)
                    .put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder)
                    .put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder)
                    .put(AccountFragment.class, (Provider) AppComponent2.this.accountFragmentBuilder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder)
                    .put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder)
                    .put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder)
                    .put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder)
                    .put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder)
                    .put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder)
                    .put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder)
                    .put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder)
                    .put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder)
                    .put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder)
                    .put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder)
                    .put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder)
                    .put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        /**
         * Wraps a freshly built map in a new DispatchingAndroidInjector each time an activity is
         * injected.
         */
        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
        }

        @Override
        public void inject(HongBaoGroupActivity activity) {
            // Forwards to the helper; nothing is injected into the activity before this call.
            injectHongBaoGroupActivity(activity);
        }

        /**
         * Same three BaseActivity assignments as the list activity, drawn from the same outer
         * providers.
         */
        private HongBaoGroupActivity injectHongBaoGroupActivity(HongBaoGroupActivity activity) {
            BaseActivity_MembersInjector.injectMActivityStack(activity, AppComponent2.this.activityStack.get());
            // Installs the dispatcher that hosted fragments such as HongBaoGroupFragment use to
            // reach their own subcomponents.
            BaseActivity_MembersInjector.injectMFragmentInjector(activity, getFragmentInjector());
            BaseActivity_MembersInjector.injectMActionManager(activity, AppComponent2.this.actionManager.get());
            return activity;
        }
    }

    /**
     * Builder for HongBaoGroupActivity: seedInstance first, then build.
     */
    private final class HongBaoGroupActivitySubcomponentBuilder extends HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder {
        private HongBaoGroupActivity seedInstance;

        @Override
        public HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent build() {
            // A missing seed fails with IllegalStateException naming HongBaoGroupActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(HongBaoGroupActivity.class.getCanonicalName() + " must be set");
            }
            return new HongBaoGroupActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HongBaoGroupActivity activity) {
            // checkNotNull refuses null with NullPointerException before the builder stores it.
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for ReadDetailActivity. It has the same shape as the two HongBao activity
     * subcomponents: a shared fragment map plus the three BaseActivity fields.
     */
    private final class ReadDetailActivitySubcomponentImpl implements ReadDetailActivityModule.ReadDetailActivitySubcomponent {
        private ReadDetailActivitySubcomponentImpl(ReadDetailActivitySubcomponentBuilder builder) {}

        /**
         * Fourth copy of the map. Its ReadDetailFragment entry is the one a ReadDetailFragment
         * hosted here needs in order to be injected.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
            // Thirty puts against a size hint of thirty. Each value is a raw-cast builder provider
            // read from the outer component when this map is built.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
                    .put(ContainerFragment.class, (Provider) AppComponent2.this.containerFragmentBuilder)
                    .put(SplashFragment.class, (Provider) AppComponent2.this.splashFragmentBuilder).put(MainFragment.class, (Provider) AppComponent2.this.mainFragmentBuilder)
                    .put(MobileLoginFragment.class, (Provider) AppComponent2.this.mobileLoginFragmentBuilder).put(RegisterFragment.class, (Provider) AppComponent2.this.registerFragmentBuilder)
                    .put(AccountFragment.class, (Provider) AppComponent2.this.accountFragmentBuilder).put(OAuthFragment.class, (Provider) AppComponent2.this.oAuthFragmentBuilder)
                    .put(ArticleFragment.class, (Provider) AppComponent2.this.articleFragmentBuilder).put(ArticleChannelsDialog.class, (Provider) AppComponent2.this.articleChannelsDialogBuilder)
                    .put(SearchFragment.class, (Provider) AppComponent2.this.searchFragmentBuilder).put(ArticleDetailFragmentX.class, (Provider) AppComponent2.this.articleDetailFragmentBuilder)
                    .put(MineFragment.class, (Provider) AppComponent2.this.mineFragmentBuilder).put(HybridFragmentX.class, (Provider) AppComponent2.this.hybridFragmentBuilder)
                    .put(SettingFragment.class, (Provider) AppComponent2.this.settingFragmentBuilder).put(UserInfoFragment.class, (Provider) AppComponent2.this.userInfoFragmentBuilder)
                    .put(ModifyPwdFragment.class, (Provider) AppComponent2.this.modifyPwdFragmentBuilder).put(WalletFragment.class, (Provider) AppComponent2.this.walletFragmentBuilder)
                    .put(ResetPwdFragment.class, (Provider) AppComponent2.this.resetPwdFragmentBuilder).put(BindPhoneFragment.class, (Provider) AppComponent2.this.bindPhoneFragmentBuilder)
                    .put(FavoriteFragment.class, (Provider) AppComponent2.this.favoriteFragmentBuilder).put(MyFavoriteFragment.class, (Provider) AppComponent2.this.myFavoriteFragmentBuilder)
                    .put(HistoryBrowseFragment.class, (Provider) AppComponent2.this.historyBrowseFragmentBuilder).put(CropFragment.class, (Provider) AppComponent2.this.cropFragmentBuilder)
                    .put(PopupDialog.class, (Provider) AppComponent2.this.popupDialogBuilder).put(ReadTaskFragment.class, (Provider) AppComponent2.this.readTaskFragmentBuilder)
                    .put(ReadDetailFragment.class, (Provider) AppComponent2.this.readDetailFragmentBuilder).put(HongBaoGroupFragment.class, (Provider) AppComponent2.this.hongBaoGroupFragmentBuilder)
                    .put(HongBaoListFragment.class, (Provider) AppComponent2.this.hongBaoListFragmentBuilder).put(ResultDialog.class, (Provider) AppComponent2.this.resultDialogBuilder)
                    .put(MorningAwardRecordDialog.class, (Provider) AppComponent2.this.morningAwardRecordDialogBuilder).build();
        }

        /**
         * Builds a new map and a new dispatcher on each call; called once per ReadDetailActivity
         * injection.
         */
        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
        }

        @Override
        public void inject(ReadDetailActivity activity) {
            // Delegates to the helper; the activity's injected fields are null until this returns.
            injectReadDetailActivity(activity);
        }

        /**
         * Sets the activity stack, fragment dispatcher and action manager; ReadDetailActivity gets
         * no fields of its own here.
         */
        private ReadDetailActivity injectReadDetailActivity(ReadDetailActivity activity) {
            BaseActivity_MembersInjector.injectMActivityStack(activity, AppComponent2.this.activityStack.get());
            // Passes the dispatcher that fragments hosted by this activity rely on for injection.
            BaseActivity_MembersInjector.injectMFragmentInjector(activity, getFragmentInjector());
            BaseActivity_MembersInjector.injectMActionManager(activity, AppComponent2.this.actionManager.get());
            return activity;
        }
    }
}
