/*
 * Cuts an image to a mask. The mask is drawn first into a new transparent ARGB_8888 bitmap of the
 * image's size, then the image is composited over it, so only the area the mask covered survives.
 */
package com.belbera.blend.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class ImageBlender {

    /**
     * Keeps image's pixels where the mask (the captured shape layer) is opaque, with the mask's
     * alpha, and leaves the rest transparent. The mask is drawn at image's size.
     */
    public static Bitmap blend(Bitmap image, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The null source rect takes the whole mask, and the destination rect stretches it,
        // filtered, to the image's size; a 20x20 mask on a 10x10 image has its left 10 columns
        // land on the image's left 5.
        canvas.drawBitmap(mask, null, new Rect(0, 0, image.getWidth(), image.getHeight()), paint);
        // SRC_IN keeps the image only where the mask already painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, 0, 0, paint);
        return result;
    }
}
