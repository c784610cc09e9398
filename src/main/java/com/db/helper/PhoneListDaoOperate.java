/*
 * Wraps greenDAO access to the PhoneEntity call record table: insert, replace, update, delete by
 * condition or by user id, single-row lookup, and lists ordered by CallTime, either full or paged.
 * getLastCallTime returns the newest CallTime of the current user from UserUtils, or "0" when that
 * user has no records.
 */
package com.db.helper;

import android.content.Context;

import com.db.dao.PhoneEntity;
import com.db.dao.gen.PhoneEntityDao;
import com.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class PhoneListDaoOperate {

	/** Inserts a call record. */
	public static void insert(Context cxt, PhoneEntity phoneEntity) {
		DbManager.getInstance().getDaoSession().getPhoneEntityDao().insert(phoneEntity);
	}

	/** Inserts or replaces a call record. */
	public static void insertOrReplace(Context cxt, PhoneEntity phoneEntity) {
		DbManager.getInstance().getDaoSession().getPhoneEntityDao().insertOrReplace(phoneEntity);
	}

	/** Deletes the rows matching the given conditions. */
	public static void deleteByCondition(Context cxt, WhereCondition cond, WhereCondition... condMore) {
		DbManager.getInstance().getDaoSession().getPhoneEntityDao().queryBuilder().where(cond, condMore).buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}

	public static void deleteByUserId(String userId) {
		WhereCondition cond = PhoneEntityDao.Properties.UserId.eq(userId);
		DbManager.getInstance().getDaoSession().getPhoneEntityDao().queryBuilder().where(cond).buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}

	public static void updateData(Context cxt, PhoneEntity phoneEntity) {
		DbManager.getInstance().getDaoSession().getPhoneEntityDao().update(phoneEntity);

	}

	public static ArrayList<PhoneEntity> queryByCondition(Context cxt, WhereCondition cond, WhereCondition... condMore) {
		return (ArrayList<PhoneEntity>) DbManager.getInstance().getDaoSession().getPhoneEntityDao().queryBuilder().where(cond, condMore)
				.orderDesc(PhoneEntityDao.Properties.CallTime).list();
	}

	public static ArrayList<PhoneEntity> queryByCondition(Context cxt, int page, int pageSize, WhereCondition cond, WhereCondition... condMore) {
		// Pages start at zero: page 0 with pageSize 20 returns rows 1 to 20, and page 1 skips
		// those 20 rows.
		return (ArrayList<PhoneEntity>) DbManager.getInstance().getDaoSession().getPhoneEntityDao().queryBuilder().where(cond, condMore)
				.orderDesc(PhoneEntityDao.Properties.CallTime).offset(page * pageSize).limit(pageSize).list();
	}

	public static PhoneEntity getPhoneEntity(Context cxt, WhereCondition cond, WhereCondition... condMore) {

		// unique() returns null when no row matches and throws when several rows match.
		return DbManager.getInstance().getDaoSession().getPhoneEntityDao().queryBuilder().where(cond, condMore)
				.unique();
	}

	public static String getLastCallTime(Context cxt) {
		WhereCondition whereId = PhoneEntityDao.Properties.UserId.eq(UserUtils.getUserId(cxt));

		// CallTime is read as a String, so the top row is the greatest value in text order.
		List<PhoneEntity> contacts = DbManager.getInstance().getDaoSession().getPhoneEntityDao().queryBuilder()
				.where(whereId).orderDesc(PhoneEntityDao.Properties.CallTime).limit(1).list();
		if (contacts != null && contacts.size() > 0) {
			return contacts.get(0).getCallTime();
		} else {
			// "0" is returned when the current user has no call records.
			return "0";
		}

	}
}
