/*
 * Wraps the location permission flow for ChangeCommNameActivity. The request checks fine and
 * coarse location, then either calls the granted callback at once or asks the system using request
 * code 5. The activity must forward its permission result to handlePermissionResult. That method
 * calls the granted callback when verifyPermissions accepts the results, or the never-ask-again
 * callback when the permission is refused and no rationale should be shown.
 */
package com.obnevio.module.newwork.comm;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

final class LocationPermissionHelper {

    private static final String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void requestLocationPermission(ChangeCommNameActivity target) {
        //判断是否有访问地址的权限
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
            target.onLocationPermissionGranted();
        } else {
            // The same request code 5 is matched in handlePermissionResult; any other code is
            // ignored there.
            ActivityCompat.requestPermissions(target, locationPermissions, 5);
        }
    }

    static void handlePermissionResult(ChangeCommNameActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 5:
                // Results are acted on only when the target SDK is 23 or later, or the permissions
                // are already held; otherwise the result is ignored.
                if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(target) >= Build.VERSION_CODES.M
                        || permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                        target.onLocationPermissionGranted();
                    } else {
                        // A refusal that still allows a rationale triggers no callback at all.
                        if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
                            target.onLocationPermissionNeverAskAgain();
                        }
                    }
                }
                break;
        }
    }

}
