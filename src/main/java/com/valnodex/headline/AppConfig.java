/*
 * Static final constants used as build settings. Being compile-time constants, they are inlined
 * into the code that reads them, so changing a value only takes effect once that code is
 * recompiled.
 */
package com.valnodex.headline;

/**
 * 编译开关。
 * 本类包含了编译相关的配置。
 */
public final class AppConfig {

    /** 调试开关 */
    public static final boolean DEBUG = false;

    /** 应用程序包名 */
    public static final String PACKAGE_NAME = "com.example.newsapp";

    /** Debug或Release编译 */
    public static final String BUILD_TYPE = "release";

    /** gradle product flavor value */
    public static final String FLAVOR = "";

    /** 版本号 */
    public static final int VERSION_CODE = 14;

    /** 版本名称 */
    public static final String VERSION_NAME = "3.0.3";

    public static final String PUSH_SDK_VERSION = "1.1.2";

    /** log标签 */
    public static final String LOG_TAG = "YCB";

    /** 主模块 */
    public static final String MAIN_MODULE = "Main";

    /** 部署环境 */
    public static final String ENVIRONMENT = "develope";

    /**
     * The value is in seconds; convert it before passing it to APIs that take milliseconds.
     */
    public static final int TIMEOUT_SECONDS = 60;

    public static final int RETRY_LIMIT = 2;
}
