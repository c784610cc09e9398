/*
 * Holds one entry's public fields and derives a display string from info_complete_time.
 */
package com.soldavik.bean.welfare;

import android.text.TextUtils;

import java.io.Serializable;

public class GoldIngotInfoResponse implements Serializable {

    public String id;
    public String score;
    public String description;
    public String info_complete_time;
    public int type;

    /**
     * Keeps the first ten characters and turns hyphens into dots, so "aaaa-bb-cc rest" gives
     * "aaaa.bb.cc"; null or shorter input returns "".
     */
    public String getDateString(){

        if(!TextUtils.isEmpty(info_complete_time) && info_complete_time.length() >= 10){
            return info_complete_time.substring(0, 10).replace("-", ".");
        }

        return "";
    }
}
