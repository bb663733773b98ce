/*
 * Shows the sign items, each row with a title and text. setItems copies the given list and redraws
 * every row. The host passed in serves both to inflate rows and to receive clicks, and a click
 * hands over the row's adapter position and the item at that position.
 */
package com.elvetor.module.ui.adapter.sign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.module.data.protobuf.global.PBSignItem;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the sign-in list: each sign item's title and text. A tap on a row tells the screen,
 * with the row's PBSignItem as the data.
 */
public class SignItemAdapter extends RecyclerView.Adapter<SignItemAdapter.SignItemHolder> {
    private final LayoutInflater inflater;
    private final OnItemClickListener listener;
    private final List<PBSignItem> items = new ArrayList<>();

    /**
     * The host must be both a Context and an OnItemClickListener. The bound on T checks this at
     * compile time, so one object both inflates the rows and gets their clicks.
     */
    public <T extends Context & OnItemClickListener> SignItemAdapter(T host) {
        this.inflater = LayoutInflater.from(host);
        this.listener = host;
    }

    /**
     * The given list replaces all items, and an empty list empties the screen.
     */
    public void setItems(List<PBSignItem> signItems) {
        items.clear();
        items.addAll(signItems);
        notifyDataSetChanged();
    }

    @Override
    public SignItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignItemHolder(inflater.inflate(R.layout.item_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(SignItemHolder holder, int position) {
        PBSignItem item = items.get(position);
        holder.title.setText(item.title);
        holder.content.setText(item.content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner, not static, class, so the holder can reach the adapter's items and listener.
     */
    class SignItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        final TextView content;

        SignItemHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.sign_item_title);
            content = (TextView) itemView.findViewById(R.id.sign_item_content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The item is looked up at click time by the current position, so it matches the
                // list as it is now. NO_POSITION taps are dropped before the lookup.
                listener.onItemClick(view, position, items.get(position));
            }
        }
    }
}
