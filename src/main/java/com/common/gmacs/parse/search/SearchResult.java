/*
 * Converts a global search response from the SDK into app-side lists of matched group members,
 * groups, contacts and per-talk message hits. All the work happens in the constructor. It walks
 * each SDK list in turn, builds Group, Contact or SearchedMessageList objects with the given
 * WChatClient, and stores the keyword last. Contacts are filtered and sorted by pinyin, while the
 * other lists keep the SDK order.
 */
package com.common.gmacs.parse.search;

import android.text.TextUtils;

import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.contact.Contact;
import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.utils.PinyinComparator;
import com.dortefen.wchat.api.bean.ContactInfo;
import com.dortefen.wchat.api.bean.GlobalSearchResult;
import com.dortefen.wchat.api.bean.GlobalSearchedMsgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchResult {
    /**
     * This is the only list created at declaration; the others are created in the constructor.
     */
    public List<SearchedGroupMember> searchedGroupMembers = new ArrayList<SearchedGroupMember>();
    public List<Group> groups;
    public List<Contact> contacts;
    public List<SearchedMessageList> searchedTalks;
    public String keyword;

    public SearchResult(WChatClient wChatClient, String keyword ,GlobalSearchResult globalSearchResult) {
        for (com.dortefen.wchat.api.bean.SearchedGroupMember searchedGroupMember : globalSearchResult.groupmembers) {
            SearchedGroupMember searchedGroupMember1 = new SearchedGroupMember();
            // The group is built from the nested group's id and source, then filled from that same
            // SDK group bean.
            searchedGroupMember1.group = new Group(searchedGroupMember.group.user_info.user_id, searchedGroupMember.group.user_info.user_source);
            searchedGroupMember1.group.parseFromSDK(searchedGroupMember.group);
            searchedGroupMember1.userName = searchedGroupMember.user_name;
            searchedGroupMember1.groupNickName = searchedGroupMember.nick_name;
            // SearchedGroupMember creates remark up front, so the JSON string can be parsed into
            // it directly.
            searchedGroupMember1.remark.parseFromJsonString(searchedGroupMember.remark);
            searchedGroupMembers.add(searchedGroupMember1);
        }

        groups = new ArrayList<Group>();
        for (ContactInfo contactInfo : globalSearchResult.groups) {
            Group onlyGroup = new Group(contactInfo.user_info.user_id, contactInfo.user_info.user_source);
            onlyGroup.parseFromSDK(contactInfo);
            groups.add(onlyGroup);
        }

        contacts = new ArrayList<Contact>();
        boolean hasSelf = false;
        boolean hasSystem = false;
        for (ContactInfo contactInfo : globalSearchResult.users) {
            // Only the first entry that matches the current user is dropped. After that the flag
            // stops the check, so a later match would be kept.
            if (!hasSelf && wChatClient.isSelf(contactInfo.user_info.user_id, contactInfo.user_info.user_source)) {
                hasSelf = true;
                continue;
            }
            // In the same way, only the first entry with id "SYSTEM_FRIEND" and source 1999 is
            // dropped.
            if (!hasSystem && TextUtils.equals(contactInfo.user_info.user_id,"SYSTEM_FRIEND") && contactInfo.user_info.user_source ==1999 ){
                hasSystem = true;
                continue;
            }
            Contact contact = new Contact(contactInfo.user_info.user_id, contactInfo.user_info.user_source);
            contact.parseFromSDK(contactInfo);
            contacts.add(contact);
        }
        // Sorting is skipped for zero or one contact, since the order cannot change.
        if (contacts.size() > 1) {
            Collections.sort(contacts, new PinyinComparator());
        }

        searchedTalks = new ArrayList<SearchedMessageList>();
        for (GlobalSearchedMsgs searchedMsgs : globalSearchResult.searched_msgs) {
            searchedTalks.add(new SearchedMessageList(wChatClient, searchedMsgs));
        }

        this.keyword = keyword;
    }

    @Override
    public String toString() {
        // Reports the size of each list rather than its contents, plus the keyword.
        return "SearchResult{" +
                "searchedGroupMembers=" + searchedGroupMembers.size() +
                ", groups=" + groups.size() +
                ", contacts=" + contacts.size() +
                ", searchedTalks=" + searchedTalks.size() +
                ", keyword='" + keyword + '\'' +
                '}';
    }
}
