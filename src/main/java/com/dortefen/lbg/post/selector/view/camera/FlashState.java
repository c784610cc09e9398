package com.dortefen.lbg.post.selector.view.camera;

/**
 * 闪光灯模式：自动、常开、关闭
 */
public enum FlashState {
    FLASH_AUTO,
    FLASH_ON,
    FLASH_OFF
}
