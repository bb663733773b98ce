/*
 * Shows one article: the inherited route's data is parsed as an ArticleModels.Article and handed
 * to ArticleDetailFragmentX. start sends the route as bytes inside the intent.
 */
package com.valnodex.headline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentX;
import com.valnodex.headline.util.Logger;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseActivity;

/**
 * The article page: hosts ArticleDetailFragmentX for the article the route carries.
 */
public class ArticleDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment, so it is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            try {
                addFragment(ArticleDetailFragmentX.newInstance(ArticleModels.Article.parseFrom(route.getData())));
            } catch (InvalidProtocolBufferException e) {
                Logger.error(ArticleDetailActivity.class.getSimpleName(), e.getLocalizedMessage());
                finish();
            }
        }
    }

    public static void start(Context context, NavigationProto.ModifyArgs route) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        if (route != null) {
            // The route travels as its serialized bytes under ARG_BASE_ROUTE; a null route sends
            // no extra.
            intent.putExtra(ARG_BASE_ROUTE, route.toByteArray());
        }
        context.startActivity(intent);
    }
}
