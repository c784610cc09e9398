package com.zenvelor.hardcodec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

/**
 * 找设备上的 H.264 编码器及其可用的 YUV 输入格式（优先 NV12，其次 I420）
 */
public class FindColorFormat {

    private static String sCodecName;

    /**
     * @return 选中编码器的颜色格式（21 NV12 或 19 I420）
     * @throws IllegalStateException 没有接受 NV12/I420 输入的 H.264 编码器
     */
    public static synchronized int chooseVideoEncoder() {
        sCodecName = null;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder() || !supportsAvc(info)) {
                continue;
            }
            int[] colorFormats = info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).colorFormats;
            int chosen = 0;
            for (int format : colorFormats) {
                if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                    chosen = format;
                    break;
                }
                if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                    chosen = format;
                }
            }
            if (chosen != 0) {
                sCodecName = info.getName();
                return chosen;
            }
        }
        throw new IllegalStateException("no H.264 encoder takes NV12 or I420 input");
    }

    /**
     * @return 上次 chooseVideoEncoder 选中的编码器名，没有选中时为 null
     */
    public static synchronized String getCodecName() {
        return sCodecName;
    }

    private static boolean supportsAvc(MediaCodecInfo info) {
        for (String type : info.getSupportedTypes()) {
            if (MediaFormat.MIMETYPE_VIDEO_AVC.equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }
}
