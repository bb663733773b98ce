/*
 * Adds to BaseView comment operations on an article by id: attach an ArticleListView, load a page
 * of comments, and reply to or submit a comment with a share target.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.ui.callback.ArticleListView;

public interface CommentContract extends BaseView {

    void attachView(ArticleListView view);

    void loadComments(int articleId, int page);

    void replyComment(int articleId, int replyTo, String content, ShareProto.ShareTarget shareTarget);

    void submitComment(int articleId, int replyTo, ShareProto.ShareTarget shareTarget);
}
