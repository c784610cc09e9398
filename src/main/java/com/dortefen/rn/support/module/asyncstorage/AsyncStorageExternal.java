/*
 * Exposes get, set, remove, list-keys and clear operations on the catalystLocalStorage SQLite
 * table to callers outside the storage module. Each public method checks its arguments on the
 * caller's thread. It then queues an AsyncTask on one serial executor, so the operations run one
 * at a time in submission order. Each task first calls ensureDatabase. It then reports through
 * IExternalCallback.onResult(success, values, error) from the worker thread, not the main thread.
 */
package com.dortefen.rn.support.module.asyncstorage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import com.dortefen.rn.common.log.WubaRNLogger;

import java.util.concurrent.Executors;

/**
 * Description: AsyncStorage暴露给外部的相关方法
 */

public final class AsyncStorageExternal {

  private static final String TAG = "AysncStorageExternal";
  /**
   * Source of the database: get() returns the open handle, ensureDatabase() opens or checks it,
   * and clear() empties the storage.
   */
  private DatabaseSupplier mDatabaseSupplier;
  /**
   * This is a single-threaded executor. We use it to make sure we aren't clearing
   * the database while reading or writing.
   */
  private final SerialExecutor mExecutor = new SerialExecutor(Executors.newSingleThreadExecutor());

  /**
   * Only release sets this, and each task checks it when it starts, so tasks queued before release
   * but not yet run also fail.
   */
  private boolean mShuttingDown = false;

  public AsyncStorageExternal(Context context) {
    this.mDatabaseSupplier = DatabaseSupplier.getInstance(context);
  }

  /**
   * Because && short-circuits, the supplier is not asked to open the database once shutdown has
   * begun.
   */
  private boolean ensureDatabase() {
    return !mShuttingDown && mDatabaseSupplier.ensureDatabase();
  }

  /**
   * Does not close the database or cancel queued work; later task runs just report "Database not
   * exist or is not open".
   */
  public void release() {
    mShuttingDown = true;
  }

