/*
 * Screen for a reading task. start packs the navigation route into the launch intent, and onCreate
 * adds a ReadTaskFragment built from that route on first creation only.
 */
package com.ralreza.jtt.readtask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseActivity;

/**
 * 阅读任务
 */
public class ReadTaskActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager brings back the fragment itself, so adding it
        // again would create a duplicate.
        if (savedInstanceState == null) {
            addFragment(ReadTaskFragment.newInstance(route));
        }
    }

    public static void start(Context context, NavigationProto.ModifyArgs route) {
        Intent intent = new Intent(context, ReadTaskActivity.class);
        if (route != null) {
            intent.putExtra(ARG_BASE_ROUTE, route.toByteArray());
        }
        context.startActivity(intent);
    }
}
