/*
 * Callback for history queries, fixing CallBack's entity type to a list of MessageWrapper results.
 */
package com.soldavik.hychat.model.callback;

import com.soldavik.hychat.entity.wrapper.MessageWrapper;

import java.util.List;

public  abstract class GetHistoryMsgCallBack implements CallBack<List<MessageWrapper>> {
    public abstract  void onSuccess(List<MessageWrapper> result);
    public abstract  void onError(String errorInfo);
}
