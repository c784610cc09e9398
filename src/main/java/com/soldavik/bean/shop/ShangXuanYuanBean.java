package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShangXuanYuanBean implements Serializable {
    private String title;
    private String pv;
    private String likeNum;
    private String pic;
    private String id;
    private String articleGrade;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticleGrade() {
        return articleGrade;
    }

    public void setArticleGrade(String articleGrade) {
        this.articleGrade = articleGrade;
    }
}
