package com.ralreza.library.c;

import java.util.List;

/**
 * What is shared and how.
 */
public interface ShareContent {

    String getUrl();

    int getId();

    /** Where the content comes from; ShareProto.ShareInfo.ShareSource's number. */
    int getSource();

    /** ShareProto.ShareInfo.ShareType's number. */
    int getType();

    /** ShareProto.ShareTarget's number. */
    int getTarget();

    String getTitle();

    String getContent();

    String getThumbUrl();

    String getImage(int index);

    List<String> getImages();

    int getImageCount();

    /** 2: an image share; anything else: text or link. */
    int getContentType();

    /** 0: through the share SDK, 1: via a link opened in the platform's app, 2: via WeChat's share intent. */
    int getShareMode();

    /** 0: WeChat timeline, 1: WeChat friend, 2: QQ, 3: QZone, 4: Sina Weibo. */
    int getPlatform();
}
