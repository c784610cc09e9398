/*
 * Finds the size of the top-level moov box in an MP4 file by walking box headers from offset 0.
 * Each header is read as 8 bytes: a 4-byte big-endian size, then a 4-byte type. Both halves go
 * through byteArr2HexStr; the size is parsed from hex, and convertHexToString turns the type back
 * into characters. Each size is added to the offset to reach the next box. An empty path, any
 * exception, or no moov among the boxes examined yields 0.
 */
package com.dortefen.wplayer.statistics.videocache;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * 解析出moov 的大小
 * 根据box的type类型判断
 * box大小是高字节在前
 */
public class MoovUtil {
    private static final String TAG = "MoovUtil";
    private static final String MOOV_TYPE = "moov";
    public static final String END_DOWNLOAD = ".download";

    /**
     * 数字转成16进制字符串
     */
    private static String byteArr2HexStr(byte[] b, int offset) {
        // Builds 8 lowercase hex digits from b[offset..offset+3], padding each byte to two digits,
        // e.g. bytes 00 00 01 2C give "0000012c".
        StringBuffer sb = new StringBuffer(8);

        for (int n = offset; n < offset + 4; ++n) {
            int value;
            // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255 before formatting.
            for (value = b[n]; value < 0; value += 256) {
                ;
            }

            if (value < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(value, 16));
        }
        return sb.toString();
    }

    /**
     * 16进制转成ascii 码
     */
    private static String convertHexToString(String str) {
        StringBuilder sb = new StringBuilder();
        // Turns each pair of hex digits into one char, so "6d6f6f76" becomes "moov"; a trailing
        // odd digit is ignored.
        for (int i = 0; i < str.length() - 1; i += 2) {
            String strTemp = str.substring(i, i + 2);
            int value = Integer.parseInt(strTemp, 16);
            char temp = (char) value;
            sb.append(temp);
        }
        return sb.toString();
    }

    /**
     * @Title: getMoovLength
     * @Description: 找到mp4文件头部moov box的长度， 如果读取不到就认为是0
     */
    public static long getMoovLength(String path) {
        String tempPath = path;
        long time = 0;
        RandomAccessFile randomAccessFile = null;
        long moovLen = 0;
        long fileLength = -1;
        try {
            if (TextUtils.isEmpty(path)) {
                return 0;
            }
            File video = null;
            try {
                video = new File(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (video == null) {
                try {
                    if (path.endsWith(END_DOWNLOAD)) {
                        tempPath = path.substring(0, path.indexOf(END_DOWNLOAD));
                    }
                    video = new File(tempPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            randomAccessFile = new RandomAccessFile(video, "");
            fileLength = randomAccessFile.length();
            // At most six boxes are examined; a moov box further into the file gives a result of
            // 0.
            for (int i = 0; i < 6; i++) {
                randomAccessFile.seek(time);
                byte[] boxType = new byte[8];
                randomAccessFile.read(boxType);
                byte[] type = new byte[4];
                byte[] size = new byte[4];
                for (int j = 0; j < 4; j++) {
                    size[j] = boxType[j];
                }

                for (int j = 4; j < 8; j++) {
                    type[j - 4] = boxType[j];
                }
                String typeCode = MoovUtil.byteArr2HexStr(type, 0);
                String boxTypeSize = MoovUtil.byteArr2HexStr(size, 0);
                String realType = MoovUtil.convertHexToString(typeCode);
                // Parsing the 8 hex digits as a long keeps sizes of 2^31 and above positive.
                Long sizeLen = Long.parseLong(boxTypeSize, 16);
                // A zero size leaves the offset unchanged, so the remaining passes re-read the
                // same header.
                if (sizeLen > 0) {
                    time += sizeLen;
                }
                if (MOOV_TYPE.equalsIgnoreCase(realType)) {
                    moovLen = sizeLen;
                    Log.d(TAG, "getMoovLength, path:" + tempPath + "--moov size:" + moovLen + "--fileLength:" + fileLength);
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception, including a missing file, is logged here. The method then returns 0,
            // because moovLen is only set right before the loop breaks.
            e.printStackTrace();
            Log.e(TAG, "getMoovLength error, path:" + tempPath + "--fileLength:" + fileLength);
        } finally {
            if (null != randomAccessFile) {
                try {
                    randomAccessFile.close();
                } catch (Exception e) {
                }
            }
        }
        return moovLen;
    }
}
