/*
 * Gives greenDAO access to the CollegeDetailIsLike table: a plain insert, and a lookup that
 * returns at most one matching row as a list, which is empty when nothing matches.
 */
package com.db.helper;

import com.db.dao.CollegeDetailIsLike;

import java.util.ArrayList;

import org.greenrobot.greendao.query.WhereCondition;

public class CollegeDetailIsLikeOperate {

	public static void insert(CollegeDetailIsLike collegeDetailIsLike) {
		DbManager.getInstance().getDaoSession().getCollegeDetailIsLikeDao().insert(collegeDetailIsLike);
	}

	public static ArrayList<CollegeDetailIsLike> queryLimitByCondition(WhereCondition cond,
			WhereCondition... condMore) {
		return (ArrayList<CollegeDetailIsLike>) DbManager.getInstance().getDaoSession().getCollegeDetailIsLikeDao()
				.queryBuilder().where(cond, condMore).limit(1).list();
	}
}
