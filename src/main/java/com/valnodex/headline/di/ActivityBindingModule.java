/*
 * Declares, through dagger-android, which of the listed classes can have their @Inject members
 * filled, and gives each of them the bindings of the included AppModule. Each abstract method has
 * no body and is never called. Dagger reads only its return type and generates a subcomponent plus
 * an AndroidInjector factory for that type. It enters that factory into the injector map of the
 * component that installs this module. At run time an instance asks that map for its injector by
 * class, and the new subcomponent fills the instance's fields from the parent graph.
 */
package com.valnodex.headline.di;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.jtt.hongbaolist.HongBaoListActivity;
import com.ralreza.jtt.hongbaolist.HongBaoListFragment;
import com.ralreza.jtt.hongbaolist.ResultDialog;
import com.ralreza.jtt.readdetail.ReadDetailActivity;
import com.ralreza.jtt.readdetail.ReadDetailFragment;
import com.ralreza.jtt.readtask.ReadTaskActivity;
import com.ralreza.jtt.readtask.ReadTaskFragment;
import com.elvetor.ycb.wxapi.WXPayEntryActivity;
import com.valnodex.headline.service.HLService;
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
import com.valnodex.headline.ui.base.BaseFragment;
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
import com.valnodex.headline.ui.hybrid.HLLayerActivity;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 通过@ContributesAndroidInjector注解指定该module为Activity的module
 */
@Module(includes = {AppModule.class})
public abstract class ActivityBindingModule {

    // The scope annotation on a @ContributesAndroidInjector method is applied to the generated
    // subcomponent. dagger-android builds a fresh subcomponent for each injected instance, so
    // anything held in @PerActivity scope inside it lasts only for that one instance.
    @PerActivity
    @ContributesAndroidInjector
    abstract SplashActivity bindSplashActivity();

    // Only this method has no @PerActivity, so its subcomponent is unscoped and cannot hold
    // @PerActivity-scoped bindings. Injectors are looked up by the instance's exact runtime class,
    // so this entry serves BaseActivity itself and not its subclasses; those need their own
    // entries below.
    @ContributesAndroidInjector
    abstract BaseActivity bindBaseActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract OAuthActivity bindOAuthActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract SettingActivity bindSettingActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract FavoriteActivity bindFavoriteActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract WalletActivity bindWalletActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract ArticleSearchActivity bindArticleSearchActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract HistoryBrowserActivity bindHistoryBrowserActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract MainActivity bindMainActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract HybridActivity bindHybridActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract ProfileActivity bindProfileActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract ChangedPwdActivity bindChangedPwdActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract BindPhoneActivity bindBindPhoneActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract ArticleDetailActivity bindArticleDetailActivity();

    // HLService goes into the same class-keyed injector map as the screens. The map does not tell
    // activities and services apart; only the class lookup matters.
    @PerActivity
    @ContributesAndroidInjector
    abstract HLService bindHLService();

    //BaseFragment
    @PerActivity
    @ContributesAndroidInjector
    abstract BaseFragment bindBaseComponent();

    //Fragment
    @PerActivity
    @ContributesAndroidInjector
    abstract SplashFragment bindSplashFragment();

    //Fragment
    @PerActivity
    @ContributesAndroidInjector
    abstract MainFragment bindMainFragment();

    // Fragments and dialogs are bound in this same module, so their subcomponents are children of
    // the installing component, not of their host activity's subcomponent. They see AppModule
    // bindings but nothing an activity's subcomponent adds.
    @PerActivity
    @ContributesAndroidInjector
    abstract MobileLoginFragment bindMobileLoginFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract RegisterFragment bindRegisterFragment();

    // Dagger keys this injector on ArticleFragment2 only. The method name plays no part, so it can
    // be renamed without any effect at run time.
    @PerActivity
    @ContributesAndroidInjector
    abstract ArticleFragment2 bindFragmentBase();

    // Classes from other packages, such as this one and the reading and HongBao screens below, are
    // injected through the same map once they are listed here. A class left out gets no injector,
    // and dagger-android throws IllegalArgumentException when it asks for one.
    @PerActivity
    @ContributesAndroidInjector
    abstract WXPayEntryActivity bindWXPayEntryActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract OAuthFragment bindOAuthFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract ArticleFragment bindArticleFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract ArticleChannelsDialog bindArticleChannelsDialog();

    @PerActivity
    @ContributesAndroidInjector
    abstract SearchFragment bindSearchFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract SettingFragment bindSettingFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract UserInfoFragment bindUserInfoFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract ModifyPwdFragment bindModifyPwdFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract WalletFragment bindWalletFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract ResetPwdFragment bindResetPwdFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract BindPhoneFragment bindBindPhoneFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract FavoriteFragment bindFavoriteFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract MyFavoriteFragment bindMyFavoriteFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract HistoryBrowseFragment bindHistoryBrowseFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract CropFragment bindCropFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract PopupDialog bindPopupDialog();

    // An activity and the fragment it hosts get separate entries because injecting the activity
    // does not reach its fragments. Each one injects itself through its own subcomponent.
    @PerActivity
    @ContributesAndroidInjector
    abstract ReadTaskActivity bindReadTaskActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract ReadTaskFragment bindReadTaskFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract ReadDetailActivity bindReadDetailActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract ReadDetailFragment bindReadDetailFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract HongBaoGroupActivity bindHongBaoGroupActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract HongBaoGroupFragment bindHongBaoGroupFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract HongBaoListActivity bindHongBaoListActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract HongBaoListFragment bindHongBaoListFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract ResultDialog bindResultDialog();

    @PerActivity
    @ContributesAndroidInjector
    abstract MorningAwardActivity bindMorningAwardActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract MorningAwardRecordDialog bindMorningAwardRecordDialog();

    @PerActivity
    @ContributesAndroidInjector
    abstract HLLayerActivity bindHLLayerActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract HybridFragmentX bindHybridFragmentX();

    @PerActivity
    @ContributesAndroidInjector
    abstract ArticleDetailFragmentX bindArticleDetailFragmentX();

    // Each returned type must appear once in this module. A second method for the same class would
    // give the injector map a duplicate key, which Dagger rejects when it compiles the graph.
    @PerActivity
    @ContributesAndroidInjector
    abstract MineFragment bindMineFragment();
}
