/*
 * Runs brightness +0.1, then RGB scales 1.08, 1.0 and 0.92, then saturation 1.1, then a black
 * vignette from 0.5 to 0.95 of the distance from the centre. The corners, about 0.71 away in
 * texture units, darken only partly.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Amaro: brighter and warm, with a light vignette.
 */
public class FilterAmaro extends GPUImageFilterGroup {

    public FilterAmaro(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageBrightnessFilter(0.1f),
                new GPUImageRGBFilter(1.08f, 1.0f, 0.92f),
                new GPUImageSaturationFilter(1.1f),
                FilterLooks.vignette(0.5f, 0.95f)));
    }
}
