/*
 * Converts to greyscale first and only then raises contrast to 1.2, so the contrast pass works on
 * grey values: a grey of 0.25 becomes 0.2, and 0.75 becomes 0.8.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;

/**
 * Inkwell: black and white.
 */
public class FilterInkwell extends GPUImageFilterGroup {

    public FilterInkwell(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageGrayscaleFilter(),
                new GPUImageContrastFilter(1.2f)));
    }
}
