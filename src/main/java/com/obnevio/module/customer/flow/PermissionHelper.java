/*
 * Routes permission results for request code 1 to MessageFlowFragment.onPermissionGranted, calling
 * it only when the check below passes and every requested permission was granted.
 */
package com.obnevio.module.customer.flow;

import android.Manifest;
import android.os.Build;

final class PermissionHelper {
    private static final String[] smsPermissions = new String[]{
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS
    };


    static void handlePermissionResult(MessageFlowFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The branch is entered when the app targets API 23 (M) or later, or when a
                // rationale should be shown for SEND_SMS or RECEIVE_SMS; other request codes do
                // nothing.
                if ((permissions.dispatcher.PermissionUtils.getTargetSdkVersion(target.getActivity()) >= Build.VERSION_CODES.M) || permissions.dispatcher.PermissionUtils
                        .shouldShowRequestPermissionRationale
                                (target.getActivity(), smsPermissions)) {
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                        target.onPermissionGranted();
                        break;
                    }
                }
        }
    }

}
