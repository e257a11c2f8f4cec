// Stand-in for the zBarLibary scanner (com.github.bertsir, not served by any registry), decoding with the served zxing core: only the members this app calls.
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the scan screen and hands its result to the callback.
 */
public class QrManager {

    private static final QrManager INSTANCE = new QrManager();

    private QrConfig options;
    private OnScanResultCallback resultCallback;

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig options) {
        this.options = options;
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback resultCallback) {
        if (options == null) {
            options = new QrConfig.Builder().create();
        }
        this.resultCallback = resultCallback;
        Intent intent = new Intent(activity, QRActivity.class);
        intent.putExtra(QRActivity.EXTRA_CONFIG, options);
        activity.startActivity(intent);
    }

    OnScanResultCallback getResultCallback() {
        return resultCallback;
    }

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }
}
