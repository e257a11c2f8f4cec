/*
 * Runs the location-permission request for AddressListActivity under request code 16.
 * requestLocation calls onLocationGranted at once if both permissions are held; otherwise it
 * either hands the activity a RationaleCallback through onLocationRationale or asks the system
 * directly. The activity must pass its permission result to onRequestPermissionsResult, which
 * reports granted or denied. RationaleCallback holds the activity weakly, so proceed and cancel do
 * nothing once the activity is gone.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class AddressListPermissions {
  private static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION"};

  static void requestLocation(AddressListActivity target) {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context)target, LOCATION_PERMISSIONS)) {
      target.onLocationGranted();
    } else {
      if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
        target.onLocationRationale(new RationaleCallback(target));
      } else {
        ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, 16);
      }
    }
  }

  static void onRequestPermissionsResult(AddressListActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 16:
      // Every path for code 16 ends in either onLocationGranted or onLocationDenied, so the activity
      // always learns the outcome.
      if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(target) < 23 && !permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context)target, LOCATION_PERMISSIONS)) {
        // For a target SDK below 23 the grant array is not consulted; a permission that is still
        // missing counts as a denial.
        target.onLocationDenied();
        return;
      }
      // verifyPermissions is true only when every entry in grantResults is granted, so a partial
      // grant of fine or coarse location is reported as denied.
      if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
        target.onLocationGranted();
      } else {
        target.onLocationDenied();
      }
      break;
    }
  }

  private static final class RationaleCallback implements permissions.dispatcher.PermissionRequest {
    /**
     * A weak reference, so a rationale still waiting on the user does not keep a finished activity
     * in memory.
     */
    private final WeakReference<AddressListActivity> weakTarget;

    private RationaleCallback(AddressListActivity target) {
      this.weakTarget = new WeakReference<AddressListActivity>(target);
    }

    @Override
    public void proceed() {
      AddressListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, 16);
    }

    @Override
    public void cancel() {
      AddressListActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationDenied();
    }
  }
}
