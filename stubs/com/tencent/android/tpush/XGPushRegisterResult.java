package com.tencent.android.tpush;

/** Stand-in of the XG push SDK's XGPushRegisterResult; the app reads nothing from it. */
public class XGPushRegisterResult {
}
