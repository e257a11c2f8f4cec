/*
 * Runs a phone call from the employee detail screen only once CALL_PHONE is held.
 * requestCallPermission calls callClerk at once when the permission is already granted; otherwise
 * it asks the system with request code 2. The activity must pass its permission result to
 * onCallPermissionResult, which calls callClerk when every requested permission was granted.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EmployeeDetailCallPermission {

    private static final String[] callPhonePermissions = {
            "android.permission.CALL_PHONE"
    };


    static void requestCallPermission(EmployeeDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, callPhonePermissions)) {
            activity.callClerk();
        } else {
            ActivityCompat.requestPermissions(activity, callPhonePermissions, 2);
        }
    }

    static void onCallPermissionResult(EmployeeDetailActivity activity, int requestCode, int[] result) {
        switch (requestCode) {
            case 2:
                // A target below 23 with the permission still missing, or a denial, leads to no
                // call and no message to the user.
                if (!(PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, callPhonePermissions))) {
                    if (PermissionUtils.verifyPermissions(result)) {
                        activity.callClerk();
                    }
                }
                break;
            default:
                break;
        }
    }
}
