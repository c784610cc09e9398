/*
 * Carries the parameters for launching a React Native page: page type, title, owning bundle id,
 * protocol, URL, main module name, feature switches, nested page parameters and display settings.
 * It implements Serializable. Gson annotations map the snake_case keys of the settings object onto
 * camel-case fields, and fields without annotations match JSON keys by their own names. ParamsBean
 * holds per-page values such as ids and the title-bar flag. Config holds status bar, loading and
 * background options, with defaults that apply when a key is absent.
 */
package com.dortefen.rn.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * RN 页面启动参数
 */

public class RNCommonBean implements Serializable {


    /**
     * Fixes the serialized form's version id; changing it makes previously serialized instances
     * unreadable by this class.
     */
    private static final long serialVersionUID = 3709657592349291132L;

    /**
     * RN页面类型
     */
    private String pagetype;
    /**
     * RN页面导航条标题
     */
    private String title;
    /**
     * 页面启动参数
     */
    private ParamsBean params;
    /**
     * 该RN属于哪个bundleid
     */
    private String bundleid;
    /**
     * RN页面跳转的方式，false：为 push 跳转，true：为 present(闪屏) 跳转
     */
    private boolean isfinish;

    /**
     * 原生路由的PATH
     */
    private String protocol;

    /**
     * RN 启动的URL 可包含 Bundle id
     */
    private String url;


    /**
     * RN启动的模块
     */
    private String mMainModuleName;


    /**
     * 当前页面是否使用 RN 检查更新功能
     */
    private boolean asyncUpdate;

    /**
     * 预加载功能开关
     */
    private boolean useJSPreload;

    /**
     * Read from the settings JSON object; it stays null unless that key is present or setConfig is
     * called, including for getDefaultInstance.
     */
    @SerializedName("settings")
    private Config settings;

    /**
     * 设置默认值，仅仅为了容错
     */
    public static RNCommonBean getDefaultInstance() {
        // Gives params an empty ParamsBean so getParams is non-null for this instance; every other
        // field, settings included, keeps its Java default of null or false.
        RNCommonBean defaultInstance = new RNCommonBean();
        ParamsBean cpp = new ParamsBean();
        defaultInstance.params = cpp;
        return defaultInstance;
    }

    public void setConfig(Config settings) {
        this.settings = settings;
    }

    public Config getConfig() {
        return settings;
    }

    public String getmMainModuleName() {
        return mMainModuleName;
    }

    public void setmMainModuleName(String mMainModuleName) {
        this.mMainModuleName = mMainModuleName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }


    public String getPagetype() {
        return pagetype;
    }

