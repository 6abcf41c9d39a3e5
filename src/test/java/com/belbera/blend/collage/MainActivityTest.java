/*
 * Each test rebuilds the path a user takes into the cut screen: main screen, an 800x1200 solid
 * photo, the edit screen, then Cut/Paste. Robolectric only records the intent that Cut/Paste
 * started, so setUp launches that screen by hand. The tests feed raw touch events straight into
 * the freehand mask view. They judge the outline by whether optionLyt is shown, and judge the
 * result by the layer that Save puts on the main screen's collage.
 */
package com.belbera.blend.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    /**
     * Color.rgb gives full alpha, so exact pixel equality tells photo pixels from the transparent
     * ones outside a cut.
     */
    private static final int PHOTO = Color.rgb(200, 60, 30);
    private MasterActivity master;
    private ImageEditActivity edit;
    private MainActivity cut;
    private FreehandMaskView maskView;
    private Uri photo;

    @Before
    public void setUp() throws Exception {
        master = Screens.master();
        photo = Screens.photo(800, 1200, PHOTO);
        edit = Screens.edit(master, photo);
        edit.findViewById(R.id.cutpaste).performClick();
        // The click only records this intent; building the activity from it gives MainActivity the
        // extras the edit screen put there.
        Intent intent = shadowOf(edit).getNextStartedActivity();
        cut = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The cast assumes the mask view is maskLyt's first child.
        maskView = (FreehandMaskView) ((ViewGroup) cut.findViewById(R.id.maskLyt)).getChildAt(0);
    }

    /**
     * Events go to the mask view directly, so x and y are in its own pixels, with a down time of 0
     * and no meta state.
     */
    private void touch(int action, float x, float y) {
        maskView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Traces the square from (100, 100) to (400, 400) in steps of 50 px and comes back to its start. */
    private void traceSquare() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        for (int i = 1; i <= 6; i++) touch(MotionEvent.ACTION_MOVE, 100 + 50 * i, 100);
        for (int i = 1; i <= 6; i++) touch(MotionEvent.ACTION_MOVE, 400, 100 + 50 * i);
        for (int i = 1; i <= 6; i++) touch(MotionEvent.ACTION_MOVE, 400 - 50 * i, 400);
        for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, 100, 400 - 50 * i);
        // This is the 25th point (1 down and 24 moves), about 1.4 px from the down point at (100,
        // 100), so the path ends beside its start.
        touch(MotionEvent.ACTION_MOVE, 101, 101);
    }

    /**
     * The tests expect GONE while the outline is open and VISIBLE once it closes.
     */
    private int optionVisibility() {
        return cut.findViewById(R.id.optionLyt).getVisibility();
    }

    @Test
    public void cutPasteShowsTheEditScreensPhoto() {
        // The edit screen hands the photo on as a string extra under this key.
        assertEquals(photo.toString(), cut.getIntent().getStringExtra("mImageUri"));
        Bitmap shown = Bitmap.createBitmap(maskView.getWidth(), maskView.getHeight(), Bitmap.Config.ARGB_8888);
        maskView.draw(new Canvas(shown));
        // The photo is solid, so any pixel it covers matches; (50, 50) must lie inside the drawn
        // photo.
        assertEquals(PHOTO, shown.getPixel(50, 50));
        // No touch has been made yet, so the options stay hidden.
        assertEquals(View.GONE, optionVisibility());
    }

    @Test
    public void tracingBackToTheStartClosesTheOutline() {
        traceSquare();
        assertEquals(View.VISIBLE, optionVisibility());
    }

    @Test
    public void saveAddsTheCutAsALayer() {
        traceSquare();
        cut.findViewById(R.id.btn_save).performClick();
        ViewGroup collage = master.findViewById(R.id.collageLyt);
        // Save puts exactly one child on the main screen's collage, even though the collage
        // belongs to another activity.
        assertEquals(1, collage.getChildCount());
        Bitmap layer = Screens.shown((ImageView) collage.getChildAt(0));
        // (250, 250) lies inside the traced square from 100 to 400, and (600, 800) lies outside it
        // but within the 800x1200 photo, so the layer must be opaque inside the outline and clear
        // beyond it.
        assertEquals(PHOTO, layer.getPixel(250, 250));
        assertEquals(0, Color.alpha(layer.getPixel(600, 800)));
        // Both screens finish after Save, which leaves the main screen in front.
        assertTrue(edit.isFinishing());
        assertTrue(cut.isFinishing());
    }

    @Test
    public void resetStartsANewOutline() {
        traceSquare();
        cut.findViewById(R.id.btn_reset).performClick();
        assertEquals(View.GONE, optionVisibility());
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        // The points list is static; one point after a reset and a down means the reset dropped
        // all 25 points of the square.
        assertEquals(1, FreehandMaskView.points.size());
    }

    @Test
    public void outlineClosingRules() {
        // Back beside the start after 4 points: too few, the outline stays open.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 200, 100);
        touch(MotionEvent.ACTION_MOVE, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 101, 101);
        // Here the path holds 5 points, the down and 4 moves.
        assertEquals(View.GONE, optionVisibility());

        // Lifting far from the start after more than 12 points closes it.
        for (int i = 0; i < 10; i++) touch(MotionEvent.ACTION_MOVE, 150 + 10 * i, 300);
        // The loop brings the path to 15 points, and the lift at (300, 300) is about 283 px from
        // the start, yet it still closes the outline.
        touch(MotionEvent.ACTION_UP, 300, 300);
        assertEquals(View.VISIBLE, optionVisibility());
    }
}
