/*
 * Reads an image from a content Uri at reduced resolution. One stream is read for the dimensions
 * only, and a second for the pixels with a power-of-two sample size chosen from them. Any
 * IOException, such as a missing file, is printed and turned into null.
 */
package com.belbera.blend.collage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    /**
     * Decodes the image in two passes, like ResourceLists.decodeScaledBitmap, so a large photo is
     * never loaded whole. The sample size is the largest power of two that keeps the image at
     * least reqWidth x reqHeight. Returns null when the Uri cannot be read or decoded.
     */
    public static Bitmap load(Context context, Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            int inSampleSize = 1;
            // Doubles only while the next halving still meets both targets. For 3000x2000 and
            // 700x700, a sample of 2 gives 1500x1000 and 4 would leave only 500 high, so 2 is
            // kept.
            while (options.outWidth / (inSampleSize * 2) >= reqWidth
                    && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize = inSampleSize * 2;
            }
            // Fresh options drop inJustDecodeBounds, which would otherwise make the second decode
            // return no bitmap; the stream is reopened because the first pass consumed it.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;

            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
