/*
 * Bundles a WLMessage with the sendType, toBiz, toID and toSource strings that go with it; the
 * constructor assigns all five public fields.
 */
package com.zenvelor.pushrequest.api;

public class SendEntity {
    public WLMessage WLMessage;
    public String sendType;
    public String toBiz;
    public String toID;
    public String toSource;

    public SendEntity(WLMessage WLMessage, String sendType, String toBiz, String toID, String toSource) {
        this.WLMessage = WLMessage;
        this.sendType = sendType;
        this.toBiz = toBiz;
        this.toID = toID;
        this.toSource = toSource;
    }
}
