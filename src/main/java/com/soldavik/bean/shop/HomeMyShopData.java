/*
 * Holds a shop's ids, texts, links, tags and comment details as public fields with no accessors or
 * logic.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class HomeMyShopData implements Serializable {

    public String shopId;
    public String title;
    public String cityName;
    public String companyName;
    public String pic;
    public String dispCateName;
    public String state;
    public String topTitle;
    public String desc;
    public String button;

    public String allShop;
    public String allShopUrl;
    public String detailShopUrl;
    public String postBtnUrl;

    public String commentScore;  //评论分数
    public String commentDesc;  //评论文案
    public List<String> tags;  //标签文案
    public String zhimaTagPage;  //是否跳转页面
    public String zhimaTagTip;  //悬浮气泡
    public String zhimaAuthCode;  //是否跳转标识
    /**
     * Begins with an uppercase letter, so a field-based mapper matches only the key
     * InviteCommentUrl.
     */
    public String InviteCommentUrl;  //邀请评价链接

}
