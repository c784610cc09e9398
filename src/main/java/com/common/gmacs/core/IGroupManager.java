package com.common.gmacs.core;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import com.common.gmacs.parse.contact.GroupMember;
import com.common.gmacs.parse.pair.Pair;
import java.util.HashSet;
import java.util.List;

/**
 * Group creation, members and group settings of one chat client.
 */
public interface IGroupManager {

    void createGroup(String groupName, String groupAvatar, @IntRange(from = 0, to = 2) int groupType, @IntRange(from = 0, to = 1) int authType, String description, String customInfo, List<GroupMember> members, GroupManager.CreateGroupCb cb);

    /**
     * 解散群组
     */
    void disbandGroup(@NonNull String groupId, int groupSource, ClientManager.CallBack cb);

    void applyJoinGroup(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String qrcodeId, ClientManager.CallBack cb);

    void inviteJoinGroup(HashSet<Pair> users, @NonNull String groupId, @IntRange(from = 10000) int groupSource, String reason, String extra, ClientManager.CallBack cb);

    /**
     * 退出群组
     */
    void quitGroup(@NonNull String groupId, @IntRange(from = 10000) int groupSource, ClientManager.CallBack cb);

    /**
     * 修改群名称
     */
    void updateGroupName(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String groupName, ClientManager.CallBack cb);

    /**
     * 修改头像
     */
    void updateGroupAvatar(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String groupAvatar, ClientManager.CallBack cb);

    /**
     * 主群确认
     */
    void masterConfirm(String groupId, int groupSource, String inviteId, long msgId, ClientManager.CallBack cb);

    /**
     * 修改群描述字段
     */
    void updateGroupDesc(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String groupDesc, ClientManager.CallBack cb);

    void updateGroupAuthType(@NonNull String groupId, @IntRange(from = 10000) int groupSource, @IntRange(from = 0, to = 1) int authType, ClientManager.CallBack cb);

    void updateGroupInviteCnt(@NonNull String groupId, @IntRange(from = 10000) int groupSource, @IntRange(from = 0) int inviteCnt, ClientManager.CallBack cb);

    void updateGroupNotice(@NonNull String groupId, @IntRange(from = 10000) int groupSource, @NonNull String notice, ClientManager.CallBack cb);

    void getGroupQRCodeId(@NonNull String groupId, @NonNull int groupSource, String extra, ClientManager.CallBack callBack);

    void getGroupQRCodeInfo(@NonNull String groupId, @NonNull int groupSource, @NonNull String qrcodeId, ClientManager.CallBack callBack);

    void removeGroupMember(@NonNull String groupId, @IntRange(from = 10000) int groupSource, List<GroupMember> members, ClientManager.CallBack cb);

    void updateGroupMemberNickName(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String name, ClientManager.CallBack cb);

    /**
     * 获取我的群组列表
     */
    void getGroupsAsync(GroupManager.GetGroupsCb cb);

    /**
     * 获取群信息
     */
    void getGroupInfoAsync(@NonNull String groupId, @IntRange(from = 10000) int groupSource, GroupManager.GetGroupInfoCb cb);

    void getLocalGroupInfoAsync(@NonNull String groupId, @IntRange(from = 10000) int groupSource, GroupManager.GetGroupInfoCb cb);

    void getLatestGroupInfoAsync(@NonNull String groupId, @IntRange(from = 10000) int groupSource, GroupManager.GetGroupInfoCb cb);

    /**
     * 群主权限转让
     */
    void transferGroupAuthority(@NonNull String groupId, @IntRange(from = 10000) int groupSource, @NonNull String targetUserId, @IntRange(from=0, to=9998) int targetUserSource, ClientManager.CallBack cb);

    void setSilentInGroup(String groupId, long groupSource, List<GroupMember> groupMembers, int forbidden, ClientManager.CallBack callBack);

    void acceptJoinGroup(@NonNull String groupId, @IntRange(from = 10000) int groupSource, String inviteId, ClientManager.CallBack cb);

    void regGroupListChangeCb(@NonNull GroupManager.GroupsChangeCb cb);

    void unRegGroupListChangeCb(@NonNull GroupManager.GroupsChangeCb cb);
}
