/*
 * Brightness +0.08 first, then RGB 1.08, 1.03 and 0.95, then contrast 0.9 last, so the lifted,
 * warmed tones are pulled slightly toward mid-grey: a red of 0.5 goes to 0.58, then 0.6264, then
 * about 0.614.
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
 * Rise: a soft, warm glow.
 */
public class FilterRise extends GPUImageFilterGroup {

    public FilterRise(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageBrightnessFilter(0.08f),
                new GPUImageRGBFilter(1.08f, 1.03f, 0.95f),
                new GPUImageContrastFilter(0.9f)));
    }
}
