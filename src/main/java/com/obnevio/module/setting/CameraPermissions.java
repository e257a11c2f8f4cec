/*
 * Places FeedbackActivity.onRetry behind the camera and external-storage read and write
 * permissions. requestPermissions runs onRetry when all three are held. If the system says an
 * explanation is due, it passes a rationale object to the activity's runCallback; otherwise it
 * requests the permissions with code 7. The rationale's proceed makes the same code-7 request, so
 * both paths end in onRequestPermissionsResult, which the activity must forward its results to.
 */
package com.obnevio.module.setting;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class CameraPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestPermissions(FeedbackActivity feedbackActivity) {
        if (PermissionUtils.hasSelfPermissions(feedbackActivity, PERMISSIONS)) {
            feedbackActivity.onRetry();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(feedbackActivity, PERMISSIONS)) {
            feedbackActivity.runCallback(new CameraPermissions.CameraPermissionRationale(feedbackActivity));
        } else {
            ActivityCompat.requestPermissions(feedbackActivity, PERMISSIONS, 7);
        }

    }

    static void onRequestPermissionsResult(FeedbackActivity feedbackActivity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 7:
                // This is the same rule as in CallPhonePermissions: below target 23 the results
                // count only if the permissions are actually held now.
                if (PermissionUtils.getTargetSdkVersion(feedbackActivity) >= 23 || PermissionUtils.hasSelfPermissions(feedbackActivity, PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        feedbackActivity.onRetry();
                    }
                }
            default:
        }
    }

    private static final class CameraPermissionRationale implements PermissionRequest {
        /**
         * The reference is weak so a pending rationale does not keep a finished activity alive,
         * and proceed does nothing once the activity has been collected.
         */
        private final WeakReference<FeedbackActivity> activityRef;

        private CameraPermissionRationale(FeedbackActivity feedbackActivity) {
            this.activityRef = new WeakReference<>(feedbackActivity);
        }

        @Override
        public void proceed() {
            FeedbackActivity feedbackActivity = this.activityRef.get();
            if (feedbackActivity != null) {
                ActivityCompat.requestPermissions(feedbackActivity, CameraPermissions.PERMISSIONS, 7);
            }

        }

        /**
         * Declining the rationale sends no request and leaves onRetry uncalled.
         */
        @Override
        public void cancel() {
        }
    }
}
