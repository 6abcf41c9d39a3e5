/*
 * Raises contrast to 1.4, warms with RGB 1.1, 1.0 and 0.85, then vignettes from 0.3 to 0.75.
 * Smoothstep puts the corners, about 0.71 from the centre, near 97% black.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Hefe: high contrast and warm, with a vignette.
 */
public class FilterHefe extends GPUImageFilterGroup {

    public FilterHefe(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(1.4f),
                new GPUImageRGBFilter(1.1f, 1.0f, 0.85f),
                FilterLooks.vignette(0.3f, 0.75f)));
    }
}
