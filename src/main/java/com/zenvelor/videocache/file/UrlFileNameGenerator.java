/*
 * Builds a cache file name from the name CacheUtils computes for the whole URL, plus the URL's own
 * short extension when it has one.
 */
package com.zenvelor.videocache.file;

import android.text.TextUtils;

import com.zenvelor.videocache.CacheUtils;

public class UrlFileNameGenerator implements FileNameGenerator {

    private static final int FILE_EXTENSION_MAX_LENGTH = 4;

    @Override
    public String generate(String url) {

        String extension = getFileExtension(url);
        String name = CacheUtils.computeFileName(url);
        // With no extension, the dot is omitted.
        String fileName = !TextUtils.isEmpty(extension) ? name + "." + extension : name;
        return fileName;
    }

    /**
     * 获取文件拓展名
     */
    private String getFileExtension(String url) {
        String result = "";
        int start = url.lastIndexOf('.');
        int end = url.lastIndexOf('/');
        if (start != -1 && (start > end)) {
            result = url.substring(start + 1, url.length());
            // Tails over four characters, such as "mp4?x=1", are dropped.
            if (result.length() > FILE_EXTENSION_MAX_LENGTH){
                result = "";
            }
        }
        return result;
    }

}
