/*
 * Drives the audience side of guest co-hosting for one session. apply and confirm run blocking
 * HTTP requests on a private background thread and report the status code back on the main thread.
 * Interactive socket messages come in through onInteractiveMessageReceived; they are deduplicated
 * by message id, parsed from JSON and turned into RemoteCallback calls on the main thread. The
 * background Handler is created in the constructor and is the only thread that touches the dedup
 * set. After release that thread is gone, so later requests and messages are dropped without any
 * callback.
 */
package com.zenvelor.pushrequest.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zenvelor.core.util.LogUtils;
import com.google.gson.Gson;
import com.zenvelor.pushrequest.comment.WSMessageList;
import com.zenvelor.pushrequest.http.HttpRequestManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 单场次嘉宾模块观众端调用类
 */
public class SessionPlayerKit implements WLiveRequestKit.MessageSessionListener {

    /**
     * Also used as the name of the background HandlerThread.
     */
    private static final String TAG = "SessionPlayerKit";

    /**
     * Values compared with the parsed message's result field and sent by confirm; any other result
     * value makes updateWLMessage do nothing.
     */
    public static final String RESULT_ACCEPT = "0";
    public static final String RESULT_REFUSE = "1";
    /**
     * Action values matched against the parsed message; a message with any other action is
     * recorded as seen and then ignored.
     */
    public static final String ACTION_INVITE = "invite";
    public static final String ACTION_APPLY_RESULT = "applyresult";
    public static final String ACTION_KICKOFF = "kickoff";

    /**
     * 后台请求线程的Handler
     */
    private Handler watchHandler;
    /**
     * 判重集合
     */
    private final Set<String> ids = new HashSet<>();
    private final Gson mGson = new Gson();
    private final String token;
    private final UserInfo userInfo;
    private final String appID;
    /**
     * Every RequestCallback and RemoteCallback call in this class is posted through this
     * main-thread Handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 消息观察者，连麦相关消息由此处的观察者负责处理
     */
    private RemoteCallback mRemoteCallback;

    /**
     * Starts a dedicated HandlerThread at once, so each instance owns one background thread until
     * release is called.
     */
    public SessionPlayerKit(String token, String appID, UserInfo userInfo, RemoteCallback remoteCallback) {
        this.token = token;
        this.appID = appID;
        this.userInfo = userInfo;
        mRemoteCallback = remoteCallback;
        if (watchHandler == null) {
            HandlerThread handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            watchHandler = new Handler(handlerThread.getLooper());
        }
        LogUtils.d(TAG, TAG + " ---> 观众端初始化");
    }

    /**
     * 申请上麦接口
     *
     * @return 0为成功
     */
    private int applyRunnable(int duration, String channelID) {
        return interactiveApply(duration, channelID);
    }

    /**
     * 确认连麦接口
     *
     * @return 0为成功
     */
    private int confirmRunnable(String accept, String channelID) {
        return interactiveConfirm(accept, channelID);
    }

    /**
     * 申请上麦接口
     */
    private int interactiveApply(int duration, String channelID) {

        LogUtils.d(TAG, " reqInteractiveApply   申请互动接口");
        // Returns -1 without a request when called on the main thread; apply reaches here from the
        // background Handler, so the guard passes there.
        if (isOnMainThread()) return -1;

        // The HTTP call blocks this thread, and its return code is passed through unchanged to the
        // caller's callback; 0 means success.
        return HttpRequestManager.reqInteractiveApply(token, appID, channelID, userInfo,
                duration);
    }

    /**
     * 确认/拒绝加入接口
     *
     * @param isAccept  接受 "0"； 拒绝 "1"；
     */
    private int interactiveConfirm(String isAccept, String channelID) {
        LogUtils.d(TAG, " reqInteractiveConfirm   确认/拒绝加入互动接口");
        // Same main-thread guard as interactiveApply; -1 then reaches onFail.
        if (isOnMainThread()) return -1;

        return HttpRequestManager.reqInteractiveConfirm(token, appID, channelID, userInfo,
                isAccept);
    }

    /**
     * 判断是否为主线程
     *
     * @return true, 是主线程, false 非主线程
     */
    private boolean isOnMainThread() {
        // Compares the calling thread with the main looper's thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    private void postIORunnable(Runnable runnable) {
        // After release watchHandler is null, so the runnable is silently dropped and its callback
        // never runs.
        if (watchHandler != null) watchHandler.post(runnable);
    }

    private void postUIRunnable(Runnable runnable) {
        if (mainHandler != null) mainHandler.post(runnable);
    }


