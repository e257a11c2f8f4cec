/*
 * Holds the state for driving the device flash: a torch flag, legacy Camera and camera2 handles, a
 * camera id, a flash-present flag and a Context. Both constructors set every handle to null and
 * both flags to false. Only the public one, which outside code has to use, records the Context.
 */
package com.obnevio.module.user;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;

//闪光灯
public class FlashLightManager {

    /**
     * Log tag taken from the class's fully qualified name.
     */
    private static final String tag = FlashLightManager.class
            .getName();
    private boolean torchOn;
    private Camera camera;
    private CameraManager cameraManager;
    private CameraCaptureSession captureSession;
    private CaptureRequest captureRequest;
    private String cameraId;
    private boolean hasFlash;
    private Context context;

    private FlashLightManager(){
        super();
        this.torchOn = false;
        this.camera = null;
        this.cameraManager = null;
        this.captureSession = null;
        this.captureRequest = null;
        this.cameraId = null;
        this.hasFlash = false;
    };

    public FlashLightManager(Context mContext){
        super();
        this.torchOn = false;
        this.camera = null;
        this.cameraManager = null;
        this.captureSession = null;
        this.captureRequest = null;
        this.cameraId = null;
        this.hasFlash = false;
        context = mContext;

    }
}
