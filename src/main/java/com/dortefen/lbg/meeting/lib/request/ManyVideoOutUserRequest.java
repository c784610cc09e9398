/*
 * Removes a single participant from a room. The room id and the participant's SDK user id go as
 * parameters to the NetworkUtils out-user URL. The reply is parsed into MeetingOutUserBean, whose
 * message is read with getMessage.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingOutUserBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoOutUserRequest extends
        BaseRequestAsyncService<MeetingOutUserBean> {

  private static final String KEY_ROOM_ID = "roomId";
  private static final String KEY_CLIENT_ID = "clientId";
  private final String roomId;
  private final String sdkUid;

  public ManyVideoOutUserRequest(String roomId, String sdkUid) {
    this.roomId = roomId;
    this.sdkUid = sdkUid;
  }

  @Override
  protected int getCode(MeetingOutUserBean bean) {
    return bean.getCode();
  }

  @Override
  protected String getMsg(MeetingOutUserBean bean) {
    return bean.getMessage();
  }

  @Override
  protected String createUrl() {
    return NetworkUtils.getMeetingOutUser();
  }

  @Override
  protected Map<String, String> appendParams() {
    Map<String, String> params = new HashMap<>();
    params.put(KEY_ROOM_ID, roomId);
    // The SDK user id goes under the clientId key, the same key the mute, camera and request-mute
    // requests use.
    params.put(KEY_CLIENT_ID, sdkUid);
    return params;
  }

  @Override
  protected MeetingOutUserBean parseJson(String data) {
    return GsonUtil.getInstance().GsonToBean(data, MeetingOutUserBean.class);
  }

  @Override
  protected Map<String, String> createHeaders() {
    // No header map is supplied; the base class gets null.
    return null;
  }
}
