package com.obnevio.module.view.activity.work;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Asks for the camera and storage permissions the head picture of AddCustomerActivity needs (the
 * picture is taken or picked, then cropped into external storage).
 */
final class AddCustomerPermissions {
    private static final int REQUEST_PICTURE = 6;
    private static final String[] PICTURE_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private AddCustomerPermissions() {
    }

    static void requestPermissions(AddCustomerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PICTURE_PERMISSIONS)) {
            target.onPicturePermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(target, PICTURE_PERMISSIONS, REQUEST_PICTURE);
        }
    }

    static void onPermissionsResult(AddCustomerActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PICTURE && PermissionUtils.verifyPermissions(grantResults)) {
            target.onPicturePermissionsGranted();
        }
    }
}
