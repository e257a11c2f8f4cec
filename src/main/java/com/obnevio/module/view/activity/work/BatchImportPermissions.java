/*
 * Starts BatchImportActivity's contacts load at once if contact reading is already allowed,
 * otherwise asks the user for it. The activity must forward its permission result to
 * onPermissionsResult, which starts the load only when this request's code comes back with every
 * permission granted.
 */
package com.obnevio.module.view.activity.work;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Asks for the contacts permission for BatchImportActivity; the contacts load once it is granted.
 */
final class BatchImportPermissions {
    /**
     * Marks this request when the result returns; results with any other code are ignored here.
     */
    private static final int REQUEST_CONTACTS = 5;
    private static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    private BatchImportPermissions() {
    }

    static void requestPermissions(BatchImportActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CONTACTS_PERMISSIONS)) {
            target.loadContactsInBackground();
        } else {
            ActivityCompat.requestPermissions(target, CONTACTS_PERMISSIONS, REQUEST_CONTACTS);
        }
    }

    static void onPermissionsResult(BatchImportActivity target, int requestCode, int[] grantResults) {
        // On a denial nothing happens, and the load can start again only through a new call to
        // requestPermissions.
        if (requestCode == REQUEST_CONTACTS && PermissionUtils.verifyPermissions(grantResults)) {
            target.loadContactsInBackground();
        }
    }
}
