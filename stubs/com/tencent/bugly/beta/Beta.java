package com.tencent.bugly.beta;

/**
 * Stand-in of Bugly's upgrade and hot-fix part (Beta, not served): there is no patch service, so
 * installing its Tinker hook does nothing and no patch is ever applied.
 */
public class Beta {

    /** applicationLike: the Tinker ApplicationLike of the app. */
    public static void installTinker(Object applicationLike) {
    }
}
