/*
 * Callback that lets gallery items ask whether selection is allowed.
 */
package com.example.wbvideo.listener;

public interface OnGalleryItemListener {

    boolean isCanSelect();
}
