/*
 * Serializable wrapper for a title message whose data holds a DataDTO with a heading text, a link
 * label and a link address, each with its own getter and setter and no link between them.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class TitleMsgBean implements Serializable {

    /**
     * data : {"headTxt":"缴费成功，您可使用网厅账户进行登录。","titleUrlTxt":"网厅账户余额查询及账单列表","titleUrl":"..."}
     */

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataDTO can be created on its own without an enclosing TitleMsgBean;
     * each of its three strings is null until set.
     */
    public static class DataDTO {
        /**
         * headTxt : 缴费成功，您可使用网厅账户进行登录。
         * titleUrlTxt : 网厅账户余额查询及账单列表
         * titleUrl : 跳转地址
         */

        private String headTxt;
        private String titleUrlTxt;
        private String titleUrl;

        public String getHeadTxt() {
            return headTxt;
        }

        public void setHeadTxt(String headTxt) {
            this.headTxt = headTxt;
        }

        public String getTitleUrlTxt() {
            return titleUrlTxt;
        }

        public void setTitleUrlTxt(String titleUrlTxt) {
            this.titleUrlTxt = titleUrlTxt;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }
}
