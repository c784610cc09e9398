/*
 * Carries a numeric id together with the two phone strings bPhone and cPhone in public fields.
 */
package com.soldavik.hychat.eventbus;

public class CallPhoneEvent {
    public long id;
    public String bPhone;
    public String cPhone;

    public CallPhoneEvent(long id, String bPhone, String cPhone) {
        this.id = id;
        this.bPhone = bPhone;
        this.cPhone = cPhone;
    }
}
