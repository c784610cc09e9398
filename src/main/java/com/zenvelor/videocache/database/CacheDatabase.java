package com.zenvelor.videocache.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 源站信息库：每个地址的总长度和 mime，下次请求时不必再问源站
 */
public class CacheDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "SourceInfo";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_LENGTH = "length";
    private static final String COLUMN_MIME = "mime";

    public CacheDatabase(Context context) {
        super(context, "ZenvelorVideoCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_URL + " TEXT NOT NULL UNIQUE, " + COLUMN_LENGTH + " INTEGER, " + COLUMN_MIME + " TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("Should not be called. There is no any migration");
    }

    /**
     * @return {length, mime} stored for the url, or null
     */
    public synchronized Object[] get(String url) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_LENGTH, COLUMN_MIME},
                COLUMN_URL + "=?", new String[]{url}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new Object[]{cursor.getLong(0), cursor.getString(1)};
        }
    }

    public synchronized void put(String url, long length, String mime) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, url);
        values.put(COLUMN_LENGTH, length);
        values.put(COLUMN_MIME, mime);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized long getRowCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    public synchronized void release() {
        close();
    }
}
