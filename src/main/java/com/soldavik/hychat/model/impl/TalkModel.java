/*
 * Process-wide singleton that forwards talk (conversation) operations to the recent-talk manager
 * of chat client 0. The manager is looked up again on every call with the current shop parameters
 * from ChatVMUtils, so each call follows whatever shop is active at that moment. init registers
 * this object as the talk-list change listener, so it must run before list changes can reach
 * onTalkListChanged. getTalkByIdAsync turns the manager's code/msg/talk callback into the
 * success/error pair of GetTalkByIdCallBack.
 */
package com.soldavik.hychat.model.impl;

import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.IRecentTalkManager;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.talk.Talk;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.model.ITalkModel;
import com.soldavik.hychat.model.callback.GetTalkByIdCallBack;
import com.soldavik.hychat.util.ChatVMUtils;

import java.util.List;

/**
 * Describe：会话接口模型实现类
 */
public class TalkModel extends BaseModel implements ITalkModel, RecentTalkManager.TalkChangeListener {
    // 会话类型列表
    private final int[] msgTypeList = {
            Gmacs.TalkType.TALKTYPE_SYSTEM.getValue(),
            Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
            Gmacs.TalkType.TALKTYPE_OFFICIAL.getValue(),
            Gmacs.TalkType.TALKTYPE_USER_REQUEST.getValue(),
            Gmacs.TalkType.TALKTYPE_POSTINGS.getValue(),
            Gmacs.TalkType.TALKTYPE_GROUP.getValue()};
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object once the field is non-null.
     */
    private static volatile TalkModel instance;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private TalkModel() {
    }

    public static TalkModel getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (TalkModel.class) {
                if (instance == null) {
                    instance = new TalkModel();
                }
            }
        }

        return instance;
    }

    @Override
    public void init() {
        // Registers with the manager for the current shop parameters only; a manager looked up
        // later with other parameters has not had this listener added here.
        final IRecentTalkManager recentTalkManager = WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams());
        recentTalkManager.registerTalkListChangeListener(this);
    }

    @Override
    public void onTalkListChanged(List<Talk> talkList) {

    }

    @Override
    public void activeTalk(String otherId, int otherSource) {
        final IRecentTalkManager recentTalkManager = WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams());
        recentTalkManager.activeTalk(otherId, otherSource);
    }

    @Override
    public void deactiveTalk(String otherId, int otherSource) {
        final IRecentTalkManager recentTalkManager = WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams());
        recentTalkManager.deactiveTalk(otherId, otherSource);
    }

    @Override
    public void getTalkByIdAsync(String otherId, int otherSource, final GetTalkByIdCallBack cb) {
        final IRecentTalkManager recentTalkManager = WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams());
        recentTalkManager.getTalkByIdAsync(otherId, otherSource, new RecentTalkManager.GetTalkByIdCb() {
            @Override
            public void done(int code, String msg, Talk talk) {
                // Success needs both a zero code and a non-null talk. Any other case reports the
                // same fixed text and drops the SDK's msg. No thread switch happens here, so cb
                // runs on whatever thread the manager calls done on.
                if (code == 0 && talk != null) {
                    TalkWrapper talkWrapper = new TalkWrapper(talk);
                    cb.onSuccess(talkWrapper);
                } else {
                    cb.onError("talk is null");
                }
            }
        });
    }

    @Override
    public void ackTalkShow(String otherId, int otherSource) {
        final IRecentTalkManager recentTalkManager = WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams());
        recentTalkManager.ackTalkShow(otherId, otherSource);
    }

    @Override
    public void setDraftAsync(String otherId, int otherSource, int type, String newDraft) {
        final IRecentTalkManager recentTalkManager = WChatClient.at(0).getRecentTalkManager(ChatVMUtils.INSTANCE.getShopParams());
        recentTalkManager.setDraftAsync(otherId, otherSource, type, newDraft, null, null);
    }

    @Override
    public void destroy() {

    }
}
