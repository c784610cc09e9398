/*
 * Extends ResultDataBean with a ShareMoudleBean params object; toString prints
 * BusinessDataBean{params=...}, using the params object's own toString or null.
 */
package com.peltavan;

/**
 * 业务属性 shareItem 分享参数
 *
 */
public class JsonBusinessDataBean extends ResultDataBean{

    private ShareMoudleBean params;

    public ShareMoudleBean getParams() {
        return params;
    }

    public void setParams(ShareMoudleBean params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "BusinessDataBean{" +
                "params=" + params +
                '}';
    }
}
