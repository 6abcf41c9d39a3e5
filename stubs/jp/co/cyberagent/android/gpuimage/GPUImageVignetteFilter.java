// Stand-in for GPUImage's filter of this name: a shader for a renderer that does not run here;
// it holds nothing.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {

    /**
     * Ignores every argument; GPUImage's filter keeps them for its shader.
     */
    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
    }
}
