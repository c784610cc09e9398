/*
 * Runs the host side of co-hosting in a live room: it sends kick-off, invite and apply-reply
 * requests over HTTP and turns incoming interactive messages into callbacks. Each request runs on
 * a private background HandlerThread, and its integer result comes back on the main thread as
 * onSuccess for 0 or as onFail with the code. Incoming message batches go to the same background
 * thread, where duplicates are filtered by message id and each message's JSON body is parsed and
 * routed by its action. After release the background looper is gone, and every later post is
 * silently dropped.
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

public class SessionLiveKit implements WLiveRequestKit.MessageSessionListener {
    private static final String TAG = "SessionLiveKit";
    private final String token;
    private final String appID;
    private final UserInfo userInfo;
    /**
     * Background handler on a thread owned by this instance; release sets it to null, which
     * postIORunnable treats as "drop the work".
     */
    private Handler watchHander;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RemoteCallback mRemoteCallback;
    /**
     * Ids of messages already handled. It is touched only inside updateWLMessage on the background
     * thread, so this class never reaches the plain HashSet from two threads.
     */
    private final Set<String> ids = new HashSet<>();
    private final Gson mGson = new Gson();

    private static final String ACTION_APPLY = "apply";
    private static final String ACTION_INVITE = "invite";
    private static final String ACTION_INROOM = "inroom";
    /**
     * Result strings sent to and compared from the server: "0" means accepted and "1" means
     * refused.
     */
    private static final String RESULT_ACCEPT = "0";
    private static final String RESULT_REFUSE = "1";

    public SessionLiveKit(String token, String appID, UserInfo userInfo) {
        this.token = token;
        this.appID = appID;
        this.userInfo = userInfo;
        // The field has no initializer, so this branch runs for every new instance and starts one
        // HandlerThread named after TAG per object.
        if (watchHander == null) {
            HandlerThread ht = new HandlerThread(TAG);
            ht.start();
            watchHander = new Handler(ht.getLooper());
        }
        LogUtils.d(TAG, TAG + " ---> 主播端初始化");
    }

    /**
     * Invoked on the main thread: apply for an incoming request to join, and confirm or refuse for
     * an inroom reply whose result is "0" or anything else.
     */
    public interface RemoteCallback {
        void onRemoteApply(WLInteractiveMessage msg);

        void onRemoteConfirm(WLInteractiveMessage msg);

        void onRemoteRefuse(WLInteractiveMessage msg);
    }


    public void setLiveCallback(RemoteCallback remoteCallback) {
        mRemoteCallback = remoteCallback;
    }

    /**
     * 踢出某连麦观众
     */
    public void kickOff(final UserInfo kickUserInfo, final String channelID, final RequestCallback callback) {
        LogUtils.d(TAG, "kickOff ----> kickUserInfo.id:" + kickUserInfo.getId());
        // The HTTP call has to leave the main thread because interactiveKickoff returns -1 there;
        // the result is then handed back to the main thread for the callback.
        postIORunnable(new Runnable() {
            @Override
            public void run() {
                final int code = kickOffRunnable(kickUserInfo, channelID);
                postUIRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // 0 counts as success; any other code, including the -1 from the
                            // main-thread guard, goes to onFail.
                            if (code == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onFail(code);
                            }
                        }
                    }
                });
            }
        });
    }

    private int kickOffRunnable(final UserInfo kickUserInfo, final String channelID) {
        return interactiveKickoff(kickUserInfo, channelID);
    }

    /**
     * inviteUserInfo      被邀请用户信息
     * channelID           频道ID
     * action              邀请或申请（"invite或apply" apply表示申请连麦 invite 表示邀请连麦）
     * result              主播同意或不同意观众的申请或者邀请（0或1   0表示同意 1表示不同意）
     *
     * @param: isApply 是否是申请（true） or  邀请（false）
     * @param: isAccept 是否同意（true）or 不同意（false）
     * @param: callback request结果的回调
     */
    private void inviteDispatch(final UserInfo inviteUserInfo,
                                final String channelID, final int duration, boolean isApply, boolean isAccept, final RequestCallback callback) {
        // For example, replyApply(false, ...) sends action "apply" with result "1", and
        // invite(true, ...) sends "invite" with "0".
        final String action = isApply ? ACTION_APPLY : ACTION_INVITE;
        final String accept = isAccept ? RESULT_ACCEPT : RESULT_REFUSE;
        LogUtils.d(TAG, "invite ----> action：" + action + " accept:" + accept);
        postIORunnable(new Runnable() {
            @Override
            public void run() {
                final int code = inviteRunnable(inviteUserInfo, channelID, duration, action, accept);
                postUIRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            if (code == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onFail(code);
                            }
                        }
                    }
                });
            }
        });
    }

    private int inviteRunnable(final UserInfo inviteUserInfo, final String channelID, final int duration, final String action, final String accept) {
        return interactiveInvite(inviteUserInfo, channelID, duration, action, accept);
    }

    /**
     * 回复远端观众的连麦申请
     *
     * @param inviteUserInfo 邀请或者被申请的用户信息
     */
    public void replyApply(final boolean isAccept, final UserInfo inviteUserInfo,
                           final String channelID, final int duration, final RequestCallback callback) {
        inviteDispatch(inviteUserInfo, channelID, duration, true, isAccept, callback);
    }


    /**
     * 邀请远端连麦
     */
    public void invite(final boolean isAccept, final UserInfo inviteUserInfo,
                       final String channelID, final int duration, final RequestCallback callback) {
        inviteDispatch(inviteUserInfo, channelID, duration, false, isAccept, callback);
    }


    /**
     * 踢出某连麦观众请求接口
     */
    private int interactiveKickoff(UserInfo kickUserInfo, String channelID) {
        LogUtils.d(TAG, " reqInteractiveKickoff   踢出某连麦观众接口");
        // Refuses to run a blocking request on the main thread and reports -1 instead; kickOff
        // always reaches this from the background handler.
        if (isOnMainThread()) {
            return -1;
        }
        return HttpRequestManager.reqInteractiveKickoff(token, appID, channelID, userInfo, kickUserInfo);
    }

    /**
     * 邀请/拒绝连麦观众请求接口
     */
    private int interactiveInvite(UserInfo inviteUserInfo, String channelID,
                                  int duration, String action, String result) {
        LogUtils.d(TAG, " reqInteractiveInvite   邀请/拒绝观众连麦接口");
        if (isOnMainThread()) {
            return -1;
        }
        // Returns the status code from HttpRequestManager unchanged; the caller treats 0 as
        // success.
        return HttpRequestManager.reqInteractiveInvite(token, appID, channelID, userInfo, inviteUserInfo, duration,
                action, result);
    }

    private boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }


    /**
     * Hands the batch to the background thread so that deduplication and JSON parsing stay off the
     * caller's thread; a null or empty list does nothing.
     */
    private void receiveMessage(final ArrayList<WSMessageList.LiveMsgBean> list) {
        postIORunnable(new Runnable() {
            @Override
            public void run() {
                if (list != null && list.size() > 0) {
                    for (WSMessageList.LiveMsgBean bean : list) {
                        updateWLMessage(bean);
                    }
                }
            }
        });
    }

    private void updateWLMessage(final WSMessageList.LiveMsgBean bean) {
        // Without a registered callback the message is dropped before its id is recorded, so the
        // same id can still be handled if it arrives again after setLiveCallback.
        if (bean == null || mRemoteCallback == null) return;
        final String msg_id = bean.getMsg_id();
        // Skips any message id already seen, so a message repeated in later batches fires its
        // callback only once.
        if (ids.contains(msg_id)) return;
        ids.add(msg_id);
        final String msg = bean.getContent().getMsg();
        // The message body is JSON inside the content. A body that does not parse is dropped.
        final WLInteractiveMessage interactiveWLMessage;
        try {
            interactiveWLMessage = mGson.fromJson(msg, WLInteractiveMessage.class);
        } catch (RuntimeException e) {
            LogUtils.d(TAG, "updateWLMessage --> unparsable msg_id:" + msg_id);
            return;
        }
        // Gson yields null for a null or empty body, and that case is dropped here as well.
        if (interactiveWLMessage == null) return;
        LogUtils.d(TAG, "updateWLMessage -->    interactiveWLMessage:" + msg + "   msg_id:" + msg_id);
        // Routing: "apply" goes to onRemoteApply; "inroom" goes to onRemoteConfirm when the result
        // is "0" and to onRemoteRefuse for any other result; every other action is ignored.
        if (ACTION_APPLY.equals(interactiveWLMessage.getAction())) {
            postUIRunnable(new Runnable() {
                @Override
                public void run() {
                    // Reads the callback again on the main thread because setLiveCallback may have
                    // changed it after the message was queued.
                    RemoteCallback cb = mRemoteCallback;
                    if (cb != null) cb.onRemoteApply(interactiveWLMessage);
                }
            });
        } else {
            if (ACTION_INROOM.equals(interactiveWLMessage.getAction())) {
                if (RESULT_ACCEPT.equals(interactiveWLMessage.getResult())) {
                    postUIRunnable(new Runnable() {
                        @Override
                        public void run() {
                            RemoteCallback cb = mRemoteCallback;
                            if (cb != null) cb.onRemoteConfirm(interactiveWLMessage);
                        }
                    });
                } else {
                    postUIRunnable(new Runnable() {
                        @Override
                        public void run() {
                            RemoteCallback cb = mRemoteCallback;
                            if (cb != null) cb.onRemoteRefuse(interactiveWLMessage);
                        }
                    });
                }
            }
        }
    }

    private void postUIRunnable(Runnable runnable) {
        if (mainHandler != null) mainHandler.post(runnable);
    }

    /**
     * Posts to the background thread, or does nothing once release has cleared the handler, so a
     * request made after release never calls back.
     */
    private void postIORunnable(Runnable runnable) {
        if (watchHander != null) watchHander.post(runnable);
    }

    public void release() {
        LogUtils.d(TAG, "release ");
        if (watchHander != null) {
            // quit discards queued messages, so requests and message batches still waiting never
            // run and their callbacks never fire.
            watchHander.getLooper().quit();
            watchHander = null;
        }
    }

    /**
     * Work is forwarded to the background handler whatever thread delivers the list.
     */
    @Override
    public void onInteractiveMessageReceived(ArrayList<WSMessageList.LiveMsgBean> list) {
        receiveMessage(list);
    }
}
