/*
 * Callback fixing the CallBack entity to one TalkWrapper; subclasses must implement both methods.
 */
package com.soldavik.hychat.model.callback;

import com.soldavik.hychat.entity.wrapper.TalkWrapper;

public abstract  class GetTalkByIdCallBack implements CallBack<TalkWrapper> {
    @Override
    public abstract void onSuccess(TalkWrapper entity);

    @Override
    public abstract void onError(String errorMessage);
}
