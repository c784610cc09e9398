/*
 * Holds the JSON key names used by the report beans; changing a value changes the key sent in
 * every report that uses it.
 */
package com.zenvelor.wbrtckit.report;

public class ReportKeys {
    /**
     * The key is written exactly as the string reads, leading space included, into each
     * RemoteStats entry.
     */
    public static String VIDEO_BLOCK_RATE = " video_block_rate";
    public static String AUDIO_BITRATE = "audio_bitrate";
    public static String ERROR_MSG = "error_msg";
    public static String DEVICE = "device";
    public static String ERROR_CODE = "error_code";
    public static String HEIGHT = "height";
    public static String VIDEO_BITRATE = "video_bitrate";
    public static String WIDTH = "width";
    public static String ROOM_ID = "roomid";
    public static String PLATFORM = "platform";
    public static String OS_TYPE = "os_type";
    public static String DEVICE_VERSION = "device_version";
    public static String OS_VERSION = "os_version";
    public static String SDK_VERSION = "sdk_version";
    public static String CLIENT_ID = "clientid";
    /**
     * Key for the array that TimingReport fills with a single media entry.
     */
    public static String MEDIA_INFOS = "MediaInfos";
    public static String SDK_EXT = "sdk_ext";
    /**
     * LocalStats writes its frame rate slot under this key.
     */
    public static String VIDEO_FRAME = "video_frame";
    public static String DOWN_CLIENT_ID = "down_clientid";
    public static String LIST = "list";
    public static String USER_ID = "userid";
    public static String EVENT = "event";
    public static String EVENT_NAME = "event_name";
    public static String MSG = "msg";
    public static String BIZ = "biz";

    public static String NET_TYPE = "net_type";
    public static String BROWSER = "browser";
    public static String BROWSER_VERSION = "browser_version";
    public static String AV_QUALITY = "av_quality";
    /**
     * Same string as USER_ID, so either constant writes the same "userid" key.
     */
    public static String USER_ID_ALT = "userid";
    public static String AUDIO_BLOCK_RATE = " audio_block_rate";
}
