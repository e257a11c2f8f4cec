/*
 * Requests both location permissions for AddressAddActivity under request code 15 and calls
 * onLocationGranted once they are held. There is no rationale step, and no denial callback on the
 * activity.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

final class PermissionHelper {
  private static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION"};

  /**
   * Calls onLocationGranted at once when the check passes. Otherwise it requests both location
   * permissions with code 15 and continues in onRequestPermissionsResult.
   */
  static void requestLocation(AddressAddActivity target) {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context)target, LOCATION_PERMISSIONS)) {
      target.onLocationGranted();
    } else {
      ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, 15);
    }
  }

  static void onRequestPermissionsResult(AddressAddActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 15:
      // With a target SDK below 23 and a permission still missing, this returns without calling
      // the activity.
      if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(target) < 23 && !permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context)target, LOCATION_PERMISSIONS)) {
        return;
      }
      // Only a full grant reaches the activity; a refusal falls through to break with no callback.
      if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
        target.onLocationGranted();
      }
      break;
    }
  }
}
