/*
 * Builds a two-tab collection screen with one tab of articles and one of videos, each a
 * MyFavoriteFragment shown in a ViewPager. onViewCreated takes both titles from string resources
 * and feeds them as list options to the NavigationLayout tab strip tied to the pager. It then
 * installs a pager adapter over the same titles, so tab labels and pages stay in step. The back
 * item hands back handling to the activity.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ralreza.library.widget.HLActionBar;
import com.elvetor.ycb.R;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.widget.NavigationLayout;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends BaseFragment {
    private final String TAG = FavoriteFragment.class.getSimpleName();
    @BindView(R.id.action_bar)
    HLActionBar actionBar;
    @BindView(R.id.tabs)
    NavigationLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionBar.addLeftItem(0).setIcon(R.drawable.nav_back);
        actionBar.setOnItemClickListener(new HLActionBar.OnItemClickListener() {
            @Override
            public boolean onItemClick(int itemId) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return true;
            }
        });
        Resources resources = getResources();
        // Indexes 0 and 1 of this array set both the tab labels and the page order; the adapter
        // maps index 0 to articles.
        String[] titles = new String[]{resources.getString(R.string.fragment_my_collection_page1),
                resources.getString(R.string.fragment_my_collection_page2)};
        List<ArticleModels.ArticleListOptions> options = new ArrayList<>();
        options.add(ArticleModels.ArticleListOptions.newBuilder().setTitle(titles[0]).build());
        options.add(ArticleModels.ArticleListOptions.newBuilder().setTitle(titles[1]).build());
        tabs.setItemLayoutId(R.layout.layout_navigation_item);
        tabs.setViewPager(pager);
        tabs.setItems(options);
        pager.setAdapter(new FavoritePagerAdapter(getChildFragmentManager(), titles));
    }

    /**
     * The route arguments travel as their serialized proto bytes under arg_route; a null args
     * leaves the bundle empty.
     */
    public static FavoriteFragment newInstance(NavigationProto.ModifyArgs args) {
        Bundle b = new Bundle();
        if (args != null) {
            b.putSerializable("arg_route", args.toByteArray());
        }
        FavoriteFragment f = new FavoriteFragment();
        f.setArguments(b);
        return f;
    }


    /**
     * FragmentPagerAdapter calls getItem only when the child manager holds no fragment for a
     * position yet, so each page is created once and then reused.
     */
    private final class FavoritePagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        public FavoritePagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // position stays within 0 to titles.length minus 1 because getCount returns the array
            // length.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 yields the video list; with two titles that is position 1.
            return position == 0 ? MyFavoriteFragment.newArticleInstance() : MyFavoriteFragment.newVideoInstance();
        }
    }
}
