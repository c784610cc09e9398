package com.dortefen.rn.support.module.asyncstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * RN页面AsyncStorage的数据库（RKStorage 的 catalystLocalStorage 表：key、value），页面与原生共用一个
 */
public class DatabaseSupplier extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "RKStorage";
    static final String TABLE_CATALYST = "catalystLocalStorage";
    static final String KEY_COLUMN = "key";
    static final String VALUE_COLUMN = "value";

    private static DatabaseSupplier sInstance;

    private SQLiteDatabase mDb;

    private DatabaseSupplier(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public static synchronized DatabaseSupplier getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseSupplier(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CATALYST + " (" + KEY_COLUMN + " TEXT PRIMARY KEY, "
                + VALUE_COLUMN + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the database if it is not open; false when it can't be opened.
     */
    public synchronized boolean ensureDatabase() {
        if (mDb != null && mDb.isOpen()) {
            return true;
        }
        try {
            mDb = getWritableDatabase();
            return true;
        } catch (RuntimeException e) {
            mDb = null;
            return false;
        }
    }

    public synchronized SQLiteDatabase get() {
        ensureDatabase();
        return mDb;
    }

    /**
     * Removes every stored value.
     */
    public synchronized void clear() {
        get().delete(TABLE_CATALYST, null, null);
    }
}
