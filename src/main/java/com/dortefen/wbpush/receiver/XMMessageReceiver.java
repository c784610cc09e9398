/*
 * Receives MiPush SDK callbacks through PushMessageReceiver and passes the results to
 * PushInternal. Pass-through messages and arrived notifications are parsed into PushMessageModel
 * objects and dispatched, clicked notifications go to handleMessage, and registration results are
 * reported through updateRegistration and onError. Command results only update the instance fields
 * holding the last alias, account, topic and accept times, and are then logged. Every callback
 * wraps its work in a try/catch that logs and swallows exceptions, so a malformed message never
 * propagates back into the SDK. onRequirePermissions forwards permission requests only under the
 * runtime-permission model.
 */
package com.dortefen.wbpush.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.R;
import com.dortefen.wbpush.internal.PushInternal;
import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.sync.JsonConverter;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 继承 PushMessageReceiver 接收小米推送消息,包含了各种事件通知消息
 */

public class XMMessageReceiver extends PushMessageReceiver {

	/**
	 * These hold the last values seen by this instance. onReceiveRegisterResult passes mRegId on
	 * failure, and only its success path assigns it.
	 */
	private String mRegId;
	private String mMessage;
	private String mTopic;
	private String mAlias;
	private String mAccount;
	private String mStartTime;
	private String mEndTime;

