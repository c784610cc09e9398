/*
 * Adds and removes events with reminders in the system calendar through its content provider.
 * Adding runs in a fixed order: find or create a calendar for the account, find an identical event
 * or insert one, then attach a reminder row to that event. Each failed stage reports its stage to
 * an optional listener and stops there. Deletion scans every event and removes those matching an
 * account name or a title keyword. remindTimeCalculator turns date fields into the epoch
 * milliseconds that the event methods expect.
 */
package com.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtils
{
    /**
     * Content URIs for the calendar, event and reminder tables, chosen once in the static block by
     * API level; every provider call below parses one of these.
     */
    private static String calanderURL;
    private static String calanderEventURL;
    private static String calanderRemiderURL;
    
    /**
     * Callback for the add and delete helpers; onFailed receives the stage that failed, and
     * callers that pass null get no signal at all.
     */
    public interface onCalendarRemindListener
    {
        void onSuccess();
        
        void onFailed(Status s);
        
        enum Status
        {
            _CALENDAR_ERROR, _EVENT_ERROR,_REMIND_ERROR
        }
    }

    /**
     * API level 8 and above uses the com.android.calendar authority, and older levels use the
     * plain calendar authority.
     */
    static
    {
        if (Build.VERSION.SDK_INT >= 8)
        {
            calanderURL = "content://com.android.calendar/calendars";
            calanderEventURL = "content://com.android.calendar/events";
            calanderRemiderURL = "content://com.android.calendar/reminders";
        }
        else
        {
            calanderURL = "content://calendar/calendars";
            calanderEventURL = "content://calendar/events";
            calanderRemiderURL = "content://calendar/reminders";
        }
    }
    
    /**
     * 检查是否有现有账户，有则返回账户id、没有则新建一个并返回id
     *
     * @param calendarsName        账户名称
     * @param calendarsAccountName 账户名
     * @param calendarsAccountType 账户类型
     * @param context              上下文
     * @return 账户id，失败返回-1
     */
    public static int checkAndAddCalendarAccounts(String calendarsName, String calendarsAccountName, String calendarsAccountType, String accountDisplayName, Context context)
    {
        // Reuses an existing calendar with this account name, so repeated calls do not create
        // duplicate calendars.
        int oldId = checkCalendarAccounts(calendarsAccountName, context);
        if (oldId >= 0)
        {
            return oldId;
        }
        else
        {
            long addId = addCalendarAccount(calendarsName, calendarsAccountName, calendarsAccountType, accountDisplayName, context);
            if (addId >= 0)
            {
                // After a successful insert the id is looked up again by account name instead of
                // being taken from addId, so the result is -1 if the new row cannot be found by
                // that name.
                return checkCalendarAccounts(calendarsAccountName, context);
            }
            else
            {
                return -1;
            }
        }
    }
    
    /**
     * 检查是否存在日历账户，存在，则返回Id，
     *
     * @param context Context
     * @return 大于等于0账户已存在，返回小于0账户不存在
     */
    public static int checkCalendarAccounts(String USER_ACCOUNT_NAME, Context context)
    {
        // Stays -1 unless a row matches; this is the not-found value that callers test with >= 0
        // or < 0.
        int mId = -1;
        // Queries every calendar, ordered by access level ascending; no selection is passed, so
        // the loop below does the filtering by account name.
        Cursor cursor = context.getContentResolver().query(Uri.parse(calanderURL), null, null, null, CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " ASC ");
        if (null == cursor)
        {
            if (cursor != null)
            {
                cursor.close();
            }
            return -1;
        }
        try
        {
            int count = cursor.getCount();
            if (count > 0)
            {
                cursor.moveToFirst();
                do
                {
                    Log.e("CalendarUtils", "ACCOUNT_NAME == " + cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME)));
                    Log.e("CalendarUtils", "USER_ACCOUNT_NAME == " + USER_ACCOUNT_NAME);
                    // The loop does not stop at a match, so when several calendars share the
                    // account name the last one in access-level order wins; for example, ids 3
                    // then 7 both matching gives 7.
                    if (cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME)).equals(USER_ACCOUNT_NAME))
                    {
                        mId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                    }
                }
                while (cursor.moveToNext());
                Log.e("CalendarUtils", "mId == " + mId);
            }
        }
        finally
        {
            // The finally block closes the cursor on every path, including when an exception is
            // thrown inside the loop.
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return mId;
    }
    
    /**
     * 新建日历账户
     *
     * @param context              上下文
     * @param calendarsName        账户名称
     * @param calendarsAccountName 账户名
     * @param calendarsAccountType 账户类型
     * @return -1：失败，大于0：返回账户id
     */
    private static long addCalendarAccount(String calendarsName, String calendarsAccountName, String calendarsAccountType, String accountDisplayName, Context context)
    {
        TimeZone timeZone = TimeZone.getDefault();
        
        ContentValues initialValues = new ContentValues();
        initialValues.put(CalendarContract.Calendars.NAME, calendarsName);//日记名称
        initialValues.put(CalendarContract.Calendars.ACCOUNT_NAME, calendarsAccountName);
        initialValues.put(CalendarContract.Calendars.ACCOUNT_TYPE, calendarsAccountType);
        initialValues.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, accountDisplayName);
        initialValues.put(CalendarContract.Calendars.VISIBLE, 1);
        initialValues.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.RED);
        initialValues.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        initialValues.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        initialValues.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());//时区
        initialValues.put(CalendarContract.Calendars.OWNER_ACCOUNT, calendarsAccountName);//账户
        // These two puts repeat keys that were set above. ContentValues keeps the last value for
        // each key, so the row is stored with ACCOUNT_TYPE_LOCAL whatever calendarsAccountType
        // was, while the URI below still carries calendarsAccountType.
        initialValues.put(CalendarContract.Calendars.ACCOUNT_TYPE,CalendarContract.ACCOUNT_TYPE_LOCAL);
        initialValues.put(CalendarContract.Calendars.ACCOUNT_NAME,calendarsAccountName);
        initialValues.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        
        Uri calendarUri = Uri.parse(calanderURL);
        // The Calendar provider accepts calendar inserts from a sync adapter, which is signalled
        // by CALLER_IS_SYNCADAPTER together with the account name and type as query parameters.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, calendarsAccountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, calendarsAccountType)
                .build();
        
        Uri result = context.getContentResolver().insert(calendarUri, initialValues);
        // parseId reads the trailing numeric segment of the returned URI; a null result, meaning
        // the provider rejected the insert, maps to -1.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }
    
    /**
     * 把指定账户的日记事件插入到系统日记中
     *
     * @param context
     * @param title        日记事件的标题
     * @param description  日记事件的描述
     * @param begintime    日记事件的开始时间
     * @param endtime      日记事件的结束时间
     * @param calendar_id  对应的账户id
     * @return 新事件的Uri，失败返回null
     */
    private static Uri insertCalendarEvent(Context context, long calendar_id, String title, String description, long begintime, long endtime)
    {
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calendar_id);
        event.put(CalendarContract.Events.DTSTART, begintime);
        event.put(CalendarContract.Events.DTEND, endtime);
        // HAS_ALARM is set because addCalendarEventRemind attaches a reminder row right after this
        // insert.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires an event time zone on insert, and the device default is used here.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        
        return context.getContentResolver().insert(Uri.parse(calanderEventURL), event);
    }
    
    public static String queryCalendarEvent(Context context, long calendar_id, String title, String description, long start_time, long end_time)
    {
        String stringId = "";
        // Searches instances rather than events: the Instances URI takes the start and end of a
        // time window, in milliseconds, as two appended path ids and returns the occurrences
        // overlapping that window.
        Uri.Builder eventBuilder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(eventBuilder, start_time);
        ContentUris.appendId(eventBuilder, end_time);
        Cursor eventCursor = context.getContentResolver().query(eventBuilder.build(), null, null, null, null);
        try
        {
            if (eventCursor != null && eventCursor.moveToFirst())
            {
                do
                {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                    String eventDescription = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                    long eventCalendarId = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID));
                    long startTime = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART));
                    // An instance matches only when title, description, calendar id and start time
                    // are all equal, and TextUtils.equals treats two nulls as equal. The end time
                    // only bounds the query window.
                    if (TextUtils.equals(title, eventTitle) && TextUtils.equals(description, eventDescription) && calendar_id == eventCalendarId && startTime == start_time)
                    {
                        // EVENT_ID of an instance is the id of its underlying event, which the
                        // reminder insert needs; the first match wins.
                        stringId = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_ID));
                        break;
                    }
                }
                while (eventCursor.moveToNext());
            }
        }
        finally
        {
            if (eventCursor != null)
            {
                eventCursor.close();
            }
        }
        // An empty string means no match or no cursor; addCalendarEventRemind tests for this with
        // TextUtils.isEmpty.
        return stringId;
    }
    
    /**
     * 向手机日历中添加一条日历记录，并设置提醒功能
     *
     * @param context         上下文环境
     * @param title           事件标题
     * @param description     事件描述
     * @param begintime       事件开始时间
     * @param endtime         事件结束时间
     * @param remind_minutes  提醒时间（提前几分钟）
     * @param callBack        回调
     */
    public static void addCalendarEventRemind(String calendarsName, String calendarsAccountName, String calendarsAccountType, String accountDisplayName, Context context, String title, String description, long begintime, long endtime, int remind_minutes, onCalendarRemindListener callBack)
    {
        // Stages run calendar, then event, then reminder. Each failure reports its stage to
        // callBack and stops, and with a null callBack the method simply returns.
        long calendar_id = checkAndAddCalendarAccounts(calendarsName, calendarsAccountName, calendarsAccountType, accountDisplayName, context);
        if (calendar_id < 0)
        {
            if (callBack != null)
            {
                callBack.onFailed(onCalendarRemindListener.Status._CALENDAR_ERROR);
                return;
            }
            return;
        }
        // An identical existing event is reused rather than inserted again, so calling twice with
        // the same arguments adds a second reminder row to the same event.
        String eventId = queryCalendarEvent(context, calendar_id, title, description, begintime, endtime);
        if (TextUtils.isEmpty(eventId))
        {
            Uri newEvent = insertCalendarEvent(context, calendar_id, title, description, begintime, endtime);
            if (newEvent == null)
            { // 添加日历事件失败直接返回
                if (callBack != null)
                {
                    callBack.onFailed(onCalendarRemindListener.Status._EVENT_ERROR);
                    return;
                }
                return;
            }
            else
            {
                // The new event id is the last segment of the returned URI; for example,
                // .../events/42 gives "42".
                eventId = "" + ContentUris.parseId(newEvent);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // MINUTES is how long before the event start the alert fires, so 10 means ten minutes
        // early.
        values.put(CalendarContract.Reminders.MINUTES, remind_minutes);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri = context.getContentResolver().insert(Uri.parse(calanderRemiderURL), values);
        if (uri == null)
        { // 添加闹钟提醒失败直接返回
            if (callBack != null)
            {
                callBack.onFailed(onCalendarRemindListener.Status._REMIND_ERROR);
                return;
            }
            return;
        }
        // Success is reported only after the reminder row has been inserted.
        if (callBack != null)
        {
            callBack.onSuccess();
        }
    }

    /**
     * Removes every event whose ACCOUNT_NAME equals accountName by scanning all events.
     * callBack.onSuccess fires once per deleted event, so it may fire many times, or not at all
     * when nothing matches.
     */
    public static void deleteCalendarEventRemind(Context context, String accountName, onCalendarRemindListener callBack)
    {
        Cursor cursor = context.getContentResolver().query(Uri.parse(calanderEventURL), null, null, null, null);
        Log.i("CalendarUtils","deleteCalendarEventRemind: "+(null  == cursor));
        if (null == cursor)
        {
            if (cursor != null)
            {
                cursor.close();
            }
            return;
        }
        try
        {
            int count = cursor.getCount();
            if (count > 0)
            {
                cursor.moveToFirst();
                while (!cursor.isAfterLast())
                {
                    String accountName2= cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ACCOUNT_NAME));
                    // Rows with an empty account name are skipped before the comparison, so an
                    // empty accountName argument matches nothing.
                    if (!TextUtils.isEmpty(accountName2)) {
                        if (TextUtils.equals(accountName,accountName2)) {
                            int eventId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                            Uri deleteUri = ContentUris.withAppendedId(Uri.parse(calanderEventURL), eventId);
                            int rows = context.getContentResolver().delete(deleteUri, null, null);
                            // A result of -1 reports _REMIND_ERROR and ends the scan at that row,
                            // leaving any later matching events in place.
                            if (rows == -1)
                            {
                                if (callBack != null)
                                {
                                    callBack.onFailed(onCalendarRemindListener.Status._REMIND_ERROR);
                                    return;
                                }
                                return;
                            }
                            if (callBack != null)
                            {
                                callBack.onSuccess();
                            }
                        }
                    }
                    cursor.moveToNext();
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Deletes events by one of two fixed keywords: "发帖" removes titles containing "发帖" or "发过帖",
     * and "开店" removes titles containing "开店". Any other calendarTitle, or an empty one, deletes
     * nothing. Unlike deleteCalendarEventRemind, a failed delete here does not stop the scan.
     */
    public static void deleteCalendarEventRemindByTitle(Context context, String calendarTitle, onCalendarRemindListener callBack)
    {
        Cursor cursor = context.getContentResolver().query(Uri.parse(calanderEventURL), null, null, null, null);
        Log.i("CalendarUtils","deleteCalendarEventRemindByTitle: "+(null  == cursor));
        if (null == cursor)
        {
            if (cursor != null)
            {
                cursor.close();
            }
            return;
        }
        try
        {
            int count = cursor.getCount();
            if (count > 0)
            {
                cursor.moveToFirst();
                while (!cursor.isAfterLast())
                {
                    String title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    if (!TextUtils.isEmpty(calendarTitle)) {
                        if (calendarTitle.equals("发帖")) {
                            if (!TextUtils.isEmpty(title)) {
                                if (title.contains("发帖") || title.contains("发过帖")) {
                                    delete(context, cursor, callBack);
                                }
                            }
                        }
                        if (calendarTitle.equals("开店")) {
                            if (!TextUtils.isEmpty(title)) {
                                if (title.contains("开店")) {
                                    delete(context, cursor, callBack);
                                }
                            }
                        }
                    }
                    cursor.moveToNext();
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the event at the cursor's current row by its _ID, then reports through callBack. The
     * cursor is not moved, so the caller keeps iterating from the same row.
     */
    private static void delete(Context context, Cursor cursor, onCalendarRemindListener callBack) {
        int eventId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(calanderEventURL), eventId);
        int rows = context.getContentResolver().delete(deleteUri, null, null);
        if (rows == -1)
        {
            if (callBack != null)
            {
                callBack.onFailed(onCalendarRemindListener.Status._REMIND_ERROR);
                return;
            }
            return;
        }
        if (callBack != null)
        {
            callBack.onSuccess();
        }
    }

    /**
     * Builds epoch milliseconds in the default time zone from a 1-based month; Calendar months are
     * 0-based, so month 12 is stored as 11. Seconds and milliseconds are zeroed, making the result
     * exact to the minute for use as begintime or endtime.
     */
    public static long remindTimeCalculator(int year, int month, int day, int hour, int minute)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTimeInMillis();
        return time;
    }
}
