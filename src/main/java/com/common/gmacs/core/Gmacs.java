package com.common.gmacs.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK-wide constants: error codes reported to callbacks, talk, role, notify and collection types,
 * analytics event ids and the wrapper of server replies.
 */
public final class Gmacs {

    public static final int EVENT_SO_LOAD = 1001;
    public static final int EVENT_LONG_LINK_LOGIN = 1002;
    public static final int EVENT_RECEIVE_MESSAGE = 1004;
    public static final int EVENT_SEND_MESSAGE = 1005;
    public static final int EVENT_RECEIVE_COMMAND = 1006;
    public static final int EVENT_CONVERSATION = 1007;
    public static final int EVENT_WOS_UPLOAD = 1008;
    public static final int EVENT_WOS_COMPRESS = 1009;
    public static final int EVENT_ABSOLUTELY_SURE = 1010;

    private Gmacs() {
    }

    /**
     * 用户在 SDK 内的唯一标识
     */
    public static String getUniqueKey(String userId, int userSource) {
        return userId + "_" + userSource;
    }

    /**
     * SDK 自身产生的错误，错误码与服务端错误码不重叠
     */
    public enum Error {
        ERROR_CONNECTION_INVALID(-1000, "连接无效，请先登录"),
        ERROR_INVALID_PARAM(-1001, "参数不合法"),
        ERROR_JSON_PARSE(-1002, "数据解析失败"),
        ERROR_INVALID_DATA(-1003, "数据不合法"),
        ERROR_INVALID_LOCAL_PATH(-1004, "本地文件路径不合法"),
        ERROR_INVALID_FILE(-1005, "文件不能大于%s"),
        ERROR_PARAMS_OUT_OF_RANGE(-1006, "参数超出范围"),
        ERROR_MESSAGE_CONTENT_OVERFLOW(-1007, "消息内容超出长度"),
        ERROR_SHOP_INVALID(-1008, "店铺信息不合法"),
        ERROR_VIDEO_NOT_EXIST(-1009, "视频文件不存在"),
        ERROR_VIDEO_SIZE_INVALID(-1010, "视频文件大小不合法"),
        ERROR_VIDEO_OVERTIME(-1011, "视频时长超出限制"),
        ERROR_VIDEO_TRANSFORM_FAILED(-1012, "视频转码失败");

        private final int errorCode;
        private final String errorMessage;

        Error(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * 会话类型，对应消息与会话的 talk type
     */
    public enum TalkType {
        TALKTYPE_NORMAL(1), TALKTYPE_GROUP(2), TALKTYPE_OFFICIAL(3), TALKTYPE_SYSTEM(4),
        TALKTYPE_USER_REQUEST(5), TALKTYPE_POSTINGS(6);

        private final int value;

        TalkType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 商户会话中的角色：客户（KH）、客服（KF），与商户无关时为 OTHER
     */
    public enum RoleType {
        OTHER_ROLE(0), SHOP_KH_ROLE(1), SHOP_KF_ROLE(2);

        private final int roleType;

        RoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getRoleType() {
            return roleType;
        }
    }

    public enum NotifyType {
        NOTIFY_TYPE_CALL("call"), NOTIFY_TYPE_SMSG("smsg");

        private final String notifyType;

        NotifyType(String notifyType) {
            this.notifyType = notifyType;
        }

        public String getNotifyType() {
            return notifyType;
        }
    }

    public enum CollectionType {
        COLLECTION_TYPE_TEXT("text"), COLLECTION_TYPE_CHAT("chat"), COLLECTION_TYPE_LINK("link"),
        COLLECTION_TYPE_IMAGE("image"), COLLECTION_TYPE_VIDEO("video"),
        COLLECTION_TYPE_FILE("file"), COLLECTION_TYPE_AUDIO("audio");

        private final String collectionType;

        CollectionType(String collectionType) {
            this.collectionType = collectionType;
        }

        public String getCollectionType() {
            return collectionType;
        }
    }

    /**
     * 服务端回包 {"code":0,"msg":"","data":{...}}，只取 data
     */
    public static class ContentWrapper {
        private JSONObject data;

        /**
         * Returns null for empty or malformed text.
         */
        public static ContentWrapper parse(String content) {
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            try {
                JSONObject object = new JSONObject(content);
                ContentWrapper wrapper = new ContentWrapper();
                wrapper.data = object.optJSONObject("data");
                return wrapper;
            } catch (JSONException e) {
                return null;
            }
        }

        public JSONObject getData() {
            return data;
        }
    }
}
