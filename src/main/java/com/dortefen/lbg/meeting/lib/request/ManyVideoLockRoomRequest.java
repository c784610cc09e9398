/*
 * Locks or unlocks a meeting room. It sends the room id, the host code and an int lock flag as
 * parameters to the NetworkUtils lock URL. The reply is parsed with Gson into MeetingLockRoomBean,
 * and its code and message are read with getCode and getMessage.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingLockRoomBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoLockRoomRequest extends
    BaseRequestAsyncService<MeetingLockRoomBean> {

  private static final String KEY_ROOM_ID = "roomId";
  private static final String KEY_HOST_CODE = "hostCode";
  private static final String KEY_LOCK = "lock";
  private String roomId;
  private String hostCode;
  /**
   * The flag is passed on as given; the caller and the server decide which values mean lock and
   * unlock.
   */
  private int lock;

  public ManyVideoLockRoomRequest(String roomId, String hostCode, int lock) {
    this.roomId = roomId;
    this.hostCode = hostCode;
    this.lock = lock;
  }

  @Override
  protected int getCode(MeetingLockRoomBean bean) {
    return bean.getCode();
  }

  @Override
  protected String getMsg(MeetingLockRoomBean bean) {
    return bean.getMessage();
  }

  @Override
  protected String createUrl() {
    return NetworkUtils.getMeetingLockRoom();
  }

  @Override
  protected Map<String, String> appendParams() {
    Map<String, String> params = new HashMap<>();
    params.put(KEY_ROOM_ID, roomId);
    params.put(KEY_HOST_CODE, hostCode);
    // Concatenating with "" gives the decimal text of the int, so 1 becomes "1" and -1 becomes
    // "-1".
    params.put(KEY_LOCK, lock + "");
    return params;
  }

  @Override
  protected MeetingLockRoomBean parseJson(String data) {
    return GsonUtil.getInstance().GsonToBean(data, MeetingLockRoomBean.class);
  }

  @Override
  protected Map<String, String> createHeaders() {
    // No header map is supplied; the base class gets null.
    return null;
  }

}
