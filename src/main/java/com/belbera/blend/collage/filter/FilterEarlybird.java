/*
 * Flattens contrast to 0.85, applies GPUImage's default sepia, lifts brightness by 0.05 and adds a
 * black vignette from 0.3 to 0.8. Pixels nearer the centre than 0.3 are untouched, and the
 * corners, about 0.71 away, go roughly 90% toward black.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * Earlybird: faded and warm, with a vignette.
 */
public class FilterEarlybird extends GPUImageFilterGroup {

    public FilterEarlybird(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(0.85f),
                new GPUImageSepiaFilter(),
                new GPUImageBrightnessFilter(0.05f),
                FilterLooks.vignette(0.3f, 0.8f)));
    }
}
