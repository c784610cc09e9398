package com.dortefen.xxzl.sauron.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static boolean exist(String path) {
        return new File(path).isFile();
    }

    public static void writeBytes(byte[] data, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        } catch (IOException e) {
            WLogUtil.LogI("写文件失败 " + path + " " + e.getMessage());
        }
    }

    /**
     * 读取失败时返回空数组
     */
    public static byte[] readToBytes(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            WLogUtil.LogI("读文件失败 " + path + " " + e.getMessage());
            return new byte[0];
        }
    }
}
