/*
 * A Handler that shows the StateView's loading state when it is built and hides it on each
 * message. It then maps msg.what 100, 200 and 300 to onNoUpdate, onUpdateAvailable and
 * onForceUpdate, which a subclass must implement.
 */
package com.obnevio.shared.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.obnevio.module.bean.VersionEntity;
import com.obnevio.shared.widget.StateView;

public abstract class VersionHandler extends Handler {

    private final Activity activity;
    private StateView stateView;

    public VersionHandler(Activity activity, StateView stateView) {
        this.activity = activity;
        this.stateView = stateView;
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (stateView != null) {
            stateView.hideLoading();
        }
        // Any other what value only hides the loading state. For 200 and 300, msg.obj must be a
        // VersionEntity.DataBean, or the cast throws ClassCastException.
        switch (msg.what) {
            case 100:
                onNoUpdate();
                LogUtils.verbose("VersionHandler", "No need Cilent");
                break;

            case 200:
                onUpdateAvailable((VersionEntity.DataBean) msg.obj);
                break;

            case 300:
                onForceUpdate((VersionEntity.DataBean) msg.obj);
                break;
        }
    }

    public abstract void onNoUpdate();

    public abstract void onUpdateAvailable(VersionEntity.DataBean result);

    public abstract void onForceUpdate(VersionEntity.DataBean result);
}
