package com.db.helper;

import android.content.Context;

import com.db.dao.SystemNotificationDetial;
import com.db.dao.gen.SystemNotificationDetialDao;
import com.utils.UserUtils;

import java.util.ArrayList;

public class SystemNotificationOperate {

	public static ArrayList<SystemNotificationDetial> queryAll(Context cxt) {
		return (ArrayList<SystemNotificationDetial>) DbManager.getInstance().getDaoSession().getSystemNotificationDetialDao()
				.queryBuilder().where(SystemNotificationDetialDao.Properties.UserId.eq(UserUtils.getUserId(cxt)))
				.orderDesc(SystemNotificationDetialDao.Properties.SortId).list();
	}
}
