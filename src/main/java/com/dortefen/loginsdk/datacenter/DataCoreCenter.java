/*
 * Gives the login SDK one place for its local database reads and writes. A lazily built singleton
 * owns a DbManager and sends every operation through one static executor that runs at most one
 * task at a time. Each task opens the database, calls one DAO (user info, account history or
 * biometric), and closes the database in a finally block, so one task's open and close never
 * interleave with another task's. Asynchronous methods hand results to ICallback or ILoginCallback
 * through ThreadHelper.post. The synchronous ones submit a Callable and block on its Future, and
 * loadUserInfos returns an RxJava Observable that queries on the executor and delivers on the
 * Android main thread.
 */
package com.dortefen.loginsdk.datacenter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.database.dao.biometric.BiometricDao;
import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean;
import com.dortefen.loginsdk.datacenter.dao.account.AccountHistoryDao;
import com.dortefen.loginsdk.datacenter.dao.user.HistoryAccount;
import com.dortefen.loginsdk.datacenter.dao.user.UserInfoDao;
import com.dortefen.loginsdk.external.ILoginCallback;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSession;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataCoreCenter {

    private static final String TAG = "DataCoreCenter";

    /**
     * Caps how many recent users loadAllUsers and loadUserInfos read; it is passed as the first
     * argument of getUsers.
     */
    private final int LIMIT = 10;

    private static final ThreadPoolExecutor EXECUTOR;

    /**
     * Idle time after which the executor's only thread ends; the next submit starts a new one.
     */
    private static final long KEEP_ALIVE_SECONDS = 30;

    /**
     * Built once in getInstance and never reset in this class.
     */
    private static DataCoreCenter instance;

    /**
     * Shared by every task. The executor thread opens and closes it around each task, while
     * closeDb closes it on whatever thread calls it.
     */
    private DbManager dbManager;

    static {
        // With core size 0, maximum 1 and an unbounded queue, ThreadPoolExecutor queues every task
        // and starts a worker only when none exists. Tasks therefore run one by one, in submission
        // order, on a single thread. The blocking methods below must not be called from a task
        // already running on this executor, because the lone thread would then wait on its own
        // Future.
        EXECUTOR = new ThreadPoolExecutor(0, 1, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    /**
     * Synchronized so that two threads racing on the first call can't build two instances, each
     * with its own DbManager.
     */
    public static synchronized DataCoreCenter getInstance() {

        if (null == instance) {
            instance = new DataCoreCenter();
        }
        return instance;
    }

    /**
     * Form that UserCenter and UserAccountListActivity call: the same single instance; the context
     * is not used, the DbManager opens on LoginSettings.appContext as getInstance() does.
     */
    public static DataCoreCenter getInstance(Context context) {
        return getInstance();
    }

    private DataCoreCenter() {

        // LoginSettings.appContext is read once, at the first getInstance call; a later change to
        // it doesn't reach this DbManager.
        dbManager = new DbManager(LoginSettings.appContext);
    }

    /**
     * 获取Token
     */
    public String getTokenByUserId(final String userId) {
        // Blocks the caller until every task queued earlier has finished and this lookup returns.
        Future<String> getTokenFuture = EXECUTOR.submit(new Callable<String>()
        {
            public String call() throws Exception
            {
                try {
                    openDatabase();
                    UserInfoDao userDao = dbManager.getUserInfoDao();
                    if (userDao == null) {
                        return null;
                    }
                    HistoryAccount tempAccount = userDao.getUserById(userId);
                    if (tempAccount == null) {
                        return null;
                    }

                    return tempAccount.token;
                } catch (Exception e) {
                    LOGGER.d(TAG, "getTokenByUserID-error", e);
                } finally {
                    closeDatabase();
                }
                return null;
            }
        });

        try {
            // The result is null when the DAO is missing, no user matches or the lookup threw. The
            // empty string comes back only when waiting itself fails, for example on interruption
            // or when an exception escapes the task.
            return getTokenFuture.get();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * 加密历史账号信息
     */
    public void encryptAllData() {
        // Fire and forget: there is no cancel check and no result, and a failure is only logged.
        EXECUTOR.execute(new CancellableTask("encryptAllData") {

            @Override
            public void run() {
                try {
                    openDatabase();
                    AccountHistoryDao dao = dbManager.getAccountHistoryDao();
                    if (null != dao) {
                        dao.encryptAll();
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "encryptAllData:", e);
                } finally {
                    closeDatabase();
                }
            }
        });
    }

    /**
     * 获取第一个用户
     */
    public String getFirstUserId() {
        Future<String> getUserIdFuture = EXECUTOR.submit(new Callable<String>() {
            public String call() throws Exception {
                try {
                    openDatabase();
                    UserInfoDao userDao = dbManager.getUserInfoDao();
                    if (userDao == null) {
                        return null;
                    }
                    // Reads at most one user (limit 1) and takes that user's userId; an empty list
                    // falls through to null.
                    List<HistoryAccount> users = userDao.getUsers(1, false);
                    if (null != users && users.size() > 0) {
                        return users.get(0).userId;
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "getUserIdByInputName-error", e);
                } finally {
                    closeDatabase();
                }
                return null;
            }
        });

        String tempId = "";
        try {
            // tempId becomes null when the task found no user, and stays "" only when waiting
            // fails.
            tempId = getUserIdFuture.get();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return tempId;
    }

//=== 历史账号功能

    /**
     * 添加历史账号
     */
    public void addRememberAccount(final String inputAccount, final String userId) {
        // Runs after every task queued earlier and before any task queued later. A
        // getHistoryAccountNames call made after this one therefore sees the insert, unless the
        // insert failed, which is only logged.
        EXECUTOR.execute(new CancellableTask() {

            @Override
            public void run() {
                try {
                    openDatabase();
                    AccountHistoryDao accountDao = dbManager.getAccountHistoryDao();
                    if (accountDao != null) {
                        accountDao.insertAccount(inputAccount, userId);
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "addRememberAccount-error", e);
                } finally {
                    closeDatabase();
                }
            }
        });
    }

    /**
     * 删除历史账号
     */
    public void deleteRememberAccount(final String inputAccount, final String userId) {
        // Failures are only logged, and the caller gets no signal either way.
        EXECUTOR.execute(new CancellableTask() {

            @Override
            public void run() {
                try {
                    openDatabase();
                    AccountHistoryDao accountDao = dbManager.getAccountHistoryDao();
                    if (accountDao != null) {
                        accountDao.deleteAccount(inputAccount, userId);
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "deleteRememberAccount:", e);
                } finally {
                    closeDatabase();
                }
            }
        });
    }

    /**
     * 获取历史账号列表
     */
    public void getHistoryAccountNames(final ICallback<ArrayList<HistoryAccount>> callback) {
        EXECUTOR.execute(new CancellableTask() {

            // Hands the callback to ThreadHelper.post instead of calling it on the executor
            // thread; the null check runs at delivery time.
            private void postResult(final ArrayList<HistoryAccount> result) {
                ThreadHelper.post((Runnable) new CancellableTask() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(result);
                        }
                    }
                });
            }

            @Override
            public void run() {
                try {
                    openDatabase();
                    // With a null callback, the database is opened and closed but nothing is read
                    // or posted.
                    if (callback != null) {
                        AccountHistoryDao accountDao = dbManager.getAccountHistoryDao();
                        if (accountDao != null) {
                            postResult(accountDao.getAccountNames());
                        } else {
                            postResult(null);
                        }
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "getHistoryAccountName:", e);
                    // The callback receives null both when the DAO is missing and when the read
                    // threw, so callers can't tell these cases apart.
                    postResult(null);
                } finally {
                    closeDatabase();
                }
            }
        });
    }

    //=== 免密功能

    public void getLatestBiometricByUid(final String uid, final int type, final ICallback<UserBiometricBean> callback) {
        EXECUTOR.execute(new CancellableTask() {

            private void postResult(final UserBiometricBean result) {
                ThreadHelper.post((Runnable) new CancellableTask() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(result);
                        }
                    }
                });
            }

            @Override
            public void run() {
                // A cancelled task returns before opening the database and never calls the
                // callback.
                if (isCancel()) {
                    return;
                }
                try {
                    openDatabase();
                    if (callback != null) {
                        BiometricDao biometricDao = dbManager.getBiometricDao();
                        if (biometricDao != null) {
                            // The DAO's result is posted unchanged.
                            postResult(biometricDao.getLatestByUid(uid, type));
                        } else {
                            postResult(null);
                        }
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "getUserBiometricByUid:", e);
                    postResult(null);
                } finally {
                    closeDatabase();
                }
            }
        });
    }

    public void getBiometricByUidAndType(final String uid, final int type, final ICallback<UserBiometricBean> callback) {
        EXECUTOR.execute(new CancellableTask() {

            private void postResult(final UserBiometricBean result) {
                ThreadHelper.post((Runnable) new CancellableTask() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(result);
                        }
                    }
                });
            }

            @Override
            public void run() {
                // As in getLatestBiometricByUid, cancellation means the callback is never called.
                if (isCancel()) {
                    return;
                }
                try {
                    openDatabase();
                    if (callback != null) {
                        BiometricDao biometricDao = dbManager.getBiometricDao();
                        if (biometricDao != null) {
                            postResult(biometricDao.getByUidAndType(uid, type));
                        } else {
                            postResult(null);
                        }
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "getUserBiometricByUid:", e);
                    postResult(null);
                } finally {
                    closeDatabase();
                }
            }
        });
    }

    public void queryBiometricsByType(final int type, final ICallback<List<UserBiometricBean>> callback) {
        EXECUTOR.execute(new CancellableTask() {

            private void postResult(final List<UserBiometricBean> result) {
                ThreadHelper.post((Runnable) new CancellableTask() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(result);
                        }
                    }
                });
            }

            @Override
            public void run() {
                // Cancelled before running: no query and no callback.
                if (isCancel()) {
                    return;
                }
                try {
                    openDatabase();
                    if (callback != null) {
                        BiometricDao biometricDao = dbManager.getBiometricDao();
                        if (biometricDao != null) {
                            postResult(biometricDao.queryByType(type));
                        } else {
                            postResult(null);
                        }
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "getUserBiometricByUid:", e);
                    postResult(null);
                } finally {
                    closeDatabase();
                }
            }
        });
    }

    public int countBiometrics(final int type) {
        Future<Integer> countBiometricFuture = EXECUTOR.submit(new Callable<Integer>() {
            public Integer call() throws Exception {
                try {
                    openDatabase();
                    BiometricDao biometricDao = dbManager.getBiometricDao();
                    if (biometricDao != null) {
                        // A missing DAO or a failed count yields 0, which callers can't tell apart
                        // from a count of zero.
                        return Integer.valueOf(biometricDao.countByType(type));
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "getUserIdByInputName-error", e);
                } finally {
                    closeDatabase();
                }
                return 0;
            }
        });

        int tempCount = 0;
        try {
            // call returns either the count or 0 and never null, so this unboxing can't throw.
            tempCount = countBiometricFuture.get();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return tempCount;
    }

    /**
     * 查询用户免密信息
     *
     * @param limit    限制查询数量
     * @param callback 回调
     */
    public void queryBiometricUsers(final int type, final boolean isForward, final int limit, final ICallback<List<UserBiometricBean>> callback) {
        EXECUTOR.execute(new CancellableTask() {

            private void postResult(final List<UserBiometricBean> result) {
                ThreadHelper.post((Runnable) new CancellableTask() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(result);
                        }
                    }
                });
            }

            @Override
            public void run() {
                // Cancelled tasks skip both the query and the callback.
                if (isCancel()) {
                    return;
                }
                try {
                    openDatabase();
                    if (callback != null) {
                        BiometricDao biometricDao = dbManager.getBiometricDao();
                        if (biometricDao != null) {
                            // type, isForward and limit go straight to the DAO; this method
                            // applies no range check to limit.
                            postResult(biometricDao.queryUsers(type, isForward, limit));
                        } else {
                            postResult(null);
                        }
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "getUserBiometricByUid:", e);
                    postResult(null);
                } finally {
                    closeDatabase();
                }
            }
        });
    }

    /**
     * 更新免密Token
     */
    public void updateToken(final String uid, final String biometricToken) {
        EXECUTOR.execute(new CancellableTask() {

            @Override
            public void run() {
                // A cancelled task changes nothing.
                if (!isCancel()) {
                    try {
                        openDatabase();
                        UserInfoDao userDao = dbManager.getUserInfoDao();
                        if (userDao != null) {
                            HistoryAccount tempAccount = userDao.getUserById(uid);
                            if (tempAccount != null) {
                                // Overwrites the stored record's token field with the biometric
                                // token. When no record has this uid, nothing is written and the
                                // caller isn't told.
                                tempAccount.token = biometricToken;
                                userDao.updateUser(tempAccount);
                            }
                        }
                    } catch (Exception e) {
                        LOGGER.d(TAG, "deleteUserByUID-error", e);
                    } finally {
                        closeDatabase();
                    }
                }
            }
        });
    }

    /**
     * 删除用户免密
     */
    public void deleteBiometric(final UserBiometricBean biometric, final ILoginCallback<PassportCommonBean> listener) {
        EXECUTOR.execute(new CancellableTask() {

            private void postResult(final PassportCommonBean bean) {
                ThreadHelper.post((Runnable) new CancellableTask() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResult(bean);
                        }
                    }
                });
            }

            @Override
            public void run() {
                if (!isCancel()) {
                    try {
                        openDatabase();
                        BiometricDao biometricDao = dbManager.getBiometricDao();
                        if (biometricDao != null) {
                            biometricDao.deleteBiometric(biometric);
                        }
                    } catch (Exception e) {
                        LOGGER.d(TAG, "deleteUserByUID-error", e);
                    } finally {
                        closeDatabase();

                        // This bean is built in finally, so the listener gets code 0 whether the
                        // delete ran, the DAO was missing or the delete threw. Only a cancelled
                        // task posts nothing.
                        PassportCommonBean bean = new PassportCommonBean();
                        bean.setCode(0);
                        postResult(bean);
                    }
                }
            }
        });
    }

    /**
     * 保存用户免密
     */
    public void saveBiometric(final UserBiometricBean biometric, final ILoginCallback<PassportCommonBean> listener) {
        EXECUTOR.execute(new CancellableTask() {

            private void postResult(final PassportCommonBean bean) {
                ThreadHelper.post((Runnable) new CancellableTask() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResult(bean);
                        }
                    }
                });
            }

            @Override
            public void run() {
                if (!isCancel()) {
                    try {
                        openDatabase();
                        BiometricDao biometricDao = dbManager.getBiometricDao();
                        if (biometricDao != null) {
                            biometricDao.saveBiometric(biometric);
                            // Refreshes the stored count for type 1 after every save, whatever
                            // the saved bean's type. deleteBiometric leaves this count
                            // untouched.
                            LoginPrefs.setOpenBiometricCount(biometricDao.countByType(1));
                        }
                    } catch (Exception e) {
                        LOGGER.d(TAG, "deleteUserByUID-error", e);
                    } finally {
                        closeDatabase();

                        // As in deleteBiometric, every run that isn't cancelled posts code 0 from
                        // finally, after the count refresh above if that ran.
                        PassportCommonBean bean = new PassportCommonBean();
                        bean.setCode(0);
                        postResult(bean);
                    }
                }
            }
        });
    }

    /**
     * 删除用户免密
     */
    public void deleteUserBiometric(final String uid, final int biometricType) {
        // Passes a null callback, so the posted result reaches no one.
        deleteUserBiometricByUid(uid, biometricType, null);
    }

    /**
     * 删除用户免密
     */
    public void deleteUserBiometricByUid(final String uid, final int biometricType, final ICallback<Boolean> resultCallback) {
        LOGGER.d(TAG, "deleteUserBiometricByUid: uid" + uid);
        EXECUTOR.execute(new CancellableTask() {
            private void postResult(final Boolean result) {
                ThreadHelper.post((Runnable) new CancellableTask() {
                    @Override
                    public void run() {
                        if (resultCallback != null) {
                            resultCallback.call(result);
                        }
                    }
                });
            }

            @Override
            public void run() {
                if (isCancel()) {
                    // Unlike the other cancellable tasks here, a cancelled delete still reports to
                    // its callback, with false.
                    postResult(false);
                    return;
                }
                try {
                    openDatabase();
                    BiometricDao biometricDao = dbManager.getBiometricDao();
                    if (biometricDao != null) {
                        biometricDao.deleteByUidAndType(uid, biometricType);
                        // Only type 1 refreshes the stored open-biometric count, the same type
                        // saveBiometric counts.
                        if (biometricType == 1) {
                            LoginPrefs.setOpenBiometricCount(biometricDao.countByType(biometricType));
                        }
                        // Posted only when the DAO exists; with a missing DAO, neither true nor
                        // false is sent.
                        postResult(true);
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "getUserBiometricByUid:", e);
                    postResult(false);
                } finally {
                    closeDatabase();
                }
            }
        });
    }