    /**
     * 发送申请上麦接口
     */
    public void apply(final int duration, String channelID, final RequestCallback requestCallback) {
        // Tags later log lines with the channel, e.g. channel "abc" gives "abc--SessionPlayer".
        LogUtils.setUserInfo(channelID + "--SessionPlayer");
        LogUtils.d(TAG, "apply ----> channelID：" + channelID);
        String finalChannelID = channelID;
        postIORunnable(new Runnable() {
            @Override
            public void run() {
                // Runs on the background thread; the code is captured and handed to the main
                // thread for the callback.
                final int code = applyRunnable(duration, finalChannelID);
                postUIRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (requestCallback != null) {
                            // 0 is success; any other code, including -1 from the main-thread
                            // guard, goes to onFail.
                            if (code == 0) {
                                requestCallback.onSuccess();
                            } else {
                                requestCallback.onFail(code);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 确认加入或拒绝加入互动接口
     */
    public void confirm(boolean hasAccept, String channelID, final RequestCallback requestCallback) {
        String accept;
        // true is sent as "0" and false as "1", the same values updateWLMessage reads back from
        // messages.
        if (hasAccept) {
            accept = RESULT_ACCEPT;
        } else {
            accept = RESULT_REFUSE;
        }
        String finalAccept = accept;
        String finalChannelID = channelID;
        LogUtils.d(TAG, "confirm ----> accept：" + finalAccept +
                " channelID：" + finalChannelID);
        postIORunnable(new Runnable() {
            @Override
            public void run() {
                int code = confirmRunnable(finalAccept, finalChannelID);
                postUIRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (requestCallback != null) {
                            if (code == 0) {
                                requestCallback.onSuccess();
                            } else {
                                requestCallback.onFail(code);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 解析消息,找到对应action，进行业务逻辑处理
     */
    private void receiveMessage(final ArrayList<WSMessageList.LiveMsgBean> weSeeMessageList) {
        postIORunnable(new Runnable() {
            @Override
            public void run() {
                // A null or empty list does nothing.
                if (weSeeMessageList != null && weSeeMessageList.size() > 0) {
                    for (WSMessageList.LiveMsgBean liveMsgBean : weSeeMessageList) {
                        updateWLMessage(liveMsgBean);
                    }
                }
            }
        });
    }

    /**
     * 处理单条消息,根据action进行具体逻辑处理
     */
    private void updateWLMessage(final WSMessageList.LiveMsgBean liveMsgBean) {
        // With no callback set the message returns before its id is recorded, so it can still be
        // handled if it is delivered again after a callback is set.
        if (liveMsgBean == null) return;
        if (mRemoteCallback == null) {
            return;
        }
        String msgId = liveMsgBean.getMsg_id();
        // The set is only touched from the background thread. A null id is stored like any other,
        // so only the first message with a null id is handled.
        if (ids.contains(msgId)) return;
        // The id is recorded before parsing, so a message that fails to parse is not retried if it
        // arrives again.
        ids.add(msgId);

        String json = liveMsgBean.getContent().getMsg();
        final WLInteractiveMessage interactiveWLMessage;
        try {
            // A null JSON string makes Gson return null, which is handled just below.
            interactiveWLMessage = mGson.fromJson(json, WLInteractiveMessage.class);
        } catch (RuntimeException e) {
            LogUtils.d(TAG, "updateWLMessage --> unparsable msg_id:" + msgId);
            return;
        }
        if (interactiveWLMessage == null) return;
        LogUtils.d(TAG, "updateWLMessage -->    interactiveWLMessage:" + json + "   msg_id:" + msgId);
        // invite leads to onRemoteInvited(accept, false), applyresult to onRemoteInvited(accept,
        // true) and kickoff to onRemoteKickOff; accept is true for result "0" and false for "1".
        if (ACTION_INVITE.equals(interactiveWLMessage.getAction())) {
            postUIRunnable(new Runnable() {
                @Override
                public void run() {
                    //发起邀请
                    final RemoteCallback callback = mRemoteCallback;
                    // The callback is re-read on the main thread, so one cleared by
                    // setPlayerCallback after posting is skipped.
                    if (callback == null) return;
                    if (RESULT_ACCEPT.equals(interactiveWLMessage.getResult())) {
                        //接受邀请
                        callback.onRemoteInvited(true, false);
                    } else if (RESULT_REFUSE.equals(interactiveWLMessage.getResult())) {
                        //拒绝邀请
                        callback.onRemoteInvited(false, false);
                    }
                }
            });
        } else if (ACTION_APPLY_RESULT.equals(interactiveWLMessage.getAction())) {
            //返回申请上麦的结果
            postUIRunnable(new Runnable() {
                @Override
                public void run() {
                    final RemoteCallback callback = mRemoteCallback;
                    if (callback == null) return;
                    if (RESULT_ACCEPT.equals(interactiveWLMessage.getResult())) {
                        //同意申请
                        callback.onRemoteInvited(true, true);
                    } else if (RESULT_REFUSE.equals(interactiveWLMessage.getResult())) {
                        //拒绝申请
                        callback.onRemoteInvited(false, true);
                    }
                }
            });
        } else if (ACTION_KICKOFF.equals(interactiveWLMessage.getAction())) {
            //踢出
            postUIRunnable(new Runnable() {
                @Override
                public void run() {
                    final RemoteCallback callback = mRemoteCallback;
                    if (callback != null) callback.onRemoteKickOff();
                }
            });
        }
    }

    @Override
    public void onInteractiveMessageReceived(ArrayList<WSMessageList.LiveMsgBean> liveMsgBeans) {
        // Socket messages arrive here on the caller's thread and are moved to the background
        // thread by receiveMessage.
        receiveMessage(liveMsgBeans);
    }


    /**
     * 停止后台请求线程
     */
    public void release() {
        LogUtils.d(TAG, "release ");
        if (watchHandler != null) {
            // Quitting the looper ends the thread and discards runnables still queued; clearing
            // the field turns later posts into no-ops.
            watchHandler.getLooper().quit();
            watchHandler = null;
        }
    }

    /**
     * May replace or clear the callback at any time; UI runnables already posted read the value
     * current when they run.
     */
    public void setPlayerCallback(RemoteCallback mRemoteCallback) {
        this.mRemoteCallback = mRemoteCallback;
    }

    /**
     * 互动观看者回调接口
     */
    public interface RemoteCallback {

        /**
         * isApplyResult is false for an invite message and true for an applyresult message.
         */
        void onRemoteInvited(boolean accept, boolean isApplyResult);

        void onRemoteKickOff();
    }
}
