/*
 * Input is only forwarded to the injected SearchContract presenter, and results come back through
 * the SearchView callbacks, which render them into the keyword list or the result adapter. The
 * presenter is attached once the views, listeners and adapter are ready, and detached in
 * onDestroyView. A settingKeyword flag keeps text written by code from being treated as typing.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvetor.ycb.R;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.article.ArticleAdListAdapter;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.SearchView;
import com.valnodex.headline.ui.contract.SearchContract;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * Search: the hot keywords first, keywords like the typed word while typing, then the articles
 * of the keyword, the next page when the list's end comes into view.
 */
public class SearchFragment extends BaseFragment implements SearchView {
    /**
     * Log tag passed to ErrorHandler; inside the result click listener, a local variable named tag
     * hides it.
     */
    private static final String tag = SearchFragment.class.getSimpleName();

    @Inject
    SearchContract presenter;
    @Inject
    NavigationHandler navigator;
    @Inject
    HLDatabase database;

    @BindView(R.id.keyword)
    EditText keywordView;
    @BindView(R.id.keywords)
    LinearLayout keywordsView;
    @BindView(R.id.results)
    RecyclerView resultsView;

    private ArticleAdListAdapter adapter;
    /**
     * True only while a tapped suggestion is being written into keywordView, so the text watcher
     * ignores that change.
     */
    private boolean settingKeyword;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the presenter, navigator and database are set
        // before any attach-time code of the base class runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_headline_search;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        view.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(keywordView.getText().toString());
            }
        });
        keywordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        keywordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is set while a suggestion tap writes the text. Without this return, setText
                // would trigger a suggestion request whose result, through onKeywordsSearched,
                // would make the keyword list visible again over the results just requested.
                if (settingKeyword) {
                    return;
                }
                // Non-empty text asks for matching suggestions; clearing the field, for example by
                // deleting the last letter, goes back to the hot keywords.
                if (s.length() > 0) {
                    presenter.searchKeywords(s.toString());
                } else {
                    presenter.requestKeywords();
                }
            }
        });
        // The instanceof check ignores clicks on views not tagged with an article, and the article
        // is passed on as its serialized bytes.
        adapter = new ArticleAdListAdapter(database, ArticleModels.ArticleListOptions.ArticleType.normal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag instanceof ArticleModels.Article) {
                    navigator.openArticleDetail(getMainActivity(), ((ArticleModels.Article) tag).toByteString());
                }
            }
        }, null);
        resultsView.setAdapter(adapter);
        resultsView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast assumes a LinearLayoutManager; the null check only covers the case of
                // no layout manager at all.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // More is loaded once one of the last two positions is visible: with 20 items,
                // position 18 or 19 qualifies. The check runs on every scroll callback, so
                // loadMore may be called repeatedly while the end stays in view. With an empty
                // adapter the threshold is -2, which even the no-position result -1 passes.
                if (manager != null && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    presenter.loadMore();
                }
            }
        });
        // The view is attached before the first keyword request so that a result can be delivered
        // to it.
        presenter.attachView(this);
        presenter.requestKeywords();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private void search(String keyword) {
        // Blank input does nothing and leaves the keyword list shown. Otherwise the list is hidden
        // and the trimmed text goes to the presenter, so "  news " is sent as "news".
        if (keyword.trim().isEmpty()) {
            return;
        }
        keywordsView.setVisibility(View.GONE);
        presenter.search(keyword.trim());
    }

    private void showKeywords(List<String> keywords) {
        // Old entries are removed first, so repeated calls replace rather than stack; an empty
        // list leaves a visible but empty container.
        keywordsView.removeAllViews();
        keywordsView.setVisibility(View.VISIBLE);
        for (final String keyword : keywords) {
            TextView item = new TextView(getContext());
            item.setText(keyword);
            item.setPadding(0, 16, 0, 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingKeyword = true;
                    keywordView.setText(keyword);
                    settingKeyword = false;
                    search(keyword);
                }
            });
            keywordsView.addView(item);
        }
    }

    @Override
    public void onKeywordsLoaded(List<String> keywords, Exception e) {
        // Failed keyword loads are dropped silently, and a null context means the fragment is no
        // longer attached, so nothing is drawn.
        if (getContext() != null && e == null) {
            showKeywords(keywords);
        }
    }

    @Override
    public void onKeywordsSearched(List<String> keywords, Exception e) {
        if (getContext() != null && e == null) {
            showKeywords(keywords);
        }
    }

    @Override
    public void onArticlesSearched(List<ArticleModels.Article> articles, Exception e) {
        // Results arriving after detach are ignored; errors go to ErrorHandler, and a success
        // replaces the whole result list.
        if (getContext() == null) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(getContext(), e, tag);
        } else {
            adapter.setItems(articles);
        }
    }

    @Override
    public void onMoreArticlesLoaded(List<ArticleModels.Article> articles, Exception e) {
        if (getContext() == null) {
            return;
        }
        // Unlike a new search, a page here is appended to the items already shown.
        if (e != null) {
            ErrorHandler.handle(getContext(), e, tag);
        } else {
            adapter.appendItems(articles);
        }
    }

    public static SearchFragment newInstance(NavigationProto.ModifyArgs args) {
        Bundle b = new Bundle();
        // Null args leave the bundle empty; otherwise the proto's bytes are stored under
        // arg_route, which works because a byte array is Serializable.
        if (args != null) {
            b.putSerializable("arg_route", args.toByteArray());
        }
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(b);
        return fragment;
    }
}
