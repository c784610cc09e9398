/*
 * Creates the RecyclerView holder for one chat-list item from its integer viewType, building it
 * inside the given parent. The one static method is a switch in which each listed viewType builds
 * exactly one holder class. For viewTypes 25, 32, 34 and 66 only, a true isServiceAccount flag
 * swaps in a ServiceAccountCard holder instead. The adapter argument is passed on only for
 * viewType 23. A viewType with no case is logged and given a default holder, so the method never
 * returns null.
 */
package com.soldavik.hychat.factory;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldavik.hychat.adapter.holder.ChatAudioLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatAudioRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatAutoMessageViewHolder;
import com.soldavik.hychat.adapter.holder.ChatAutoReplyLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatAutoReplyRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatBusinessAssistantGuideViewHolder;
import com.soldavik.hychat.adapter.holder.ChatCallLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatCallRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatCard1LeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatCard1RightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatCard3LeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatCard3RightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatCard6LeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatConsultOrderLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatConsultOrderRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatDefaultViewHolder;
import com.soldavik.hychat.adapter.holder.ChatEnsurePayOrderLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatEnsurePayOrderRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatImageLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatImageRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatLocationLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatLocationRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatMsgModifyTipViewHolder;
import com.soldavik.hychat.adapter.holder.ChatPostInfoLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatPostInfoRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatPreSendCard1ViewHolder;
import com.soldavik.hychat.adapter.holder.ChatShopCommonCardLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatShopCommonCardRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatSystemTipViewHolder;
import com.soldavik.hychat.adapter.holder.ChatTelInvitationLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatTelInvitationRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatTextLeftViewHolder;
import com.soldavik.hychat.adapter.holder.ChatTextRightViewHolder;
import com.soldavik.hychat.adapter.holder.ChatTraceCardViewHolder;
import com.soldavik.hychat.adapter.holder.ChatUserInterestShopViewHolder;
import com.soldavik.hychat.adapter.holder.ChatVisitorsFootprintViewHolder;
import com.soldavik.hychat.adapter.holder.ChatWeChatAttentionViewHolder;
import com.soldavik.hychat.adapter.holder.ChatWeChatBusinessOpportunityViewHolder;
import com.soldavik.hychat.adapter.holder.serviceaccount.ServiceAccountCard1ViewHolder;
import com.soldavik.hychat.adapter.holder.serviceaccount.ServiceAccountCard2ViewHolder;
import com.soldavik.hychat.adapter.holder.serviceaccount.ServiceAccountCard3ViewHolder;
import com.soldavik.hychat.adapter.holder.serviceaccount.ServiceAccountCard6ViewHolder;
import com.utils.LogUtils;

/**
 * Holds no state and has only a static member, so callers never need an instance.
 */
public class ChatHolderFactory {

