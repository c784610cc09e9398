/*
 * Schedules and cancels the wake-up alarm that triggers log uploads, and hands send requests on to
 * ActionLogService. Each intent carries a "state" extra that onHandleIntent maps to cancel, send
 * or alarm-start steps, and IntentService runs these intents one at a time on a worker thread.
 * startLogAlarm and cancelAlarm build the same broadcast PendingIntent (same action, package and
 * request code 1), so a cancel matches the alarm that was set. Sending goes through
 * LogSender.triggerSendProcess. The has-log flag in ActionLogSetting shared preferences is shared
 * with ActionLogService and LogSender and decides whether an alarm is armed at all.
 */
package com.dortefen.actionlog.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.Time;

import com.dortefen.actionlog.client.ActionLogConstant;
import com.dortefen.actionlog.utils.ActionLogSetting;
import com.dortefen.actionlog.utils.LogTagUtils;
import com.dortefen.actionlog.utils.LogUtils;

import java.text.SimpleDateFormat;

/**
 * Log观察器,开启/取消Log定时发送
 */
public class ActionLogObservService extends IntentService {

    private static final String logTag = LogTagUtils.getWbLogTag(ActionLogObservService.class);

    public ActionLogObservService() {
        super("ActionLogObservService");
        // The listener field initializer has already run when the constructor body runs, so a
        // non-null listener is registered. LogSender keeps it in a static field, so the most
        // recently created service's listener receives every sender's callbacks.
        new LogSender().setListener(listener);
    }

    private LogSender.SendListener listener = new LogSender.SendListener() {
        @Override
        public void onSendResult(boolean result) {
            LogUtils.debug("debug_actionlog", "**ActionLogObservService send listener onSend " + ActionLogSetting.getSharePreferences().isSingleActionlog());
        }

        @Override
        public void onNoContent() {
            LogUtils.debug("debug_actionlog", "**ActionLogObservService send listener onNoContent " + isSingleLog());
            // Clearing the flag means the next line ActionLogService writes finds it false and
            // calls startSingleObserv again, which re-arms the alarm.
            ActionLogSetting.getSharePreferences().saveActionLogHasLog(false);
        }
    };

    /**
     * 开始单次发送Log
     */
    public static void startSingleObserv(Context context) {
        LogUtils.debug("debug_actionlog", "**ActionLogObservService startSingleActionLogObserv()");
        // ActionLogService calls this right after setting the has-log flag. Any exception from
        // startService is dropped, so a failed start sets no alarm for that write.
        Intent mIntent = new Intent(context, ActionLogObservService.class);
        mIntent.putExtra("state", ActionLogConstant.STATE_SINGLE_OPEN);
        try {
            context.startService(mIntent);
        } catch (Exception e) {
        }
    }

    private void startLogAlarm(Context appContext, boolean hourAlign) {
        // Nothing is scheduled when the flag is false. An OPEN or SINGLE_OPEN request with no
        // pending logs therefore leaves no alarm armed, and STATE_OPEN has already cancelled any
        // earlier one.
        boolean hasLog = ActionLogSetting.getSharePreferences().getActionLogHasLog();
        LogUtils.info(logTag, "LogSendCounting 启动两分钟定时器前，判断本地是否有日志 hasLog=" + hasLog);
        if (hasLog) {
            LogUtils.info(logTag, "LogSendCounting 本地有日志，启动两分钟定时器");
            AlarmManager mgr = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent("com.dortefen.intent.actionlog.SEND");
            intent.setPackage(getPackageName());
            // FLAG_UPDATE_CURRENT reuses the PendingIntent for this action, package and request
            // code 1. AlarmManager replaces an earlier alarm that has an equal PendingIntent, so
            // at most one send alarm is pending.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext.getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Time time = new Time();
            long now = System.currentTimeMillis();

            // without alignment the alarm fires two minutes from now
            if (!hourAlign) {
                now += ActionLogConstant.LOG_ALARM_INTERVAL;
            }
            time.set(now);
            // With hourAlign true no interval is added, so the trigger time is the current moment
            // and the alarm fires at once. toMillis(true) ignores the daylight-saving field when
            // converting back.
            long trigerTime = time.toMillis(true);
            try {
                // API 23 and up uses setExactAndAllowWhileIdle so the alarm can fire in Doze. API
                // 19 to 22 uses setExact because plain set is inexact from 19, and older versions
                // use set. Any exception is dropped, and the debug line below still runs.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigerTime, pendingIntent);
                } else if (android.os.Build.VERSION.SDK_INT >= 19) {
                    mgr.setExact(AlarmManager.RTC_WAKEUP, trigerTime, pendingIntent);
                } else {
                    mgr.set(AlarmManager.RTC_WAKEUP, trigerTime, pendingIntent);
                }

            } catch (Exception e) {
            }
            LogUtils.debug("power_analysis", "startLogAlarm triggerAtTime = " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ").format(trigerTime));
        }
    }

    /**
     * 设置单次发送
     *
     * @param isSingleLog
     */
    private void setSingleLog(boolean isSingleLog) {
        // Kept in shared preferences, so the value survives process restarts and the listener
        // reads the same flag.
        ActionLogSetting.getSharePreferences().setSingleActionLog(isSingleLog);
    }

