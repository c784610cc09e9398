/*
 * Reads and writes the ContactRemark table, which holds a user's remark names for phone numbers
 * together with a SortId. queryNameByPhoneNum returns the stored name and falls back to the phone
 * number itself. queryLastSortId returns the highest SortId as text, or "0" when the user has no
 * rows.
 */
package com.db.helper;

import android.text.TextUtils;

import com.db.dao.ContactRemark;
import com.db.dao.gen.ContactRemarkDao;

import java.util.ArrayList;

import org.greenrobot.greendao.query.WhereCondition;

public class ContactRemarkDaoOperate {
	/** Inserts or replaces a contact remark. */
	public static void insertOrReplace(ContactRemark country) {
		DbManager.getInstance().getDaoSession().getContactRemarkDao().insertOrReplace(country);
	}

	public static String queryLastSortId(String userId) {
		WhereCondition userIdCond = ContactRemarkDao.Properties.UserId.eq(userId);
		// A descending SortId order with limit 1 loads only the top row, and SortId is compared as
		// text.
		ArrayList<ContactRemark> countryList = (ArrayList<ContactRemark>) DbManager.getInstance().getDaoSession()
				.getContactRemarkDao().queryBuilder().where(userIdCond).orderDesc(ContactRemarkDao.Properties.SortId)
				.limit(1).list();
		if (countryList != null && countryList.size() > 0) {
			return countryList.get(0).getSortId();
		} else {
			return "0";
		}
	}

	/**
	 * 通过手机号查找备注名
	 * 
	 * @return 有备注名就返回备注名，否则返回手机号
	 */
	public static String queryNameByPhoneNum(String userId, String phoneNum) {
		WhereCondition userIdCond = ContactRemarkDao.Properties.UserId.eq(userId);
		WhereCondition phone = ContactRemarkDao.Properties.Phone.eq(phoneNum);
		// Every matched row has the same phone number, so the ordering does not choose among them;
		// limit 1 just takes one row when several share the number.
		ArrayList<ContactRemark> countryList = (ArrayList<ContactRemark>) DbManager.getInstance().getDaoSession()
				.getContactRemarkDao().queryBuilder().where(userIdCond, phone)
				.orderDesc(ContactRemarkDao.Properties.Phone).limit(1).list();
		if (countryList != null && countryList.size() > 0) {
			String name = countryList.get(0).getName();
			// A null or empty name counts as having no remark.
			if (TextUtils.isEmpty(name)) {
				return phoneNum;
			} else {
				return name;
			}
		} else {
			return phoneNum;
		}
	}

	/** 通过userId删除所有相关的数据 */
	public static void deleteByUserId(String userId) {
		WhereCondition cond = ContactRemarkDao.Properties.UserId.eq(userId);
		// Deletes all of the user's rows in a single SQL statement instead of loading them first.
		DbManager.getInstance().getDaoSession().getContactRemarkDao().queryBuilder().where(cond).buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}

}
