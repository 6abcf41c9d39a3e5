/*
 * Edit screen for freehand cutting. onCreate reads the photo's Uri string from the intent, decodes
 * it sampled down toward the screen size, fits it inside the screen with BitmapResizer and puts it
 * in a FreehandMaskView added to maskLyt. The reset button clears the trace and hides optionLyt
 * again. The save button saves the masked image and closes the screen. The static instance lets
 * other classes reach the live activity.
 */
package com.belbera.blend.collage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.belbera.blend.collage.utils.BitmapLoader;
import com.belbera.blend.collage.utils.BitmapResizer;
import com.belbera.blend.collage.utils.BitmapResizer.ResizeMode;

/**
 * The cut-paste screen: the photo fitted to the screen in a FreehandMaskView, where a finger
 * traces the part to cut out. Once the outline closes, the view shows optionLyt.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Holds the most recently created activity; it stays null until onCreate runs and is never
     * cleared here.
     */
    public static MainActivity instance;
    public DisplayMetrics displayMetrics;
    private FreehandMaskView maskView;

    public static MainActivity getInstance()
    {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both are set before the mask view exists, since it reads them.
        instance = this;
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        Uri uri = Uri.parse(getIntent().getStringExtra("mImageUri"));
        // The loader leaves the image at least screen-sized when the source allows, and the FIT
        // resize then scales it so it lies wholly inside the screen with its aspect ratio kept.
        Bitmap bitmap = BitmapLoader.load(this, uri, displayMetrics.widthPixels, displayMetrics.heightPixels);
        bitmap = BitmapResizer.resize(bitmap, displayMetrics.widthPixels, displayMetrics.heightPixels, ResizeMode.FIT);
        maskView = new FreehandMaskView(this, bitmap);
        ((FrameLayout) findViewById(R.id.maskLyt)).addView(maskView);

        findViewById(R.id.btn_reset).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                maskView.reset();
                // optionLyt was shown when the outline closed, so it is hidden here to match the
                // cleared trace.
                findViewById(R.id.optionLyt).setVisibility(View.GONE);
                break;
            case R.id.btn_save:
                // saveMaskedImage hands the cut to the main screen and closes the edit screen.
                maskView.saveMaskedImage();
                // finish runs only after the save call returns, so the view still exists while its
                // result is saved.
                finish();
                break;
            default:
                break;
        }
    }
}
