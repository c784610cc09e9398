package com.soldavik.hychat.eventbus;

/**
 * Asks the chat to send the card of the given card type.
 */
public class SendUniversalCardEvent {
    private final String cardType;

    public SendUniversalCardEvent(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }

    @Override
    public String toString() {
        return "SendUniversalCardEvent{" + "cardType=" + cardType + "}";
    }
}
