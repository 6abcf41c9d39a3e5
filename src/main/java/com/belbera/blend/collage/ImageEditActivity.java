/*
 * Loads the photo named by the "ImageUri" extra, scales it to fit the screen, and lets the user
 * either apply one GPU filter picked from a gallery or lay a shape over it that can be dragged,
 * pinched and rotated, then merged into the picture. Three bitmaps carry the edit: sourceBitmap
 * stays as loaded, workingBitmap holds the current filtered view, and resultBitmap holds what Done
 * hands to MasterActivity.addBlurredLayer. The mode field, set by the Filter and Shape buttons,
 * decides what a gallery tap does. LoadImageTask must finish before filtering or cropping, since
 * both read the bitmaps it fills, and CropTask captures the shape layer on the UI thread and
 * blends it in the background.
 */
package com.belbera.blend.collage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belbera.blend.collage.filter.Filter1977;
import com.belbera.blend.collage.filter.FilterAmaro;
import com.belbera.blend.collage.filter.FilterBrannan;
import com.belbera.blend.collage.filter.FilterEarlybird;
import com.belbera.blend.collage.filter.FilterHefe;
import com.belbera.blend.collage.filter.FilterHudson;
import com.belbera.blend.collage.filter.FilterInkwell;
import com.belbera.blend.collage.filter.FilterLomo;
import com.belbera.blend.collage.filter.FilterLordKelvin;
import com.belbera.blend.collage.filter.FilterNashville;
import com.belbera.blend.collage.filter.FilterRise;
import com.belbera.blend.collage.filter.FilterSierra;
import com.belbera.blend.collage.filter.FilterSutro;
import com.belbera.blend.collage.filter.FilterToaster;
import com.belbera.blend.collage.filter.FilterValencia;
import com.belbera.blend.collage.filter.FilterWalden;
import com.belbera.blend.collage.filter.FilterXproII;
import com.belbera.blend.collage.utils.BitmapLoader;
import com.belbera.blend.collage.utils.BitmapResizer;
import com.belbera.blend.collage.utils.BitmapResizer.ResizeMode;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Acts as its own click and gallery-item listener; onCreate wires each button to onClick and the
 * gallery to onItemClick.
 */
public class ImageEditActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {

    /**
     * One gallery serves both pickers: its adapter is swapped when the Filter or Shape button sets
     * mode, and a tapped position is read against whichever list that mode uses.
     */
    private Gallery shapeGallery;
    /**
     * Holds the main image view and the movable shape view; its drawing cache is the capture that
     * CropTask blends, and onLoaded sizes it to the loaded bitmap.
     */
    private RelativeLayout shapeLayout;
    /**
     * Receives the PNG written by captureShape even though its name ends in .jpg; it is created in
     * onCreate and deleted in onDestroy.
     */
    private File tempFile;
    private ImageView shapeView;
    private ImageView mainImageView;
    /**
     * Display size in pixels from onCreate, used by LoadImageTask to bound the decoded photo.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Set in onCreate and read through getInstance; it is null until the first onCreate runs.
     */
    public static ImageEditActivity instance;
    /**
     * Snapshot of currentMatrix taken when a finger goes down, so each move rebuilds the transform
     * from the gesture start instead of adding to the previous move.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * The transform applied to shapeView on every touch event.
     */
    private Matrix currentMatrix = new Matrix();
    /**
     * Photo as loaded and resized; filters always read from it, so they never stack.
     */
    private Bitmap sourceBitmap = null;
    /**
     * The filtered picture shown under the shape and used as the base when cropping.
     */
    private Bitmap workingBitmap = null;
    /**
     * Shape decoded for the last shape tapped; recycled on Done.
     */
    private Bitmap shapeOverlay = null;
    /**
     * What Done hands back; replaced by each filter pick and by each crop.
     */
    private Bitmap resultBitmap = null;
    /**
     * URI string from the launching intent, also forwarded to MainActivity under "mImageUri".
     */
    String imageUri;

    /**
     * 4 means the gallery shows filters and 5 means it shows shapes; it starts at 0, so taps do
     * nothing until one of those buttons is pressed.
     */
    private int mode;
    /**
     * Reused for every filter pick; onItemClick calls deleteImage after each render.
     */
    private GPUImage gpuImage;
    private FilterFactory filterFactory;
    private AdView adView;
    private InterstitialAdManager interstitialAdManager;

