/*
 * Static helpers that fetch the quick-reply DAO from DbManager's session on every call and pass
 * single entities or keys straight to it for insert-or-replace, delete, update and load-all.
 * presetQuickReply seeds the table with four default replies built from quickStrings, but only
 * when the table is empty.
 */
package com.db.helper;

import com.db.dao.QuickReplyEntity;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyDaoOperate {

    private static final String[] quickStrings = {
            "点击右上角设置，可以自定义快捷回复内容。",
            "每个用户最多可以设置十条自定义回复。",
            "每天回复最多可以输入二十个字。",
            "您可以把您的店铺地址、电话号码设置为快捷回复。"
    };

    /**
     * Built once at class load, in the order of quickStrings. Each entity has only its message
     * set, and the same objects are reused on every seeding call.
     */
    private static List<QuickReplyEntity> preset = new ArrayList<>();

    static {
        for (String str : quickStrings) {
            QuickReplyEntity entity = new QuickReplyEntity();
            entity.setMsg(str);

            preset.add(entity);
        }
    }

    public static void insertOrReplace(QuickReplyEntity quickReplyEntity) {
        DbManager.getInstance().getDaoSession().getQuickReplyEntityDao().insertOrReplace(quickReplyEntity);
    }

    public static void deleteById(Long id) {
        DbManager.getInstance().getDaoSession().getQuickReplyEntityDao().deleteByKey(id);
    }

    public static void updateData(QuickReplyEntity quickReplyEntity) {
        DbManager.getInstance().getDaoSession().getQuickReplyEntityDao().update(quickReplyEntity);
    }


    public static List<QuickReplyEntity> getAllList() {
        return DbManager.getInstance().getDaoSession().getQuickReplyEntityDao().loadAll();
    }

    public static void presetQuickReply() {
        List<QuickReplyEntity> tmp = getAllList();
        // Seeds only when nothing is stored, so calling this on every start adds the defaults once
        // instead of duplicating them. insertInTx writes all four in a single transaction.
        if (tmp == null || tmp.size() == 0) {
            DbManager.getInstance().getDaoSession().getQuickReplyEntityDao().insertInTx(preset);
        }
    }
}
