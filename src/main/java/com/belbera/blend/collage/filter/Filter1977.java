/*
 * Chains contrast 0.85, an RGB scale of 1.1, 0.95 and 1.05, and a brightness lift of 0.08, each
 * pass feeding the next. Pure black ends as red 0.1625: 0.075 after contrast, 0.0825 after
 * scaling.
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
 * 1977: a faded, warm pink look.
 */
public class Filter1977 extends GPUImageFilterGroup {

    public Filter1977(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(0.85f),
                new GPUImageRGBFilter(1.1f, 0.95f, 1.05f),
                new GPUImageBrightnessFilter(0.08f)));
    }
}
