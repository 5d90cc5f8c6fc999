/*
 * Lazy singleton with two jobs: launching the capture screen, and producing an upright copy of a
 * captured Bitmap. The copy is based on the camera's mounting angle and the device orientation
 * last recorded in SensorManagerUtils.
 */
package com.cyrorel.customercamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

/**
 * 打开拍照界面，及纠正拍得图片的方向
 */
public class CameraUtil {
    private static CameraUtil cameraUtil;

    public static CameraUtil getInstance() {
        if (cameraUtil == null) {
            cameraUtil = new CameraUtil();
        }
        return cameraUtil;
    }

    /**
     * 打开拍照界面，照片保存到 IntentConstants.imgPath
     */
    public static void takePreviewActivity(Activity activity) {
        CameraActivity.turnToCameraActivity(activity);
    }

    /**
     * 按相机安装方向和拍摄时手机的方向旋转图片，前置相机再做镜像
     */
    public Bitmap setTakePicktrueOrientation(int cameraId, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Portrait, and any other recorded orientation, adds no rotation.
        int deviceDegrees = 0;
        if (SensorManagerUtils.MOBILE_ORIENTATION == SensorManagerUtils.RIGHT_LANDSCAPE_VIEW) {
            deviceDegrees = 90;
        } else if (SensorManagerUtils.MOBILE_ORIENTATION == SensorManagerUtils.LEFT_LANDSCAPE_VIEW) {
            deviceDegrees = 270;
        }
        Matrix matrix = new Matrix();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A back camera at 90 in right landscape rotates (90+90)%360 = 180. A front camera at
            // 270 in right landscape rotates (270-90+360)%360 = 180, and the scale after it
            // mirrors the already rotated image.
            matrix.postRotate((info.orientation - deviceDegrees + 360) % 360);
            matrix.postScale(-1, 1);
        } else {
            matrix.postRotate((info.orientation + deviceDegrees) % 360);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
