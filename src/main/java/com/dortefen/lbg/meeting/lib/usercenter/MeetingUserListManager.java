/*
 * Holds the room's users in memory as a process-wide singleton, keyed by SDK uid in insertion
 * order. initUserList loads the full list on entry. addUser and removeUser then apply join and
 * leave events and notify the single registered listener, and destroy drops the listener, the map
 * and the instance. Read methods copy the map into lists, filter by role, or pad the member list
 * with role-only placeholders from a default member list. registerUserListState must run before
 * addUser or removeUser, because both call the listener directly.
 */
package com.dortefen.lbg.meeting.lib.usercenter;

import android.text.TextUtils;

import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.lib.bean.RoomDefaultMemberListBean;
import com.dortefen.lbg.meeting.lib.utils.UserArrayList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 维护房间用户列表，全局创建
 * 在首次进入房间初始化加载一次所有用户，后续完全依靠用户进出房间时的命令来
 * 更新房间内的用户列表，在房间有人进出时会调用增加用户，和删除用户
 */
public class MeetingUserListManager {

    private static MeetingUserListManager mInstance;

    /**
     * A LinkedHashMap, so iteration follows the order users were added; putting an existing key
     * again keeps its original position.
     */
    LinkedHashMap<String, MeetingUserBeanWrapper> mUserList = new LinkedHashMap<>();

    private MeetingUserListManager() {
    }

