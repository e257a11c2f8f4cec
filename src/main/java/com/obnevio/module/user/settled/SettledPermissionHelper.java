/*
 * Drives the location and camera permission flows for SettledActivitty. Each request either calls
 * the activity's granted method directly or opens the system dialog, with code 11 for location or
 * 12 for camera. The activity must forward onRequestPermissionsResult here so that the matching
 * case can call it back. Location has a rationale step, in which the activity gets a
 * PermissionRequest and chooses to re-request or cancel. A location refusal ends in either a
 * never-ask-again callback or a denied callback. Camera has no rationale step and reports only a
 * permanent refusal.
 */
package com.obnevio.module.user.settled;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class SettledPermissionHelper {

    /**
     * Fine and coarse are requested as one group, so a result counts as granted only when both are
     * granted.
     */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};


    /**
     * Three outcomes: proceed with onLocationPermissionGranted, hand the activity a callback that
     * can re-request or report the denial, or request directly with code 11.
     */
    static void requestLocationPermission(SettledActivitty activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.onLocationPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            activity.invokeCallback(new WeakPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 11);
        }
    }

    /**
     * Camera has no rationale branch, so the dialog is shown again with code 12 even after an
     * earlier refusal.
     */
    static void requestCameraPermission(SettledActivitty activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.onCameraPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 12);
        }
    }

    static void onRequestPermissionsResult(SettledActivitty activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // below API 23 a missing permission counts as denied
                if (PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M
                        || PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.onLocationPermissionGranted();
                    } else {
                        // A location denial goes one of two ways: onLocationPermissionNeverAskAgain
                        // on one branch, onLocationPermissionDenied on the other.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
                            activity.onLocationPermissionNeverAskAgain();
                        } else {
                            activity.onLocationPermissionDenied();
                        }
                    }
                } else {
                    // This branch is reached when the target SDK is below 23 and the permissions
                    // are still missing, whatever grantResults holds.
                    activity.onLocationPermissionDenied();
                }
                break;
            case 12:
                if (PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M
                        || PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.onCameraPermissionGranted();
                    } else {
                        // A camera refusal that can still be asked again gets no callback at all.
                        // Only a permanent refusal shows the tip.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                            activity.showCameraPermissionTip();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The activity is held weakly, so a rationale prompt left pending does not keep a finished
     * activity from being collected.
     */
    private static final class WeakPermissionCallback implements PermissionRequest {

        private final WeakReference<SettledActivitty> activityRef;

        private WeakPermissionCallback(SettledActivitty activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * proceed() re-requests location with code 11 and cancel() reports the denial. Both do nothing once the
         * activity has been collected.
         */
        @Override
        public void proceed() {
            SettledActivitty activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 11);
            }
        }

        @Override
        public void cancel() {
            SettledActivitty activity = activityRef.get();
            if (activity != null) {
                activity.onLocationPermissionDenied();
            }
        }

    }

}
