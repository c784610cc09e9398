/*
 * Stores, per cache file, a list of byte ranges as start and end rows in a SQLite database, with
 * one table for each file name. All of them go through a single process-wide helper. The read and
 * write methods create the file's table on first use, then query it or change its rows.
 * mergeElement and insertPair together fold a new range into the stored ones: they delete the old
 * rows and write the merged list back inside one transaction. Every method that touches the
 * database is synchronized on the one instance, so calls from different threads run one at a time.
 */
package com.zenvelor.videocache.downloadJson;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import com.zenvelor.videocache.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigDataBase extends SQLiteOpenHelper {
    /**
     * Lazily created singleton; it keeps whichever Context was passed on the first getInstance
     * call.
     */
    private static ConfigDataBase Instance;
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
     * oldVersion.
     */
    private final static int SCHEMA_VERSION = 2;
    private final static String DATABASE_NAME = "cacheConfig.db";
    public static final String LOG_TAG = "ConfigDataBase";

    private ConfigDataBase(Context context) {
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
    }

    /**
     * Synchronized so two threads racing on first use cannot build two helpers over the same
     * database file.
     */
    public static synchronized ConfigDataBase getInstance(Context context) {
        if (Instance == null) {
            Instance = new ConfigDataBase(context);
        }
        return Instance;
    }

    /**
     * Left empty because there is no fixed schema: each file's table is made on demand by
     * createTable.
     */
    @Override
    public synchronized void onCreate (SQLiteDatabase db){

    }

    @Override
    public synchronized void onUpgrade(SQLiteDatabase db,
                                       int oldVersion, int newVersion) {
        // Only the step from version 1 to 2 is handled; it adds the start column to a table named
        // cacheConfig.
        if (oldVersion == 1 && newVersion == 2) {
            db.execSQL("ALTER TABLE cacheConfig ADD start integer;");
        }
    }


    /**
     * The where and orderBy strings are appended to the SQL as given, with no bind arguments. The
     * cursor's columns are _id, start and end in that order, which is what getID, getStart and
     * getEnd read by index. The caller must close the returned cursor.
     */
    public synchronized Cursor getAll (String where, String orderBy, String fileName){
        if (!isTabelExit(fileName)) {
            createTable(fileName);
        }
        StringBuilder builder = new StringBuilder("SELECT _id, start, end FROM "
                + quoteIdentifier(fileName));
        if (where != null){
            builder.append(" WHERE ");
            builder.append(where);
        }

        if (orderBy != null){
            builder.append(" ORDER BY ");
            builder.append(orderBy);
        }

        return getReadableDatabase().rawQuery(builder.toString(), null);
    }

    /**
     * Binds id as a string parameter; the table name is quoted, not bound, because SQL parameters
     * cannot stand for identifiers.
     */
    public synchronized Cursor getById (String id, String fileName){
        if (!isTabelExit(fileName)) {
            createTable(fileName);
        }
        return getReadableDatabase().rawQuery(
                "SELECT _id,start, end FROM "+ quoteIdentifier(fileName) + " WHERE _ID="
                        + "?", new String[]{id});
    }

    public synchronized void insert (long start, long end,String fileName){
        if (!isTabelExit(fileName)) {
            createTable(fileName);
        }
        LogUtil.d(LOG_TAG, "ConfigDataBase insert begin"
                + " start: "+start  + " end:" + end +" table:"+fileName);
        ContentValues values = new ContentValues();
        values.put("start", start);
        values.put("end", end);
        // "start" is the null-column hack that Android's insert uses when values is empty; here
        // both columns are always set.
        getWritableDatabase().insert(quoteIdentifier(fileName),"start", values);
        LogUtil.d(LOG_TAG, "ConfigDataBase insert end"
                + " start: "+start  + " end:" + end +" table:"+fileName);
    }

    public synchronized void insert (List<Pair<Long, Long>> list,String fileName){
        if (!isTabelExit(fileName)) {
            createTable(fileName);
        }
        LogUtil.d(LOG_TAG, "ConfigDataBase insert pairs begin " + list.toString()
                + " table:"+fileName);
        // All rows go through one compiled statement inside one transaction, so either the whole
        // list is stored or none of it is.
        String sql = "INSERT INTO " + quoteIdentifier(fileName) + "  (start, end) VALUES (?, ?)";
        getWritableDatabase().beginTransaction();
        SQLiteStatement stmt = null;
        try {
            stmt = getWritableDatabase().compileStatement(sql);
            for (int i = 0; i < list.size(); i++) {
                // The Long values are bound as text. The columns are declared integer, so SQLite's
                // integer affinity stores digit strings such as "1024" as integers.
                stmt.bindString(1, "" + list.get(i).first);
                stmt.bindString(2, "" + list.get(i).second);
                stmt.execute();
                // Clears the parameters so the next execute of the reused statement starts from
                // empty bindings.
                stmt.clearBindings();
            }
            getWritableDatabase().setTransactionSuccessful();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            // endTransaction commits only if setTransactionSuccessful was reached; an exception in
            // the loop rolls every insert back.
            getWritableDatabase().endTransaction();
        }
        LogUtil.d(LOG_TAG, "ConfigDataBase insert pairs end " + list.toString()
                + " table:"+fileName);
    }


    /**
     * The caller passes the ranges already read from the table in currentList, and their ids in
     * idList. The table is rewritten from the merged result, all in one transaction.
     */
    public synchronized void mergeElement (ArrayList<String> idList, ArrayList<Pair<Long,Long>> currentList,
                                           String fileName, long start, long end){
        if (!isTabelExit(fileName)) {
            createTable(fileName);
        }

        LogUtil.d(LOG_TAG, "ConfigDataBase mergeElement begin table:"+fileName);
        getWritableDatabase().beginTransaction();
        try {
            // A non-empty idList clears every row of the table; the ids themselves are not used in
            // the statement.
            if (idList != null && idList.size() > 0){
                String sql = "DELETE FROM " + quoteIdentifier(fileName);
                SQLiteStatement stmt = getWritableDatabase().compileStatement(sql);
                try {
                    stmt.execute();
                    stmt.clearBindings();
                } finally {
                    stmt.close();
                }
                LogUtil.d(LOG_TAG, "ConfigDataBase mergeElement delete end table:"+fileName);
            }

            // If currentList is null, nothing is inserted, so a non-empty idList with a null
            // currentList leaves the table empty.
            if (currentList != null){
                LogUtil.d(LOG_TAG, "ConfigDataBase mergeElement currentList count :"
                        + currentList.size() +" fileName:" +fileName+" this:"+this);
                List<Pair<Long,Long>> resultList =
                        insertPair(currentList, new Pair<Long, Long>(start,end));

                LogUtil.d(LOG_TAG, "insertElement3 merge resultList count:" + resultList.size()+
                        " fileName:" +fileName+" this:"+this);

                String sql = "INSERT INTO " + quoteIdentifier(fileName) + "  (start, end) VALUES (?, ?)";
                SQLiteStatement stmt = getWritableDatabase().compileStatement(sql);
                try {
                    for (int i = 0; i < resultList.size(); i++) {
                        stmt.bindString(1, ""+  resultList.get(i).first);
                        stmt.bindString(2, ""+  resultList.get(i).second);
                        stmt.execute();
                        stmt.clearBindings();
                    }
                } finally {
                    stmt.close();
                }
                LogUtil.d(LOG_TAG, "ConfigDataBase mergeElement insert end table:"+fileName);
            }
            getWritableDatabase().setTransactionSuccessful();
        } finally {
            getWritableDatabase().endTransaction();
        }

        LogUtil.d(LOG_TAG, "ConfigDataBase mergeElement end table:"+fileName);
    }


    /**
     * merge current new Pair to sorted List
     */
    public List<Pair<Long, Long>> insertPair(List<Pair<Long, Long>> sortedList, Pair<Long, Long> currentPair) {
        // The pass assumes sortedList is ordered by start and has no overlaps. Ranges that end
        // before currentPair are copied as they are. When a range starts after currentPair,
        // currentPair is emitted and that range becomes the one carried forward. Any overlap
        // widens currentPair. Touching ends merge, because the test is a strict less-than.
        List<Pair<Long, Long>> resultList = new ArrayList<>();
        for (Pair<Long, Long> pair : sortedList) {
            if (pair.second < currentPair.first) {
                resultList.add(pair);
            } else if (pair.first > currentPair.second) {
                resultList.add(currentPair);
                currentPair = pair;
            } else if (pair.second >= currentPair.first || pair.first <= currentPair.second) {
                long x = Math.min(pair.first, currentPair.first);
                long y = Math.max(currentPair.second, pair.second);
                currentPair = new Pair<>(x, y);
            }
        }
        // Example: the list [(0,10),(20,30),(40,50)] with the new range (25,45). (0,10) is copied.
        // (20,30) merges to (20,45), then (40,50) widens it to (20,50). This line adds it, giving
        // [(0,10),(20,50)].
        resultList.add(currentPair);
        return resultList;
    }

    /**
     * Unlike insert, this does not create the table first, so it needs the table to exist already.
     */
    public synchronized void replace (int start, int end, String fileName){
        ContentValues values = new ContentValues();
        values.put("start", start);
        values.put("end", end);
        getWritableDatabase().replace(quoteIdentifier(fileName), "start", values);
    }


    public synchronized void del(String where, String id, String fileName) {
        if (!isTabelExit(fileName)) {
            createTable(fileName);
        }
        LogUtil.d(LOG_TAG, "ConfigDataBase del table:"+fileName);
        if (where == null && id == null) {
            // Passing null for both where and id deletes every row but keeps the table.
            getWritableDatabase().delete(quoteIdentifier(fileName), null, null);
        } else {
            getWritableDatabase().delete(quoteIdentifier(fileName), where, new String[] { id });       //where= "_ID=?" id= "1"
        }
    }

    public synchronized void delete(String sql, ArrayList<String> idList, String fileName) {
        if (!isTabelExit(fileName)) {
            createTable(fileName);
        }
        LogUtil.d(LOG_TAG, "ConfigDataBase delete begin table:"+fileName);
        // Builds a list with one named placeholder per id, so for three ids the clause is "(
        // :param0, :param1, :param2  )".
        String binds = prepareBind(idList);

        sql = "DELETE FROM " + quoteIdentifier(fileName) + " WHERE _ID in " + binds;
        getWritableDatabase().beginTransaction();
        SQLiteStatement stmt = null;
        try {
            stmt = getWritableDatabase().compileStatement(sql);
            for (int i = 0; i < idList.size(); i++) {
                // Each pass binds only the placeholder at position 1+i, then executes and clears
                // the bindings.
                stmt.bindString(1 + i, ""+ idList.get(i));
                stmt.execute();
                stmt.clearBindings();
            }
            getWritableDatabase().setTransactionSuccessful();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            getWritableDatabase().endTransaction();
        }
        LogUtil.d(LOG_TAG, "ConfigDataBase delete end table:"+fileName);
    }


    /**
     * A null list yields just "( ", with no closing parenthesis.
     */
    private String prepareBind(ArrayList<String> strings) {
        String binds = "( ";
        if (strings == null) {
            return binds;
        }

        for (int i = 0; i < strings.size(); ++i) {
            if ((i + 1) != strings.size()) {
                binds += String.format(":param%d, ", i);
            } else {
                binds += String.format(":param%d ", i);
            }
        }
        binds += " )";
        return binds;
    }

    private static String quoteIdentifier(String name) {
        // Trims the name and doubles any embedded double quote, so a"b becomes "a""b". isTabelExit
        // also trims, so both methods refer to the same table.
        return "\"" + name.trim().replace("\"", "\"\"") + "\"";
    }

    public synchronized void clean(String fileName) {
        LogUtil.d(LOG_TAG, "ConfigDataBase clean table:"+fileName);
        // IF EXISTS makes dropping a table that was never created a no-op.
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + quoteIdentifier(fileName));
    }
    public synchronized void cleanAllTables() {
        if (getReadableDatabase() == null || getWritableDatabase() == null) {
            LogUtil.e(LOG_TAG, "ConfigDataBase isTabelExit database is null");
            return;
        }
        // Lists every table in the database except SQLite's own sqlite_sequence, which
        // AUTOINCREMENT creates and which cannot be dropped.
        Cursor c = getWritableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'", null);
        if (c != null) {
            while (c.moveToNext()) {
                getWritableDatabase().execSQL("DROP TABLE "+quoteIdentifier(c.getString(0)));
                LogUtil.d(LOG_TAG, "delete table :"+c.getString(0));
            }
        }
        if (c != null) {
            c.close();
        }
    }
    public synchronized void deleteTable(Context context) {
        // Removes the whole database file, and with it every file's table, through
        // Context.deleteDatabase.
        context.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Matches the row by _ID, with id bound as a parameter; like replace, it does not create the
     * table first.
     */
    public synchronized void update (String id, long start, long end,String fileName){
        ContentValues values = new ContentValues();
        String where = "_ID=?";
        String[] whereValue = {id};
        values.put("start", start);
        values.put("end", end);
        getWritableDatabase().update(quoteIdentifier(fileName), values, where, whereValue);
    }



    public synchronized long getID (Cursor cursor){
        // Reads column 0 as an int and widens it to long, so ids above the int range would not
        // come back intact.
        return cursor.getInt(0);
    }

    public synchronized long getStart (Cursor cursor){
        return cursor.getLong(1);
    }

    public synchronized long getEnd (Cursor cursor){
        return cursor.getLong(2);
    }

    /**
     * Looks the name up in sqlite_master; any exception is logged and reported as false.
     */
    private synchronized boolean isTabelExit(String tableName) {
        boolean isExit = false;
        if (getReadableDatabase() == null) {
            LogUtil.e(LOG_TAG, "ConfigDataBase isTabelExit database is null");
            return false;
        }
        Cursor c = null;
        try {
            String sql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?";
            // The name is trimmed to match how quoteIdentifier writes it, and it is bound as a
            // parameter because here it is a value, not an identifier.
            c = getReadableDatabase().rawQuery(sql, new String[]{tableName.trim()});
            if (c.moveToNext()) {
                int count = c.getInt(0);
                if (count > 0) {
                    isExit = true;
                }
            }
            return isExit;
        } catch (Exception e) {
            LogUtil.d(LOG_TAG, "isTabelExit error:" + e.toString());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return isExit;
    }

    private synchronized void createTable(String fileName) {
        if (getWritableDatabase() == null) {
            LogUtil.e(LOG_TAG, "ConfigDataBase createTable database is null");
            return;
        }
        try {
            // Plain CREATE TABLE fails if the table already exists. The catch below logs that
            // failure, so a second call does no harm. AUTOINCREMENT keeps ids from being reused
            // after rows are deleted.
            getWritableDatabase().execSQL("CREATE TABLE " + quoteIdentifier(fileName)
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, start integer, end integer);");
        } catch (Exception e) {
            e.toString();
            LogUtil.d(LOG_TAG, "createTable error:" + e.toString());
        }
        LogUtil.d(LOG_TAG, "ConfigDataBase onCreate table:"+fileName);
        isTabelExit(fileName);
    }
}
