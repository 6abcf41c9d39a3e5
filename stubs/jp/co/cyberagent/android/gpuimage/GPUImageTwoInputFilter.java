// Stand-in for GPUImage's two-input filter: a shader for a renderer that does not run here;
// it holds nothing.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {

    /**
     * Ignores the bitmap, which GPUImage uses as the second input.
     */
    public void setBitmap(Bitmap bitmap) {
    }
}
