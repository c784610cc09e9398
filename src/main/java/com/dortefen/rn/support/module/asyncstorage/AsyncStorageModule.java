package com.dortefen.rn.support.module.asyncstorage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.concurrent.Executors;

/**
 * RN页面的AsyncStorage：存在 DatabaseSupplier 的表里，原生可用 AsyncStorageExternal 读写同一份数据。
 * Each call runs in order on one worker thread; the callback gets (error) or (error, result), error null on success.
 */
public class AsyncStorageModule extends WubaReactContextBaseJavaModule {

    private final DatabaseSupplier mDatabaseSupplier;
    private final SerialExecutor mExecutor = new SerialExecutor(Executors.newSingleThreadExecutor());

    public AsyncStorageModule(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
        mDatabaseSupplier = DatabaseSupplier.getInstance(reactContext.real());
    }

    @Override
    public String getName() {
        return "AsyncSQLiteDBStorage";
    }

    /**
     * Answers [[key, value], ...] in the order of the keys; a key with no value gets null.
     */
    @ReactMethod
    public void multiGet(final ReadableArray keys, final Callback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!mDatabaseSupplier.ensureDatabase()) {
                    callback.invoke(error("Database Error"), null);
                    return;
                }
                WritableArray data = Arguments.createArray();
                for (int i = 0; i < keys.size(); i++) {
                    String key = keys.getString(i);
                    String value = null;
                    Cursor cursor = mDatabaseSupplier.get().query(DatabaseSupplier.TABLE_CATALYST,
                            new String[]{DatabaseSupplier.VALUE_COLUMN}, AsyncLocalStorageUtil.buildKeySelection(1),
                            new String[]{key}, null, null, null);
                    try {
                        if (cursor.moveToFirst()) {
                            value = cursor.getString(0);
                        }
                    } finally {
                        cursor.close();
                    }
                    WritableArray pair = Arguments.createArray();
                    pair.pushString(key);
                    pair.pushString(value);
                    data.pushArray(pair);
                }
                callback.invoke(null, data);
            }
        });
    }

    /**
     * Stores [[key, value], ...] in one transaction: all pairs or none.
     */
    @ReactMethod
    public void multiSet(final ReadableArray keyValueArray, final Callback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!mDatabaseSupplier.ensureDatabase()) {
                    callback.invoke(error("Database Error"));
                    return;
                }
                SQLiteDatabase db = mDatabaseSupplier.get();
                SQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO " + DatabaseSupplier.TABLE_CATALYST + " VALUES (?, ?);");
                String failure = null;
                db.beginTransaction();
                try {
                    for (int i = 0; i < keyValueArray.size() && failure == null; i++) {
                        ReadableArray pair = keyValueArray.getArray(i);
                        if (pair.size() != 2 || pair.isNull(0) || pair.isNull(1)) {
                            failure = "Invalid key or value";
                            break;
                        }
                        statement.clearBindings();
                        statement.bindString(1, pair.getString(0));
                        statement.bindString(2, pair.getString(1));
                        statement.execute();
                    }
                    if (failure == null) {
                        db.setTransactionSuccessful();
                    }
                } finally {
                    db.endTransaction();
                    statement.close();
                }
                callback.invoke(failure == null ? null : error(failure));
            }
        });
    }

    @ReactMethod
    public void multiRemove(final ReadableArray keys, final Callback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!mDatabaseSupplier.ensureDatabase()) {
                    callback.invoke(error("Database Error"));
                    return;
                }
                String[] args = new String[keys.size()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = keys.getString(i);
                }
                mDatabaseSupplier.get().delete(DatabaseSupplier.TABLE_CATALYST,
                        AsyncLocalStorageUtil.buildKeySelection(args.length), args);
                callback.invoke((Object) null);
            }
        });
    }

    @ReactMethod
    public void clear(final Callback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!mDatabaseSupplier.ensureDatabase()) {
                    callback.invoke(error("Database Error"));
                    return;
                }
                mDatabaseSupplier.clear();
                callback.invoke((Object) null);
            }
        });
    }

    @ReactMethod
    public void getAllKeys(final Callback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!mDatabaseSupplier.ensureDatabase()) {
                    callback.invoke(error("Database Error"), null);
                    return;
                }
                WritableArray keys = Arguments.createArray();
                Cursor cursor = mDatabaseSupplier.get().query(DatabaseSupplier.TABLE_CATALYST,
                        new String[]{DatabaseSupplier.KEY_COLUMN}, null, null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        keys.pushString(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                callback.invoke(null, keys);
            }
        });
    }

    private static WritableMap error(String message) {
        WritableMap map = Arguments.createMap();
        map.putString("message", message);
        return map;
    }
}
