/*
 * Sends one alive report, throttled and guarded against concurrent instances. run() builds an
 * AliveReportParameter from PushStateStore and skips when the last stored report is too recent.
 * Otherwise it sets the shared report_alive_point flag so other instances back off, deletes the
 * stored report rows and posts the JSON asynchronously. A response with msgCode 0 saves the new
 * parameter as the latest report, and both callbacks clear the flag again. getCount and deleteAll
 * pick their table by parameter type.
 */
package com.dortefen.wbpush;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dortefen.wbpush.parameter.bean.AliveReportParameter;
import com.dortefen.wbpush.parameter.bean.DeviceIDInfo;
import com.dortefen.wbpush.parameter.bean.MessageReponseInfo;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.utils.PushUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import cynetix.JsonConverter;
import cynetix.MultiInstanceSync;
import ralrazo.ErrorMessages;
import wp_surely.DBOperator;
import pushhttp.HttpClient;
import pushhttp.HttpCallback;
import belbevo.PushStateStore;

public final class ReportAliveTask implements Runnable
{
    public final Push push;

    public ReportAliveTask(final Push push)
    {
        this.push = push;
    }

    @Override
    public final void run()
    {
        final PushStateStore store = PushStateStore.getInstance();
        final Context context = push.context;
        // Falls back to the saved user when there is no current user or its id is empty, but only
        // when a context is available to read it from.
        UserInfo curretUser = store.getCurrentUser();
        if ((curretUser == null || TextUtils.isEmpty(curretUser.getUserid())) && context != null)
        {
            curretUser = store.getSavedUserInfo(context);
        }
        // An empty UserInfo keeps the report from carrying a null user when neither source has
        // one.
        if (curretUser == null)
        {
            curretUser = new UserInfo("", "");
        }
        final AliveReportParameter parameter = new AliveReportParameter(
                new DeviceIDInfo(4, store.appId, store.deviceId),
                curretUser,
                PushStateStore.getTimestampString(),
                store.packageName,
                PushUtils.getAPPVersionName(context),
                store.getAlias(context));
        // Both the row count and the stored rows are read, and throttling applies only when both
        // show a previous report.
        int count = getCount(DBOperator.getInstance(push.context), parameter);
        ArrayList<?> localParameters = (ArrayList<?>) DBOperator.getInstance(push.context).queryAll(parameter);
        if (count > 0 && null != localParameters && !localParameters.isEmpty())
        {
            // The first stored row is taken as the previous report. Times go through
            // Integer.parseInt, so a time string that is not a valid int throws out of run() and
            // nothing is sent.
            long lastReportAliveMillis = Integer.parseInt(((AliveReportParameter) localParameters.get(0)).time);
            long currentReportAliveMillis = Integer.parseInt(parameter.time);
            long diffTime = currentReportAliveMillis - lastReportAliveMillis;
            // Skips when the new time is less than 7200 after the old one and the difference
            // divided by 86400 truncates to 0. Example: old 1000 and new 5000 give 8200 > 5000 and
            // 4000/86400 = 0, so it skips. With new 9000, 8200 > 9000 fails, so it reports. A new
            // time earlier than the old by less than 86400 also skips.
            if (7200L + lastReportAliveMillis > currentReportAliveMillis && (diffTime) / 60 / 60 / 24 == 0)
            {
                PLog.d("PushService", "------------ reportAliveMessage is not time ------------");

                return;
            }
        }
        // When the report_alive_point flag, shared through MultiInstanceSync, is set, another
        // instance is reporting and nothing is sent. If getInstance returns null the guard is
        // bypassed and the report goes ahead.
        if (MultiInstanceSync.getInstance(push.context) != null && MultiInstanceSync.getInstance(push.context).isAccessed("report_alive_point"))
        {
            PLog.d("PushService", "------------ other instance is report alive message ------------");

            return;
        }

        // Set before the request; each callback below clears it again.
        if (MultiInstanceSync.getInstance(push.context) != null)
            MultiInstanceSync.getInstance(push.context).setAccessed("report_alive_point", true);
        // Stored rows are removed before posting, so after a failed request the next run finds no
        // previous report and does not throttle.
        deleteAll(DBOperator.getInstance(push.context), parameter);
        final JSONObject object = JsonConverter.toJsonObject(parameter);
        PLog.d("PushService", "------------ reportAliveMessage AliveReportParameter:" + object.toString() + " ------------");
        // Posts the JSON body to PushUtils.LIVE_report along with the app id read from
        // PushStateStore.
        HttpClient.getInstance(push.context).postAsync(PushUtils.LIVE_report, new HttpCallback()
        {

            @Override
            public final void onFailure(String info)
            {
                PLog.e("PushService", "reportAliveMessage postAsync failed with the error message of " + info);
                // A failed request is passed to push.notifyErrorInfo as NETWORK_ERROR with the
                // text ErrorMessages gives for that code, and nothing is saved.
                push.notifyErrorInfo(ErrorCode.NETWORK_ERROR,
                        ErrorMessages.getInstance().getMessage(push.context, ErrorCode.NETWORK_ERROR));
                if (MultiInstanceSync.getInstance(push.context) != null)
                    MultiInstanceSync.getInstance(push.context).setAccessed("report_alive_point", false);
            }

            @Override
            public final void onSuccess(String responseString)
            {
                // An empty response saves nothing and notifies nothing; only the flag is cleared.
                if (!TextUtils.isEmpty(responseString))
                {
                    PLog.d("PushService", "reportAliveMessage postAsync successes:" + responseString);

                    MessageReponseInfo messageResponse = JsonConverter.parseObject(responseString, MessageReponseInfo.class);
                    if (null != messageResponse)
                    {
                        // msgCode 0 is the only success. The parameter is saved, so the next run
                        // throttles against its time. Any other code goes to notifyErrorInfo with
                        // the server's description.
                        if (messageResponse.msgCode == 0)
                        {
                            DBOperator.getInstance(push.context).save(parameter);
                        }
                        else
                        {
                            push.notifyErrorInfo(messageResponse.msgCode, messageResponse.msgdesc);
                        }
                    }
                    else
                    {
                        PLog.e("PushService", "report aliveMessage responseInfo is null");
                    }
                }
                if (MultiInstanceSync.getInstance(push.context) != null)
                    MultiInstanceSync.getInstance(push.context).setAccessed("report_alive_point", false);
            }
        }, object.toString(), PushStateStore.getInstance().getAppId(push.context));
    }

