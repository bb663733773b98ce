/*
 * Stacks a VideoView, a cover image and a notice with a play button in one FrameLayout, with later
 * children drawn over earlier ones. showNoWifiRemain loads the URL and raises the cover and
 * notice, and the button's start drops them and plays. The static isPlaying flag is set by start
 * and cleared by stop or on completion.
 */
package com.valnodex.headline.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.elvetor.ycb.R;
import com.ralreza.library.util.ResourceUtils;

/**
 * The article page's video player: a VideoView, and on mobile data first a notice with the cover
 * and the video's size, whose button plays it. isPlaying tells the app whether a video plays.
 */
public class HLVideoView extends FrameLayout {
    /**
     * Static, so every instance shares one flag: whichever view last started, stopped or finished
     * sets it.
     */
    public static boolean isPlaying;

    private final VideoView video;
    private final LinearLayout notice;
    private final ImageView cover;
    private final TextView noticeText;

    public HLVideoView(Context context) {
        this(context, null);
    }

    public HLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        // Added first so the cover and notice, added after it, draw on top.
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        notice = new LinearLayout(context);
        notice.setOrientation(LinearLayout.VERTICAL);
        notice.setGravity(Gravity.CENTER);
        noticeText = new TextView(context);
        noticeText.setTextColor(0xFFFFFFFF);
        notice.addView(noticeText);
        Button play = new Button(context);
        play.setText(R.string.video_play);
        notice.addView(play);
        addView(notice, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both overlays stay hidden until showNoWifiRemain raises them.
        cover.setVisibility(GONE);
        notice.setVisibility(GONE);
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
            }
        });
    }

    public void setVideoUrl(String url) {
        video.setVideoURI(Uri.parse(url));
    }

    public void start() {
        cover.setVisibility(GONE);
        notice.setVisibility(GONE);
        // The whole view is made visible too, so start works even when it was hidden.
        setVisibility(VISIBLE);
        video.start();
        isPlaying = true;
    }

    /** On mobile data: the cover and "this will use size of data", the button then plays url. */
    public void showNoWifiRemain(String coverUrl, String size, String url) {
        setVisibility(VISIBLE);
        // The URI is set before the user taps, so the button's start has something to play.
        setVideoUrl(url);
        cover.setVisibility(VISIBLE);
        ResourceUtils.loadCover(cover, coverUrl);
        // size goes into the string resource as its format argument, as given.
        noticeText.setText(getContext().getString(R.string.video_no_wifi, size));
        notice.setVisibility(VISIBLE);
    }

    public void stop() {
        video.stopPlayback();
        isPlaying = false;
    }
}
