/*
 * Pairs a picture's file path with its Uri.
 */
package com.dortefen.lbg.post.selector.view.camera;

import android.net.Uri;

public class CameraPicItem {
    public String path;
    public Uri uri;
}
