package com.dortefen.loginsdk.actionlog;

/**
 * 排队等待交给宿主的一条行为日志
 */
class ActionLogEntry {

    String module;

    String action;

    String[] params;
}