//=== 第三方信息

    public void addThirdUserInfo(final HistoryAccount info) {
        EXECUTOR.execute(new CancellableTask() {

            @Override
            public void run() {
                if (!isCancel()) {
                    try {
                        openDatabase();
                        UserInfoDao userDao = dbManager.getUserInfoDao();
                        if (userDao != null) {
                            // Saves through the same saveUser call as addUserInfo; the two methods
                            // differ only in their log tag.
                            userDao.saveUser(info);
                        }

                    } catch (Exception e) {
                        LOGGER.d(TAG, "addThirdUserInfo-error", e);
                    } finally {
                        closeDatabase();
                    }
                }
            }
        });
    }

    public void loadValidUsers(final ICallback<ArrayList<HistoryAccount>> callback) {
        EXECUTOR.execute(new CancellableTask() {

            private void postResult(final ArrayList<HistoryAccount> result) {
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(result);
                        }
                    }
                });
            }

            @Override
            public void run() {
                try {
                    openDatabase();

                    ArrayList<HistoryAccount> validUsers = new ArrayList<>();
                    UserInfoDao userDao = dbManager.getUserInfoDao();
                    if (userDao != null) {
                        List<HistoryAccount> users = userDao.getAllUsers();
                        if (null != users && users.size() > 0) {
                            for (HistoryAccount curItem : users) {
                                // A user counts as valid only when both userName and userTicket
                                // are non-empty; TextUtils.isEmpty treats null as empty too.
                                if (!TextUtils.isEmpty(curItem.userName) && !TextUtils.isEmpty(curItem.userTicket)) {
                                    validUsers.add(curItem);
                                }
                            }
                        }
                    }

                    // A cancelled task posts nothing. Otherwise the list is posted, empty rather
                    // than null when no user qualifies, and null when the load threw.
                    if (!isCancel()) {
                        postResult(validUsers);
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "addUserInfo-error", e);
                    if (!isCancel()) {
                        postResult(null);
                    }
                } finally {
                    closeDatabase();
                }
            }
        });
    }

    public void loadAllUsers(final ICallback<ArrayList<HistoryAccount>> callback) {
        EXECUTOR.execute(new CancellableTask() {
            private void postResult(final ArrayList<HistoryAccount> result) {
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(result);
                        }
                    }
                });
            }

            @Override
            public void run() {
                // result stays null when the DAO is missing or the read throws, and that null is
                // then posted.
                ArrayList<HistoryAccount> result = null;
                try {
                    openDatabase();
                    UserInfoDao userDao = dbManager.getUserInfoDao();
                    if (userDao != null) {
                        result = (ArrayList<HistoryAccount>) userDao.getUsers(LIMIT, false);
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "getUserInfos-error", e);
                } finally {
                    closeDatabase();
                }
                // Posted after closeDatabase with no cancel check, so even a cancelled task
                // reports to its callback.
                postResult(result);
            }
        });
    }

    public void addUserInfo(final HistoryAccount info) {
        EXECUTOR.execute(new CancellableTask() {

            @Override
            public void run() {
                if (!isCancel()) {
                    try {
                        openDatabase();
                        UserInfoDao userDao = dbManager.getUserInfoDao();
                        if (userDao != null) {
                            // A cancelled task saves nothing, and save errors are only logged.
                            userDao.saveUser(info);
                        }
                    } catch (Exception e) {
                        LOGGER.d(TAG, "addUserInfo-error", e);
                    } finally {
                        closeDatabase();
                    }
                }
            }
        });
    }

    /**
     * 删除指定用户信息
     */
    public void deleteUserByUid(final String userId) {
        EXECUTOR.execute(new CancellableTask() {

            @Override
            public void run() {
                if (!isCancel()) {
                    try {
                        openDatabase();
                        UserInfoDao userDao = dbManager.getUserInfoDao();
                        if (userDao != null) {
                            // A cancelled task deletes nothing, and errors are only logged.
                            userDao.deleteUser(userId);
                        }
                    } catch (Exception e) {
                        LOGGER.d(TAG, "deleteUserByUID-error", e);
                    } finally {
                        closeDatabase();
                    }
                }
            }
        });
    }

    /**
     * 同步方式获取用户信息
     */
    public HistoryAccount getUserInfo(final String userId) {
        // Blocks the caller. The result is null when the DAO is missing, no user matches, the
        // lookup threw or waiting failed.
        Future<HistoryAccount> getUserIdFuture = EXECUTOR.submit(new Callable<HistoryAccount>()
        {
            public HistoryAccount call() throws Exception
            {
                try {
                    openDatabase();
                    UserInfoDao userDao = dbManager.getUserInfoDao();
                    if (userDao == null) {
                        return null;
                    }
                    return userDao.getUserById(userId);
                } catch (Exception localException) {
                    LOGGER.d(TAG, "getUserInfos-error", localException);
                } finally {
                    closeDatabase();
                }
                return null;
            }
        });

        HistoryAccount account = null;

        try {
            account = getUserIdFuture.get();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return account;
    }


    /**
     * 账号列表页的数据：最近登录的账号（最多 LIMIT 个）转成 LoginSession，在数据库线程读取、主线程交付
     */
    public Observable<ArrayList<LoginSession>> loadUserInfos() {
        // Cold: nothing runs until someone subscribes, and each subscription triggers its own
        // query. subscribeOn puts that query on the same single-thread executor as every other
        // task, and observeOn delivers onNext, onCompleted and onError on the main thread.
        return Observable.create(new Observable.OnSubscribe<ArrayList<LoginSession>>() {
            @Override
            public void call(Subscriber<? super ArrayList<LoginSession>> subscriber) {
                ArrayList<LoginSession> sessions = new ArrayList<>();
                try {
                    openDatabase();
                    // A null DAO here raises a NullPointerException, which reaches the subscriber
                    // through onError.
                    for (HistoryAccount account : dbManager.getUserInfoDao().getUsers(LIMIT, false)) {
                        sessions.add(toSession(account));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                    // Returning here skips onNext and onCompleted, and finally still closes the
                    // database.
                    return;
                } finally {
                    closeDatabase();
                }
                // Emitted after the database is closed; with no stored users, the subscriber gets
                // an empty list rather than an error.
                subscriber.onNext(sessions);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.from(EXECUTOR)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies identity fields one by one and maps face to headUrl. cookies gets a fresh list copied
     * from ticketsByBizPath, and keeps LoginSession's default when that field is null.
     */
    private static LoginSession toSession(HistoryAccount account) {
        LoginSession session = new LoginSession();
        session.userId = account.userId;
        session.userName = account.userName;
        session.mobile = account.mobile;
        session.headUrl = account.face;
        if (account.ticketsByBizPath != null) {
            session.cookies = new ArrayList<>(account.ticketsByBizPath);
        }
        return session;
    }

    /**
     * 页面退出时关闭数据库
     */
    public void closeDb() {
        // Closes on the caller's thread rather than through the executor.
        closeDatabase();
    }

    /**
     * Each executor task calls this first and calls closeDatabase in its finally block; with no
     * DbManager, both do nothing.
     */
    private void openDatabase() {
        if (dbManager != null) {
            dbManager.open();
        }
    }

    private void closeDatabase() {
        if (dbManager != null) {
            dbManager.close();
        }
    }
}
