/*
 * Models a group built from an SDK ContactInfo whose source is 10000 or more, holding its
 * settings, counts and member records taken from group_info. buildGroups picks those entries and
 * parseFromSDK fills each one, converting the owner, creator, self and member records through
 * GroupMember. A separate member cache, keyed by string, is shared by
 * registerGroupMemberInfoChanged and unRegisterGroupMemberInfoChanged, which add or remove one
 * listener for each cached member on the contacts manager of client 0. Unregistering walks
 * whatever map is in the cache at that moment, so the cache and the stored listener have to be
 * changed in step.
 */
package com.common.gmacs.parse.contact;

import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.core.WChatClient;
import com.dortefen.wchat.api.bean.ContactInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Group extends UserInfo{
    public static final int GROUP_TYPE_NORMAL = 0; // 普通群组
    public static final int GROUP_TYPE_SYSTEM = 1; // 系统群组
    public static final int GROUP_TYPE_OPERATION = 2; // 用户运营群组

    public static final int GROUP_AUTH_TYPE_NONE = 0; // 群组没设置身份权限
    public static final int GROUP_AUTH_TYPE_NEED_CONFIRM = 1; // 群组需要管理员身份确认

    public int groupType;/** 群组组别：0 普通群组  1 系统群组   2 用户运营群组 */
    public int authType;/** 验证方式  0 无需验证 1需验证 */
    public int inviteCnt; //邀请人权限
    public long createTime;
    public long updateTime;
    public String description;
    public String notice;/** 群组公告*/
    public int currentCount;
    public int maxCount;
    public String customInfo;
    public GroupMember owner;
    public ArrayList<GroupMember> members;
    public GroupMember creator;
    public GroupMember selfInfo;
    /**
     * Members read so far, keyed by Gmacs.getUniqueKey(id, source).
     */
    public HashMap<String, GroupMember> groupMemberCache = new HashMap<>();
    /**
     * The listener that registerGroupMemberInfoChanged put on the cached members.
     */
    public ContactsManager.UserInfoChangeCb userInfoChangeCb;

    public static List<Group> buildGroups(List<ContactInfo> contactInfos) {
        // Null input gives null, not an empty list; an empty input gives an empty list.
        List<Group> resultList = null;
        if (contactInfos != null) {
            resultList = new ArrayList<>();
            for (ContactInfo contactInfo : contactInfos) {
                // This is the other side of Contact.buildContacts: source 10000 is kept here and
                // 9999 is skipped.
                if (contactInfo.user_info.user_source >= 10000)  {
                    Group group = new Group(contactInfo.user_info.user_id, contactInfo.user_info.user_source);
                    group.parseFromSDK(contactInfo);
                    resultList.add(group);
                }
            }
        }
        return resultList;
    }

    public Group(String groupId, int groupSource) {
        super(groupId, groupSource);
    }

    public void setGroupMemberCache(HashMap<String, GroupMember> groupMemberCache) {
        this.groupMemberCache = groupMemberCache;
    }

    /**
     * The listener hears of info changes of every cached member, through the first client's
     * contacts manager. A listener registered before is taken off first.
     */
    public void registerGroupMemberInfoChanged(ContactsManager.UserInfoChangeCb listener) {
        // The old listener is removed first, so no member keeps a listener after it has been
        // replaced.
        unRegisterGroupMemberInfoChanged();
        userInfoChangeCb = listener;
        // Only members in the cache right now are subscribed; members put in later get no listener
        // unless this is called again.
        for (GroupMember member : groupMemberCache.values()) {
            WChatClient.at(0).getContactsManager().registerUserInfoChange(member.getId(), member.getSource(), listener);
        }
    }

    public void unRegisterGroupMemberInfoChanged() {
        // With nothing registered there is nothing to remove, so a repeated call does nothing.
        if (userInfoChangeCb == null) {
            return;
        }
        for (GroupMember member : groupMemberCache.values()) {
            // The stored callback is passed so that the same object that was registered is the one
            // removed.
            WChatClient.at(0).getContactsManager().unRegisterUserInfoChange(member.getId(), member.getSource(), userInfoChangeCb);
        }
        userInfoChangeCb = null;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getAuthType() {
        return authType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Example: with 3 parsed members and currentCount 50 this returns 3; with members null or
     * empty it returns 50.
     */
    public int getCurrentCount() {
        // 获取当前群人数时，优先以拉群成员时得到的集合长度为准
        return members != null && !members.isEmpty() ? members.size():currentCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public GroupMember getOwner() {
        return owner;
    }

    public ArrayList<GroupMember> getMembers() {
        return members;
    }

    public GroupMember getCreator() {
        return creator;
    }

    public GroupMember getSelfInfo() {
        return selfInfo;
    }

    public int getInviteCnt() {
        return inviteCnt;
    }

    @Override
    public void parseFromSDK(ContactInfo contactInfo) {
        super.parseFromSDK(contactInfo);
        avatar = contactInfo.user_info.avatar;
        nameSpell = contactInfo.user_info.name_spell;
        // All of these reads need group_info to be present, and owner, creator and self_info must
        // be non-null, since fromMemberInfo reads their fields directly.
        groupType = contactInfo.user_info.group_info.group_type;
        authType = contactInfo.user_info.group_info.auth_type;
        inviteCnt = contactInfo.user_info.group_info.invite_cnt;
        createTime = contactInfo.user_info.group_info.create_time;
        updateTime = contactInfo.user_info.group_info.update_time;
        description = contactInfo.user_info.group_info.desc;
        notice = contactInfo.user_info.group_info.notice;
        currentCount = contactInfo.user_info.group_info.current_count;
        maxCount = contactInfo.user_info.group_info.max_count;
        customInfo = contactInfo.user_info.group_info.custom_info;
        owner = GroupMember.fromMemberInfo(contactInfo.user_info.group_info.owner);
        // members stays null when the SDK array is null, which makes getCurrentCount fall back to
        // currentCount.
        members = GroupMember.fromMemberInfos(contactInfo.user_info.group_info.member);
        creator = GroupMember.fromMemberInfo(contactInfo.user_info.group_info.creator);
        selfInfo = GroupMember.fromMemberInfo(contactInfo.user_info.group_info.self_info);
    }

    public boolean isAdmin() {
        // selfInfo must already be set by parseFromSDK. Only authority 1 counts, so managers (2)
        // and super managers (5) give false.
        return selfInfo.getAuthority() == GroupMember.AUTHORITY_OWNER;
    }

    public boolean isStranger() {
        // True only for authority 4, meaning the current user is not a member.
        return selfInfo.getAuthority() == GroupMember.AUTHORITY_STRANGER;
    }

    @Override
    public String toString() {
        // Members are shown only as a count, which is 0 when the list is null.
        return "Group{" +
                "groupType=" + groupType + '\'' +
                ", authType=" + authType + '\'' +
                ", inviteCnt=" + inviteCnt + '\'' +
                ", createTime=" + createTime + '\'' +
                ", updateTime=" + updateTime + '\'' +
                ", description='" + description + '\'' +
                ", notice='" + notice + '\'' +
                ", currentCount=" + currentCount + '\'' +
                ", maxCount=" + maxCount + '\'' +
                ", customInfo='" + customInfo + '\'' +
                ", owner=" + owner + '\'' +
                ", memberSize=" + (members == null ? 0 : members.size()) + '\'' +
                ", creator=" + creator + '\'' +
                ", selfInfo=" + selfInfo +
                '}';
    }
}
