/*
 * Wraps one Group and exposes its state. Most getters and setters read or assign Group's public
 * fields directly. Parsing, the admin and stranger checks, the member cache setter and
 * change-callback registration forward to Group's methods. The type and auth-type constants name
 * int values for groupType and authType. Collections come back as the group's own references, so
 * editing the list from getMembers or the map from getGroupMemberCache changes the wrapped group.
 * buildGroups is static and turns SDK contact infos into raw Group objects, not wrappers.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.parse.contact.GroupMember;
import com.dortefen.wchat.api.bean.ContactInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupWrapper {

    /**
     * Values for getGroupType and setGroupType; the setter accepts any int without checking it
     * against them.
     */
    public static final int GROUP_TYPE_NORMAL = 0; // 普通群
    public static final int GROUP_TYPE_SYSTEM = 1; // 系统群
    public static final int GROUP_TYPE_OPERATION = 2; // 运营群

    /**
     * Values for getAuthType and setAuthType, which likewise accept any int.
     */
    public static final int GROUP_AUTH_TYPE_NONE = 0; // 群无认证
    public static final int GROUP_AUTH_TYPE_NEED_CONFIRM = 1; // 群验证

    private Group mGroup;

    /**
     * Creates a fresh Group from an id and a source; the other constructor wraps an existing Group
     * without copying it.
     */
    public GroupWrapper(String id, int source) {
        this.mGroup = new Group(id, source);
    }

    public GroupWrapper(Group group) {
        this.mGroup = group;
    }

    public static List<Group> buildGroups(List<ContactInfo> groupInfos) {
        return Group.buildGroups(groupInfos);
    }

    public int getGroupType() {
        return mGroup.groupType;
    }

    public int getAuthType() {
        return mGroup.authType;
    }

    public long getCreateTime() {
        return mGroup.createTime;
    }

    public long getUpdateTime() {
        return mGroup.updateTime;
    }

    public String getDescription() {
        return mGroup.description;
    }

    public int getCurrentCount() {
        return mGroup.currentCount;
    }

    public int getMaxCount() {
        return mGroup.maxCount;
    }

    public String getCustomInfo() {
        return mGroup.customInfo;
    }

    public GroupMember getOwner() {
        return mGroup.owner;
    }

    /**
     * Returns the field itself, so adding or removing entries changes the wrapped group's member
     * list.
     */
    public ArrayList<GroupMember> getMembers() {
        return mGroup.members;
    }

    public GroupMember getCreator() {
        return mGroup.creator;
    }

    public GroupMember getSelfInfo() {
        return mGroup.selfInfo;
    }

    /**
     * 从SDK ContactInfo解析群信息
     */
    public void parseFromSDK(ContactInfo ci) {
        mGroup.parseFromSDK(ci);
    }


    public boolean isAdmin() {
        return mGroup.isAdmin();
    }

    /**
     * 是否是陌生人
     */
    public boolean isStranger() {
        return mGroup.isStranger();
    }

    /**
     * 设置群成员数据
     */
    public void setGroupMemberCache(HashMap<String, GroupMember> gmMembers) {
        // The map is handed to Group as is; its keys are Strings chosen by the caller.
        mGroup.setGroupMemberCache(gmMembers);
    }

    /**
     * 注册群成员信息改变的回调
     */
    public void registerGroupMemberInfoChanged(ContactsManager.UserInfoChangeCb listener) {
        // Registration goes through Group; the matching unRegisterGroupMemberInfoChanged takes no
        // listener argument.
        mGroup.registerGroupMemberInfoChanged(listener);
    }


    public void unRegisterGroupMemberInfoChanged() {
        mGroup.unRegisterGroupMemberInfoChanged();
    }

    @Override
    public String toString() {
        return mGroup.toString();
    }


    /**
     * These setters assign Group's fields with no validation; for example, setCurrentCount(12)
     * with maxCount 10 is stored as given.
     */
    public void setGroupType(int groupType) {
        this.mGroup.groupType = groupType;
    }

    public void setAuthType(int authType) {
        this.mGroup.authType = authType;
    }

    public void setCreateTime(long createTime) {
        this.mGroup.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.mGroup.updateTime = updateTime;
    }

    public void setDescription(String description) {
        this.mGroup.description = description;
    }

    public void setCurrentCount(int currentCount) {
        this.mGroup.currentCount = currentCount;
    }

    public void setMaxCount(int maxCount) {
        this.mGroup.maxCount = maxCount;
    }

    public void setCustomInfo(String customInfo) {
        this.mGroup.customInfo = customInfo;
    }

    public void setOwner(GroupMember owner) {
        this.mGroup.owner = owner;
    }

    public void setMembers(ArrayList<GroupMember> members) {
        this.mGroup.members = members;
    }

    public void setCreator(GroupMember creator) {
        this.mGroup.creator = creator;
    }

    public void setSelfInfo(GroupMember selfInfo) {
        this.mGroup.selfInfo = selfInfo;
    }

    public ContactsManager.UserInfoChangeCb getUserInfoChangeCb() {
        return mGroup.userInfoChangeCb;
    }

    /**
     * Assigns the callback field directly and does not call registerGroupMemberInfoChanged.
     */
    public void setUserInfoChangeCb(ContactsManager.UserInfoChangeCb userInfoChangeCb) {
        this.mGroup.userInfoChangeCb = userInfoChangeCb;
    }

    /**
     * Returns the group's own map, not a copy, so edits to it change the wrapped group's cache.
     */
    public HashMap<String, GroupMember> getGroupMemberCache() {
        return mGroup.groupMemberCache;
    }
}
