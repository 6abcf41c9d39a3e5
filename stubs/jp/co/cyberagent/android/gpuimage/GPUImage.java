// Stand-in for the GPUImage renderer: the real one draws with OpenGL ES and a native library,
// which do not run here, so the bitmap comes back as an unfiltered copy.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    public GPUImage(Context context) {
    }

    /**
     * Ignores the filter; GPUImage keeps it for the next render.
     */
    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig(), true);
    }

    public void deleteImage() {
    }
}
