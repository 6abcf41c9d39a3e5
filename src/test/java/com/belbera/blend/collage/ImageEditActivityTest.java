/*
 * Robolectric tests that drive the edit screen as a user would. setUp opens the main screen, then
 * the edit screen on a solid 1600x800 photo. Each test clicks buttons or taps gallery items and
 * inspects the bitmaps shown and the layers handed to the main screen. bitmapRules checks the
 * loader, resizer, scaled decoder and blender directly with small worked sizes. The last test
 * reads the ad manager's private fields to see that each showAd builds a fresh request.
 */
package com.belbera.blend.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belbera.blend.collage.utils.BitmapLoader;
import com.belbera.blend.collage.utils.BitmapResizer;
import com.belbera.blend.collage.utils.BitmapResizer.ResizeMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageEditActivityTest {
    /**
     * The whole photo is one flat colour, so any pixel the photo still covers can be compared with
     * it exactly.
     */
    private static final int PHOTO = Color.rgb(30, 120, 200);
    private MasterActivity master;
    private ImageEditActivity edit;
    private ImageView mainImageView;

    @Before
    public void setUp() throws Exception {
        master = Screens.master();
        // @Before runs per test, so every test starts on a fresh edit screen opened from a fresh
        // main screen and no state carries over.
        edit = Screens.edit(master, Screens.photo(1600, 800, PHOTO));
        mainImageView = edit.findViewById(R.id.mainImageView);
    }

    /**
     * Every click is followed by Screens.settle before any assertion reads the screen.
     */
    private void click(int id) {
        edit.findViewById(id).performClick();
        Screens.settle();
    }

    /**
     * A shape is chosen by opening the shape picker and tapping the given gallery position.
     */
    private void pickShape(int position) {
        click(R.id.shape);
        Screens.tap(edit.findViewById(R.id.shapeGallery), position);
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void photoOpensFittedToTheScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        edit.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The expected fit leaves 100 px of margin each way. At 360x640 dp and xhdpi the display
        // is 720x1280 px, so the scale is min(620/1600, 1180/800) = 0.3875, giving 620x310.
        float scale = Math.min((dm.widthPixels - 100) / 1600f, (dm.heightPixels - 100) / 800f);
        Bitmap shown = Screens.shown(mainImageView);
        assertEquals(Math.round(1600 * scale), shown.getWidth());
        assertEquals(Math.round(800 * scale), shown.getHeight());
        assertEquals(PHOTO, shown.getPixel(10, 10));
    }

    @Test
    public void filterShowsTheRenderedBitmap() {
        Bitmap before = Screens.shown(mainImageView);
        click(R.id.filterBtn);
        // The filter list appears in the same shapeGallery the shapes use; position 5 is picked
        // here.
        Screens.tap(edit.findViewById(R.id.shapeGallery), 5);
        Bitmap after = Screens.shown(mainImageView);
        // A filter must produce a new bitmap object of unchanged size rather than redraw the old
        // one.
        assertNotSame(before, after);
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals(before.getHeight(), after.getHeight());
    }

    @Test
    public void shapeIsLaidOverThePhotoAndDragged() {
        pickShape(2);
        ImageView shapeView = edit.findViewById(R.id.shapeView);
        Bitmap shape = BitmapFactory.decodeResource(edit.getResources(), ResourceLists.shapes[2]);
        // sameAs compares pixels, so the shape view must show the shape resource pixel for pixel,
        // at its decoded size.
        assertTrue(shape.sameAs(Screens.shown(shapeView)));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.top_button1).getVisibility());

        shapeView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        shapeView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        float[] values = new float[9];
        shapeView.getImageMatrix().getValues(values);
        // A drag from (10, 10) to (40, 30) must move the image matrix by (30, 20), which holds
        // only if the shape starts untranslated.
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(20, values[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void cropKeepsThePhotoInsideTheShape() {
        pickShape(0);
        click(R.id.btn_crop);
        Bitmap result = Screens.shown(mainImageView);
        // Shape 0 is a disc in the top left corner of the shape layer.
        assertEquals(PHOTO, result.getPixel(200, 200));
        // Five pixels in from the bottom-right corner lies outside the disc, so the crop must
        // leave that pixel fully transparent.
        assertEquals(0, Color.alpha(result.getPixel(result.getWidth() - 5, result.getHeight() - 5)));
        // Robolectric's external storage is not mounted, so the capture goes to app storage.
        Bitmap capture = BitmapFactory.decodeFile(new File(edit.getFilesDir(), "img_temp.jpg").getPath());
        assertEquals(result.getWidth(), capture.getWidth());
    }

    @Test
    public void cancelShapeBringsTheMainButtonsBack() {
        pickShape(1);
        click(R.id.btn_cancel1);
        assertEquals(View.GONE, edit.findViewById(R.id.shapeLyt).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.top_button1).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.top_button).getVisibility());
    }

    @Test
    public void doneHandsALayerOn() {
        click(R.id.btn_done);
        // Done with no shape or filter still adds exactly one layer to the collage and closes the
        // edit screen.
        assertEquals(1, ((ViewGroup) master.findViewById(R.id.collageLyt)).getChildCount());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void doneHandsOnTheFilterPickedAfterACrop() {
        // Order is the point here: crop first, then filter, then done.
        pickShape(0);
        click(R.id.btn_crop);
        click(R.id.filterBtn);
        Screens.tap(edit.findViewById(R.id.shapeGallery), 5);
        click(R.id.btn_done);
        ImageView layer = (ImageView) ((ViewGroup) master.findViewById(R.id.collageLyt)).getChildAt(0);
        Bitmap handed = Screens.shown(layer);
        // The crop left this corner clear; the filtered photo on show covers it.
        assertEquals(PHOTO, handed.getPixel(handed.getWidth() - 40, handed.getHeight() - 40));
    }

    @Test
    public void undecodablePhotoClosesTheEditScreen() throws Exception {
        File text = new File(edit.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "not a photo".getBytes());
        // A file BitmapFactory cannot decode must make the new edit screen finish at once.
        assertTrue(Screens.edit(master, Uri.fromFile(text)).isFinishing());
    }

    @Test
    public void cancelCloses() {
        click(R.id.btn_cancel);
        assertTrue(edit.isFinishing());
        // Cancel hands nothing on, so the collage stays without children.
        assertEquals(0, ((ViewGroup) master.findViewById(R.id.collageLyt)).getChildCount());
    }

    @Test
    public void bitmapRules() throws Exception {
        Bitmap wide = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        Bitmap fitted = BitmapResizer.resize(wide, 200, 200, ResizeMode.FIT);
        assertEquals(200, fitted.getWidth());
        assertEquals(50, fitted.getHeight());
        // 100x400 into 300x300 uses min(3, 0.75) = 0.75, giving 75x300.
        Bitmap tall = BitmapResizer.resize(Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888), 300, 300, ResizeMode.FIT);
        assertEquals(75, tall.getWidth());
        assertEquals(300, tall.getHeight());
        assertNull(BitmapResizer.resize(null, 300, 300, ResizeMode.FIT));

        Uri large = Screens.photo(3000, 2000, PHOTO);
        // 3000x2000 against 700x700 samples by 2, since a sample of 4 would leave only 500 px of
        // height.
        Bitmap loaded = BitmapLoader.load(edit, large, 700, 700);
        assertEquals(1500, loaded.getWidth());
        assertEquals(1000, loaded.getHeight());
        // A missing file fails on open and is reported as null.
        assertNull(BitmapLoader.load(edit, Uri.fromFile(new File("/nonexistent.png")), 700, 700));

        // decodeScaledBitmap takes a file path and, for the same photo, returns an eighth of each
        // side.
        Bitmap scaled = ResourceLists.decodeScaledBitmap(large.getPath());
        assertEquals(375, scaled.getWidth());
        assertEquals(250, scaled.getHeight());
        assertNull(ResourceLists.decodeScaledBitmap("/nonexistent.png"));

        // The mask is twice the image's size: its left half half-opaque, its right half clear.
        Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        Bitmap mask = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.TRANSPARENT);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 20; y++) {
                mask.setPixel(x, y, Color.argb(128, 0, 0, 0));
            }
        }
        // The mask is scaled to 10x10, so its half-opaque left half covers columns 0 to 4. Pixel
        // (2, 5) keeps about alpha 128, with 1 of slack for filtering, and (8, 5) is clear.
        Bitmap blended = ImageBlender.blend(image, mask);
        assertEquals(128, Color.alpha(blended.getPixel(2, 5)), 1);
        assertEquals(0, Color.alpha(blended.getPixel(8, 5)));
    }

    @Test
    public void eachShowAdAsksForANewAd() throws Exception {
        InterstitialAdManager ads = new InterstitialAdManager(edit);
        Object first = requestOf(ads);
        ads.showAd();
        Object second = requestOf(ads);
        ads.showAd();
        // Three reads across two showAd calls: the first request exists, and each call replaces it
        // with a different object.
        assertTrue(first != null && first != second && second != requestOf(ads));
    }

    private static Object requestOf(InterstitialAdManager ads) throws Exception {
        // The field names interstitialAd and request are read reflectively, so renaming either
        // breaks this helper with NoSuchFieldException.
        Field ad = InterstitialAdManager.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        Object interstitial = ad.get(ads);
        Field request = interstitial.getClass().getDeclaredField("request");
        request.setAccessible(true);
        return request.get(interstitial);
    }
}
