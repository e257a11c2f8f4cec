// Part of the Tencent XG push stand-in (xinge is not served by any registry), not of the SDK: tells the stand-in to deliver a push, as the push server would.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Deliveries for tests. Each reaches the app's XGPushBaseReceiver as a broadcast in its package.
 */
public final class XGPushStandIn {

    private XGPushStandIn() {
    }

    /**
     * A notification was shown: the receiver gets onNotifactionShowedResult.
     */
    public static void notificationShowed(Context context, long msgId, String title, String content,
            String customContent, String activity) {
        XGPushBaseReceiver.send(context, XGPushBaseReceiver.KIND_SHOWED, 0, null,
                new XGPushShowedResult(msgId, title, content, customContent, 0, activity));
    }

    /**
     * The user opened a shown notification: the receiver gets onNotifactionClickedResult with
     * action type 0.
     */
    public static void notificationClicked(Context context, long msgId, String title, String content,
            String customContent, String activityName) {
        XGPushBaseReceiver.send(context, XGPushBaseReceiver.KIND_CLICKED, 0, null,
                new XGPushClickedResult(msgId, title, content, customContent, activityName, 0L));
    }
}
