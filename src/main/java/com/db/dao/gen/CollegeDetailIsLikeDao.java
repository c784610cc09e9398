/*
 * greenDAO mapping between CollegeDetailIsLike objects and the COLLEGE_DETAIL_IS_LIKE table, which
 * holds only a user id, a business id and a like flag and has no primary key. Because the key type
 * is Void, readKey, getKey and the insert hook all return null and hasKey is always false, so no
 * row has a key the DAO can use. bindValues writes the three columns in order and readEntity reads
 * them back from a cursor offset, storing the flag as 1 or 0.
 */
package com.db.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.db.dao.CollegeDetailIsLike;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CollegeDetailIsLikeDao extends AbstractDao<CollegeDetailIsLike, Void> {

    public static final String TABLENAME = "COLLEGE_DETAIL_IS_LIKE";

    /**
     * Properties of entity CollegeDetailIsLike.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property BusinessId = new Property(1, String.class, "businessId", false, "BUSINESS_ID");
        public final static Property IsLike = new Property(2, boolean.class, "isLike", false, "IS_LIKE");
    }


    public CollegeDetailIsLikeDao(DaoConfig config) {
        super(config);
    }

    public CollegeDetailIsLikeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No key or UNIQUE constraint is declared, so the same userId and businessId pair can
        // occur in several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLEGE_DETAIL_IS_LIKE\" (" +
                "\"USER_ID\" TEXT," + // 0: userId
                "\"BUSINESS_ID\" TEXT," + // 1: businessId
                "\"IS_LIKE\" INTEGER NOT NULL );"); // 2: isLike
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLEGE_DETAIL_IS_LIKE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollegeDetailIsLike entity) {
        // Clearing first leaves skipped null ids as NULL parameters instead of values from an
        // earlier binding.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String businessId = entity.getBusinessId();
        if (businessId != null) {
            stmt.bindString(2, businessId);
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0, matching the NOT
        // NULL IS_LIKE column.
        stmt.bindLong(3, entity.getIsLike() ? 1L : 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; keep both in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollegeDetailIsLike entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String businessId = entity.getBusinessId();
        if (businessId != null) {
            stmt.bindString(2, businessId);
        }
        stmt.bindLong(3, entity.getIsLike() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields a null key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public CollegeDetailIsLike readEntity(Cursor cursor, int offset) {
        CollegeDetailIsLike entity = new CollegeDetailIsLike();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CollegeDetailIsLike entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBusinessId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any nonzero stored value reads back as true; for example, 1 gives true and 0 gives
        // false.
        entity.setIsLike(cursor.getShort(offset + 2) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(CollegeDetailIsLike entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(CollegeDetailIsLike entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(CollegeDetailIsLike entity) {
        // Always false, so no entity is ever reported as already having a key.
        return false;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
