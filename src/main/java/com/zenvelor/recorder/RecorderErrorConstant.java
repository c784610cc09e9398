package com.zenvelor.recorder;

import com.zenvelor.core.IUnProguard;

/**
 * 录制器错误码，按 CaptureErrorConstant（0x81）与 EditorErrorConstant（0x82）的分组方式取 0x83
 */
public interface RecorderErrorConstant extends IUnProguard {
    int ERROR_CODE_INIT_ERROR = 0x830101;
    int ERROR_CODE_GENERATOR_NOT_FOUND = 0x830102;
    int ERROR_CODE_RECORD_ERROR = 0x830201;
    int ERROR_CODE_COMPOSE_ERROR = 0x830202;
}
