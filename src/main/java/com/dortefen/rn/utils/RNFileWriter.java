package com.dortefen.rn.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 写文本文件
 */
public class RNFileWriter {

    /**
     * Replaces the file's content with the text (UTF-8); false when it cannot be written.
     */
    public boolean write(String content, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
