/*
 * Two passes: brightness +0.1, then RGB 0.9, 1.0 and 1.15. Because the lift comes first, a blue of
 * 0.5 becomes 0.6 and then 0.69, and a red of 0.5 becomes 0.54.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Hudson: cool and bright.
 */
public class FilterHudson extends GPUImageFilterGroup {

    public FilterHudson(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageBrightnessFilter(0.1f),
                new GPUImageRGBFilter(0.9f, 1.0f, 1.15f)));
    }
}
