/*
 * Contrast 1.5 first, then RGB 1.05, 1.1 and 0.85 to push highlights toward yellow, then a 0.3 to
 * 0.75 vignette. A grey of 0.7 becomes 0.8, then 0.84 red, 0.88 green and 0.68 blue.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * XproII: cross-processed: strong contrast, yellow highlights and a vignette.
 */
public class FilterXproII extends GPUImageFilterGroup {

    public FilterXproII(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(1.5f),
                new GPUImageRGBFilter(1.05f, 1.1f, 0.85f),
                FilterLooks.vignette(0.3f, 0.75f)));
    }
}
