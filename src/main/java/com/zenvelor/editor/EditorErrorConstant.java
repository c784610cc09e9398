/*
 * Collects the editor's integer error codes as named constants on one interface, so callers can
 * refer to them by name; interface fields are implicitly public static final. The values fall into
 * three hex bands: 0x8201xx for resource, sample-rate, json, preview, timeline, audio and playback
 * codes, 0x8202xx for processing, export, prepare and directory codes, and 0x8203xx for the action
 * codes.
 */
package com.zenvelor.editor;

import com.zenvelor.core.IUnProguard;

/**
 * Declaration order does not follow numeric order, and every value shown is distinct, so a new
 * code must pick an unused number within its band.
 */
public interface EditorErrorConstant extends IUnProguard {

    /**
     * 资源文件找不到时抛出
     */
    int ERROR_CODE_RESOURCE_ERROR = 0x820108;

    /**
     * 引入的视频附加音频之间采样率不相同，ERROR_CODE_SAMPLE_RATE_NOTE_SAME_ERROR = 8519945
     */
    int ERROR_CODE_SAMPLE_RATE_NOTE_SAME_ERROR = 0x820109;

    //json出错
    /**
     * 解析json发生错误时，抛出该错误
     */
    int ERROR_CODE_JSON_PARSE_ERROR = 0x820101;

    /**
     * 处理数据发生错误时，抛出该错误ERROR_CODE_PROCESS_ERROR = 8520193
     */
    int ERROR_CODE_PROCESS_ERROR = 0x820201;

    // 合成相关错误

    /**
     * 导出发生错误时，抛出该错误ERROR_CODE_SYNTHESIZE_ERROR = 8520194
     */
    int ERROR_CODE_SYNTHESIZE_ERROR = 0x820202;

    /**
     * 处理json发生错误时，抛出该错误ERROR_CODE_JSON_PREPARE_ERROR = 8519938
     */
    int ERROR_CODE_JSON_PREPARE_ERROR = 0x820102;

    // 合成准备相关错误

    /**
     * 无法生成预览时，抛出该错误ERROR_CODE_NO_PREVIEW_ERROR = 8519939
     */
    int ERROR_CODE_NO_PREVIEW_ERROR = 0x820103;

    /**
     * 对应json中音频资源找不到时，抛出该错误ERROR_CODE_AUDIO_NOT_FOUND = 8519952
     */
    int ERROR_CODE_AUDIO_NOT_FOUND = 0x820110;

    /**
     * 没有对应的时间线时，抛出该错误ERROR_CODE_NO_TIMELINE_ERROR = 8519940
     */
    int ERROR_CODE_NO_TIMELINE_ERROR = 0x820104;

    // 播放相关错误

    /**
     * 暂停时，抛出该错误ERROR_CODE_PAUSE_ERROR = 8519942
     */
    int ERROR_CODE_PAUSE_ERROR = 0x820106;

    /**
     * 播放时，抛出该错误ERROR_CODE_PLAY_ERROR = 8519941
     */
    int ERROR_CODE_PLAY_ERROR = 0x820105;

    /**
     * 停止播放时，抛出该错误ERROR_CODE_STOP_ERROR = 8519943
     */
    int ERROR_CODE_STOP_ERROR = 0x820107;

    /**
     * 预览DIR没有找到时，抛出该错误ERROR_CODE_DIR_NOT_FOUND = 8520196
     */
    int ERROR_CODE_DIR_NOT_FOUND = 0x820204;

    /**
     * Fills the remaining 0x820203 slot of the 0x8202xx band.
     */
    int ERROR_CODE_PREPARE_ERROR = 0x820203;

    /**
     * The four action codes run 0x820301 to 0x820304 in declaration order.
     */
    int ERROR_CODE_ACTION_INSERT_DYNAMIC_START = 0x820301;

    int ERROR_CODE_ACTION_INSERT_DYNAMIC_FINISH = 0x820302;

    int ERROR_CODE_ACTION_INSERT = 0x820303;

    int ERROR_CODE_ACTION_DELETE = 0x820304;

}
