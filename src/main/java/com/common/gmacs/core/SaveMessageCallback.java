package com.common.gmacs.core;

import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.Define;

/**
 * Takes the store's result of saving an outgoing message and carries the send on with
 * SaveMessageTask on the main thread.
 */
class SaveMessageCallback implements Define.SaveMessageCallback {

    final MessageManager manager;
    final Message message;
    final MessageManager.SendIMMsgListener listener;

    SaveMessageCallback(MessageManager manager, Message message, MessageManager.SendIMMsgListener listener) {
        this.manager = manager;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void saveMsgCallback(Define.ErrorInfo errorInfo, Define.Msg msg) {
        manager.scheduleHandler.post(new SaveMessageTask(this, errorInfo, msg));
    }
}
