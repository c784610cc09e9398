/*
 * A process-wide holder for floating-window meeting state: room id and code, the ordered
 * participant map, the main user, window flags, timing values, the FloatingClient, the SDK config
 * and the room bean. Callers get the lazily created singleton and read or write fields through its
 * getters and setters. FloatingClient sets the running, showing, from-window and start-time values
 * before it broadcasts a show request. destroy drops this instance and the VideoViewContainer
 * instance, so the next getInstance starts from defaults. release resets only the room id, the two
 * window flags and the context.
 */
package com.dortefen.lbg.meeting.lib.floatwindow;

import android.content.Context;

import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.lib.SDKInnerConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FloatCacheContainer {
    private static FloatCacheContainer mInstance;
    private Context mContext;

    // 悬浮窗是否显示
    private boolean isFloatWindowShow = false;

    // 悬浮窗口-是否是点击悬浮窗口进入的
    private boolean isFromFloatWindow = false;

    // 房间号
    private String roomId;

    // 房间码
    private String roomCode;

    // 保存用户数据
    private LinkedHashMap<String, MeetingUserBeanWrapper> userBean = new LinkedHashMap<>();

    // 保存主用户数据
    private MeetingUserBeanWrapper mainUserBeanWrapper;

    /**
     * Created by the first getWMeetingFloatWindow call and reused afterwards.
     */
    private WMeetingFloatWindow mFloatWindow;

    private long tickTime;

    // 扬声器静音状态标识
    private boolean speakerTag = true;

    // 悬浮窗的开始时间
    private long floatWindowStartTime;

    // 悬浮窗服务是否正在运行
    private boolean isFloatServiceRunning;

    private FloatingClient floatingClient;

    private SDKInnerConfig mSDKInnerConfig;

    private MeetingRoomBean meetingRoomBean;

    public static FloatCacheContainer getInstance() {
        if (mInstance == null) {
            synchronized (FloatCacheContainer.class) {
                if (mInstance == null) {
                    // The second null check inside the class lock keeps two racing threads from
                    // creating separate containers.
                    mInstance = new FloatCacheContainer();
                }
            }
        }
        return mInstance;
    }

    public static void destroy(){
       mInstance = null;
       // The video-view singleton is dropped at the same time, so a new session also starts
       // without a stored SurfaceView.
       VideoViewContainer.destroy();
    }

    public void init(Context context) {
        if (context != null) {
            // Only the application context is kept, so a passed-in Activity is not retained. A
            // null argument leaves the previous context in place.
            this.mContext = context.getApplicationContext();
        }
    }

    public WMeetingFloatWindow getWMeetingFloatWindow(Context context) {
        if (mFloatWindow == null) {
            // The window is built with the context from the first call. Later calls ignore their
            // argument and return the same window until destroy replaces the container.
            mFloatWindow = new WMeetingFloatWindow(context);
        }
        return mFloatWindow;
    }

    public MeetingUserBeanWrapper getMainUserBeanWrapper() {
        return mainUserBeanWrapper;
    }

    public void setMainUserBeanWrapper(MeetingUserBeanWrapper mainUserBeanWrapper) {
        this.mainUserBeanWrapper = mainUserBeanWrapper;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public LinkedHashMap<String, MeetingUserBeanWrapper> getUserBean() {
        // Returns the live internal map, so changes made by the caller alter the stored users
        // directly.
        return userBean;
    }

    public List<MeetingUserBeanWrapper> getMeetingUserWrapperArray() {
        LinkedHashMap<String, MeetingUserBeanWrapper> linkedHashMap = this.getUserBean();
        List<MeetingUserBeanWrapper> list = new ArrayList<>();
        if (linkedHashMap != null) {
            // Walks keys in insertion order, so the list matches the order in which users were
            // put. A key mapped to null adds a null element.
            for (String key : linkedHashMap.keySet()) {
                list.add(linkedHashMap.get(key));
            }
        }
        return list;
    }

    public void setUserBean(LinkedHashMap<String, MeetingUserBeanWrapper> userBean) {
        if (userBean == null) {
            // A null argument keeps the current users unchanged.
            return;
        }
        // The contents are replaced rather than the field being reassigned. A map reference
        // obtained earlier from getUserBean therefore stays current. Passing the map that
        // getUserBean returned would empty it before the copy.
        this.userBean.clear();
        this.userBean.putAll(userBean);
    }

    public boolean isFloatWindowShow() {
        return isFloatWindowShow;
    }

    public void setFloatWindowShow(boolean floatWindowShow) {
        this.isFloatWindowShow = floatWindowShow;
    }

    public boolean isFromFloatWindow() {
        return isFromFloatWindow;
    }

    public void setFromFloatWindow(boolean fromFloatWindow) {
        this.isFromFloatWindow = fromFloatWindow;
    }

    public long getTickTime() {
        return tickTime;
    }

    public void setTickTime(long tickTime) {
        this.tickTime = tickTime;
    }

    public boolean isSpeakerTag() {
        return speakerTag;
    }

    public void setSpeakerTag(boolean speakerTag) {
        this.speakerTag = speakerTag;
    }

    public long getFloatWindowStartTime() {
        return floatWindowStartTime;
    }

    public void setFloatWindowStartTime(long floatWindowStartTime) {
        this.floatWindowStartTime = floatWindowStartTime;
    }

    public boolean isFloatServiceRunning() {
        return isFloatServiceRunning;
    }

    public void setFloatServiceRunning(boolean floatServiceRunning) {
        isFloatServiceRunning = floatServiceRunning;
    }

    public FloatingClient getFloatingClient() {
        return floatingClient;
    }

    public void setFloatingClient(FloatingClient floatingClient) {
        this.floatingClient = floatingClient;
    }

    public SDKInnerConfig getmSDKInnerConfig() {
        return mSDKInnerConfig;
    }

    public void setmSDKInnerConfig(SDKInnerConfig mSDKInnerConfig) {
        this.mSDKInnerConfig = mSDKInnerConfig;
    }

    public MeetingRoomBean getMeetingRoomBean() {
        return meetingRoomBean;
    }

    public void setMeetingRoomBean(MeetingRoomBean meetingRoomBean) {
        this.meetingRoomBean = meetingRoomBean;
    }

    public void release() {
        // roomId becomes an empty string, not null. The users, main user, room code, window and
        // client stay as they were.
        roomId = "";
        isFloatWindowShow = false;
        isFromFloatWindow = false;
        mContext = null;
    }
}
