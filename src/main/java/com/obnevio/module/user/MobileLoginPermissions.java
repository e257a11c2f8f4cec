/*
 * Runs the Android runtime-permission flow for storage and camera on Mobile_LoginActivity, using
 * the PermissionsDispatcher helpers. Each request method first checks whether the permissions are
 * already held. If not, it hands the activity a rationale callback or asks the system directly,
 * with request code 8 for storage and 9 for camera. The activity must forward its
 * onRequestPermissionsResult arguments to the static method here, which maps the codes back to its
 * granted and denied callbacks. The callbacks hold the activity only weakly and do nothing once it
 * has been collected.
 */
package com.obnevio.module.user;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MobileLoginPermissions {

    /**
     * Both storage permissions are checked and requested as one group, so the granted path runs
     * only when every entry in the array is granted.
     */
    private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    /**
     * 获取权限
     */
    static void requestStoragePermission(Mobile_LoginActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.onStorageGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            // Shown when the user has refused before; the callback either repeats the system
            // request with code 8 or reports denial.
            activity.showPermissionRationale(new StoragePermissionCallback(activity));
        } else {
            // Request code 8 must match case 8 in onRequestPermissionsResult and
            // StoragePermissionCallback.proceed; any other code falls to the default branch and no
            // activity callback fires.
            ActivityCompat.requestPermissions(activity,
                    STORAGE_PERMISSIONS, 8);
        }
    }

    /**
     * 获取权限
     */
    static void requestCameraPermission(Mobile_LoginActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.onCameraGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            // Unlike storage, the camera rationale goes through proceedWithPermission; the
            // callback's proceed repeats the request with code 9 and its cancel reports denial.
            activity.proceedWithPermission(new CameraPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity,
                    CAMERA_PERMISSIONS, 9);
        }
    }

    /**
     * 申请权限结果回调
     */
    static void onRequestPermissionsResult(Mobile_LoginActivity activity, int requestCode, int[] grantResults) {
        // Codes not issued by this class hit the default branch and are ignored, so the activity
        // can forward every permission result here.
        switch (requestCode) {
            case 8:
                // When the app targets below API 23 (M), permissions are not requested at runtime,
                // so the result array is not consulted; only the current grant state decides.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStorageGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageDenied();
                } else {
                    activity.onStorageDenied();
                }
                break;

            case 9:
                // The camera result follows the same order of checks as storage: legacy target SDK
                // first, then the result array, then whether a rationale would be shown.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
                    activity.onCameraDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onCameraGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                    activity.onCameraDenied();
                } else {
                    activity.onCameraDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passed to the activity while a storage rationale is pending; proceed re-issues the system
     * request with code 8, and cancel reports denial.
     */
    private static final class StoragePermissionCallback implements PermissionRequest {
        /**
         * Because the reference is weak, a pending rationale does not keep a destroyed activity
         * reachable; if it has been collected, both methods return without doing anything.
         */
        private final WeakReference<Mobile_LoginActivity> activityRef;

        private StoragePermissionCallback(Mobile_LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            Mobile_LoginActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 8);
        }

        @Override
        public void cancel() {
            Mobile_LoginActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStorageDenied();
        }
    }

    /**
     * Camera counterpart of StoragePermissionCallback, re-requesting with code 9 or reporting a
     * camera denial.
     */
    private static final class CameraPermissionCallback implements PermissionRequest {

        private final WeakReference<Mobile_LoginActivity> activityRef;

        private CameraPermissionCallback(Mobile_LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            Mobile_LoginActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 9);
        }

        @Override
        public void cancel() {
            Mobile_LoginActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onCameraDenied();
        }
    }
}
