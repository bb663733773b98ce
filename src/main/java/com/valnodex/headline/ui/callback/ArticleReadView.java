package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;

/**
 * A page: the reward of a read article and the page's tips.
 */
public interface ArticleReadView {
    void onReadArticle(int code, ArticleModels.ReadArticleResponse response);

    void onWelfare(NavigationProto.WelfareResponse pageTips);
}
