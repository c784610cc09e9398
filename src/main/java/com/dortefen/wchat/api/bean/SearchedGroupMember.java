/*
 * Describes one group member search hit and the group it belongs to.
 */
package com.dortefen.wchat.api.bean;

public class SearchedGroupMember{
	public String user_name;
	public String nick_name;
	public String remark;
	public ContactInfo group;
}
