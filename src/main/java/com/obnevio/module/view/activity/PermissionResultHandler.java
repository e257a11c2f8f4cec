/*
 * Routes the result of a runtime permission request back to LoginActivity, choosing exactly one of
 * its granted, denied or never-ask-again callbacks from the grant results and the app's current
 * permission state.
 */
package com.obnevio.module.view.activity;

import permissions.dispatcher.PermissionUtils;

import android.Manifest;

final class PermissionResultHandler {
    /**
     * The six permissions are checked as one set: each check below passes or fails for the set as
     * a whole, not per permission.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CONTACTS
    };

    static void handlePermissionsResult(LoginActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Only request code 14 is acted on; any other code falls to default and no callback
            // runs.
            case 14:
                // This test runs before grantResults is checked, so when it holds onPermissionsDenied
                // runs whatever was granted, as in the final else.
                if (PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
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
