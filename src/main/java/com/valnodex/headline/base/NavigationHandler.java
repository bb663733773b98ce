/*
 * Turns a ModifyArgs navigation request into a started activity, a fragment, an activity-stack
 * operation or a posted event. route is the main path: it forces login for some targets, sends
 * users who are not logged in to OAuthActivity, lets a visible global channel with the same target
 * redirect to MainActivity, and otherwise switches on the target. createFragment maps targets to
 * fragment instances for embedding instead of launching them. The open helpers either build
 * ModifyArgs and go through route, or start activities and fragments directly. All paths share the
 * CacheStore for the login user, global config and URL versions, the ActionManager for events and
 * the ActivityStack for finishing pages.
 */
package com.valnodex.headline.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.jtt.hongbaolist.HongBaoListActivity;
import com.ralreza.jtt.readdetail.ReadDetailActivity;
import com.ralreza.jtt.readtask.ReadTaskActivity;
import com.ralreza.library.a.ActivityStack;
import com.elvetor.ycb.R;
import com.valnodex.headline.data.DataEvent;
import com.valnodex.headline.data.proto.AccountProtos.ArticleConfig;
import com.valnodex.headline.data.proto.AccountProtos.ArticleInfo;
import com.valnodex.headline.data.proto.AccountProtos.ChannelItem;
import com.valnodex.headline.data.proto.ActionMessages.ActionResponse;
import com.valnodex.headline.data.proto.ArticleModels.Article;
import com.valnodex.headline.data.proto.NavigationProto.ModifyArgs;
import com.valnodex.headline.data.proto.NavigationProto.NavigationTarget;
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
import com.valnodex.headline.ui.activity.WalletActivity;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.fragment.ArticleFragment;
import com.valnodex.headline.ui.fragment.BindPhoneFragment;
import com.valnodex.headline.ui.fragment.CropFragment;
import com.valnodex.headline.ui.fragment.FavoriteFragment;
import com.valnodex.headline.ui.fragment.HistoryBrowseFragment;
import com.valnodex.headline.ui.fragment.MineFragment;
import com.valnodex.headline.ui.fragment.MobileLoginFragment;
import com.valnodex.headline.ui.fragment.ModifyPwdFragment;
import com.valnodex.headline.ui.fragment.RegisterFragment;
import com.valnodex.headline.ui.fragment.ResetPwdFragment;
import com.valnodex.headline.ui.fragment.SearchFragment;
import com.valnodex.headline.ui.fragment.SettingFragment;
import com.valnodex.headline.ui.fragment.UserInfoFragment;
import com.valnodex.headline.ui.fragment.WalletFragment;
import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentX;
import com.valnodex.headline.ui.hybrid.HLLayerActivity;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;
import com.valnodex.headline.util.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationHandler {
  private final String TAG = NavigationHandler.class.getSimpleName();

  /**
   * Supplies the logged-in user, the global ArticleInfo config and the version strings used by
   * appendVersion.
   */
  private final CacheStore session;
  private final ActionManager eventBus;
  private final ActivityStack navigator;

  public NavigationHandler(CacheStore cacheStore, ActionManager actionManager,
      ActivityStack navigator) {
    this.session = cacheStore;
    this.eventBus = actionManager;
    this.navigator = navigator;
    // The handler registers itself on the action manager as soon as it is built, so it stays
    // registered for as long as that manager keeps it.
    this.eventBus.register(this);
  }

  /**
   * A null context or null args makes the call do nothing.
   */
  public void route(Context context, ModifyArgs modifyArgs) {
    if (context == null || modifyArgs == null) {
      return;
    }

    NavigationTarget navigationTarget = modifyArgs.getTarget();
    if (navigationTarget == NavigationTarget.profile
        || navigationTarget == NavigationTarget.changePassword
        || navigationTarget == NavigationTarget.favorite) {
      // These three targets always need login, whatever flag the caller set. The args are copied
      // through a builder because the message itself is not modified in place.
      modifyArgs = modifyArgs.toBuilder().setRequiresLogin(true).build();
    }

    //认证检查
    if (modifyArgs.getRequiresLogin() && session.getLoginUser() == null) {
      // The whole original request is handed to OAuthActivity rather than just a login flag.
      OAuthActivity.start(context, modifyArgs);
      return;
    }

    //对全局的Tab进行拦截处理
    ArticleInfo articleInfo = session.getGlobalConfig();
    // The first visible channel whose args share this target wins and opens
    // MainActivity instead of the switch below. A visible channel without args is
    // skipped. A null config skips the lookup.
    if (articleInfo != null) {
      List<ChannelItem> channelItems = articleInfo.getChannelsList();
      int size = channelItems.size();
      for (int i = 0; i < size; i++) {
        ChannelItem item = channelItems.get(i);
        if (item.getHidden()) continue;
        if (item.hasArgs() && item.getArgs().getTarget() == modifyArgs.getTarget()) {
          // When the source is exactly "center", MainActivity gets a copy of the channel with its
          // type set to 1. Any other source gets the channel unchanged.
          MainActivity.start(context,
              "center".equals(modifyArgs.getSource()) ? item.toBuilder().setType(1).build()
                  : item);
          return;
        }
      }
    }

    // Targets without a case here, such as video, mine or articleList, fall through and do
    // nothing.
    switch (modifyArgs.getTarget()) {
      case login:
        openLogin(context);
        break;
      case favorite:
        FavoriteActivity.start(context, modifyArgs);
        break;
      case bindPhone:
        BindPhoneActivity.start(context, modifyArgs);
        break;
      case articleSearch:
        ArticleSearchActivity.start(context, modifyArgs);
        break;
      case articleDetail:
        ArticleDetailActivity.start(context, modifyArgs);
        break;
      case popWeb:
        try {
          ByteString data = modifyArgs.getData();
          // The bytes are decoded with the platform default charset.
          String url = new String(data.toByteArray());
          try {
            JSONObject jsonObject = new JSONObject(url);
            // A JSON object without a "url" key yields null, so nothing is opened.
            url = jsonObject.has("url") ? jsonObject.getString("url") : null;
          } catch (Exception e) {
            // not JSON: the data is used as the url itself
          }
          // Only strings starting with "http", which includes https, are opened. Anything else is
          // ignored without a message.
          if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            url = appendVersion(session, url);
            Intent intent = new Intent(context, HLLayerActivity.class);
            intent.putExtra("intent_url", url);
            context.startActivity(intent);
          }
        } catch (Exception e) {

        }
        break;
      case web:
        try {
          ByteString data = modifyArgs.getData();
          if (data != null) {
            String url = new String(data.toByteArray());
            // Data that does not start with "http" is read as JSON and its "url" field is used.
            // Bad JSON or a missing key throws into the catch below, so nothing opens. Unlike
            // popWeb, there is no http check after the extraction.
            if (!url.startsWith("http")) {
              url =
                  new JSONObject(new String(data.toByteArray())).getString("url");
            }
            HybridActivity.start(context, appendVersion(session, url));
          }
        } catch (Exception e) {

        }
        break;
      case readingList:
        ReadTaskActivity.start(context, modifyArgs);
        break;
      case readingDetail:
        ReadDetailActivity.start(context, modifyArgs);
        break;
      case wallet:
        // Launching through route always opens the wallet on tab 0.
        WalletActivity.start(context, modifyArgs, 0);
        break;
      case seting:
        SettingActivity.start(context, modifyArgs);
        break;
      case hongBaoList:
        openHongBaoGroup(context);
        break;
      case profile:
        ProfileActivity.start(context, modifyArgs);
        break;
      case histroy:
        HistoryBrowserActivity.start(context, modifyArgs);
        break;
      case changePassword:
        ChangedPwdActivity.start(context, modifyArgs);
        break;
      case backToRoot:
        // Returns to the main screen by finishing the activities above MainActivity in the stack.
        navigator.finishAbove(MainActivity.class);
        break;
      case action:
        try {
          // The data is decoded as an ActionResponse and posted as a DataEvent with a null second
          // argument. A decode failure only prints the stack trace.
          ActionResponse actionResponse = ActionResponse.parseFrom(modifyArgs.getData());
          eventBus.post(new DataEvent(actionResponse, null));
        } catch (InvalidProtocolBufferException e) {
          e.printStackTrace();
        }
        break;
      case back:
        // number of pages to go back, defaults to one
        int backFloor = 1;
        try {
          // The data is read as UTF-8 decimal text: "3" closes three pages. Empty or non-numeric
          // data keeps the default of 1.
          backFloor = Integer.parseInt(modifyArgs.getData().toStringUtf8());
        } catch (Exception e) {

        }
        navigator.finishTop(backFloor);
        break;
      case bigAward:
        context.startActivity(new Intent(context, MorningAwardActivity.class));
        break;
    }
  }

  /**
   * Returns null for targets without a case, such as login or popWeb, and when the web or
   * articleDetail data cannot be decoded.
   */
  public Fragment createFragment(ModifyArgs modifyArgs) {
    BaseFragment baseFragment = null;
    switch (modifyArgs.getTarget()) {
      case web:
        try {
          ByteString data = modifyArgs.getData();
          String url = new String(data.toByteArray());
          // Same URL extraction as the web case in route: data not starting with "http" is read as
          // JSON and its "url" field is used.
          if (!url.startsWith("http")) {
            url =
                new JSONObject(new String(data.toByteArray())).getString("url");
          }
          url = appendVersion(session, url);
          // getLoadingText receives the URL after the version query has already been appended.
          baseFragment = HybridFragmentX.newInstance(session, modifyArgs, url,
              null, getLoadingText(url));
        } catch (JSONException e) {
          Logger.error(TAG, e.getLocalizedMessage());
          e.printStackTrace();
        }
        break;
      case profile:
        baseFragment = UserInfoFragment.newInstance(modifyArgs);
        break;
      case seting:
        baseFragment = SettingFragment.newInstance(modifyArgs);
        break;
      case favorite:
        baseFragment = FavoriteFragment.newInstance(modifyArgs);
        break;
      case changePassword:
        baseFragment = ModifyPwdFragment.newInstance(modifyArgs);
        break;
      case articleSearch:
        baseFragment = SearchFragment.newInstance(modifyArgs);
        break;
      case articleDetail:
        try {
          // The data must hold a serialized Article. If parsing fails, the error is logged and
          // null is returned.
          Article article = Article.parseFrom(modifyArgs.getData());
          baseFragment = ArticleDetailFragmentX.newInstance(article);
        } catch (InvalidProtocolBufferException e) {
          Logger.error(TAG, e.getLocalizedMessage());
        }
        break;
      case wallet:
        baseFragment = WalletFragment.newInstance(modifyArgs);
        break;
      case histroy:
        baseFragment = HistoryBrowseFragment.newInstance(modifyArgs);
        break;
      case bindPhone:
        baseFragment = BindPhoneFragment.newInstance(modifyArgs);
        break;
      case video:
        baseFragment = ArticleFragment.newVideoInstance(modifyArgs);
        break;
      case mine:
      // mine and selfViewHeader both produce a MineFragment. article and articleList below both
      // produce an ArticleFragment.
      case selfViewHeader:
        baseFragment = MineFragment.newInstance(modifyArgs);
        break;
      case article:
      case articleList:
        baseFragment = ArticleFragment.newInstance(modifyArgs);
        break;
    }
    return baseFragment;
  }

  /**
   * Returns a key string, not display text. The default is "loading_article". The URL is compared
   * for exact equality against the config's article, level, comment and question types, in that
   * order, and the first match wins. A null config or an undecodable config keeps the default.
   */
  private String getLoadingText(String url) {
    String loading = "loading_article";
    ArticleInfo articleInfo = session.getGlobalConfig();
    if (articleInfo != null) {
      try {
        ArticleConfig config = ArticleConfig.parseFrom(articleInfo.getConfig());
        if (url.equals(config.getArticleType())) {
          loading = "loading_task";
        } else if (url.equals(config.getLevelType())) {
          loading = "loading_level";
        } else if (url.equals(config.getCommentType())) {
          loading = "loading_comment";
        } else if (url.equals(config.getQuestionType())) {
          loading = "loading_question";
        }
      } catch (InvalidProtocolBufferException e) {
        e.printStackTrace();
      }
    }
    return loading;
  }

  /**
   * Goes through route, so channel interception applies. No login is required because
   * articleDetail is not one of the forced targets.
   */
  public void openArticleDetail(AppCompatActivity activity, ByteString byteString) {
    ModifyArgs.Builder tabTargetBuilder = ModifyArgs.newBuilder();
    tabTargetBuilder.setData(byteString);
    tabTargetBuilder.setTarget(NavigationTarget.articleDetail);
    route(activity, tabTargetBuilder.build());
  }

  public void openLogin(Context context) {
    // Null args mean OAuthActivity receives no follow-up destination.
    OAuthActivity.start(context, null);
  }

  public void openMobileLogin(AppCompatActivity activity) {
    showFragment(activity, MobileLoginFragment.newInstance(),
        MobileLoginFragment.class.getSimpleName());
  }

  public void openRegister(AppCompatActivity activity) {
    showFragment(activity, RegisterFragment.newInstance(),
        RegisterFragment.class.getSimpleName());
  }

  public void openResetPassword(AppCompatActivity activity) {
    showFragment(activity, ResetPwdFragment.newInstance(),
        ResetPwdFragment.class.getSimpleName());
  }

  /**
   * The null-args openers below start their activity directly. They skip route's login check and
   * channel interception.
   */
  public void openFavorite(Context context) {
    FavoriteActivity.start(context, null);
  }

  public void openBindPhone(Context context) {
    BindPhoneActivity.start(context, null);
  }

  public void openArticleSearch(Context context) {
    ArticleSearchActivity.start(context, null);
  }

  public void openSetting(Context context) {
    SettingActivity.start(context, null);
  }

  public void openProfile(Context context) {
    ProfileActivity.start(context, null);
  }

  public void openChangePassword(Context context) {
    ChangedPwdActivity.start(context, null);
  }

  public void openCrop(AppCompatActivity activity, Uri intputUri) {
    // Shown as an overlay fragment, like the login, register and reset-password screens above.
    showFragment(activity, CropFragment.newInstance(intputUri),
        CropFragment.class.getSimpleName());
  }

  public void openHongBaoGroup(Context context) {
    context.startActivity(new Intent(context, HongBaoGroupActivity.class));
  }

  public void openHongBaoList(Context context) {
    context.startActivity(new Intent(context, HongBaoListActivity.class));
  }

  /**
   * Checks login here instead of in route. A user who is not logged in goes to OAuth with a bare
   * wallet target, so the requested tab is not carried along.
   */
  public void openWallet(Context context, int tab) {
    if (session.getLoginUser() == null) {
      ModifyArgs modifyArgs = ModifyArgs.newBuilder()
          .setTarget(NavigationTarget.wallet)
          .build();
      OAuthActivity.start(context, modifyArgs);
    } else {
      String url = null;
      ArticleInfo articleInfo = session.getGlobalConfig();
      if (articleInfo != null) {
        ByteString byteString = articleInfo.getConfig();
        // An empty config skips parsing and leads to the WalletActivity fallback.
        if (byteString != null && !byteString.isEmpty()) {
          try {
            ArticleConfig articleConfig = ArticleConfig.parseFrom(byteString);
            url = articleConfig.getWalletUrl();
          } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
          }
        }
      }

      if (!TextUtils.isEmpty(url)) {
        // A URL that already has a query gets "&tab=2" for tab 2; one without a query gets
        // "?tab=2". openWeb then routes it through the web case, where appendVersion adds a
        // further ver parameter.
        if (url.contains("?")) {
          url = url + "&tab=" + tab;
        } else {
          url = url + "?tab=" + tab;
        }
        openWeb(context, url);
      } else {
        WalletActivity.start(context, null, tab);
      }
    }
  }

  public void openWeb(Context context, String url) {
    // Empty or null URLs are dropped. The raw URL bytes become the data, and route's web case uses
    // them directly because they start with "http". A non-http URL would instead be read as JSON
    // there and silently fail.
    if (TextUtils.isEmpty(url)) return;
    ModifyArgs modifyArgs = ModifyArgs.newBuilder()
        .setTarget(NavigationTarget.web)
        .setData(ByteString.copyFrom(url.getBytes()))
        .build();
    route(context, modifyArgs);
  }

  /**
   * Does nothing without a context or config, or when the config cannot be decoded. An empty
   * article URL is then dropped by openWeb.
   */
  public void openArticleUrl(Context context) {
    if (context == null) return;
    ArticleInfo articleInfo = session.getGlobalConfig();
    if (articleInfo == null) return;
    ByteString byteString = articleInfo.getConfig();
    try {
      ArticleConfig articleConfig = ArticleConfig.parseFrom(byteString);
      String url = articleConfig.getArticleUrl();
      openWeb(context, url);
    } catch (InvalidProtocolBufferException e) {

    }
  }

  /**
   * Nothing is committed once the activity's state has been saved, which avoids the exception
   * commit() throws after onSaveInstanceState. Otherwise the fragment is added over
   * android.R.id.content with a slide-in enter animation and a back-stack entry under the same
   * tag, so Back removes it.
   */
  private void showFragment(AppCompatActivity activity, Fragment fragment, String tag) {
    if (activity == null) return;
    FragmentManager fm = activity.getSupportFragmentManager();
    if (fm != null && !fm.isStateSaved()) {
      fm.beginTransaction().setCustomAnimations(R.anim.slide_in_right, 0, 0, 0)
          .add(android.R.id.content, fragment, tag)
          .addToBackStack(tag)
          .commit();
    }
  }

  /**
   * Builds a key from the last two path segments, with the extension cut from the last one. For
   * the path /news/detail/page.html the segments are news, detail and page.html, so the key is
   * "detail/page". The version stored for that key is then appended as "?ver=" or "&ver=",
   * depending on whether the URL already has a query. URLs with fewer than two path segments are
   * returned unchanged.
   */
  private static String appendVersion(CacheStore cacheStore, String url) {
    List<String> segments = Uri.parse(url).getPathSegments();
    if (segments.size() >= 2) {
      String lastSegment = segments.get(segments.size() - 1);
      String preLastSegment = segments.get(segments.size() - 2);
      String version = cacheStore.getOrCreateViewUrlVersion(preLastSegment + "/" +
          ((-1 != lastSegment.lastIndexOf('.')) ? lastSegment.substring(0,
              lastSegment.lastIndexOf('.')) : lastSegment));
      if (url.contains("?")) {
        url += "&ver=" + version;
      } else {
        url += "?ver=" + version;
      }
    }
    return url;
  }
}
