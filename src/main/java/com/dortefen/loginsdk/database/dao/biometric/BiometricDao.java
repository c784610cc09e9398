package com.dortefen.loginsdk.database.dao.biometric;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dortefen.loginsdk.datacenter.DbConstants.BiometricTable;

import java.util.ArrayList;
import java.util.List;

/**
 * new_user_biometric 表：每个用户每种免密类型一行
 */
public class BiometricDao {

    private final SQLiteDatabase db;

    public BiometricDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * 该用户该类型最近更新的一条，没有时为 null
     */
    public UserBiometricBean getLatestByUid(String uid, int type) {
        List<UserBiometricBean> list = query(BiometricTable.UID + "=? AND " + BiometricTable.BIOMETRIC_TYPE + "=?",
                new String[]{uid, String.valueOf(type)}, BiometricTable.UPDATE_TIME + " DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public UserBiometricBean getByUidAndType(String uid, int type) {
        List<UserBiometricBean> list = query(BiometricTable.UID + "=? AND " + BiometricTable.BIOMETRIC_TYPE + "=?",
                new String[]{uid, String.valueOf(type)}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<UserBiometricBean> queryByType(int type) {
        return query(BiometricTable.BIOMETRIC_TYPE + "=?", new String[]{String.valueOf(type)},
                BiometricTable.UPDATE_TIME + " DESC", null);
    }

    /**
     * 按更新时间排序，forward 为 true 时由旧到新，最多 limit 条
     */
    public List<UserBiometricBean> queryUsers(int type, boolean forward, int limit) {
        return query(BiometricTable.BIOMETRIC_TYPE + "=?", new String[]{String.valueOf(type)},
                BiometricTable.UPDATE_TIME + (forward ? " ASC" : " DESC"), String.valueOf(limit));
    }

    public int countByType(int type) {
        return (int) DatabaseUtils.queryNumEntries(db, BiometricTable.NEW_TABLE_NAME,
                BiometricTable.BIOMETRIC_TYPE + "=?", new String[]{String.valueOf(type)});
    }

    /**
     * 按 uid 与类型插入，已有时替换
     */
    public void saveBiometric(UserBiometricBean bean) {
        ContentValues values = new ContentValues();
        values.put(BiometricTable.UID, bean.getUid());
        values.put(BiometricTable.U_NAME, bean.getUserName());
        values.put(BiometricTable.MOBILE, bean.getMobile());
        values.put(BiometricTable.BIOMETRIC_TOKEN, bean.getBiometricToken());
        values.put(BiometricTable.BIOMETRIC_TYPE, bean.getBiometricType());
        values.put(BiometricTable.CREATE_TIME, bean.getCreateTime());
        values.put(BiometricTable.UPDATE_TIME, bean.getUpdateTime());
        values.put(BiometricTable.SCENE_ID, bean.getSceneId());
        db.insertWithOnConflict(BiometricTable.NEW_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteBiometric(UserBiometricBean bean) {
        if (bean != null) {
            deleteByUidAndType(bean.getUid(), bean.getBiometricType());
        }
    }

    public void deleteByUidAndType(String uid, int type) {
        db.delete(BiometricTable.NEW_TABLE_NAME, BiometricTable.UID + "=? AND " + BiometricTable.BIOMETRIC_TYPE + "=?",
                new String[]{uid, String.valueOf(type)});
    }

    private List<UserBiometricBean> query(String selection, String[] args, String orderBy, String limit) {
        List<UserBiometricBean> result = new ArrayList<>();
        Cursor c = db.query(BiometricTable.NEW_TABLE_NAME, null, selection, args, null, null, orderBy, limit);
        try {
            while (c.moveToNext()) {
                UserBiometricBean bean = new UserBiometricBean();
                bean.setUid(c.getString(c.getColumnIndexOrThrow(BiometricTable.UID)));
                bean.setUserName(c.getString(c.getColumnIndexOrThrow(BiometricTable.U_NAME)));
                bean.setMobile(c.getString(c.getColumnIndexOrThrow(BiometricTable.MOBILE)));
                bean.setBiometricToken(c.getString(c.getColumnIndexOrThrow(BiometricTable.BIOMETRIC_TOKEN)));
                bean.setBiometricType(c.getInt(c.getColumnIndexOrThrow(BiometricTable.BIOMETRIC_TYPE)));
                bean.setCreateTime(c.getLong(c.getColumnIndexOrThrow(BiometricTable.CREATE_TIME)));
                bean.setUpdateTime(c.getLong(c.getColumnIndexOrThrow(BiometricTable.UPDATE_TIME)));
                bean.setSceneId(c.getString(c.getColumnIndexOrThrow(BiometricTable.SCENE_ID)));
                result.add(bean);
            }
        } finally {
            c.close();
        }
        return result;
    }
}
