package com.db.helper;

import com.db.dao.IMMessageEntity;
import com.db.dao.gen.IMMessageEntityDao;

import java.util.List;

/**
 * 本地缓存的IM消息
 */
public class IMMessageDaoOperate {

    /** 缓存消息保留的时长：7天 */
    private static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public static long insertOrReplace(IMMessageEntity entity) {
        return DbManager.getInstance().getDaoSession().getIMMessageEntityDao().insertOrReplace(entity);
    }

    /** 发给该用户的未读消息数 */
    public static long countUnRead(String userId) {
        return DbManager.getInstance().getDaoSession().getIMMessageEntityDao().queryBuilder()
                .where(IMMessageEntityDao.Properties.ReceiverId.eq(userId),
                        IMMessageEntityDao.Properties.IsReaded.eq(false)).count();
    }

    /** 删除过期的缓存消息 */
    public static void deleteOverDateMessage() {
        long deadline = System.currentTimeMillis() - KEEP_MILLIS;
        DbManager.getInstance().getDaoSession().getIMMessageEntityDao().queryBuilder()
                .where(IMMessageEntityDao.Properties.Timestamp.lt(deadline)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
