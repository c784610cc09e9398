/*
 * Stores the logged-in user's profile. saveBasicInfo resets the profile fields, writes the new
 * ones through LoginPrefs, and records a HistoryAccount entry in DataCoreCenter; the getters read
 * the fields back. Several DataCoreCenter calls are keyed by the user id stored in LoginPrefs, so
 * that id must be set before saveBasicInfo or the token helpers run for that user. Each account's
 * token lives in DataCoreCenter. saveBindInfo and clearBindInfo update it, and hasValidTicket
 * checks it.
 */
package com.dortefen.loginsdk.data;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.loginsdk.datacenter.DataCoreCenter;
import com.dortefen.loginsdk.datacenter.dao.user.HistoryAccount;
import com.dortefen.loginsdk.model.UserInfo;
import com.dortefen.loginsdk.ticket.impl.TicketManager;

/**
 * 用于存储用户相关的参数。
 * 提供了相应的get和save方法
 */
public class UserInfoManager {

    private Context appContext;

    /**
     * 获取UserInfoManager实例
     */
    public static UserInfoManager getInstance() {
        // Same lazy context copy as LoginInfoManager: it is retried while LoginSettings.appContext
        // is still null.
        if (UserInfoManagerHolder.instance.appContext == null) {
            UserInfoManagerHolder.instance.appContext = LoginSettings.appContext;
        }
        return UserInfoManagerHolder.instance;
    }

    /**
     * 保存用户基本信息
     */
    public void saveBasicInfo(UserInfo userInfo) {
        // A null profile returns before clearBasicInfo, so the stored fields keep their current
        // values.
        if (userInfo == null) {
            return;
        }
        // Clearing first means that any field the new profile does not set is reset instead of
        // keeping the previous user's value. The phone is an example when the mobile is not
        // verified.
        clearBasicInfo();

        int sex = userInfo.getSex();
        // Null or empty profile strings become "". A non-empty face is then encoded by
        // setBindHead.
        String bind_head = "";
        if (!TextUtils.isEmpty(userInfo.getFace())) {
            bind_head = userInfo.getFace();
        }
        String userName = "";
        if (!TextUtils.isEmpty(userInfo.getName())) {
            userName = userInfo.getName();
        }
        if (!TextUtils.isEmpty(userInfo.getBirthday())) {
            userInfo.getBirthday();
        }
        String nickName = "";
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            nickName = userInfo.getNickname();
        }
        String userPhone = userInfo.getMobile();
        boolean bindingTel = userInfo.isVerifiedMobile();
        boolean fingerSupported = userInfo.isUserSupportFinger();
        String userId = userInfo.getUserId();

        LoginPrefs.setBindHead(bind_head);
        LoginPrefs.setUserName(userName);
        LoginPrefs.setNickname(nickName);
        LoginPrefs.setBindWx(userInfo.isWeixinVerified());
        LoginPrefs.setBindQq(userInfo.isQqVerified());
        LoginPrefs.setBindSina(userInfo.isWeiboverified());
        // The phone is stored only for a verified mobile. Otherwise the "" and false left by
        // clearBasicInfo remain.
        if (bindingTel) {
            LoginPrefs.setBindTel(true);
            LoginPrefs.setUserPhone(userPhone);
        }
        LoginPrefs.setFingerSupported(fingerSupported);
        LoginPrefs.setUserGender(sex);
        // When finger support is off, the token for the stored user id is emptied here. This
        // happens before account.token below reads it back from DataCoreCenter.
        if (!fingerSupported) {
            clearBindInfo();
        }
        HistoryAccount account = new HistoryAccount();
        account.userId = (userId);
        account.face = (bind_head);
        // For example, an empty nickname with a name of "abc" records "abc". A non-empty nickname
        // always wins.
        account.nickname = (TextUtils.isEmpty(userInfo.getNickname()) ? userName : userInfo.getNickname());
        account.realMobile = (userInfo.getRealMobile());
        // Tickets are read from TicketManager at save time, using ticketKey and bizPath from
        // LoginSettings.
        account.ticket = (TicketManager.getInstance().getTicket(LoginSettings.ticketKey, ""));
        account.ticketsByBizPath = (TicketManager.getInstance().getTicketsByBizPath(LoginSettings.bizPath));
        account.token = (getStoredUserInfo());
        // The save time in milliseconds since the epoch.
        account.timestamp = (System.currentTimeMillis());
        DataCoreCenter.getInstance().addUserInfo(account);
    }

    // 清除用户基本信息
    public void clearBasicInfo() {
        // Writes values that match the LoginPrefs defaults, so afterwards the getters behave as on
        // a fresh store. getBindHead then returns null.
        LoginPrefs.setBindHead("");
        LoginPrefs.setUserName("");
        LoginPrefs.setNickname("");
        LoginPrefs.setBindWx(false);
        LoginPrefs.setBindQq(false);
        LoginPrefs.setBindTel(false);
        LoginPrefs.setUserPhone("");
        LoginPrefs.setFingerSupported(false);
        LoginPrefs.setUserGender(-1);
        LoginPrefs.setBindSina(false);
        LoginPrefs.setUserPhone("");
    }

    /**
     * 获取存储的用户信息
     *
     * @return 身份标识
     */
    public String getStoredUserInfo() {
        // Looks up the token using the user id currently stored in LoginPrefs.
        return DataCoreCenter.getInstance().getTokenByUserId(LoginPrefs.getUserId());
    }

    public int getUserGender() {
        return LoginPrefs.getUserGender();
    }

    public boolean isQqBound() {
        return LoginPrefs.isBindQq();
    }

    public boolean isSinaBound() {
        return LoginPrefs.isBindSina();
    }

    public boolean isTelBound() {
        return LoginPrefs.isBindTel();
    }

    public String getBindHead() {
        return LoginPrefs.getBindHead();
    }

    public String getUserName() {
        return LoginPrefs.getUserName();
    }

    public String getNickname() {
        return LoginPrefs.getNickname();
    }

    public String getUserPhone() {
        return LoginPrefs.getUserPhone();
    }

    public String getCachedAccount() {
        // Asks DataCoreCenter for its first stored user id, independent of the id held in
        // LoginPrefs.
        return DataCoreCenter.getInstance().getFirstUserId();
    }

    public boolean isWxBound() {
        return LoginPrefs.isBindWx();
    }

    public boolean hasValidTicket() {
        // True only when a history entry exists for the current user id and its token is
        // non-empty. A missing entry, or an empty token such as after clearBindInfo, gives false.
        HistoryAccount account = DataCoreCenter.getInstance().getUserInfo(LoginPrefs.getUserId());
        if (account == null) {
            return false;
        } else {
            return !TextUtils.isEmpty(account.token);
        }
    }

    public void setUserName(String name) {
        LoginPrefs.setUserName(name);
    }

    // 清除绑定信息
    public void clearBindInfo() {
        // Writes an empty token rather than removing the account entry, so the history entry
        // itself remains.
        DataCoreCenter.getInstance().updateToken(LoginPrefs.getUserId(), "");
    }

    public void saveBindInfo(String userInfo) {
        DataCoreCenter.getInstance().updateToken(LoginPrefs.getUserId(), userInfo);
    }

    /**
     * Same holder pattern as LoginInfoManager: the instance is created on the first getInstance
     * call.
     */
    private static class UserInfoManagerHolder {
        static UserInfoManager instance = new UserInfoManager();
    }
}
