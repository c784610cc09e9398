/*
 * Declares the view, presenter and model roles for blocking and unblocking a user and checking
 * whether a user is blocked. Model methods return results through the IM library's
 * ClientManager.CallBack or ContactsManager.IsBlackedCb. View methods receive either a success
 * flag with a message or a plain boolean status. Every block operation needs both a string user id
 * and an int user type.
 */
package com.soldavik.hychat.contract;

import android.app.Activity;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;

/**
 * 黑名单契约类
 */

public interface BlackListContract {
    public interface IView extends IMvpBaseView {
        void deleteBlackListResult(boolean success, String message);
        void addBlackListResult(boolean success, String message);
        void isBlackedResult(boolean isBlacked);
    }

    public interface IPresenter extends IMvpBasePresenter {
        void deleteBlackList(String userId, int userType);
        void addBlackList(String userId, int userType);
        void isBlacked(final String userId, final int userType);
        /**
         * Takes only the target user id, with no user type, unlike the three block operations.
         */
        void addReport(String toUser);
    }

    public interface IModel {
        void deleteBlackList(String userId, int userType, ClientManager.CallBack cb);
        /**
         * Only the add operation needs an Activity, which is passed ahead of the id and type.
         */
        void addBlackList(Activity context, String userId, int userType, ClientManager.CallBack cb);
        void isBlacked(String userId, int userType, ContactsManager.IsBlackedCb cb);
    }
}
