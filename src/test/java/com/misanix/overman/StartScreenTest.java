/*
 * Renders the launcher screen to a PNG file. The splash is started, its pending main-thread work
 * is run, and its decor view is laid out at a fixed 1080 × 1920 pixels and drawn into a bitmap
 * with Robolectric's native graphics. The test only checks that the written file is not empty.
 */
package com.misanix.overman;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.misanix.overman.activity.start.StartActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the launcher under Robolectric against the stand-in server, with a
 * picture of what it shows saved to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest extends AppTestBase {

    @Test
    public void launcherShowsTheStartScreen() throws Exception {
        StartActivity splash = start(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View root = splash.getWindow().getDecorView();
        // No real display sets the size here, so the view is measured exactly at 360 × 640 scaled
        // by 3.
        root.measure(View.MeasureSpec.makeMeasureSpec(360 * 3, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640 * 3, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if the target folder does not
        // exist.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
