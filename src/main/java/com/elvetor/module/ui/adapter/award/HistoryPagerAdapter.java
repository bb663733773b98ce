package com.elvetor.module.ui.adapter.award;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo;
import com.elvetor.ycb.R;

import java.util.List;

/**
 * The big award's rounds, one card each: its title, prize pool and state. Each card carries its
 * PBBigAwardInfo as its tag and hands a click to the listener.
 */
public class HistoryPagerAdapter extends PagerAdapter {
    private final List<PBBigAwardInfo> records;
    private final View.OnClickListener listener;

    public HistoryPagerAdapter(List<PBBigAwardInfo> records, View.OnClickListener listener) {
        this.records = records;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PBBigAwardInfo info = records.get(position);
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_award_history, container, false);
        ((TextView) page.findViewById(R.id.award_history_title)).setText(info.title);
        ((TextView) page.findViewById(R.id.award_history_money)).setText(info.awardMoneyString);
        // Only the part before the first comma, as the record dialog shows it.
        ((TextView) page.findViewById(R.id.award_history_status)).setText(info.statusString.split(",|，")[0]);
        page.setTag(info);
        page.setOnClickListener(listener);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
