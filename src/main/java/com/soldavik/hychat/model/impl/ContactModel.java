/*
 * Singleton that fetches user info asynchronously and, after init registers it with
 * ContactsManager, receives contact-change notifications, which it only logs. Each getUserInfo
 * result goes both to the caller's callback and to the default EventBus: the UserInfo on success,
 * or the description string on failure.
 */
package com.soldavik.hychat.model.impl;

import android.util.Log;

import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.parse.contact.Contact;
import com.common.gmacs.parse.contact.UserInfo;
import com.soldavik.hychat.model.IContactModel;
import com.soldavik.hychat.model.callback.GetUserInfoCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactModel extends BaseModel implements IContactModel, ContactsManager.ContactsChangeCb {

    /**
     * Volatile so a thread passing the unlocked null check never sees a partly built instance.
     */
    private volatile static ContactModel instance = null;

    private ContactModel() {
    }

    public static ContactModel getInstance() {
        if (instance == null) {
            synchronized (ContactModel.class) {
                if (instance == null) {
                    instance = new ContactModel();
                }
            }
        }
        return instance;
    }

    @Override
    public void init() {
        ContactsManager.getInstance().regContactsChangeCb(this);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getUserInfo(String userId, int userSource, final GetUserInfoCallBack callBack) {
        ContactsManager.getInstance().getUserInfoAsync(userId, userSource, new ContactsManager.GetUserInfoCb() {
            @Override
            public void done(int iCode, String strDesc, UserInfo userInfo) {
                // A zero code with null userInfo is still treated as failure; the callback then
                // gets a fixed message rather than strDesc.
                if (iCode == 0 && userInfo != null) {
                    EventBus.getDefault().post(userInfo);
                    callBack.onSuccess(userInfo);
                } else {
                    EventBus.getDefault().post(strDesc);
                    callBack.onError("userinfo is null");
                }
            }
        });
    }

    @Override
    public void onContactsChanged(List<Contact> oldContacts, List<Contact> newContacts) {
        Log.d(TAG, "onContactsChanged start");
    }
}
