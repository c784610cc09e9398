/*
 * Bound service that polls for new messages. A RepeatTimer runs getMsgInfo at once and then every
 * MSG_CHECK_INTERVAL milliseconds, and each successful result is sent as JSON to the client
 * messenger that MsgCheckManager registered. Requests arrive on ServerHandler on the main thread,
 * while timed checks run on the Timer thread, so getMsgInfo and the write of mLastMsgId are
 * synchronized on the service. Until a client registers, every reply is dropped because
 * mClientMessenger is null. onHandleIntent does nothing, so the work is driven by messages through
 * the binding.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean.CheckMsgDealFeedback;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean.CheckMsgResult;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.message.MsgCheckNewRequest;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时检测服务
 * 可执行定时任务(默认每60秒访问一次,具体考见MSG_CHECK_INTERVAL)
 * 配合MsgCheckManager进行使用
 *
 */
public class MsgCheckService extends IntentService {
    private static final String SERVICE_NAME = "MsgCheckService";
    private boolean localLogSwitch = true;/** 本地调试开关*/
    /**
     * 60 * 1000 = 60000 ms, so scheduled checks are one minute apart.
     */
    private static final int MSG_CHECK_INTERVAL = 60 * 1000;/** 定时执行的时间间隔*/

    /**
     * Replaced on each start or resume request, because a stopped RepeatTimer holds a cancelled
     * Timer.
     */
    private RepeatTimer mRepeatTimer;/** 定时器*/
    private Messenger mServerMessenger;/** 接收客户端发来的消息*/
    /**
     * Empty until the first check reads the saved id or the client sends a new one.
     */
    private String mLastMsgId;/** 最新获取的MsgId*/
    private Messenger mClientMessenger;/** 用来向客户端发送消息的 Messenger,由客户端注册时传入*/

    /**
     * These reply codes go out through sendDataToClient. The client acts only on 2 and sends a
     * feedback for every reply.
     */
    static final int CHECKER_PAUSE_SUCCESS = 4;
    static final int CHECKER_RESUME_SUCCESS = 5;
    static final int CHECKER_MSG_REGIST_CLIENT_SUCCESS = 1;    //消息回执:注册该信息的客户端
    static final int CHECKER_MSG_CHECK_RESULT_ARRIVE = 2;       //消息回执：收到检测消息返回的消息(客户端同时需要回执作为反馈)
    static final int CHECKER_MSG_FROM_SERVER_START = 0;        //消息回执：开始检测
    static final int CHECKER_MSG_FROM_SERVER_FINISH = 3;       //消息回执：结束检测(必须在Service被kill时候进行回调)

    static final String KEY_RESULT_CONTENT = "content";

    public MsgCheckService() {
        super(SERVICE_NAME);
        log("create_success");
        // The Handler is created without a looper argument, so it uses the looper of the thread
        // running the constructor, which for a service is the main thread.
        mServerMessenger = new Messenger(new ServerHandler());
    }

    @Override
    protected void onHandleIntent(Intent intent){
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client binds to this same messenger, so all requests reach one ServerHandler.
        return mServerMessenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止计时
        stopTimer();
        // The finish notice goes out after the timer stops, and it is dropped if no client
        // registered.
        sendDataToClient(CHECKER_MSG_FROM_SERVER_FINISH, null);
    }

