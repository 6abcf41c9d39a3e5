// Stand-in for GPUImage's filter base class: a shader for a renderer that does not run here;
// it holds nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
