package com.db.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.db.dao.ContactRemarkEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_REMARK_ENTITY".
 */
public class ContactRemarkEntityDao extends AbstractDao<ContactRemarkEntity, Long> {

    public static final String TABLENAME = "CONTACT_REMARK_ENTITY";

    /**
     * Properties of entity ContactRemarkEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CPhone = new Property(2, String.class, "cPhone", false, "C_PHONE");
        public final static Property SortId = new Property(3, String.class, "sortId", false, "SORT_ID");
    }


    public ContactRemarkEntityDao(DaoConfig config) {
        super(config);
    }

    public ContactRemarkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_REMARK_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"C_PHONE\" TEXT," + // 2: cPhone
                "\"SORT_ID\" TEXT );"); // 3: sortId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_REMARK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactRemarkEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String cPhone = entity.getCPhone();
        if (cPhone != null) {
            stmt.bindString(3, cPhone);
        }

        String sortId = entity.getSortId();
        if (sortId != null) {
            stmt.bindString(4, sortId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactRemarkEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String cPhone = entity.getCPhone();
        if (cPhone != null) {
            stmt.bindString(3, cPhone);
        }

        String sortId = entity.getSortId();
        if (sortId != null) {
            stmt.bindString(4, sortId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ContactRemarkEntity readEntity(Cursor cursor, int offset) {
        ContactRemarkEntity entity = new ContactRemarkEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactRemarkEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactRemarkEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactRemarkEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactRemarkEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
