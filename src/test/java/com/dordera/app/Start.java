package com.dordera.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torlevik.wks_ec.launcher.LauncherDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): the stand-in server, then the launcher Activity under Robolectric; the launcher runs
 * its countdown and sign-in check. Writes a screenshot of the screen reached and prints its class and texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppRun {

    /**
     * Writes a screenshot of whichever screen comes up after the launcher and prints its class and
     * texts.
     */
    @Test
    public void start() throws Exception {
        final LaunchActivity activity = launch();
        // The launcher's sign-in check decides which screen comes next, so the wait accepts any
        // fragment except the launcher.
        waitFor(() -> top(activity) != null && !(top(activity) instanceof LauncherDelegate));
        final Fragment screen = top(activity);
        final View v = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        final Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The result of mkdirs is ignored because the folder may already exist from an earlier
        // run.
        new File("target/screens").mkdirs();
        final String name = screen.getClass().getSimpleName();
        // Named by the screen's simple class name, so a later run reaching the same screen
        // overwrites the file.
        try (FileOutputStream o = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("Screen: " + screen.getClass().getName() + " (target/screens/" + name + ".png)");
        System.out.println(texts(screen.getView()));
    }
}
