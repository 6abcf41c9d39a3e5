/*
 * Raises contrast to 1.5, cuts saturation to 0.6, then scales red by 1.05 and blue by 0.95, in
 * that order; at 1.5 contrast a tone of 0.3 drops to 0.2 and 0.8 rises to 0.95.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Brannan: high contrast and metallic.
 */
public class FilterBrannan extends GPUImageFilterGroup {

    public FilterBrannan(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(1.5f),
                new GPUImageSaturationFilter(0.6f),
                new GPUImageRGBFilter(1.05f, 1.0f, 0.95f)));
    }
}
