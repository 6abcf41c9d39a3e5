/*
 * Checks the main collage screen on its own, with no edit screen involved. Buttons open the shared
 * pickerGallery, and pick() taps one of its items and then settles the background tasks before
 * asserting. Layers are read back as the bitmaps of the collage's ImageView children in insertion
 * order. The photo test stops at the intents and never starts the edit screen.
 */
package com.belbera.blend.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MasterActivityTest {
    private MasterActivity master;
    private ViewGroup collage;

    @Before
    public void setUp() {
        master = Screens.master();
        collage = master.findViewById(R.id.collageLyt);
    }

    /**
     * The button has to open the gallery before the tap, since every picker shares pickerGallery.
     */
    private void pick(int button, int position) {
        master.findViewById(button).performClick();
        Screens.tap(master.findViewById(R.id.pickerGallery), position);
    }

    /**
     * Index 0 is the first layer added; each later layer is a later child, and a ViewGroup draws
     * its children in order, so later layers sit on top.
     */
    private Bitmap layer(int index) {
        return Screens.shown((ImageView) collage.getChildAt(index));
    }

    @Test
    public void launcherStartsAnEmptyCollage() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        assertEquals(MasterActivity.class.getName(), launch.getComponent().getClassName());
        MasterActivity started = Robolectric.buildActivity(MasterActivity.class, launch).setup().get();
        // A fresh launch holds no layers.
        assertEquals(0, ((ViewGroup) started.findViewById(R.id.collageLyt)).getChildCount());
    }

    @Test
    public void pickedPhotoOpensTheEditScreen() {
        master.findViewById(R.id.btn_photo).performClick();
        Intent pick = shadowOf(master).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The photo button asks for any image type through GET_CONTENT.
        assertEquals("image/*", pick.getType());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // receiveResult passes this RESULT_OK answer to the activity's result handling as if the
        // picker had replied; the handler is expected to start the edit screen.
        shadowOf(master).receiveResult(pick, MasterActivity.RESULT_OK, new Intent().setData(photo));
        Intent edit = shadowOf(master).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        // The picked Uri travels as a string extra named ImageUri.
        assertEquals(photo.toString(), edit.getStringExtra("ImageUri"));
    }

    @Test
    public void layersAreAddedOnTop() {
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        master.addLayer(red);
        assertEquals(1, collage.getChildCount());
        // A plain layer keeps the bitmap's colours: red at the centre of the 100x100 square.
        assertEquals(Color.RED, layer(0).getPixel(50, 50));

        master.addBlurredLayer(red);
        assertEquals(2, collage.getChildCount());
        Bitmap feathered = layer(1);
        int edge = Color.alpha(feathered.getPixel(0, 50));
        // Feathering must leave the left edge pixel partly transparent, with an alpha strictly
        // between 0 and 255.
        assertTrue("edge alpha " + edge, edge > 0 && edge < 255);
        // The centre keeps full red, so the blur only softens the border.
        assertEquals(Color.RED, feathered.getPixel(50, 50));
    }

    @Test
    public void patternBecomesTheBackground() {
        pick(R.id.btn_pattern, 3);
        Bitmap background = ((BitmapDrawable) collage.getBackground()).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(master.getResources(), ResourceLists.patternBackgrounds[3]);
        // Only the top-left pixel is compared, and gallery position 3 must map to
        // patternBackgrounds[3].
        assertEquals(expected.getPixel(0, 0), background.getPixel(0, 0));
    }

    @Test
    public void stickerBecomesALayer() {
        pick(R.id.btn_sticker, 2);
        assertEquals(1, collage.getChildCount());
        Bitmap expected = BitmapFactory.decodeResource(master.getResources(), ResourceLists.stickers[2]);
        // sameAs needs the same size, config and pixels, so the sticker has to be added without
        // scaling.
        assertTrue(expected.sameAs(layer(0)));
    }

    @Test
    public void appIconOpensItsOwnStorePage() {
        pick(R.id.btn_more_apps, 0);
        Intent store = shadowOf(master).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Position 0 opens a market link for that package.
        assertEquals("market://details?id=com.belbera.pip.photo.effect", store.getDataString());
    }

    @Test
    public void adaptersListTheirIcons() {
        // The counts are pinned per adapter type number: type 0 gives 9 icons, type 4 gives 23,
        // type 5 gives 32, type 6 gives 99 and type 7 gives 30.
        assertEquals(9, new ImageGridAdapter(master, 0).getCount());
        assertEquals(23, new ImageGridAdapter(master, 4).getCount());
        assertEquals(32, new ImageGridAdapter(master, 5).getCount());
        assertEquals(99, new ImageGridAdapter(master, 6).getCount());
        assertEquals(30, new ImageGridAdapter(master, 7).getCount());
        assertEquals(9, new AppIconAdapter(master, 0).getCount());
    }
}
