/*
 * Asks the business server whether the phone assistant is open for the current chat. A single GET
 * request carries this user's id, the chat partner's id and the infoId, both taken from
 * ChatVMUtils, and the response goes straight to the caller's callback.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.contract.PhoneAssistantStateContract;
import com.soldavik.hychat.util.ChatVMUtils;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;
import com.utils.UserUtils;

public class PhoneStateCardModelImpl implements PhoneAssistantStateContract.IModel {
    @Override
    public void getPhoneAssistantState(AbsCallback<String> callback) {

        OkHttpUtils.get("https://api.example/app/business/isopen")
                .params("bUserId", UserUtils.getUserId(HyApplicationContext.getApplication()))
                .params("cUserId", ChatVMUtils.INSTANCE.getSendToUserId())
                .params("infoId", ChatVMUtils.INSTANCE.getInfoId())
                .execute(callback);
    }
}
