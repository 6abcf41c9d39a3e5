/*
 * Scales a bitmap by one factor on both sides, the smaller of the width and height ratios, with
 * filtering, so it enlarges as well as shrinks.
 */
package com.belbera.blend.collage.utils;

import android.graphics.Bitmap;

public class BitmapResizer {

    public enum ResizeMode {
        FIT
    }

    /**
     * FIT scales the bitmap, aspect ratio kept, to the largest size that fits inside
     * width x height. A null bitmap gives null.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height, ResizeMode mode) {
        if (bitmap == null) {
            return null;
        }
        // 400x100 into 200x200 gives min(0.5, 2) = 0.5, so 200x50; Math.round keeps the fitted
        // side exactly at its bound.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
