/*
 * Keeps one lazily created, shared manager and uses it to delete stored source info through the
 * app database.
 */
package com.zenvelor.videocache.sourcestorage;

import android.content.Context;

public class DatabaseSourceInfoStorageManager {
    private static DatabaseSourceInfoStorageManager mManager = null;

    DatabaseSourceInfoStorageManager() {
        super();
    }

    public static DatabaseSourceInfoStorageManager getInstance() {
        // Double-checked: the lock is taken only while no instance exists, and the inner check
        // stops two threads from each creating one.
        if (mManager == null) {
            synchronized (DatabaseSourceInfoStorageManager.class) {
                if (mManager == null) {
                    mManager = new DatabaseSourceInfoStorageManager();
                }
            }
        }
        return mManager;
    }

    public int clearAllValue(Context context) {
        // Casts the database object to the storage type and returns whatever int deleteAll
        // reports.
        return ((DatabaseSourceInfoStorage) SourceInfoDatabase.getDatabase(context)).deleteAll();
    }
}
