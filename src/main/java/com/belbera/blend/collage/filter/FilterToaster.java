/*
 * Warms with RGB 1.2, 0.95 and 0.8 before a 1.3 contrast pass, which spreads the warmed channels
 * further apart. A vignette from 0.25 to 0.7 then blacks out the corners, about 0.71 from the
 * centre.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Toaster: warm and burnt, with a vignette.
 */
public class FilterToaster extends GPUImageFilterGroup {

    public FilterToaster(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageRGBFilter(1.2f, 0.95f, 0.8f),
                new GPUImageContrastFilter(1.3f),
                FilterLooks.vignette(0.25f, 0.7f)));
    }
}
