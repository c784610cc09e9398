/*
 * Base for outgoing meeting messages of MESSAGE type: each subclass supplies a request kind, an
 * operation code, optional aunt ids, an optional feedback map and an optional recipient list.
 * wrap() assembles them into one JSON body on the inherited WRTMRequestInfo, reading room and
 * sender id from the MeetingManager singleton, so a subclass sets its own state first and then
 * calls wrap(). Unlike RtmSendInfoWrap, the optional parts are added only when non-empty.
 */
package com.dortefen.lbg.meeting.lib.bean;

import android.util.Log;

import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.lbg.meeting.lib.utils.Constant;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.wrtm.bean.WRTMRequestInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class RtmSendMsgInfoWrap extends WRTMRequestInfo {
    private static final String TAG = "RtmSendMsgInfoWrap";
    private static final String REQUEST = "request";
    private static final String TRANSACTION = "transaction";
    private static final String ROOM_ID = "room_id";
    private static final String SEQ = "seq";
    private static final String CLIENT = "client";
    private static final String CLIENT_ID = "client_id";
    private static final String BIZ = "biz";
    private static final String TYPE = "type";
    private static final String FEEDBACKEVALUATERESULT = "feedbackEvaluateResult";
    private static final String AUNTIDS = "auntIds";
    private static final String CLIENT_LIST = "client_list";

    /**
     * 外部发送消息模版
     */
    protected void wrap() {
        // The body is built once here; changing subclass state afterwards has no effect until
        // wrap() runs again.
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        String userId =  MeetingManager.getInstance().getMainUser().getSdkUid();
        super.setMsgType(WRTMRequestInfo.MsgType.MESSAGE);
        super.setEventId(WRTMRequestInfo.EventIdType.TYPE_MEETING);
        super.setBody(getReqBody(roomId, userId));
    }

    /**
     * request 针对发送消息类型
     */
    abstract String getReqType();

    /**
     * 操作类型，写入 body 的 type 字段
     */
    abstract int getOpeType();

    /**
     * 评估管家提点用
     */
    abstract List<String> getEvaluateAunt();

    /**
     * 服务完成评价用
     */
    abstract Map getFeedbackEvaluateResult();

    /**
     * 发送消息指定接收人列表
     */
    abstract List<String> getUserClientList();

    /**
     * 发送消息body数据封装
     */
    private String getReqBody(String roomId, String userId) {
        JSONObject json = new JSONObject();
        try {

            json.put(REQUEST, getReqType());
            json.put(TRANSACTION, CommonUtils.generateTransaction());
            json.put(ROOM_ID, roomId);
            json.put(SEQ, System.nanoTime());
            json.put(TYPE, getOpeType());

            // Each hook may be called several times while one body is built, so it should return
            // the same value each time; null and empty both leave the key out.
            if (getEvaluateAunt() != null && getEvaluateAunt().size() > 0){
                JSONArray jsonArray = new JSONArray();
                for (String value : getEvaluateAunt()) {
                    jsonArray.put(value);
                }
                json.put(AUNTIDS,jsonArray);
            }

            if (getFeedbackEvaluateResult() != null && getFeedbackEvaluateResult().size() > 0) {
                JSONObject feedbackEvaluateResult = new JSONObject();

                // Each entry is copied into a nested JSONObject, with its value put as it is.
                Iterator<String> keys = getFeedbackEvaluateResult().keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    feedbackEvaluateResult.put(key, getFeedbackEvaluateResult().get(key+""));
                }

                json.put(FEEDBACKEVALUATERESULT,feedbackEvaluateResult);
            }

            JSONObject client = new JSONObject();
            client.put(BIZ, Constant.getAppBIZ());
            client.put(CLIENT_ID, userId);

            // Recipients go inside the client object as client_list, next to the sender's own
            // client_id. For example, aunt ids [a1] and recipients [u2] give a body with auntIds
            // [a1] at the top and a client holding biz, client_id and client_list [u2].
            if (getUserClientList() != null && getUserClientList().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String value : getUserClientList()) {
                    jsonArray.put(value);
                }
                client.put(CLIENT_LIST,jsonArray);
            }

            json.put(CLIENT, client);

        } catch (Exception e) {
            // Any JSON error is only logged, and the part built so far is still returned.
            Log.e(TAG, "getReqBody:" + e.getMessage());
        }

        return json.toString();
    }
}
