/*
 * Maps FootmarkEntity objects to rows of the FOOTMARK_ENTITY table through greenDAO. The
 * Properties ordinals, the CREATE TABLE column order, the bind positions in bindValues and the
 * cursor offsets in readEntity all describe the same 18-column layout and must change together.
 * Writes go through bindValues, where nullable fields are bound only when set and primitive fields
 * always are; reads go through readKey and readEntity from a cursor position. After an insert,
 * updateKeyAfterInsert stores the generated row id in the entity, which getKey and hasKey then
 * report.
 */
package com.db.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.db.dao.FootmarkEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FOOTMARK_ENTITY".
*/
public class FootmarkEntityDao extends AbstractDao<FootmarkEntity, Long> {

    /**
     * Unquoted table name; the SQL below quotes the same name, so both must change together.
     */
    public static final String TABLENAME = "FOOTMARK_ENTITY";

    /**
     * Properties of entity FootmarkEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal: it is the cursor offset used in
         * readEntity and one less than the 1-based bind index in bindValues. Only _id is flagged
         * as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Separate from the _id key: a nullable TEXT column with its own getter, not used for
         * lookups by this DAO.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property CUserId = new Property(2, String.class, "cUserId", false, "C_USER_ID");
        public final static Property BUserId = new Property(3, String.class, "bUserId", false, "B_USER_ID");
        public final static Property CUserName = new Property(4, String.class, "cUserName", false, "C_USER_NAME");
        public final static Property FaceUrl = new Property(5, String.class, "faceUrl", false, "FACE_URL");
        public final static Property CityId = new Property(6, String.class, "cityId", false, "CITY_ID");
        public final static Property CateId = new Property(7, String.class, "cateId", false, "CATE_ID");
        public final static Property TraceTime = new Property(8, String.class, "traceTime", false, "TRACE_TIME");
        public final static Property Updatetime = new Property(9, String.class, "updatetime", false, "UPDATETIME");
        /**
         * Status and IsDeleted are byte and UnreadCount and TraceType are int; primitives cannot
         * be null, so their columns are NOT NULL and are always bound.
         */
        public final static Property Status = new Property(10, byte.class, "status", false, "STATUS");
        public final static Property IsDeleted = new Property(11, byte.class, "isDeleted", false, "IS_DELETED");
        public final static Property ChatContent = new Property(12, String.class, "chatContent", false, "CHAT_CONTENT");
        public final static Property UnreadCount = new Property(13, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property Invatation = new Property(14, String.class, "invatation", false, "INVATATION");
        public final static Property AvatarColor = new Property(15, String.class, "avatarColor", false, "AVATAR_COLOR");
        public final static Property Index_b_c_trace = new Property(16, String.class, "index_b_c_trace", false, "INDEX_B_C_TRACE");
        public final static Property TraceType = new Property(17, int.class, "traceType", false, "TRACE_TYPE");
    }


