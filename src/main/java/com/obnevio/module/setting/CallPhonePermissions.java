/*
 * Places the hotline call on an AboutNRBActivity only once CALL_PHONE is held. requestCallPhone
 * calls the hotline at once when the permission is already granted, and otherwise asks the system
 * with request code 6. The activity must pass the matching result into onRequestPermissionsResult,
 * which calls the hotline when the grant results all verify.
 */
package com.obnevio.module.setting;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CallPhonePermissions {
    private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

    static void requestCallPhone(AboutNRBActivity mAboutNRBActivity) {
        if (PermissionUtils.hasSelfPermissions(mAboutNRBActivity, CALL_PHONE_PERMISSIONS)) {
            mAboutNRBActivity.callHotline();
        } else {
            ActivityCompat.requestPermissions(mAboutNRBActivity, CALL_PHONE_PERMISSIONS, 6);
        }
    }

    static void onRequestPermissionsResult(AboutNRBActivity mAboutNRBActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 6:
                // When the app targets below 23 and the permission is still missing, nothing
                // happens; otherwise the grant results decide.
                if (PermissionUtils.getTargetSdkVersion(mAboutNRBActivity) < 23 && !PermissionUtils.hasSelfPermissions(mAboutNRBActivity, CALL_PHONE_PERMISSIONS)) {
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    mAboutNRBActivity.callHotline();
                }

                return;
            default:
                return;
        }
    }
}
