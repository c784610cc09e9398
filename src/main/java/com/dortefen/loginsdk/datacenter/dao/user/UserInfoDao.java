package com.dortefen.loginsdk.datacenter.dao.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dortefen.loginsdk.datacenter.DbConstants.UserTable;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.model.CookieListParser;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * user 表：每个登录过的用户一行，以 user_id 为主键。昵称存于 remember_un，手机号存于 user_mobile，
 * 票据以 json 数组存于 user_ticket
 */
public class UserInfoDao {

    private final SQLiteDatabase db;

    public UserInfoDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * 按 user_id 插入或替换
     */
    public void saveUser(HistoryAccount account) {
        if (account == null || account.userId == null) {
            return;
        }
        db.insertWithOnConflict(UserTable.TABLE_NAME, null, toValues(account), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateUser(HistoryAccount account) {
        if (account == null || account.userId == null) {
            return;
        }
        db.update(UserTable.TABLE_NAME, toValues(account), UserTable.USER_ID + "=?", new String[]{account.userId});
    }

    public void deleteUser(String userId) {
        db.delete(UserTable.TABLE_NAME, UserTable.USER_ID + "=?", new String[]{userId});
    }

    public HistoryAccount getUserById(String userId) {
        List<HistoryAccount> list = query(UserTable.USER_ID + "=?", new String[]{userId}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<HistoryAccount> getAllUsers() {
        return query(null, null, UserTable.CUR_TIME + " DESC", null);
    }

    /**
     * 按登录时间排序，forward 为 true 时由旧到新，最多 limit 个
     */
    public List<HistoryAccount> getUsers(int limit, boolean forward) {
        return query(null, null, UserTable.CUR_TIME + (forward ? " ASC" : " DESC"), String.valueOf(limit));
    }

    private ArrayList<HistoryAccount> query(String selection, String[] args, String orderBy, String limit) {
        ArrayList<HistoryAccount> result = new ArrayList<>();
        Cursor cursor = db.query(UserTable.TABLE_NAME, null, selection, args, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                result.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static ContentValues toValues(HistoryAccount account) {
        ContentValues values = new ContentValues();
        values.put(UserTable.USER_ID, account.userId);
        values.put(UserTable.USER_NAME, account.userName);
        values.put(UserTable.REMEMBER_UN, account.nickname);
        values.put(UserTable.HEAD_URL, account.face);
        values.put(UserTable.USER_MOBILE, account.realMobile != null ? account.realMobile : account.mobile);
        values.put(UserTable.USER_PPU, account.ticket);
        values.put(UserTable.USER_TICKET, ticketsJson(account));
        values.put(UserTable.USER_FINGER_TOKEN, account.token);
        values.put(UserTable.CUR_TIME, account.timestamp);
        return values;
    }

    private static String ticketsJson(HistoryAccount account) {
        if (account.ticketsByBizPath == null) {
            return account.userTicket;
        }
        JSONArray array = new JSONArray();
        for (CookieBean bean : account.ticketsByBizPath) {
            if (bean != null && bean.toJson() != null) {
                array.put(bean.toJson());
            }
        }
        return array.toString();
    }

    private static HistoryAccount fromCursor(Cursor c) {
        HistoryAccount account = new HistoryAccount();
        account.userId = c.getString(c.getColumnIndexOrThrow(UserTable.USER_ID));
        account.userName = c.getString(c.getColumnIndexOrThrow(UserTable.USER_NAME));
        account.nickname = c.getString(c.getColumnIndexOrThrow(UserTable.REMEMBER_UN));
        account.face = c.getString(c.getColumnIndexOrThrow(UserTable.HEAD_URL));
        account.mobile = c.getString(c.getColumnIndexOrThrow(UserTable.USER_MOBILE));
        account.realMobile = account.mobile;
        account.ticket = c.getString(c.getColumnIndexOrThrow(UserTable.USER_PPU));
        account.userTicket = c.getString(c.getColumnIndexOrThrow(UserTable.USER_TICKET));
        account.token = c.getString(c.getColumnIndexOrThrow(UserTable.USER_FINGER_TOKEN));
        account.timestamp = c.getLong(c.getColumnIndexOrThrow(UserTable.CUR_TIME));
        if (account.userTicket != null && account.userTicket.length() > 0) {
            try {
                account.ticketsByBizPath = CookieListParser.parse(new JSONArray(account.userTicket));
            } catch (Exception e) {
                account.ticketsByBizPath = new ArrayList<>();
            }
        }
        return account;
    }
}
