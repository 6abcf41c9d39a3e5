/*
 * Collage screen: a FrameLayout of image layers over a background, plus a Gallery picker whose
 * meaning depends on the mode set when it was opened. The pattern and sticker buttons fill the
 * picker with ImageGridAdapter, and the apps button fills it with AppIconAdapter. A tap on an item
 * then sets the background, adds a sticker layer or opens a store page. The photo button asks the
 * system for an image and passes its Uri string to ImageEditActivity. The static instance is how
 * another screen can reach addLayer or addBlurredLayer.
 */
package com.belbera.blend.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The main screen: a collage of layers over a background. The photo button sends a picked image
 * to the edit screen, which hands its result back through addBlurredLayer.
 */
public class MasterActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Request code for the image pick; onActivityResult ignores any result that comes back under
     * another code.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Set in onCreate to the latest instance; null before any has been created.
     */
    public static MasterActivity instance;
    /**
     * Layers stack in the order they are added, so each new child draws on top of the earlier
     * ones.
     */
    private FrameLayout collageLayout;
    private Gallery pickerGallery;
    // The picker's content: 6 patterns, 7 stickers, 0 app icons (the ImageGridAdapter types).
    private int mode;

    public static MasterActivity getInstance()
    {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        instance = this;

        collageLayout = findViewById(R.id.collageLyt);
        pickerGallery = findViewById(R.id.pickerGallery);
        pickerGallery.setOnItemClickListener(this);
        findViewById(R.id.btn_photo).setOnClickListener(this);
        findViewById(R.id.btn_pattern).setOnClickListener(this);
        findViewById(R.id.btn_sticker).setOnClickListener(this);
        findViewById(R.id.btn_more_apps).setOnClickListener(this);
    }

    /**
     * mode is set together with the adapter so a later item tap is read against the list now on
     * show; nothing here hides the picker again.
     */
    private void showPicker(int pickerMode, BaseAdapter adapter) {
        mode = pickerMode;
        pickerGallery.setAdapter(adapter);
        pickerGallery.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_photo:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.btn_pattern:
                showPicker(6, new ImageGridAdapter(this, 6));
                break;
            case R.id.btn_sticker:
                showPicker(7, new ImageGridAdapter(this, 7));
                break;
            case R.id.btn_more_apps:
                showPicker(0, new AppIconAdapter(this, 0));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Uri, does nothing; otherwise the Uri is passed on as a
        // string under the ImageUri extra.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, ImageEditActivity.class);
            intent.putExtra("ImageUri", data.getData().toString());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position indexes the ResourceLists array that matches the current mode, so those arrays
        // must line up with what the adapters show. Every mode other than 6 and 7, including the
        // default 0, opens a store page.
        if (mode == 6) {
            collageLayout.setBackgroundResource(ResourceLists.patternBackgrounds[position]);
        } else if (mode == 7) {
            addLayer(BitmapFactory.decodeResource(getResources(), ResourceLists.stickers[position]));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + ResourceLists.appPackages[position])));
        }
    }

    /**
     * Adds the bitmap as the new top layer, centred in the collage.
     */
    public void addLayer(Bitmap bitmap) {
        ImageView layer = new ImageView(this);
        layer.setImageBitmap(bitmap);
        // WRAP_CONTENT keeps the layer at the bitmap's own size, and CENTER gravity places it in
        // the middle of the collage.
        collageLayout.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Feathers the bitmap's edges before adding it, as FreehandMaskView feathers its cut: the
     * alpha is blurred by about 20 px and the bitmap is kept only inside it.
     */
    public void addBlurredLayer(Bitmap bitmap) {
        // The feathered copy has the source's size, so any blur that spreads past the edges is
        // clipped off.
        Bitmap feathered = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(feathered);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        // extractAlpha gives an alpha-only bitmap, so the blurred draw paints just a soft version
        // of the shape's coverage.
        canvas.drawBitmap(bitmap.extractAlpha(), 0, 0, paint);

        // The mask filter is cleared so the second draw does not blur the picture itself. SRC_IN
        // then scales each pixel by the blurred alpha, so an opaque pixel where the blurred alpha
        // is about half ends up about half transparent.
        paint.setMaskFilter(null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        addLayer(feathered);
    }
}
