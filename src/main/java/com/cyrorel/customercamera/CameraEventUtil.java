/*
 * Turns touches on a camera preview into camera actions: a two-finger pinch steps the zoom, and a
 * single-finger release focuses on the tapped point. touchFocusAndZoom is the entry point and
 * dispatches to zoom or focus. mOldDistance carries the last finger distance between events, so
 * each move is compared with the one before it. focus also shows one reused white-bordered view
 * over the tap and removes it when autofocus reports back.
 */
package com.cyrorel.customercamera;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览界面的点击对焦与双指变焦
 */
public class CameraEventUtil {
    /**
     * Side of the square focus marker in pixels; half of it is subtracted from the tap point to
     * centre the marker.
     */
    private static final int FOCUS_MARK_SIZE = 120;
    private float mOldDistance = 0f;
    private View mFocusMark;

    /**
     * Returns true on every path so the calling touch listener keeps receiving the rest of the
     * gesture; a null camera swallows events without acting.
     */
    public boolean touchFocusAndZoom(MotionEvent event, Camera camera, int surfaceWidth, int surfaceHeight,
                                     FrameLayout frameLayout) {
        if (camera == null) {
            return true;
        }
        if (event.getPointerCount() > 1) {
            float distance = distance(event);
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                mOldDistance = distance;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mOldDistance > 0) {
                zoom(camera, distance > mOldDistance);
                mOldDistance = distance;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            focus(camera, event.getX(), event.getY(), surfaceWidth, surfaceHeight, frameLayout);
        }
        return true;
    }

    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void zoom(Camera camera, boolean zoomIn) {
        Camera.Parameters params = camera.getParameters();
        if (!params.isZoomSupported()) {
            return;
        }
        // Zoom changes by one step per move event; a step that would leave 0..getMaxZoom() is
        // dropped rather than clamped.
        int zoom = params.getZoom() + (zoomIn ? 1 : -1);
        if (zoom >= 0 && zoom <= params.getMaxZoom()) {
            params.setZoom(zoom);
            camera.setParameters(params);
        }
    }

    /**
     * 以点击处为对焦区域，并在点击处显示对焦框直到对焦结束。
     * 预览竖屏显示（后置相机旋转90度），点击坐标按此换算为相机坐标 -1000~1000
     */
    private void focus(Camera camera, float x, float y, int surfaceWidth, int surfaceHeight, final FrameLayout frameLayout) {
        Camera.Parameters params = camera.getParameters();
        if (params.getMaxNumFocusAreas() > 0) {
            // A tap at (x=270, y=480) on a 540x960 surface maps to centre (0, 0) and a 200-unit
            // square from (-100,-100) to (100,100). Clamping left and top to 800 keeps the right
            // and bottom edges within 1000; for example, y=960 gives centreX 1000 and left 800.
            int centerX = (int) (y / surfaceHeight * 2000 - 1000);
            int centerY = (int) (1000 - x / surfaceWidth * 2000);
            int left = Math.max(-1000, Math.min(800, centerX - 100));
            int top = Math.max(-1000, Math.min(800, centerY - 100));
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(new Rect(left, top, left + 100 * 2, top + 100 * 2), 1000));
            params.setFocusAreas(areas);
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(params);
        }

        if (mFocusMark == null) {
            mFocusMark = new View(frameLayout.getContext());
            GradientDrawable border = new GradientDrawable();
            border.setStroke(3, Color.WHITE);
            mFocusMark.setBackground(border);
        }
        // Detach before adding, because one View can have only one parent and the marker may still
        // be showing from a previous tap.
        frameLayout.removeView(mFocusMark);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FOCUS_MARK_SIZE, FOCUS_MARK_SIZE);
        lp.leftMargin = (int) x - FOCUS_MARK_SIZE / 2;
        lp.topMargin = (int) y - FOCUS_MARK_SIZE / 2;
        frameLayout.addView(mFocusMark, lp);

        // Stops any focus run still in progress before starting one for the new area.
        camera.cancelAutoFocus();
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                frameLayout.removeView(mFocusMark);
            }
        });
    }
}
