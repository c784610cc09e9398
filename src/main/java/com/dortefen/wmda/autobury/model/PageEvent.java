package com.dortefen.wmda.autobury.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 页面浏览事件
 */
public class PageEvent {

    private final String pageKey;
    private final String pageName;
    private final String pageTitle;
    private String referrer;
    private String pagePath;
    private long createTime;
    private Map<String, String> pageParams = new HashMap<>();

    public PageEvent(String pageKey, String pageName, String pageTitle) {
        this.pageKey = pageKey;
        this.pageName = pageName;
        this.pageTitle = pageTitle;
    }

    public String getPageName() {
        return pageName;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPageParams(Map<String, String> pageParams) {
        this.pageParams = pageParams;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("page_key", pageKey);
        json.put("page_name", pageName);
        json.put("page_title", pageTitle);
        json.put("referrer", referrer);
        json.put("page_path", pagePath);
        json.put("create_time", createTime);
        json.put("page_params", new JSONObject(pageParams));
        return json;
    }
}
