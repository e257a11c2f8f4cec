package com.obnevio.module.newwork.comm;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

final class LocationPermissionHelper {

    /**
     * Fine and coarse location are requested and checked together as one set.
     */
    private static final String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * If the permissions are already held, listeners start at once. Otherwise a request goes out
     * and handlePermissionResult continues the flow.
     */
    static void requestLocationPermission(ChangeCommNameActivity target) {
        //判断是否有访问地址的权限
        if (a.a.b_2.a((Context) target, locationPermissions)) {
            target.initListeners2();
        } else {
            // Request code 5 must match the case in handlePermissionResult.
            ActivityCompat.requestPermissions(target, locationPermissions, 5);
        }
    }

    static void handlePermissionResult(ChangeCommNameActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Only code 5 is handled, and any other request code is ignored.
            case 5:
                if (a.a.b_2.a(target) >= Build.VERSION_CODES.M
                        || a.a.b_2.a((Context) target, locationPermissions)) {
                    if (a.a.b_2.a(grantResults)) {
                        target.initListeners2();
                    } else {
                        if (!a.a.b_2.a(target, locationPermissions)) {
                            target.onEditClick();
                        }
                    }
                }
                break;
        }
    }

}
