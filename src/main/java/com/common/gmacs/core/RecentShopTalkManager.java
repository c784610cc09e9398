/*
 * Scopes the recent-talk API to one shop by wrapping the client's RecentTalkManager with a fixed
 * ShopParams. Id-based calls either forward to inner methods that take the shop id and source, or
 * build a TalkOtherPair carrying the shop params and use the batch methods. Message-type queries,
 * batch calls, listener registration and isSilent by talk id pass through unchanged. Silence and
 * top changes are refused with code -1 when the shop source is 9999 and a shop id is set.
 * Otherwise they go to the client's manager with only the target id and source.
 */
package com.common.gmacs.core;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.common.gmacs.parse.contact.ShopParams;
import com.common.gmacs.parse.pair.TalkOtherPair;
import com.common.gmacs.utils.GLog;

import java.util.ArrayList;
import java.util.List;

class RecentShopTalkManager implements IRecentTalkManager {

    /**
     * Both are fixed at construction. Each call reads the shop id and source from shopParams at
     * call time.
     */
    private WChatClient client;
    private ShopParams shopParams;

    private String logTag = "RecentShopTalkManager";

    RecentShopTalkManager(WChatClient client, ShopParams shopParams) {
        this.client = client;
        this.shopParams = shopParams;
    }

    /**
     * Forwards to innerSetDraft with the shop id and source inserted after the target's, so the
     * same target under different shops is a distinct call.
     */
    @Override
    public void setDraftAsync(@NonNull String targetId, int targetSource, int talkType, String draft, String refer, ClientManager.CallBack cb) {
        client.recentTalkManager.innerSetDraft(targetId, targetSource, shopParams.getShopId(), shopParams.getShopSource(), talkType, draft, refer, cb);
    }

    @Override
    public void activeTalk(@NonNull String id, int source) {
        client.recentTalkManager.innerActiveTalk(id, source, shopParams.getShopId(), shopParams.getShopSource());
    }

    @Override
    public void deactiveTalk(@NonNull String id, int source) {
        client.recentTalkManager.innerDeactiveTalk(id, source, shopParams.getShopId(), shopParams.getShopSource());
    }

    @Override
    public void getTalkByIdAsync(@NonNull String otherId, int otherSource, RecentTalkManager.GetTalkByIdCb cb) {
        client.recentTalkManager.innerGetTalkById(otherId, otherSource, shopParams.getShopId(), shopParams.getShopSource(), cb);
    }

    /**
     * Takes no target, so this passes through without shop params, and results are not narrowed to
     * this shop here.
     */
    @Override
    public void getTalkByMsgTypeAsync(int[] msgTypeList, int maxGroupMemberCount, RecentTalkManager.GetTalkByMsgTypeCb cb) {
        client.recentTalkManager.getTalkByMsgTypeAsync(msgTypeList, maxGroupMemberCount, cb);
    }

    @Override
    public void getTalkByMsgTypeAndCountAsync(int[] msgTypeList, int maxCount, int maxGroupMemberCount, RecentTalkManager.GetTalkByMsgTypeCb cb) {
        client.recentTalkManager.getTalkByMsgTypeAndCountAsync(msgTypeList, maxCount, maxGroupMemberCount, cb);
    }

    /**
     * Wraps the single target in a one-element list with the shop params and reuses the batch
     * path. deleteTalkByIdAsync follows the same pattern.
     */
    @Override
    public void ackTalkShow(@NonNull String otherId, int otherSource) {
        List<TalkOtherPair> list = new ArrayList<>(1);
        TalkOtherPair pair = new TalkOtherPair(otherId, otherSource, shopParams);
        list.add(pair);
        ackTalksShowAsync(list);
    }

    /**
     * Pairs are passed as given, so pairs built without shop params are not scoped by this class.
     */
    @Override
    public void ackTalksShowAsync(List<TalkOtherPair> users) {
        client.recentTalkManager.ackTalksShowAsync(users);
    }

    @Override
    public void deleteTalkByIdAsync(@NonNull String otherId, int otherSource, ClientManager.CallBack cb) {
        List<TalkOtherPair> list = new ArrayList<>(1);
        TalkOtherPair pair = new TalkOtherPair(otherId, otherSource, shopParams);
        list.add(pair);
        deleteTalksAsync(list, cb);
    }

    @Override
    public void deleteTalksAsync(List<TalkOtherPair> talks, ClientManager.CallBack cb) {
        client.recentTalkManager.deleteTalksAsync(talks, cb);
    }

    @Override
    public void deleteTalkByMsgTypeAsync(int[] msgTypeList, ClientManager.CallBack cb) {
        client.recentTalkManager.deleteTalkByMsgTypeAsync(msgTypeList, cb);
    }

    @Override
    public void registerTalkListChangeListener(@NonNull RecentTalkManager.TalkChangeListener listener) {
        client.recentTalkManager.registerTalkListChangeListener(listener);
    }

    @Override
    public void unRegisterTalkListChangeListener(@NonNull RecentTalkManager.TalkChangeListener listener) {
        client.recentTalkManager.unRegisterTalkListChangeListener(listener);
    }

    @Override
    public boolean isSilent(@NonNull String talkId) {
        return client.recentTalkManager.isSilent(talkId);
    }

    /**
     * Unlike the one-argument overload, this derives the talk id through getTalkIdByOtherShop from
     * the target and the shop params.
     */
    @Override
    public boolean isSilent(@NonNull String otherId, int otherSource) {
        return client.recentTalkManager.isSilent(client.getTalkIdByOtherShop(new TalkOtherPair(otherId, otherSource, shopParams)));
    }

    /**
     * In the shop-source case, reports -1 with a message to cb if one is given, and stops.
     * Otherwise it forwards without shop params through getRecentTalkManager(), not the
     * recentTalkManager field used elsewhere.
     */
    @Override
    public void setSilenceAsync(@NonNull String targetId, int targetSource, boolean silence, ClientManager.CallBack cb) {
        if (shopParams.getShopSource() == 9999 && !TextUtils.isEmpty(shopParams.getShopId())) {
            GLog.w(logTag, "不支持客服设置店铺会话免打扰");
            if (cb != null) {
                cb.done(-1, "不支持客服设置店铺会话免打扰");
            }
            return;
        }
        client.getRecentTalkManager().setSilenceAsync(targetId, targetSource, silence, cb);
    }

    /**
     * Uses the same refusal rule and forwarding as setSilenceAsync.
     */
    @Override
    public void setTopAsync(@NonNull String targetId, int targetSource, boolean top, ClientManager.CallBack cb) {
        if (shopParams.getShopSource() == 9999 && !TextUtils.isEmpty(shopParams.getShopId())) {
            GLog.w(logTag, "不支持客服设置店铺会话置顶");
            if (cb != null) {
                cb.done(-1, "不支持客服设置店铺会话置顶");
            }
            return;
        }
        client.getRecentTalkManager().setTopAsync(targetId, targetSource, top, cb);
    }


}
