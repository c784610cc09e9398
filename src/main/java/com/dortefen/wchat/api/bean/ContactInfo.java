package com.dortefen.wchat.api.bean;

/**
 * Plain data holder. Booleans default to false and strings to null until the fields are filled.
 */
public class ContactInfo {
    public UserInfo user_info;		//个人信息
    public boolean is_attention;    //是否关注
    public boolean is_blacked;	    //是否被拉黑
    public boolean is_contact;		//是否为联系人
    public boolean is_star;			//是否已经标星
    public String contact_extension;	//联系人的扩展字段
    public boolean in_black_list;  //是否在黑名单
    public String remark;			//备注
}