    /**
     * topButtonLayout is the main toolbar and topButton1Layout the shape toolbar; the shape pick,
     * the crop and btn_cancel1 each leave exactly one of them visible.
     */
    private  RelativeLayout topButtonLayout,topButton1Layout;

    /**
     * Returns the activity most recently created, or null if none has been.
     */
    public static ImageEditActivity getInstance()
    {
        return instance;
    }


    /**
     * Gives the gallery the adapter built with 4, the same value mode holds for filters, and a
     * 3000 ms animation duration.
     */
    private void setupGallery() {
        shapeGallery.setAdapter(new ImageGridAdapter(this, 4));
        shapeGallery.setAnimationDuration(3000);
    }


    /**
     * Renders shapeLayout, including the shape at its current matrix over the main image, into a
     * bitmap and also writes it to tempFile as PNG, where the quality 90 is ignored because PNG is
     * lossless. A write failure is only printed; the bitmap is still returned. It is called from
     * CropTask.onPreExecute because view drawing must happen on the UI thread.
     */
    public Bitmap captureShape() {
        shapeLayout.setDrawingCacheEnabled(true);
        Bitmap capturedBitmap = shapeLayout.getDrawingCache(true);
        try {
            FileOutputStream out = new FileOutputStream(tempFile);
            capturedBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return capturedBitmap;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_crop:
                // Turning the cache off discards any earlier capture, so the captureShape call in
                // CropTask.onPreExecute redraws the layout with the shape where it is now.
                shapeLayout.setDrawingCacheEnabled(false);
                CropTask task = new CropTask();
                task.execute();
                break;

            // Loads the shape list into the gallery; the next tap then places a shape through the
            // mode 5 branch of onItemClick.
            case R.id.shape:
                mode = 5;
                shapeGallery.setAdapter(new ImageGridAdapter(this, mode));
                findViewById(R.id.shapeGallery).setVisibility(View.VISIBLE);
                break;

            // Loads the filter list; the next tap applies a filter through the mode 4 branch of
            // onItemClick.
            case R.id.filterBtn:
                mode = 4;
                shapeGallery.setVisibility(View.VISIBLE);
                setupGallery();
                break;

            // resultBitmap is handed over before anything is recycled and is itself left alive;
            // the other three bitmaps are freed because the activity is closing.
            case R.id.btn_done:
                MasterActivity.getInstance().addBlurredLayer(resultBitmap);
                finish();
                interstitialAdManager.showAd();
                if (sourceBitmap != null) {
                    sourceBitmap.recycle();
                }
                if (workingBitmap != null) {
                    workingBitmap.recycle();
                }
                if (shapeOverlay != null) {
                    shapeOverlay.recycle();
                }
                break;

            // Opens MainActivity on the same photo while this activity stays on the back stack.
            case R.id.cutpaste:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("mImageUri", imageUri);
                startActivity(intent);

                break;

            // Leaves shape mode without merging: the shape layer and its toolbar hide, the main
            // toolbar returns, and resultBitmap keeps its earlier value.
            case R.id.btn_cancel1:
                shapeLayout.setVisibility(View.GONE);
                topButton1Layout.setVisibility(View.GONE);
                topButtonLayout.setVisibility(View.VISIBLE);
                break;


            // Closes without calling MasterActivity, so no edit is handed back.
            case R.id.btn_cancel:
                finish();
                break;

            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // Loads a banner ad; onPause, onResume and onDestroy forward the lifecycle to it.
        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAdManager = new InterstitialAdManager(this);

        // The app folder under external storage is created before the mounted check; the temp file
        // then goes there when storage is mounted and into internal files otherwise.
        String filePath = android.os.Environment.getExternalStorageDirectory().toString();
        new File(filePath +"/"+getString(R.string.app_name)+  "/temp").mkdirs();

        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            tempFile = new File(filePath +"/"+getString(R.string.app_name)+  "/temp/", "img_temp.jpg");
        } else {
            tempFile = new File(getFilesDir(), "img_temp.jpg");
        }
        // Any error creating the file is printed and ignored; captureShape opens it again later.
        try {
            tempFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // screen size
        DisplayMetrics dm = new DisplayMetrics();
        // Display metrics in pixels; LoadImageTask bounds the photo by them.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        try
        {
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        instance = this;
        gpuImage = new GPUImage(this);
        filterFactory = new FilterFactory();


        shapeLayout = findViewById(R.id.shapeLyt);
        topButton1Layout = findViewById(R.id.top_button1);
        topButtonLayout = findViewById(R.id.top_button);
        mainImageView = findViewById(R.id.mainImageView);
        shapeView = findViewById(R.id.shapeView);
        // Only the shape view reacts to touch; the main image stays fixed.
        shapeView.setOnTouchListener(new MatrixTouchListener());

        // The intent must carry extras or getExtras returns null and this throws; with extras but
        // no "ImageUri" string no task runs and all bitmaps stay null.
        imageUri = getIntent().getExtras().getString("ImageUri");
        if(imageUri != null)
        {
            new LoadImageTask().execute();
        }

        findViewById(R.id.filterBtn).setOnClickListener(this);
        findViewById(R.id.shape).setOnClickListener(this);
        findViewById(R.id.cutpaste).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_cancel1).setOnClickListener(this);
        findViewById(R.id.btn_crop).setOnClickListener(this);
        shapeGallery = findViewById(R.id.shapeGallery);
        shapeGallery.setOnItemClickListener(this);
    }


    @Override
    protected void onDestroy() {
        // Releases the ad view and removes the temp file written by captureShape.
        if (adView != null) {
            adView.destroy();
        }
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
        super.onDestroy();
    }

    /**
     * The tapped position is read against the list that mode selected; in mode 0 a tap has no
     * effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Shape mode: the tapped shape is shown on top of workingBitmap, which also replaces any
        // crop result on screen, and the toolbar switches to the shape toolbar.
        if(mode == 5)
        {
            shapeLayout.setVisibility(View.VISIBLE);
            // Position indexes ResourceLists.shapes, so the shape adapter must not offer more
            // items than that array holds.
            shapeOverlay = BitmapFactory.decodeResource(getResources(), ResourceLists.shapes[position]);
            shapeView.setImageBitmap(shapeOverlay);
            mainImageView.setImageBitmap(workingBitmap);
            topButton1Layout.setVisibility(View.VISIBLE);
            topButtonLayout.setVisibility(View.GONE);

            // The top layout is re-anchored below the header while the shape controls are shown.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.header);
            this.findViewById(R.id.topLyt).setLayoutParams(params);
        }
        else if(mode == 4)
        {
            // Filter mode: position indexes filterFactory.filterTypes, which has 23 entries, so
            // the filter adapter must offer at most 23 items. The filter is applied to
            // sourceBitmap, not workingBitmap, so picking Sepia and then Brightness gives
            // Brightness alone.
            gpuImage.setFilter(filterFactory.createFilter(filterFactory.filterTypes.get(position)));
            workingBitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
            // resultBitmap gets its own mutable copy of the filtered picture, separate from the
            // displayed one; any earlier crop result is discarded here.
            resultBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
            mainImageView.setImageBitmap(workingBitmap);
            // Clears the image held by gpuImage before the next pick, which starts again from
            // sourceBitmap.
            gpuImage.deleteImage();
        }
    }

    /**
     * Maps gallery positions to configured GPUImage filters: the constructor fixes which types are
     * offered and in what order, and createFilter builds a new filter object for a type on each
     * call.
     */
    public class FilterFactory {

        /**
         * Order matters: position n in the filter gallery applies the type at index n here. It
         * holds 23 entries, the seventeen I_ types followed by six built-in effects.
         */
        final List<FilterType> filterTypes;

        FilterFactory() {
            filterTypes = new LinkedList<FilterType>();

            filterTypes.add(FilterType.I_1977);
            filterTypes.add(FilterType.I_AMARO);
            filterTypes.add(FilterType.I_BRANNAN);
            filterTypes.add(FilterType.I_EARLYBIRD);
            filterTypes.add(FilterType.I_HEFE);
            filterTypes.add(FilterType.I_HUDSON);
            filterTypes.add(FilterType.I_INKWELL);
            filterTypes.add(FilterType.I_LOMO);
            filterTypes.add(FilterType.I_LORDKELVIN);
            filterTypes.add(FilterType.I_NASHVILLE);
            filterTypes.add(FilterType.I_RISE);
            filterTypes.add(FilterType.I_SIERRA);
            filterTypes.add(FilterType.I_SUTRO);
            filterTypes.add(FilterType.I_TOASTER);
            filterTypes.add(FilterType.I_VALENCIA);
            filterTypes.add(FilterType.I_WALDEN);
            filterTypes.add(FilterType.I_XPROII);
            filterTypes.add(FilterType.CONTRAST);
            filterTypes.add(FilterType.BRIGHTNESS);
            filterTypes.add(FilterType.SEPIA);
            filterTypes.add(FilterType.VIGNETTE);
            filterTypes.add(FilterType.TONE_CURVE);
            filterTypes.add(FilterType.LOOKUP_AMATORKA);
        }

        /**
         * Builds a fresh filter on every call, so settings never carry over between picks. Every
         * FilterType constant has a case; a constant added without one reaches the default and
         * throws IllegalStateException. Blend cases can return null when createBlendFilter fails.
         */
        private GPUImageFilter createFilter(final FilterType type) {


            GPUImageFilter filter = null;
            switch (type) {

                case CONTRAST:
                    // Fixed strengths are passed to the GPUImage constructors; changing a number
                    // here changes the look of that gallery entry.
                    filter = new GPUImageContrastFilter(2.0f);
                    break;
                case GAMMA:
                    filter = new GPUImageGammaFilter(2.0f);
                    break;
                case BRIGHTNESS:
                    filter = new GPUImageBrightnessFilter(.3f);
                    break;
                case SEPIA:
                    filter = new GPUImageSepiaFilter();
                    break;
                case GRAYSCALE:
                    filter = new GPUImageGrayscaleFilter();
                    break;
                case SHARPEN:

                    final GPUImageSharpenFilter sharpFilter = new GPUImageSharpenFilter();
                    sharpFilter.setSharpness(2.0f);
                    filter = sharpFilter;
                    break;
                case SOBEL_EDGE_DETECTION:
                    filter = new GPUImageSobelEdgeDetection();
                    break;
                case EMBOSS:
                    filter = new GPUImageEmbossFilter();
                    break;
                case POSTERIZE:
                    filter = new GPUImagePosterizeFilter();
                    break;
                case THREE_X_THREE_CONVOLUTION:
                    final GPUImage3x3ConvolutionFilter convFilter = new GPUImage3x3ConvolutionFilter();
                    // Weights the left column -1, -2, -1 and the right column 1, 2, 1, a
                    // horizontal gradient kernel; the nine weights sum to zero, so a flat region
                    // gives zero.
                    convFilter.setConvolutionKernel(new float[]{
                            -1.0f, 0.0f, 1.0f,
                            -2.0f, 0.0f, 2.0f,
                            -1.0f, 0.0f, 1.0f
                    });
                    filter = convFilter;
                    break;
                case FILTER_GROUP:
                    // The group runs its filters in list order: contrast, then directional Sobel
                    // edges, then grayscale.
                    final List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
                    filters.add(new GPUImageContrastFilter());
                    filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                    filters.add(new GPUImageGrayscaleFilter());
                    filter = new GPUImageFilterGroup(filters);
                    break;
                case SATURATION:
                    filter = new GPUImageSaturationFilter(1.0f);
                    break;
                case EXPOSURE:
                    filter = new GPUImageExposureFilter(0.0f);
                    break;
                case HIGHLIGHT_SHADOW:
                    filter = new GPUImageHighlightShadowFilter(0.0f, 1.0f);
                    break;
                case MONOCHROME:
                    filter = new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                    break;
                case OPACITY:
                    filter = new GPUImageOpacityFilter(1.0f);
                    break;
                case RGB:
                    filter = new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
                    break;
                case PIXELATION:
                    filter = new GPUImagePixelationFilter();
                    break;
                case HUE:
                    filter = new GPUImageHueFilter(90.0f);
                    break;
                case WHITE_BALANCE:
                    filter = new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
                    break;
                case VIGNETTE:
                    // Coordinates are normalised, so (0.5, 0.5) centres the vignette on the image;
                    // the colour is black, with start 0.3 and end 0.75.
                    final PointF centerPoint = new PointF();
                    centerPoint.x = 0.5f;
                    centerPoint.y = 0.5f;
                    filter = new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
                    break;
                case TONE_CURVE:
                    final GPUImageToneCurveFilter toneFilter = new GPUImageToneCurveFilter();
                    // Reads the curve file from a raw resource each time this type is built.
                    toneFilter.setFromCurveFileInputStream(ImageEditActivity.this.getResources().openRawResource(R.raw.tone_cuver_sample));
                    filter = toneFilter;
                    break;
                case BLEND_ADD:
                    filter = createBlendFilter(GPUImageAddBlendFilter.class);
                    break;
                case BLEND_ALPHA:
                    filter = createBlendFilter(GPUImageAlphaBlendFilter.class);
                    break;
                case BLEND_OVERLAY:
                    filter = createBlendFilter(GPUImageOverlayBlendFilter.class);
                    break;
                case BLEND_CHROMA_KEY:
                    filter = createBlendFilter(GPUImageChromaKeyBlendFilter.class);
                    break;
                case BLEND_COLOR_BURN:
                    filter = createBlendFilter(GPUImageColorBurnBlendFilter.class);
                    break;
                case BLEND_COLOR_DODGE:
                    filter = createBlendFilter(GPUImageColorDodgeBlendFilter.class);
                    break;
                case BLEND_COLOR:
                    filter = createBlendFilter(GPUImageColorBlendFilter.class);
                    break;
                case BLEND_DARKEN:
                    filter = createBlendFilter(GPUImageDarkenBlendFilter.class);
                    break;
                case BLEND_DIFFERENCE:
                    filter = createBlendFilter(GPUImageDifferenceBlendFilter.class);
                    break;
                case BLEND_DIVIDE:
                    filter = createBlendFilter(GPUImageDivideBlendFilter.class);
                    break;
                case BLEND_DISSOLVE:
                    filter = createBlendFilter(GPUImageDissolveBlendFilter.class);
                    break;
                case BLEND_EXCLUSION:
                    filter = createBlendFilter(GPUImageExclusionBlendFilter.class);
                    break;
                case BLEND_HARD_LIGHT:
                    filter = createBlendFilter(GPUImageHardLightBlendFilter.class);
                    break;
                case BLEND_HUE:
                    filter = createBlendFilter(GPUImageHueBlendFilter.class);
                    break;
                case BLEND_LIGHTEN:
                    filter = createBlendFilter(GPUImageLightenBlendFilter.class);
                    break;
                case BLEND_LUMINOSITY:
                    filter = createBlendFilter(GPUImageLuminosityBlendFilter.class);
                    break;
                case BLEND_LINEAR_BURN:
                    filter = createBlendFilter(GPUImageLinearBurnBlendFilter.class);
                    break;
                case BLEND_MULTIPLY:
                    filter = createBlendFilter(GPUImageMultiplyBlendFilter.class);
                    break;
                case BLEND_NORMAL:
                    filter = createBlendFilter(GPUImageNormalBlendFilter.class);
                    break;
                case BLEND_SATURATION:
                    filter = createBlendFilter(GPUImageSaturationBlendFilter.class);
                    break;
                case BLEND_SCREEN:
                    filter = createBlendFilter(GPUImageScreenBlendFilter.class);
                    break;
                case BLEND_SOFT_LIGHT:
                    filter = createBlendFilter(GPUImageSoftLightBlendFilter.class);
                    break;
                case BLEND_SOURCE_OVER:
                    filter = createBlendFilter(GPUImageSourceOverBlendFilter.class);
                    break;
                case BLEND_SUBTRACT:
                    filter = createBlendFilter(GPUImageSubtractBlendFilter.class);
                    break;
                case INVERT:
                    filter = new GPUImageColorInvertFilter();
                    break;

                case LOOKUP_AMATORKA:
                    final GPUImageLookupFilter amatorkaFilter = new GPUImageLookupFilter();
                    // Decodes the lookup bitmap from drawables each time the filter is built.
                    amatorkaFilter.setBitmap(BitmapFactory.decodeResource(ImageEditActivity.this.getResources(), R.drawable.lookup_amatorka));
                    filter = amatorkaFilter;
                    break;

                case I_1977:
                    filter = new Filter1977(ImageEditActivity.this.getBaseContext());
                    break;
                case I_AMARO:
                    filter = new FilterAmaro(ImageEditActivity.this.getBaseContext());
                    break;
                case I_BRANNAN:
                    filter = new FilterBrannan(ImageEditActivity.this.getBaseContext());
                    break;
                case I_EARLYBIRD:
                    filter = new FilterEarlybird(ImageEditActivity.this.getBaseContext());
                    break;
                case I_HEFE:
                    filter = new FilterHefe(ImageEditActivity.this.getBaseContext());
                    break;
                case I_HUDSON:
                    filter = new FilterHudson(ImageEditActivity.this.getBaseContext());
                    break;
                case I_INKWELL:
                    filter = new FilterInkwell(ImageEditActivity.this.getBaseContext());
                    break;
                case I_LOMO:
                    filter = new FilterLomo(ImageEditActivity.this.getBaseContext());
                    break;
                case I_LORDKELVIN:
                    filter = new FilterLordKelvin(ImageEditActivity.this.getBaseContext());
                    break;
                case I_NASHVILLE:
                    filter = new FilterNashville(ImageEditActivity.this.getBaseContext());
                    break;
                case I_RISE:
                    filter = new FilterRise(ImageEditActivity.this.getBaseContext());
                    break;
                case I_SIERRA:
                    filter = new FilterSierra(ImageEditActivity.this.getBaseContext());
                    break;

                case I_SUTRO:
                    filter = new FilterSutro(ImageEditActivity.this.getBaseContext());
                    break;
                case I_TOASTER:
                    filter = new FilterToaster(ImageEditActivity.this.getBaseContext());
                    break;
                case I_VALENCIA:
                    filter = new FilterValencia(ImageEditActivity.this.getBaseContext());
                    break;
                case I_WALDEN:
                    filter = new FilterWalden(ImageEditActivity.this.getBaseContext());
                    break;
                case I_XPROII:
                    filter = new FilterXproII(ImageEditActivity.this.getBaseContext());
                    break;
                default:
                    throw new IllegalStateException("No filter of that type!");

            }
            return filter;

        }
        /**
         * Instantiates the blend class through its public no-argument constructor and sets the
         * launcher icon as its second input. Any exception from reflection or decoding is printed
         * and null is returned. None of the blend types are in filterTypes, so the gallery reaches
         * this path only if that list changes.
         */
        private GPUImageFilter createBlendFilter(final Class<? extends GPUImageTwoInputFilter> filterClass) {
            GPUImageTwoInputFilter filter = null;
            try {
                filter = filterClass.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(ImageEditActivity.this.getResources(), R.mipmap.ic_launcher));
            } catch (Exception e) {
                e.printStackTrace();
                filter = null;
            }
            return filter;
        }

    }

