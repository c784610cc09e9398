/*
 * Callback that receives one picture as a path string through get.
 */
package com.braretec.callback;

public interface PictureCallback {
    public void get(String path);
}
