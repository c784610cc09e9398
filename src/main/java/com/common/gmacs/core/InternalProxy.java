/*
 * Base class holding a WChatClient and five internal API objects built from its internal client,
 * which subclasses such as MediaToolManager reach through getters. initProxy must run before any
 * getter is used; until then every getter returns null. checkLoggedIn is the gate subclasses use
 * before making calls.
 */
package com.common.gmacs.core;

import com.common.gmacs.utils.GLog;
import com.dortefen.wchat.api.internal.CommonToolsImp;
import com.dortefen.wchat.api.internal.ContactsImp;
import com.dortefen.wchat.api.internal.MessageImp;
import com.dortefen.wchat.api.internal.RecentTalkImp;
import com.dortefen.wchat.api.internal.UniversalToolsImp;

class InternalProxy {

    /**
     * Package-visible so subclasses read it directly. It stays null until initProxy runs.
     */
    WChatClient client;

    private ContactsImp contactsImp;

    private UniversalToolsImp universalToolsImp;

    private MessageImp messageImp;

    private RecentTalkImp recentTalkImp;

    private CommonToolsImp commonToolsImp;

    /**
     * Every Imp is built on the same client internal object. If getInternalClient() returns null
     * here, the Imps get null too.
     */
    void initProxy(WChatClient chatClient) {
        this.client = chatClient;
        contactsImp = new ContactsImp(this.client.getInternalClient());
        universalToolsImp = new UniversalToolsImp(this.client.getInternalClient());
        messageImp = new MessageImp(this.client.getInternalClient());
        recentTalkImp = new RecentTalkImp(this.client.getInternalClient());
        commonToolsImp = new CommonToolsImp(this.client.getInternalClient());
    }

    /**
     * 判断api是否已经正确进行初始化并进行了合法登录
     *
     * @return true initialized and logined
     */
    boolean checkLoggedIn() {
        // A missing client or internal client is logged as an initialisation failure, separately
        // from the plain logged-out case. Both cases return false.
        if (client != null && client.getInternalClient() != null) {
            if (!client.isLoggedIn()) {
                GLog.e("WChatClient", "当前状态--未登录");
            }
            return client.isLoggedIn();
        } else {
            GLog.e("WChatClient", "当前状态--SDK初始化失败");
            return false;
        }
    }

    UniversalToolsImp getUniversalTools() {
        return universalToolsImp;
    }

    MessageImp getMessageImp() {
        return messageImp;
    }

    ContactsImp getContactsImp() {
        return contactsImp;
    }

    RecentTalkImp getRecentTalkImp() {
        return recentTalkImp;
    }

    CommonToolsImp getCommonToolsImp() {
        return commonToolsImp;
    }
}
