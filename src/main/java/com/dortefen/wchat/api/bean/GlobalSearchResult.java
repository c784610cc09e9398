/*
 * Holds one global search response: matching users, groups, group members, messages and a
 * description.
 */
package com.dortefen.wchat.api.bean;

public class GlobalSearchResult {
    public String desc;
    public SearchedGroupMember[] groupmembers;
    public ContactInfo[] groups;
    public GlobalSearchedMsgs[] searched_msgs;
    public ContactInfo[] users;
}
