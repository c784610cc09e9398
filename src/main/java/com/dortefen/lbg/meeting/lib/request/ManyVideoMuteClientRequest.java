/*
 * Sends a mute command for one client in a room. The room id, the client's SDK user id and a fixed
 * type value go as parameters to the NetworkUtils mute-client URL. The reply is parsed into
 * MeetingMuteClientBean. Callers cannot choose the type, because every instance sends
 * TYPE_OPEN_MUTE.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingMuteClientBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoMuteClientRequest extends BaseRequestAsyncService<MeetingMuteClientBean> {


  private static final String KEY_ROOM_ID = "roomId";
  private static final String KEY_CLIENT_ID = "clientId";
  private static final String KEY_TYPE = "type"; // 0 关闭静音 1 打开静音
  private final String roomId;
  private final String sdkUid;
  /**
   * This constant is public, so other code can read the exact value this request always sends.
   */
  public static final String TYPE_OPEN_MUTE = "1";


  public ManyVideoMuteClientRequest(String roomId, String sdkUid) {
    this.roomId = roomId;
    this.sdkUid = sdkUid;
  }

  @Override
  protected int getCode(MeetingMuteClientBean bean) {
    return bean.getCode();
  }

  @Override
  protected String getMsg(MeetingMuteClientBean bean) {
    return bean.getMessage();
  }

  @Override
  protected String createUrl() {
    return NetworkUtils.getMeetingMuteClient();
  }

  @Override
  protected Map<String, String> appendParams() {
    Map<String, String> params = new HashMap<>();
    params.put(KEY_ROOM_ID, roomId);
    // The SDK user id is sent under the clientId key; there is no separate client id field.
    params.put(KEY_CLIENT_ID, sdkUid);
    // The type is hard-coded, not taken from the constructor.
    params.put(KEY_TYPE, TYPE_OPEN_MUTE);
    return params;
  }

  @Override
  protected MeetingMuteClientBean parseJson(String data) {
    return GsonUtil.getInstance().GsonToBean(data, MeetingMuteClientBean.class);
  }

  @Override
  protected Map<String, String> createHeaders() {
    return null;
  }
}
