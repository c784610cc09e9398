package com.common.gmacs.core;

import static org.junit.Assert.assertEquals;

import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.parse.contact.GroupMember;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A group made by one client: the member is told of it and gets what is sent to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class})
public class GroupManagerTest {

    @Test
    public void aGroupMessageReachesTheMember() throws Exception {
        final String[] ids = ChatTestSupport.loginTwoUsers();
        final List<Object> created = new ArrayList<>();
        WChatClient.at(0).getGroupManager().createGroup("书友会", "", 0, 0, "读书", "",
                Collections.singletonList(new GroupMember(ids[1], 1, GroupMember.AUTHORITY_NORMAL)),
                new GroupManager.CreateGroupCb() {
                    @Override
                    public void done(int errorCode, String message, String groupId, int groupSource) {
                        created.add(errorCode);
                        created.add(new Message.MessageUserInfo(groupId, groupSource));
                    }
                });
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return created.size() == 2;
            }
        });
        assertEquals(0, created.get(0));
        Message.MessageUserInfo group = (Message.MessageUserInfo) created.get(1);

        final ChatTestSupport.Received received = new ChatTestSupport.Received();
        WChatClient.at(1).getMessageManager().regReceiveMsgListener(received);
        WChatClient.at(0).getMessageManager().sendIMMsg(Gmacs.TalkType.TALKTYPE_GROUP.getValue(),
                new IMTextMsg("大家好", ""), "", group, null, null);
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received.size() == 1;
            }
        });
        Message got = received.messages.get(0);
        assertEquals(ids[0], got.mSenderInfo.mUserId);
        assertEquals(group.mUserId, got.getTalkOtherUserInfo().mUserId);

        final List<Group> groups = new ArrayList<>();
        final boolean[] listed = {false};
        WChatClient.at(1).getGroupManager().getGroupsAsync(new GroupManager.GetGroupsCb() {
            @Override
            public void done(int errorCode, String message, List<Group> list) {
                groups.addAll(list);
                listed[0] = true;
            }
        });
        ChatTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listed[0];
            }
        });
        assertEquals(group.mUserId, groups.get(0).getId());
        assertEquals(2, groups.get(0).getCurrentCount());
        assertEquals(ids[1], groups.get(0).getSelfInfo().getId());
    }
}
