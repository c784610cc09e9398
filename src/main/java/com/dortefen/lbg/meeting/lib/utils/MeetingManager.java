/*
 * Holds the state of the current meeting in one eagerly created instance: the room bean, the main
 * user's wrapper, host settings, the audio-only and video-playing flags, and the listeners told
 * about double clicks. reset starts a fresh meeting by replacing the room and main user objects
 * and clearing the host uid, host mode, audio-only flag and listeners. It leaves appId,
 * channelSource, mCurPageUserCount and isPlayingVideo as they were.
 */
package com.dortefen.lbg.meeting.lib.utils;

import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.lib.listener.DoubleClickDispatcher;

import java.util.ArrayList;

public class MeetingManager {


    private static final MeetingManager meetingManager = new MeetingManager();

    private MeetingManager() {
    }

    public static MeetingManager getInstance() {
        return meetingManager;
    }

    private MeetingRoomBean roomBean = new MeetingRoomBean();
    private MeetingUserBeanWrapper mainUserBeanWrapper = new MeetingUserBeanWrapper();

    /**
     * Callers holding the old room or main user objects keep them after reset, because new
     * instances replace them rather than being cleared.
     */
    public void reset() {
        roomBean = new MeetingRoomBean();
        mainUserBeanWrapper = new MeetingUserBeanWrapper();
        mUserDispatcher.clear();
        hostSdkUid = "";
        isOnlyAudio = false;
        hostMode = 0;
    }

    private boolean isOnlyAudio;

     public boolean isOnlyAudio() {
        return isOnlyAudio;
    }

    public void setOnlyAudio(boolean onlyAudio) {
        isOnlyAudio = onlyAudio;
    }

    private String appId;
    private int channelSource;

    /**
     * Public and not cleared by reset; isUserToMAX compares it against 4.
     */
    public int mCurPageUserCount = 0;


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getChannelSource() {
        return channelSource;
    }

    public void setChannelSource(int channelSource) {
        this.channelSource = channelSource;
    }

    /**
     * These setters write into whichever room bean is current, so after reset or setRoomBean they
     * change the new object.
     */
    public void setHostCode(String hostCode) {
        this.roomBean.setHostCode(hostCode);
    }

    public void setRoomId(String roomId) {
        this.roomBean.setRoomId(roomId);
    }

    public void setRoomCode(String roomCode) {
        this.roomBean.setRoomCode(roomCode);
    }

    private int hostMode;

    public void setHostMode(int hostMode) {
        this.hostMode = hostMode;
    }

    /**
     * Only mode 1 counts as host mode; reset sets it back to 0.
     */
    public boolean isHostMode() {
        return hostMode == 1;
    }

    private String hostSdkUid;

    public String getHostSdkUid() {
        return hostSdkUid;
    }

    public void setHostSdkUid(String hostSdkUid) {
        this.hostSdkUid = hostSdkUid;
    }

    public MeetingUserBeanWrapper getMainUser() {
        return mainUserBeanWrapper;
    }

    public MeetingRoomBean getRoomBean() {
        return roomBean;
    }

    public void setRoomBean(MeetingRoomBean roomBean) {
        this.roomBean = roomBean;
    }

    private final ArrayList<DoubleClickDispatcher> mUserDispatcher = new ArrayList<>();

    /**
     * The size is read once before the loop; add and remove take the same lock and wait until a
     * dispatch finishes.
     */
    public synchronized void dispatcherDoubleClick(MeetingUserBeanWrapper currentBean) {
        if (mUserDispatcher != null) {
            for (int i = 0, size = mUserDispatcher.size(); i < size; i++) {
                DoubleClickDispatcher doubleClickDispatcher = mUserDispatcher.get(i);
                doubleClickDispatcher.doubleClick(currentBean);
            }
        }
    }

    public synchronized void addUserDispatcher(DoubleClickDispatcher doubleClickDispatcher) {
        if (mUserDispatcher != null) {
            mUserDispatcher.add(doubleClickDispatcher);
        }
    }

    public synchronized void removeUserDispatcher(DoubleClickDispatcher doubleClickDispatcher) {
        if (mUserDispatcher != null) {
            mUserDispatcher.remove(doubleClickDispatcher);
        }
    }

    /**
     * True only when the count is exactly 4; any other count, including a higher one, returns
     * false.
     */
    public boolean isUserToMAX() {
        return mCurPageUserCount == 4;
    }

    /**
     * Reads the host value of the current main user wrapper, which reset replaces with a new one.
     */
    public boolean isMainUserHost() {
        return mainUserBeanWrapper.getHost() == 1;
    }

    private boolean isPlayingVideo;

    public void setIsPlayingVideo(boolean isPlayingVideo) {
        this.isPlayingVideo = isPlayingVideo;
    }

    public boolean isPlayingVideo() {
        return isPlayingVideo;
    }
}
