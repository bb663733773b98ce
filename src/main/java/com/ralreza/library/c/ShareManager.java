/*
 * Static record of the most recently shared content, plus a flag that startSharing sets and
 * endSharing clears. endSharing leaves the stored content in place, so getContent still returns
 * it.
 */
package com.ralreza.library.c;

public class ShareManager {

    private static final ShareFlag flag = new ShareFlagImpl();
    private static ShareContent content;

    static void startSharing(ShareContent content) {
        ShareManager.content = content;
        if (flag != null) {
            flag.activate();
        }
    }

    public static boolean isSharing() {
        return flag != null && flag.isActive();
    }

    public static void endSharing() {
        if (flag != null) {
            flag.deactivate();
        }
    }

    public static ShareContent getContent() {
        return content;
    }
}
