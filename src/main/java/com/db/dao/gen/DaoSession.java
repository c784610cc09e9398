/*
 * Builds one greenDAO session that gives each of the twelve entity types its own DAO, configured
 * from a shared template map. The constructor clones every template config and sets up its
 * identity scope, then builds a DAO from that copy and registers it under its entity class so the
 * session's generic methods can find it. The configs stay on the session so clear() can empty
 * every entity cache at once. The getters give typed access to the same DAO objects for the whole
 * life of the session.
 */
package com.db.dao.gen;

import com.db.dao.AppLogDetail;
import com.db.dao.CallDetail;
import com.db.dao.CallList;
import com.db.dao.CollegeDetailIsLike;
import com.db.dao.ContactRemark;
import com.db.dao.ContactRemarkEntity;
import com.db.dao.FootmarkEntity;
import com.db.dao.IMMessageEntity;
import com.db.dao.NoticeDetail;
import com.db.dao.PhoneEntity;
import com.db.dao.QuickReplyEntity;
import com.db.dao.SystemNotificationDetial;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the template configs; each holds that entity's identity scope, the
     * cache that maps a key to the object already loaded for it.
     */
    private final DaoConfig appLogDetailDaoConfig;
    private final DaoConfig callDetailDaoConfig;
    private final DaoConfig callListDaoConfig;
    private final DaoConfig collegeDetailIsLikeDaoConfig;
    private final DaoConfig contactRemarkDaoConfig;
    private final DaoConfig contactRemarkEntityDaoConfig;
    private final DaoConfig footmarkEntityDaoConfig;
    private final DaoConfig iMMessageEntityDaoConfig;
    private final DaoConfig noticeDetailDaoConfig;
    private final DaoConfig phoneEntityDaoConfig;
    private final DaoConfig quickReplyEntityDaoConfig;
    private final DaoConfig systemNotificationDetialDaoConfig;

    /**
     * Created once in the constructor and never replaced, so every getter returns the same
     * instance for the life of the session.
     */
    private final AppLogDetailDao appLogDetailDao;
    private final CallDetailDao callDetailDao;
    private final CallListDao callListDao;
    private final CollegeDetailIsLikeDao collegeDetailIsLikeDao;
    private final ContactRemarkDao contactRemarkDao;
    private final ContactRemarkEntityDao contactRemarkEntityDao;
    private final FootmarkEntityDao footmarkEntityDao;
    private final IMMessageEntityDao iMMessageEntityDao;
    private final NoticeDetailDao noticeDetailDao;
    private final PhoneEntityDao phoneEntityDao;
    private final QuickReplyEntityDao quickReplyEntityDao;
    private final SystemNotificationDetialDao systemNotificationDetialDao;

    /**
     * Every one of the twelve DAO classes must have an entry in daoConfigMap; a missing entry
     * makes get return null and the clone call throws a NullPointerException, failing the whole
     * session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so its identity scope is not shared with
        // other sessions built from the same map; initIdentityScope then attaches a scope of the
        // requested type to that copy.
        appLogDetailDaoConfig = daoConfigMap.get(AppLogDetailDao.class).clone();
        appLogDetailDaoConfig.initIdentityScope(type);

        callDetailDaoConfig = daoConfigMap.get(CallDetailDao.class).clone();
        callDetailDaoConfig.initIdentityScope(type);

        callListDaoConfig = daoConfigMap.get(CallListDao.class).clone();
        callListDaoConfig.initIdentityScope(type);

        collegeDetailIsLikeDaoConfig = daoConfigMap.get(CollegeDetailIsLikeDao.class).clone();
        collegeDetailIsLikeDaoConfig.initIdentityScope(type);

        contactRemarkDaoConfig = daoConfigMap.get(ContactRemarkDao.class).clone();
        contactRemarkDaoConfig.initIdentityScope(type);

        contactRemarkEntityDaoConfig = daoConfigMap.get(ContactRemarkEntityDao.class).clone();
        contactRemarkEntityDaoConfig.initIdentityScope(type);

        footmarkEntityDaoConfig = daoConfigMap.get(FootmarkEntityDao.class).clone();
        footmarkEntityDaoConfig.initIdentityScope(type);

        iMMessageEntityDaoConfig = daoConfigMap.get(IMMessageEntityDao.class).clone();
        iMMessageEntityDaoConfig.initIdentityScope(type);

        noticeDetailDaoConfig = daoConfigMap.get(NoticeDetailDao.class).clone();
        noticeDetailDaoConfig.initIdentityScope(type);

        phoneEntityDaoConfig = daoConfigMap.get(PhoneEntityDao.class).clone();
        phoneEntityDaoConfig.initIdentityScope(type);

        quickReplyEntityDaoConfig = daoConfigMap.get(QuickReplyEntityDao.class).clone();
        quickReplyEntityDaoConfig.initIdentityScope(type);

        systemNotificationDetialDaoConfig = daoConfigMap.get(SystemNotificationDetialDao.class).clone();
        systemNotificationDetialDaoConfig.initIdentityScope(type);

        // The configs above must be scoped before this point, because each DAO is built from its
        // config and passes this session as its owner.
        appLogDetailDao = new AppLogDetailDao(appLogDetailDaoConfig, this);
        callDetailDao = new CallDetailDao(callDetailDaoConfig, this);
        callListDao = new CallListDao(callListDaoConfig, this);
        collegeDetailIsLikeDao = new CollegeDetailIsLikeDao(collegeDetailIsLikeDaoConfig, this);
        contactRemarkDao = new ContactRemarkDao(contactRemarkDaoConfig, this);
        contactRemarkEntityDao = new ContactRemarkEntityDao(contactRemarkEntityDaoConfig, this);
        footmarkEntityDao = new FootmarkEntityDao(footmarkEntityDaoConfig, this);
        iMMessageEntityDao = new IMMessageEntityDao(iMMessageEntityDaoConfig, this);
        noticeDetailDao = new NoticeDetailDao(noticeDetailDaoConfig, this);
        phoneEntityDao = new PhoneEntityDao(phoneEntityDaoConfig, this);
        quickReplyEntityDao = new QuickReplyEntityDao(quickReplyEntityDaoConfig, this);
        systemNotificationDetialDao = new SystemNotificationDetialDao(systemNotificationDetialDaoConfig, this);

        // Registration maps each entity class to its DAO, which lets the inherited session methods
        // such as insert or load pick the right DAO from an entity's class alone.
        registerDao(AppLogDetail.class, appLogDetailDao);
        registerDao(CallDetail.class, callDetailDao);
        registerDao(CallList.class, callListDao);
        registerDao(CollegeDetailIsLike.class, collegeDetailIsLikeDao);
        registerDao(ContactRemark.class, contactRemarkDao);
        registerDao(ContactRemarkEntity.class, contactRemarkEntityDao);
        registerDao(FootmarkEntity.class, footmarkEntityDao);
        registerDao(IMMessageEntity.class, iMMessageEntityDao);
        registerDao(NoticeDetail.class, noticeDetailDao);
        registerDao(PhoneEntity.class, phoneEntityDao);
        registerDao(QuickReplyEntity.class, quickReplyEntityDao);
        registerDao(SystemNotificationDetial.class, systemNotificationDetialDao);
    }
    
    /**
     * Empties the identity scope of every entity type, so later loads read fresh rows from the
     * database instead of returning cached objects; rows already in the tables are not touched.
     */
    public void clear() {
        appLogDetailDaoConfig.clearIdentityScope();
        callDetailDaoConfig.clearIdentityScope();
        callListDaoConfig.clearIdentityScope();
        collegeDetailIsLikeDaoConfig.clearIdentityScope();
        contactRemarkDaoConfig.clearIdentityScope();
        contactRemarkEntityDaoConfig.clearIdentityScope();
        footmarkEntityDaoConfig.clearIdentityScope();
        iMMessageEntityDaoConfig.clearIdentityScope();
        noticeDetailDaoConfig.clearIdentityScope();
        phoneEntityDaoConfig.clearIdentityScope();
        quickReplyEntityDaoConfig.clearIdentityScope();
        systemNotificationDetialDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, never a new one.
     */
    public AppLogDetailDao getAppLogDetailDao() {
        return appLogDetailDao;
    }

    public CallDetailDao getCallDetailDao() {
        return callDetailDao;
    }

    public CallListDao getCallListDao() {
        return callListDao;
    }

    public CollegeDetailIsLikeDao getCollegeDetailIsLikeDao() {
        return collegeDetailIsLikeDao;
    }

    public ContactRemarkDao getContactRemarkDao() {
        return contactRemarkDao;
    }

    public ContactRemarkEntityDao getContactRemarkEntityDao() {
        return contactRemarkEntityDao;
    }

    public FootmarkEntityDao getFootmarkEntityDao() {
        return footmarkEntityDao;
    }

    public IMMessageEntityDao getIMMessageEntityDao() {
        return iMMessageEntityDao;
    }

    public NoticeDetailDao getNoticeDetailDao() {
        return noticeDetailDao;
    }

    public PhoneEntityDao getPhoneEntityDao() {
        return phoneEntityDao;
    }

    public QuickReplyEntityDao getQuickReplyEntityDao() {
        return quickReplyEntityDao;
    }

    public SystemNotificationDetialDao getSystemNotificationDetialDao() {
        return systemNotificationDetialDao;
    }

}
