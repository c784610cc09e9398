/*
 * Card response for growth-center verification and publishing: data holds the card metadata plus
 * one publish entry for each publishing kind.
 */
package com.soldavik.bean.growup;

import com.google.gson.annotations.SerializedName;
import com.soldavik.bean.home.ManagementAssistantCardBean;

import java.util.List;

/**
 * 卡片 - 成长中心认证，刊登
 */
public class AuthPublishBean {

    public AuthPublishData data;

    /**
     * Card metadata is kept as strings, including needShow, and the page content items are listed
     * in pageContents.
     */
    public static class CardData{

        public String id;
        public String type;
        public String pageType;
        public String cardType;
        public String needShow;
        public List<ManagementAssistantCardBean> pageContents;
    }

    public static class AuthPublishData{

        public CardData card;
        public AuthPublishItemBean infoPublishUrl;  //信息发布
        public AuthPublishItemBean picPublishUrl;   //有图有真相
        public AuthPublishItemBean videoPublishUrl; //小视频
        /**
         * Gson fills this field from the JSON key named in the annotation, so changing that string
         * breaks the mapping, while renaming the field does not.
         */
        @SerializedName("shenghuoPublishUrl")
        public AuthPublishItemBean homePublishUrl;  //生活服务
        @SerializedName("salePublishUrl")
        public AuthPublishItemBean secondhandPublishUrl; //二手
        @SerializedName("bendiPublishUrl")
        public AuthPublishItemBean localPublishUrl;//本地
        @SerializedName("huishouPublishUrl")
        public AuthPublishItemBean recoveryPublishUrl;//回收



    }
}
