/*
 * Process-wide holder of one android.hardware.Camera: init creates the singleton, openDriver opens
 * the camera and binds it to a SurfaceHolder, and closeDriver releases it. The previewing flag
 * keeps startPreview and stopPreview idempotent. It also gates requestAutoFocus and
 * requestPreviewFrame, which hand their results to a Handler as messages. Expected order: init,
 * openDriver, startPreview, requests, stopPreview, closeDriver.
 */
package com.cyrorel.customercamera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机的打开、预览、对焦与取帧
 */
public class CameraManager {
    private static CameraManager cameraManager;

    private Camera camera;
    private boolean previewing;

    private CameraManager() {
    }

    /**
     * Repeated calls keep the first instance; get() returns null until this has run.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * 打开指定相机并设置预览界面（竖屏显示）
     */
    public void openDriver(SurfaceHolder holder, int cameraId) throws IOException {
        // An already open camera is reused, even when cameraId differs from the id it was opened
        // with.
        if (camera == null) {
            camera = Camera.open(cameraId);
            if (camera == null) {
                throw new IOException("camera " + cameraId + " not available");
            }
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras show a mirrored preview, so the sensor angle is inverted: orientation
            // 270 gives display rotation 90. Back cameras use the angle directly.
            camera.setDisplayOrientation((360 - info.orientation) % 360);
        } else {
            camera.setDisplayOrientation(info.orientation);
        }
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // A released camera cannot preview, so the flag is reset for the next openDriver.
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 对焦结束后向 handler 发送 what
     */
    public void requestAutoFocus(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    handler.sendEmptyMessage(what);
                }
            });
        }
    }

    /**
     * 取一帧预览数据（NV21），以 obj=数据、arg1=宽、arg2=高 发送给 handler
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // The callback is one-shot: each call delivers exactly one frame, so callers request
            // again for every frame they need.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }
}
