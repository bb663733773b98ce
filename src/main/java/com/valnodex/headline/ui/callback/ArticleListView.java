package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ShareProto.ShareBarInfo;
import com.valnodex.headline.data.proto.ShareProto.ShareInfo;

/**
 * A screen that shares: told of the share bar to open, or of the share info to share at once.
 */
public interface ArticleListView {
    void onOpenShareBar(ShareBarInfo info, Exception e);

    void onShare(ShareInfo info, Exception e);
}
