/*
 * Lists system notices in a RecyclerView and shows which ones are unread. setData keeps its own
 * copy of the messages but holds the given MessageRecord list itself. On each bind, the record
 * matching the message's idx decides the unread mark. markAllRead sets every held record read, and
 * the change shows after the redraw it triggers. Taps look up the row's current position and hand
 * its message to the listener.
 */
package com.elvetor.module.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.module.data.bean.db.MessageRecord;
import com.elvetor.module.data.protobuf.global.PBMessage;
import com.elvetor.module.db.dao.MessageDao;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the system notices: title and text, with a mark on the unread ones. A tap hands the
 * row's PBMessage to the listener.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageHolder> {

    private final LayoutInflater inflater;
    private final OnItemClickListener listener;
    private final List<PBMessage> messages = new ArrayList<>();
    /**
     * Held by reference, not copied.
     */
    private List<MessageRecord> records = new ArrayList<>();

    public MessageListAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /** Shows a copy of messages; the records are kept as given, so marking one shows on rebind. */
    public void setData(ArrayList<PBMessage> messages, List<MessageRecord> records) {
        this.messages.clear();
        this.messages.addAll(messages);
        this.records = records;
        notifyDataSetChanged();
    }

    public PBMessage getMessage(int position) {
        return messages.get(position);
    }

    /**
     * Only messages that have a record change; a message without any record stays marked unread.
     */
    public void markAllRead() {
        for (MessageRecord record : records) {
            record.setRead(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MessageHolder holder = new MessageHolder(inflater.inflate(R.layout.item_system_notice, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position at tap time, not at bind, so rows moved since binding still report
                // the right message; NO_POSITION means the row is leaving the list and the tap is
                // dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position, messages.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        PBMessage message = messages.get(position);
        // Looks up the record for this message's idx among the held records.
        MessageRecord record = MessageDao.find(records, message.idx);
        holder.title.setText(message.title);
        holder.content.setText(message.content);
        // Unread unless a matching record exists and is read; INVISIBLE keeps the mark's space so
        // the row layout does not shift.
        holder.unreadMark.setVisibility(record != null && record.isRead() ? View.INVISIBLE : View.VISIBLE);
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final View unreadMark;

        MessageHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.notice_title_tv);
            content = (TextView) itemView.findViewById(R.id.notice_content_tv);
            unreadMark = itemView.findViewById(R.id.notice_unread_mark);
        }
    }
}
