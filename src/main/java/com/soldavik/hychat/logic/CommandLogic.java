/*
 * Gates and routes audio/video call signalling for the chat layer around the WRTCManager
 * singleton. For outgoing calls, startCall refuses a callee logged in on this device and asks the
 * server whether both users may talk. Only on status 0 does it hand the call to WRTCManager. For
 * incoming calls, dealCommand pairs the command JSON with its client and queues it. One lazily
 * started dispatcher thread takes entries in order, re-initialises WRTCManager with that client's
 * credentials and passes it the parsed command. Static helpers report or end the current call and
 * build the extend string.
 */
package com.soldavik.hychat.logic;

import android.content.Context;
import android.text.TextUtils;

import com.common.gmacs.core.WChatClient;
import com.common.gmacs.utils.GLog;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.ExecutorUtil;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.hychat.util.UIKitEnvi;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.UserUtils;
import com.dortefen.android.wrtckit.command.WRTCCallCommand;
import com.dortefen.android.wrtckit.command.WRTCCommand;
import com.dortefen.android.wrtckit.controller.WRTCManager;

import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CommandLogic {
    /**
     * This is volatile so the double-checked locking in getInstance cannot publish a partly built
     * instance to another thread.
     */
    private static volatile CommandLogic instance = null;
    /**
     * Created and started once, on the first dealCommand call, under a lock on this singleton, and
     * never stopped.
     */
    private CallCommandDispatcher dispatcher;

    public static CommandLogic getInstance() {
        if (instance == null) {
            synchronized (CommandLogic.class) {
                if (instance == null) {
                    instance = new CommandLogic();
                }
            }
        }
        return instance;
    }

    /**
     * Unbounded, so put waits only if interrupted. It carries commands in arrival order from
     * dealCommand callers to the single dispatcher thread.
     */
    private LinkedBlockingQueue<CommandWithClient> mBlockingQueue = new LinkedBlockingQueue<>();

    public static int getWRTCChattingType() {
        return WRTCManager.getInstance().getChattingType();
    }

    /**
     * A chatting type of 0 or more counts as an active call and only negative values mean idle;
     * for example, -1 gives false and 0 gives true.
     */
    public static boolean isChatting() {
        return getWRTCChattingType() < 0 ? false : true;
    }

    /**
     * Does nothing when idle. Otherwise it posts finishCall to the UI thread, so it may be called
     * from any thread but the call ends asynchronously.
     */
    public static void finishWRTCCall() {
        if (isChatting()) {
            Runnable finishRunnable = new Runnable() {
                @Override
                public void run() {
                    WRTCManager.getInstance().finishCall();
                }
            };
            ExecutorUtil.runOnUiThread(finishRunnable);
        }
    }

    /**
     * 音视频呼叫调用
     *
     * @param imToken
     * @param deviceId
     * @param context
     */
    public static void startCall(String imToken, String deviceId, final Context context, final WRTCCallCommand command) {
        // This runs locally first, so a same-device callee never triggers the network request. The
        // user only sees a toast and the method returns.
        if (isCallingAnotherAccount(command)) {
            ToastUtil.showToast("\u540c\u8bbe\u5907\u4e0a\u7684\u4e3b\u8d26\u53f7\u4e0e\u5b50\u8d26\u53f7\u65e0\u6cd5\u901a\u8bdd\uff01");
            return;
        }

        // 先向服务端确认双方是否可以进行音视频通话
		GetRequest okTel = OkHttpUtils.get("https://hyapp.example/app/im/checkEachOtherVoiceAndVideo");
		// The three parameters come from UserUtils and ChatVMUtils and are read when the request
		// is built, not when the response arrives.
		okTel.params("bUserId",UserUtils.getUserId(context));
		okTel.params("cUserId",ChatVMUtils.INSTANCE.getSendToUserId());
		okTel.params("referStr",ChatVMUtils.INSTANCE.getRefer());

		okTel.execute(new JsonCallback<String>() {

			@Override
			public void onResponse(boolean isFromCache, String result, Request request,
								   Response response) {

				// An empty body, a missing result object or a JSON exception all end without a
				// toast and without a call.
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject jObject = new JSONObject(result);
						JSONObject json = jObject.optJSONObject("result");
						if (json != null) {

							// A missing status defaults to -1, so only an explicit 0 starts the
							// call. Any other value shows the server's msg text instead.
							int status = json.optInt("status", -1);
							if (status == 0) {
								// imToken, deviceId, context and command are captured from
								// startCall, so the call starts with the values given when the
								// request was made.
								WRTCManager.getInstance().startCall(imToken, deviceId, context, command);
							} else {
								String msg = json.optString("msg","");
								ToastUtil.showToast(msg);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		});

    }

    /**
     * 判断呼叫对象是否为本设备上已登录的账号（如同一用户的主账号和子账号）
     *
     * @param command
     */
    private static boolean isCallingAnotherAccount(final WRTCCallCommand command) {
        // Matches on both the callee id and its source, so the same id under a different source
        // does not count as a local account.
        String userId = command.getToId();
        int source = command.getToSource();

        // Returns true on the first logged-in WChatClient that matches, and false when no client
        // matches or none exist.
        for (WChatClient client : WChatClient.getClients()) {
            if (client.isLoggedIn() && client.getUserId().equals(userId) && client.getSource() == source) {
                return true;
            }
        }

        return false;
    }

    /**
     * Public form of the same check that takes the id and source directly instead of reading them
     * from a command.
     */
    public static boolean isCallIngAnotherAccount(String userId, int source) {

        for (WChatClient client : WChatClient.getClients()) {
            if (client.isLoggedIn() && client.getUserId().equals(userId) && client.getSource() == source) {
                return true;
            }
        }

        return false;
    }

    public static String getWrtcExtend() {
        // Every id field gets the source of the client at index 0, and every text field gets the
        // app name string resource.
        String appid = String.valueOf(WChatClient.at(0).getSource());
        String extend;
        String appName = UIKitEnvi.appContext.getString(R.string.app_name);

        WRTCExtendWrapper wrtcExtendWrapper = new WRTCExtendWrapper();
        wrtcExtendWrapper.setId(appid);
        wrtcExtendWrapper.setCateid(appid);
        wrtcExtendWrapper.setRootcateid(appid);
        wrtcExtendWrapper.setRole(appName);
        wrtcExtendWrapper.setTitle(appName);
        wrtcExtendWrapper.setScene(appName);
        wrtcExtendWrapper.setUrl(appName);

        // The wrapper's extend method turns these fields into the returned string.
        extend = wrtcExtendWrapper.extend();

        return extend;
    }

    /**
     * Runs on whatever thread delivers the command and only enqueues it; the WRTC work happens
     * later on the dispatcher thread.
     */
    public void dealCommand(WChatClient client, String commandJson) {
        GLog.d("[WCHAT]", "CommandLogic receive msg " + commandJson);

        // The dispatcher is started before the login check, so a command from a logged-out client
        // still starts the thread.
        if (dispatcher == null) {
            synchronized (this) {
                if (dispatcher == null) {
                    dispatcher = new CallCommandDispatcher();
                    dispatcher.start();
                }
            }
        }

        // Commands from clients that are not logged in are dropped, not queued.
        if (!client.isLoggedIn()) {
            GLog.nativeLog("CommandLogic is not loggedIn");
            return;
        }

        // The client travels with the command so the dispatcher can initialise WRTCManager with
        // the account that received it.
        CommandWithClient commandWithClient = new CommandWithClient();
        commandWithClient.client = client;
        commandWithClient.command = commandJson;
        try {
            mBlockingQueue.put(commandWithClient);
        } catch (InterruptedException e) {
            // If put is interrupted, the command is lost and the failure is only logged.
            GLog.nativeLog("mBlockingQueue put error " + e.getMessage());
        }
    }

    /**
     * 从队列中取出命令并交给WRTCManager处理的线程
     */
    public class CallCommandDispatcher extends Thread {
        CallCommandDispatcher() {
            super("CallCommandDispatcher");
        }

        @Override
        public void run() {
            // Thread.run does nothing here, because this thread was built without a Runnable.
            super.run();
            // Loops for as long as the process lives, and take blocks until a command arrives. A
            // Throwable from one command is caught and logged so the loop goes on to the next.
            while (true) {
                GLog.nativeLog("CommandLogic waiting to get command str");
                try {
                    CommandWithClient commandWithClient = mBlockingQueue.take();
                    GLog.nativeLog("CommandLogic commandWithClient = " + commandWithClient);

                    if (commandWithClient != null) {
                        String commandJson = commandWithClient.command;
                        if (TextUtils.isEmpty(commandJson)) {
                            GLog.nativeLog("CommandLogic commandJson is Empty!");
                            continue;
                        } else {
                            GLog.nativeLog("receive video/audio call or other command!!!");
                        }

                        WRTCCommand command = WRTCCommand.parseWRTCCommand(commandJson);
                        if (command != null && commandWithClient.client != null) {
                            GLog.nativeLog("receive = " + commandJson);
                            // Re-initialised before every command with that entry's token, user id
                            // and source, because consecutive queue entries can belong to
                            // different clients.
                            WRTCManager.getInstance().init(commandWithClient.client.getIMToken(), commandWithClient.client.getUserId(),
                                    commandWithClient.client.getSource(), "", UIKitEnvi.appContext);
                            WRTCManager.getInstance().onReceiveWRTCCommand(command);
                        } else {
                            // A command that fails to parse, or that has no client, is logged and
                            // dropped.
                            GLog.nativeLog("receive = error !!! null Point");
                        }
                    }

                } catch (Throwable t) {
                    GLog.nativeLog("CommandLogic thread receive error " + t.getMessage());
                }
            }
        }
    }

    /**
     * A plain pair built only in dealCommand and read only by the dispatcher, with the queue
     * handing it between threads.
     */
    private class CommandWithClient {
        WChatClient client;
        String command;
    }
}
