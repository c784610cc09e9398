package com.dortefen.loginsdk.datacenter.dao.account;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dortefen.loginsdk.datacenter.DbConstants.AccountListTable;
import com.dortefen.loginsdk.datacenter.dao.user.HistoryAccount;
import com.dortefen.loginsdk.utils.crypto.AesCipher;

import java.util.ArrayList;

/**
 * account_list 表：登录页记住的输入账号，加密保存，同一账号只留最新一行
 */
public class AccountHistoryDao {

    private static final String KEY = "";

    private final SQLiteDatabase db;

    public AccountHistoryDao(SQLiteDatabase db) {
        this.db = db;
    }

    public void insertAccount(String inputAccount, String userId) {
        if (inputAccount == null || inputAccount.length() == 0) {
            return;
        }
        deleteAccount(inputAccount, userId);
        ContentValues values = new ContentValues();
        values.put(AccountListTable.USER_ID, userId);
        values.put(AccountListTable.INPUT_ACCOUNT, AesCipher.aesEncryptString(inputAccount, KEY));
        values.put(AccountListTable.UPDATE_TIME, System.currentTimeMillis());
        db.insert(AccountListTable.TABLE_NAME, null, values);
    }

    /**
     * 删掉该输入账号的行；inputAccount 为空时删掉该用户的全部行
     */
    public void deleteAccount(String inputAccount, String userId) {
        Cursor cursor = db.query(AccountListTable.TABLE_NAME, new String[]{"rowid", AccountListTable.INPUT_ACCOUNT,
                AccountListTable.USER_ID}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String account = plain(cursor.getString(1));
                boolean match = inputAccount == null || inputAccount.length() == 0
                        ? userId != null && userId.equals(cursor.getString(2))
                        : inputAccount.equals(account);
                if (match) {
                    db.delete(AccountListTable.TABLE_NAME, "rowid=?", new String[]{String.valueOf(cursor.getLong(0))});
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * 由新到旧
     */
    public ArrayList<HistoryAccount> getAccountNames() {
        ArrayList<HistoryAccount> result = new ArrayList<>();
        Cursor cursor = db.query(AccountListTable.TABLE_NAME, new String[]{AccountListTable.INPUT_ACCOUNT,
                AccountListTable.USER_ID}, null, null, null, null, AccountListTable.UPDATE_TIME + " DESC");
        try {
            while (cursor.moveToNext()) {
                HistoryAccount account = new HistoryAccount();
                account.userName = plain(cursor.getString(0));
                account.userId = cursor.getString(1);
                result.add(account);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * 把旧版本明文保存的账号改为加密保存
     */
    public void encryptAll() {
        Cursor cursor = db.query(AccountListTable.TABLE_NAME, new String[]{"rowid", AccountListTable.INPUT_ACCOUNT},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String stored = cursor.getString(1);
                if (stored != null && AesCipher.aesDecryptString(stored, KEY) == null) {
                    ContentValues values = new ContentValues();
                    values.put(AccountListTable.INPUT_ACCOUNT, AesCipher.aesEncryptString(stored, KEY));
                    db.update(AccountListTable.TABLE_NAME, values, "rowid=?",
                            new String[]{String.valueOf(cursor.getLong(0))});
                }
            }
        } finally {
            cursor.close();
        }
    }

    private static String plain(String stored) {
        String value = AesCipher.aesDecryptString(stored, KEY);
        return value != null ? value : stored;
    }
}
