/*
 * Holds the meeting's participants in one list, with index 0 as the main-screen user and the rest
 * shown in pages of four. Entries are matched by sdkUid, and every method except size is
 * synchronized on this object. remove(String) calls changeToMain first when the main user leaves,
 * and updateCurPager reaches one page's users through get.
 */
package com.dortefen.lbg.meeting.lib.utils;

import android.text.TextUtils;

import com.dortefen.lbg.meeting.api.bean.MeetingUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;

import java.util.ArrayList;

public class UserArrayList {

    private ArrayList<MeetingUserBeanWrapper> mList = new ArrayList<>();

    /**
     * TextUtils.equals lets a null sdkUid match. The other lookups call equals on each stored
     * sdkUid, so they need it to be non-null.
     */
    public synchronized boolean isExist(String sdkUid) {
        if (mList != null && mList.size() != 0) {
            for (MeetingUserBeanWrapper obj : mList) {
                if (TextUtils.equals(obj.getSdkUid(), sdkUid)) {
                    return true;
                }
            }
        }
        return false;
    }

    //添加一个成员到会议列表中
    public synchronized boolean add(MeetingUserBeanWrapper clientBean) {
        // An entry with the same sdkUid is replaced at its own index, so it keeps its page;
        // otherwise the user is appended.
        int count = mList.size();
        for (int i = 0; i < count; i++) {
            if (mList.get(i).getSdkUid().equals(clientBean.getSdkUid())) {
                mList.remove(i);
                mList.add(i, clientBean);
                return true;
            }
        }
        mList.add(clientBean);
        return true;
    }

    public synchronized MeetingUserBeanWrapper update(MeetingUserBean remoteCache) {
        int count = mList.size();
        for (int i = 0; i < count; i++) {
            // Matches clientId against sdkUid and copies the name, room id and room code into the
            // stored wrapper. Returns null when nothing matches.
            if (mList.get(i).getSdkUid().equals(remoteCache.getClientId())) {
                mList.get(i).setUserName(remoteCache.getUserName());
                mList.get(i).setRoomId(remoteCache.getRoomId());
                mList.get(i).setRoomCode(remoteCache.getRoomCode());
                return mList.get(i);
            }
        }
        return null;
    }

    public synchronized boolean remove(MeetingUserBeanWrapper clientBean) {
        if (clientBean == null) {
            return false;
        }
        mList.remove(clientBean);
        return true;
    }

    //退出会议
    public synchronized boolean remove(String sdkUid) {
        if (TextUtils.isEmpty(sdkUid)) {
            return false;
        }
        int count = mList.size();
        //当前退出的人员是主屏人员。
        if (count > 0 && sdkUid.equals(mList.get(0).getSdkUid())) {
            changeToMain(MeetingManager.getInstance().getMainUser());
        }
        boolean res = false;
        for (int i = 0; i < count; i++) {
            if (mList.get(i).getSdkUid().equals(sdkUid)) {
                mList.remove(i);
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Returns the page count, not the user count: page 0 holds the main user and each later page
     * holds up to four others. For example, 6 users give itemNum 5, then 5/4 + 1 = 2, plus 1 for
     * the remainder, so 3 pages; 5 users give 2 pages.
     */
    public int size() {
        if (mList.isEmpty()) {
            return 0;
        }
        int itemNum = mList.size() - 1;
        int pageNum = itemNum / 4 + 1 + ((itemNum % 4 == 0) ? 0 : 1);
        return pageNum;
    }

    /**
     * Page 0 needs a non-empty list. Page p spans index 1 + 4(p-1) up to min(4p+1, size),
     * exclusive; for example, with 6 users page 2 is index 5 only.
     */
    public synchronized ArrayList<MeetingUserBeanWrapper> get(int position) {
        ArrayList<MeetingUserBeanWrapper> listChild = new ArrayList<>();
        //如果是第一页  返回只有主屏人员的数组
        if (position == 0) {
            listChild.add(mList.get(position));
        } else {
            //如果非第一页，排除主屏的人员，返回可见页面的人员
            int allUserCount = mList.size();
            int lastIndex = (position * 4 + 1) > allUserCount ? allUserCount : (position * 4 + 1);
            for (int i = 1 + (4 * (position - 1)); i < lastIndex; i++) {
                listChild.add(mList.get(i));
            }
        }
        return listChild;
    }

    public synchronized boolean updateUserBeanCamera(String sdkUid, boolean cameraOpen) {
        if (TextUtils.isEmpty(sdkUid)) {
            return false;
        }

        int count = mList.size();
        boolean res = false;
        for (int i = 0; i < count; i++) {
            if (mList.get(i).getSdkUid().equals(sdkUid)) {
                mList.get(i).setCameraOpen(cameraOpen);
                res = true;
                break;
            }
        }
        return res;
    }

    public synchronized boolean updateUserBeanMic(String sdkUid, boolean isMicEnable) {
        if (TextUtils.isEmpty(sdkUid)) {
            return false;
        }

        int count = mList.size();
        boolean res = false;
        for (int i = 0; i < count; i++) {
            if (mList.get(i).getSdkUid().equals(sdkUid)) {
                mList.get(i).setMicEnable(isMicEnable);
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Returns false and moves nothing when the list is empty, the main user's sdkUid is empty, or
     * changeUser is already the main user.
     */
    public synchronized boolean changeToMain(MeetingUserBeanWrapper changeUser) {
        if (mList.size() == 0 || TextUtils.isEmpty(mList.get(0).getSdkUid())) {
            return false;
        }

        if (changeUser.getSdkUid().equals(mList.get(0).getSdkUid())) {
            return false;
        }

        int count = mList.size();

        boolean res = false;
        // The old main user, flagged as changed, takes changeUser's slot, and changeUser then
        // takes slot 0. If changeUser was not found it still takes slot 0, which drops the old
        // main entry and returns false.
        for (int i = 0; i < count; i++) {
            if (mList.get(i).getSdkUid().equals(changeUser.getSdkUid())) {
                MeetingUserBeanWrapper mainClient = mList.get(0);
                mainClient.setChange(true);
                mainClient.setMainPager(false);
                mainClient.setCurPager(true);
                mainClient.setMediaOverlay(true);
                mList.remove(i);
                mList.add(i, mainClient);
                res = true;
                break;
            }
        }
        changeUser.setChange(false);
        changeUser.setMainPager(false);
        mList.remove(0);
        mList.add(0, changeUser);
        return res;
    }

    public synchronized void updateCurPager(int pager, boolean isCurPager) {
        // get returns the stored wrappers, so these setters change the list's own entries.
        if (size() <= pager) {
            return;
        }

        ArrayList<MeetingUserBeanWrapper> userList = get(pager);
        int count = userList.size();
        for (int i = 0; i < count; i++) {
            userList.get(i).setCurPager(isCurPager);
            userList.get(i).setMediaOverlay(isCurPager);
        }
    }

    /**
     * Returns the backing list itself, not a copy, so callers can change it outside the lock.
     */
    public synchronized ArrayList<MeetingUserBeanWrapper> getUserData() {
        return mList;
    }

}
