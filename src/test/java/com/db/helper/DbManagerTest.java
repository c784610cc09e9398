package com.db.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.db.dao.ContactRemarkEntity;
import com.db.dao.FootmarkEntity;
import com.db.dao.IMMessageEntity;
import com.db.dao.QuickReplyEntity;
import com.db.dao.gen.DaoSession;
import com.db.dao.gen.FootmarkEntityDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @Before
    public void setUp() {
        DbManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        DbManager.getInstance().getDaoSession().getDatabase().close();
        Field instance = DbManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static IMMessageEntity message(String from, String to, long time, boolean read) {
        IMMessageEntity entity = new IMMessageEntity();
        entity.setSenderId(from);
        entity.setReceiverId(to);
        entity.setInfo("{\"mType\":\"text\",\"mMsg\":\"hello\"}");
        entity.setTimestamp(time);
        entity.setIsReaded(read);
        return entity;
    }

    @Test
    public void savedMessageIsReadBack() {
        long now = System.currentTimeMillis();
        long id = IMMessageDaoOperate.insertOrReplace(message("c1", "b1", now, true));

        DaoSession session = DbManager.getInstance().getDaoSession();
        session.clear();
        IMMessageEntity read = session.getIMMessageEntityDao().load(id);

        assertEquals("c1", read.getSenderId());
        assertEquals("b1", read.getReceiverId());
        assertEquals("{\"mType\":\"text\",\"mMsg\":\"hello\"}", read.getInfo());
        assertEquals(now, read.getTimestamp());
        assertTrue(read.getIsReaded());
    }

    @Test
    public void unreadCountAndExpiryKeepToTheirRows() {
        long now = System.currentTimeMillis();
        IMMessageDaoOperate.insertOrReplace(message("c1", "b1", now, false));
        IMMessageDaoOperate.insertOrReplace(message("c2", "b1", now, true));
        IMMessageDaoOperate.insertOrReplace(message("c3", "b2", now, false));
        IMMessageDaoOperate.insertOrReplace(message("c4", "b1", now - 30L * 24 * 60 * 60 * 1000, false));

        assertEquals(2, IMMessageDaoOperate.countUnRead("b1"));

        IMMessageDaoOperate.deleteOverDateMessage();

        assertEquals(1, IMMessageDaoOperate.countUnRead("b1"));
        assertEquals(3, DbManager.getInstance().getDaoSession().getIMMessageEntityDao().count());
    }

    @Test
    public void quickRepliesArePresetOnlyIntoAnEmptyTable() {
        QuickReplyDaoOperate.presetQuickReply();
        List<QuickReplyEntity> preset = QuickReplyDaoOperate.getAllList();
        assertEquals(4, preset.size());

        QuickReplyDaoOperate.deleteById(preset.get(0).getId());
        QuickReplyDaoOperate.presetQuickReply();
        assertEquals(3, QuickReplyDaoOperate.getAllList().size());
    }

    @Test
    public void contactsOfAUserAreDeletedByUserId() {
        ContactRemarkEntity contact = new ContactRemarkEntity();
        contact.setUserId("u1");
        contact.setCPhone("13800000000");
        ContactListDaoOperate.insertOrReplace(null, contact);

        ContactListDaoOperate.deleteByUserId("u1");

        assertEquals(0, DbManager.getInstance().getDaoSession().getContactRemarkEntityDao().count());
    }

    @Test
    public void footmarksPageNewestFirst() {
        for (int i = 1; i <= 5; i++) {
            FootmarkEntity footmark = new FootmarkEntity();
            footmark.setcUserId("c1");
            footmark.setTraceTime("2024010" + i);
            FootmarkDaoOperate.insert(null, footmark);
        }

        List<FootmarkEntity> second = FootmarkDaoOperate.queryByCondition(null, 1, 2,
                FootmarkEntityDao.Properties.CUserId.eq("c1"));
        assertEquals("20240103", second.get(0).getTraceTime());
        assertEquals("20240102", second.get(1).getTraceTime());

        FootmarkDaoOperate.deleteByUserId("c1");
        assertNull(FootmarkDaoOperate.getFootmarkEntity(null, FootmarkEntityDao.Properties.CUserId.eq("c1")));
    }
}
