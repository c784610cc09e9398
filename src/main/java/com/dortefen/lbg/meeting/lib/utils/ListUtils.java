/*
 * Finds and updates meeting participant wrappers in a list, matching each one by its SDK uid with
 * TextUtils.equals, so two null uids count as equal. The update methods change the matched wrapper
 * in place and return it or its index. The add methods keep a LinkedHashMap of wrappers for uids
 * that are not yet in the list. The synchronized methods share the ListUtils class lock, while the
 * camera and mic updates and the add methods take it only through their isExist check.
 */
package com.dortefen.lbg.meeting.lib.utils;

import android.text.TextUtils;

import com.dortefen.lbg.meeting.api.bean.MeetingUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.bean.MeetingUserRoleBean;

import java.util.LinkedHashMap;
import java.util.List;

public class ListUtils {


    /**
     * Sets the camera flag on the first wrapper whose uid matches and returns its index, or -1
     * when the list is null, the uid is empty or nothing matches.
     */
    public static int updateUserBeanCameraAndFind(List<MeetingUserBeanWrapper> list, String sdkUid, boolean showCamera) {
        if (list != null && !TextUtils.isEmpty(sdkUid)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(list.get(i).getSdkUid(), sdkUid)) {
                    list.get(i).setCameraOpen(showCamera);
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Works like the camera variant but sets the mic flag from the third argument and returns the
     * wrapper itself, or null.
     */
    public static MeetingUserBeanWrapper updateUserBeanMicAndFindBean(List<MeetingUserBeanWrapper> list, String sdkUid, boolean showCamera) {
        if (list != null && !TextUtils.isEmpty(sdkUid)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(list.get(i).getSdkUid(), sdkUid)) {
                    list.get(i).setMicEnable(showCamera);
                    return list.get(i);
                }
            }
        }
        return null;
    }


    /**
     * 根据房间对象更新用户的数组
     */
    public static synchronized MeetingUserBeanWrapper updateMeetingUserBean(List<MeetingUserBeanWrapper> list, MeetingUserBean bean) {
        // Matches the wrapper's SDK uid against the bean's client id and copies the user name,
        // room id and room code onto the first match.
        if (list == null || list.size() == 0 || bean == null) {
            return null;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MeetingUserBeanWrapper userBean = list.get(i);
            if (TextUtils.equals(userBean.getSdkUid(), bean.getClientId())) {
                userBean.setUserName(bean.getUserName());
                userBean.setRoomId(bean.getRoomId());
                userBean.setRoomCode(bean.getRoomCode());
                return userBean;
            }
        }
        return null;
    }

    /**
     * 将用户角色对象转换成用户合并对象
     */
    public static synchronized MeetingUserBeanWrapper updateMeetingUserRoleBean(List<MeetingUserBeanWrapper> list, MeetingUserBean bean, MeetingUserRoleBean roleBean) {
        if (list == null || list.size() == 0 || bean == null) {
            return null;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MeetingUserBeanWrapper userBean = list.get(i);
            if (TextUtils.equals(userBean.getSdkUid(), bean.getClientId())) {
                userBean.setUserName(bean.getUserName());
                userBean.setRoomId(bean.getRoomId());
                userBean.setRoomCode(bean.getRoomCode());
                // roleBean is read only after a match is found, so it must be non-null whenever a
                // matching wrapper exists.
                MeetingUserRoleBean.RoleData roleData = roleBean.getData();
                if (roleData != null) {
                    userBean.setWbUserId(roleData.wbUserId);
                    userBean.setEnterSource(roleData.enterSource);
                    userBean.setRoleType(roleData.roleType);
                    userBean.setImage(roleData.image);
                    userBean.setVersion(roleData.version);
                    // A non-empty role name replaces the name just copied from bean; an empty or
                    // null one leaves bean's name in place.
                    String name = roleData.getName();
                    if (!TextUtils.isEmpty(name)) {
                        userBean.setUserName(name);
                    }
                }
                return userBean;
            }
        }
        return null;
    }

