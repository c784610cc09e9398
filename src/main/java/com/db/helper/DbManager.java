package com.db.helper;

import android.content.Context;

import com.db.dao.gen.DaoMaster;
import com.db.dao.gen.DaoSession;

/**
 * Holds the app's one greenDAO session; {@link #init(Context)} opens the database at start.
 */
public class DbManager {

    private static final String DB_NAME = "hy_db";

    private static volatile DbManager mInstance;

    private final DaoSession mDaoSession;

    private DbManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static void init(Context context) {
        if (mInstance == null) {
            synchronized (DbManager.class) {
                if (mInstance == null) {
                    mInstance = new DbManager(context);
                }
            }
        }
    }

    public static DbManager getInstance() {
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
