package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.wrapper.MessageWrapper;

/**
 * A message to send was saved locally (its send result follows).
 */
public class AfterSaveMessageEvent {
    private final MessageWrapper message;
    private final int errorCode;
    private final String errorMessage;

    public AfterSaveMessageEvent(MessageWrapper message, int errorCode, String errorMessage) {
        this.message = message;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public MessageWrapper getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AfterSaveMessageEvent{" + "message=" + message + ", " + "errorCode=" + errorCode + ", " + "errorMessage=" + errorMessage + "}";
    }
}
