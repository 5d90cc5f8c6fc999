/*
 * Draws a dark mask with a clear centred square and green corner marks over the scanner's camera
 * preview. The constructor prepares the two paints. dispatchDraw recomputes the square from the
 * current size each time it draws.
 */
package com.flj.latte.ui.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * The barcode scanner view of the scanner screens: the zbar view with a square viewfinder drawn over the preview.
 */
public class ScanView extends ZBarScannerView {

    private final Paint mMaskPaint = new Paint();
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Black at alpha 96 of 255, about 38 percent opacity.
        mMaskPaint.setColor(Color.argb(96, 0, 0, 0));
        mCornerPaint.setColor(Color.GREEN);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        // Stroke 6dp wide, in pixels.
        mCornerPaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the mask and corners land on top of the preview.
        super.dispatchDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        // The square is three quarters of the shorter side and centred: 1080x1920 gives side 810,
        // left 135, top 555, right 945, bottom 1365.
        final int side = Math.min(width, height) * 3 / 4;
        final int left = (width - side) / 2;
        final int top = (height - side) / 2;
        final int right = left + side;
        final int bottom = top + side;
        // Four non-overlapping strips around the square, so the mask shade is even.
        canvas.drawRect(0, 0, width, top, mMaskPaint);
        canvas.drawRect(0, top, left, bottom, mMaskPaint);
        canvas.drawRect(right, top, width, bottom, mMaskPaint);
        canvas.drawRect(0, bottom, width, height, mMaskPaint);
        // Each corner mark is two lines of side / 8 pixels, 101 for side 810.
        final int corner = side / 8;
        canvas.drawLine(left, top, left + corner, top, mCornerPaint);
        canvas.drawLine(left, top, left, top + corner, mCornerPaint);
        canvas.drawLine(right, top, right - corner, top, mCornerPaint);
        canvas.drawLine(right, top, right, top + corner, mCornerPaint);
        canvas.drawLine(left, bottom, left + corner, bottom, mCornerPaint);
        canvas.drawLine(left, bottom, left, bottom - corner, mCornerPaint);
        canvas.drawLine(right, bottom, right - corner, bottom, mCornerPaint);
        canvas.drawLine(right, bottom, right, bottom - corner, mCornerPaint);
    }
}
