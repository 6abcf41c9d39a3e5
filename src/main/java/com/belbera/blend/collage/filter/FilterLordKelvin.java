/*
 * Scales red by 1.3, green by 1.05 and blue by 0.7 before a 1.1 contrast pass. A grey of 0.5
 * becomes 0.65, 0.525 and 0.35, then 0.665, 0.5275 and 0.335.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * LordKelvin: a strong orange warmth.
 */
public class FilterLordKelvin extends GPUImageFilterGroup {

    public FilterLordKelvin(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageRGBFilter(1.3f, 1.05f, 0.7f),
                new GPUImageContrastFilter(1.1f)));
    }
}
