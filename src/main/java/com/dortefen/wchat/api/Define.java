/*
 * Groups the chat API's shared types: callback interfaces through which operations hand back an
 * ErrorInfo together with results or progress, the ErrorInfo and ProxyInfo holders, the Msg
 * record, and int-backed status enums. Most of the enums map a stored int back to a constant
 * through valueOf(int), which returns a fixed default for codes it does not know instead of
 * throwing. Two static ints hold shared default sizes.
 */
package com.dortefen.wchat.api;

import com.dortefen.wchat.api.bean.ContactInfo;
import com.dortefen.wchat.api.bean.GlobalSearchResult;
import com.dortefen.wchat.api.bean.GlobalSearchedTalk;
import com.dortefen.wchat.api.bean.Talk;
import com.dortefen.wchat.api.bean.UploadResultInfo;
import com.dortefen.wchat.api.bean.UserInfo;

import java.util.HashMap;
import java.util.List;

public class Define {


    /**
     * Receives a trace method code and a map of string key-value pairs to report.
     */
    public interface WmdaTraceCallback {
        public void onReport(int traceMethod, HashMap<String, String> traceMap);
    }

    /**
     * Receives the name and parameter text of a method that raised an exception, plus an isRetry
     * flag.
     */
    public interface NativeMethodExceptionCallback {
        public void onCatch(String methodName, String methodParameter, boolean isRetry);
    }

    /**
     * Receives a user id, a platform code and a flag for an existing login on another device.
     */
    public interface RegLoginStatusCb {
        public void onLoginStatus(String userId, int platform,
                                  boolean haveLoginedOtherDevice);
    }

    /**
     * Receives the changed talks as a list, with no ErrorInfo.
     */
    public interface RegTalkChangeCb {
        public void done(List<Talk> talks);
    }

    /**
     * Receives an ErrorInfo together with the resulting ConnectionStatus.
     */
    public interface ConnectListener {

        void done(ErrorInfo errorInfo, ConnectionStatus status);
    }

    public interface RegReceiveCommandCb {
        public void done(String commandStr);
    }

    public interface RegReceiveMsgCb {
        public void done(List<Msg> msgs);
    }

    /**
     * Receives only a pass or fail flag, with no ErrorInfo.
     */
    public interface RegCheckCertCb {
        public void done(boolean passed);
    }

    public interface RegDBUpgradeCb {
        public void onProgress(int percent);
    }

    public interface RegContactsChangeCb {
        public void done(int infoType);
    }

    /**
     * onProgress reports done out of total units, and onDone ends the upload with an ErrorInfo and
     * a URL string.
     */
    public interface UploadListener {
        public void onDone(Define.ErrorInfo err, String url);

        public void onProgress(int done, int total);
    }

    /**
     * Both methods are named done and differ only in their parameters, one taking an int total and
     * the other an ErrorInfo and URL, so an implementation must supply both.
     */
    public interface UploadCallback {
        void done(int total);

        void done(Define.ErrorInfo err, String url);
    }

    /**
     * Besides progress and completion with an UploadResultInfo, onGetFileId hands over a file id
     * string.
     */
    public interface FileUploadListener {
        public void onDone(Define.ErrorInfo err, UploadResultInfo uploadResultInfo);

        public void onProgress(int done, int total);

        public void onGetFileId(String fileId);
    }

    public interface SearchResultCb {
        public void done(ErrorInfo errorInfo, GlobalSearchResult globalSearchResult);
    }

    /**
     * Matches come back as an array of message ids rather than Msg objects.
     */
    public interface SearchForMessageCb {
        public void done(ErrorInfo errorInfo, long[] msgIds);
    }

    public interface GetTalkByIdCb {
        public void getTalkByIdCb(ErrorInfo errorInfo, Talk talk);
    }

    /**
     * The msgType of the query is passed back alongside the talks it produced.
     */
    public interface GetTalkByMsgTypeCb {
        public void getTalkByMsgTypeCb(ErrorInfo errorInfo, List<Talk> talks, int msgType);
    }

    public interface DeleteTalkByMsgTypeCb {
        public void deleteTalkByMsgTypeCb(ErrorInfo errorInfo);
    }

    /**
     * Carries only the ErrorInfo, with no result value.
     */
    public interface ErrorOnlyCb {
        public void done(ErrorInfo errorInfo);
    }