    /**
     * Returns the first match; an empty list gives null, the same as a null list.
     */
    public static synchronized MeetingUserBeanWrapper findMeetingUserBeanWrapper(List<MeetingUserBeanWrapper> userBeanList, String sdkUID) {
        if (userBeanList == null || userBeanList.size() == 0) {
            return null;
        }
        for (MeetingUserBeanWrapper bean : userBeanList) {
            if (TextUtils.equals(bean.getSdkUid(), sdkUID)) {
                return bean;
            }
        }
        return null;
    }


    public synchronized static boolean isExist(List<MeetingUserBeanWrapper> userBeanList,
                                               String sdkUid) {
        if (userBeanList == null || userBeanList.size() == 0) {
            return false;
        }
        for (MeetingUserBeanWrapper bean : userBeanList) {
            if (TextUtils.equals(bean.getSdkUid(), sdkUid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A uid already in userBeanList returns false and leaves the map untouched. Otherwise the map
     * entry for uid gets the camera flag, and the entry is created and appended in insertion order
     * if absent; the result is then true.
     */
    public static boolean addUserWithCamera(LinkedHashMap<String, MeetingUserBeanWrapper> userList, List<MeetingUserBeanWrapper> userBeanList, String uid, boolean showCamera) {
        if (ListUtils.isExist(userBeanList, uid)) {
            return false;
        } else {
            if (userList.containsKey(uid)) {
                MeetingUserBeanWrapper userWrapper = userList.get(uid);
                userWrapper.setCameraOpen(showCamera);
            } else {
                MeetingUserBeanWrapper userWrapper = new MeetingUserBeanWrapper();
                userWrapper.setSdkUid(uid);
                userWrapper.setCameraOpen(showCamera);
                userList.put(userWrapper.getSdkUid(), userWrapper);
            }
            return true;
        }
    }


    /**
     * Same flow as addUserWithCamera, but sets the mic flag instead.
     */
    public static boolean addUserWithMic(LinkedHashMap<String, MeetingUserBeanWrapper> userList, List<MeetingUserBeanWrapper> userBeanList, String uid, boolean enableMic) {
        if (ListUtils.isExist(userBeanList, uid)) {
            return false;
        } else {
            if (userList.containsKey(uid)) {
                MeetingUserBeanWrapper userWrapper = userList.get(uid);
                userWrapper.setMicEnable(enableMic);
            } else {
                MeetingUserBeanWrapper userWrapper = new MeetingUserBeanWrapper();
                userWrapper.setSdkUid(uid);
                userWrapper.setMicEnable(enableMic);
                userList.put(userWrapper.getSdkUid(), userWrapper);
            }
            return true;
        }
    }

    /**
     * 查找到用户不是自己的对象
     */
    public static synchronized MeetingUserBeanWrapper findFirstNotSelf(List<MeetingUserBeanWrapper> userBeanList) {
        // Removes the returned wrapper from the list, so each successful call shrinks it by one.
        if (userBeanList == null || userBeanList.size() == 0) {
            return null;
        }
        if (userBeanList.size() == 1) {
            // With one element, that element is removed and returned even when it is the main
            // user.
            return userBeanList.remove(0);
        } else {
            // The main user's uid from MeetingManager decides which wrapper counts as self.
            String sdkUid = MeetingManager.getInstance().getMainUser().getSdkUid();
            MeetingUserBeanWrapper temp = null;
            // The loop does not stop at a match, so temp ends as the last wrapper whose uid
            // differs from the main user's; for [self, A, B] it returns B and leaves [self, A].
            for (MeetingUserBeanWrapper bean : userBeanList) {
                if (!TextUtils.equals(bean.getSdkUid(), sdkUid)) {
                    temp = bean;
                }
            }
            // Null when every wrapper has the main user's uid.
            if (temp != null) {
                userBeanList.remove(temp);
                return temp;
            }
            return null;
        }

    }
}
