/*
 * Serializable record of a message's sender and receiver, each kept as an id string plus an int
 * source. Only getters are offered, so the values are fixed at construction. It can be built
 * either from two Message.MessageUserInfo objects or from the four raw values.
 */
package com.common.gmacs.parse.pair;

import com.common.gmacs.parse.message.Message;

import java.io.Serializable;

public class MessagePair implements Serializable {
    private String senderId;
    private int senderSource;
    private String receiverId;
    private int receiverSource;

    public MessagePair(Message.MessageUserInfo send, Message.MessageUserInfo recv) {
        // A null side leaves its id null and its source zero, so callers may pass a missing sender
        // or receiver.
        if (send != null) {
            senderId = send.mUserId;
            senderSource = send.mUserSource;
        }
        if (recv != null) {
            receiverId = recv.mUserId;
            receiverSource = recv.mUserSource;
        }
    }

    public String getReceiverId() {
        return receiverId;
    }

    public int getReceiverSource() {
        return receiverSource;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getSenderSource() {
        return senderSource;
    }

    public MessagePair(String senderId, int senderSource, String receiverId, int receiverSource) {
        this.senderId = senderId;
        this.senderSource = senderSource;
        this.receiverId = receiverId;
        this.receiverSource = receiverSource;
    }
}
