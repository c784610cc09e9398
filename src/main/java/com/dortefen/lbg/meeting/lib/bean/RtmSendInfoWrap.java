/*
 * Base for outgoing real-time meeting commands: a subclass supplies the request kind and an
 * operation code, and wrap() turns them into a JSON body on the inherited WRTMRequestInfo, tagged
 * as a COMMAND for the meeting event. The room id and sender id are read from the MeetingManager
 * singleton at the moment wrap() runs.
 */
package com.dortefen.lbg.meeting.lib.bean;

import android.util.Log;

import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.lbg.meeting.lib.utils.Constant;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.wrtm.bean.WRTMRequestInfo;

import org.json.JSONObject;

public abstract class RtmSendInfoWrap extends WRTMRequestInfo {
    private static final String TAG = "RtmSendInfoWrap";
    private static final String REQUEST = "request";
    private static final String TRANSACTION = "transaction";
    private static final String ROOM_ID = "room_id";
    private static final String SEQ = "seq";
    private static final String CLIENT = "client";
    private static final String CLIENT_ID = "client_id";
    private static final String BIZ = "biz";
    private static final String TYPE = "type";

    /**
     * 外部发送消息模版
     */
    protected void wrap() {
        // State that getReqType and getOpeType read must already be set, since the body is built
        // once here and not rebuilt later.
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        String userId =  MeetingManager.getInstance().getMainUser().getSdkUid();
        super.setMsgType(WRTMRequestInfo.MsgType.COMMAND);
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
     * 发送消息body数据封装
     */
    private String getReqBody(String roomId, String userId) {
        JSONObject json = new JSONObject();
        try {

            json.put(REQUEST, getReqType());
            json.put(TRANSACTION, CommonUtils.generateTransaction());
            json.put(ROOM_ID, roomId);
            // nanoTime gives a monotonic counter within the process, so two bodies built in a row
            // get increasing seq values, but they are not wall-clock times.
            json.put(SEQ, System.nanoTime());
            json.put(TYPE, getOpeType());
            JSONObject client = new JSONObject();
            client.put(BIZ, Constant.getAppBIZ());
            client.put(CLIENT_ID, userId);
            json.put(CLIENT, client);

        } catch (Exception e) {
            Log.e(TAG, "getReqBody:" + e.getMessage());
        }

        return json.toString();
    }
}
