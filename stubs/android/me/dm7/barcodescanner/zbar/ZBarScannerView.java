// Stand-in for the zbar barcode scanner (me.dm7.barcodescanner.zbar). The real view decodes camera frames with a
// native library; here there is no camera: a run hands the started scanner a barcode with ZBarScannerView.scan(code),
// and it reaches the ResultHandler on the main thread as one decoded frame would. As with the real view, a result
// stops the preview and is delivered once; the screen sets its handler again and restarts the camera to go on.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ZBarScannerView extends FrameLayout {

    private static final ArrayList<ZBarScannerView> STARTED = new ArrayList<>();

    private ResultHandler mResultHandler = null;
    private boolean mPreviewing = false;

    public ZBarScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public ZBarScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(Color.BLACK);
    }

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    /**
     * Hands a barcode to the scanner whose camera was started last and is still previewing, as if its camera had
     * read it. Returns false when no scanner is scanning.
     */
    public static boolean scan(final String contents) {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            final ZBarScannerView view = STARTED.get(i);
            if (view.mPreviewing && view.mResultHandler != null) {
                view.mPreviewing = false;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        final ResultHandler handler = view.mResultHandler;
                        view.mResultHandler = null;
                        if (handler != null) {
                            handler.handleResult(new Result(contents));
                        }
                    }
                });
                return true;
            }
        }
        return false;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    public void startCamera() {
        STARTED.remove(this);
        STARTED.add(this);
        mPreviewing = true;
    }

    public void stopCamera() {
        mPreviewing = false;
        STARTED.remove(this);
    }

    public void stopCameraPreview() {
        mPreviewing = false;
    }

    public void setFlash(boolean flag) {
        // no torch without a camera
    }

    public void setAutoFocus(boolean state) {
        // no lens to focus without a camera
    }
}
