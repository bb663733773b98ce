/*
 * Shows a swipeable pager of zoomable images, taking its list and starting index from two static
 * fields that start fills before launching the activity. onCreate builds a ConvenientBanner whose
 * pages are ImageHolder views. Each page either loads a web address through Picasso or decodes an
 * inline Base64 image. onDestroy clears the fields once the screen is finishing.
 */
package com.valnodex.headline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.List;

public class PreviewActivity extends AppCompatActivity {

    /**
     * These are shared through statics, so start must set them before the activity starts, since
     * onCreate reads them.
     */
    public static List<String> urls;
    public static int selection;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no list, it returns before any content view is set.
        if (urls == null || urls.size() == 0) return;

        ConvenientBanner banner = new ConvenientBanner<>(this);
        setContentView(banner);

        // Each page gets its own ImageHolder; pages are built from urls, and the banner opens at
        // index selection, so a selection of 2 shows the third image first.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImageHolder();
            }
        }, urls)
                .setPageIndicator(new int[]{
                        R.drawable.fragment_mine_banner_indicator1,
                        R.drawable.fragment_mine_banner_indicator2})
                .setcurrentitem(selection);
    }

    @Override
    protected void onDestroy() {
        // Once the screen is closed, clearing both fields drops the list reference. The next launch
        // then starts at index 0 unless start sets a new value. A screen built again (a rotation)
        // still reads them.
        if (isFinishing()) {
            urls = null;
            selection = 0;
        }
        super.onDestroy();
    }

    private class ImageHolder implements Holder<String> {
        private ImageViewTouch imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageViewTouch(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Strings starting with "http" (so https too) are fetched by Picasso; anything else is
            // treated as a data URI.
            if (data.startsWith("http")) {
                Picasso.with(context).load(data).into(imageView);
            } else {
                // data URI: decode the Base64 part after the comma
                byte[] bytes = Base64.decode(data.substring(data.indexOf(",") + 1), Base64.DEFAULT);
                // If the string has no comma, indexOf gives -1 and the whole string is decoded;
                // with the comma at index 21, decoding starts at index 22.
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        }
    }

    public static void start(Context context, List<String> urlList, int selection) {
        // A null context returns silently and leaves the static fields unchanged.
        if (context == null) return;
        PreviewActivity.urls = urlList;
        PreviewActivity.selection = selection;
        context.startActivity(new Intent(context, PreviewActivity.class));
    }
}
