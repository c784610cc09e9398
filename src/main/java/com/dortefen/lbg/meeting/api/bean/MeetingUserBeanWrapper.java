/*
 * Serializable per-participant meeting state that groups room and user identifiers, a token,
 * camera, microphone and speaking flags, layout flags for window size, paging and keyboard, and
 * the SurfaceView that renders the participant. Every member is a plain getter or setter with no
 * logic, so keeping the flags consistent with one another is left to callers. The renderer is
 * transient and does not survive serialization, while the other fields travel with the object.
 */
package com.dortefen.lbg.meeting.api.bean;

import android.view.SurfaceView;

import java.io.Serializable;

public class MeetingUserBeanWrapper implements Serializable {
    private String roomId;
    private String roomCode;
    private String sdkUid;
    private String userName;
    private String token;
    private boolean isHostCloseCamera = false;//主持人关闭参会人镜头
    private boolean isHostCloseMicro = false;//主持人关闭参会人麦克风

    public boolean isHostCloseCamera() {
        return isHostCloseCamera;
    }

    public void setHostCloseCamera(boolean hostCloseCamera) {
        isHostCloseCamera = hostCloseCamera;
    }

    public boolean isHostCloseMicro() {
        return isHostCloseMicro;
    }

    public void setHostCloseMicro(boolean hostCloseMicro) {
        isHostCloseMicro = hostCloseMicro;
    }

    private int host;
    /**
     * Starts at 2, while the other ints start at 0; the class gives this value no meaning of its
     * own.
     */
    private int micPhoneType = 2;   //麦克风类型
    /**
     * A new object starts with isMicEnable, isMediaOverlay and isCurPager true and every other
     * flag false, until a setter changes them.
     */
    private boolean isMicEnable = true;
    private boolean isCameraOpen;   //每个参会人显示的视频画面是否开启
    private boolean isSpeaking;   //是否正在说话
    private boolean isChange;
    private boolean isMainPager;    //布局：大小窗口
    /**
     * volume and isLoudest are stored independently, and nothing here derives one from the other.
     */
    private boolean isLoudest = false;
    private int volume = 0;
    private int roleType;
    private String image;
    private String name;
    private String version;
    private boolean isMediaOverlay = true;  //SurfaceView是否显示在最上层
    private boolean isCurPager = true;  //是否在当前页
    private boolean isShowKeyBoard;
    /**
     * transient keeps the view out of Java serialization, and Gson skips transient fields by
     * default too. A copy rebuilt from either form therefore has a null renderer, which must be
     * set again.
     */
    private transient SurfaceView renderer; //每个参会人显示的SurfaceView
    private long wbUserId;
    private int enterSource;
    /**
     * Unlike the other strings it starts as "" rather than null, so getClientName returns an empty
     * string until it is set.
     */
    private String clientName = "";

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public long getWbUserId() {
        return wbUserId;
    }

    public void setWbUserId(long wbUserId) {
        this.wbUserId = wbUserId;
    }

    public int getEnterSource() {
        return enterSource;
    }

    public void setEnterSource(int enterSource) {
        this.enterSource = enterSource;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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

    public String getSdkUid() {
        return sdkUid;
    }

    public void setSdkUid(String sdkUid) {
        this.sdkUid = sdkUid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getHost() {
        return host;
    }

    public void setHost(int host) {
        this.host = host;
    }

    public boolean isCameraOpen() {
        return isCameraOpen;
    }

    public void setCameraOpen(boolean cameraOpen) {
        isCameraOpen = cameraOpen;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public boolean isMainPager() {
        return isMainPager;
    }

    public void setMainPager(boolean mainPager) {
        isMainPager = mainPager;
    }

    public int getMicPhoneType() {
        return micPhoneType;
    }

    public void setMicPhoneType(int micPhoneType) {
        this.micPhoneType = micPhoneType;
    }

    public boolean isMicEnable() {
        return isMicEnable;
    }

    public void setMicEnable(boolean micEnable) {
        isMicEnable = micEnable;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }

    public boolean isMediaOverlay() {
        return isMediaOverlay;
    }

    public void setMediaOverlay(boolean mediaOverlay) {
        isMediaOverlay = mediaOverlay;
    }

    public boolean isCurPager() {
        return isCurPager;
    }

    public void setCurPager(boolean curPager) {
        isCurPager = curPager;
    }

    public boolean isShowKeyBoard() {
        return isShowKeyBoard;
    }

    public void setShowKeyBoard(boolean showKeyBoard) {
        isShowKeyBoard = showKeyBoard;
    }

    public SurfaceView getRenderer() {
        return renderer;
    }

    public void setRenderer(SurfaceView renderer) {
        this.renderer = renderer;
    }

    public String getClientName() {
        return clientName;
    }

    public boolean isLoudest() {
        return isLoudest;
    }

    public void setLoudest(boolean loudest) {
        isLoudest = loudest;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // Covers only the room and user identifiers, the token, the mic, camera, change and
        // main-window flags and roleType. host, volume, the host-close flags and the remaining
        // layout and profile fields are left out.
        return "UserBeanWrapper{" +
                "roomId='" + roomId + '\'' +
                ", roomCode='" + roomCode + '\'' +
                ", sdkUid='" + sdkUid + '\'' +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                ", isMicEnable=" + isMicEnable +
                ", isCameraOpen=" + isCameraOpen +
                ", isChange=" + isChange +
                ", isMainPager=" + isMainPager +
                ", roleType=" + roleType +
                '}';
    }
}
