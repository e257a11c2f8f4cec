/*
 * Runs the runtime permission request for the camera and external storage on behalf of
 * CaptureActivity, and reports the outcome back through the activity's callback methods.
 * requestPermissions does one of three things: it reports success at once, asks the activity to
 * show a rationale first, or sends the system request with code 0. handlePermissionResult then
 * reads the answer for that same code. On the rationale path the activity receives a
 * PermissionCallback, whose proceed and cancel either continue the request or turn it into a
 * denial.
 */
package com.obnevio.longteng.utils.myzxing.zxing.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class CapturePermissions {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestPermissions(CaptureActivity activity) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.onPermissionsGranted();
        } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showPermissionRationale(new PermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
        }
    }

    static void handlePermissionResult(CaptureActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // When the target SDK is below 23, the grant array is only consulted if a real
                // permission check passes, so a refusal there is always treated as a plain denial.
                if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M || permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity,
                        PERMISSIONS)) {
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                        activity.onPermissionsGranted();
                    } else {
                        // A denial with no rationale left to show means the user chose not to be
                        // asked again.
                        if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                            activity.onPermissionsNeverAskAgain();
                        } else {
                            activity.onPermissionsDenied();
                        }
                    }
                } else {
                    activity.onPermissionsDenied();
                }
                break;
            default:
                break;
        }

    }

    private static final class PermissionCallback implements permissions.dispatcher.PermissionRequest {

        /**
         * Held weakly so a pending rationale dialog does not keep a destroyed activity alive. Both
         * callbacks do nothing once the activity is gone.
         */
        private final WeakReference<CaptureActivity> activityRef;

        private PermissionCallback(CaptureActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            CaptureActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
            }
        }

        @Override
        public void cancel() {
            CaptureActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPermissionsDenied();
            }
        }
    }

}
