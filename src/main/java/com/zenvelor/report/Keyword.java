package com.zenvelor.report;

/**
 * 上报 json 的字段名
 */
public final class Keyword {

    public static final String ACTIONS = "actions";
    public static final String AUDIO_BITRATE = "audio_bitrate";
    public static final String AUDIO_MINE = "audio_mine";
    public static final String AUDIO_SAMPLE_RATE = "audio_sample_rate";
    public static final String BASE = "base";
    public static final String BIZ = "biz";
    public static final String BIZCODE = "bizcode";
    public static final String BLOCK_COUNT_ONE_SECONDS = "block_count_one_seconds";
    public static final String CAMERA_SIDE = "camera_side";
    public static final String CODEC_TYPE = "codec_type";
    public static final String COMPOSITE = "composite";
    public static final String COMPOSITE_DURATION = "composite_duration";
    public static final String CROP_DURATION = "crop_duration";
    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_MODEL = "device_model";
    public static final String DISPLAY_MODE = "display_mode";
    public static final String DURATION = "duration";
    public static final String ELAPSED_TIME = "elapsed_time";
    public static final String ERROR = "error";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MSG = "error_msg";
    public static final String EXAMINES = "examines";
    public static final String EXTEND_JSON = "extend_json";
    public static final String FPS = "fps";
    public static final String FRAME_COUNT = "frame_count";
    public static final String GIF = "gif";
    public static final String IMAGE_RAWS = "image_raws";
    public static final String IMG_NUM = "img_num";
    public static final String INTERVAL_BLOCK_COUNT = "interval_block_count";
    public static final String MAX_TIME = "max_time";
    public static final String MIN_TIME = "min_time";
    public static final String MUSIC_START = "music_start";
    public static final String MUSIC_URL = "music_url";
    public static final String MUSIC_VOLUME = "music_volume";
    public static final String NAME = "name";
    public static final String ORIENT = "orient";
    public static final String ORIGINAL_VOLUME = "original_volume";
    public static final String OS_TYPE = "os_type";
    public static final String OS_VERSION = "os_version";
    public static final String PRESET = "preset";
    public static final String PRESET_ORIENT = "preset_orient";
    public static final String PRESET_SPEED = "preset_speed";
    public static final String RAW = "raw";
    public static final String RECORD_DEVICE_ROTATE = "record_device_rotate";
    public static final String RESOLUTION = "resolution";
    public static final String SDK_VERSION = "sdk_version";
    public static final String SECTION = "section";
    public static final String SIZE = "size";
    public static final String SPEED = "speed";
    public static final String TIME = "time";
    public static final String URL = "url";
    public static final String VIDEO_BITRATE = "video_bitrate";
    public static final String VIDEO_MINE = "video_mine";
    public static final String VIDEO_RAWS = "video_raws";
    public static final String WATERMARK = "watermark";

    private Keyword() {
    }
}
