package com.dortefen.lbg.post.selector.view.camera;

/**
 * 相机当前所处的状态：只有 IDLE 时拍照、切换、闪光灯可用
 */
public enum CameraState {
    CAMERA_NOT_OPEN,
    IDLE,
    FOCUSING,
    SNAPSHOT_IN_PROGRESS,
    SAVING_IMAGE,
    SWITCHING_CAMERA
}
