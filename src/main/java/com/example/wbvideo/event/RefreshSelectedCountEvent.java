package com.example.wbvideo.event;

/**
 * 刷新多选界面事件
 */
public class RefreshSelectedCountEvent {
}