    /**
     * Builds a DAO without a session; registration and the session's generic methods are then not
     * available through it.
     */
    public FootmarkEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes the session as the owner of this DAO.
     */
    public FootmarkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the same prefix is reused for the table and for all three
        // indexes, so rerunning this method does not fail on objects that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it unbound gets a new
        // row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FOOTMARK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"C_USER_ID\" TEXT," + // 2: cUserId
                "\"B_USER_ID\" TEXT," + // 3: bUserId
                "\"C_USER_NAME\" TEXT," + // 4: cUserName
                "\"FACE_URL\" TEXT," + // 5: faceUrl
                "\"CITY_ID\" TEXT," + // 6: cityId
                "\"CATE_ID\" TEXT," + // 7: cateId
                "\"TRACE_TIME\" TEXT," + // 8: traceTime
                "\"UPDATETIME\" TEXT," + // 9: updatetime
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 11: isDeleted
                "\"CHAT_CONTENT\" TEXT," + // 12: chatContent
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 13: unreadCount
                "\"INVATATION\" TEXT," + // 14: invatation
                "\"AVATAR_COLOR\" TEXT," + // 15: avatarColor
                "\"INDEX_B_C_TRACE\" TEXT," + // 16: index_b_c_trace
                "\"TRACE_TYPE\" INTEGER NOT NULL );"); // 17: traceType
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_FOOTMARK_ENTITY_C_USER_ID" +
                " ON \"FOOTMARK_ENTITY\"" +
                " (\"C_USER_ID\" ASC);");
        // Indexes on B_USER_ID and INDEX_B_C_TRACE speed up filters on those columns; each index
        // name must be unique in the database.
        db.execSQL("CREATE INDEX " + constraint + "IDX_FOOTMARK_ENTITY_B_USER_ID" +
                " ON \"FOOTMARK_ENTITY\"" +
                " (\"B_USER_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FOOTMARK_ENTITY_INDEX_B_C_TRACE" +
                " ON \"FOOTMARK_ENTITY\"" +
                " (\"INDEX_B_C_TRACE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with it, so the three indexes need no separate DROP
        // statements.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOTMARK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FootmarkEntity entity) {
        // The statement is reused across rows, so old bindings are cleared first; any nullable
        // field skipped below is then bound as NULL instead of keeping the value of the previous
        // entity.
        stmt.clearBindings();
 
        // Bind positions are the ordinal plus one because SQLite parameters start at 1; a null _id
        // leaves position 1 unbound, so an insert lets SQLite generate the key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String cUserId = entity.getCUserId();
        if (cUserId != null) {
            stmt.bindString(3, cUserId);
        }
 
        String bUserId = entity.getBUserId();
        if (bUserId != null) {
            stmt.bindString(4, bUserId);
        }
 
        String cUserName = entity.getCUserName();
        if (cUserName != null) {
            stmt.bindString(5, cUserName);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(6, faceUrl);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(8, cateId);
        }
 
        String traceTime = entity.getTraceTime();
        if (traceTime != null) {
            stmt.bindString(9, traceTime);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(10, updatetime);
        }
        // Primitive fields go in with bindLong with no null check; a byte or int widens to long,
        // so a status of 3 is stored as the integer 3.
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getIsDeleted());
 
        String chatContent = entity.getChatContent();
        if (chatContent != null) {
            stmt.bindString(13, chatContent);
        }
        stmt.bindLong(14, entity.getUnreadCount());
 
        String invatation = entity.getInvatation();
        if (invatation != null) {
            stmt.bindString(15, invatation);
        }
 
        String avatarColor = entity.getAvatarColor();
        if (avatarColor != null) {
            stmt.bindString(16, avatarColor);
        }
 
        String index_b_c_trace = entity.getIndex_b_c_trace();
        if (index_b_c_trace != null) {
            stmt.bindString(17, index_b_c_trace);
        }
        // TraceType has ordinal 17 and therefore bind position 18, the last parameter of the
        // 18-column row.
        stmt.bindLong(18, entity.getTraceType());
    }

    /**
     * Same bindings as the DatabaseStatement overload above, but for a raw Android
     * SQLiteStatement; a change to one must be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FootmarkEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String cUserId = entity.getCUserId();
        if (cUserId != null) {
            stmt.bindString(3, cUserId);
        }
 
        String bUserId = entity.getBUserId();
        if (bUserId != null) {
            stmt.bindString(4, bUserId);
        }
 
        String cUserName = entity.getCUserName();
        if (cUserName != null) {
            stmt.bindString(5, cUserName);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(6, faceUrl);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(8, cateId);
        }
 
        String traceTime = entity.getTraceTime();
        if (traceTime != null) {
            stmt.bindString(9, traceTime);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(10, updatetime);
        }
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getIsDeleted());
 
        String chatContent = entity.getChatContent();
        if (chatContent != null) {
            stmt.bindString(13, chatContent);
        }
        stmt.bindLong(14, entity.getUnreadCount());
 
        String invatation = entity.getInvatation();
        if (invatation != null) {
            stmt.bindString(15, invatation);
        }
 
        String avatarColor = entity.getAvatarColor();
        if (avatarColor != null) {
            stmt.bindString(16, avatarColor);
        }
 
        String index_b_c_trace = entity.getIndex_b_c_trace();
        if (index_b_c_trace != null) {
            stmt.bindString(17, index_b_c_trace);
        }
        stmt.bindLong(18, entity.getTraceType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FootmarkEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload, so the column
        // mapping exists in one place only.
        FootmarkEntity entity = new FootmarkEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FootmarkEntity entity, int offset) {
        // offset is where this entity's columns start in the cursor row, so a query that puts
        // other columns first still reads the right fields; nullable columns become null and never
        // the type's default.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFaceUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCateId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTraceTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdatetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Status and IsDeleted are read as short and narrowed to byte, so only stored values from
        // -128 to 127 come back unchanged; a NULL is not checked here and reads as 0.
        entity.setStatus((byte) cursor.getShort(offset + 10));
        entity.setIsDeleted((byte) cursor.getShort(offset + 11));
        entity.setChatContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // UnreadCount and TraceType are read without a null check because their columns are NOT
        // NULL.
        entity.setUnreadCount(cursor.getInt(offset + 13));
        entity.setInvatation(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAvatarColor(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIndex_b_c_trace(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTraceType(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FootmarkEntity entity, long rowId) {
        // Writes the row id that SQLite generated back into the entity, so later updates, deletes
        // and identity scope lookups find the same row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FootmarkEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FootmarkEntity entity) {
        // Needs a non-null entity; a row that has not been inserted yet has a null _id and so has
        // no key.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the inherited update and refresh methods work on this entity.
        return true;
    }
    
}