    /**
     * Declares every filter the factory can build; only those added to FilterFactory.filterTypes
     * are offered, in that list's order rather than this one.
     */
    enum FilterType {
        CONTRAST,
        GRAYSCALE,
        SHARPEN,
        SEPIA,
        SOBEL_EDGE_DETECTION,
        THREE_X_THREE_CONVOLUTION,
        FILTER_GROUP,
        EMBOSS,
        POSTERIZE,
        GAMMA,
        BRIGHTNESS,
        INVERT,
        HUE,
        PIXELATION,
        SATURATION,
        EXPOSURE,
        HIGHLIGHT_SHADOW,
        MONOCHROME,
        OPACITY,
        RGB,
        WHITE_BALANCE,
        VIGNETTE,
        TONE_CURVE,
        BLEND_COLOR_BURN,
        BLEND_COLOR_DODGE,
        BLEND_DARKEN,
        BLEND_DIFFERENCE,
        BLEND_DISSOLVE,
        BLEND_EXCLUSION,
        BLEND_SOURCE_OVER,
        BLEND_HARD_LIGHT,
        BLEND_LIGHTEN,
        BLEND_ADD,
        BLEND_DIVIDE,
        BLEND_MULTIPLY,
        BLEND_OVERLAY,
        BLEND_SCREEN,
        BLEND_ALPHA,
        BLEND_COLOR,
        BLEND_HUE,
        BLEND_SATURATION,
        BLEND_LUMINOSITY,
        BLEND_LINEAR_BURN,
        BLEND_SOFT_LIGHT,
        BLEND_SUBTRACT,
        BLEND_CHROMA_KEY,
        BLEND_NORMAL,
        LOOKUP_AMATORKA,
        I_1977,
        I_AMARO,
        I_BRANNAN,
        I_EARLYBIRD,
        I_HEFE,
        I_HUDSON,
        I_INKWELL,
        I_LOMO,
        I_LORDKELVIN,
        I_NASHVILLE,
        I_RISE,
        I_SIERRA,
        I_SUTRO,
        I_TOASTER,
        I_VALENCIA,
        I_WALDEN,
        I_XPROII;
    }


