package com.soldavik.hychat.factory;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.soldavik.hychat.util.UIKitEnvi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each message type gets the holder of its kind, with its own layout bound; posts and cards get the
 * service account's holders in a service account, and an unknown type the default holder.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHolderFactoryTest {
    private FrameLayout parent;

    @Before
    public void setUp() {
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
        parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
    }

    private String holder(int type, boolean serviceAccount) {
        return ChatHolderFactory.getHolder(parent, type, null, serviceAccount).getClass().getSimpleName();
    }

    @Test
    public void eachTypeGetsItsHolderAndServiceAccountsTheirCards() {
        Map<Integer, String> chat = new LinkedHashMap<>();
        chat.put(6, "ChatTextLeftViewHolder");
        chat.put(7, "ChatTextRightViewHolder");
        chat.put(8, "ChatImageLeftViewHolder");
        chat.put(9, "ChatImageRightViewHolder");
        chat.put(16, "ChatAudioLeftViewHolder");
        chat.put(17, "ChatAudioRightViewHolder");
        chat.put(18, "ChatLocationLeftViewHolder");
        chat.put(19, "ChatLocationRightViewHolder");
        chat.put(20, "ChatSystemTipViewHolder");
        chat.put(22, "ChatAutoMessageViewHolder");
        chat.put(24, "ChatPostInfoRightViewHolder");
        chat.put(25, "ChatPostInfoLeftViewHolder");
        chat.put(32, "ChatCard1LeftViewHolder");
        chat.put(33, "ChatCard1RightViewHolder");
        chat.put(34, "ChatCard3LeftViewHolder");
        chat.put(35, "ChatCard3RightViewHolder");
        chat.put(36, "ChatPreSendCard1ViewHolder");
        chat.put(37, "ChatMsgModifyTipViewHolder");
        chat.put(38, "ChatAutoReplyLeftViewHolder");
        chat.put(39, "ChatAutoReplyRightViewHolder");
        chat.put(40, "ChatWeChatAttentionViewHolder");
        chat.put(41, "ChatCallRightViewHolder");
        chat.put(48, "ChatCallLeftViewHolder");
        chat.put(49, "ChatTelInvitationLeftViewHolder");
        chat.put(50, "ChatTelInvitationRightViewHolder");
        chat.put(51, "ChatShopCommonCardLeftViewHolder");
        chat.put(52, "ChatShopCommonCardRightViewHolder");
        chat.put(53, "ChatBusinessAssistantGuideViewHolder");
        chat.put(54, "ChatEnsurePayOrderLeftViewHolder");
        chat.put(55, "ChatEnsurePayOrderRightViewHolder");
        chat.put(56, "ChatUserInterestShopViewHolder");
        chat.put(57, "ChatConsultOrderLeftViewHolder");
        chat.put(64, "ChatConsultOrderRightViewHolder");
        chat.put(65, "ChatWeChatBusinessOpportunityViewHolder");
        chat.put(66, "ChatCard6LeftViewHolder");
        chat.put(99, "ChatDefaultViewHolder");
        for (Map.Entry<Integer, String> e : chat.entrySet()) {
            assertEquals("type " + e.getKey(), e.getValue(), holder(e.getKey(), false));
        }
        assertEquals("ServiceAccountCard2ViewHolder", holder(25, true));
        assertEquals("ServiceAccountCard1ViewHolder", holder(32, true));
        assertEquals("ServiceAccountCard3ViewHolder", holder(34, true));
        assertEquals("ServiceAccountCard6ViewHolder", holder(66, true));
        // Other types are the same in a service account.
        assertEquals("ChatTextLeftViewHolder", holder(6, true));
    }
}
