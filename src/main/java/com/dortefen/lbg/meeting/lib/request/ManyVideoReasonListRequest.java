/*
 * Fetches a list of reasons for a room from the NetworkUtils reason-list URL. Only the room id is
 * sent, plus any entries AddTestCodeManager adds in debug builds. The request is marked as
 * non-JSON, and the reply is parsed into MeetingReasonListBean, whose message is read with getMsg.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingReasonListBean;
import com.dortefen.lbg.meeting.lib.BuildConfig;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.AddTestCodeManager;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoReasonListRequest extends
    BaseRequestAsyncService<MeetingReasonListBean> {

  private static final String KEY_ROOM_ID = "roomId";
  private static final String KEY_LOGIN_USER_58_ID = "loginUserId";
  private static final String KEY_LOGIN_PHONE = "loginPhone";
  private final String roomId;

  public ManyVideoReasonListRequest(String roomId) {
    this.roomId = roomId;
  }

  @Override
  protected int getCode(MeetingReasonListBean bean) {
    return bean.getCode();
  }

  @Override
  protected String getMsg(MeetingReasonListBean bean) {
    return bean.getMsg();
  }

  @Override
  protected String createUrl() {
    return NetworkUtils.getReasonList();
  }

  @Override
  protected Map<String, String> appendParams() {
    Map<String, String> params = new HashMap<>();
    params.put(KEY_ROOM_ID, roomId);
    // The manager receives the map after roomId is put, so in debug builds it can add entries or
    // replace that one. Release builds send roomId alone.
    if (BuildConfig.DEBUG) {
      AddTestCodeManager.getInstance().addTextParamsToRequest(params);
    }
    return params;
  }

  @Override
  protected MeetingReasonListBean parseJson(String data) {
    return GsonUtil.getInstance().GsonToBean(data, MeetingReasonListBean.class);
  }

  @Override
  protected Map<String, String> createHeaders() {
    // No header map is supplied; the base class gets null.
    return null;
  }

  @Override
  protected boolean isRequestJson() {
    // Returning false tells the base class not to treat this request as JSON.
    return false;
  }
}
