/*
 * Starts the local API server and passes its port to the app through the api.server system
 * property before any activity exists. It then builds whatever activity the package manager
 * reports as the launcher and runs the main looper for about a second. After that it reads the
 * texts of the decor view and draws it into a PNG. The server is stopped in the finally block,
 * even when the launch or the drawing throws.
 */
package com.norronex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.ApiServer;

/**
 * The start command (not a test): runs the server stand-in and the launcher activity under
 * Robolectric, prints what the first screen shows and saves a screenshot to target/start.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.startLocal();
        // This is set before the activity is built, so any code that reads api.server during
        // launch sees this port.
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
        try {
            // The launcher class is taken from the manifest rather than named here. If there were
            // no launch intent, launch would be null and getComponent would throw.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // Fifty rounds of AppTest.idle with a 20 ms sleep after each, about one second of real
            // time, so replies from the server thread can post back and fill the screen before it
            // is read.
            for (int i = 0; i < 50; i++) {
                AppTest.idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("First screen shows: " + AppTest.texts(root));
            // setup() has laid out the decor view, so its width and height size the bitmap. Under
            // NATIVE graphics mode, draw() renders real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
