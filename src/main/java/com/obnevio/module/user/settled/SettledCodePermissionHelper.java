/*
 * Requests camera and both location permissions together for SettledCodeActivity, and reports
 * success through its onPermissionsGranted. requestPermissions either proceeds at once or opens
 * the system dialog. The activity must pass the dialog's result back through
 * onRequestPermissionsResult, which acts only on code 13. A refusal produces no callback, so the
 * activity just keeps waiting.
 */
package com.obnevio.module.user.settled;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SettledCodePermissionHelper {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * If the check passes, onPermissionsGranted runs at once. Otherwise the answer comes back through
     * onRequestPermissionsResult with code 13.
     */
    static void requestPermissions(SettledCodeActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 13);
        }
    }

    static void onRequestPermissionsResult(SettledCodeActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 13:
                // below API 23 a missing permission counts as denied
                if (PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M
                        || PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
                    // verifyPermissions needs every entry granted. Granting the camera but
                    // refusing location therefore counts as a refusal.
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.onPermissionsGranted();
                    }
                }
                break;
            default:
                break;
        }
    }

}
