package com.dortefen.loginsdk.datacenter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortefen.loginsdk.database.dao.biometric.BiometricDao;
import com.dortefen.loginsdk.datacenter.dao.account.AccountHistoryDao;
import com.dortefen.loginsdk.datacenter.dao.user.UserInfoDao;

/**
 * 登录SDK的本地数据库：用户、免密登录、记住的输入账号三张表（列名见 {@link DbConstants}）。
 * open 与 close 成对调用，DataCoreCenter 在单线程里使用
 */
public class DbManager {

    private static final String DB_NAME = "loginsdk.db";
    private static final int DB_VERSION = 1;

    private final Helper helper;
    private SQLiteDatabase db;

    public DbManager(Context context) {
        helper = new Helper(context);
    }

    public synchronized void open() {
        if (db == null || !db.isOpen()) {
            db = helper.getWritableDatabase();
        }
    }

    public synchronized void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
        db = null;
    }

    public UserInfoDao getUserInfoDao() {
        return db == null ? null : new UserInfoDao(db);
    }

    public AccountHistoryDao getAccountHistoryDao() {
        return db == null ? null : new AccountHistoryDao(db);
    }

    public BiometricDao getBiometricDao() {
        return db == null ? null : new BiometricDao(db);
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + DbConstants.UserTable.TABLE_NAME + " ("
                    + DbConstants.UserTable.USER_ID + " TEXT PRIMARY KEY, "
                    + DbConstants.UserTable.USER_NAME + " TEXT, "
                    + DbConstants.UserTable.USER_TICKET + " TEXT, "
                    + DbConstants.UserTable.USER_MOBILE + " TEXT, "
                    + DbConstants.UserTable.CUR_TIME + " INTEGER, "
                    + DbConstants.UserTable.USER_PPU + " TEXT, "
                    + DbConstants.UserTable.BIZ_PATH + " TEXT, "
                    + DbConstants.UserTable.BIZ_DOMAIN + " TEXT, "
                    + DbConstants.UserTable.HEAD_URL + " TEXT, "
                    + DbConstants.UserTable.REMEMBER_UN + " TEXT, "
                    + DbConstants.UserTable.REMEMBER_PWD + " TEXT, "
                    + DbConstants.UserTable.USER_FINGER_TOKEN + " TEXT)");
            db.execSQL("CREATE TABLE " + DbConstants.BiometricTable.NEW_TABLE_NAME + " ("
                    + DbConstants.BiometricTable.UID + " TEXT, "
                    + DbConstants.BiometricTable.U_NAME + " TEXT, "
                    + DbConstants.BiometricTable.MOBILE + " TEXT, "
                    + DbConstants.BiometricTable.BIOMETRIC_TOKEN + " TEXT, "
                    + DbConstants.BiometricTable.BIOMETRIC_TYPE + " INTEGER, "
                    + DbConstants.BiometricTable.CREATE_TIME + " INTEGER, "
                    + DbConstants.BiometricTable.UPDATE_TIME + " INTEGER, "
                    + DbConstants.BiometricTable.SCENE_ID + " TEXT, "
                    + "PRIMARY KEY (" + DbConstants.BiometricTable.UID + ", "
                    + DbConstants.BiometricTable.BIOMETRIC_TYPE + "))");
            db.execSQL("CREATE TABLE " + DbConstants.AccountListTable.TABLE_NAME + " ("
                    + DbConstants.AccountListTable.USER_ID + " TEXT, "
                    + DbConstants.AccountListTable.INPUT_ACCOUNT + " TEXT, "
                    + DbConstants.AccountListTable.UPDATE_TIME + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
