/*
 * Static helpers that send live-room HTTP calls (comments, reports, viewers, watch events,
 * co-streaming, prizes, PK and goods), each as a blocking GsonPostReq carrying form fields. Most
 * calls start from setCommonParameter, often through userParameter, add their own fields, call
 * requestData and turn the ResultRequestSync into a result. A retCode of 1 with a body means the
 * transport worked, and the server's own code or parsed bean is used; otherwise the transport code
 * comes back. The shared mContext feeds the client_version field, so setContext comes before
 * requests and release clears it.
 */
package com.zenvelor.pushrequest.http;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.zenvelor.pushrequest.json.GsonPostReq;
import com.zenvelor.pushrequest.api.GoodsResult;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.PkChannelResult;
import com.zenvelor.pushrequest.api.PkLayoutInfo;
import com.zenvelor.pushrequest.api.PkResult;
import com.zenvelor.pushrequest.api.PkStartResult;
import com.zenvelor.pushrequest.api.Prize;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.SendEntity;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.pushrequest.api.WSHelper;
import com.zenvelor.pushrequest.comment.DataCommentsList;
import com.zenvelor.pushrequest.comment.DataCommon;
import com.zenvelor.pushrequest.comment.RoomInfoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestManager {
    /**
     * Held statically and read only to get the version code for client_version; set by setContext
     * and cleared by release.
     */
    private static Context mContext;
    /** 关闭直播的消息*/
    public static final int REQ_LIVE_CLOSE = 100;
    /** 发送评论的消息*/
    public static final int REQ_PUB_COMMENTS = 102;
    /** 获取评论列表*/
    public static final int REQ_COMMENTS_LIST = 103;
    /** 获取房间数据*/
    public static final int REQ_ROOM_INFO_LIST = 104;



    /** 拉流的上报消息 */
    public static final int REQ_LIVE_WATCH = 108;
    /** 连麦的消息 */
    public static final int REQ_INTERACTIVE = 109;
    /** 抽奖的消息 */
    public static final int REQ_PRIZE = 110;
    /** PK的消息 */
    public static final int REQ_PK = 111;
    /** 商品列表 */
    public static final int REQ_GOODS_LIST = 112;


    /**
     * One shared Gson parses the list answers and turns the layout and channel-name lists into
     * JSON strings.
     */
    private static Gson gson = new Gson();
    /**
     * Call this before any request, since setCommonParameter and publishReport pass mContext to
     * HttpUtils.getVersionCode.
     */
    public static void setContext(Context context){
        mContext = context;
    }

    /**
     * 发送评论
     * @param sendEntity
     * @return
     */
    public static int publishComment(SendEntity sendEntity,
                                     String authToken,
                                     String appId,
                                     String channelId,
                                     String biz) {
        // The form carries the common fields plus source and comment, where comment is the JSON
        // built below, sent as a single string.
        GsonPostReq request = new GsonPostReq(DataCommon.class, URLConstants.getPubCommentUrl());
        request.tag = REQ_PUB_COMMENTS;
        request.postNamePair = new HashMap<String, String>();
        setCommonParameter(request.postNamePair, authToken, appId, channelId, biz);
        // The comment JSON takes sender, message type and text from sendEntity's message and the
        // recipient from sendEntity. channelId is sent both inside this JSON and as a form field.
        JSONObject jsonObject = new JSONObject();

        // If building the JSON throws, the error is only printed and the request still goes out,
        // without the source and comment fields.
        try {
            jsonObject.put("sender_source", sendEntity.WLMessage.getSender().getSource());
            jsonObject.put("sender_biz", sendEntity.WLMessage.getSender().getBiz());
            jsonObject.put("sender_id", sendEntity.WLMessage.getSender().getId());
            jsonObject.put("channel_id", channelId);
            JSONObject toInfoObject = new JSONObject();
            toInfoObject.put("to_type", sendEntity.sendType);
            toInfoObject.put("to_source", sendEntity.toSource);
            toInfoObject.put("to_biz", sendEntity.toBiz);
            toInfoObject.put("to_id", sendEntity.toID);
            jsonObject.put("to_info", toInfoObject);
            jsonObject.put("msg_type", sendEntity.WLMessage.getMessageType());
            jsonObject.put("show_type", "text");
            JSONObject jsonObjectContent = new JSONObject();
            jsonObjectContent.put("type", "text");
            jsonObjectContent.put("msg", sendEntity.WLMessage.getMessageContent());
            // The text is nested as content with type "text" and msg, while to_info groups the
            // recipient fields.
            jsonObject.put("content", jsonObjectContent);
            request.postNamePair.put("source", String.valueOf(sendEntity.WLMessage.getSender().getSource()));
            request.postNamePair.put("comment", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Blocks until the call finishes. Example: retCode 1 with a body whose code is 0 returns
        // 0, while a transport failure such as -5 returns -5 unchanged.
        ResultRequestSync resultRequestSync = request.requestData();
        int retCode = resultRequestSync.retCode;
        if (retCode == 1 && resultRequestSync.dataObj != null) {
            retCode = ((DataCommon) request.parseData(resultRequestSync.dataObj)).getCode();
        } else {
            retCode = resultRequestSync.retCode;
        }
        return retCode;
    }

    /**
     * Sends a report without setCommonParameter. It sets its own subset of those fields (no
     * version or channel_id) plus userid, source and report, and reuses the comment tag.
     */
    public static int publishReport(String authToken, String appId, String userId,String biz, String source, String report) {
        GsonPostReq request = new GsonPostReq(DataCommon.class, URLConstants.getPubReportUrl());
        request.tag = REQ_PUB_COMMENTS;
        request.postNamePair = new HashMap<String, String>();
        request.postNamePair.put("authtoken", authToken);
        request.postNamePair.put("appid", appId);
        request.postNamePair.put("userid", userId);
        request.postNamePair.put("client_version", String.valueOf(HttpUtils.getVersionCode(mContext)));
        request.postNamePair.put("client_type", String.valueOf("app"));
        request.postNamePair.put("os_type", String.valueOf("android"));
        request.postNamePair.put("os_verstion", Build.VERSION.RELEASE);
        request.postNamePair.put("biz", biz);
        request.postNamePair.put("source", source);
        // sdk_version is the same fixed string that setCommonParameter sends.
        request.postNamePair.put("sdk_version", String.valueOf("v1.0.20_26972"));
        request.postNamePair.put("report", report);
        ResultRequestSync resultRequestSync = request.requestData();
        int retCode = resultRequestSync.retCode;
        if (retCode == 1 && resultRequestSync.dataObj != null) {
            retCode = ((DataCommon) request.parseData(resultRequestSync.dataObj)).getCode();
        } else {
            retCode = resultRequestSync.retCode;
        }
        return retCode;
    }
    /**
     * Fills the fields shared by most calls. String.valueOf(channelId) turns a null channel into
     * the text "null", so getPrizeResult, which passes no channel, sends channel_id as "null". The
     * other values are put as given, null included.
     */
    private static void setCommonParameter(HashMap<String, String> request
            , String authToken
            , String appId
            , String channelId
            , String biz) {
        request.put("authtoken", authToken);
        request.put("appid", appId);
        // version is fixed at "1", client_type and os_type are fixed too, and the os_verstion key
        // carries Build.VERSION.RELEASE.
        request.put("version", "1");
        request.put("channel_id", String.valueOf(channelId));
        request.put("client_version", String.valueOf(HttpUtils.getVersionCode(mContext)));
        request.put("client_type", String.valueOf("app"));
        request.put("os_type", String.valueOf("android"));
        request.put("os_verstion", Build.VERSION.RELEASE);
        request.put("biz", biz);
        request.put("sdk_version", String.valueOf("v1.0.20_26972"));
    }

    public static String getImUserid(String userId, int source) {
        String id = WSHelper.getID(userId, source);
        return id + "@@20";
    }

    /**
     * Loads one page of comments. lastMessageID and received_count go out as last_msg_id and
     * received_count, and getMessageCount as get_count.
     */
    public static MessageList loadCommentsListData(String authToken,
                                                   String appId,
                                                   String channelID,
                                                   String lastMessageID,
                                                   int getMessageCount,
                                                   int received_count,
                                                   String userId,
                                                   int source,
                                                   String biz,
                                                   int orderType) {
        MessageList messageList = null;
        GsonPostReq request = new GsonPostReq(DataCommentsList.class, URLConstants.getCommentsListUrl());
        request.tag = REQ_COMMENTS_LIST;
        request.postNamePair = new HashMap<String, String>();
        setCommonParameter(request.postNamePair, authToken, appId, channelID, biz);
        request.postNamePair.put("source", String.valueOf(source));
        request.postNamePair.put("userid", userId);
        request.postNamePair.put("get_count", String.valueOf(getMessageCount));
        request.postNamePair.put("last_msg_id", lastMessageID);
        request.postNamePair.put("received_count", String.valueOf(received_count));
        // orderType 1 asks for "asc"; any other value, 0 included, asks for "desc".
        if (orderType == 1) {
            request.postNamePair.put("order_by_type", "asc");
        } else {
            request.postNamePair.put("order_by_type", "desc");
        }

        ResultRequestSync resultRequestSync = request.requestData();
        int retCode = resultRequestSync.retCode;
        if (retCode == 1 && resultRequestSync.dataObj != null) {

            // Parsed directly with Gson rather than through request.parseData. Messages are built
            // only when the server code is 0 and a comment block exists.
            DataCommentsList dataCommentsList = gson.fromJson(resultRequestSync.dataObj, DataCommentsList.class);
            if (dataCommentsList != null
                    && dataCommentsList.getCode() == 0
                    && dataCommentsList.getComment() != null) {

                ArrayList<WLMessage> collection = new ArrayList<WLMessage>();

                for (DataCommentsList.CommentBean.CommentListBean baseBean :
                        dataCommentsList.getComment().getComment_list()) {
                    // Each entry becomes a WLMessage whose sender UserInfo takes biz, ext_json, id
                    // and source from the entry, with "0" in the fourth slot.
                    collection.add(new WLMessage(baseBean.getMsg_type(),
                            baseBean.getMsg_id(), //MessageId
                            baseBean.getMsg(), //msg
                            new UserInfo(baseBean.getSender_biz(), //sendbiz
                                    baseBean.getExt_json(), //ext_json
                                    baseBean.getSender_id(),//userid
                                    String.valueOf(0),
                                    baseBean.getSender_source())));//source

                }
                // On success the server code (0) travels with the messages; the second and fourth
                // arguments are null and 0 in every branch.
                messageList = new MessageList(dataCommentsList.getCode(), null, collection, 0);
            } else {
                // A null parse gives code -1; any other server code is passed back with no
                // messages.
                messageList = new MessageList(dataCommentsList != null ? dataCommentsList.getCode() : -1,
                        null, null, 0);
            }

        } else {
            // Transport failure: the transport code and no messages.
            messageList = new MessageList(resultRequestSync.retCode, null, null, 0);
        }
        return messageList;

    }

    /**
     * Loads one page of a room's viewers. last_user_id and last_source position the page,
     * get_count sizes it, and orderType picks the order as in loadCommentsListData.
     */
    public static RoomInfo loadRoomInfoListData(String authToken,
                                                String appId,
                                                String channelId,
                                                String lastUserId,
                                                int lastSource,
                                                int getCount,
                                                String userId,
                                                int source,
                                                String biz,
                                                int orderType) {
        RoomInfo roomInfo = null;
        GsonPostReq request = new GsonPostReq(RoomInfoList.class, URLConstants.getRoomInfoUrl());
        request.tag = REQ_ROOM_INFO_LIST;
        request.postNamePair = new HashMap<String, String>();
        setCommonParameter(request.postNamePair, authToken, appId, channelId, biz);
        request.postNamePair.put("source", String.valueOf(source));
        request.postNamePair.put("userid", userId);
        request.postNamePair.put("last_source", String.valueOf(lastSource));
        request.postNamePair.put("last_user_id", lastUserId);
        request.postNamePair.put("get_count", String.valueOf(getCount));
        if (orderType == 1) {
            request.postNamePair.put("order_by_type", "asc");
        } else {
            request.postNamePair.put("order_by_type", "desc");
        }

        ResultRequestSync resultRequestSync = request.requestData();
        int retCode = resultRequestSync.retCode;
        if (retCode == 1 && resultRequestSync.dataObj != null) {
            // Viewers are collected only on server code 0. A null parse gives -1, and any other
            // server code comes back with empty fields.
            RoomInfoList roomInfoList = gson.fromJson(resultRequestSync.dataObj, RoomInfoList.class);
            if (roomInfoList != null && roomInfoList.getCode() == 0) {
                ArrayList<UserInfo> collection = new ArrayList<UserInfo>();
                for (RoomInfoList.ViewUserBean baseBean :
                        roomInfoList.getView_user()) {
                    // The viewer's view time fills the fourth UserInfo slot, where the comment
                    // list puts "0".
                    collection.add(new UserInfo(
                            baseBean.getBiz(), //biz
                            baseBean.getExt_json(), //ext_json
                            baseBean.getUserid(),  //userid
                            String.valueOf(baseBean.getView_time()), //view time
                            baseBean.getSource()));  //source

                }
                // Room totals come from the answer, and this call passes 0 as the third argument
                // and null as the last.
                roomInfo = new RoomInfo(roomInfoList.getCode(),
                        String.valueOf(roomInfoList.getCreate_time()),
                        0,
                        roomInfoList.getOnline_num(),
                        roomInfoList.getStatus(),
                        roomInfoList.getTotal_num(),
                        collection,
                        null);

            } else {
                roomInfo = new RoomInfo(roomInfoList != null ? roomInfoList.getCode() : -1,
                        null,
                        0,
                        0,
                        null,
                        0,
                        null,
                        null);
            }


        } else {
            // Transport failure: a RoomInfo holding only the transport code.
            roomInfo = new RoomInfo(resultRequestSync.retCode, null, 0, 0, null, 0, null, null);
        }
        return roomInfo;

    }



    /**
     * Reports a watch event for one user. im_user_id is derived by getImUserid from the same
     * userId and source, and the result follows the same code rule as publishComment.
     */
    public static int reqLiveWatchEvent(String authToken, String appId, String channelId, String userId, int source, String biz,
                                        String extjson, String event) {
        GsonPostReq request = new GsonPostReq(DataCommon.class, URLConstants.getLiveWatchUrl());
        request.tag = REQ_LIVE_WATCH;
        request.postNamePair = new HashMap<String, String>();
        setCommonParameter(request.postNamePair, authToken, appId, channelId, biz);
        request.postNamePair.put("source", String.valueOf(source));
        request.postNamePair.put("userid", userId); //用户登陆ID
        request.postNamePair.put("ext_json", extjson); //用户扩展信息
        request.postNamePair.put("event", event); //上报事件
        request.postNamePair.put("im_user_id", getImUserid(userId, source)); //IM用户ID


        ResultRequestSync resultRequestSync = request.requestData();
        int retCode = resultRequestSync.retCode;
        if (retCode == 1 && resultRequestSync.dataObj != null) {
            retCode = ((DataCommon) request.parseData(resultRequestSync.dataObj)).getCode();
        } else {
            retCode = resultRequestSync.retCode;
        }
        return retCode;

    }

    /**
     * Reports closing the live room and returns the server code, or the transport code on failure.
     */
    public static int reqLiveClose(String authtoken, String appId, String channelId, String userId, int source, String biz) {
        GsonPostReq request = new GsonPostReq(DataCommon.class, URLConstants.getCloseLiveUrl());
        request.tag = REQ_LIVE_CLOSE;
        request.postNamePair = new HashMap<String, String>();
        setCommonParameter(request.postNamePair, authtoken, appId, channelId, biz);
        request.postNamePair.put("source", String.valueOf(source));
        request.postNamePair.put("userid", userId);
        ResultRequestSync resultRequestSync = request.requestData();
        int retCode = resultRequestSync.retCode;
        if (retCode == 1 && resultRequestSync.dataObj != null) {
            retCode = ((DataCommon) request.parseData(resultRequestSync.dataObj)).getCode();
        } else {
            retCode = resultRequestSync.retCode;
        }
        return retCode;
    }

    /**
     * 发送评论: the sender's business line comes from the user info.
     */
    public static int publishComment(SendEntity sendEntity, String authToken, String appId,
                                     String channelId, UserInfo userInfo) {
        // userInfo.biz is read directly, so userInfo must not be null.
        return publishComment(sendEntity, authToken, appId, channelId, userInfo.biz);
    }

    public static MessageList loadCommentsListData(String authToken, String appId, String channelID,
                                                   String lastMessageID, int getMessageCount,
                                                   int received_count, UserInfo userInfo, int orderType) {
        return loadCommentsListData(authToken, appId, channelID, lastMessageID, getMessageCount,
                received_count, userInfo.id, userInfo.source, userInfo.biz, orderType);
    }

    public static RoomInfo loadRoomInfoListData(String authToken, String appId, String channelId,
                                                String lastUserId, int lastSource, int getCount,
                                                UserInfo userInfo, int orderType) {
        // Unpacks id, source and biz from userInfo and delegates to the full overload.
        return loadRoomInfoListData(authToken, appId, channelId, lastUserId, lastSource, getCount,
                userInfo.id, userInfo.source, userInfo.biz, orderType);
    }

    public static int reqLiveClose(String authtoken, String appId, String channelId, UserInfo userInfo) {
        return reqLiveClose(authtoken, appId, channelId, userInfo.id, userInfo.source, userInfo.biz);
    }

    /**
     * 进入/退出直播间: the answer carries the room as it stands after the event. A transport
     * failure gives a RoomInfo holding only the transport code.
     */
    public static RoomInfo reqLiveWatchEvent(String authToken, String appId, String channelId,
                                             UserInfo userInfo, String event) {
        // Unlike the string-parameter overload, this one parses the answer into a RoomInfo with
        // org.json instead of returning only a code.
        GsonPostReq request = new GsonPostReq(DataCommon.class, URLConstants.getLiveWatchUrl());
        request.tag = REQ_LIVE_WATCH;
        request.postNamePair = userParameter(authToken, appId, channelId, userInfo);
        request.postNamePair.put("ext_json", userInfo.extra);
        request.postNamePair.put("event", event);
        // ext_json comes from userInfo.extra here, not from a separate argument.
        request.postNamePair.put("im_user_id", getImUserid(userInfo.id, userInfo.source));
        ResultRequestSync resultRequestSync = request.requestData();
        // Transport failure: only the second argument, the transport code, is set.
        if (resultRequestSync.retCode != 1 || resultRequestSync.dataObj == null) {
            return new RoomInfo(null, resultRequestSync.retCode, null, 0, null, 0, 0, null, 0);
        }
        try {
            // Missing keys fall back to defaults: code -1, msg, status and create_time null,
            // numbers 0, and channel_id the channelId passed in. Example: a body
            // {"code":0,"online_num":3} gives code 0 and online_num 3, with everything else at its
            // default.
            JSONObject data = new JSONObject(resultRequestSync.dataObj);
            return new RoomInfo(data.optString("msg", null), data.optInt("code", -1),
                    data.has("create_time") ? data.optString("create_time") : null,
                    data.optInt("online_num"), data.optString("status", null),
                    data.optInt("stream_status"), data.optInt("total_num"),
                    data.optString("channel_id", channelId), data.optInt("prize_state"));
        } catch (JSONException e) {
            // A body that is not a JSON object ends here with code -1.
            return new RoomInfo(null, -1, null, 0, null, 0, 0, null, 0);
        }
    }

    /** 观众申请连麦 */
    public static int reqInteractiveApply(String token, String appId, String channelId, UserInfo userInfo,
                                          int duration) {
        // The co-streaming calls share REQ_INTERACTIVE and return the server or transport code
        // through requestCode.
        HashMap<String, String> fields = userParameter(token, appId, channelId, userInfo);
        fields.put("duration", String.valueOf(duration));
        return requestCode(URLConstants.getInteractiveApply(), REQ_INTERACTIVE, fields);
    }

    /** 观众确认/拒绝主播的邀请: "0" accepts, "1" refuses */
    public static int reqInteractiveConfirm(String token, String appId, String channelId, UserInfo userInfo,
                                            String result) {
        HashMap<String, String> fields = userParameter(token, appId, channelId, userInfo);
        fields.put("result", result);
        return requestCode(URLConstants.getInteractiveConfirm(), REQ_INTERACTIVE, fields);
    }

    /** 主播邀请观众连麦 ("invite") 或答复观众的申请 ("apply") */
    public static int reqInteractiveInvite(String token, String appId, String channelId, UserInfo userInfo,
                                           UserInfo inviteUserInfo, int duration, String action,
                                           String result) {
        HashMap<String, String> fields = userParameter(token, appId, channelId, userInfo);
        // The invited user goes in as to_userid, to_source and to_biz. action and result are sent
        // as given.
        putTarget(fields, inviteUserInfo);
        fields.put("duration", String.valueOf(duration));
        fields.put("action", action);
        fields.put("result", result);
        return requestCode(URLConstants.getInteractiveInvite(), REQ_INTERACTIVE, fields);
    }

    /** 主播踢出连麦观众 */
    public static int reqInteractiveKickoff(String token, String appId, String channelId, UserInfo userInfo,
                                            UserInfo kickUserInfo) {
        HashMap<String, String> fields = userParameter(token, appId, channelId, userInfo);
        // The removed user is named by the same to_ fields that an invite uses.
        putTarget(fields, kickUserInfo);
        return requestCode(URLConstants.getInteractiveKickoff(), REQ_INTERACTIVE, fields);
    }

    /** 抽奖结果 */
    public static List<Prize> getPrizeResult(String prizeId, String appId, String authToken, UserInfo userInfo) {
        // No channel is passed, so channel_id is sent as the text "null". A transport failure
        // returns null; otherwise the call returns the bean's data list.
        HashMap<String, String> fields = userParameter(authToken, appId, null, userInfo);
        fields.put("prize_id", prizeId);
        Prize.Result result = (Prize.Result) requestBean(URLConstants.getPrizeResult(), REQ_PRIZE,
                Prize.Result.class, fields);
        return result == null ? null : result.data;
    }

    /** 历史抽奖列表 */
    public static List<Prize.PrizeSummary> getPrizeListResult(String channelId, String appId, String authToken,
                                                              UserInfo userInfo) {
        // Returns null on a transport failure, otherwise the summary list held by the bean.
        Prize.SummaryResult result = (Prize.SummaryResult) requestBean(URLConstants.getPrizeListResult(),
                REQ_PRIZE, Prize.SummaryResult.class, userParameter(authToken, appId, channelId, userInfo));
        return result == null ? null : result.data;
    }

    /** 更新连麦/PK 画面布局 */
    public static PkResult updatePkLayoutInfo(List<PkLayoutInfo> layoutInfoList, String roomId, String token,
                                              String appId, UserInfo userInfo) {
        // roomId is sent both as channel_id and as room_id. Gson serializes the layout list into
        // one JSON array string.
        HashMap<String, String> fields = userParameter(token, appId, roomId, userInfo);
        fields.put("room_id", roomId);
        fields.put("layout", gson.toJson(layoutInfoList));
        return (PkResult) requestBean(URLConstants.getUpdatePkLayoutUrl(), REQ_PK, PkResult.class, fields);
    }

    public static PkResult broadcastPkStartMsgSync(String rLiveRoomId, String weLiveRoomId, String pkId,
                                                   String appId, UserInfo userInfo) {
        return broadcastPk(URLConstants.getBroadcastPkStartUrl(), rLiveRoomId, weLiveRoomId, pkId, appId, userInfo);
    }

    public static PkResult broadcastPkFinishMsgSync(String rLiveRoomId, String weLiveRoomId, String pkId,
                                                    String appId, UserInfo userInfo) {
        return broadcastPk(URLConstants.getBroadcastPkFinishUrl(), rLiveRoomId, weLiveRoomId, pkId, appId, userInfo);
    }

    /**
     * The start and finish calls differ only in URL. No auth token is passed, so authtoken is put
     * as null. weLiveRoomId fills both channel_id and room_id, and rLiveRoomId goes as r_room_id.
     */
    private static PkResult broadcastPk(String url, String rLiveRoomId, String weLiveRoomId, String pkId,
                                        String appId, UserInfo userInfo) {
        HashMap<String, String> fields = userParameter(null, appId, weLiveRoomId, userInfo);
        fields.put("r_room_id", rLiveRoomId);
        fields.put("room_id", weLiveRoomId);
        fields.put("pk_id", pkId);
        return (PkResult) requestBean(url, REQ_PK, PkResult.class, fields);
    }

    /** 根据推流 UID 取本端的 channel */
    public static PkChannelResult getPkChannelByUid(int uid, String roomId, String token, String appId,
                                                    UserInfo userInfo) {
        // uid is sent as decimal text, and roomId appears as both channel_id and room_id.
        HashMap<String, String> fields = userParameter(token, appId, roomId, userInfo);
        fields.put("room_id", roomId);
        fields.put("uid", String.valueOf(uid));
        return (PkChannelResult) requestBean(URLConstants.getPkChannelByUid(), REQ_PK, PkChannelResult.class, fields);
    }

    /** 根据频道取 PK 的起始时间 */
    public static PkStartResult getPkStartResult(String roomId, List<String> channelName, String token,
                                                 String appId, UserInfo userInfo) {
        HashMap<String, String> fields = userParameter(token, appId, roomId, userInfo);
        fields.put("room_id", roomId);
        // Gson serializes the channel names into a JSON array string, e.g. ["a","b"].
        fields.put("channel_names", gson.toJson(channelName));
        return (PkStartResult) requestBean(URLConstants.getPkStart(), REQ_PK, PkStartResult.class, fields);
    }

    /** 直播间商品列表 */
    public static GoodsResult getGoodsListSync(String roomId, String token, String appId, UserInfo userInfo,
                                               int type, int order, int sort, int page, int size) {
        // Paging and sorting values are sent as decimal text, e.g. page 2 and size 20 become "2"
        // and "20".
        HashMap<String, String> fields = userParameter(token, appId, roomId, userInfo);
        fields.put("room_id", roomId);
        fields.put("type", String.valueOf(type));
        fields.put("order", String.valueOf(order));
        fields.put("sort", String.valueOf(sort));
        fields.put("page", String.valueOf(page));
        fields.put("size", String.valueOf(size));
        return (GoodsResult) requestBean(URLConstants.getGoodsListUrl(), REQ_GOODS_LIST, GoodsResult.class, fields);
    }

    /** The common fields plus the requesting user's id and source. */
    private static HashMap<String, String> userParameter(String authToken, String appId, String channelId,
                                                         UserInfo userInfo) {
        // Builds a fresh map on every call, so no two requests share fields. userInfo.biz, source
        // and id are read directly, so userInfo must not be null.
        HashMap<String, String> fields = new HashMap<String, String>();
        setCommonParameter(fields, authToken, appId, channelId, userInfo.biz);
        fields.put("source", String.valueOf(userInfo.source));
        fields.put("userid", userInfo.id);
        return fields;
    }

    private static void putTarget(HashMap<String, String> fields, UserInfo target) {
        // Fields naming the user being acted on, kept apart from the requester's userid and
        // source.
        fields.put("to_userid", target.id);
        fields.put("to_source", String.valueOf(target.source));
        fields.put("to_biz", target.biz);
    }

    /** The transport code, or the server's code when the call returned a body. */
    private static int requestCode(String url, int tag, HashMap<String, String> fields) {
        // Parses the body as DataCommon and returns its code. A retCode other than 1, or an empty
        // body, returns the transport code.
        GsonPostReq request = new GsonPostReq(DataCommon.class, url);
        request.tag = tag;
        request.postNamePair = fields;
        ResultRequestSync resultRequestSync = request.requestData();
        if (resultRequestSync.retCode == 1 && resultRequestSync.dataObj != null) {
            return ((DataCommon) request.parseData(resultRequestSync.dataObj)).getCode();
        }
        return resultRequestSync.retCode;
    }

    /** The answer parsed into its bean, or null on a transport failure. */
    private static Object requestBean(String url, int tag, Class<?> clazz, HashMap<String, String> fields) {
        // Server-side error codes still arrive inside a parsed bean; only a transport failure or
        // an empty body gives null, which the callers cast and pass on.
        GsonPostReq request = new GsonPostReq(clazz, url);
        request.tag = tag;
        request.postNamePair = fields;
        ResultRequestSync resultRequestSync = request.requestData();
        if (resultRequestSync.retCode == 1 && resultRequestSync.dataObj != null) {
            return request.parseData(resultRequestSync.dataObj);
        }
        return null;
    }

    /**
     * Drops only the Context. Later calls pass a null context to HttpUtils.getVersionCode until
     * setContext is called again.
     */
    public static void release() {
        mContext = null;
    }
}
