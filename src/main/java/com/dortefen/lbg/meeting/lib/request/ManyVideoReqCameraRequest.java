/*
 * Sends a camera request for one client in a room. The room id, the client's SDK user id and a
 * fixed type go to the NetworkUtils request-camera URL. The reply is parsed into
 * MeetingReqCameraBean. Every instance sends TYPE_OPEN, so callers cannot ask for the other type
 * through this class.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingReqCameraBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoReqCameraRequest extends
    BaseRequestAsyncService<MeetingReqCameraBean> {


  private static final String KEY_ROOM_ID = "roomId";
  private static final String KEY_CLIENT_ID = "clientId";
  private static final String KEY_TYPE = "type"; // 0 打开摄像头 1 关闭摄像头
  private final String roomId;
  private final String sdkUid;
  /**
   * TYPE_OPEN is private, unlike the type constants in the two mute requests, so other classes
   * cannot read it.
   */
  private static final String TYPE_OPEN = "0";


  public ManyVideoReqCameraRequest(String roomId, String sdkUid) {
    this.roomId = roomId;
    this.sdkUid = sdkUid;
  }

  @Override
  protected int getCode(MeetingReqCameraBean bean) {
    return bean.getCode();
  }

  @Override
  protected String getMsg(MeetingReqCameraBean bean) {
    return bean.getMessage();
  }

  @Override
  protected String createUrl() {
    return NetworkUtils.getMeetingRequestCamera();
  }

  @Override
  protected Map<String, String> appendParams() {
    Map<String, String> params = new HashMap<>();
    params.put(KEY_ROOM_ID, roomId);
    // The SDK user id is sent under the clientId key.
    params.put(KEY_CLIENT_ID, sdkUid);
    // The type is always this constant, not a constructor argument.
    params.put(KEY_TYPE, TYPE_OPEN);
    return params;
  }

  @Override
  protected MeetingReqCameraBean parseJson(String data) {
    return GsonUtil.getInstance().GsonToBean(data, MeetingReqCameraBean.class);
  }

  @Override
  protected Map<String, String> createHeaders() {
    return null;
  }
}
