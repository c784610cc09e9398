/*
 * Wraps greenDAO access to the ContactRemarkEntity table: insert, replace, update, delete by
 * condition, by user id or by phone, and lookup of a single row. getLastContactId reads the
 * current user's id from UserUtils and returns that user's highest SortId, or "0" when the user
 * has no rows. Every method reaches the DAO through the DbManager singleton's session.
 */
package com.db.helper;

import android.content.Context;

import com.db.dao.ContactRemarkEntity;
import com.db.dao.gen.ContactRemarkEntityDao;
import com.utils.UserUtils;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class ContactListDaoOperate {

	/** Inserts a contact. */
	public static void insert(Context cxt, ContactRemarkEntity contactRemarkEntity) {
		DbManager.getInstance().getDaoSession().getContactRemarkEntityDao().insert(contactRemarkEntity);
	}

	/** Inserts or replaces a contact. */
	public static void insertOrReplace(Context cxt, ContactRemarkEntity contactRemarkEntity) {
		DbManager.getInstance().getDaoSession().getContactRemarkEntityDao().insertOrReplace(contactRemarkEntity);
	}

	/** Deletes the rows matching the given conditions. */
	public static void deleteByCondition(Context cxt, WhereCondition cond, WhereCondition... condMore) {
		// Deletes in SQL without detaching cached entities, so entities that were already loaded
		// may stay in the session's identity scope.
		DbManager.getInstance().getDaoSession().getContactRemarkEntityDao().queryBuilder().where(cond, condMore)
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	public static void deleteByUserId(String userId) {
		WhereCondition cond = ContactRemarkEntityDao.Properties.UserId.eq(userId);
		DbManager.getInstance().getDaoSession().getContactRemarkEntityDao().queryBuilder().where(cond).buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}

	public static void deleteByPhone(String cPhone) {
		WhereCondition cond = ContactRemarkEntityDao.Properties.CPhone.eq(cPhone);
		DbManager.getInstance().getDaoSession().getContactRemarkEntityDao().queryBuilder().where(cond).buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}

	public static void updateData(Context cxt, ContactRemarkEntity contactRemarkEntity) {
		DbManager.getInstance().getDaoSession().getContactRemarkEntityDao().update(contactRemarkEntity);

	}

	public static ContactRemarkEntity getContactRemarkEntity(Context cxt, WhereCondition cond,
			WhereCondition... condMore) {

		// unique() returns null when nothing matches and throws when several rows match, so the
		// conditions must pick out a single contact.
		return DbManager.getInstance().getDaoSession().getContactRemarkEntityDao().queryBuilder().where(cond, condMore).unique();

	}

	public static String getLastContactId(Context cxt) {
		WhereCondition whereId = ContactRemarkEntityDao.Properties.UserId.eq(UserUtils.getUserId(cxt));
		// getSortId yields a String, so the descending order compares text: "9" ranks above "10".
		List<ContactRemarkEntity> contacts = DbManager.getInstance().getDaoSession().getContactRemarkEntityDao()
				.queryBuilder().where(whereId).orderDesc(ContactRemarkEntityDao.Properties.SortId).limit(1).list();
		if (contacts != null && contacts.size() > 0) {
			return contacts.get(0).getSortId();
		} else {
			// "0" is returned when the user has no contacts, so the caller always gets a value.
			return "0";
		}

	}
}
