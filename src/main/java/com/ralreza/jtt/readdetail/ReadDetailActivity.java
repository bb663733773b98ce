/*
 * Screen for reading one article of a task. start packs the navigation route into the launch
 * intent, and onCreate hands that route to ReadDetailFragment.
 */
package com.ralreza.jtt.readdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseActivity;

/**
 * 阅读文章
 */
public class ReadDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // newInstance reads the route's data as a ReadArticleRequest to find the page URL.
            addFragment(ReadDetailFragment.newInstance(route));
        }
    }

    public static void start(Context context, NavigationProto.ModifyArgs route) {
        Intent intent = new Intent(context, ReadDetailActivity.class);
        if (route != null) {
            // The route is stored as protobuf bytes under ARG_BASE_ROUTE, and a null route adds no
            // extra.
            intent.putExtra(ARG_BASE_ROUTE, route.toByteArray());
        }
        context.startActivity(intent);
    }
}
