/*
 * Runs a phone call from the employee management screen only once CALL_PHONE is held.
 * requestCallPermission calls callPhone directly when the permission is granted; otherwise it asks
 * the system with request code 3. The activity passes the result on to onCallPermissionResult,
 * which either places the call or reports the denial.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EmployeeManagementCallPermission {

    private static final String[] callPhonePermissions = {
            "android.permission.CALL_PHONE"
    };


    static void requestCallPermission(EmployeeManagementActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, callPhonePermissions)) {
            activity.callPhone();
        } else {
            // Code 3 must match the case in onCallPermissionResult; a result that arrives with any
            // other code is ignored.
            ActivityCompat.requestPermissions(activity, callPhonePermissions, 3);
        }
    }

    static void onCallPermissionResult(EmployeeManagementActivity activity, int requestCode, int[] result) {
        switch (requestCode) {
            case 3:
                // Every outcome except all granted falls back to showCallPermissionDenied. That includes a
                // target below 23 with the permission still missing.
                if (!(PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, callPhonePermissions))) {
                    if (PermissionUtils.verifyPermissions(result)) {
                        activity.callPhone();
                    } else {
                        activity.showCallPermissionDenied();
                    }
                } else activity.showCallPermissionDenied();
                break;

            default:
                break;
        }
    }
}
