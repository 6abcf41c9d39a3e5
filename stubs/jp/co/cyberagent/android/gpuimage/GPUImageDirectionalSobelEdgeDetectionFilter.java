// Stand-in for GPUImage's filter of this name: a shader for a renderer that does not run here;
// it holds nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDirectionalSobelEdgeDetectionFilter extends GPUImageFilter {
}
