package com.db.dao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the DAOs of this schema: creates and drops all tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppLogDetailDao.createTable(db, ifNotExists);
        CallDetailDao.createTable(db, ifNotExists);
        CallListDao.createTable(db, ifNotExists);
        CollegeDetailIsLikeDao.createTable(db, ifNotExists);
        ContactRemarkDao.createTable(db, ifNotExists);
        ContactRemarkEntityDao.createTable(db, ifNotExists);
        FootmarkEntityDao.createTable(db, ifNotExists);
        IMMessageEntityDao.createTable(db, ifNotExists);
        NoticeDetailDao.createTable(db, ifNotExists);
        PhoneEntityDao.createTable(db, ifNotExists);
        QuickReplyEntityDao.createTable(db, ifNotExists);
        SystemNotificationDetialDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppLogDetailDao.dropTable(db, ifExists);
        CallDetailDao.dropTable(db, ifExists);
        CallListDao.dropTable(db, ifExists);
        CollegeDetailIsLikeDao.dropTable(db, ifExists);
        ContactRemarkDao.dropTable(db, ifExists);
        ContactRemarkEntityDao.dropTable(db, ifExists);
        FootmarkEntityDao.dropTable(db, ifExists);
        IMMessageEntityDao.dropTable(db, ifExists);
        NoticeDetailDao.dropTable(db, ifExists);
        PhoneEntityDao.dropTable(db, ifExists);
        QuickReplyEntityDao.dropTable(db, ifExists);
        SystemNotificationDetialDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppLogDetailDao.class);
        registerDaoClass(CallDetailDao.class);
        registerDaoClass(CallListDao.class);
        registerDaoClass(CollegeDetailIsLikeDao.class);
        registerDaoClass(ContactRemarkDao.class);
        registerDaoClass(ContactRemarkEntityDao.class);
        registerDaoClass(FootmarkEntityDao.class);
        registerDaoClass(IMMessageEntityDao.class);
        registerDaoClass(NoticeDetailDao.class);
        registerDaoClass(PhoneEntityDao.class);
        registerDaoClass(QuickReplyEntityDao.class);
        registerDaoClass(SystemNotificationDetialDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** Drops all tables and creates them again on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
