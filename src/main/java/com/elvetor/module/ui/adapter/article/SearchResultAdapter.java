/*
 * Holds search results as one list that grows at the end. clear empties it, and appendResults adds
 * each page below the rows already shown and reports only the inserted range. Each row shows a
 * result's title. Each row holder keeps the result it last bound, so a click hands the listener
 * that result together with the row's current adapter position.
 */
package com.elvetor.module.ui.adapter.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.module.data.protobuf.article.PBArticleSearchInfo;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles a search found, page after page; a tap hands the row's PBArticleSearchInfo to the
 * listener.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Results stay in arrival order. appendResults only adds at the end, so rows already shown
     * never change position.
     */
    private final List<PBArticleSearchInfo> results = new ArrayList<>();

    public SearchResultAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clear() {
        results.clear();
        notifyDataSetChanged();
    }

    /** Adds a page of results below those shown; page is the page the next search asks for. */
    public void appendResults(int page, List<PBArticleSearchInfo> pageResults) {
        // The start is read before addAll. With 20 rows shown and a page of 10, rows 20 to 29 are
        // reported as inserted. An empty page reports a range of zero rows.
        int start = results.size();
        results.addAll(pageResults);
        notifyItemRangeInserted(start, pageResults.size());
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        // The holder keeps the bound result so onClick can hand it on without looking it up again.
        holder.info = results.get(position);
        holder.title.setText(holder.info.title);
    }

    class ResultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        PBArticleSearchInfo info;

        ResultHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.search_result_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition is NO_POSITION while the row is being removed or before layout
            // follows a data change; such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position, info);
            }
        }
    }
}