    public static MeetingUserListManager getInstance() {
        if (mInstance == null) {
            synchronized (MeetingUserListManager.class) {
                if (mInstance == null) {
                    mInstance = new MeetingUserListManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * After this, getInstance builds a fresh empty manager; anyone still holding the old instance
     * sees its cleared map.
     */
    public static void destroy() {
        if (mInstance != null) {
            mInstance.listener = null;
            mInstance.mUserList.clear();
            mInstance = null;
        }
    }

    public enum UserOpStatus {
        USER_JOIN,
        USER_LEAVE
    }

    /**
     * Role codes compared with getRoleType; getModeratorOperationList leaves out ROLE_TYPE_HOST.
     */
    public static final int ROLE_TYPE_C = 1;
    public static final int ROLE_TYPE_AUNT = 2;
    public static final int ROLE_TYPE_AGENT = 3;
    public static final int ROLE_TYPE_HOST = 4;


    public interface UserListChangeListener {
        void onUserListChange(MeetingUserBeanWrapper user, UserOpStatus status);
    }

    /**
     * Only one listener is kept, and registering another replaces it.
     */
    private UserListChangeListener listener;

    public void registerUserListState(UserListChangeListener listener) {
        this.listener = listener;
    }

    // 进房初始化调用此方法，通过全量的用户接口来更新本地的用户列表
    public void initUserList(LinkedHashMap<String, MeetingUserBeanWrapper> map) {
        // Clearing first drops users from an earlier room; the order of the given map becomes the
        // list order.
        this.mUserList.clear();
        this.mUserList.putAll(map);
    }

    /**
     * 获取全量的用户列表
     */
    public LinkedHashMap<String, MeetingUserBeanWrapper> getAllUser() {
        // Returns the live map, not a copy, so any change the caller makes alters this manager's
        // state.
        return mUserList;
    }

    /**
     * 获取全量的用户列表
     */
    public List<MeetingUserBeanWrapper> getAllUserAsArrayList() {
        List<MeetingUserBeanWrapper> value = new ArrayList<>();
        for (String key : mUserList.keySet()) {
            value.add(mUserList.get(key));
        }
        return value;
    }

    public boolean hasUser(String sdkUid) {
        if (mUserList != null) {
            return mUserList.containsKey(sdkUid);
        }
        return false;
    }

    /**
     * 根据 sdk uid 获取目标user信息
     */
    public MeetingUserBeanWrapper getUser(String sdkUid) {
        if (mUserList != null) {
            return mUserList.get(sdkUid);
        }
        return null;
    }

    /**
     * 动态添加用户列表
     */
    public void addUser(MeetingUserBeanWrapper user) {
        if (null == mUserList || user == null) {
            return;
        }
        // A user whose sdk uid is already present replaces the old entry in place, and a join
        // event is still sent.
        mUserList.put(user.getSdkUid(), user);
        listener.onUserListChange(user, UserOpStatus.USER_JOIN);
    }

    /**
     * 动态删除用户
     */
    public void removeUser(String sdkUid) {
        if (TextUtils.isEmpty(sdkUid)) {
            return;
        }
        if (mUserList != null) {
            mUserList.remove(sdkUid);
            // The leave event carries null instead of the removed user, and it fires even when the
            // uid was not in the list.
            listener.onUserListChange(null, UserOpStatus.USER_LEAVE);
        }
    }

    public void removeAllUser() {
        if (null != mUserList) {
            // Unlike removeUser, this sends no event to the listener.
            mUserList.clear();
        }
    }

    /**
     * 获取指定角色的所有用户
     *
     * @param roleType 角色类型 具体见本文件 ROLE_TYPE_ 常量
     */
    public List<MeetingUserBeanWrapper> getRoleUser(int roleType) {
        List<MeetingUserBeanWrapper> result = new ArrayList<>();
        // Works on a copy in room order, so the result keeps that order too.
        for (MeetingUserBeanWrapper u : getAllUserAsArrayList()) {
            if (roleType == u.getRoleType()) {
                result.add(u);
            }
        }
        return result;
    }


    /**
     * 获取房间的成员列表(从全局的seatmap中拿取) 根据房间默认的用户列表补齐 userList 中的数据，
     * 当userList和默认的info列表中都有数据时，userList中的数据会被默认采纳
     */
    public List<MeetingUserBeanWrapper> getMeetingMemberListWithDefaultRole(
            RoomDefaultMemberListBean defaultInfo) {

        // 需要显示的users集合
        List<MeetingUserBeanWrapper> result = new ArrayList<>();

        LinkedHashMap<String, MeetingUserBeanWrapper> userLinkedHashMap = getAllUser();

        //现有的seatMap不做修改，只会被init更新
        if (defaultInfo == null || defaultInfo.getData() == null || defaultInfo.getData().getList() == null) {
            // Without usable default info, the result is simply every user in room order.
            for (String key : userLinkedHashMap.keySet()) {
                result.add(userLinkedHashMap.get(key));
            }
            return result;
        }

        // 先把成员表中已有的人填充进去
        if (userLinkedHashMap == null) {
            if (defaultInfo.getData() == null || defaultInfo.getData().getList() == null) {
                return result;
            }
            // 从默认列表中取出用户补齐到列表中
            for (RoomDefaultMemberListBean.DataDTO.ListDTO memberInfo : defaultInfo.getData().getList()) {
                // Placeholders get only a role type and no sdk uid or name.
                MeetingUserBeanWrapper user = new MeetingUserBeanWrapper();
                user.setRoleType(memberInfo.getRoleType());
                result.add(user);
            }
            return result;
        } else { // seatMap中有数据，则直接从seatMap中取出即可
            for (String key : userLinkedHashMap.keySet()) {
                result.add(userLinkedHashMap.get(key));
            }
        }

        // 成员列表够三个了，不需要显示默认了
        if (result.size() >= 3) {
            return result;
        }


        for (RoomDefaultMemberListBean.DataDTO.ListDTO memberInfo : defaultInfo.getData().getList()) {
            // 用户默认身份是否不在userList/seatMap中，可以使用默认的
            int roleType = memberInfo.getRoleType();
            // The check scans result, which grows inside the loop, so a role repeated in the
            // default list gets only one placeholder.
            if (!hasRoleTypeInUserList(result, roleType)) {
                // 从默认列表中取出用户补齐到列表中
                MeetingUserBeanWrapper user = new MeetingUserBeanWrapper();
                user.setRoleType(roleType);
                result.add(user);

            }
        }
        return result;
    }

    /**
     * 指定目标用户列表中，是否已有该角色
     */
    public boolean hasRoleTypeInUserList(List<MeetingUserBeanWrapper> list, int roleType) {
        // Linear scan that stops at the first user with the role.
        for (MeetingUserBeanWrapper user : list) {
            if (user.getRoleType() == roleType) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得所有用户列表（去掉管理员自己）
     */
    public UserArrayList getModeratorOperationList() {
        UserArrayList result = new UserArrayList();
        // 去除主持人自身
        for (String key : mUserList.keySet()) {
            MeetingUserBeanWrapper user = mUserList.get(key);
            // Leaves out every user whose role is host, not just the caller, and keeps the others
            // in room order.
            if (user.getRoleType() != ROLE_TYPE_HOST) {
                result.add(user);
            }
        }
        return result;
    }
}
