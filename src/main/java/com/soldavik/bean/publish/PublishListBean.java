package com.soldavik.bean.publish;

import com.peltavan.AuthCheckParamBean;

import java.io.Serializable;

public class PublishListBean implements Serializable {
    private String img;
    private String title;
    private String link;
    /** 该类目的发布权限，为空视为有权限 */
    private AuthCheckParamBean authCheckParam;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public AuthCheckParamBean getAuthCheckParam() {
        return authCheckParam;
    }
}
