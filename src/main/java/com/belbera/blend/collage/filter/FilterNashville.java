/*
 * Scales red by 1.15 and blue by 0.95, flattens contrast to 0.8, then lifts brightness by 0.1.
 * Black stays black through the scale, becomes 0.1 after contrast and 0.2 after the lift, which
 * gives the washed-out floor.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Nashville: pink-peach and washed out.
 */
public class FilterNashville extends GPUImageFilterGroup {

    public FilterNashville(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageRGBFilter(1.15f, 1.0f, 0.95f),
                new GPUImageContrastFilter(0.8f),
                new GPUImageBrightnessFilter(0.1f)));
    }
}
