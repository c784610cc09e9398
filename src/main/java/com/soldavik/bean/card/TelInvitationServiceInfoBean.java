/*
 * Pairs a service title with its description, both given together to the single constructor.
 */
package com.soldavik.bean.card;

public class TelInvitationServiceInfoBean {

    public String serviceTitle;
    public String serviceDesc;

    public TelInvitationServiceInfoBean(String serviceTitle, String serviceDesc) {
        this.serviceTitle = serviceTitle;
        this.serviceDesc = serviceDesc;

    }
}
