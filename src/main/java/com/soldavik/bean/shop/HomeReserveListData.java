/*
 * Holds a list of LiveListBean entries together with app ids, source numbers, a biz value and a
 * small-window flag, all through plain accessors. The field names keep their snake_case form, and
 * the accessor names such as getLive_biz follow them.
 */
package com.soldavik.bean.shop;

import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;

import java.io.Serializable;
import java.util.List;

public class HomeReserveListData implements Serializable {

    /**
     * channel_source : 54
     * live_biz : 1
     */

    private List<LiveListBean> list;
    private String live_appid;
    /**
     * A boxed Integer, as is live_source, so an absent key leaves null, and unboxing that into an
     * int throws NullPointerException. The sample value is 54.
     */
    private Integer channel_source;
    private String channel_appid;
    /**
     * A String although the sample shows 1, so compare it as text.
     */
    private String live_biz;
    private Integer live_source;
    /**
     * Primitive, so an absent key reads false.
     */
    private boolean live_smallWindow;

    public boolean isLive_smallWindow() {
        return live_smallWindow;
    }

    public void setLive_smallWindow(boolean live_smallWindow) {
        this.live_smallWindow = live_smallWindow;
    }

    public List<LiveListBean> getList() {
        return list;
    }

    public void setList(List<LiveListBean> list) {
        this.list = list;
    }

    public Integer getLive_source() {
        return live_source;
    }

    public void setLive_source(Integer live_source) {
        this.live_source = live_source;
    }

    public String getChannel_appid() {
        return channel_appid;
    }

    public void setChannel_appid(String channel_appid) {
        this.channel_appid = channel_appid;
    }

    public String getLive_biz() {
        return live_biz;
    }

    public void setLive_biz(String live_biz) {
        this.live_biz = live_biz;
    }

    public Integer getChannel_source() {
        return channel_source;
    }

    public void setChannel_source(Integer channel_source) {
        this.channel_source = channel_source;
    }

    public String getLive_appid() {
        return live_appid;
    }

    public void setLive_appid(String live_appid) {
        this.live_appid = live_appid;
    }
}
