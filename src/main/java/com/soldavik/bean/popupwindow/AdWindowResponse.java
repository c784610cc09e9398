package com.soldavik.bean.popupwindow;

import com.peltavan.RouterCommonBean;

import java.io.Serializable;

public class AdWindowResponse implements Serializable {
    private Data data;
    private RouterBean routerBean;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public RouterBean getRouterBean() {
        return routerBean;
    }

    public void setRouterBean(RouterBean routerBean) {
        this.routerBean = routerBean;
    }

    /**
     * 弹窗的跳转：HomepageActivity 按路由的基础信息跳转（RouterUtil.pageTrans）
     */
    public static class RouterBean extends RouterCommonBean {
    }

    public static class Data implements Serializable {
        private String pic;
        private String xButton;
        private String url;
        private String symbol;
        private String actionUrl;
        private String cycle;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getxButton() {
            return xButton;
        }

        public void setxButton(String xButton) {
            this.xButton = xButton;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

    }
}
