package com.elvetor.module.data.event;

/**
 * Moves between the main tabs and drives the article lists.
 */
public class ArticleMoreEvent {
    public static final int TYPE_TO_ARTICLE = 1;
    public static final int TYPE_TO_MONEY = 2;
    public static final int TYPE_TO_INVITE = 3;
    public static final int TYPE_ARTICLE_TAB_CLICK = 4;
    public static final int TYPE_SHOW_GUIDE = 5;
    public static final int TYPE_REQUEST_POSITION = 6;
    public static final int TYPE_CURRENT_POSITION = 7;
    public static final int TYPE_LOAD = 8;
    public static final int TYPE_REFRESH = 9;
    /** "All articles" from the home tab opens the article tab. */
    public static final int TYPE_ALL = TYPE_TO_ARTICLE;

    private final int type;
    public int position;
    public int pageIndex;

    public ArticleMoreEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