    /**
     * Counts the stored rows of the table that holds the given parameter type.
     */
    private static int getCount(DBOperator dbOperator, Object parameter)
    {
        Cursor cursor;
        try
        {
            // The table name is one of two literals, so the concatenated query can only name
            // TokenParameter or AliveReportParameter. Any parameter that is not a TokenParameter
            // counts AliveReportParameter.
            SQLiteDatabase writableDatabase = dbOperator.dbHelper.getWritableDatabase();
            String tableName = parameter instanceof TokenParameter ? "TokenParameter" : "AliveReportParameter";
            PLog.d("b", "getCount tableName: " + tableName);
            cursor = writableDatabase.rawQuery("select count(*) from " + tableName, null);
        }
        catch (Exception e)
        {
            // Failing to open the database or run the query yields 0, which run() treats as no
            // previous report.
            ExceptionLogger.logException(e, new StringBuilder("getCount error:"), "b");
            return 0;
        }
        try
        {
            // select count(*) returns one row, so its first column is the count; a cursor error
            // also yields 0.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
        catch (Exception e)
        {
            PLog.e("b", "getCount moveToFirst error:" + e.toString());
            return 0;
        }
        finally
        {
            // Once the query has succeeded, the cursor is closed on every path.
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Deletes every stored row of the table that holds the given parameter type.
     */
    private static void deleteAll(DBOperator dbOperator, Object parameter)
    {
        try
        {
            // Same table choice as getCount, written as a negation. Exceptions are logged and
            // swallowed, so run() still posts when the delete fails.
            dbOperator.dbHelper.getWritableDatabase()
                    .delete(!(parameter instanceof TokenParameter) ? "AliveReportParameter" : "TokenParameter", "", null);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e, new StringBuilder("DBOperator: deleteAll exception: "), "b");
        }
    }
}