    @Override
    public void onPause() {
        // Pauses the banner while the activity is not in front; onResume resumes it after the
        // superclass call.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Moves the shape view: one finger drags it, and a second finger adds pinch zoom about the
     * fingers' midpoint and rotation about the view centre. Every move restores savedMatrix and
     * applies the whole change since the gesture began, so error does not build up across events.
     * Lifting any finger sets the mode to NONE, so the remaining finger does nothing until all
     * fingers lift and a new touch begins.
     */
    class MatrixTouchListener implements View.OnTouchListener {

        /**
         * Reset to the touched view on every event; its measured size gives the rotation pivot.
         */
        ImageView targetView;
        private float startAngle;
        float downX, downY, moveX, moveY;
        /**
         * NONE ignores moves, DRAG translates, ZOOM scales and rotates.
         */
        int touchMode = NONE;
        static final int NONE = 0;
        static final int DRAG = 1;
        static final int ZOOM = 2;
        PointF startPoint = new PointF();
        PointF centerPoint = new PointF();
        /**
         * Finger spacing in pixels at the second finger's down event; the divisor for the zoom
         * ratio.
         */
        float startDistance = 1.0f;

        /**
         * Distance between the first two pointers; the event must hold at least two. For pointers
         * at (0,0) and (30,40) it returns 50.
         */
        private float spacing(MotionEvent event) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }

        /**
         * Writes the average of the first two pointers into the caller's PointF; for (0,0) and
         * (30,40) it is (15,20).
         */
        private void midPoint(PointF point, MotionEvent event) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }

