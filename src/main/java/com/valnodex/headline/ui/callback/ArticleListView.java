package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ShareProto;

/**
 * A screen that shares: told of the share bar to open, or of the share info to share with.
 */
public interface ArticleListView {
    void onOpenShareBar(ShareProto.ShareBarInfo shareBarInfo, Exception e);

    void onShare(ShareProto.ShareInfo shareInfo, Exception e);
}
