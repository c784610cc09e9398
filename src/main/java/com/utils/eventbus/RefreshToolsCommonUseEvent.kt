package com.utils.eventbus

/**刷新工具栏常用功能*/
class RefreshToolsCommonUseEvent
