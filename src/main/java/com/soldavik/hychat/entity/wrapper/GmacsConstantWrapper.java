/*
 * Collects shared int and String constants. They cover message play, read and send states,
 * connection and network status codes, keys prefixed EXTRA and WMDA, request codes and two config
 * keys.
 */
package com.soldavik.hychat.entity.wrapper;

public class GmacsConstantWrapper {
    /**
     * The play, read and send groups each start at 0, so a bare 0 means not played, unread or
     * unsent depending on which field holds it; compare only against constants of the matching
     * group.
     */
    public static final int MSG_NOT_PLAYED = 0;
    public static final int MSG_PLAYED = 1;
    public static final int MSG_UNREAD = 0;
    public static final int MSG_READ = 1;
    /**
     * Send states take the five distinct values 0 to 4 and share that range with the connection
     * statuses below, so a raw int does not show which set it came from.
     */
    public static final int MSG_UNSENT = 0;
    public static final int MSG_SENDING = 1;
    public static final int MSG_SEND_FAILED = 2;
    public static final int MSG_SENT = 3;
    public static final int MSG_FAKE_MSG = 4;
    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_CONNECTING = 2;
    public static final int STATUS_CONNECTED = 3;
    public static final int STATUS_KICK_OFF = 4;
    /**
     * Network codes are not in speed order: WIFI is 3, below 2G at 4, 3G at 5 and 4G LTE at 6, so
     * a numeric comparison such as status > NETWORK_STATUS_2G does not rank connection quality.
     */
    public static final int NETWORK_STATUS_NONE = 0;
    public static final int NETWORK_STATUS_2G = 4;
    public static final int NETWORK_STATUS_3G = 5;
    public static final int NETWORK_STATUS_WIFI = 3;
    public static final int NETWORK_STATUS_4GLTE = 6;
    /**
     * Keys shared by whoever writes and reads a value; a literal with a typo in place of the
     * constant would silently miss the entry.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_REFER = "refer";
    public static final String EXTRA_TALK_TYPE = "talkType";
    public static final String EXTRA_IS_FRIEND = "isFriend";
    public static final String EXTRA_USER_SOURCE = "userSource";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_REMARK = "remark";
    public static final String EXTRA_AVATAR = "avatar";
    public static final String EXTRA_AT_REAL_NAME = "realName";
    public static final String EXTRA_FOCUS_MESSAGE_LOCAL_ID = "focusId";
    public static final String EXTRA_FROM_NOTIFY = "fromNotify";
    public static final String EXTRA_DEVICE_ID = "deviceId";

    public static final String WMDA_USER_ID = "user_id";
    public static final String WMDA_USER_SOURCE = "source";
    public static final String WMDA_IS_RETRY = "is_retry";
    public static final String WMDA_MSG_UUID = "uuid";
    public static final String WMDA_MSG_ID = "msg_id";
    public static final String WMDA_LOAD_FAILED_MSG = "load_failed_msg";
    public static final String WMDA_STACK_TRACE = "stack_trace";
    public static final String WMDA_CALL_TYPE = "call_type";
    public static final String WMDA_CALL_ROOM_ID = "room_id";
    public static final String WMDA_ESCAPE_TIME = "escape_time";
    public static final String WMDA_SSL_ERROR = "ssl_error";
    public static final String WMDA_CONNECT_ERROR_CODE = "connect";
    public static final String WMDA_SENDMSG_ERROR_CODE = "sendmsg";
    public static final String WMDA_RESEND_ERROR_CODE = "resend";
    public static final String WMDA_KICKOFF_ERROR_CODE = "kickoff";
    public static final String WMDA_MERGED_ID_ERROR_CODE = "mergedid";
    public static final String WMDA_UPLOAD_IMAGE_ERROR_CODE = "upimg";
    public static final String WMDA_UPLOAD_AUDIO_ERROR_CODE = "upaudio";

    /**
     * Request codes 1 to 8 are all distinct, so a single result callback can tell which request a
     * returned code belongs to.
     */
    public static final int REQUEST_CODE_READ_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 2;
    public static final int REQUEST_CODE_CAMERA = 3;
    public static final int REQUEST_CODE_RECORD_AUDIO = 4;
    public static final int REQUEST_CODE_ACCESS_LOCATION = 5;
    public static final int REQUEST_CODE_CALL_PHONE = 6;
    public static final int REQUEST_CODE_ALBUM = 7;
    public static final int REQUEST_CODE_RECORD = 8;

    public static final String CONFIG_EXPIRE_TIME = "configExpireTime";
    public static final String CLIENT_CONFIG = "clientConfig";
}
