/*
 * Halves saturation, darkens by subtracting 0.1 from every channel, then adds a black vignette
 * from 0.25 to 0.7. The corners, about 0.71 from the centre, lie just past its end and go fully
 * black.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Sutro: dark and desaturated, with a vignette.
 */
public class FilterSutro extends GPUImageFilterGroup {

    public FilterSutro(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageSaturationFilter(0.5f),
                new GPUImageBrightnessFilter(-0.1f),
                FilterLooks.vignette(0.25f, 0.7f)));
    }
}
