/*
 * Two passes: contrast 0.9, then RGB 1.08, 1.0 and 0.9. A black pixel becomes 0.05 on every
 * channel, then 0.054 red, 0.05 green and 0.045 blue.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Valencia: faded and warm.
 */
public class FilterValencia extends GPUImageFilterGroup {

    public FilterValencia(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(0.9f),
                new GPUImageRGBFilter(1.08f, 1.0f, 0.9f)));
    }
}
