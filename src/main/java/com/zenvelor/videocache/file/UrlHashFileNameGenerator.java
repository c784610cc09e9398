/*
 * Builds a cache file name from a hash of the URL, adding a short extension taken after the last
 * slash when there is one.
 */
package com.zenvelor.videocache.file;

import android.text.TextUtils;

import com.zenvelor.videocache.HashUtil;

public class UrlHashFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = HashUtil.hashKey(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        String extension = "";

        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // Keeps the extension only if a dot follows the last slash and at most four characters
        // come after it. The test dotIndex + 6 > length means length - dotIndex - 1 <= 4. For
        // example, ".../v.mp4" gives "mp4", while ".../v.mp4?x=1" gives none.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }
        return extension;
    }
}
