/*
 * Holds one service-content string that is set through the constructor and stays publicly
 * writable.
 */
package com.soldavik.bean.card;

/**
 * IM自定义卡片:售后咨询信息卡片
 *
 */

public class ConsultOrderInfoBean {

    public String serviceContent;

    public ConsultOrderInfoBean(String serviceContent) {
        this.serviceContent = serviceContent;
    }

}
