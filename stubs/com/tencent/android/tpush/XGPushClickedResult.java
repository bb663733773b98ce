package com.tencent.android.tpush;

/**
 * Stand-in of the XG push SDK's notification click: its action type (0 a click in the
 * notification bar) and the custom content the notification carried.
 */
public class XGPushClickedResult {
    private final long actionType;
    private final String customContent;

    public XGPushClickedResult(long actionType, String customContent) {
        this.actionType = actionType;
        this.customContent = customContent;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
