package com.soldavik.hychat.eventbus;

/**
 * A text typed or picked to send in the open chat.
 */
public class SendTextMessageEvent {
    private final String messageContent;

    public SendTextMessageEvent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageContent() {
        return messageContent;
    }

    @Override
    public String toString() {
        return "SendTextMessageEvent{" + "messageContent=" + messageContent + "}";
    }
}
