/*
 * Drives the home screen for article categories: a horizontal navigation strip, a ViewPager with
 * one page per category, and a sort menu where categories are reordered or hidden. onCreate loads
 * the stored categories. onCreateView shows them at once and asks the server for the current list.
 * ArticleCategoryCallback merges the server list with the stored one and posts MSG_LOADED or
 * MSG_ERROR, and handleMessage then updates the views. The categories list is shared by the strip,
 * the pager adapter and the sort helper, and it is replaced when the user leaves sort mode.
 */
package com.elvetor.module.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvetor.module.database.dao.ArticleClassificationStore;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.data.event.ArticleMoreEvent;
import com.elvetor.module.data.bean.db.ArticleClassificationDbBean;
import com.elvetor.module.data.protobuf.article.PBArticleCategory;
import com.elvetor.module.data.protobuf.article.PBArticleCategoryList;
import com.elvetor.module.ui.activity.article.ArticleSearchActivity;
import com.elvetor.module.ui.helper.ItemSortHelper;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.module.ui.adapter.HomeArticlePagerAdapter;
import com.elvetor.module.ui.customviews.DragGrid;
import com.elvetor.module.ui.customviews.NavigationHorizontalScrollView;
import com.elvetor.module.ui.customviews.NotDragGrid;
import com.elvetor.module.ui.customviews.RotateImageView;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeArticleFragment extends BaseFragment implements
        Handler.Callback, CompoundButton.OnCheckedChangeListener {
    /**
     * What codes passed through messageHandler from the category callback to handleMessage.
     */
    private static final int MSG_ERROR = 1;
    private static final int MSG_LOADED = 2;

    /**
     * On a first load with nothing stored, the first 10 server categories become visible and the
     * rest go to the hidden list.
     */
    private final int maxVisible = 10;

    @BindView(R.id.main_activity_guide_layout)
    LinearLayout mGuideLayout;
    @BindView(R.id.home_navigation_view)
    NavigationHorizontalScrollView mHomeNavigationView;
    @BindView(R.id.item_sort_menu_arrow)
    RotateImageView mItemSortMenuArrow;
    @BindView(R.id.item_sort_menu_tbtn)
    ToggleButton mItemSortMenuTbtn;
    @BindView(R.id.home_view_page)
    ViewPager mHomeViewPage;
    @BindView(R.id.drag_tips_view)
    TextView mNavigationDragTipsView;
    @BindView(R.id.sort_navigation_opt_btn)
    ToggleButton mSortNavigationOptBtn;
    @BindView(R.id.item_sort_navigation_layout)
    LinearLayout mItemSortNavigationLayout;
    @BindView(R.id.show_item_grid)
    DragGrid mShowItemGrid;
    @BindView(R.id.hidden_item_grid)
    NotDragGrid mHiddenItemGrid;
    @BindView(R.id.home_sort_menu_layout)
    ScrollView mHomeSortMenuLayout;

    private ItemSortHelper sortHelper;
    /**
     * Visible categories in display order; an index here matches the same index in the navigation
     * strip and the pager.
     */
    private List<ArticleClassificationDbBean> categories;
    /**
     * Server categories that are not shown; filled only by the category callback.
     */
    private List<ArticleClassificationDbBean> hiddenCategories;
    private ArticleClassificationStore classificationStore;
    private HomeArticlePagerAdapter pagerAdapter;
    /**
     * Built with this fragment as its Handler.Callback, so results from the callback reach
     * handleMessage through it.
     */
    private MessageHandler messageHandler = new MessageHandler(this);
    /**
     * Created only when there are no stored categories to show.
     */
    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from here until onDestroy, so onCategoryEvent receives events for the
        // whole life of the fragment, not only of its view.
        EventBus.getDefault().register(this);

        classificationStore = new ArticleClassificationStore();
        // May be empty on first run; the server reply fills it in that case.
        categories = classificationStore.loadAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_article_index, container, false);
        unbinder = ButterKnife.bind(this, view);

        Context context = getActivity().getApplicationContext();
        Window window = getActivity().getWindow();
        // The sort helper is created again each time the view is created, and it writes order
        // changes through the same store.
        sortHelper = new ItemSortHelper(context, window, classificationStore);
        sortHelper.bindGrids(mShowItemGrid, mHiddenItemGrid, mHomeSortMenuLayout);
        sortHelper.bindSortNavigation(mItemSortNavigationLayout, mSortNavigationOptBtn, mNavigationDragTipsView);

        mItemSortMenuTbtn.setOnCheckedChangeListener(this);

        pagerAdapter = new HomeArticlePagerAdapter(getChildFragmentManager());
        mHomeViewPage.setAdapter(pagerAdapter);
        mHomeNavigationView.setViewPager(mHomeViewPage);

        hiddenCategories = new ArrayList<>();
        // Strip labels come from the stored list straight away, before the network reply arrives.
        refreshNavigationItems();

        // With nothing stored, the sort toggle stays disabled until handleMessage gets a load that
        // yields at least one category.
        if (categories.size() > 0) {
            pagerAdapter.setCategories(categories);
        } else {
            mItemSortMenuTbtn.setEnabled(false);
        }

        // A dialog that cannot be cancelled blocks the screen only when there is nothing to show;
        // handleMessage dismisses it on either outcome.
        if (categories == null || categories.size() <= 0) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
            loadingDialog.setTitle(R.string.index_bottom_nav_home);
            loadingDialog.setMessage(getString(R.string.get_class_dialog_msg));
            loadingDialog.show();
        }

        ArticleApi api = new ArticleApi();
        // The request goes out on every view creation, even when stored categories exist, so
        // categories that were added or removed on the server are picked up.
        api.requestCategories(new ArticleCategoryCallback());

        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases the helper created in onCreateView.
        sortHelper.release();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The arrow turns 180 degrees on each change, so it is back in place after two toggles.
        sortHelper.setSortMode(isChecked);
        mItemSortMenuArrow.rotate(180, true);

        if (isChecked) {
            mHomeNavigationView.setVisibility(View.GONE);
            mItemSortNavigationLayout.setVisibility(View.VISIBLE);

            // Leaving sort mode, below, is the only point where a new order is applied.
            return;
        }

        mItemSortNavigationLayout.setVisibility(View.GONE);
        mHomeNavigationView.setVisibility(View.VISIBLE);

        // Example: the user was on position 2, category B, and dragged B to the front, so index
        // becomes 0 and the pager moves to page 0. If B was hidden, index stays -1 and falls back
        // to 0.
        if (sortHelper.isChanged()) {
            // Keep the category that was selected before sorting selected afterwards
            int position = mHomeNavigationView.getCurrentPosition();
            // Read before categories is replaced, because position refers to the old order.
            ArticleClassificationDbBean currentClassification = categories.get(position);
            // categories now holds the helper's visible items in their new order.
            categories = (List) sortHelper.getShowItems().clone();
            ArrayList<String> items = new ArrayList<>();
            int index = -1;
            for (int i = 0; i < categories.size(); i++) {
                ArticleClassificationDbBean category = categories.get(i);
                items.add(category.getName());
                if (category.getId() == currentClassification.getId()) {
                    index = i;
                }
            }

            if (index < 0) {
                index = 0;
            }

            mHomeNavigationView.setItems(items);
            pagerAdapter.setCategories(categories);
            // The pager moves only when the selected category ends up at a different position.
            if( index != position){
                mHomeViewPage.setCurrentItem(index);
            }
        }

    }

    /**
     * Rebuilds the strip labels from categories, in the same order as the pager pages.
     */
    private void refreshNavigationItems() {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            items.add(categories.get(i).getName());
        }
        mHomeNavigationView.setItems(items);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive after the inherited destroyed flag is set are dropped without
        // touching views.
        if (!destroyed.get()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            switch (msg.what) {
                case MSG_ERROR:
                    String message = (String) msg.obj;

                    // An empty description falls back to a generic failure text.
                    if (TextUtils.isEmpty(message)) {
                        message = getString(R.string.get_class_fail);
                    }

                    ToastHelper.getInstance().show(getActivity(), message);
                    break;
                case MSG_LOADED:
                    refreshNavigationItems();
                    pagerAdapter.setCategories(categories);
                    // The helper gets both lists so its grids can offer the visible and the hidden
                    // categories.
                    sortHelper.setItems(categories, hiddenCategories);
                    // Enables sorting once there is anything to sort; this handler never disables
                    // it again.
                    if (categories.size() > 0 || hiddenCategories.size() > 0) {
                        mItemSortMenuTbtn.setEnabled(true);
                    }
                    break;
            }
        }

        return true;
    }

    /**
     * Runs on the main thread. A TYPE_SHOW_GUIDE event shows the guide overlay only while the
     * first category is selected. A TYPE_REQUEST_POSITION event is answered with a
     * TYPE_CURRENT_POSITION event carrying the current strip index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryEvent(ArticleMoreEvent event) {
        if (ArticleMoreEvent.TYPE_SHOW_GUIDE == event.getType()
                && mHomeNavigationView.getCurrentPosition() == 0) {
            mGuideLayout.setVisibility(View.VISIBLE);
        } else if (ArticleMoreEvent.TYPE_REQUEST_POSITION == event.getType()) {
            ArticleMoreEvent resetEvent = new ArticleMoreEvent(ArticleMoreEvent.TYPE_CURRENT_POSITION);
            resetEvent.position = mHomeNavigationView.getCurrentPosition();
            EventBus.getDefault().post(resetEvent);
        }
    }

    /**
     * Both ids share this handler: a tap on the guide overlay hides it, and any other bound view,
     * here the search button, opens ArticleSearchActivity.
     */
    @OnClick({R.id.main_activity_guide_layout, R.id.search_btn})
    public void onClick(View v) {

        if (v.getId() == R.id.main_activity_guide_layout) {
            mGuideLayout.setVisibility(View.GONE);
        } else {
            Intent intent = new Intent(getActivity(), ArticleSearchActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Merges the server's categories into categories and hiddenCategories, then reports through
     * messageHandler and leaves the view updates to handleMessage. Failures, errors and decode
     * errors all become MSG_ERROR.
     */
    private class ArticleCategoryCallback implements ApiCallback {

        @Override
        public void onFailure(String method, int code, int status, String desc) {
            notifyFailure(desc);
        }

        @Override
        public void onSuccess(byte[] bytes) {
            try {
                // Malformed bytes make decode throw IOException, which is caught below.
                PBArticleCategoryList pbList = PBArticleCategoryList.ADAPTER.decode(bytes);
                // A missing or empty list changes nothing, but still reports loaded so the dialog closes.
                if (pbList.cate == null || pbList.cate.size() == 0) {
                    messageHandler.send(MSG_LOADED);
                    return;
                }

                // A separate list is needed because the matching loop below removes entries from
                // it.
                ArrayList<PBArticleCategory> list = new ArrayList<>();
                list.addAll(pbList.cate);

                // First run, nothing stored. Example: 14 server categories get sort values 0 to
                // 13; 0 to 9 become visible and are saved, and 10 to 13 become hidden and are not
                // saved.
                if (categories.size() <= 0) {
                    for (int i = 0; i < list.size(); i++) {
                        PBArticleCategory pbClass = list.get(i);
                        ArticleClassificationDbBean dbClass = new ArticleClassificationDbBean(pbClass);
                        dbClass.setSort(i);
                        if (i < maxVisible) {
                            categories.add(dbClass);
                        } else {
                            hiddenCategories.add(dbClass);
                        }
                    }

                    classificationStore.saveAll(categories);
                } else {
                    // Drop stored categories the server no longer lists; the remaining new ones become hidden
                    ArrayList<ArticleClassificationDbBean> removedList = new ArrayList<>();
                    // The hidden list is rebuilt from scratch on each reply.
                    hiddenCategories.clear();

                    for (int i = 0; i < categories.size(); i++) {
                        boolean exist = false;
                        ArticleClassificationDbBean dbClass = categories.get(i);
                        for (int j = 0; j < list.size(); j++) {
                            PBArticleCategory pbClass = list.get(j);

                            // Each match is removed, so whatever is left in list after both loops
                            // is on the server but not stored. Example: stored {1,2,3} and server
                            // {2,3,4} means 1 is dropped and 4 becomes hidden.
                            if (pbClass.id.intValue() == dbClass.getId()) {
                                exist = true;
                                list.remove(j);
                                break;
                            }
                        }

                        if (!exist) {
                            removedList.add(dbClass);
                        }
                    }

                    categories.removeAll(removedList);
                    // Removed categories leave both the in-memory list and the store.
                    classificationStore.deleteAll(removedList);

                    // New categories get no sort value here, unlike in the first-run branch.
                    for (int i = 0; i < list.size(); i++) {
                        PBArticleCategory pbClass = list.get(i);
                        ArticleClassificationDbBean dbClass = new ArticleClassificationDbBean(pbClass);
                        hiddenCategories.add(dbClass);
                    }
                }
                // No views are touched here; handleMessage applies the updated lists.
                messageHandler.send(MSG_LOADED);

            } catch (IOException e) {
                notifyFailure(getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int status, String desc) {
            notifyFailure(desc);
        }

        /**
         * Every failure path sends MSG_ERROR with the text as msg.obj, which handleMessage casts
         * back to String.
         */
        private void notifyFailure(String message) {
            messageHandler.send(MSG_ERROR, message);
        }
    }
}
