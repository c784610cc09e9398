/*
 * Callback typing the CallBack entity as a list of MessageInfo; both success and error handlers
 * stay abstract.
 */
package com.soldavik.hychat.model.callback;

import com.soldavik.hychat.entity.MessageInfo;

import java.util.List;

public abstract class InitMsgCallBack implements CallBack<List<MessageInfo>> {
    @Override
    public abstract void onSuccess(List<MessageInfo> entity);

    @Override
    public abstract void onError(String errorMessage);
}
