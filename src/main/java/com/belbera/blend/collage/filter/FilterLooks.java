/*
 * The centre (0.5, 0.5) is the middle of the image in texture coordinates and the colour is black,
 * so start and end are distances in those units, where a corner sits about 0.71 out.
 */
package com.belbera.blend.collage.filter;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Pieces that several looks share.
 */
class FilterLooks {

    /**
     * A black vignette around the centre, fading in from start to end of the distance from it.
     */
    static GPUImageFilter vignette(float start, float end) {
        return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, start, end);
    }
}