	private static String TAG = XMMessageReceiver.class.getSimpleName();
	private long mResultCode = -1;
	private String mReason;
	private String mCommand;

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		try {
			PushUtils2.logDebug(TAG, "onReceivePassThroughMessage is called. " + message.toString());

			// Formats the raw content, not yet URL-decoded, into the localized log line.
			String mLogText = context.getString(R.string.wpush_recv_passthrough_message,
					message.getContent());
			PushUtils2.logDebug(TAG, "onReceivePassThroughMessage log:" + mLogText);

			// A topic takes precedence over an alias; when both are empty, neither field changes.
			if (!TextUtils.isEmpty(message.getTopic())) {
				mTopic = message.getTopic();
			} else if (!TextUtils.isEmpty(message.getAlias())) {
				mAlias = message.getAlias();
			}
			String customContent = null;
			MessageInfo messageInfo = null;
			customContent = message.getContent();
			// Only non-empty content is URL-decoded and parsed; empty or null content goes
			// straight to the fallback below.
			if (!TextUtils.isEmpty(customContent)) {
				// 对自定义消息内容进行处理
				customContent = PushUtils2.urlDecode(customContent);

				PushUtils2.logDebug(TAG, "onReceivePassThroughMessage customContent:"
						+ customContent);

				try {
					// A parse error is logged without the exception and leaves messageInfo null.
					messageInfo = JsonConverter.parseObject(customContent, MessageInfo.class);
				} catch (Exception e) {
					PushUtils2.logError(TAG,
							"XMMessageReceiver onReceivePassThroughMessage "
									+ "parseObject error:");
				}
			}

			PushMessageModel pushMessageModel = new PushMessageModel();
			pushMessageModel.pushType = "mi";
			pushMessageModel.isReceiver = true;
			pushMessageModel.messageType = Push.MessageType.PassThrough;
			// Title and description always come from the MiPush message itself, whether or not the
			// content parsed.
			pushMessageModel.description = message.getDescription();
			pushMessageModel.title = message.getTitle();
			// Fallback: message.toString() becomes customer, the SDK message id becomes msgid and
			// passthrough is set to PushUtils2.passThroughFlag. The other string fields are set to
			// empty strings rather than left null.
			if (messageInfo == null) {
				PushUtils2.logDebug(TAG, "xm customContent is null or format error");
				messageInfo = new MessageInfo();
				messageInfo.msgid = message.getMessageId();
				messageInfo.customer = message.toString();
				messageInfo.passthrough = PushUtils2.passThroughFlag;
				messageInfo.intent_uri = "";
				messageInfo.web_uri = "";
				messageInfo.appid = "";
				messageInfo.custom_info_type = 0;
				messageInfo.channel_id = "";
				messageInfo.channel_name = "";
			}
			pushMessageModel.serveMessage = messageInfo;
			// Dispatched once per callback, unless an earlier step threw.
			PushInternal.getInstance().dispatchMessage(pushMessageModel);
		} catch (Exception e) {
			PushUtils2.logError(TAG, "onReceivePassThroughMessage error: " + e.toString());
		}
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		try {
			PushUtils2.logDebug(TAG, "onNotificationMessageClicked is called. "
					+ message.toString());
			if (!TextUtils.isEmpty(message.getTopic())) {
				mTopic = message.getTopic();
			} else if (!TextUtils.isEmpty(message.getAlias())) {
				mAlias = message.getAlias();
			}
			// Unlike the arrival path, the content is handed to handleMessage as received, without
			// URL-decoding or parsing here, and is tagged Notify and "mi".
			String customContent = message.getContent();
			
			PushInternal.getInstance().handleMessage(context, Push.MessageType.Notify,
					customContent, message.getTitle(), message.getDescription(), "mi");

		} catch (Exception e) {
			PushUtils2.logError(TAG, "onNotificationMessageClicked error: " + e.toString());
		}
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		try {
			PushUtils2.logDebug(TAG, "onNotificationMessageArrived is called. "
					+ message.toString());
			if (!TextUtils.isEmpty(message.getTopic())) {
				mTopic = message.getTopic();
			} else if (!TextUtils.isEmpty(message.getAlias())) {
				mAlias = message.getAlias();
			}

			String customContent = null;
			MessageInfo messageInfo = null;
			customContent = message.getContent();
			if (!TextUtils.isEmpty(customContent)) {
				// 对自定义消息内容进行处理
				customContent = PushUtils2.urlDecode(customContent);

				PushUtils2.logDebug(TAG, "onNotificationMessageArrived customContent:"
						+ customContent);
				// As in the pass-through path, parse errors are swallowed so the fallback below
				// still dispatches the message.
				try {
					messageInfo = JsonConverter.parseObject(customContent, MessageInfo.class);
				} catch (Exception e) {
					PushUtils2.logError(TAG,
							"XMMessageReceiver onNotificationMessageArrived "
									+ "parseObject error:");
				}
			}

			// 记录收到通知栏操作上报逻辑
			PushMessageModel pushMessageModel = new PushMessageModel();
			// Built like the pass-through model, but typed Notify.
			pushMessageModel.pushType = "mi";
			pushMessageModel.isReceiver = true;
			pushMessageModel.messageType = Push.MessageType.Notify;
			pushMessageModel.description = message.getDescription();
			pushMessageModel.title = message.getTitle();
			// Same fallback as the pass-through path, except that passthrough is set to
			// PushUtils2.notifyFlag.
			if (messageInfo == null) {
				PushUtils2.logDebug(TAG, "xm customContent is null or format error");
				messageInfo = new MessageInfo();
				messageInfo.msgid = message.getMessageId();
				messageInfo.customer = message.toString();
				messageInfo.passthrough = PushUtils2.notifyFlag;
				messageInfo.intent_uri = "";
				messageInfo.web_uri = "";
				messageInfo.appid = "";
				messageInfo.custom_info_type = 0;
				messageInfo.channel_id = "";
				messageInfo.channel_name = "";
				pushMessageModel.serveMessage = messageInfo;
			}
			pushMessageModel.serveMessage = messageInfo;
			PushInternal.getInstance().dispatchMessage(pushMessageModel);

		} catch (Exception e) {
			PushUtils2.logError(TAG, "onNotificationMessageArrived error: " + e.toString());
		}
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		try {
			PushUtils2.logDebug(TAG, "onCommandResult is called. " + message.toString());
			String command = message.getCommand();
			List<String> arguments = message.getCommandArguments();
			// Arguments are read by position with bounds checks; for example, a one-element list
			// gives a cmdArg1 and a null cmdArg2.
			String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0)
					: null);
			String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1)
					: null);
			String mLogText = "";
			// Each branch treats result code 0 as success and otherwise formats the SDK's reason
			// into the failure text. A successful register leaves mLogText empty, since the
			// registration id is handled in onReceiveRegisterResult.
			if ("register".equals(command)) {
				if (message.getResultCode() != 0L) {
					mLogText = context.getString(R.string.wpush_register_fail);
					PushUtils2.logError(TAG, "COMMAND_REGISTER fail:" + mLogText);
				}
			} else if ("set-alias".equals(command)) {
				if (message.getResultCode() == 0L) {
					// A successful result stores the first argument as the current alias, account
					// or topic, which later log lines reuse.
					mAlias = cmdArg1;
					mLogText = context.getString(R.string.wpush_set_alias_success, mAlias);
				} else {
					mLogText = context.getString(R.string.wpush_set_alias_fail,
							message.getReason());
				}
			} else if ("unset-alias".equals(command)) {
				if (message.getResultCode() == 0L) {
					mAlias = cmdArg1;
					mLogText = context.getString(R.string.wpush_unset_alias_success, mAlias);
				} else {
					mLogText = context.getString(R.string.wpush_unset_alias_fail,
							message.getReason());
				}
			} else if ("set-account".equals(command)) {
				if (message.getResultCode() == 0L) {
					mAccount = cmdArg1;
					mLogText = context
							.getString(R.string.wpush_set_account_success, mAccount);
				} else {
					mLogText = context.getString(R.string.wpush_set_account_fail,
							message.getReason());
				}
			} else if ("unset-account".equals(command)) {
				if (message.getResultCode() == 0L) {
					mAccount = cmdArg1;
					mLogText = context
							.getString(R.string.wpush_unset_account_success, mAccount);
				} else {
					mLogText = context.getString(R.string.wpush_unset_account_fail,
							message.getReason());
				}
			} else if ("subscribe-topic".equals(command)) {
				if (message.getResultCode() == 0L) {
					mTopic = cmdArg1;
					mLogText = context.getString(R.string.wpush_subscribe_topic_success,
							mTopic);
				} else {
					mLogText = context.getString(R.string.wpush_subscribe_topic_fail,
							message.getReason());
				}

			} else if ("unsubscibe-topic".equals(command)) {
				if (message.getResultCode() == 0L) {
					// The text reuses the stored mTopic rather than the command argument.
					mLogText = context.getString(R.string.wpush_unsubscribe_topic_success,
							mTopic);
				} else {
					mLogText = context.getString(R.string.wpush_unsubscribe_topic_fail,
							message.getReason());
				}

			} else if ("accept-time".equals(command)) {
				if (message.getResultCode() == 0L) {
					// The start and end times are the first and second arguments.
					mStartTime = cmdArg1;
					mEndTime = cmdArg2;
					mLogText = context.getString(
							R.string.wpush_set_accept_time_success, mStartTime, mEndTime);
				} else {
					mLogText = context.getString(R.string.wpush_set_accept_time_fail,
							message.getReason());
				}
			} else {
				// Any other command is logged as an error with the SDK's reason and a timestamp.
				mLogText = message.getReason();

				PushUtils2.logError(TAG, "onCommandResult faild:" + getSimpleDate()
						+ " log:" + mLogText);
			}
			// Runs for every command, including those already logged as errors above.
			PushUtils2.logDebug(TAG, "onCommandResult " + getSimpleDate() + " log:" + mLogText);
		} catch (Exception e) {
			PushUtils2.logError(TAG, "onCommandResult error: " + e.toString());
		}
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		try {
			PushUtils2.logDebug(TAG, "onReceiveRegisterResult is called. "
					+ message.toString());
			String command = message.getCommand();
			List<String> arguments = message.getCommandArguments();
			// Only the first argument is read: on success it is the registration id.
			String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0)
					: null);
			String mLogText = "";
			if ("register".equals(command)) {
				if (message.getResultCode() == 0L) {
					// The id is kept in mRegId and reported as a successful "mi" registration.
					mRegId = cmdArg1;
					mLogText = context.getString(R.string.wpush_register_success);
					// 向服务器注册小米推送的regId
					PushInternal.getInstance()
							.updateRegistration("mi", mRegId, true);
					PushUtils2.logDebug(TAG, "onReceiveRegisterResult " + mLogText);
				} else {
					mLogText = context.getString(R.string.wpush_register_fail)
							+ message.getReason();

					// Example: result code 70000004 maps to NETWORK_ERROR (1001), and any unlisted
					// code maps to INTERNAL_ERROR (1012). The text is looked up through
					// getInstance(), whose first call fills the code-to-resource map.
					int errcode = ReceiverErrorCodes.mapErrorCode(message.getResultCode());
					PushInternal.getInstance().onError(
							errcode,
							ReceiverErrorCodes.getInstance().getErrorText(context, errcode));
					// 向服务器注册小米failed
					PushInternal.getInstance().updateRegistration("mi", mRegId, false);
					PushUtils2.logError(TAG, "onReceiveRegisterResult fail" + mLogText);
				}
			} else {
				// A non-register command here takes the same error path, using the SDK's reason as
				// the log text.
				mLogText = message.getReason();
				int errcode = ReceiverErrorCodes.mapErrorCode(message.getResultCode());
				PushInternal.getInstance().onError(
						errcode,
						ReceiverErrorCodes.getInstance().getErrorText(context, errcode));
				// 向服务器注册小米失败
				PushInternal.getInstance().updateRegistration("mi", mRegId, false);
				PushUtils2.logError(TAG, "onReceiveRegisterResult error" + mLogText);
			}

		} catch (Exception e) {
			PushUtils2.logError(TAG, "onReceiveRegisterResult error: " + e.toString());
		}
	}

	@SuppressLint("SimpleDateFormat")
    public static String getSimpleDate() {
		// A new formatter is created per call, so no SimpleDateFormat is shared between threads.
		// hh is a 12-hour clock with no AM/PM marker, so 14:05:09 prints as 02:05:09.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
		return format.format(new Date());
	}
	
	@Override
	public void onRequirePermissions(Context context, String[] permissions) {
        // The SDK's own handling runs first. Forwarding follows only when both the device (API 23
        // or later) and the app's target SDK use runtime permissions, and then
        // PushInternal.onPermissionsRequired receives the requested permission names.
        super.onRequirePermissions(context, permissions);
        
        PushUtils2.logDebug(TAG, "onRequirePermissions is called ");
        
        if (Build.VERSION.SDK_INT >= 23 && context.getApplicationInfo().targetSdkVersion >= 23) {
            PushInternal.getInstance().onPermissionsRequired(permissions);
        }
    }
	

}