  /**
   * A null key fails at once on the caller's thread and nothing is queued.
   */
  public void getItem(String key, final IExternalCallback externalCallback) {

    if (key == null) {
      externalCallback.onResult(false, null, "key is null!");
      return;
    }

    final String ckey = key;
    (new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... argv) {
        String errorMsg = null;
        // Starts as "", so a key with no matching row still reports success, with the array {""}.
        String result = "";
        if (!ensureDatabase()) {
          externalCallback.onResult(false, null, "Database not exist or is not open");
          return null;
        }
        // Column index 1 is "value", which the loop reads.
        String[] columns = {"key", "value"};
        Cursor cursor = mDatabaseSupplier.get()
          .query("catalystLocalStorage", columns,
            AsyncLocalStorageUtil.buildKeySelection(1), new String[]{ckey}, null,
            null, null);
        try {
          // If several rows match, the loop overwrites result each time and keeps the last row's
          // value.
          if (cursor.moveToFirst()) {
            do {
              result = cursor.getString(1);
            } while (cursor.moveToNext());
          }
        } catch (Exception e) {
          WubaRNLogger.w(TAG, e.getMessage(), e);
          errorMsg = e.getMessage();
        } finally {
          // The cursor is closed whether reading succeeded or threw.
          cursor.close();
        }
        if (errorMsg == null) {
          externalCallback.onResult(true, new String[]{result}, null);
        } else {
          externalCallback.onResult(false, null,errorMsg);
        }

        return null;
      }
    }).executeOnExecutor(mExecutor);
  }

  /**
   * Null key or value is rejected before queueing, because SQLiteStatement.bindString does not
   * accept null.
   */
  public void setItem(String key, String value, final IExternalCallback externalCallback) {
    if (key == null) {
      externalCallback.onResult(false, null, "key is null!");
      return;
    }
    if (value == null) {
      externalCallback.onResult(false, null, "value is null!");
      return;
    }
    final String ckey = key;
    final String cvalue = value;

    (new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... argv) {
        String errorMsg = null;
        if (!ensureDatabase()) {
          externalCallback.onResult(false, null, "Database not exist or is not open");
          return null;
        }
        // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique constraint
        // before inserting, so this acts as an upsert when the key column is unique.
        SQLiteStatement statement = mDatabaseSupplier.get().compileStatement("INSERT OR REPLACE INTO catalystLocalStorage VALUES (?, ?);");
        try {
          mDatabaseSupplier.get().beginTransaction();
          statement.clearBindings();
          statement.bindString(1, ckey);
          statement.bindString(2, cvalue);
          statement.execute();
          // Reached only if execute did not throw; without it, endTransaction rolls the insert
          // back.
          mDatabaseSupplier.get().setTransactionSuccessful();

        } catch (Exception e) {
          WubaRNLogger.w(TAG, e.getMessage(), e);
          errorMsg = e.getMessage();
        } finally {
          // The statement is closed before the transaction ends, on both success and failure.
          statement.close();
          try {
            // Wrapped separately so a commit failure replaces errorMsg and the callback still
            // fires.
            mDatabaseSupplier.get().endTransaction();
          } catch (Exception e) {
            errorMsg = e.getMessage();
          }
        }

        if (errorMsg == null) {
          externalCallback.onResult(true, null, null);
        } else {
          externalCallback.onResult(false, null, errorMsg);
        }

        return null;
      }
    }).executeOnExecutor(mExecutor);
  }

  public void removeItem(String key, final IExternalCallback externalCallback) {
    if (key == null) {
      externalCallback.onResult(false, null, "key is null!");
      return;
    }
    final String ckey = key;
    (new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... argv) {
        String errorMsg = null;
        if (!ensureDatabase()) {
          externalCallback.onResult(false, null, "Database not exist or is not open");
          return null;
        }
        try {
          mDatabaseSupplier.get().beginTransaction();
          // Deleting a key that has no row is not an error and reports success.
          mDatabaseSupplier.get().delete(
            "catalystLocalStorage",
            AsyncLocalStorageUtil.buildKeySelection(1),
            new String[]{ckey});
          mDatabaseSupplier.get().setTransactionSuccessful();

        } catch (Exception e) {
          WubaRNLogger.w(TAG, e.getMessage(), e);
          errorMsg = e.getMessage();
        } finally {
          try {
            mDatabaseSupplier.get().endTransaction();
          } catch (Exception e) {
            errorMsg = e.getMessage();
          }
        }

        if (errorMsg == null) {
          externalCallback.onResult(true, null, null);
        } else {
          externalCallback.onResult(false, null, errorMsg);
        }

        return null;
      }
    }).executeOnExecutor(mExecutor);
  }

  public void getAllKeys(final IExternalCallback externalCallback) {
    (new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... argv) {
        String errorMsg = null;
        String[] keys = null;
        if (!ensureDatabase()) {
          externalCallback.onResult(false, null, "Database not exist or is not open");
          return null;
        }
        String[] columns = {"key"};
        Cursor cursor = mDatabaseSupplier.get()
          .query("catalystLocalStorage", columns,
            null, null, null, null, null);
        try {
          if (cursor.moveToFirst()) {
            // The array is sized from getCount and filled in cursor order, so index stays within
            // bounds.
            keys = new String[cursor.getCount()];
            int index = 0;
            do {
              keys[index++] = cursor.getString(0);
            } while (cursor.moveToNext());
          }
        } catch (Exception e) {
          WubaRNLogger.w(TAG, e.getMessage(), e);
          errorMsg = e.getMessage();
        } finally {
          cursor.close();
        }
        if (errorMsg == null) {
          // An empty table leaves keys null, and it is reported as a one-element array holding "".
          externalCallback.onResult(true, keys == null?new String[]{""}:keys, null);
        } else {
          externalCallback.onResult(false, null, errorMsg);
        }

        return null;
      }
    }).executeOnExecutor(mExecutor);
  }


  /**
   * Because this runs on the same serial executor, clearing cannot overlap a read or write queued
   * before it.
   */
  public void clean(final IExternalCallback externalCallback) {
    (new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... argv) {
        String errorMsg = null;
        if (!ensureDatabase()) {
          externalCallback.onResult(false, null, "Database not exist or is not open");
          return null;
        }
        try {
          // Only an exception from clear marks failure; there is no transaction here, unlike
          // setItem and removeItem.
          mDatabaseSupplier.clear();
        } catch (Exception e) {
          WubaRNLogger.w(TAG, e.getMessage(), e);
          errorMsg = e.getMessage();
        }

        if (errorMsg == null) {
          externalCallback.onResult(true, null, null);
        } else {
          externalCallback.onResult(false, null, errorMsg);
        }

        return null;
      }
    }).executeOnExecutor(mExecutor);
  }

}
