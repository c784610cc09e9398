package com.zenvelor.capture;

import com.zenvelor.core.IUnProguard;

/**
 * The second byte groups the codes: 01 is camera, 02 is audio and 03 is render or timeline. Each
 * group's 00 code is the general fallback.
 */
public interface CaptureErrorConstant extends IUnProguard {
    int ERROR_CODE_CAMERA_ERROR             = 0x810100;  // general
    int ERROR_CODE_CAMERA_PROXY_ERROR       = 0x810101;  // camera proxy error
    int ERROR_CODE_CAMERA_HARDWARE_ERROR    = 0x810102;
    int ERROR_CODE_CAMERA_OPERATOR_ERROR    = 0x810103;  // camera operator invalid

    int ERROR_CODE_AUDIO_ERROR              = 0x810200;
    int ERROR_CODE_AUDIO_CALLBACK_ERROR     = 0x810201;
    int ERROR_CODE_AUDIO_STATE_ILLEGAL      = 0x810202; // audio state is illegal

    /**
     * onDrawFrame reports this when a resource load fails without a CodeMessageException.
     */
    int ERROR_CODE_RENDER_ERROR             = 0x810300;  // in rendering thread error
    int ERROR_CODE_LOADING_ERROR            = 0x810301;  // when someone is loading timeline
    int ERROR_CODE_TIMELINE_NOT_FOUND       = 0x810302;  // Timeline not found
    int ERROR_CODE_LOAD_JSON_ERROR          = 0x810303;  // Json parse error
    int ERROR_CODE_TIMELINE_TYPE_ILLEGAL    = 0x810304;  // parse json success but timeline type != circular

}
