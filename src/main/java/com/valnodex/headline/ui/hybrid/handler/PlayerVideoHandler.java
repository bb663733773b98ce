/*
 * Starts inline video playback when the page sends a video URL, or first asks the user when on a
 * non-Wi-Fi connection. handler ignores requests without an http URL. When the network is not
 * Wi-Fi and the prompt flag is set, a ContentLengthThread fetches the file size off the calling
 * thread and posts it as a message. handleMessage then runs on the Looper of the thread that built
 * this object and shows the prompt with the article cover, the size and the URL.
 */
package com.valnodex.headline.ui.hybrid.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.ralreza.library.util.NetworkUtils;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.ui.widget.HLVideoView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class PlayerVideoHandler extends BaseHandler implements Handler.Callback {


    private final Handler handler;
    private final ArticleModels.Article articleProto;
    private final HLVideoView videoView;
    private final boolean needToShowNoWifiRemain;

    public PlayerVideoHandler(HLVideoView videoView, ArticleModels.Article articleProto, boolean needToShowNoWifiRemain) {
        this.videoView = videoView;
        this.articleProto = articleProto;
        this.needToShowNoWifiRemain = needToShowNoWifiRemain;
        // Handler(this) binds to the constructing thread's Looper, so handleMessage runs there and
        // may touch the view.
        this.handler = new Handler(this);
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        JSONObject jsonObject = new JSONObject(requestData);
        if (jsonObject.has("url")) {
            if (videoView != null) {
                String url = jsonObject.getString("url");
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    // The network type must equal "WIFI" exactly to skip the prompt. With
                    // needToShowNoWifiRemain false, the video always plays at once.
                    if (!TextUtils.equals(NetworkUtils.getNetworkType(videoView.getContext()), "WIFI") && needToShowNoWifiRemain) {
                        new ContentLengthThread(url).start();
                    } else {
                        videoView.setVideoUrl(url);
                        videoView.start();
                    }
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (videoView != null) {
            Context context = videoView.getContext();
            if (context != null)
                videoView.showNoWifiRemain(articleProto.getCover(), msg.arg1 >= 0 ? Formatter.formatFileSize(context, msg.arg1) : "", (String) msg.obj);
        }
        return true;
    }

    // 非WIFI网络下先获取视频大小，再交给播放器提示
    private final class ContentLengthThread extends Thread {

        private final String url;

        private ContentLengthThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            InputStream in = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(6000);
                connection.setReadTimeout(10000);
                in = connection.getInputStream();
                PlayerVideoHandler.this.handler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                // Sent only after getInputStream returns. A timeout or connection error just
                // prints a trace, and neither the prompt nor playback happens.
                PlayerVideoHandler.this.handler.obtainMessage(0, connection.getContentLength(), 0, url).sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

}
