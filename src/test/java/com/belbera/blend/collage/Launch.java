/*
 * Finds the activity named by the package's launch intent and loads that class by name. It runs it
 * through setup and visible() with the same intent, so the app starts as a home-screen tap would
 * start it. Its window is then drawn once into a bitmap.
 */
package com.belbera.blend.collage;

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

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, in Robolectric, its host here: prints the started screen
 * and draws it to target/screen.png. Run with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        // The unchecked cast is why the method suppresses that warning; an app with no launcher
        // activity gives a null intent, and this line then throws.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // visible() attaches the window so its decor view gets a size, and createBitmap throws on
        // a zero width or height; the qualifiers give a 360x640 dp display at xhdpi, a scale of 2,
        // so 720x1280 px.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        System.out.println("Started " + activity.getClass().getName());

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drew target/screen.png");
    }
}
