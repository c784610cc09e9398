/*
 * Wraps two GET calls for push message settings. Each call sends its arguments as string query
 * parameters and hands the response to the caller's JsonCallback.
 */
package com.soldavik.model.push;

import com.braretec.callback.JsonCallback;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;

/**
 * @description 消息设置
 */
public class PushModel {

    /**
     * 获取消息设置列表
     */
    public void getPushSwitchList(short listType, JsonCallback cb) {
        // listType goes out as its decimal string, so 3 is sent as "3".
        GetRequest request = OkHttpUtils.get("https://api.example/app/pushset/list")
                .params("listType", listType + "");   //入参
        request.execute(cb);
    }

    /**
     * 修改消息设置开关状态
     */
    public void checkPushSwitch(int listType, long sourceId, String bizId, int changeState, JsonCallback cb) {
        // Numeric arguments are sent as decimal strings, and bizId is sent as it is.
        GetRequest request = OkHttpUtils.get("https://api.example/app/pushset/changestate")
                .params("listType", listType + "")
                .params("sourceId", sourceId + "")
                .params("bizId", bizId)
                .params("changeState", changeState + "");
        request.execute(cb);
    }
}
