/*
 * Contract that turns a URL into a cache file name.
 */
package com.zenvelor.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
