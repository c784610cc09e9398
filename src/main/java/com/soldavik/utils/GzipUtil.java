package com.soldavik.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * 日志上传参数压缩：UTF-8 文本 gzip 后 Base64（不换行），可直接作为请求参数
 */
public class GzipUtil {

    public static String gzip(String text) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        gzip.write(text.getBytes(StandardCharsets.UTF_8));
        gzip.close();
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
