/*
 * Records which byte ranges of one cached file have been downloaded, as start and end rows in a
 * database table named after that file, and answers questions about those ranges. Each insertion
 * reads every row and its id, removes the rows, and writes back the new range merged with them,
 * either directly through insert or through mergeElement. Readers scan the rows to test an offset,
 * find the range that holds it, sum the cached bytes or check that one range spans the whole
 * source. Every method that reads or changes rows locks on the ConfigDataBase object, so those
 * calls never interleave.
 */
package com.zenvelor.videocache.downloadJson;

import android.database.Cursor;
import android.util.Pair;

import com.zenvelor.videocache.HttpProxyCacheServer;
import com.zenvelor.videocache.ProxyException;
import com.zenvelor.videocache.ProxySource;
import com.zenvelor.videocache.file.FileCache;
import com.zenvelor.videocache.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    public static final String LOG_TAG = "ConfigManager";
    /**
     * Obtained from getInstance with the application context, and used both for queries and as the
     * lock object in the reading and writing methods.
     */
    private ConfigDataBase configDataBase;
    private FileCache cache;
    private ProxySource source;
    /**
     * There is one table per cached file, named "bt" followed by the file name without its
     * extension.
     */
    private String tableName;
    public static String DBNAME;
    public static final int MIN_CACHE = 100* 1024* 1024;


    /**
     * Start and end of one stored range, used by the list-based merge that insertElement2 calls.
     */
    public class RangeEntry{
        long start;
        long end;
        public RangeEntry(long s, long e){
            start=s; end=e;
        }
    }

    public ConfigManager(FileCache cache, ProxySource s) {
        source = s;
        this.cache = cache;
        this.tableName = "bt" + cache.getNameWithoutExtension();
        configDataBase = ConfigDataBase.getInstance(HttpProxyCacheServer.mContext.getApplicationContext());
        LogUtil.d(LOG_TAG, "ConfigManager tableName:"+tableName + " this:"+this);
    }

    /**
     * Public entry point, which delegates to insertElement3, the variant that deletes in one
     * batch.
     */
    public void insertElement(long start, long end) { insertElement3(start, end); }
    /**
     * Empty or reversed ranges (start >= end) are ignored. Each row is deleted by its id while it
     * is read, and the merged list is then written back one row at a time. All of this happens
     * inside the lock, so no other locking method here sees the table half rebuilt.
     */
    public void insertElement2(long start, long end) {
        if (start >= end) {
            return;
        }

        LogUtil.d(LOG_TAG, "insertElement2 begin start:"+start +" end:"+end+ " fileName:"+tableName+ " this:"+this);

        List<RangeEntry> currentList = new ArrayList<>();
        Cursor cursor = null;

        synchronized (configDataBase) {
            try {
                cursor = configDataBase.getAll(null, "start", tableName);

                while ((cursor != null) && cursor.moveToNext()) {
                    RangeEntry entry = new RangeEntry(configDataBase.getStart(cursor),configDataBase.getEnd(cursor));
                    currentList.add(entry);

                    // 删除此entry
                    configDataBase.del("_ID=?",
                            String.valueOf(configDataBase.getID(cursor)), tableName);
                }
                LogUtil.d(LOG_TAG, "insertElement2 del currentList count :" + currentList.size()+ " fileName:"+tableName+ " this:"+this);

                // insert expects currentList ordered by start and free of overlaps, which the
                // merged rows written by the previous call provide.
                List<RangeEntry> resultList = insert(currentList, new RangeEntry(start, end));
                LogUtil.d(LOG_TAG, "insertElement2 merge resultList count:" + resultList.size()+ " fileName:"+tableName+ " this:"+this);

                for (RangeEntry result : resultList) {
                    configDataBase.insert(result.start, result.end, tableName);
                }
            } catch (Exception e) {
                // Any exception is logged and swallowed, so the caller gets no signal that the
                // range was not recorded.
                e.printStackTrace();
                LogUtil.d(LOG_TAG, "insertElement2 Exception :" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                LogUtil.d(LOG_TAG, "insertElement2 end start:"+start +" end:"+end+ " fileName:"+tableName+ " this:"+this);
            }
        }
    }


    // Variant of insertElement2 that keeps ranges as Pairs and deletes the old rows in one batch
    public void insertElement3(long start, long end) {
        // Like insertElement2, this ignores empty or reversed ranges before taking the lock.
        if (start >= end) {
            return;
        }

        LogUtil.d(LOG_TAG, "insertElement3 begin start:"+start +" end:"+end+ " fileName:"+tableName+ " this:"+this);

        List<Pair<Long, Long>> currentList = new ArrayList<>();
        Cursor cursor = null;

        synchronized (configDataBase) {
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                cursor.getCount();
                LogUtil.d(LOG_TAG, "insertElement3 getAll cursor.getCount :" + cursor.getCount()+" fileName:"+tableName+ " this:"+this);

                // Ids are collected during the scan and removed with one delete call after it,
                // instead of one delete per row.
                ArrayList<String> deleteItems = new ArrayList<String>();
                while ((cursor != null) && cursor.moveToNext()) {
                    Pair<Long, Long> pair = new Pair<>(configDataBase.getStart(cursor), configDataBase.getEnd(cursor));
                    currentList.add(pair);

                    deleteItems.add(String.valueOf(configDataBase.getID(cursor)));
                }
                if(deleteItems.size() > 0 ) {
                    // 删除此entry
                    configDataBase.delete("_ID=?", deleteItems, tableName);
                }
                LogUtil.d(LOG_TAG, "insertElement3 del currentList count :" + currentList.size()+" fileName:"+tableName+ " this:"+this);

                List<Pair<Long, Long>> resultList = insert(currentList, new Pair<Long, Long>(start, end));
                LogUtil.d(LOG_TAG, "insertElement3 merge resultList count:" + resultList.size()+" fileName:"+tableName+ " this:"+this);

                // The whole merged list is written back in a single insert call.
                configDataBase.insert(resultList, tableName);

            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(LOG_TAG, "insertElement3 Exception :" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                LogUtil.d(LOG_TAG, "insertElement3 end start:"+start +" end:"+end+ " fileName:"+tableName+ " this:"+this);
            }
        }
    }

    /**
     * Runs the same locked scan as insertElement3, but hands deletion, merging and storage of the
     * new start-end range to mergeElement, together with the ids and ranges read here.
     */
    public void insertElement4(long start, long end) {
        if (start >= end) {
            return;
        }

        LogUtil.d(LOG_TAG, "insertElement4 begin start:"+start +" end:"+end+ " fileName:"+tableName+ " this:"+this);

        ArrayList<Pair<Long, Long>> currentList = new ArrayList<>();
        Cursor cursor = null;

        synchronized (configDataBase) {
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                cursor.getCount();
                LogUtil.d(LOG_TAG, "insertElement4 getAll cursor.getCount :" + cursor.getCount()+" fileName:"+tableName+ " this:"+this);

                ArrayList<String> deleteItems = new ArrayList<String>();
                while ((cursor != null) && cursor.moveToNext()) {
                    Pair<Long, Long> pair = new Pair<>(configDataBase.getStart(cursor), configDataBase.getEnd(cursor));
                    currentList.add(pair);

                    deleteItems.add(String.valueOf(configDataBase.getID(cursor)));
                }

                configDataBase.mergeElement(deleteItems, currentList, tableName, start, end);

            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(LOG_TAG, "insertElement4 Exception :" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                LogUtil.d(LOG_TAG, "insertElement4 end start:"+start +" end:"+end+ " fileName:"+tableName+ " this:"+this);
            }
        }
    }

    //insert aele to arrEle, if aele's border is connected or cross. they will be merge
    public List<RangeEntry> insert(List<RangeEntry> arrEle, RangeEntry aele){
        // Walks arrEle, which must be sorted by start and disjoint. Ranges ending before aele
        // starts are copied as they are. The first range starting after aele ends pushes aele out
        // and takes its place. Any range that touches or overlaps aele is absorbed into it.
        // Because the comparisons are strict, touching ranges merge: 0-10 and 20-30 plus 10-20
        // give 0-20, then 0-30, leaving one entry. By contrast, 0-5 and 50-60 plus 10-20 stay
        // three entries.
        List<RangeEntry> resultList = new ArrayList<>();
        for(RangeEntry e :  arrEle) {
            if (e.end < aele.start) { //e在aele start 左侧,e.end包含边界
                resultList.add(e);
                continue;
            }
            if (e.start > aele.end) { //e在aele end 右侧, e.start包含边界 aele 添加
                // After this swap aele holds an existing range, so later entries, which all lie
                // further right, are passed through in order.
                resultList.add(aele);
                aele = e;
                continue;
            }
            if (e.end < aele.start && e.start > aele.end) { //完全不相交 e丢掉
                continue;
            }
            long min = Math.min(e.start, aele.start);
            long max = Math.max(aele.end, e.end);
            aele = new RangeEntry(min, max); // aele 合并 更新
        }
        // The pending range is appended last, so the result holds at least one entry even when
        // arrEle is empty.
        resultList.add(aele);
        return resultList;
    }


    //insert aele to arrEle, if aele's border is connected or cross. they will be merge
    public List<Pair<Long, Long>> insert(List<Pair<Long, Long>> arrEle, Pair<Long, Long> aele){
        // Performs the same merge as the RangeEntry version, with first as start and second as
        // end. The Long values are unboxed for each comparison.
        List<Pair<Long, Long>> resultList = new ArrayList<>();
        for(Pair<Long, Long> e :  arrEle) {
            if (e.second < aele.first) { //e在aele start 左侧,e.end包含边界
                resultList.add(e);
                continue;
            }
            if (e.first > aele.second) { //e在aele end 右侧, e.start包含边界 aele 添加
                resultList.add(aele);
                aele = e;
                continue;
            }
            if (e.second < aele.first && e.first > aele.second) { //完全不相交 e丢掉
                continue;
            }
            long min = Math.min(e.first, aele.first);
            long max = Math.max(aele.second, e.second);
            aele = new Pair<Long, Long>(min, max); // aele 合并 更新
        }
        resultList.add(aele);
        return resultList;
    }



    /**
     * Returns true only if some row starts at 0 and reaches at least source.length(). It returns
     * false when there is no source. Exceptions from source.length() propagate to the caller.
     */
    public boolean isDownloadComplete() throws ProxyException {
        synchronized (configDataBase) {
            Cursor cursor = null;
            try {
                cursor = configDataBase.getAll(null, "start",tableName);

                while (cursor != null && cursor.moveToNext()) {
                    if ((configDataBase.getStart(cursor) == 0) && (source != null &&
                            configDataBase.getEnd(cursor) >= source.length())) {
                        return true;
                    }
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return false;
        }
    }

    public void deleteTable(){
        // Asks clean to clear the table named for this manager's file.
        configDataBase.clean(tableName);
    }

    /**
     * Offsets are half-open: a row 0-100 holds offsets 0 through 99, so offset 100 counts as not
     * downloaded.
     */
    public boolean isDownloadOffset(long offset) throws ProxyException {
        synchronized (configDataBase) {
            Cursor cursor = null;
            try {

                cursor = configDataBase.getAll(null, "start", tableName);

                while (cursor != null && cursor.moveToNext()) {
                    if (offset >= configDataBase.getStart(cursor) && offset < configDataBase.getEnd(cursor)) {
                        return true;
                    }
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return false;
        }
    }

    /**
     * Returns a new CacheRange copied from the first row whose half-open span holds offset. It
     * returns null when no row holds it or the query throws. The rows scanned so far are logged in
     * both cases.
     */
    public CacheRange getCacheElement(long offset) throws ProxyException {
        synchronized (configDataBase) {
            Cursor cursor = null;

            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                CacheRange ele = new CacheRange();
                StringBuilder str = new StringBuilder();
                while (cursor != null && cursor.moveToNext()) {
                    str.append("{start:" + configDataBase.getStart(cursor) + ",end:" + configDataBase.getEnd(cursor) + "}");
                    if (offset >= configDataBase.getStart(cursor) && offset < configDataBase.getEnd(cursor)) {
                        LogUtil.d(LOG_TAG, "getCacheElement, bs:" + str);
                        ele.setStart(configDataBase.getStart(cursor));
                        ele.setEnd(configDataBase.getEnd(cursor));
                        return ele;
                    }
                }
                LogUtil.d(LOG_TAG, "getCacheElement, bs:" + str);
            } catch (Exception e) {
                LogUtil.e(LOG_TAG, "getCacheElement exception:"+e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }
    }

    /**
     * Sums end minus start over all rows, which gives the cached byte count as long as the rows do
     * not overlap. For example, 0-10 and 20-30 give 20. Errors are logged, and the sum reached so
     * far is returned.
     */
    public long getCachedLength() {
        synchronized (configDataBase) {
            long result = 0;
            Cursor cursor = null;
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                StringBuilder str = new StringBuilder();
                while (cursor != null && cursor.moveToNext()) {
                    str.append("{start:" + configDataBase.getStart(cursor) + ",end:" + configDataBase.getEnd(cursor) + "}");
                    result += (configDataBase.getEnd(cursor) - configDataBase.getStart(cursor));
                }
                LogUtil.d(LOG_TAG, "getCachedLength, bs:" + str);
            } catch (Exception e) {
                LogUtil.e(LOG_TAG, "getCachedLength exception:"+e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return result;
        }
    }

    /**
     * Builds one CacheRange per row, in the order getAll returns them. If an exception occurs, the
     * ranges read so far are returned.
     */
    public List<CacheRange> getCachedElementList() {
        List<CacheRange> result = new ArrayList<>();
        synchronized (configDataBase) {
            Cursor cursor = null;
            try {
                cursor = configDataBase.getAll(null, "start", tableName);
                StringBuilder str = new StringBuilder();
                while (cursor != null && cursor.moveToNext()) {
                    result.add(new CacheRange(configDataBase.getStart(cursor), configDataBase.getEnd(cursor)));
                }
                LogUtil.d(LOG_TAG, "getCachedLength, bs:" + str);
            } catch (Exception e) {
                LogUtil.e(LOG_TAG, "getCachedLength exception:"+e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return result;
        }
    }

    /**
     * Closes the ConfigDataBase taken from getInstance, not just this file's table.
     */
    public void close() {
        configDataBase.close();
    }

}
