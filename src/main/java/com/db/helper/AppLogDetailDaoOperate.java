/*
 * Records analytics events as rows of the AppLogDetail table and offers query, update and delete
 * helpers over that table. A caller hands an event enum and a map to sendLogEvent, or an already
 * filled map to sendLogEnent. The map is wrapped in an AppLogToDbTask and run on a shared
 * three-thread pool. That task calls insertAppLog, which turns the map into an entity and writes
 * it through insertOrReplace. The pool and its lock are static state shared by every caller, and
 * the pool is created on the first send.
 */
package com.db.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.db.dao.AppLogDetail;
import com.db.dao.gen.AppLogDetailDao;
import com.utils.log.LogUmengEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * AppLogDetail table DaoOperate
 * 
 */

public class AppLogDetailDaoOperate {

	/**
	 * Takes the event id and description from the two keys that sendLogEvent puts in the map and
	 * stores the whole map as a JSON string. It then stamps the current time in yyyyMMddHHmmss
	 * form, sets status 0 and writes the row.
	 */
	public static void insertAppLog(Context context, HashMap hashMap) {
		String statEventid = (String) hashMap.get("app_log_event");
		String statDesc = (String) hashMap.get("app_log_event_desc");
		AppLogDetail appLogDetail = new AppLogDetail();
		appLogDetail.setEventName(statEventid);
		appLogDetail.setEventDesc(statDesc);

		if (hashMap != null) {
			appLogDetail.setLogContent(JSON.toJSONString(hashMap));
		}

		appLogDetail.setStatTime(getCurrentDate());
		appLogDetail.setStatus(0);

		// insertOrReplace returns the row id of the written row, and getById uses that id to read
		// the row back.
		long rowId = insertOrReplace(null, appLogDetail);
		AppLogDetail detail = getById(rowId);
	}

	/**
	 * 写入事件信息后交给线程池保存到数据库
	 * 
	 * @param hashMap
	 */
	public static void sendLogEvent(LogUmengEnum eventEnum, HashMap hashMap) {
		// A null map is replaced by an empty one so that the two event keys can still be added.
		if (hashMap == null) {
			hashMap = new HashMap();
		}
		hashMap.put("app_log_event", eventEnum.getEventid());
		hashMap.put("app_log_event_desc", eventEnum.getEventDescription());

		// Double-checked locking: the volatile field lets later calls skip the lock, and the
		// second check inside the lock stops two racing callers from each creating a pool.
		if (executorService == null) {
			synchronized (lock) {
				if (executorService == null) {
					executorService = Executors.newFixedThreadPool(3);
				}
			}
		}
		// The insert runs on a pool thread, so this method returns before the row is written, and
		// the caller's map is now shared with the task.
		AppLogToDbTask task = new AppLogToDbTask(hashMap);
		executorService.execute(task);
	}

	/**
	 * [发送到线程池，保存到数据库]
	 * 
	 * @param hashMap
	 *            [保存需要的数据]
	 */
	public static void sendLogEnent(HashMap hashMap) {
		// Creates the pool in the same way as sendLogEvent. Here the map is expected to already
		// hold the app_log_event and app_log_event_desc keys, because insertAppLog reads them.
		if (executorService == null) {
			synchronized (lock) {
				if (executorService == null) {
					executorService = Executors.newFixedThreadPool(3);
				}
			}
		}
		AppLogToDbTask task = new AppLogToDbTask(hashMap);
		executorService.execute(task);
	}

	/**
	 * Runnable that carries one event map to insertAppLog on a pool thread. A null map is skipped,
	 * and any exception from the insert is caught here, so a failed write never reaches the
	 * caller.
	 */
	private static class AppLogToDbTask implements Runnable {

		HashMap hashMap;

		AppLogToDbTask(HashMap hashMap) {
			this.hashMap = hashMap;
		}

		@Override
		public void run() {
			if (hashMap != null) {
				try {
					insertAppLog(null, hashMap);
				} catch (Exception e) {
				}
			}

		}
	}

	public static String getCurrentDate() {
		return formatMillisToDateTime(System.currentTimeMillis());
	}

	public static String formatMillisToDateTime(long dateInMillis) {
		// The pattern gives fixed 14-digit stamps, so sorting them as text matches time order,
		// which the StatTime descending queries depend on. A new formatter is built on each call,
		// so pool threads never share one SimpleDateFormat.
		return (new SimpleDateFormat("yyyyMMddHHmmss").format(dateInMillis));
	}

	/**
	 * Guards the one-time creation of executorService for both send methods.
	 */
	static Object lock = new Object();
	static volatile ExecutorService executorService = null;

	/** Inserts or replaces a log detail and returns its row id. */
	public static long insertOrReplace(Context cxt, AppLogDetail AppLogDetail) {
		return DbManager.getInstance().getDaoSession().getAppLogDetailDao().insertOrReplace(AppLogDetail);
	}

	/** Deletes the rows matching the given conditions. */
	public static void deleteByCondition(Context cxt, WhereCondition cond, WhereCondition... condMore) {
		// Exceptions from the delete are printed and not rethrown, so the caller cannot tell
		// whether any rows were removed.
		try {
			DbManager.getInstance().getDaoSession().getAppLogDetailDao().queryBuilder().where(cond, condMore)
					.buildDelete().executeDeleteWithoutDetachingEntities();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * unique() returns null when no row has this id.
	 */
	public static AppLogDetail getById(long id) {
		WhereCondition cond = AppLogDetailDao.Properties.Id.eq(id);
		return DbManager.getInstance().getDaoSession().getAppLogDetailDao().queryBuilder().where(cond).build()
				.unique();
	}

	public static void updateData(Context cxt, AppLogDetail AppLogDetail) {
		DbManager.getInstance().getDaoSession().getAppLogDetailDao().update(AppLogDetail);
	}

	/**
	 * Returns at most the 20 rows with the latest StatTime among those that match all the given
	 * conditions.
	 */
	public static ArrayList<AppLogDetail> queryByCondition(Context cxt, WhereCondition cond, WhereCondition... condMore) {
		return (ArrayList<AppLogDetail>) DbManager.getInstance().getDaoSession().getAppLogDetailDao().queryBuilder()
				.where(cond, condMore).orderDesc(AppLogDetailDao.Properties.StatTime).limit(20).list();
	}

	public static ArrayList<AppLogDetail> queryByCondition(Context cxt, WhereCondition cond) {
		return (ArrayList<AppLogDetail>) DbManager.getInstance().getDaoSession().getAppLogDetailDao().queryBuilder()
				.where(cond).orderDesc(AppLogDetailDao.Properties.StatTime).limit(20).list();
	}

}
