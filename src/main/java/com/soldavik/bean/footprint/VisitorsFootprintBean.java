package com.soldavik.bean.footprint;

import com.soldavik.bean.TagListBean;

import java.io.Serializable;
import java.util.List;

public class VisitorsFootprintBean implements Serializable {

    /**
     * Starts at -1, not 0, so an unset value stays apart from 0.
     */
    public int selectIcon = -1;
    public boolean isShow;
    public String updateTimeStr;
    public long cUserId;//用户C端Id
    public long bUserId;//消费者B端商家ID
    public String cphone;//访客电话
    public String bphone;
    public String cUserName;//访客名字
    public String faceUrl;//访客头像
    public String cityName;//城市
    public String cateName;//类型
    public long timestamp;
    public int type;
    public String imMsg;
    public String sid;
    public int alreadyRead;//已读
    public boolean unreadFlag;//is show unreadFlag
    public long id;//id
    /**
     * unReadCount is a long and alreadyRead an int; unreadFlag is kept apart from both.
     */
    public long unReadCount;//未读数
    public String updateTime;
    public String referJson;//referJson
    public List<TagListBean> tags;//标签
    public long phoneState; //是否上传电话 0未上传 1已经上传
}