    public void setPagetype(String pagetype) {
        this.pagetype = pagetype;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Backed by the lower-case field bundleid, which is also the JSON key Gson reads by default.
     */
    public String getBundleId() {
        return bundleid;
    }

    public void setBundleId(String bundleid) {
        this.bundleid = bundleid;
    }

    /**
     * Backed by isfinish, which is false when the key is absent, selecting the push style its
     * field comment describes.
     */
    public boolean isFinish() {
        return isfinish;
    }

    public void setIsFinish(boolean isfinish) {
        this.isfinish = isfinish;
    }

    /**
     * False unless set or present in the JSON, so the update check stays off by default.
     */
    public boolean isAsyncUpdate() {
        return asyncUpdate;
    }

    public void setAsyncUpdate(boolean asyncUpdate) {
        this.asyncUpdate = asyncUpdate;
    }

    /**
     * Likewise false unless set or present in the JSON.
     */
    public boolean isUseJSPreload() {
        return useJSPreload;
    }

    public void setUseJSPreload(boolean useJSPreload) {
        this.useJSPreload = useJSPreload;
    }

    /**
     * Lists the launch fields and params but not useJSPreload or settings.
     */
    @Override
    public String toString() {
        return "RNCommonBean{" +
                "pagetype='" + pagetype + '\'' +
                ", title='" + title + '\'' +
                ", params=" + params +
                ", bundleid='" + bundleid + '\'' +
                ", isfinish=" + isfinish +
                ", protocol='" + protocol + '\'' +
                ", url='" + url + '\'' +
                ", mMainModuleName='" + mMainModuleName + '\'' +
                ", asyncUpdate='" + asyncUpdate + '}';
    }

    /**
     * Nested per-page parameters; primitive fields read 0 or false when their JSON keys are
     * absent, and string fields read null.
     */
    public static class ParamsBean {
        private String pagestate;
        private String infoid;
        private String cateid;
        private String type;
        private String catename;
        private int hideBar;
        private boolean needlogin;
        /**
         * 只会在 RN 异常的情况下 但是没有异常的情况下，保留原有的 导航条
         */
        private boolean show_error_navi;

        /**
         * 只会在 RN 异常的情况下 但是没有异常的情况下，是否使用 RN 原生的错误界面
         */
        public boolean isShow_error_navi() {
            return show_error_navi;
        }
        public void setShow_error_navi(boolean show_error_navi) {
            this.show_error_navi = show_error_navi;
        }
        public boolean isNeedlogin() {
            return needlogin;
        }

        public void setNeedlogin(boolean needlogin) {
            this.needlogin = needlogin;
        }

        public String getPagestate() {
            return pagestate;
        }

        public void setPagestate(String pagestate) {
            this.pagestate = pagestate;
        }

        public String getInfoid() {
            return infoid;
        }

        public void setInfoid(String infoid) {
            this.infoid = infoid;
        }

        public String getCateid() {
            return cateid;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCatename() {
            return catename;
        }

        public void setCatename(String catename) {
            this.catename = catename;
        }

        public int getHideBar() {
            return hideBar;
        }

        public void setHideBar(int hideBar) {
            this.hideBar = hideBar;
        }

        /**
         * Compares against HIDE_TITLE_BAR (1): hideBar 1 gives true, while the default 0 or any
         * other value such as 2 gives false.
         */
        public boolean isHideBar() {
            return (hideBar == HIDE_TITLE_BAR);
        }

        @Override
        public String toString() {
            return "ParamsBean{" +
                    "pagestate='" + pagestate + '\'' +
                    ", infoid='" + infoid + '\'' +
                    ", cateid='" + cateid + '\'' +
                    ", type='" + type + '\'' +
                    ", catename='" + catename + '\'' +
                    ", hideBar=" + hideBar +
                    ", needlogin=" + needlogin +
                    ", show_error_navi=" + show_error_navi +
                    '}';
        }
    }

    /**
     * The field initializers supply the defaults, because Gson builds this class through its
     * no-argument constructor and leaves fields whose keys are missing untouched.
     */
    public static class Config {

        /**
         * 标题栏是否占位
         */
        @SerializedName("contain_status_bar")
        private boolean containStatusBar = false;

        /**
         * 状态栏内容的展示模式
         */
        @SerializedName("status_bar_mode")
        private String statusBarMode = "light";

        /**
         * 状态栏的颜色，只在 containStatusBar 是 true 的时候才有效果
         */
        @SerializedName("status_bar_color")
        private String statusBarColor = "#000000";


        /**
         * 是否适配全面屏，隐藏系统软导航栏
         */
        @SerializedName("hide_soft_menu")
        private boolean hideSoftMenu = false;

        /**
         * 背景颜色设置
         */
        @SerializedName("background_color")
        private String backgroundColor;
        /**
         * 展示页面的方式  0：打开页面后，直接显示rn内容  1：打开页面后无内容，数据加载完成后直接展示内容
         2：打开页面后带有动画等待，数据加载完成后遮罩消失展示内容
         */
        @SerializedName("loading_type")
        private int loadingType = 2;

        /**
         * 页面延时加载时间
         */
        @SerializedName("delay_loading")
        private int delayLoading;

        /**
         * Defaults to 2 when loading_type is absent; the setter stores any int and makes no range
         * check.
         */
        public int getLoadingType() {
            return loadingType;
        }

        public void setLoadingType(int loadingType) {
            this.loadingType = loadingType;
        }

        /**
         * Defaults to 0 when delay_loading is absent.
         */
        public int getDelayLoading() {
            return delayLoading;
        }

        public void setDelayLoading(int delayLoading) {
            this.delayLoading = delayLoading;
        }

        public void setHideSoftMenu(boolean hideSoftMenu) {
            this.hideSoftMenu = hideSoftMenu;
        }

        public boolean isHideSoftMenu() {
            return hideSoftMenu;
        }

        /**
         * Defaults to false, as does hideSoftMenu.
         */
        public boolean isContainStatusBar() {
            return containStatusBar;
        }

        public void setContainStatusBar(boolean containStatusBar) {
            this.containStatusBar = containStatusBar;
        }

        /**
         * Defaults to "light"; any string is accepted.
         */
        public String getStatusBarMode() {
            return statusBarMode;
        }

        public void setStatusBarMode(String statusBarMode) {
            this.statusBarMode = statusBarMode;
        }

        /**
         * Defaults to "#000000" and is returned as the raw string, not parsed into a color.
         */
        public String getStatusBarColor() {
            return statusBarColor;
        }

        public void setStatusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
        }

        /**
         * Has no initializer, so it is null unless background_color is present or the setter is
         * called.
         */
        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }
    }


    //统一用map.hideBar =1 代表隐藏 使用 map.isHideBar() 判断是否隐藏
    private final static int HIDE_TITLE_BAR = 1;

}
