/*
 * Handles the click side of a Notify push message and is run through AsyncExecutor by
 * PushInternal.dispatchNotification. It converts the model to a Push.PushMessage and drops it if
 * the app id check fails or isDuplicate has already seen its id. Otherwise it tells the click
 * listener and reports a CLICK arrival. Then, unless the content type is 2 and only while
 * PushUtils2.reportEnabled is set, it opens one target: the intent URI, else the web URI, else the
 * app's launcher activity. Any exception is caught and logged.
 */
package com.dortefen.wbpush.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.ParameterManager;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.BeanUitls;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;

import java.net.URISyntaxException;

final class ReceiveClickTask implements Runnable {
    private PushInternal owner;
    private PushMessageModel model;
    private Context context;

    ReceiveClickTask(PushInternal owner, PushMessageModel model, Context context) {
        this.owner = owner;
        this.model = model;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // A missing model or serveMessage ends the task without any log line.
            if (this.model != null && this.model.serveMessage != null) {
                Push.PushMessage message = BeanUitls.convertToPushMessage(this.model);
                // The appid from the decoded custom content is checked by ParameterManager. On a
                // mismatch the log says the message gets no callback because its appid differs
                // from the server's.
                if (!ParameterManager.getInstance().checkAppId(this.context, this.model.serveMessage.appid)) {
                    PushUtils2.logError(PushInternal.TAG, "messageId: " + message.messageID
                            + ",该消息不进行回调处理，原因appid和服务端提供的不一致!");
                } else {
                    // isDuplicate also records the message. The first click for an id goes on;
                    // later ones are logged as a repeated msgid and dropped.
                    if (this.owner.isDuplicate(message)) {
                        PushUtils2.logDebug(PushInternal.TAG, "messageId: " + message.messageID
                                + ",VPUSH click 相同的msgid 消息 丢弃!");
                    } else {
                        this.owner.onMessage(message);
                        // The listener call and the report come before navigation, so they happen
                        // even if opening the target fails.
                        this.owner.onArriveReport(message, ArriveReportParameter.OperateType.CLICK, this.model.pushType, this.context);
                        // Content type 2 skips navigation entirely; the callbacks above have
                        // already run.
                        if (message.messageContentType != 2) {
                            PushUtils2.logDebug(PushInternal.TAG, "onReceive: 开始进行跳转");
                            // When this PushUtils2 flag is off, navigation is skipped and only a
                            // "no click" line is logged.
                            if (PushUtils2.reportEnabled) {
                                PushUtils2.logDebug(PushInternal.TAG, "onReceive intentUrl:" + message.intentUri + " webUrl:" + message.webUri);
                                // Targets are tried in priority order and at most one is opened:
                                // intent URI, then web URI, then the launcher activity.
                                if (!TextUtils.isEmpty(message.intentUri)) {
                                    if (this.context != null && !TextUtils.isEmpty(message.intentUri)) {
                                        try {
                                            PushUtils2.logDebug(PushInternal.TAG, "onReceive: URI_INTENT_SCHEME");
                                            // Flag 1 is Intent.URI_INTENT_SCHEME, so the string is
                                            // parsed as an intent: URI, including its component
                                            // and extras.
                                            Intent intent = Intent.parseUri(message.intentUri, 1);
                                            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed
                                            // to start an activity from a context that is not an
                                            // activity.
                                            intent.setFlags(268435456);
                                            PushUtils2.logDebug(PushInternal.TAG, "onReceive it:" + intent.toString() + "intent url:" + message.intentUri);
                                            PackageManager packageManager = this.context.getPackageManager();
                                            // XOR with true negates isEmpty, so the intent starts
                                            // only when at least one activity resolves it.
                                            // Otherwise an invalid-scheme line is logged.
                                            boolean resolvable = packageManager.queryIntentActivities(intent, 0).isEmpty() ^ true;
                                            if (resolvable) {
                                                this.context.startActivity(intent);
                                            } else {
                                                PushUtils2.logDebug(PushInternal.TAG, "onReceive: 不能进入点击因为SCHEME无效");
                                            }
                                        } catch (URISyntaxException e) {
                                            PushUtils2.logError(PushInternal.TAG, "onReceive error:" + e.toString());
                                        } catch (IllegalArgumentException e) {
                                            PushUtils2.logError(PushInternal.TAG, "onReceive error:" + e.toString());
                                        } catch (ActivityNotFoundException e) {
                                            PushUtils2.logError(PushInternal.TAG, "onReceive error ActivityNotFoundException:" + e.toString());
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(message.webUri)) {
                                    if (this.context != null && !TextUtils.isEmpty(message.webUri)) {
                                        try {
                                            PushUtils2.logDebug(PushInternal.TAG, "onReceive: webUrl");
                                            // The web URI goes into a plain VIEW intent that is
                                            // not checked for a resolving activity first. A
                                            // failure to start it is caught and logged.
                                            Intent viewIntent = new Intent();
                                            viewIntent.setAction("android.intent.action.VIEW");
                                            viewIntent.setFlags(268435456);
                                            viewIntent.setData(Uri.parse(message.webUri));
                                            this.context.startActivity(viewIntent);
                                        } catch (Exception e) {
                                            PushUtils2.logError(PushInternal.TAG, "onReceive IllegalArgumentException:" + e.toString());
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(PushUtils2.getPackageName2(this.context)) && !TextUtils.isEmpty(PushUtils2.launcherActivityName)) {
                                    // Needs both the package name and
                                    // PushUtils2.launcherActivityName, which is read as it is and
                                    // not computed here.
                                    if (!TextUtils.isEmpty(PushUtils2.getPackageName2(this.context)) && !TextUtils.isEmpty(PushUtils2.launcherActivityName)) {
                                        PushUtils2.logDebug(PushInternal.TAG, "onReceive: MainActivityName");
                                        Intent launchIntent = new Intent("android.intent.action.MAIN");
                                        launchIntent.addCategory("android.intent.category.LAUNCHER");
                                        launchIntent.setClassName(PushUtils2.getPackageName2(this.context), PushUtils2.launcherActivityName);
                                        // oppo messages get only FLAG_ACTIVITY_NEW_TASK. Others
                                        // get 270532608, which adds
                                        // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED (0x10000000 |
                                        // 0x00200000). A null pushType throws here and lands in
                                        // the outer catch.
                                        if (message.pushType.equalsIgnoreCase("oppo")) {
                                            launchIntent.setFlags(268435456);
                                        } else {
                                            launchIntent.setFlags(270532608);
                                        }

                                        this.context.startActivity(launchIntent);
                                    }
                                } else {
                                    // Reached when there is no intent URI, no web URI and no known
                                    // launcher activity.
                                    PushUtils2.logDebug(PushInternal.TAG, "onReceive: 条件都没匹配到");
                                }
                            } else {
                                PushUtils2.logDebug(PushInternal.TAG, "onReceive: 不进入点击");
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Catches everything, including failures inside the listener callbacks, and logs it at
            // debug level only.
            PushUtils2.logDebug(PushInternal.TAG, "onReceive error: " + e.toString());
        }
    }
}
