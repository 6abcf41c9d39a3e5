/*
 * Boosts saturation to 1.6 and contrast to 1.2, then vignettes from 0.2 to 0.6. The corners lie
 * about 0.71 from the centre, past the 0.6 end, so they turn fully black.
 */
package com.belbera.blend.collage.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Lomo: saturated, with a strong vignette.
 */
public class FilterLomo extends GPUImageFilterGroup {

    public FilterLomo(Context context) {
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageSaturationFilter(1.6f),
                new GPUImageContrastFilter(1.2f),
                FilterLooks.vignette(0.2f, 0.6f)));
    }
}
