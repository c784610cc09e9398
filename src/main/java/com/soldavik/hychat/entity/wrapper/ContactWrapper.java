/*
 * Holds one Contact and forwards reads and writes of its flags, avatar, spelling, user type,
 * gender and extension straight to that object's fields, so the wrapper keeps no copy of its own.
 * A wrapper is built either around an existing Contact or from a uid and a source. parseFromSDK
 * refills the wrapped Contact from a ContactInfo, and buildContacts is a static helper that
 * converts a whole ContactInfo list.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.parse.contact.Contact;
import com.dortefen.wchat.api.bean.ContactInfo;

import java.util.List;

public class ContactWrapper {
    private Contact mContact;

    public ContactWrapper(Contact mContact) {
        this.mContact = mContact;
    }

    public ContactWrapper(String uid, int source) {
        mContact = new Contact(uid, source);
    }

    public static List<Contact> buildContacts(List<ContactInfo> list) {
        return Contact.buildContacts(list);
    }

    public boolean isContact() {
        return mContact.isContact;
    }

    public String getAvatar() {
        return mContact.avatar;
    }

    public String getNameSpell() {
        return mContact.nameSpell;
    }

    public boolean isStar() {
        return mContact.star;
    }

    public boolean isAttention() {
        return mContact.attention;
    }

    public int getUserType() {
        return mContact.userType;
    }

    public int getGender() {
        return mContact.gender;
    }

    /**
     * Updates the wrapped Contact in place, so any other reference to that Contact sees the new
     * values.
     */
    public void parseFromSDK(ContactInfo sdkContact) {
        mContact.parseFromSDK(sdkContact);
    }

    public Contact getmContact() {
        return mContact;
    }

    /**
     * Swapping the Contact here sends every later getter and setter to the new object; a null
     * makes them throw NullPointerException.
     */
    public void setmContact(Contact mContact) {
        this.mContact = mContact;
    }

    public void setStar(boolean star) {
        mContact.star = star;
    }

    public void setAttention(boolean attention) {
        mContact.attention = attention;
    }

    public void setUserType(int userType) {
        mContact.userType = userType;
    }

    public void setContact(boolean contact) {
        mContact.isContact = contact;
    }

    public void setGender(int gender) {
        mContact.gender = gender;
    }

    public String getContactExtension() {
        return mContact.contactExtension;
    }

    public void setContactExtension(String contactExtension) {
        mContact.contactExtension = contactExtension;
    }
}
