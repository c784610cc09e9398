/*
 * Carries the id of one custom card message in a public field.
 */
package com.soldavik.hychat.eventbus;

public class DeleteCustomCardEvent {
    public String msgId;

    public DeleteCustomCardEvent(String msgId) {
        this.msgId = msgId;
    }
}