    // viewType 为消息列表项的类型值，每个值对应一种消息布局
    public static BaseViewHolder getHolder(ViewGroup parent, int viewType, RecyclerArrayAdapter adapter, boolean isServiceAccount) {
        // Every branch, default included, assigns this and then breaks, so one holder is built per
        // call and none is overwritten. Adding a message type means adding a case whose value
        // matches what the adapter reports for that item; otherwise the item falls to the default
        // holder.
        BaseViewHolder holder;
        switch (viewType) {
            // When isServiceAccount is true, viewType 25 builds ServiceAccountCard2ViewHolder
            // rather than the post holder. Its Right counterpart, 24 near the end of the switch,
            // has no such swap.
            case 25://帖子
                holder = isServiceAccount ? new ServiceAccountCard2ViewHolder(parent) : new ChatPostInfoLeftViewHolder(parent);
                break;
            // Most Left/Right holder pairs sit on adjacent viewTypes (6 and 7, 8 and 9, 16 and 17,
            // 18 and 19), with Right on the higher value. Switch cases match by value, so the
            // order of cases here carries no meaning.
            case 7:
                holder = new ChatTextRightViewHolder(parent);
                break;
            case 6:
                holder = new ChatTextLeftViewHolder(parent);
                break;
            case 9:
                holder = new ChatImageRightViewHolder(parent);
                break;
            case 8:
                holder = new ChatImageLeftViewHolder(parent);
                break;
            case 50:
                holder = new ChatTelInvitationRightViewHolder(parent);
                break;
            case 49:
                holder = new ChatTelInvitationLeftViewHolder(parent);
                break;
            // The Call pair breaks the adjacency pattern: Right is 41 and Left is 48. A partner's
            // value cannot be found by adding or subtracting one.
            case 41:
                holder = new ChatCallRightViewHolder(parent);
                break;
            case 48:
                holder = new ChatCallLeftViewHolder(parent);
                break;
            case 17:
                holder = new ChatAudioRightViewHolder(parent);
                break;
            case 16:
                holder = new ChatAudioLeftViewHolder(parent);
                break;
            // ConsultOrder is also split: Left is 57 and Right is 64.
            case 57:
                holder = new ChatConsultOrderLeftViewHolder(parent);
                break;
            case 64:
                holder = new ChatConsultOrderRightViewHolder(parent);
                break;
            // 32 and 34 become ServiceAccountCard1 and ServiceAccountCard3 when isServiceAccount
            // is true. Their Right partners, 33 and 35, always use the regular card holders.
            case 32:
                holder = isServiceAccount ? new ServiceAccountCard1ViewHolder(parent) : new ChatCard1LeftViewHolder(parent);
                break;
            case 33:
                holder = new ChatCard1RightViewHolder(parent);
                break;
            case 34:
                holder = isServiceAccount ? new ServiceAccountCard3ViewHolder(parent) : new ChatCard3LeftViewHolder(parent);
                break;
            case 35:
                holder = new ChatCard3RightViewHolder(parent);
                break;
            // 36, like 20, 21, 22, 23, 37, 40, 53, 56 and 65, maps to a single holder with no
            // Left/Right split.
            case 36:
                holder = new ChatPreSendCard1ViewHolder(parent);
                break;
            case 56:
                holder = new ChatUserInterestShopViewHolder(parent);
                break;
            case 54:
                holder = new ChatEnsurePayOrderLeftViewHolder(parent);
                break;
            case 55:
                holder = new ChatEnsurePayOrderRightViewHolder(parent);
                break;
            case 20:
                holder = new ChatSystemTipViewHolder(parent);
                break;
            case 18:
                holder =  new ChatLocationLeftViewHolder(parent);
                break;
            case 19:
                holder =  new ChatLocationRightViewHolder(parent);
                break;
            // 66 is the last flag-dependent case, and no Card6 Right holder appears in this
            // switch.
            case 66:
                holder = isServiceAccount ? new ServiceAccountCard6ViewHolder(parent) : new ChatCard6LeftViewHolder(parent);
                break;
            case 51:
                holder = new ChatShopCommonCardLeftViewHolder(parent);
                break;
            case 52:
                holder = new ChatShopCommonCardRightViewHolder(parent);
                break;
            case 21:
                holder = new ChatTraceCardViewHolder(parent);
                break;
            case 53:
                holder = new ChatBusinessAssistantGuideViewHolder(parent);
                break;
            case 37:
                holder = new ChatMsgModifyTipViewHolder(parent);
                break;
            case 40:
                holder = new ChatWeChatAttentionViewHolder(parent);
                break;
            case 65:
                holder = new ChatWeChatBusinessOpportunityViewHolder(parent);
                break;
            case 38:
                holder = new ChatAutoReplyLeftViewHolder(parent);
                break;
            case 39:
                holder = new ChatAutoReplyRightViewHolder(parent);
                break;
            // This is the only holder given the adapter reference. Any other holder that needs the
            // adapter would need its own case changed the same way.
            case 23:
                holder = new ChatVisitorsFootprintViewHolder(parent, adapter);
                break;
            case 22:
                holder = new ChatAutoMessageViewHolder(parent);
                break;
            // 24 pairs with 25 but ignores isServiceAccount.
            case 24:
                holder = new ChatPostInfoRightViewHolder(parent);
                break;
            // Any value not listed above is logged at error level under tag lc with the raw
            // viewType. It is then shown with ChatDefaultViewHolder instead of failing.
            default:
                LogUtils.e("lc", "OnCreateViewHolder --> default : " + viewType);
                holder = new ChatDefaultViewHolder(parent);
                break;
        }

        return holder;
    }
}