    public interface SearchTalksCb {
        public void getSearchTalks(ErrorInfo errorInfo, List<Talk> talks);
    }

    public interface UpdateVideoCallCb {
        public void done(ErrorInfo errorInfo);
    }

    public interface VideoCallCb {
        public void done(ErrorInfo errorinfo, String callId);
    }

    /**
     * Receives a single boolean, with no ErrorInfo.
     */
    public interface CheckMergeCb {
        public void done(boolean showStatus);
    }

    public interface MergeUserCb {
        public void done(ErrorInfo errorinfo);
    }


    public interface RequestSessionCb {
        public void done(ErrorInfo errorInfo, String session);
    }

    /**
     * Receives only the contact list, unlike GetUserInfoBatchCb, which also takes an ErrorInfo.
     */
    public interface ContactsCb {
        public void done(List<ContactInfo> ret);
    }

    public interface GetUserInfoBatchCb {
        public void done(ErrorInfo errorInfo, List<ContactInfo> users);
    }

    /**
     * Receives a boolean status and a message string in addition to the ErrorInfo.
     */
    public interface ReportUserCb {
        void reportUserCb(ErrorInfo errorInfo, boolean status, String message);
    }

    public interface GetPAFunctionConfCb {
        public void getPAFunctionConfCb(ErrorInfo errorInfo, String paFunctionConf);
    }

    public interface GetPublicAccountListCb {
        public void getPublicAccountListCb(ErrorInfo errorinfo, List<UserInfo> infoList);
    }

    public interface RemarkCb {
        public void remarkCb(ErrorInfo errorinfo);
    }

    /**
     * blackListStatus is a plain int; no enum in this class names its codes.
     */
    public interface IsBlackedCb {
        public void isBlackedCb(ErrorInfo errorinfo, int blackListStatus);
    }

    public interface AddBlackListCb {
        public void addBlackListCb(ErrorInfo errorinfo);
    }

    public interface DeleteBlackListCb {
        public void deleteBlackListCb(ErrorInfo errorinfo);
    }

    public interface UnStarCb {
        void unStarCb(ErrorInfo errorinfo);
    }

    public interface StarCb {
        void starCb(ErrorInfo errorinfo);
    }

    public interface GetContactsCb {
        void getContactsCb(ErrorInfo errorinfo,
                           List<ContactInfo> contactInfoList);
    }

    public interface DelContactCb {
        void delContactCallback(ErrorInfo errorinfo);
    }

    public interface SendMsgNotifyCallback {
        public void done(ErrorInfo errorInfo);
    }

    /**
     * Returns the saved Msg along with the ErrorInfo.
     */
    public interface SaveFakeMsgCallback {
        public void done(ErrorInfo errorInfo, Msg msg);
    }

    public interface UpdatePlayStatusBatchByMsgIdCallback {
        public void updatePlayStatusBatchByMsgIdCallback(ErrorInfo errorInfo);
    }

    public interface ClearUnreadMsgCountCallback {
        public void clearUnreadMsgCountCallback(ErrorInfo errorInfo);
    }

    public interface UndoByMsgIdCallback {
        public void undoByMsgIdCallback(ErrorInfo errorInfo);
    }

    public interface DeleteByMsgIdCallback {
        public void deleteByMsgIdCallback(ErrorInfo errorInfo);
    }

    public interface GetHistoryCallback {
        public void getHistoryCallback(ErrorInfo errorInfo, List<Msg> msgs);
    }

    public interface SendMessageCallback {
        public void sendMsgCallback(ErrorInfo errorInfo, Msg msg);
    }

    public interface SaveMessageCallback {
        public void saveMsgCallback(ErrorInfo errorInfo, Msg msg);
    }

    public interface LoginCallback {
        public void onLoginCallback(ErrorInfo errorInfo);
    }

    public interface getTalksWithTypeCallback {
        public void done(Define.ErrorInfo errorInfo, List<GlobalSearchedTalk> talks);
    }

    public interface getMsgsWithTypeCallback {
        public void done(Define.ErrorInfo errorInfo, List<Msg> talks);
    }

    public interface getMsgsCallback {
        public void done(Define.ErrorInfo errorInfo, List<Msg> talks);
    }

    /**
     * Public and non-final, so any caller can change this shared value of 200 at run time.
     */
    public static int defaultLimit = 200;

