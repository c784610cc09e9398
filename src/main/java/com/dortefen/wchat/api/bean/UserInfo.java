/*
 * Holds one user's profile: id and source, name and spelling, avatar, gender, device, push
 * settings, type, an extension string and a GroupInfo.
 */
package com.dortefen.wchat.api.bean;

public class UserInfo {
    public String user_id;
    public int user_source;
    public String user_name;
    public String avatar;
    public int gender;
    public String device_id;                   //该联系人的设备id
    public boolean is_anonymous;
    @Deprecated
    public String extra;                    //已废弃
    public String msg_set;                   //消息推送设置
    public String name_spell;                // 用户名字的全拼音
    public int user_type;                // 用户类型
    public String user_extension;
    public GroupInfo group_info;
}
