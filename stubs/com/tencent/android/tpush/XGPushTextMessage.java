package com.tencent.android.tpush;

/** Stand-in of the XG push SDK's XGPushTextMessage; the app reads nothing from it. */
public class XGPushTextMessage {
}
