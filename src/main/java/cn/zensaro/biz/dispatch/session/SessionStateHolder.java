/*
 * Holds one process-wide pair of volatile flags for the IM session, so that a write on one thread
 * is visible to reads on others.
 */
package cn.zensaro.biz.dispatch.session;

/**
 * Where the IM session stands: authenticated, or reconnecting after the connection came back.
 */
public final class SessionStateHolder {

    private static final SessionStateHolder INSTANCE = new SessionStateHolder();

    private volatile boolean authenticated;
    private volatile boolean reconnecting;

    private SessionStateHolder() {
    }

    public static SessionStateHolder getInstance() {
        return INSTANCE;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
        // A successful auth ends any reconnect. A failed one leaves reconnecting as it was.
        if (authenticated) {
            reconnecting = false;
        }
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    public void reset() {
        authenticated = false;
        reconnecting = false;
    }
}
