/*
 * Client side of the message checker. It starts and binds MsgCheckService and talks to it only
 * through Messenger messages tagged with the what codes below, each carrying a
 * CheckMsgDealFeedback as JSON in a Bundle. Once connected, it registers its own messenger as
 * replyTo. Check results then arrive on the main thread in ClientHandler, are posted to EventBus
 * and are answered with a CLIENT_MSG_DEAL_SUCCESS feedback. The static helpers use the single
 * instance made by init and do nothing before init or before the service connects. The last seen
 * message id is also kept in SharedPreferences.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean.CheckMsgDealFeedback;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean.CheckMsgResult;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.event.NewMsgCheckArriveEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * msg_checker模块对外的访问控制类
 *
 */
public class MsgCheckManager {
    //本模块的单例模式变量
    private static MsgCheckManager mMsgCheckManager;

    private Context mContext;
    private MyServiceConnection mClientServiceConnection;
    /**
     * Set true in onServiceConnected and false only by safeUnbindCheckService.
     * onServiceDisconnected leaves it true, so a later unbind still runs.
     */
    private boolean mIsCheckServiceBound;//和检测服务的绑定状态
    /**
     * Null until onServiceConnected and again after onServiceDisconnected. While it is null,
     * sendStateToService drops requests.
     */
    private Messenger mServerMessenger;//用来向检测服务发送消息
    private Messenger mClientMessenger;//检测服务回传消息的接收者

    /**
     * Replies from the service use their own constants in the same number range, and ClientHandler
     * compares them with these. So the service's CHECKER_MSG_CHECK_RESULT_ARRIVE (2) is the reply
     * that CLIENT_MSG_DEAL_SUCCESS (2) matches.
     */
    static final int CLIENT_ASK_START_CHECKER = 0; //请求启动检测
    static final int CLIENT_MSG_REGIST_CLIENT = 1;/** What值,注册客户端:这条消息应该由客户端发出,并且应该携带一个返回的客户端*/
    static final int CLIENT_MSG_DEAL_SUCCESS = 2;/** What值,消息结果处理成功的反馈*/
    static final int CLIENT_UPDATE_LAST_MSG_ID = 3;/** What值,需要更新最后一条记录的msgId,并且更新当前的msg信息*/
    static final int CLIENT_UPDATE_MSG_INFO = 4;/** What值,需要进一步获取数据*/
    static final int CLIENT_ASK_STOP_CHECKER = 5; //请求停止检测
    static final int CLIENT_ASK_RESUME_CHECKER = 6; //请求重启动请求

    /**关键字,在支持更新最后一条消息以及更新当前消息的反馈结果时候,需要携带的结果信息*/
    static final String KEY_RESULT_FEEDBACK = "feedback";

