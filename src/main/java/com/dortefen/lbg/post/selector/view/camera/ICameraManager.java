/*
 * Callback for reporting a changed preview size as width and height.
 */
package com.dortefen.lbg.post.selector.view.camera;

public interface ICameraManager {

    public void onPreviewSizeChanged(int width, int height);
}
