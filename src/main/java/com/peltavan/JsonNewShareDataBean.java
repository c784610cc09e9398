/*
 * Same shape as JsonBusinessDataBean but holds a ShareBean, and its toString also begins with
 * BusinessDataBean{.
 */
package com.peltavan;

/**
 * 业务属性 shareItem 分享参数
 *
 */
public class JsonNewShareDataBean extends ResultDataBean{

   private ShareBean params;

    public ShareBean getParams() {
        return params;
    }

    public void setParams(ShareBean params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "BusinessDataBean{" +
                "params=" + params +
                '}';
    }
}
