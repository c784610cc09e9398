package com.zenvelor.core.struct;

/**
 * Timeline 中一个 Action 的上报信息：名称和扩展字段的 JSON 文本
 */
public class ActionMessage {
    public String name;
    public String extend_json;
}
