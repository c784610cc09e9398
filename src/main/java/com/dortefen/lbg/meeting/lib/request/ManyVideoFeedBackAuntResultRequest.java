/*
 * Sends a room's feedback result to the NetworkUtils feedback URL and parses the reply with Gson
 * into MeetingFeedBackResultBean. The room id, record ids, refusal reason code and feedback result
 * are fixed at construction. Each call to appendParams copies them into a new map under four keys.
 * The request is marked as non-JSON, and in debug builds AddTestCodeManager adds its own entries
 * to the same map before it is returned.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingFeedBackResultBean;
import com.dortefen.lbg.meeting.lib.BuildConfig;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.AddTestCodeManager;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoFeedBackAuntResultRequest extends
    BaseRequestAsyncService<MeetingFeedBackResultBean> {

  private static final String KEY_ROOM_ID = "roomId";
  private static final String KEY_RECORD_ID = "recordId";
  private static final String KEY_REFUSE_REASON_CODE = "refuseReasonCode";
  private static final String KEY_FEED_BACK_RESULT = "auntFeedBackResult";
  private static final String KEY_LOGIN_USER_58_ID = "loginUserId";
  private static final String KEY_LOGIN_PHONE = "loginPhone";
  private final String roomId;
  /**
   * This value is sent unchanged under the singular recordId key, whatever list format the caller
   * gives it.
   */
  private final String recordIds;
  private final String refuseReasonCode;
  private final String auntFeedBackResult;

  public ManyVideoFeedBackAuntResultRequest(String roomId, String recordIds,
                                            String refuseReasonCode,
      String auntFeedBackResult) {
    this.roomId = roomId;
    this.recordIds = recordIds;
    this.refuseReasonCode = refuseReasonCode;
    this.auntFeedBackResult = auntFeedBackResult;
  }

  @Override
  protected int getCode(MeetingFeedBackResultBean bean) {
    return bean.getCode();
  }

  @Override
  protected String getMsg(MeetingFeedBackResultBean bean) {
    return bean.getMsg();
  }

  @Override
  protected String createUrl() {
    return NetworkUtils.feedBackAuntResult();
  }

  @Override
  protected Map<String, String> appendParams() {
    Map<String, String> params = new HashMap<>();
    params.put(KEY_ROOM_ID, roomId);
    params.put(KEY_RECORD_ID, recordIds);
    params.put(KEY_REFUSE_REASON_CODE, refuseReasonCode);
    params.put(KEY_FEED_BACK_RESULT, auntFeedBackResult);
    // The debug branch runs after the four request values are put, so any entry the manager adds
    // with the same key replaces them. Release builds send exactly the four keys.
    if (BuildConfig.DEBUG) {
      AddTestCodeManager.getInstance().addTextParamsToRequest(params);
    }
    return params;
  }

  @Override
  protected MeetingFeedBackResultBean parseJson(String data) {
    return GsonUtil.getInstance().GsonToBean(data, MeetingFeedBackResultBean.class);
  }

  @Override
  protected Map<String, String> createHeaders() {
    // No header map is supplied; the base class gets null for this request.
    return null;
  }

  @Override
  protected boolean isRequestJson() {
    // Returning false tells the base class not to treat this request as JSON.
    return false;
  }
}
