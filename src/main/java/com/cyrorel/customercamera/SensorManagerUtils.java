/*
 * Tracks how the phone is held by combining accelerometer and magnetometer readings into a pitch
 * and roll, and sorts each reading into portrait, right landscape or left landscape. When that
 * class changes, it tells the host screen: a camera activity gets its layout updated, and an image
 * edit activity gets its image turned by the angle between the old and new positions. The static
 * MOBILE_ORIENTATION outlives any one instance, so an edit screen opened after the camera starts
 * from the camera's last reading. Callers construct with the activity, call initSensorManager, and
 * call unRegisterSensorListener when done.
 */
package com.cyrorel.customercamera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.me.kareluo.imaging.IMGEditActivity;

public class SensorManagerUtils {

    /**
     * Static, so it is shared by every instance; it stays -1 until a camera init or a sensor
     * reading sets it.
     */
    public static int MOBILE_ORIENTATION = -1;//0:vertical  1:right  2:left

    public static final int PORTRAIT_VIEW = 0;
    public static final int RIGHT_LANDSCAPE_VIEW = 1;
    public static final int LEFT_LANDSCAPE_VIEW = 2;

    public static final String CAMERAACTIVITY_NAME = "com.cyrorel.customercamera.CameraActivity";
    public static final String IMGEDITACTIVITY_NAME = "com.me.kareluo.imaging.IMGEditActivity";

    private SensorManager sensorManager = null;
    private SensorEventListener sensorEventListener = null;

    private float[] mGravity = new float[3];
    private float[] mGeomagnetic = new float[3];
    private float[] mR = new float[9];
    private float[] values = new float[3];

    /**
     * Last class passed to the host; comparing against it means the host is called only when the
     * class changes.
     */
    private int preOrientation = -1;        //0:vertical  1:right  2:left

    private Context mContext;
    private String activityName = "";

    public SensorManagerUtils(Context context) {
        mContext = context;
        // The switches below match only when the context's exact runtime class is one of the two
        // named classes, so any other context gets sensor tracking with no host callbacks.
        activityName = mContext.getClass().getName();
    }

    public void initSensorManager() {

        // The camera starts forced to portrait and lays out at once. The edit screen keeps the
        // inherited landscape value as its baseline. If the inherited value is 0 or -1,
        // preOrientation stays -1, so the first reading reaches judgeRotateImg, matches no branch
        // there, rotates nothing, and only sets the baseline.
        switch (activityName) {
            case CAMERAACTIVITY_NAME: //PORTRAIT_VIEW
                MOBILE_ORIENTATION = 0;
                preOrientation = MOBILE_ORIENTATION;
                ((CameraActivity) mContext).updateLayout(MOBILE_ORIENTATION);
                break;

            case IMGEDITACTIVITY_NAME://LANDSCAPE_VIEW
                if (MOBILE_ORIENTATION == 2) {
                    preOrientation = 2;

                } else if (MOBILE_ORIENTATION == 1) {
                    preOrientation = 1;
                }

                break;
        }
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor aSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {

                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Each sensor refreshes only its own array, and the latest copy of both is
                    // combined below on every event from either one.
                    mGravity = event.values.clone();
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    mGeomagnetic = event.values.clone();
                }

                SensorManager.getRotationMatrix(mR, null, mGravity, mGeomagnetic);
                // Fills values with azimuth, pitch and roll in radians, which are converted to
                // degrees next.
                SensorManager.getOrientation(mR, values);

                double yaw = Math.toDegrees(values[0]);
                double pitch = Math.toDegrees(values[1]);
                double roll = Math.toDegrees(values[2]);

                // Example: pitch 10 and roll -90 give left, roll 85 gives right, and pitch 60
                // gives portrait. Pitch 30 with roll 50 matches neither, so the previous class is
                // kept, which acts as a dead zone between positions.
                if (Math.abs(pitch) < 25 && Math.abs(roll) > 70 && Math.abs(roll) < 110) {
                    if (roll < 0) {
                        //left
                        MOBILE_ORIENTATION = LEFT_LANDSCAPE_VIEW;
                    } else {
                        //right
                        MOBILE_ORIENTATION = RIGHT_LANDSCAPE_VIEW;
                    }
                } else if (Math.abs(pitch) > 45) {
                    //vertical
                    MOBILE_ORIENTATION = PORTRAIT_VIEW;
                }

                // judgeRotateImg runs before preOrientation is overwritten, because it needs the
                // old value to choose the angle.
                if (preOrientation != MOBILE_ORIENTATION) {
                    switch (activityName) {
                        case CAMERAACTIVITY_NAME:
                            ((CameraActivity) mContext).updateLayout(MOBILE_ORIENTATION);
                            break;
                        case IMGEDITACTIVITY_NAME:
                            judgeRotateImg(MOBILE_ORIENTATION);
                            break;
                    }
                    preOrientation = MOBILE_ORIENTATION;
                }

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
            }
        };
        sensorManager.registerListener(sensorEventListener, mSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorEventListener, aSensor,
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    /**
     * The parameter hides the static field of the same name. It maps the old-to-new pair to an
     * angle: right to portrait rotates 90 and left to right rotates 180. Pairs not listed, such as
     * from -1, rotate nothing.
     */
    private void judgeRotateImg(int MOBILE_ORIENTATION) {
        switch (MOBILE_ORIENTATION) {
            case PORTRAIT_VIEW:
                if (preOrientation == RIGHT_LANDSCAPE_VIEW) {
                    ((IMGEditActivity) mContext).rotateImage(90);

                } else if (preOrientation == LEFT_LANDSCAPE_VIEW) {
                    ((IMGEditActivity) mContext).rotateImage(-90);
                }
                break;

            case RIGHT_LANDSCAPE_VIEW:
                if (preOrientation == LEFT_LANDSCAPE_VIEW) {
                    ((IMGEditActivity) mContext).rotateImage(180);
                } else if (preOrientation == PORTRAIT_VIEW) {
                    ((IMGEditActivity) mContext).rotateImage(-90);
                }
                break;

            case LEFT_LANDSCAPE_VIEW:
                if (preOrientation == PORTRAIT_VIEW) {
                    ((IMGEditActivity) mContext).rotateImage(90);
                } else if (preOrientation == RIGHT_LANDSCAPE_VIEW) {
                    ((IMGEditActivity) mContext).rotateImage(180);
                }
                break;
        }
    }


    /**
     * The check covers a call made before initSensorManager ever ran.
     */
    public void unRegisterSensorListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }
}
