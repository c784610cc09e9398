/*
 * Holds one title item's text, link, image and AuthCheckParamBean as public fields.
 */
package com.soldavik.bean.shop;

import com.peltavan.AuthCheckParamBean;

import java.io.Serializable;

public class HomeTitleItemBean implements Serializable {

    public String title;
    public String link;
    public String img;
    public AuthCheckParamBean authCheckParam;
}
