package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.wrapper.MessageWrapper;

/**
 * The result of sending a message: 0 when the server took it, else the error.
 */
public class SendMessageResultEvent {
    private final MessageWrapper message;
    private final int errorCode;
    private final String errorMessage;

    public SendMessageResultEvent(MessageWrapper message, int errorCode, String errorMessage) {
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
        return "SendMessageResultEvent{" + "message=" + message + ", " + "errorCode=" + errorCode + ", " + "errorMessage=" + errorMessage + "}";
    }
}