        /**
         * Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180; dx = 10, dy
         * = 10 gives 45. A jump from 170 to -170 yields a delta of -340, which draws the same as
         * +20, so the shape does not spin.
         */
        private float rotation(MotionEvent event) {
            double delta_x = (event.getX(0) - event.getX(1));
            double delta_y = (event.getY(0) - event.getY(1));
            double radians = Math.atan2(delta_y, delta_x);
            return (float) Math.toDegrees(radians);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            targetView = (ImageView) v;
            // Masking strips the pointer index bits so second-finger events match
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Starts a drag from the current transform and the touch point.
                    savedMatrix.set(currentMatrix);
                    startPoint.set(event.getX(), event.getY());
                    downX = event.getX();
                    downY = event.getY();
                    touchMode = DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    touchMode = NONE;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Records angle, spacing and midpoint when the second finger lands, and
                    // snapshots the matrix so zoom starts from the dragged position.
                    startAngle = rotation(event);
                    startDistance = spacing(event);
                    savedMatrix.set(currentMatrix);
                    midPoint(centerPoint, event);
                    touchMode = ZOOM;
                    break;
                case MotionEvent.ACTION_MOVE:

                    moveX = event.getX();
                    moveY = event.getY();

                    if (touchMode == DRAG) {
                        currentMatrix.set(savedMatrix);
                        // A drag that began at (100,100) and is now at (130,90) shifts the saved
                        // transform by (30,-10).
                        currentMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                    } else if (touchMode == ZOOM) {
                        float newDistance = spacing(event);
                        currentMatrix.set(savedMatrix);
                        // With fingers under 10 px apart the scale step is skipped, so a tiny
                        // ratio does not shrink the shape to nothing; rotation still applies.
                        // Example: 200 px at start and 300 px now scales by 1.5 about the start
                        // midpoint.
                        if (newDistance >10)
                        {
                            float scale = (newDistance / startDistance);
                            currentMatrix.postScale(scale, scale, centerPoint.x, centerPoint.y);
                        }
                        float rotation = rotation(event) - startAngle;
                        // Rotation pivots on the view's centre, not on the fingers, and is applied
                        // after the scale.
                        currentMatrix.postRotate(rotation, targetView.getMeasuredWidth() / 2, targetView.getMeasuredHeight() / 2);

                    }
                    break;

            }

