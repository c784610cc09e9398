/*
 * Read-only model of an app update notice: data holds whether the update is mandatory, a title, a
 * list of update lines, an app address and whether to show an alert. Both flags are Strings, so
 * callers compare text, and with no setters unfilled fields stay null.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UpdateInfoResponse implements Serializable{
    private data data;


    public data getData() {
        return data;
    }

    public class data implements Serializable{
        private String mustUpdate;
        private String title;
        private ArrayList<String> updateInfos;
        private String appUrl;

        //是否要弹更新提示
        private String showAlert;

        public String getShowAlert() {
            return showAlert;
        }

        public String getMustUpdate() {
            return mustUpdate;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<String> getUpdateInfos() {
            return updateInfos;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }
}
