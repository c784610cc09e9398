/*
 * Wraps greenDAO access to the FootmarkEntity table: insert, replace, update, delete by condition
 * or by CUserId, and queries ordered newest first by TraceTime, either as a full list or one page
 * at a time. Every method takes the DAO from the DbManager singleton's session.
 */
package com.db.helper;

import android.content.Context;

import com.db.dao.FootmarkEntity;
import com.db.dao.gen.FootmarkEntityDao;

import java.util.ArrayList;

import org.greenrobot.greendao.query.WhereCondition;

public class FootmarkDaoOperate {

	public static void insert(Context cxt, FootmarkEntity footmarkEntity) {
		DbManager.getInstance().getDaoSession().getFootmarkEntityDao().insert(footmarkEntity);
	}

	/** Inserts or replaces a footmark. */
	public static void insertOrReplace(Context cxt, FootmarkEntity footmarkEntity) {
		DbManager.getInstance().getDaoSession().getFootmarkEntityDao().insertOrReplace(footmarkEntity);
	}

	/** Deletes the rows matching the given conditions. */
	public static void deleteByCondition(Context cxt, WhereCondition cond, WhereCondition... condMore) {
		// Deletes in SQL and leaves any already loaded entities cached in the session.
		DbManager.getInstance().getDaoSession().getFootmarkEntityDao().queryBuilder().where(cond, condMore)
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	public static void deleteByUserId(String userId) {
		WhereCondition cond = FootmarkEntityDao.Properties.CUserId.eq(userId);
		// Filters on the CUserId property, not on a UserId property.
		DbManager.getInstance().getDaoSession().getFootmarkEntityDao().queryBuilder().where(cond).buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}

	public static void updateData(Context cxt, FootmarkEntity footmarkEntity) {
		DbManager.getInstance().getDaoSession().getFootmarkEntityDao().update(footmarkEntity);

	}

	public static ArrayList<FootmarkEntity> queryByCondition(Context cxt, WhereCondition cond,
			WhereCondition... condMore) {
		return (ArrayList<FootmarkEntity>) DbManager.getInstance().getDaoSession().getFootmarkEntityDao()
				.queryBuilder().where(cond, condMore).orderDesc(FootmarkEntityDao.Properties.TraceTime).list();
	}

	public static ArrayList<FootmarkEntity> queryByCondition(Context cxt, int page, int pageSize,
			WhereCondition cond, WhereCondition... condMore) {
		// Pages start at zero: page 2 with pageSize 10 skips 20 rows and returns rows 21 to 30 in
		// TraceTime order.
		return (ArrayList<FootmarkEntity>) DbManager.getInstance().getDaoSession().getFootmarkEntityDao()
				.queryBuilder().where(cond, condMore).orderDesc(FootmarkEntityDao.Properties.TraceTime).offset(page * pageSize)
				.limit(pageSize).list();
	}

	public static FootmarkEntity getFootmarkEntity(Context cxt, WhereCondition cond, WhereCondition... condMore) {

		// Returns null when nothing matches and throws when more than one row matches.
		return DbManager.getInstance().getDaoSession().getFootmarkEntityDao().queryBuilder()
				.where(cond, condMore).unique();
	}

}