    /**
     * Also public, static and mutable; starts at 50.
     */
    public static int maxBatchSize = 50;

    /**
     * Holds an int code and a message; the no-arg constructor leaves errorCode at 0 and
     * errorMessage at the empty string given at its declaration.
     */
    public static class ErrorInfo {
        public int errorCode;
        public String errorMessage = "";

        /**
         * Returns the same fixed category string whatever the code.
         */
        public String getErrorCategory() {
            return "gmacs";
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public ErrorInfo() {

        }

        /**
         * A null message is stored as an empty string, so getErrorMessage returns null only if the
         * public field is later set to null.
         */
        public ErrorInfo(int errorCode, String errorMessage) {

            this.errorCode = errorCode;
            if (errorMessage == null) {
                this.errorMessage = "";
            } else {
                this.errorMessage = errorMessage;

            }
        }
    }

    /**
     * Holds proxy connection settings in public fields; every field is unset except Port, which
     * starts at 80.
     */
    public static class ProxyInfo {
        public String Host;
        public int Port = 80;
        public String User;
        public String Pass;
        public String Bypass;
    }

    /**
     * Each constant carries the int code passed to its constructor, from 0 to 5, readable through
     * getValue.
     */
    public enum ServerLevel {
        SERV_ONLINE(0), SERV_TEST(1), SERV_QATEST(2), SERV_PREREALEASE(3), SERV_INTEGRATE(
                4), SERV_LOAD(5);

        int value;

        ServerLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the built-in valueOf(String); any code outside 0 to 5, such as -1 or 9,
         * returns SERV_ONLINE.
         */
        public static ServerLevel valueOf(int value) {
            switch (value) {
                case 0:
                    return SERV_ONLINE;
                case 1:
                    return SERV_TEST;
                case 2:
                    return SERV_QATEST;
                case 3:
                    return SERV_PREREALEASE;
                case 4:
                    return SERV_INTEGRATE;
                case 5:
                    return SERV_LOAD;
                default:
                    return SERV_ONLINE;
            }
        }
    }

    ;

    public enum AppStatus {
        STATUS_RUNNING(0), STATUS_SUSPENDED(1);

        private int value;

