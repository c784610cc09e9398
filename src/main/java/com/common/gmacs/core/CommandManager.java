/*
 * Sends command-style requests to the engine and manages listeners for commands pushed back from
 * it. These requests are event updates, audio/video call starts and call-state updates. Each
 * outgoing call is made only when checkLoggedIn passes. When not logged in, each outgoing call
 * only writes a debug log and never calls a callback. Listeners are stored on the attached client
 * as engine receivers. A single shared instance is created lazily through getInstance, and
 * attachClient passes the client to initProxy.
 */
package com.common.gmacs.core;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.common.gmacs.parse.command.Command;
import com.common.gmacs.parse.command.EventCommand;
import com.common.gmacs.utils.GLog;
import com.dortefen.wchat.api.Define;
import com.dortefen.wmdalite.api.WmdaLiteAPI;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandManager extends InternalProxy implements ICommandManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile CommandManager instance;

    CommandManager() {
    }

    void attachClient(WChatClient client) {
        initProxy(client);
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check inside the lock
     * stops two racing threads from each creating one.
     */
    public static CommandManager getInstance() {
        if (instance == null) {
            synchronized (CommandManager.class) {
                if (instance == null) {
                    instance = new CommandManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送event指令
     */
    @Override
    public void sendEventCommand(EventCommand message) {
        // When not logged in, the event is dropped with only a debug log line.
        if (checkLoggedIn()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("target_id", message.userId);
                jsonObject.put("target_source", message.userSource);
                // The boolean push flag is sent as 1 or 0.
                jsonObject.put("offline", message.needOfflinePush ? 1 : 0);
                jsonObject.put("event_type", message.eventType);
                jsonObject.put("event_info", message.eventInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The engine's reply is ignored, so the sender gets no confirmation or error for the
            // event.
            getUniversalTools().requestWithJson("/msg/update_event", jsonObject, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String rawContent) {

                }
            });
        } else {
            GLog.d("CommandManager", "sendEventCommand: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * 注册事件监听
     */
    @Override
    public void registerOnReceivedCommandListener(@NonNull OnReceivedCommandListener listener) {
        // If no client is attached yet, the listener is silently not registered. The caller must
        // register again after attachClient.
        if (client != null) {
            client.addEngineReceiver(listener);
        }
    }

    /**
     * 解绑事件监听
     */
    @Override
    public void unRegisterOnReceivedCommandListener(@NonNull OnReceivedCommandListener listener) {
        // Removal likewise does nothing when no client is attached.
        if (client != null) {
            client.removeEngineReceiver(listener);
        }
    }

    /**
     * 发起一个音视频通话请求
     *
     * @param toId     接收人Id
     * @param toSource 接收人source
     * @param roomId   房间id
     * @param callType 音视频类型
     * @param extend   扩展信息
     */
    @Override
    public void startCall(@NonNull String toId, @IntRange(from = 0) int toSource, @NonNull final String roomId, @NonNull final String callType,
                          String extend, final OnStartCallCb callBack) {
        if (checkLoggedIn()) {
            // The call result is logged, recorded as a tracking event with the ids, sources and
            // error as strings, and then given to callBack. callBack is called only on this path.
            getUniversalTools().startVideoCall(toId, toSource, roomId, callType, extend, new Define.VideoCallCb() {
                @Override
                public void done(Define.ErrorInfo ec, String rawContent) {
                    GLog.d("startCall", ec.getErrorCode() + ":" + ec.getErrorMessage() + ";" + rawContent);
                    // 记录埋点
                    int errorCode = ec.getErrorCode();
                    String errorMsg = ec.getErrorMessage();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("errorCode", String.valueOf(errorCode));
                    params.put("errorMsg", errorMsg);
                    params.put("roomId", roomId);
                    params.put("fromId", client.getUserId());
                    params.put("toId", toId);
                    params.put("fromSource", String.valueOf(client.getSource()));
                    params.put("toSource", String.valueOf(toSource));
                    params.put("callType", callType);
                    // The event id and parameters go to WmdaLiteAPI before callBack runs, so the
                    // tracking record is made even if callBack is null.
                    WmdaLiteAPI.trackEvent(WChatClient.sAppContext, "4005", params);
                    if (callBack != null) {
                        // The roomId passed to the callback is the one given by the caller, not a
                        // value read from rawContent.
                        callBack.onStartCall(errorCode, errorMsg, roomId);
                    }
                }
            });
        } else {
            // When not logged in, callBack is never called, so callers waiting on onStartCall get
            // no reply.
            GLog.d("CommandManager", "startCall: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * 更新通话状态
     *
     * @param senderId   发起人id
     * @param senderType 发起人source
     * @param toId       接收人id
     * @param toType     接收人source
     * @param roomId     房间id
     * @param duration   通话持续时长
     * @param endDesc    结束描述语
     * @param state      通话状态
     * @param callType   音视频类型
     * @param extend     扩展信息
     */
    @Override
    public void updateCallState(@NonNull String senderId, @IntRange(from = 0) int senderType, @NonNull String toId, @IntRange(from = 0) int toType, @NonNull String roomId,
                                @IntRange(from = 0) long duration, String endDesc, int state,
                                @NonNull String callType, String extend) {
        if (checkLoggedIn()) {
            // The engine's reply to the state update is ignored, and no caller is told whether it
            // succeeded.
            getUniversalTools().updateVideoCall(senderId, senderType, toId, toType, roomId, duration, endDesc, state, callType, extend,
                    new Define.UpdateVideoCallCb() {
                        @Override
                        public void done(Define.ErrorInfo ec) {

                        }
                    });
        } else {
            GLog.d("CommandManager", "updateCallState: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * Extending EngineReceiver lets these listeners be stored through the client's
     * addEngineReceiver and removeEngineReceiver.
     */
    public interface OnReceivedCommandListener extends WChatClient.EngineReceiver {

        void onReceivedCommand(Command command);

        void onReceivedJSONString(String jsonString);
    }

    public interface OnStartCallCb {
        /**
         * error_code and error_msg come straight from the engine's reply to startVideoCall.
         */
        void onStartCall(int error_code, String error_msg, String roomId);

    }


}
