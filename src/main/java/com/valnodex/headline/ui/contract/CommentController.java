package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.view.CommentResultListener;

public interface CommentController extends BaseView {
    void attachView(CommentResultListener view);

    /** Posts content on the article articleId, or as a reply to the comment replyId. */
    void postComment(int articleId, int replyId, String content);

    /** Lauds the comment (agree), or takes the laud back. */
    void laudComment(int commentId, boolean agree);
}
