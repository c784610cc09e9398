package com.utils.eventbus;

/**
 * 事件的基类，data 携带事件的数据
 */
public class BaseActionEvent {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
