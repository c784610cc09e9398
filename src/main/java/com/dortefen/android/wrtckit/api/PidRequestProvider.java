package com.dortefen.android.wrtckit.api;

/**
 * 由接入方提供：查询对方用于网络电话的 pid
 */
public interface PidRequestProvider {

    /**
     * @param toUid    对方用户 id
     * @param listener 结果回调
     */
    void onRequestPid(String toUid, GetPidListener listener);

    interface GetPidListener {
        /**
         * @param errorCode    0 为成功
         * @param errorCodeMsg 错误说明
         * @param userId       对方用户 id
         * @param gps          对方 pid
         */
        void onGetPid(int errorCode, String errorCodeMsg, String userId, String gps);
    }
}
