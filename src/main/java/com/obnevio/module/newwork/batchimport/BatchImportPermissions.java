/*
 * Checks the contacts-read permission for BatchImportActivity. If it is granted, contact loading
 * starts at once; if not, the system is asked with request code 4. handleRequestResult takes the
 * answer for that same code: a grant starts loading, and a denial with no rationale to show brings
 * up the activity's tip.
 */
package com.obnevio.module.newwork.batchimport;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BatchImportPermissions {
    private static final String[] READ_CONTACTS_PERMISSIONS = { Manifest.permission.READ_CONTACTS };

    static void requestContactsPermission(BatchImportActivity batchImportActivity) {
        if (PermissionUtils.hasSelfPermissions((Context) batchImportActivity, READ_CONTACTS_PERMISSIONS)) {
            batchImportActivity.startLoadContacts();
        } else {
            ActivityCompat.requestPermissions(batchImportActivity,READ_CONTACTS_PERMISSIONS , 4);
        }
    }

    static void handleRequestResult(BatchImportActivity batchImportActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 4:
                // With a target SDK below M, only the actual permission state counts; if the
                // permission is still missing, neither loading nor the tip follows.
                if (PermissionUtils.getTargetSdkVersion(batchImportActivity) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions((Context) batchImportActivity, READ_CONTACTS_PERMISSIONS)) {
                    break;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    batchImportActivity.startLoadContacts();
                    break;
                }
                // A denial that still allows a rationale ends quietly here. Only a denial with no
                // rationale to show brings up the tip.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(batchImportActivity, READ_CONTACTS_PERMISSIONS)) {
                    batchImportActivity.showContactsPermissionTip();
                }
                break;
            default:
                break;
        }
    }

}