            ((ImageView) v).setImageMatrix(currentMatrix);
            // Consuming every event keeps later move and up events coming to this listener; the
            // matrix is set on each event, even ones that change nothing.
            return true;
        }

    }


    /**
     * Merges the shape with the picture: the capture happens on the UI thread, the blend in the
     * background, and the screen update back on the UI thread.
     */
    class CropTask extends AsyncTask<Void, Void, Void> {
        /**
         * Snapshot of shapeLayout from onPreExecute, recycled once the blend is shown.
         */
        Bitmap capturedBitmap = null;
        private ProgressDialog progressDialog;


        /**
         * Runs on the worker thread; passes workingBitmap and the capture to ImageBlender.blend
         * and stores its return as resultBitmap, which Done later hands back.
         */
        protected Void cropImage(Void... params) {
            resultBitmap = ImageBlender.blend(workingBitmap,capturedBitmap);
            return null;
        }

        /**
         * Shows the merged picture, clears the shape, returns to the main toolbar and frees the
         * capture.
         */
        protected void onCropFinished(Void result) {
            super.onPostExecute(result);

            shapeView.setImageBitmap(null);
            mainImageView.setImageBitmap(resultBitmap);
            topButtonLayout.setVisibility(View.VISIBLE);
            topButton1Layout.setVisibility(View.GONE);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (capturedBitmap != null) {
                capturedBitmap.recycle();
            }

        }

        /**
         * AsyncTask calls this on a worker thread and onPostExecute on the UI thread; both forward
         * to the helpers above.
         */
        @Override
        protected Void doInBackground(Void... params) {
            return cropImage(params);
        }

        @Override
        protected void onPostExecute(Void result){
            onCropFinished(result);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The capture needs the UI thread, so it happens here before doInBackground starts.
            capturedBitmap = captureShape();
            progressDialog = new ProgressDialog(ImageEditActivity.this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

        }
    }


    /**
     * Decodes and sizes the photo off the UI thread, then on the UI thread sizes the image area to
     * it or closes the activity if decoding failed.
     */
    class LoadImageTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog;
        int targetSize;

        /**
         * Loads with screenWidth as both bounds, then fits inside the screen less 100 px each way;
         * on a 1080 x 1920 display the bitmap fits in 980 x 1820. Two mutable copies follow so
         * filters and crops never write to sourceBitmap.
         */
        protected Void loadBitmap(Void... params) {
            Uri uri = Uri.parse(imageUri);

            // load bitmap
            sourceBitmap = BitmapLoader.load(ImageEditActivity.this, uri, screenWidth, screenWidth);

            // resize bitmap
            sourceBitmap = BitmapResizer.resize(sourceBitmap, screenWidth-100, screenHeight-100, ResizeMode.FIT);
            // On a failed load the copies are not made and onLoaded closes the activity.
            if (sourceBitmap != null)
            {
                workingBitmap =  sourceBitmap.copy(sourceBitmap.getConfig(),true);
                resultBitmap = sourceBitmap.copy(sourceBitmap.getConfig(),true);
            }
            return null;
        }

        protected void onLoaded(Void result) {
            super.onPostExecute(result);
            if (sourceBitmap == null) {
                // The photo could not be decoded: there is nothing to edit.
                progressDialog.dismiss();
                finish();
                return;
            }

            // Gives the image view and the shape layout the bitmap's pixel size, centred, so the
            // layout capture matches workingBitmap in size when CropTask blends them.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sourceBitmap.getWidth(),sourceBitmap.getHeight());
            params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            shapeLayout.setLayoutParams(params);
            mainImageView.setLayoutParams(params);
            mainImageView.setImageBitmap(workingBitmap);

            // Dismisses only if still shown.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            return loadBitmap(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onLoaded(result);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // Shown before doInBackground starts and dismissed in onLoaded on both the success and
            // failure paths.
            progressDialog = new ProgressDialog(ImageEditActivity.this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();


            DisplayMetrics metrics = ImageEditActivity.this.getResources().getDisplayMetrics();
            targetSize = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) / 0.55);
        }

    }



}
