package com.elvetor.module.data.protobuf.article;

import com.baidu.mobad.feeds.NativeResponse;

/**
 * One row of an article list: an article (type 0) or a feed ad (type 1).
 */
public class CPBArticleAd {
    public PBArticle article;
    public NativeResponse nativeResponse;
    public int type;

    public CPBArticleAd(PBArticle article, NativeResponse nativeResponse, int type) {
        this.article = article;
        this.nativeResponse = nativeResponse;
        this.type = type;
    }
}
