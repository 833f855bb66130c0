/*
 * Launches MainAct under Robolectric, follows it on to the next activity if it forwarded straight
 * away, and then runs the looper until the requests it started have been answered. After that it
 * prints the texts the visible views show and renders the window's decor view into a PNG. It
 * relies on AppTest's in-process Backend and on its waitFor, openNext and texts helpers.
 */
package com.dorrivik.fyb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorrivik.fyb.ui.activity.MainAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches the launcher activity against the backend stand-in, prints
 * the texts of the first screen and saves it as target/start.png. Not one of the tests: run it
 * with -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already on their way here.
        Activity screen = Robolectric.buildActivity(MainAct.class).setup().get();
        // This covers a first activity that finishes at once and starts another. The screen
        // captured is then that next activity, not the one that finished.
        if (screen.isFinishing() && shadowOf(screen).peekNextStartedActivity() != null) {
            screen = openNext(screen);
        }
        // A condition that is true at once still runs the looper one time, and waitFor then waits
        // until every request has been answered and handled, so the screenshot shows loaded data.
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("backend stand-in: " + BACKEND.base());
        System.out.println("first screen: " + screen.getClass().getSimpleName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // At xhdpi one dp is two pixels, so the 360x640 dp qualifiers give a decor view of
        // 720x1280 pixels. NATIVE graphics mode is what lets draw() actually paint into the
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 changes nothing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