    private void sendDataToClient(int what, CheckMsgResult checkMsgResult) {
        if (null == mClientMessenger) {
            return;
        }

        Message message = Message.obtain(null, what);
        if (checkMsgResult != null) {
            // Only a non-null result is serialised. State replies carry just the what code.
            String data = GsonUtil.getInstance().objectToString(checkMsgResult);
            Bundle bundle = new Bundle();
            bundle.putString(KEY_RESULT_CONTENT, data);
            message.setData(bundle);
        }

        try {
            mClientMessenger.send(message);
            log("send:: " + what);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取并处理相关msg的信息*/
    private synchronized void getMsgInfo() {
        log("check_action");
        // An empty id is replaced by the one saved through MsgCheckManager.saveLastMsgId. Once the
        // field is set, the preference is not read again. For example, with the field empty and
        // the preference holding "42", the request uses "42".
        mLastMsgId = TextUtils.isEmpty(mLastMsgId) ? MsgCheckManager.readLastMsgId(MsgCheckService.this) : mLastMsgId;
        new MsgCheckNewRequest("", mLastMsgId).getData(new BaseRequestAsyncService.RequestResponse<CheckMsgResult>(false) {
            @Override
            public void onSuccess(int statusCode, String msg, CheckMsgResult result) {
                try {
                    log("msg_receive");
                    // Any exception while sending is swallowed, so a failed delivery loses only
                    // that one result.
                    sendDataToClient(CHECKER_MSG_CHECK_RESULT_ARRIVE, result);
                } catch (Exception ignored) {
                }
            }
            @Override
            public void onFail(int statusCode, String message) {
                // Failures are only logged. The next attempt comes from the timer or from a later
                // client request.
                log("error:: " + message);
            }
        });
    }

    private void newCheckerTimer() {
        // Stops the old timer first so that two timers never poll at once. A new RepeatTimer is
        // needed because a cancelled Timer rejects new tasks.
        stopTimer();
        mRepeatTimer = new RepeatTimer(MSG_CHECK_INTERVAL, new TimerTask() {
            @Override
            public void run() {
                //定时会被调用到的方法
                getMsgInfo();
            }
        });
    }
    private void startTimer() {
        if (mRepeatTimer == null) {
            return;
        }
        // Does nothing when no timer has been built yet.
        mRepeatTimer.start();
    }
    private void stopTimer(){
        if(mRepeatTimer == null){
            return;
        }
        mRepeatTimer.stop();
    }

    /**
     * Used on resume. It builds a fresh timer and starts it, which triggers a check at once.
     */
    private void redoTimer(){
        newCheckerTimer();
        startTimer();
    }
    /**
     * 用来记录定时器的类
     */
    private class RepeatTimer {
        private long interval;
        private Timer timer;
        private TimerTask task;
        private boolean isStart = false;

        RepeatTimer(long interval, TimerTask task) {
            this.task = task;
            this.interval = interval;
            // Always true for a new instance, so each RepeatTimer owns its own Timer thread.
            if (timer == null) {
                timer = new Timer();
            }
        }

        void start() {
            // Guards against scheduling the same TimerTask twice, which Timer refuses with
            // IllegalStateException.
            if (isStart) {
                return;
            }
            isStart = true;
            // A delay of 0 runs the first check at once. Scheduling is fixed-delay, so a late run
            // pushes back the runs after it.
            timer.schedule(task, 0, interval);
        }

        void stop() {
            if (!isStart) {
                return;
            }
            if (timer != null) {
                // Cancelling ends the Timer's thread, and the Timer cannot schedule again, which
                // is why newCheckerTimer makes a new RepeatTimer.
                timer.cancel();
                if (task != null) {
                    task.cancel();
                }
            }
            isStart = false;
        }
    }
    private void log(String logInfo) {
        if (localLogSwitch) {
            // Writes all debug output at error level while localLogSwitch is true.
            Log.e(SERVICE_NAME, logInfo);
        }
    }
    class ServerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (null == msg) {
                return;
            }

            CheckMsgDealFeedback dealFeedback = null;
            //解析消息
            Bundle data = msg.getData();
            if (null != data) {
                String content = data.getString(MsgCheckManager.KEY_RESULT_FEEDBACK);
                // The client's payload, when present, is the JSON of a CheckMsgDealFeedback.
                dealFeedback = GsonUtil.getInstance().GsonToBean(content, CheckMsgDealFeedback.class);
            }
            switch (msg.what) {
                //客户端请求注册客户端
                case MsgCheckManager.CLIENT_MSG_REGIST_CLIENT:
                    log("regist_client");
                    // Only the latest registrant is kept, so a second client replaces the first as
                    // the receiver of results.
                    mClientMessenger = msg.replyTo;
                    sendDataToClient(CHECKER_MSG_REGIST_CLIENT_SUCCESS, null);
                    break;
                //开启定时检测
                case MsgCheckManager.CLIENT_ASK_START_CHECKER:
                    // Any running timer is stopped and replaced, so repeated start requests do not
                    // stack timers.
                    newCheckerTimer();
                    startTimer();
                    sendDataToClient(CHECKER_MSG_FROM_SERVER_START, null);
                    break;
                //客户端传回消息处理的反馈
                case MsgCheckManager.CLIENT_MSG_DEAL_SUCCESS:
                    if(dealFeedback != null){
                        log("deal:: " + dealFeedback.getCode());
                    }
                    break;
                //更新lastMsgId
                case MsgCheckManager.CLIENT_UPDATE_LAST_MSG_ID:
                    //服务中的MsgId更新
                    if(dealFeedback != null){
                        synchronized (MsgCheckService.this) {
                            // Written under the service lock, so a check on the timer thread never
                            // sees the id change partway through getMsgInfo.
                            mLastMsgId = dealFeedback.getLastMsgId();
                        }
                        log("update Msg_id:: " + dealFeedback.getLastMsgId());
                        // Runs one check at once with the new id, separate from the timer
                        // schedule.
                        getMsgInfo();
                    }
                    break;
                //更新消息状态
                case MsgCheckManager.CLIENT_UPDATE_MSG_INFO:
                    getMsgInfo();
                    break;
                //停止当前倒计时（该方法会停止定时器），却可以继续请求获取消息
                case MsgCheckManager.CLIENT_ASK_STOP_CHECKER:
                    // Stops only the schedule. CLIENT_UPDATE_LAST_MSG_ID and
                    // CLIENT_UPDATE_MSG_INFO still trigger single checks.
                    stopTimer();
                    sendDataToClient(CHECKER_PAUSE_SUCCESS, null);
                    break;
                //重启倒计时请求
                case MsgCheckManager.CLIENT_ASK_RESUME_CHECKER:
                    redoTimer();
                    sendDataToClient(CHECKER_RESUME_SUCCESS, null);
                    break;
                default:
                    // Codes not listed above go to Handler's default handleMessage, which does
                    // nothing.
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
