package com.obnevio.module.customer.flow;

import android.Manifest;
import android.os.Build;

final class PermissionHelper {
    private static final String[] smsPermissions = new String[]{
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS
    };


    /**
     * Only request code 1 is handled, and any other code is ignored. onPermissionGranted runs only
     * when both checks pass.
     */
    static void handlePermissionResult(MessageFlowFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if ((a.a.b_2.a(target.getActivity()) >= Build.VERSION_CODES.M) || a.a.b_2
                        .a
                                (target.getActivity(), smsPermissions)) {
                    if (a.a.b_2.a(grantResults)) {
                        target.onPermissionGranted();
                        break;
                    }
                }
        }
    }

}
