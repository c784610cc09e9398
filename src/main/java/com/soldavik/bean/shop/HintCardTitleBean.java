package com.soldavik.bean.shop;

import com.peltavan.AuthCheckParamBean;

import java.io.Serializable;

/**
 * The title row of the to-do card: its title, the "more" text and where that link leads.
 */
public class HintCardTitleBean implements Serializable {
    public String title;
    public String subTitle;
    public String link;
    public AuthCheckParamBean authCheckParam;
}