    /**
     * 是否单次Log
     *
     * @return
     */
    private boolean isSingleLog() {
        return ActionLogSetting.getSharePreferences().isSingleActionlog();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            // Missing extras read as -1. A missing state falls to default and does nothing, and a
            // missing source leaves the single-log flag unchanged.
            int state = intent.getIntExtra("state", -1);
            int source = intent.getIntExtra("source", -1);
            // Sources 23 and 25 both clear the single-log flag before the state is handled. Any
            // other source value leaves the stored flag as it is.
            if (source == 23) {
                LogUtils.debug("debug_actionlog", "**startActionlog source=" + source);
                setSingleLog(false);
            } else if (source == 25) {
                LogUtils.debug("debug_actionlog", "**startActionlog source=" + source);
                setSingleLog(false);
            }
            switch (state) {
                case ActionLogConstant.STATE_CANCEL:
                    LogUtils.debug("debug_actionlog", "**ActionLogObservService state cancel");
                    LogUtils.info(logTag, "LogSendCounting ActionLogObservService启动,取消定时器");
                    cancelAlarm(ActionLogObservService.this);
                    break;
                case ActionLogConstant.STATE_SINGLE_SEND:
                    LogUtils.debug("debug_actionlog", "**ActionLogObservService state single send");
                    // This only queues a STATE_CANCEL intent. Intents run one at a time, so the cancel
                    // happens after this send has been handed off.
                    cancelAlarmObserv(getApplicationContext());
                    setSingleLog(true);
                    sendLogs(ActionLogObservService.this);
                    break;
                case ActionLogConstant.STATE_ALARM_SEND:
                    LogUtils.debug("debug_actionlog", "**ActionLogObservService state alarm send");
                    LogUtils.info(logTag, "LogSendCounting ActionLogObservService启动,强制发送日志");
                    // Sends without cancelling or re-arming, so a new alarm depends on a later
                    // OPEN or SINGLE_OPEN intent.
                    sendLogs(ActionLogObservService.this);
                    break;
                case ActionLogConstant.STATE_FORCE_SEND:
                    LogUtils.info(logTag, "LogSendCounting ActionLogObservService启动,取消定时器并强制发送日志");
                    LogUtils.debug("debug_actionlog", "**ActionLogObservService state force send");
                    // Unlike STATE_SINGLE_SEND, this leaves the single-log flag unchanged. The
                    // cancel is only queued, so it runs after this intent, as in that case.
                    cancelAlarmObserv(getApplicationContext());
                    sendLogs(ActionLogObservService.this);
                    break;
                case ActionLogConstant.STATE_OPEN:
                    LogUtils.info(logTag, "LogSendCounting ActionLogObservService启动,并启动定时器");
                    // Cancelling first and then calling startLogAlarm with hour true leaves one
                    // alarm at the current time when logs exist, or no alarm when the flag is
                    // false.
                    cancelAlarm(ActionLogObservService.this);
                    boolean hour = true;
                    startLogAlarm(ActionLogObservService.this, hour);
                    break;
                case ActionLogConstant.STATE_SINGLE_OPEN:
                    LogUtils.info(logTag, "LogSendCounting ActionLogObservService启动,并启动定时器");
                    LogUtils.debug("debug_actionlog", "**ActionLogObservService state single open");
                    // hour is declared in the STATE_OPEN case. Switch cases share one scope, so it must be
                    // assigned here before use.
                    hour = false;
                    startLogAlarm(ActionLogObservService.this, hour);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // An exception from any step ends handling of this intent with only a debug log, and
            // the remaining steps of that case are skipped.
            LogUtils.debug("debug_actionlog", "onHandleIntent" + e.getMessage(), e);
        }
    }

    /**
     * Cancels by restarting this service with STATE_CANCEL, not by calling AlarmManager directly.
     */
    private static void cancelAlarmObserv(Context context) {
        LogUtils.debug("debug_actionlog", "**ActionLogObservService cancelAlarmObserv()");
        // This only enqueues work for this service, so the intent the caller is handling finishes
        // before the cancel runs.
        Intent mIntent = new Intent(context, ActionLogObservService.class);
        mIntent.putExtra("state", ActionLogConstant.STATE_CANCEL);
        try {
            context.startService(mIntent);
        } catch (Exception e) {
        }
    }

    private static void cancelAlarm(Context context) {
        try {
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent("com.dortefen.intent.actionlog.SEND");
            // must match the intent used when the alarm was set
            intent.setPackage(context.getPackageName());
            // FLAG_CANCEL_CURRENT cancels the existing PendingIntent and creates a fresh equal
            // one. AlarmManager.cancel matches alarms by intent equality (action, package, request
            // code), so the alarm set by startLogAlarm is removed.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            mgr.cancel(pendingIntent);
        } catch (Exception e) {
            LogUtils.error("cancelalarm", "cancel alarm", e);
        }
    }

    private void sendLogs(Context context) {
        // The upload runs on ActionLogService's worker thread, not here, so it is queued behind
        // any log lines already waiting there.
        LogSender.triggerSendProcess(context);
    }
}
