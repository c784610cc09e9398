package com.soldavik.bean;

import java.io.Serializable;

/**
 * 一个商品：id、标题、图片、浏览量、状态和最后修改时间（毫秒）
 */
public class GoodsListBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String pv;
    private String state;
    private long operatorTime;
    /** the list's paging cursor: load-more sends the last row's */
    private String sortId;

    public String getSortId() {
        return sortId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(long operatorTime) {
        this.operatorTime = operatorTime;
    }
}
