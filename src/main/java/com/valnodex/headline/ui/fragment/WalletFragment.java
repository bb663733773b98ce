/*
 * Shows the wallet screen: a header of totals from the logged-in user and the cached global
 * config, over a two-page pager listing income and expense records. Each page's RecyclerView uses
 * a RecordAdapter tied to one presenter. The pager builds the page, attaches the adapter and asks
 * the presenter for a first batch. Income results come to onGoldRecordsLoaded and expense results
 * to onMoneyRecordsLoaded. These append records or reveal the page's empty stub, and the adapter
 * asks for more while binding near its end. Sharing goes through sharePresenter. Its result builds
 * a ShareDialog that later share requests just show again.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLTextView;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.data.proto.WalletRecords;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.contract.ArticleChannelPresenter;
import com.valnodex.headline.ui.contract.ArticleDetailPresenter;
import com.valnodex.headline.ui.contract.ArticlePager;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.ui.callback.ArticleListView;
import com.valnodex.headline.ui.callback.ShareView;
import com.valnodex.headline.ui.widget.NavigationLayout;
import com.valnodex.headline.ui.widget.dialog.ShareDialog;
import com.valnodex.headline.util.ShareHelper;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class WalletFragment extends BaseFragment implements ArticleListView, ShareView {

  /**
   * Passed to ErrorHandler so failures reported from this screen carry the class name.
   */
  private final String logTag = WalletFragment.class.getSimpleName();
  private static final String ARG_PAGE = "arg_page";
  /**
   * incomePresenter feeds page 0 and incomeAdapter. expensePresenter feeds page 1 and
   * expenseAdapter.
   */
  @Inject
  ArticleChannelPresenter incomePresenter;
  @Inject
  ArticleDetailPresenter expensePresenter;
  @Inject
  CacheStore accountManager;
  @Inject
  NavigationHandler router;
  @Inject
  CommentContract sharePresenter;
  /**
   * Created by the first successful onOpenShareBar, reused by share(), and dismissed and cleared
   * in onDestroyView.
   */
  protected ShareDialog shareDialog;
  @BindView(R.id.action_bar)
  HLActionBar actionBar;
  @BindView(R.id.sum)
    HLTextView sumView;
  @BindView(android.support.v4.R.id.text2)
    HLTextView text2View;
  @BindView(R.id.tabs)
    NavigationLayout tabsView;
  @BindView(R.id.pager)
    ViewPager pagerView;
  @BindView(R.id.rate_tip)
    HLTextView rateTipView;
  @BindView(R.id.balance)
    HLTextView balanceView;
  @BindView(R.id.yesterday_income)
    HLTextView yesterdayIncomeView;
  @BindView(R.id.today_income)
    HLTextView todayIncomeView;
  /**
   * Set by WalletPagerAdapter.instantiateItem, not by view binding. Each stays null until the
   * pager has created its page.
   */
  ViewStub incomeEmptyStub;
  ViewStub expenseEmptyStub;
  private RecordAdapter incomeAdapter;
  private RecordAdapter expenseAdapter;
  /**
   * Index of the pager page to select after setup. It stays 0 (income) when no page argument was
   * given.
   */
  private int initialPage;
  /**
   * Taken from the global config at attach time. It is null when there is no config or the config
   * has no user, and then the header texts are not filled.
   */
  private WalletRecords.SimpleUser user;

  /**
   * 使用静态工厂方法构建{@link WalletFragment} 的新实例。
   *
   * @return fragment {@link WalletFragment}.
   */
  @Deprecated
  public static WalletFragment newInstance(NavigationProto.ModifyArgs args) {
    // The route arguments are stored as protobuf bytes under "arg_route". Null args leave that key
    // out.
    Bundle bundle = new Bundle();
    if (args != null) {
      bundle.putSerializable("arg_route", args.toByteArray());
    }
    WalletFragment fragment = new WalletFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Same as the route-only factory, but also stores the starting page index under ARG_PAGE.
   */
  public static WalletFragment newInstance(NavigationProto.ModifyArgs args, int page) {
    Bundle bundle = new Bundle();
    if (args != null) {
      bundle.putSerializable("arg_route", args.toByteArray());
    }
    bundle.putInt(ARG_PAGE, page);
    WalletFragment fragment = new WalletFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Stores only the starting page; no route bytes are put in the arguments.
   */
  public static WalletFragment newInstance(int page) {
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_PAGE, page);
    WalletFragment fragment = new WalletFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before anything else, so accountManager is already set when the global config
    // is read below.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
    AccountProtos.ArticleInfo appInfo = accountManager.getGlobalConfig();
    if (appInfo != null) {
      if (appInfo.hasUser()) {
        this.user = appInfo.getUser();
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_wallet;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Bundle.getInt returns 0 for a missing key, so a fragment built without a page starts on the
    // income page.
    Bundle args = getArguments();
    if (args != null) {
      initialPage = args.getInt(ARG_PAGE);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The single menu item at position 0 acts as back. The listener ignores the position and
    // returns true to consume the click.
    actionBar.addMenu(0).setIcon(R.drawable.nav_back);
    actionBar.setOnMenuItemClickListener(new HLActionBar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(int position) {
        Activity act = getActivity();
        if (act != null) {
          act.onBackPressed();
        }
        return true;
      }
    });
    View rankView = view.findViewById(R.id.rank);
    rankView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Without a cached global config the rank click does nothing.
        AccountProtos.ArticleInfo info = accountManager.getGlobalConfig();
        if (info == null) {
          return;
        }
        // The rank info's serialized bytes are read again as an ArticleConfig to get a route. A
        // parse failure is only printed, and no navigation happens.
        byte[] data = info.getRankInfo().toByteArray();
        if (data != null) {
          final AccountProtos.ArticleConfig config;
          try {
            config = AccountProtos.ArticleConfig.parseFrom(data);
            router.openArticleDetail(getMainActivity(), config.getRoute());
          } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
          }
        }
      }
    });
    View shareView = view.findViewById(R.id.share);
    shareView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Sharing needs a logged-in user. The user's share target id and type choose what is
        // shared.
        ResponseProto.UserInfo user = accountManager.getLoginUser();
        if (user == null) {
          return;
        }
        share(user.getShareTargetId(), user.getShareTargetType());
      }
    });
    // The second argument is the adapter type. Type 0 gets green values with a coin icon and type
    // 1 gets red values with a money icon.
    incomeAdapter = new RecordAdapter(incomePresenter, 0);
    expenseAdapter = new RecordAdapter(expensePresenter, 1);
    Resources res = getResources();
    final String[] titles = new String[]{
        res.getString(R.string.fragment_wallet_page1_title),
        res.getString(R.string.fragment_wallet_page2_title)
    };
    // The tab items carry only the same two titles the pager uses, so tab index n matches page
    // index n.
    List<ArticleModels.ArticleListOptions> navItems = new ArrayList<>();
    navItems.add(ArticleModels.ArticleListOptions.newBuilder().setTitle(titles[0]).build());
    navItems.add(ArticleModels.ArticleListOptions.newBuilder().setTitle(titles[1]).build());
    tabsView.setItemLayoutId(R.layout.layout_navigation_item);
    tabsView.setViewPager(pagerView);
    tabsView.setItems(navItems);
    pagerView.setAdapter(new WalletPagerAdapter(titles));
    if (user != null) {
      // Line breaks are removed so the rate tip reads as one line.
      rateTipView.setText(user.getRateTip().replace("\n", ""));
      ResponseProto.UserInfo userInfo = accountManager.getLoginUser();
      if (userInfo != null) {
        // Amounts are stored in hundredths, so a total income of 12345 is formatted as 123.45.
        SpannableString ss = new SpannableString(
            getString(R.string.fragment_wallet_label1, (float) userInfo.getTotalIncome() / 100f));
        // The larger size covers the characters from index 2 up to, but not including, the last
        // one. The first two characters and the last one keep the base size.
        ss.setSpan(new AbsoluteSizeSpan(getResources()
                .getDimensionPixelSize(R.dimen.fragment_wallet_bottom_bar_text_size3)), 2, ss.length() - 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sumView.setText(ss);
        // A daily income of 0 hides the line entirely. Otherwise the raw value goes into its
        // format string.
        if (userInfo.getDailyIncome() == 0) {
          text2View.setVisibility(View.GONE);
        } else {
          text2View.setText(getString(R.string.fragment_wallet_everyday_income, userInfo.getDailyIncome()));
        }
        // Locale.CHINA keeps '.' as the decimal separator whatever the device locale. A balance of
        // 5 shows as "0.05".
        balanceView.setText(String.format(Locale.CHINA, "%.2f", userInfo.getBalance() / 100f));
        // Yesterday's income is divided by 100 before formatting. Today's income is passed to its
        // format unchanged.
        yesterdayIncomeView.setText(getString(R.string.fragment_wallet_label2, userInfo.getYesterdayIncome() / 100f));
        todayIncomeView.setText(getString(R.string.fragment_wallet_label3, userInfo.getTodayIncome()));
      }
    }
    // The page change is posted so it runs after the pager has its adapter and has been laid out.
    // The null check covers unbind having cleared pagerView before the runnable runs.
    pagerView.post(new Runnable() {
      @Override
      public void run() {
        if (pagerView != null) {
          pagerView.setCurrentItem(initialPage);
        }
      }
    });
    // The fragment receives all three presenters' callbacks through its ArticleListView and
    // ShareView methods.
    sharePresenter.attachView(this);
    incomePresenter.attachView(this);
    expensePresenter.attachView(this);
    // Each list starts loading when the pager makes its page (instantiateItem), so its empty stub
    // exists when the result arrives through onGoldRecordsLoaded or onMoneyRecordsLoaded.
  }

  @Override
  public void onDestroyView() {
    // The dialog holds the activity, so it is dismissed and dropped with the view. The presenters
    // are detached so late callbacks don't reach released views.
    if (shareDialog != null) {
      shareDialog.dismiss();
    }
    shareDialog = null;
    sharePresenter.detachView();
    incomePresenter.detachView();
    expensePresenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void onMoneyRecordsLoaded(List<WalletRecords.WalletRecord> list, Exception e) {
    Context context = getContext();
    if (context == null) {
      return;
    }
    // When nothing is listed yet, an error just reveals the empty stub. With records already
    // shown, a ServerException's message is toasted and any other error goes to ErrorHandler.
    if (e != null) {
      if (expenseAdapter.getItemCount() == 0) {
        expenseEmptyStub.inflate();
      } else {
        if (e instanceof ServerException) {
          ToastUtils.showLong(context, e.getLocalizedMessage());
        } else {
          ErrorHandler.handle(context, e, logTag);
        }
      }
    } else {
      // An empty batch reveals the empty stub only if the list has no records. An empty batch
      // after earlier data changes nothing.
      if (list.size() == 0) {
        if (expenseAdapter.getItemCount() == 0) {
          expenseEmptyStub.inflate();
        }
      } else {
        expenseAdapter.addRecords(list);
      }
    }
  }

  @Override
  public void onGoldRecordsLoaded(List<WalletRecords.WalletRecord> list, Exception e) {
    Context context = getContext();
    if (context == null) {
      return;
    }
    if (e != null) {
      if (incomeAdapter.getItemCount() == 0) {
        incomeEmptyStub.inflate();
      } else {
        if (e instanceof ServerException) {
          ToastUtils.showLong(context, e.getLocalizedMessage());
        } else {
          ErrorHandler.handle(context, e, logTag);
        }
      }
    } else {
      if (list.size() == 0) {
        if (incomeAdapter.getItemCount() == 0) {
          incomeEmptyStub.inflate();
        }
      } else {
        incomeAdapter.addRecords(list);
      }
    }
  }

  /**
   * Once a dialog exists it is shown again without asking the presenter. Otherwise the presenter
   * is asked to load with the target's type and id.
   */
  protected void share(int targetId, int targetType) {
    if (shareDialog != null) {
      shareDialog.show();
    } else {
      sharePresenter.loadComments(targetType, targetId);
    }
  }

  @Override
  public void onOpenShareBar(ShareProto.ShareBarInfo info, Exception e) {
    final AppCompatActivity activity = getMainActivity();
    if (activity == null) {
      return;
    }
    if (e != null) {
      ErrorHandler.handle(activity, e, logTag);
    } else {
      AccountProtos.ArticleInfo article = accountManager.getGlobalConfig();
      if (article != null && article.hasShareConfig()) {
        shareDialog = new ShareDialog(activity, info, article.getShareConfig(), router);
        shareDialog.show();
      }
    }
  }

  @Override
  public void onShare(ShareProto.ShareInfo info, Exception e) {
    final AppCompatActivity activity = getMainActivity();
    if (activity == null) {
      return;
    }
    if (e != null) {
      ErrorHandler.handle(activity, e, logTag);
    } else {
      AccountProtos.ArticleInfo article = accountManager.getGlobalConfig();
      if (article != null && article.hasShareConfig()) {
        ShareHelper shareHelper = new ShareHelper(article.getShareConfig());
        shareHelper.share(getMainActivity(), ShareHelper.toShareInfo(info));
      }
    }
  }

  /**
   * Holds one page's records in arrival order and asks its loader for more while the user scrolls.
   * The type value picks the colours and icon.
   */
  private class RecordAdapter extends RecyclerView.Adapter<TransactionHolder> {

    private final List<WalletRecords.WalletRecord> records = new ArrayList<>();
    private final ArticlePager loader;
    private final int type;

    public RecordAdapter(ArticlePager loader, int type) {
      this.loader = loader;
      this.type = type;
    }

    /**
     * New records are appended after the existing ones. With 10 records, adding 5 notifies an
     * insert at position 10 with a count of 5.
     */
    public void addRecords(List<WalletRecords.WalletRecord> data) {
      int start = records.size();
      records.addAll(data);
      notifyItemRangeInserted(start, data.size());
    }

    @NonNull
    @Override
    public TransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.recycler_item_wallet, parent, false);
      // Every holder in one adapter shares its type, so the colours and icon are set once when the
      // holder is created rather than on each bind.
      if (type == 0) {
        ((HLTextView) itemView.findViewById(R.id.value)).setTextColor(Color.parseColor("#22AC38"));
        ((AppCompatImageView) itemView.findViewById(android.support.v4.R.id.icon)).setImageResource(R.drawable.icon_coin_xs);
      } else {
        ((HLTextView) itemView.findViewById(R.id.value)).setTextColor(Color.parseColor("#E55F56"));
        ((AppCompatImageView) itemView.findViewById(android.support.v4.R.id.icon)).setImageResource(R.drawable.icon_money_xs);
      }
      return new TransactionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHolder holder, int position) {
      // 接近列表末尾时加载下一页
      if (!loader.isLoading() && getItemCount() - position < 6) {
        loader.loadMore();
      }
      holder.bind(records.get(position));
    }

    @Override
    public int getItemCount() {
      return records.size();
    }
  }

  private class TransactionHolder extends RecyclerView.ViewHolder {

    private final HLTextView titleView;
    private final HLTextView contentView;
    private final HLTextView timeView;
    private final HLTextView valueView;

    public TransactionHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(android.support.v4.R.id.title);
      contentView = itemView.findViewById(R.id.content);
      timeView = itemView.findViewById(android.support.v4.R.id.time);
      valueView = itemView.findViewById(R.id.value);
    }

    /**
     * Gold values are shown as stored. Any other type is treated as hundredths, so a stored 250
     * becomes 2.5 in the money format.
     */
    public void bind(WalletRecords.WalletRecord record) {
      titleView.setText(record.getTitle());
      contentView.setText(record.getContent());
      timeView.setText(record.getTime());
      if (record.getType() == WalletRecords.Record.RecordType.gold) {
        valueView.setText(itemView.getContext().getString(R.string.fragment_wallet_gold_income, record.getValue()));
      } else {
        valueView.setText(itemView.getContext().getString(R.string.fragment_wallet_money_income, (float) record.getValue() / 100f));
      }
    }
  }

  /**
   * Builds each page's view itself instead of using fragments. The returned layout is the page
   * key.
   */
  private class WalletPagerAdapter extends PagerAdapter {

    private final String[] titles;

    public WalletPagerAdapter(String[] titles) {
      this.titles = titles;
    }

    @Override
    public int getCount() {
      return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      Context context = container.getContext();
      FrameLayout layout = new FrameLayout(context);
      container.addView(layout);
      RecyclerView view = new RecyclerView(context);
      layout.addView(view);
      ViewStub stub = new ViewStub(context);
      stub.setLayoutResource(R.layout.layout_fragment_wallet_empty);
      // The stub is stored in the field that the matching load callback inflates. Position 0 is
      // income and any other position is expense.
      if (position == 0) {
        incomeEmptyStub = stub;
      } else {
        expenseEmptyStub = stub;
      }
      layout.addView(stub);
      view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
      view.setAdapter(position == 0 ? incomeAdapter : expenseAdapter);
      (position == 0 ? incomePresenter : expensePresenter).loadMore();
      return layout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      // instantiateItem returns the page layout itself as the key, so identity comparison is
      // enough.
      return view == object;
    }
  }
}
