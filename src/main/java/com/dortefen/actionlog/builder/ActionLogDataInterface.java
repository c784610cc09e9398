package com.dortefen.actionlog.builder;

/**
 * 页面提供给ActionLogBuilder的埋点数据：公共参数所在的tag
 */
public interface ActionLogDataInterface {

    /**
     * 公共参数tag，对应{@link ActionLogBuilder#updateLogParams(String, java.util.List)}保存的参数
     */
    String getCommonParamsTagName();
}
