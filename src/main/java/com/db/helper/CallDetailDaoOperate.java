package com.db.helper;

import com.db.dao.gen.CallDetailDao;

import org.greenrobot.greendao.query.WhereCondition;

public class CallDetailDaoOperate {

	public static void deleteByUserId(String userId) {
		WhereCondition cond = CallDetailDao.Properties.UserId.eq(userId);
		DbManager.getInstance().getDaoSession().getCallDetailDao().queryBuilder().where(cond).buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}
}