        private AppStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only 0 gives STATUS_RUNNING, and every other code, such as 2 or -1, gives
         * STATUS_SUSPENDED. It is declared without static, so it is reached through a constant,
         * e.g. STATUS_RUNNING.valueOf(1) returns STATUS_SUSPENDED.
         */
        public AppStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return STATUS_RUNNING;
                case 1:
                    return STATUS_SUSPENDED;
                default:
                    return STATUS_SUSPENDED;
            }
        }
    }

    ;

    /**********************
     * Value Enum
     ******************************************/
    public enum ReadStatus {
        MSG_UNREAD(0), MSG_READ(1);

        private int value;

        private ReadStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown codes count as unread; for example, 7 returns MSG_UNREAD.
         */
        public static ReadStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return MSG_UNREAD;
                case 1:
                    return MSG_READ;
                default:
                    return MSG_UNREAD;
            }
        }

    }

    public enum PlayStatus {
        MSG_NOT_PLAYED(0), MSG_PLAYED(1);

        private int value;

        private PlayStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown codes count as not played; for example, -1 returns MSG_NOT_PLAYED.
         */
        public static PlayStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return MSG_NOT_PLAYED;
                case 1:
                    return MSG_PLAYED;
                default:
                    return MSG_NOT_PLAYED;
            }
        }
    }

    public enum SendStatus {
        MSG_UNSEND(0), MSG_SENDING(1), MSG_SEND_FAILED(2), MSG_SENT(3), MSG_FAKE_MSG(
                4), MSG_CLIENT_ONLY(5), MSG_TEMP_MSG(6);

        private int value;

        private SendStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Codes 0 to 6 return the constant with the same value, and anything else falls back to
         * MSG_UNSEND.
         */
        public static SendStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return MSG_UNSEND;
                case 1:
                    return MSG_SENDING;
                case 2:
                    return MSG_SEND_FAILED;
                case 3:
                    return MSG_SENT;
                case 4:
                    return MSG_FAKE_MSG;
                case 5:
                    return MSG_CLIENT_ONLY;
                case 6:
                    return MSG_TEMP_MSG;
                default:
                    return MSG_UNSEND;
            }
        }
    }

    /**
     * Message record whose public fields are set directly; the getters return them unchanged. The
     * three status enum fields stay null until assigned, so getReadStatus, getSendStatus and
     * getPlayStatus can return null.
     */
    public static class Msg {
        public long local_id;
        public long msg_id;
        public int msg_type;
        public int msg_status = 0; // 消息附加状态场景
        public ReadStatus read_status;
        public SendStatus send_status;
        public PlayStatus play_status;
        public String sender_info;
        public String to_info;
        public int is_deleted;
        public int is_talk_deleted;
        public int talk_list_hide;
        public int unread_count_hide;
        public int replace_finished;
        public long link_msg_id;
        public long update_time;
        public String content_type;
        public String show_in_app;
        public String content;
        public String replace;
        public String refer;
        public String sender_id;
        public String to_id;
        public String c_msg_id;
        public String sender_device_id;
        public String to_device_id;
        public String at_info;
        public int kf_source;  //<客服消息>
        public String kf_id;  //<客服消息>

        public int sender_source;
        public int to_source;

        /**
         * This and the three counters below start at -1, while the other numeric fields start at
         * 0.
         */
        public long msg_index = -1;

        public long showed_count = -1;

        public long other_showed_count = -1;
        public long other_last_showed_msg_id = -1;

        public long getMsgId() {
            return msg_id;
        }

        public String getReplace() {
            return replace;
        }

        public ReadStatus getReadStatus() {
            return read_status;
        }

        public SendStatus getSendStatus() {
            return send_status;
        }

        public String getSenderId() {
            return sender_id;
        }

        public String getToId() {
            return to_id;
        }

        public int getMsgType() {
            return msg_type;
        }

        public String getContent() {
            return content;
        }

        public long getUpdateTime() {
            return update_time;
        }

        public PlayStatus getPlayStatus() {
            return play_status;
        }

        public int getReplaceFinished() {
            return replace_finished;
        }

        public long getLocalId() {
            return local_id;
        }

        public int getSenderSource() {
            return sender_source;
        }

        public int getToSource() {
            return to_source;
        }

        public int getUnreadCountHide() {
            return unread_count_hide;
        }

        public int getTalkListHide() {
            return talk_list_hide;
        }

        public int getIsTalkDeleted() {
            return is_talk_deleted;
        }

        public int getIsDeleted() {
            return is_deleted;
        }

        public String getRefer() {
            return refer;
        }

        public long getLinkMsgId() {
            return link_msg_id;
        }

        public String getSenderDeviceId() {
            return sender_device_id;
        }

        public String getToDeviceId() {
            return to_device_id;
        }

        public String getContentType() {
            return content_type;
        }

        public int getMsgStatus() {
            return msg_status;
        }

        public String getKfId() {
            return kf_id;
        }

        public int getKfSource() {
            return kf_source;
        }


    }

    public enum NetworkStatus {
        NETWORK_STATUS_UNKNOWN(0), NETWORK_STATUS_NONE(1), NETWORK_STATUS_LAN(
                2), NETWORK_STATUS_WIFI(3), NETWORK_STATUS_2G(4), NETWORK_STATUS_3G(
                5), NETWORK_STATUS_4GLTE(6), NETWORK_STATUS_5G(7);

        private int value;

        private NetworkStatus(int value) {
            this.value = value;
        }

        /**
         * Codes 2 to 7 return the constant declared with the same value, and any code outside 0 to
         * 7 returns NETWORK_STATUS_NONE.
         */
        public static NetworkStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return NETWORK_STATUS_NONE;
                case 1:
                    return NETWORK_STATUS_UNKNOWN;
                case 2:
                    return NETWORK_STATUS_LAN;
                case 3:
                    return NETWORK_STATUS_WIFI;
                case 4:
                    return NETWORK_STATUS_2G;
                case 5:
                    return NETWORK_STATUS_3G;
                case 6:
                    return NETWORK_STATUS_4GLTE;
                case 7:
                    return NETWORK_STATUS_5G;
                default:
                    return NETWORK_STATUS_NONE;
            }
        }
    }

    /**
     * Exposes its codes 0 to 3 through getValue, but has no lookup from an int back to a constant.
     */
    public enum ConnectionStatus {
        STATUS_DISCONNECTED(0), STATUS_WAITING(1), STATUS_CONNECTING(2), STATUS_CONNECTED(
                3);

        private int value;

        private ConnectionStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
