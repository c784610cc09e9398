/*
 * Keeps a record of which user ids have been reported so that ids with a recent record are not
 * sent again. refreshUserIds filters the given ids, removes stored records older than 30 days and
 * drops ids that still have a record. sendUserIds then merges the remaining ids with any ids left
 * waiting from a failed report and sends them. The report result decides where the merged list
 * goes: into the sent records with the current time, or back into the waiting list. Every read and
 * write of both stored lists runs inside a task posted to the LogManager.
 */
package com.dortefen.wblog.user;

import android.text.TextUtils;

import com.dortefen.wblog.WLog;
import com.dortefen.wblog.log.AppInfo;
import com.dortefen.wblog.log.LogManager;
import com.dortefen.wblog.log.LogUtils;
import com.dortefen.wblog.net.LogReporter;
import com.dortefen.wblog.net.LogUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDataStore {

    private final static String logTag = UserDataStore.class.getSimpleName();

    /**
     * Shared-data keys: one holds the JSON array of sent records, the other the JSON array of ids
     * whose report failed.
     */
    private final String userDataKey = "wlog_user_data";
    private final String waitUserDataKey = "wlog_wait_user_data";
    /**
     * Field names inside each sent record, which has the shape {"u": id, "t": millis}.
     */
    private final String userIdKey = "u";
    private final String timeKey = "t";
    /**
     * May be null; each public and private entry point then returns without doing anything.
     */
    private LogManager worker;

    public UserDataStore(LogManager logWorker){
        this.worker = logWorker;
    }

    /**
     * 更新当前可用的userIds
     */
    public void refreshUserIds(final String... userIds) {

        if(worker == null){
            return;
        }
        worker.postTask(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> validUserIds = new ArrayList<>();
                for (String userId : userIds) {
                    // Drops empty ids and ids of 100 or more characters.
                    if (!TextUtils.isEmpty(userId) && userId.length() < 100)
                        validUserIds.add(userId);
                }

                try {
                    final JSONArray userDataJson = loadUserData();
                    final int len = userDataJson.length();
                    if (len > 0) {
                        JSONArray newUserData = new JSONArray();
                        long time = System.currentTimeMillis();
                        for (int i = 0; i < len; i++) {
                            JSONObject json = userDataJson.getJSONObject(i);
                            // A record expires when it is older than 30 days. 30*24*60*60 =
                            // 2,592,000 fits in int, and the 1000l factor makes the product the
                            // long 2,592,000,000, which is past the int range. A record without
                            // "t" counts as time 0 and so is expired.
                            boolean isOutData = time - json.optLong(timeKey, 0) > 30 * 24 * 60 * 60 * 1000l;
                            if (!isOutData) {
                                newUserData.put(json);
                                String oldId = json.optString(userIdKey, "");
                                // An id that still has a live record was sent recently, so it is
                                // taken off the list to send.
                                if (!TextUtils.isEmpty(oldId) && validUserIds.contains(oldId)) {
                                    validUserIds.remove(oldId);
                                }
                            }
                        }

                        // Storage is rewritten only when some record expired. Example: ids a and
                        // b, with stored a (1 day old) and c (40 days old), keep only a, save it
                        // and send b.
                        if (newUserData.length() != len) {
                            saveUserData(newUserData);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the records is printed, and the filtered ids are
                    // still sent.
                    e.printStackTrace();
                }

                if (validUserIds.size() > 0) {
                    sendUserIds(validUserIds);
                }
            }
        });


    }

    /**
     * Posts a second task that builds the outgoing list. Waiting ids not already in userIds come
     * first, then userIds, so an id present in both sources appears once.
     */
    private void sendUserIds(final ArrayList<String> userIds) {
        if(worker == null){
            return ;
        }

        worker.postTask(new Runnable() {
            @Override
            public void run() {

                if (userIds == null)
                    return;

                final JSONArray array = new JSONArray();

                JSONArray waitingJson = loadWaitingUserData();
                int len = waitingJson.length();
                try {
                    for (int i = 0; i < len; i++) {
                        String wId = waitingJson.getString(i);
                        if (!userIds.contains(wId)) {
                            array.put(wId);
                        }
                    }
                    // The waiting list is emptied before sending; the callback writes the whole
                    // merged list back as waiting when the report fails.
                    saveWaitingUserIds(new JSONArray());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (String id : userIds) {
                    array.put(id);
                }
                String jsonData = array.toString();

                LogUtils.logDebug(logTag, jsonData);
                // The result comes back through the worker queue, so the save runs as another
                // posted task like the other store accesses; what 0 counts as success.
                LogReporter.reportUserIds(LogUrls.recordInfoUrl(false), jsonData, new WLog.LogCallback() {
                    @Override
                    public void onLog(final int what, String msg) {

                        if(worker == null){
                            return;
                        }
                        worker.postTask(new Runnable() {
                            @Override
                            public void run() {
                                if (what == 0) {
                                    saveUserIds(array);
                                } else {
                                    saveWaitingUserIds(array);
                                }
                            }
                        });

                    }
                });

            }
        });

    }


    /**
     * 保存已发送的userIds
     */
    private void saveUserIds(JSONArray userIds) {
        // Every appended id gets the same timestamp, and records already stored are kept.
        final long time = System.currentTimeMillis();

        JSONArray array = loadUserData();
        try {
            int len = userIds.length();

            for (int i = 0; i < len; i++) {
                String wId = userIds.getString(i);
                JSONObject json = new JSONObject();
                json.put(userIdKey, wId);
                json.put(timeKey, time);
                array.put(json);
            }

        } catch (Exception e) {
        }
        // If a step fails part way, the records appended so far are still saved.
        saveUserData(array);
    }

    private void saveWaitingUserIds(JSONArray userIds) {
        AppInfo.putSharedData(waitUserDataKey, userIds.toString());
    }

    private void saveUserData(JSONArray userData){
        AppInfo.putSharedData(userDataKey, userData.toString());
    }

    /**
     * Unparseable stored text yields an empty array, so callers never handle a parse error.
     */
    private JSONArray loadUserData() {
        String json = AppInfo.getSharedData(userDataKey);
        JSONArray array;
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            array = new JSONArray();
        }
        return array;
    }

    private JSONArray loadWaitingUserData(){
        String json = AppInfo.getSharedData(waitUserDataKey);
        JSONArray array;
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            array = new JSONArray();
        }
        return array;
    }
}
