/*
 * Scales red and green by 1.05 and blue by 0.8, lifts brightness by 0.1, then flattens contrast to
 * 0.85. A grey of 0.5 ends about 0.606 in red and green and 0.5 in blue, and black ends at 0.16.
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
 * Walden: yellow and washed out.
 */
public class FilterWalden extends GPUImageFilterGroup {

    public FilterWalden(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageRGBFilter(1.05f, 1.05f, 0.8f),
                new GPUImageBrightnessFilter(0.1f),
                new GPUImageContrastFilter(0.85f)));
    }
}
