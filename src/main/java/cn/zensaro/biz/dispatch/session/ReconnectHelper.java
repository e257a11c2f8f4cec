package cn.zensaro.biz.dispatch.session;

import android.content.Context;

import cn.zensaro.biz.dispatch.TaskDispatcher;

/**
 * Resumes a session whose connection came back: it is marked reconnecting until its token is
 * accepted again, and the heartbeat starts over (at once when forced).
 */
public final class ReconnectHelper {

    private ReconnectHelper() {
    }

    public static void reconnect(Context context, boolean force) {
        SessionStateHolder.getInstance().setReconnecting(true);
        if (force) {
            TaskDispatcher.restartHeartbeat();
        } else {
            TaskDispatcher.startHeartbeat();
        }
    }
}
