package com.dortefen.loginsdk.datacenter.history.store;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.datacenter.DataCoreCenter;
import com.dortefen.loginsdk.datacenter.dao.user.HistoryAccount;
import com.dortefen.loginsdk.task.callback.ICallback;

import java.util.ArrayList;

/**
 * 登录页记住的输入账号，存于 {@link DataCoreCenter}
 */
public final class AccountHistoryStore {

    private AccountHistoryStore() {
    }

    /**
     * 把旧版本明文保存的账号改为加密保存
     */
    public static void init() {
        DataCoreCenter.getInstance().encryptAllData();
    }

    public static void loadAccounts(ICallback<ArrayList<HistoryAccount>> callback) {
        DataCoreCenter.getInstance().getHistoryAccountNames(callback);
    }

    /**
     * 记住当前用户登录时输入的账号
     */
    public static void saveAccount(String inputAccount) {
        DataCoreCenter.getInstance().addRememberAccount(inputAccount, LoginPrefs.getUserId());
    }

    public static void savePhone(String phone) {
        saveAccount(phone);
    }

    public static void deleteAccount(String inputAccount, String userId) {
        DataCoreCenter.getInstance().deleteRememberAccount(inputAccount, userId);
    }

    /**
     * 更新已保存用户的手机号
     */
    public static void updateMobile(String userId, String mobile) {
        HistoryAccount account = DataCoreCenter.getInstance().getUserInfo(userId);
        if (account != null) {
            account.mobile = mobile;
            account.realMobile = mobile;
            DataCoreCenter.getInstance().addUserInfo(account);
        }
    }
}
