/*
 * Stores notices per user and answers the list and red-dot questions about them. The reads filter
 * on the current user's id from UserUtils and sort by SortId descending, so the first element is
 * the newest notice. checkReaded finds the user's notices whose IsReaded flag is not 0.
 * updateDataRedDot sets each of those flags to 0 and saves the row, which drops it from the next
 * checkReaded result.
 */
package com.db.helper;

import android.content.Context;

import com.db.dao.NoticeDetail;
import com.db.dao.gen.NoticeDetailDao;
import com.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class NoticeOperate {

	/** Inserts or replaces a notice. */
	public static void insertOrReplace(Context cxt, NoticeDetail callDetail) {
		DbManager.getInstance().getDaoSession().getNoticeDetailDao().insertOrReplace(callDetail);
	}

	public static ArrayList<NoticeDetail> queryByCondition(Context cxt, WhereCondition cond, WhereCondition... condMore) {
		// Unlike the other reads, this one adds no user filter; any such filter must come from the
		// given conditions.
		return (ArrayList<NoticeDetail>) DbManager.getInstance().getDaoSession().getNoticeDetailDao().queryBuilder()
				.where(cond, condMore).orderDesc(NoticeDetailDao.Properties.SortId).list();
	}

	public static ArrayList<NoticeDetail> queryAll(Context cxt) {
		return (ArrayList<NoticeDetail>) DbManager.getInstance().getDaoSession().getNoticeDetailDao().queryBuilder()
				.where(NoticeDetailDao.Properties.UserId.eq(UserUtils.getUserId(cxt))).orderDesc(NoticeDetailDao.Properties.SortId).list();
	}

	/** 取出最新的一个通知数据 */
	public static NoticeDetail getLastNote(Context cxt) {
		// limit(1) loads only the newest row, and null is returned when the user has no notices.
		List<NoticeDetail> details = DbManager.getInstance().getDaoSession().getNoticeDetailDao().queryBuilder()
				.where(NoticeDetailDao.Properties.UserId.eq(UserUtils.getUserId(cxt))).orderDesc(NoticeDetailDao.Properties.SortId).limit(1).list();
		if (details != null && details.size() > 0) {
			return details.get(0);
		}
		return null;
	}

	/** 查询当前用户所有没阅读的子项 */
	public static ArrayList<NoticeDetail> checkReaded(Context cxt) {
		// Any nonzero IsReaded value matches, so 1 and every other nonzero flag count as unread.
		return (ArrayList<NoticeDetail>) DbManager.getInstance().getDaoSession().getNoticeDetailDao().queryBuilder()
				.where(NoticeDetailDao.Properties.UserId.eq(UserUtils.getUserId(cxt)), NoticeDetailDao.Properties.IsReaded.notEq(0)).list();
	}

	/** 设置当前用户全部消息为已读 */
	public static void updateDataRedDot(Context cxt) {
		// The flags are first changed in memory and each row is then written by its own update
		// call. If the current user has no such notices, nothing is written.
		ArrayList<NoticeDetail> readedDetails = checkReaded(cxt);
		for(NoticeDetail detail : readedDetails){
			detail.setIsReaded(0);
		}
		for(NoticeDetail detail : readedDetails){
			DbManager.getInstance().getDaoSession().getNoticeDetailDao().update(detail);
		}
	}

}
