/*
 * Holds the static helpers the Robolectric tests use to reach a screen in a known state. master()
 * installs a shared paused executor as the AsyncTask executor before the main screen is built, so
 * every background task waits in that queue. settle() then runs the queue and drains the main
 * looper. edit() and tap() call settle() before they return, so the loaded results are already
 * shown when a test asserts. Call master() first, because the override is set up there.
 */
package com.belbera.blend.collage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Walks the screens as the app joins them: the main screen, its photo picker, the edit screen.
 */
class Screens {
    /**
     * The queue is static, so every test and screen shares it, and tasks sit here until runAll.
     */
    static final PausedExecutorService background = new PausedExecutorService();

    /** Writes a solid PNG photo of that size and colour. */
    static Uri photo(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The name depends only on the width: a width of 800 gives photo800.png in the cache dir,
        // and a later call with the same width writes over that file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static MasterActivity master() {
        // The override has to come before setup so that tasks started while the screen is created
        // also queue here.
        ShadowPausedAsyncTask.overrideExecutor(background);
        return Robolectric.buildActivity(MasterActivity.class).setup().get();
    }

    /** Presses Photo on the main screen, picks the Uri, and starts the edit screen it asks for. */
    static ImageEditActivity edit(MasterActivity master, Uri uri) {
        master.findViewById(R.id.btn_photo).performClick();
        Intent pick = shadowOf(master).getNextStartedActivity();
        // The result goes to the main screen as if the picker had answered; the intent it then
        // starts is the one the edit screen is built from.
        shadowOf(master).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class,
                shadowOf(master).getNextStartedActivity()).setup().get();
        settle();
        return edit;
    }

    /** Runs the background tasks and what they post, then lays the screens out. */
    static void settle() {
        background.runAll();
        // Running the tasks queues their post-execute work on the main looper; idling for 100 ms
        // runs that work and any post delayed by up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static void tap(AdapterView<?> gallery, int position) {
        // The listener receives a null view and an id equal to the position.
        gallery.performItemClick(null, position, position);
        settle();
    }

    static Bitmap shown(ImageView view) {
        // This throws ClassCastException if the view shows anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
