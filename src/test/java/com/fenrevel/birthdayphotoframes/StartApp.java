/*
 * Renders the launcher activity's whole window into a bitmap, with native graphics so drawing
 * yields real pixels, and saves it as a PNG; it asserts nothing, so it fails only when setup,
 * drawing or writing throws.
 */
package com.fenrevel.birthdayphotoframes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app in its host, as Android starts its launcher, and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        View screen = Robolectric.setupActivity(ActivityMainLauncher.class).getWindow().getDecorView();
        // Uses the size setupActivity laid out; a zero size would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
