/*
 * Card wrapper holding a HomeTodoData as data next to the inherited uiType.
 */
package com.soldavik.saas.bean.home;

public class HomeTodoDataBean extends BaseHomeDataBean {
    private HomeTodoData data;

    public HomeTodoData getData() {
        return data;
    }

    public void setData(HomeTodoData data) {
        this.data = data;
    }
}
