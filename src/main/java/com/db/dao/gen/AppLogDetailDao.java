/*
 * greenDAO mapping between AppLogDetail objects and the APP_LOG_DETAIL SQLite table, keyed by a
 * Long row id. createTable and dropTable manage the schema; on writes bindValues copies entity
 * fields into statement parameters in column order, and on reads readEntity copies cursor columns
 * back starting at a given offset. After an insert the row id is written into the entity, and
 * hasKey then reports it as set. Column positions in Properties, the CREATE TABLE text, the bind
 * indexes and the cursor offsets must all stay in the same order.
 */
package com.db.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.db.dao.AppLogDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppLogDetailDao extends AbstractDao<AppLogDetail, Long> {

    public static final String TABLENAME = "APP_LOG_DETAIL";

    /**
     * Properties of entity AppLogDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (0 to 5) is the column's position: the bind index is ordinal + 1 and the
         * cursor index is offset + ordinal, so reordering here without the other methods misreads
         * data.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EventName = new Property(1, String.class, "eventName", false, "EVENT_NAME");
        public final static Property EventDesc = new Property(2, String.class, "eventDesc", false, "EVENT_DESC");
        public final static Property LogContent = new Property(3, String.class, "logContent", false, "LOG_CONTENT");
        public final static Property StatTime = new Property(4, String.class, "statTime", false, "STAT_TIME");
        /**
         * Primitive int mapped to a NOT NULL column, which is why it is always bound and read
         * without a null check.
         */
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }


    public AppLogDetailDao(DaoConfig config) {
        super(config);
    }

    public AppLogDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_LOG_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EVENT_NAME\" TEXT," + // 1: eventName
                "\"EVENT_DESC\" TEXT," + // 2: eventDesc
                "\"LOG_CONTENT\" TEXT," + // 3: logContent
                "\"STAT_TIME\" TEXT," + // 4: statTime
                "\"STATUS\" INTEGER NOT NULL );"); // 5: status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; otherwise SQLite reports an error. All
        // rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_LOG_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppLogDetail entity) {
        // Clearing first makes every parameter NULL, so a skipped null field below inserts NULL
        // rather than a value left from an earlier binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the _id parameter NULL, so SQLite assigns the next AUTOINCREMENT
            // value on insert.
            stmt.bindLong(1, id);
        }

        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(2, eventName);
        }

        String eventDesc = entity.getEventDesc();
        if (eventDesc != null) {
            stmt.bindString(3, eventDesc);
        }

        String logContent = entity.getLogContent();
        if (logContent != null) {
            stmt.bindString(4, logContent);
        }

        String statTime = entity.getStatTime();
        if (statTime != null) {
            stmt.bindString(5, statTime);
        }
        stmt.bindLong(6, entity.getStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; edits to
     * one must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppLogDetail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(2, eventName);
        }

        String eventDesc = entity.getEventDesc();
        if (eventDesc != null) {
            stmt.bindString(3, eventDesc);
        }

        String logContent = entity.getLogContent();
        if (logContent != null) {
            stmt.bindString(4, logContent);
        }

        String statTime = entity.getStatTime();
        if (statTime != null) {
            stmt.bindString(5, statTime);
        }
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, read at offset + 0; a NULL yields null instead
        // of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AppLogDetail readEntity(Cursor cursor, int offset) {
        AppLogDetail entity = new AppLogDetail();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AppLogDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEventDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AppLogDetail entity, long rowId) {
        // The rowId from the insert becomes the entity's id, since an INTEGER PRIMARY KEY column
        // is SQLite's row id; for example, an insert returning 42 leaves getId() equal to 42.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AppLogDetail entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AppLogDetail entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null argument.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
