package com.db.helper;

import com.db.dao.gen.CallListDao;

import org.greenrobot.greendao.query.WhereCondition;

public class CallListDaoOperate {

	public static void deleteByUserId(String userId) {
		WhereCondition cond = CallListDao.Properties.UserId.eq(userId);
		DbManager.getInstance().getDaoSession().getCallListDao().queryBuilder().where(cond).buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}
}