    private static final String SP_MESSAGE_KEY_DATA_FILE_NAME = "msgKeyData";/** sp中存储关键信息的文件名*/
    private static final String SP_MESSAGE_KEY_LAST_MSG_ID = "key_last_msg_id";/** sp中存储的关键信息的字段==最后一个check的msg信息*/
    /**
     * 储存最后一条msg的id*/
    public static void saveLastMsgId(Context context, String lastMsgId) {
        // MODE_PRIVATE keeps the file to this app. apply writes to disk in the background, but
        // readLastMsgId sees the new value at once.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_MESSAGE_KEY_DATA_FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SP_MESSAGE_KEY_LAST_MSG_ID, lastMsgId);
        editor.apply();

        //通知服务的message的信息
        MsgCheckManager managerEX = mMsgCheckManager;
        if (null != managerEX) {
            // The service stores this id and runs a check with it right away. When no service is
            // connected, only the preference changes, and the service reads it on a later check
            // while its own id is still empty.
            managerEX.sendStateToService(CLIENT_UPDATE_LAST_MSG_ID, new CheckMsgDealFeedback(CLIENT_UPDATE_LAST_MSG_ID, "", lastMsgId));
        }
    }
    /**
     * 读取最后一条msg的id*/
    public static String readLastMsgId(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SP_MESSAGE_KEY_DATA_FILE_NAME,
                Context.MODE_PRIVATE);
        // Returns the empty string when nothing was saved, and the service treats that as having
        // no id.
        return sharedPreferences.getString(SP_MESSAGE_KEY_LAST_MSG_ID, "");
    }
    /**
     * 通知服务更新一下消息的状态*/
    public static void updateLastMsgState(){
        MsgCheckManager managerEX = mMsgCheckManager;
        if (null != managerEX) {
            // The service handles CLIENT_UPDATE_MSG_INFO by running one check with its current id.
            // It parses the attached feedback but does not read it in that branch.
            managerEX.sendStateToService(CLIENT_UPDATE_MSG_INFO, new CheckMsgDealFeedback(CLIENT_UPDATE_LAST_MSG_ID, "", ""));
        }
    }

    /**
     * 请求开始一个检测*/
    public static void startChecker(){
        MsgCheckManager managerEX = mMsgCheckManager;
        if (null != managerEX) {
            // The service replaces any running timer with a new one that checks at once and then
            // once per interval.
            managerEX.sendStateToService(CLIENT_ASK_START_CHECKER, null);
        }
    }
    /**
     * 停止一个轮询(该方法会停止定时器){stop倒计时作用,却可以继续new一个Timer}
     * 停止后记得用新的方法从新new一个timer*/
    public static void pauseChecker(){
        MsgCheckManager managerEX = mMsgCheckManager;
        if (null != managerEX) {
            // Stops only the service's repeating timer. Single checks from saveLastMsgId or
            // updateLastMsgState still run.
            managerEX.sendStateToService(CLIENT_ASK_STOP_CHECKER, null);
        }
    }
    /**
     * 登陆成功后立即发送新消息检查请求
     * @param  token
     * @param  user_id*/
    public static void resumeChecker(String token, String user_id) {
        MsgCheckManager managerEX = mMsgCheckManager;
        if (null != managerEX) {
            // The service answers by building a fresh timer and starting it, so a check runs at
            // once after login.
            managerEX.sendStateToService(CLIENT_ASK_RESUME_CHECKER, new CheckMsgDealFeedback(CLIENT_ASK_RESUME_CHECKER, "", "",token,user_id));
        }
    }
    private MsgCheckManager(Context context) {
        mContext = context;
    }
    /**
     * A null context returns null and creates nothing. Otherwise the first call creates the
     * instance, and later calls return it even with another context. Binding is separate, so
     * safeBindCheckService must then be called on the result.
     */
    public static MsgCheckManager init(Context context) {
        if (context == null) {
            return null;
        }

        if (mMsgCheckManager == null) {
            synchronized (MsgCheckManager.class) {
                Context applicationContext = context.getApplicationContext();
                if (mMsgCheckManager == null) {
                    mMsgCheckManager = new MsgCheckManager(applicationContext);
                }
            }
        }
        return mMsgCheckManager;
    }

    /**
     * 绑定检测服务
     */
    public void safeBindCheckService() {

        if (null == mContext) {
            return;
        }

        Intent intent = new Intent(mContext, MsgCheckService.class);
        try {
            // Starting the service before binding keeps it running as a started service after this
            // client unbinds. Failures are only printed.
            mContext.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mClientServiceConnection = new MyServiceConnection();
            // Each call makes a new connection and client messenger, and the latest connection is
            // the one safeUnbindCheckService passes to unbindService.
            mClientMessenger = new Messenger(new ClientHandler(Looper.getMainLooper()));
            // The connection is reported later in onServiceConnected, not here.
            mContext.bindService(intent, mClientServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 解绑检测服务*/
    public void safeUnbindCheckService() {

        if (null == mContext) {
            return;
        }

        if (mIsCheckServiceBound) {
            // Only unbinds. The service was also started, so this does not stop it.
            mContext.unbindService(mClientServiceConnection);
        }
        mIsCheckServiceBound = false;
    }

    private void registCheckerClient() {
        if (!mIsCheckServiceBound) {
            return;
        }
        if (null == mServerMessenger) {
            return;
        }
        Message message = Message.obtain(null, CLIENT_MSG_REGIST_CLIENT, 0, 0);
        // The service saves replyTo as its mClientMessenger. Without it, the service cannot send
        // results back.
        message.replyTo = mClientMessenger;
        try {
            mServerMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 发送消息给服务
     * @param   what 消息类型
     * @param   feedback 服务中请求处理完消息的反馈*/
    private void sendStateToService(int what, CheckMsgDealFeedback feedback) {
        if (null == mServerMessenger) {
            return;
        }
        Message message = Message.obtain(null, what);
        if (feedback != null) {
            // 将反馈序列化后放入消息
            String data = GsonUtil.objectToString(feedback);
            Bundle bundle = new Bundle();
            bundle.putString(KEY_RESULT_FEEDBACK, data);
            message.setData(bundle);
        }
        try {
            // A RemoteException, thrown when the service side is gone, is printed and the request
            // is lost.
            mServerMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mServerMessenger = new Messenger(service);
            mIsCheckServiceBound = true;
            // Registers right after connecting, so replies can reach ClientHandler before any
            // other request is sent.
            registCheckerClient();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // sendStateToService drops all later requests until a new connection arrives.
            mServerMessenger = null;
        }
    }
    /**
     * 用来处理服务的内容，将服务的数据回传到EventBus
     */
    private class ClientHandler extends Handler {
        ClientHandler(Looper looper) {
            // Built on the main looper, so the EventBus posts below happen on the main thread.
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            if (null == msg) {
                return;
            }

            CheckMsgResult checkMsgResult = null;

            Bundle data = msg.getData();
            if (null != data) {
                // Message.getData creates an empty Bundle when none was set, so replies without a
                // payload reach this point with content null.
                String content = data.getString(MsgCheckService.KEY_RESULT_CONTENT);
                checkMsgResult = GsonUtil.getInstance().GsonToBean(content, CheckMsgResult.class);
            }

            switch (msg.what) {
                //分发消息
                case CLIENT_MSG_DEAL_SUCCESS:
                    // Only check results are posted. Other replies, such as registration, start,
                    // pause, resume or finish, go straight to the feedback below.
                    EventBus.getDefault().post(new NewMsgCheckArriveEvent(checkMsgResult));
                    break;
            }

            //通知反馈
            MsgCheckManager managerEX = mMsgCheckManager;
            //更新服务状态：当收到一条消息后回话消息到MsgCheckService
            if (null != managerEX) {
                // Every reply from the service is acknowledged, with the received what value as
                // the feedback code. The service only logs that code.
                managerEX.sendStateToService(CLIENT_MSG_DEAL_SUCCESS,
                        new CheckMsgDealFeedback(msg.what, "", ""));
            }
        }
    }
}
