/*
 * Contrast 0.75, saturation 0.8 and brightness +0.05, in that order. Black rises to 0.125 through
 * the contrast pass and to 0.175 after the lift, while saturation 0.8 blends colours a fifth of
 * the way toward grey.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Sierra: faded and soft.
 */
public class FilterSierra extends GPUImageFilterGroup {

    public FilterSierra(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(0.75f),
                new GPUImageSaturationFilter(0.8f),
                new GPUImageBrightnessFilter(0.05f)));
    }
}
