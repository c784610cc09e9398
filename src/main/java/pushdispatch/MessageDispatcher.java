package pushdispatch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.wbpush.ExceptionLogger;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.MessageType;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.BeanUitls;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.utils.PushUtils;

import java.util.ArrayList;

import belbevo.PushStateStore;
import cynetix.JsonConverter;
import wp_surety.PushCenter;

/**
 * 通知点击的分发：上报点击、回调业务方，再按消息打开intent_uri、web_uri或启动页
 */
public final class MessageDispatcher {
    private static final String TAG = "MessageDispatcher";
    /** messageContentType为2的消息只回调不跳转 */
    private static final int CONTENT_TYPE_NO_JUMP = 2;

    private static volatile MessageDispatcher instance;
    private final ArrayList<String> clickedMessageIds = new ArrayList<>();

    public static MessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (MessageDispatcher.class) {
                if (instance == null) {
                    instance = new MessageDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 厂商通知被点击：content为服务端的自定义内容（MessageInfo的JSON），解析失败时整段作为customer
     */
    public void dispatchMessage(Context context, MessageType messageType, String content, String title, String description, String pushType) {
        PushMessageModel model = new PushMessageModel();
        model.title = title;
        model.description = description;
        model.messageType = messageType;
        model.pushType = pushType;
        model.isReceiver = true;
        MessageInfo info = null;
        if (!TextUtils.isEmpty(content)) {
            info = JsonConverter.parseObject(PushUtils.toURLDecoded(content), MessageInfo.class);
        }
        if (info == null) {
            PLog.d(TAG, "dispatchMessage customContent is null or format error");
            info = new MessageInfo();
            info.msgid = "";
            info.customer = content;
            info.passthrough = PushUtils.CUSTOMER_MESSAGE_TYPE_PASSTHROUGH;
            info.intent_uri = "";
            info.web_uri = "";
            info.appid = "";
            info.custom_info_type = 0;
            info.channel_id = "";
            info.channel_name = "";
        }
        model.serveMessage = info;
        PushCenter.getInstance().onMessageArrive(model);
        if (messageType == MessageType.Notify) {
            dispatchPushMessageModel(context, model);
        }
    }

    /**
     * 通知点击：没有消息体、appid不一致或同一msgid重复点击时丢弃
     */
    public void dispatchPushMessageModel(Context context, PushMessageModel model) {
        if (context == null || model == null || model.serveMessage == null) {
            PLog.d(TAG, "dispatchPushMessageModel: model or serveMessage is null");
            return;
        }
        Push.PushMessage message = BeanUitls.convertToPushMessage(model);
        message.messageType = MessageType.Notify;
        if (!PushStateStore.getInstance().checkAppId(context, model.serveMessage.appid)) {
            PLog.e(TAG, "messageId: " + message.messageID + ",该消息不进行回调处理，原因appid和服务端提供的不一致!");
            return;
        }
        if (isDuplicate(message.messageID)) {
            PLog.d(TAG, "messageId: " + message.messageID + ",相同的msgid点击消息丢弃!");
            return;
        }
        PushCenter.getInstance().notifyNotificationClicked(message);
        PushCenter.getInstance().reportMessageOperation(message, ArriveReportParameter.OperateType.CLICK, model.pushType, context);
        if (message.messageContentType == CONTENT_TYPE_NO_JUMP || !PushUtils.NOTIFICATION_CLICKED_JUMP) {
            PLog.d(TAG, "dispatchPushMessageModel: 不进入点击");
            return;
        }
        open(context, message);
    }

    private boolean isDuplicate(String messageId) {
        if (TextUtils.isEmpty(messageId)) {
            return false;
        }
        synchronized (clickedMessageIds) {
            for (String id : clickedMessageIds) {
                if (messageId.equalsIgnoreCase(id)) {
                    return true;
                }
            }
            clickedMessageIds.add(messageId);
            return false;
        }
    }

    private void open(Context context, Push.PushMessage message) {
        try {
            Intent intent;
            if (!TextUtils.isEmpty(message.intentUri)) {
                intent = Intent.parseUri(message.intentUri, Intent.URI_INTENT_SCHEME);
                if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                    PLog.d(TAG, "open: 不能进入点击因为SCHEME无效");
                    return;
                }
            } else if (!TextUtils.isEmpty(message.webUri)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.webUri));
            } else if (!TextUtils.isEmpty(PushUtils.MainActivityName)) {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setClassName(context.getPackageName(), PushUtils.MainActivityName);
            } else {
                PLog.d(TAG, "open: 条件都没匹配到");
                return;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ExceptionLogger.logException(e, LogBuilder.of("open ActivityNotFoundException: "), TAG);
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("open error: "), TAG);
        }
    }
}
