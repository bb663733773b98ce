/*
 * Loads the channels of one article type through the presenter and shows the selected ones as tabs
 * over a pager. channels keeps every channel last shown and chosen keeps only the selected ones;
 * the adapter reads chosen live for its count, titles and pages, and the tabs get the same list,
 * so tab i and page i match. The editor dialog starts from channels, and the titles it returns are
 * saved through the presenter and applied at once by rebuilding both lists and the adapter.
 * refresh reaches the page the adapter last made primary.
 */
package com.valnodex.headline.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.elvetor.ycb.R;
import com.ralreza.jtt.test.TestContract;
import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.CategoryView;
import com.valnodex.headline.ui.contract.CategoryContract;
import com.valnodex.headline.ui.dialog.ArticleChannelsDialog;
import com.valnodex.headline.ui.widget.HLTabItem;
import com.valnodex.headline.ui.widget.NavigationLayout;
import com.valnodex.headline.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * The channel pager: a tab and an ArticleFragment2 per channel the user chose, and the channel
 * editor, whose choice is saved and followed.
 */
public class ArticleFragment extends BaseFragment implements CategoryView {
    /**
     * The type travels in the arguments as its proto number and is turned back into the enum in
     * onCreate.
     */
    private static final String ARG_TYPE = "arg_type";
    private static final String tag = ArticleFragment.class.getSimpleName();

    @Inject
    ApiService eventBus;
    @Inject
    NavigationHandler navigator;
    @Inject
    CategoryContract articlePresenter;
    @Inject
    HttpClient imageLoader;
    @Inject
    CacheStore userInfo;
    @Inject
    AppPreferences locationProvider;
    @Inject
    ImageLoader widgetImageLoader;
    @Inject
    TestContract.Presenter jttService;

    @BindView(R.id.tabs)
    NavigationLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * forNumber gives null for a number the enum doesn't know.
     */
    private ArticleModels.ArticleListOptions.ArticleType articleType;
    /**
     * Every channel last shown, selected or not.
     */
    private final List<ArticleModels.ArticleListOptions> channels = new ArrayList<>();
    /**
     * The selected channels in the order of channels; an index here is both the pager position and
     * the tab position.
     */
    private final List<ArticleModels.ArticleListOptions> chosen = new ArrayList<>();
    private ChannelPagerAdapter adapter;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here; create is what sets them.
        articleType = ArticleModels.ArticleListOptions.ArticleType.forNumber(getArguments().getInt(ARG_TYPE));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_headline_channels;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the channel pages belong to this fragment.
        adapter = new ChannelPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        tabs.setItemLayoutId(R.layout.layout_navigation_item);
        tabs.setViewPager(pager);
        view.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.openArticleSearch(getContext());
            }
        });
        view.findViewById(R.id.edit_channels).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first load there is nothing to edit, so the button does nothing.
                if (channels.isEmpty()) {
                    return;
                }
                ArticleChannelsDialog dialog = ArticleChannelsDialog.newInstance(channels);
                dialog.setListener(new ArticleChannelsDialog.OnChannelsChosenListener() {
                    @Override
                    public void onChannelsChosen(List<String> titles) {
                        // The choice is saved and then applied locally, without waiting for a
                        // reload.
                        articlePresenter.saveCategories(articleType, titles);
                        // a new adapter: the old one keeps its pages' saved state by position
                        adapter = new ChannelPagerAdapter(getChildFragmentManager());
                        List<ArticleModels.ArticleListOptions> all = new ArrayList<>();
                        for (ArticleModels.ArticleListOptions channel : channels) {
                            // A channel is selected when its title is in the list, so two channels
                            // with the same title are chosen or dropped together; titles ["Tech",
                            // "Sport"] over channels Tech, News, Sport selects Tech and Sport in
                            // the order of channels, not of the dialog.
                            all.add(channel.toBuilder().setSelected(titles.contains(channel.getTitle())).build());
                        }
                        showChannels(all);
                    }
                });
                dialog.show(getChildFragmentManager(), "channels");
            }
        });
        // The view is attached before the load so the result has somewhere to go; detachView in
        // onDestroyView pairs it.
        articlePresenter.attachView(this);
        articlePresenter.loadCategories(articleType);
    }

    @Override
    public void onDestroyView() {
        articlePresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onCategoriesLoaded(List<ArticleModels.ArticleListOptions> categories, Exception e) {
        // Without a context the fragment is detached and a late result is dropped.
        if (getContext() == null) {
            return;
        }
        // On an error the tabs and pages already shown stay as they are.
        if (e != null) {
            ErrorHandler.handle(getContext(), e, tag);
            return;
        }
        showChannels(categories);
    }

    private void showChannels(List<ArticleModels.ArticleListOptions> categories) {
        // Both lists are rebuilt before the adapter is set, since the adapter reads chosen for its
        // count as soon as the pager asks.
        channels.clear();
        channels.addAll(categories);
        chosen.clear();
        for (ArticleModels.ArticleListOptions channel : categories) {
            if (channel.getSelected()) {
                chosen.add(channel);
            }
        }
        // Setting the adapter again, even the same one, makes the pager drop its pages and build
        // them anew for the new chosen list.
        pager.setAdapter(adapter);
        tabs.setItems(chosen);
    }

    /** A second tap on the home tab: the shown channel refreshes, the tab spinning meanwhile. */
    public void refresh(HLTabItem item) {
        // There is no adapter before the view exists and no page when no channel is chosen.
        if (adapter == null || chosen.isEmpty()) {
            return;
        }
        // current is the page last made primary, so it is the one shown; before the first
        // setPrimaryItem it is null and the instanceof check skips it.
        Fragment current = adapter.current;
        if (current instanceof ArticleFragment2) {
            ((ArticleFragment2) current).startAutoRefresh(item);
        }
    }

    public static ArticleFragment newInstance(NavigationProto.ModifyArgs args) {
        return create(args, ArticleModels.ArticleListOptions.ArticleType.normal);
    }

    public static ArticleFragment newVideoInstance(NavigationProto.ModifyArgs args) {
        return create(args, ArticleModels.ArticleListOptions.ArticleType.video);
    }

    /**
     * A null route stores nothing under "arg_route"; otherwise the route goes in as its byte
     * array.
     */
    private static ArticleFragment create(NavigationProto.ModifyArgs args, ArticleModels.ArticleListOptions.ArticleType type) {
        Bundle b = new Bundle();
        if (args != null) {
            b.putSerializable("arg_route", args.toByteArray());
        }
        b.putInt(ARG_TYPE, type.getNumber());
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    /**
     * Reads chosen on every call, so chosen may change only just before the pager is reset with
     * setAdapter.
     */
    private final class ChannelPagerAdapter extends FragmentStatePagerAdapter {
        Fragment current;

        ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new page is made each time the pager asks, from the channel at that position and
            // this fragment's type.
            return ArticleFragment2.newInstance(chosen.get(position), articleType);
        }

        @Override
        public int getCount() {
            return chosen.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // the choice changed: every page is made again
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return chosen.get(position).getTitle();
        }

        @Override
        public void setPrimaryItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The object is always a page from getItem; keeping it lets refresh reach the page on
            // screen.
            current = (Fragment) object;
        }
    }
}
