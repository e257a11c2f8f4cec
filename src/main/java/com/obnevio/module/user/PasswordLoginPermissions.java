/*
 * Routes the system permission result for request code 10 back onto Password_LoginActivity. The
 * activity must pass its onRequestPermissionsResult arguments in. The outcome is granted, denied,
 * or never-ask-again, checked against all six permissions at once.
 */
package com.obnevio.module.user;

import android.os.Build;

import permissions.dispatcher.PermissionUtils;

final class PasswordLoginPermissions {
    /**
     * The checks below run against the whole array, so the grant state counts as held only when
     * all six permissions are granted.
     */
    private static final String[] PERMISSIONS = { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" ,"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION","android.permission.READ_CONTACTS"};

    /**
     * 申请权限结果回调
     */
    static void onRequestPermissionsResult(Password_LoginActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 10:
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
                    activity.onPermissionsDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPermissionsGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                    activity.onPermissionsNeverAskAgain();
                } else {
                    activity.onPermissionsDenied();
                }
                break;
            default:
                break;
        }
    }
}
