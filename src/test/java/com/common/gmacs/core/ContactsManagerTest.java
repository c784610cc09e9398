package com.common.gmacs.core;

import static org.junit.Assert.assertEquals;

import com.common.gmacs.parse.contact.Contact;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The contact list: a starred user is a contact and a star; unstarring keeps the contact.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class ContactsManagerTest {

    private static void await(IContactsManager contacts, final String action, final String id) throws Exception {
        final int[] code = {Integer.MIN_VALUE};
        ClientManager.CallBack callBack = new ClientManager.CallBack() {
            @Override
            public void done(int errorCode, String errorMessage) {
                code[0] = errorCode;
            }
        };
        if ("star".equals(action)) {
            contacts.starAsync(id, 1, callBack);
        } else {
            contacts.unStarAsync(id, 1, callBack);
        }
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code[0] != Integer.MIN_VALUE;
            }
        });
        assertEquals(0, code[0]);
    }

    /** [contacts, stars] */
    private static List<List<Contact>> contactsAndStars(IContactsManager contacts) throws Exception {
        final List<List<Contact>> lists = new ArrayList<>();
        contacts.getContactsAsync(new ContactsManager.GetContactsCb() {
            @Override
            public void done(int errorCode, String errorMessage, List<Contact> contactList, List<Contact> starList) {
                synchronized (lists) {
                    lists.add(contactList);
                    lists.add(starList);
                }
            }
        });
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (lists) {
                    return lists.size() == 2;
                }
            }
        });
        return lists;
    }

    @Test
    public void starredUserIsAContactAndUnstarringKeepsIt() throws Exception {
        String[] ids = ChatTestSupport.loginTwoUsers();
        IContactsManager contacts = WChatClient.at(0).getContactsManager();

        await(contacts, "star", ids[1]);
        List<List<Contact>> lists = contactsAndStars(contacts);
        assertEquals(ids[1], lists.get(0).get(0).getId());
        assertEquals(ids[1], lists.get(1).get(0).getId());

        await(contacts, "unstar", ids[1]);
        lists = contactsAndStars(contacts);
        assertEquals(1, lists.get(0).size());
        assertEquals(0, lists.get(1).size());
    }
}
