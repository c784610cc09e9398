/*
 * Keeps an in-memory, sorted list of recent chat talks for the chat list screen, built from the
 * gmacs RecentTalkManager and ContactsManager SDK. A full load through getRecentTalks replaces the
 * cached list, and each onTalkListChanged callback merges only the changed talks into it. In both
 * paths each new TalkWrapper gets group member lookups, a styled preview of its last message and a
 * formatted time label, and then a RecentTalksEvent carrying the live list is posted on EventBus.
 * SDK errors are posted on EventBus as plain String messages. Several lookups block the calling
 * thread for up to 5 seconds while waiting on SDK callbacks.
 */
package com.soldavik.hychat.logic;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.parse.contact.GroupMember;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.pair.Pair;
import com.common.gmacs.parse.talk.Talk;
import com.common.gmacs.parse.talk.TalkType;
import com.common.gmacs.utils.GLog;
import com.soldavik.application.HyApplicationLike;
import com.soldavik.hychat.entity.wrapper.TalkTypeWrapper;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.entity.wrapper.UserInfoWrapper;
import com.soldavik.hychat.eventbus.FriendUnreadCountEvent;
import com.soldavik.hychat.eventbus.MsgStatusUpdateEvent;
import com.soldavik.hychat.eventbus.RecentTalksEvent;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.ImageUtil;
import com.soldavik.utils.RecentTalkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton; init must run once so that the SDK reports talk changes to
 * onTalkListChanged, and destroy empties the caches without unregistering that listener.
 */
public class HyTalkLogic extends HyBaseLogic implements RecentTalkManager.TalkChangeListener {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly built object.
     */
    private static volatile HyTalkLogic instance = null;


    /**
     * Written from SDK callback threads and read through getUnreadMsgCount. A full load sets it
     * from the SDK's unread user-request count, while mergeDiffTalks later replaces it with the
     * sum of unread counts over the non-silent talks.
     */
    private volatile int unreadMsgCount;

    /**
     * Copy-on-write, so callers that iterate the list given out by getCachedTalks or
     * RecentTalksEvent walk a snapshot while callbacks rebuild it.
     */
    private final List<TalkWrapper> recentTalks = new CopyOnWriteArrayList<>();

    /**
     * Users whose details are being fetched from the network, kept across calls so that
     * overlapping merges do not ask for the same user twice. It is always accessed under its own
     * monitor.
     */
    private final HashSet<Pair> fetchingUsers = new HashSet<>();

    /**
     * Shared formatter whose pattern messageTimeFormat resets on every branch, so each call sets
     * its own pattern before formatting.
     */
    private SimpleDateFormat mSimpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
    /**
     * Talk types that are requested on a full load and that mergeDiffTalks accepts. Changed talks
     * of any other type neither enter nor leave the cache.
     */
    private final int[] msgTypeList = {Gmacs.TalkType.TALKTYPE_SYSTEM.getValue(), Gmacs.TalkType.TALKTYPE_NORMAL.getValue(), Gmacs.TalkType.TALKTYPE_OFFICIAL.getValue(), Gmacs.TalkType.TALKTYPE_USER_REQUEST
            .getValue(), Gmacs.TalkType.TALKTYPE_POSTINGS.getValue(), Gmacs.TalkType.TALKTYPE_GROUP.getValue()};

    /**
     * 获取HyTalkLogic单例
     */
    public static HyTalkLogic getInstance() {
        // The first unlocked check skips the lock once the instance exists, and the second check
        // inside the lock stops two racing threads from each creating one.
        if (null == instance) {
            synchronized (HyTalkLogic.class) {
                if (null == instance) {
                    instance = new HyTalkLogic();
                }
            }
        }
        return instance;
    }

    private HyTalkLogic() {

    }

    @Override
    public void init() {
        // Registers this object as the listener, which is what makes onTalkListChanged run.
        RecentTalkManager.getInstance().registerTalkListChangeListener(this);
    }

    /**
     * Asks the SDK for talks of the given types and rebuilds the whole cache from the result when
     * its callback runs.
     */
    private void getRecentTalks(int[] msgTypeList) {
        RecentTalkUtils.INSTANCE.getTalkByMsgTypeAsync(msgTypeList, 12, new RecentTalkManager.GetTalkByMsgTypeCb() {
            @Override
            public void done(int errorType, String errMsg, List<Talk> data, int unreadUserRequestCount) {
                // On failure only the error text is posted, and the cache and unread count are
                // left as they were.
                if (errorType != 0) {
                    EventBus.getDefault().post(errMsg);
                    return;
                }
                // A successful callback with null data changes nothing and posts no
                // RecentTalksEvent.
                if (null == data) {
                    return;
                }
                GLog.d(TAG, "getRecentTalks talks.size() = " + data.size());
                // Here the unread count comes straight from the SDK's user-request count, not from
                // summing per-talk counts as mergeDiffTalks does.
                unreadMsgCount = unreadUserRequestCount;

                List<TalkWrapper> wrappedTalks = new ArrayList<>(data.size());
                for (Talk t : data) {
                    wrappedTalks.add(new TalkWrapper(t));
                }

                // The cache is cleared and refilled before the wrappers are enriched, so the
                // wrappers in the cache are the same objects that the loops below modify.
                recentTalks.clear();
                recentTalks.addAll(wrappedTalks);

                // Both lookups may block this callback thread for up to 5 seconds each, and they
                // must finish before the preview text is built from the member data.
                fetchGroupMember(wrappedTalks);
                fillDetailGroupMemberInfoForGroupTalk(wrappedTalks);

                GLog.d(TAG, "format message start");
                for (TalkWrapper talk : wrappedTalks) {
                    getLatestMessageContent(talk);
                    messageTimeFormat(talk);
                }
                GLog.d(TAG, "format message end");

                // Posts the live list itself rather than a copy, so subscribers see any later
                // merges too.
                EventBus.getDefault().post(new RecentTalksEvent(recentTalks));
            }
        });
    }

    public void getRecentTalks() {
        GLog.d(TAG, "getRecentTalks");
        getRecentTalks(msgTypeList);
    }

    /**
     * Returns the cache field itself, which callers can read but which this class keeps changing.
     */
    public List<TalkWrapper> getCachedTalks() {
        return recentTalks;
    }

    /**
     * Only asks the SDK to delete the talk. The cache is not touched here and changes only when
     * the SDK reports the new talk list.
     */
    public void deleteTalk(String userId, int source) {
        Log.d(TAG, "deleteTalk");
        RecentTalkManager.getInstance().deleteTalkByIdAsync(userId, source, new ClientManager.CallBack() {
            @Override
            public void done(int errorType, String errMsg) {
                Log.v("keyes", "deleteTalk  errorCode = " + errorType + " --- errorMessage" + errMsg);
                if (errorType != 0) {
                    EventBus.getDefault().post(errMsg);
                    return;
                }
            }
        });
    }

    public void deleteTalk(TalkWrapper talk) {
        deleteTalk(talk.getmTalkOtherUserId(), talk.getmTalkOtherUserSource());
    }

    /**
     * Pins the talk to the top of the list, or unpins it; the list changes through onTalkListChanged.
     */
    public void stickTopTalk(TalkWrapper talk, boolean isTop) {
        RecentTalkManager.getInstance().setTopAsync(talk.getmTalkOtherUserId(), talk.getmTalkOtherUserSource(), isTop, new ClientManager.CallBack() {
            @Override
            public void done(int errorType, String errMsg) {
                if (errorType != 0) {
                    EventBus.getDefault().post(errMsg);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Locked because network callbacks started from fillDetailGroupMemberInfoForGroupTalk
        // remove entries from this set on other threads.
        synchronized (fetchingUsers) {
            fetchingUsers.clear();
        }

        recentTalks.clear();
    }


    /**
     * Called by the SDK with the changed talks only; they are merged into the cache instead of
     * replacing it.
     */
    @Override
    public void onTalkListChanged(List<com.common.gmacs.parse.talk.Talk> talks) {
        GLog.d(TAG, "onTalkListChanged start");
        List<TalkWrapper> wrappedTalks = new ArrayList<>(talks.size());

        for (Talk talk : talks) {
            wrappedTalks.add(new TalkWrapper(talk));
        }

        // Checks the current screen by comparing its class name string. While the chat screen is
        // open, list events are held back and only message status updates are sent.
        boolean isHyChatActivity = HyApplicationLike.getHyApplicationLike().getCurrentActivity().equals("com.soldavik.hychat.ui.activity.HyChatActivity");
        // The non-short-circuit & makes mergeDiffTalks run even while the chat screen is open, so
        // the cache stays current; only the event is suppressed. For example, with a chat open and
        // one talk changed, the merge happens but no RecentTalksEvent is posted.
        if (mergeDiffTalks(wrappedTalks) & !isHyChatActivity) {
            EventBus.getDefault().post(new RecentTalksEvent(recentTalks));
        }
        //需要更新对话状态,传入对话Id就可以比较了
        if (isHyChatActivity) {
            // Only the changed talk whose id matches the open conversation updates the stored
            // other-showed-last-message id, which lets the chat screen refresh read status.
            for (TalkWrapper talk : wrappedTalks) {
                if (talk.getTalkId().equals(ChatVMUtils.INSTANCE.getCurrentTalkId())) {
                    ChatVMUtils.INSTANCE.setOtherShowedLastMsgId(talk.getOtherShowedLastMsgId());
                    EventBus.getDefault().post(new MsgStatusUpdateEvent());
                }
            }
        }
        GLog.d(TAG, "onTalkListChanged end");
    }


    /**
     * 获取群消息发送者名称
     *
     * @param talkOtherUser
     * @param message
     * @return 空字符串：找不到成员
     */
    public String getGroupMessageSenderName(Group talkOtherUser, Message message) {
        // Returns an empty string for missing input, and also when no member matches. The
        // message's sender info is read without a null check.
        if (null == talkOtherUser || null == message || null == talkOtherUser.getMembers()) {
            return "";
        }

        // A member matches only when both user id and source are equal, since the same id can
        // occur under different sources.
        for (GroupMember userInfo : talkOtherUser.getMembers()) {
            if (TextUtils.equals(userInfo.getId(), message.mSenderInfo.mUserId) && message.mSenderInfo.mUserSource == userInfo.getSource()) {

                return userInfo.getNameToShow();
            }
        }
        return "";
    }

    public static final int MAX_GROUP_MEMBER_COUNT = 12;

    /**
     * 获取群消息名称，优先返回用户设置的群备注名称，其次是群名称，如都没有，返回群成员名称拼接，最多maxCount个群成员
     *
     * @param talkOtherUser
     * @return
     */
    public String getGroupTalkName(Group talkOtherUser, int maxCount) {
        // Precondition: talkOtherUser and its remark must be non-null, because remark_name is read
        // before any null check. Names that are blank after trimming count as missing.
        String talkName;
        if (talkOtherUser.remark.remark_name != null && !TextUtils.isEmpty(talkOtherUser.remark.remark_name.trim())) {
            talkName = talkOtherUser.remark.remark_name;
        } else if (talkOtherUser.name != null && !TextUtils.isEmpty(talkOtherUser.name.trim())) {
            talkName = talkOtherUser.name;
        } else {
            StringBuilder groupName = new StringBuilder();
            if (talkOtherUser.getMembers() != null) {
                if (talkOtherUser.getMembers().size() > 0) {
                    // The first member is always taken, even if they are a visitor, and it
                    // supplies the name that the loop below joins onto.
                    groupName.append(talkOtherUser.getMembers().get(0).getNameToShow());
                }

                //限制群名最多显示maxCount个群成员的名字，跳过访客
                if (talkOtherUser.getMembers().size() > 1) {
                    // j counts the names used so far, starting at 1 for the first member, and i
                    // walks the list. For example, with maxCount 3 and members A, B (authority 4),
                    // C, D, B is skipped and the result is "A、C、D".
                    for (int j = 1, i = 1; i < talkOtherUser.getMembers().size() && j < maxCount; i++) {
                        if (talkOtherUser.getMembers().get(i).getAuthority() == 4) continue;
                        String memberNameToShow = talkOtherUser.getMembers().get(i).getNameToShow();
                        if (!TextUtils.isEmpty(memberNameToShow)) {
                            groupName.append("、").append(memberNameToShow);
                        }
                        // j also grows for a member with an empty name, so such a member uses up
                        // one of the maxCount slots without adding text.
                        j++;
                    }
                }
            }
            talkName = groupName.toString();
        }
        return talkName;
    }

    /**
     * 获取群聊头像，最多四个，没有则返回null
     *
     * @return avatar
     */
    public String[] getGroupTalkAvatar(Group talkOtherUser, int size) {
        String[] data = null;
        if (null != talkOtherUser && null != talkOtherUser.getMembers()) {
            ArrayList<GroupMember> members = talkOtherUser.getMembers();
            ArrayList<String> urls = new ArrayList<>(4);
            int validCount = 0;//去除访客计算数量，保证最多四个真实用户出现
            // validCount counts only members whose authority is not 4, so visitors are skipped and
            // at most four URLs are built, each sized size by size.
            for (int i = 0; i < members.size() && validCount < 4; i++) {
                if (talkOtherUser.getMembers().get(i).getAuthority() == 4) continue;
                validCount++;
                urls.add(ImageUtil.makeUpUrl(members.get(i).getAvatar(), size, size));
            }
            // Returns null rather than an empty array when the group, its members or any usable
            // member is missing.
            if (urls.size() != 0) {
                data = new String[urls.size()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = urls.get(i);
                }
            }
        }
        return data;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public List<Pair> getSimplePairForRecentTalks() {

        List<Pair> pairList = null;

        // recentTalks is final and set at construction, so a list is always returned; it is empty
        // when nothing is cached.
        if (null != recentTalks) {
            pairList = new ArrayList<>();
            for (TalkWrapper talk : recentTalks) {
                pairList.add(new Pair(talk.getmTalkOtherUserId(), talk.getmTalkOtherUserSource()));
            }
        }
        return pairList;
    }


    /**
     * 从LocalUserInfo表中查找对话成员详细信息
     */
    private void fillDetailGroupMemberInfoForGroupTalk(List<TalkWrapper> talks) {
        // Looks up member details in the local table first, waiting for at most 5 seconds. Users
        // not found there are then requested from the network, unless another call is already
        // fetching them.
        GLog.d(TAG, "fillDetailGroupMemberInfoForGroupTalk start");

        if (talks == null) {
            GLog.d(TAG, "fillDetailGroupMemberInfoForGroupTalk end");
            return;
        }
        // 标记出需要查询详细信息的群成员
        final HashSet<Pair> localUsers = new HashSet<>();
        final HashSet<Pair> networkUsers = new HashSet<>();

        for (int i = 0; i < talks.size(); i++) {
            final TalkWrapper talk = talks.get(i);

        }
        // Set once the wait has ended, so a local lookup that answers late is ignored and cannot
        // change networkUsers after the network step has started.
        final AtomicBoolean reachDeadline = new AtomicBoolean();
        // 从LocalUserInfo表中查找对话详细信息
        if (!localUsers.isEmpty()) {
            ContactsManager.getInstance().getLocalUserInfoBatchAsync(localUsers, new ContactsManager.UserInfoBatchCb() {
                @Override
                public void onGetUserInfoBatch(int errorType, String errMsg, List<UserInfo> userInfos) {
                    synchronized (localUsers) {
                        // Inside the lock, a callback that arrives before the deadline updates the
                        // talks and removes every user it found locally from networkUsers, so only
                        // the missing users go on to the network request.
                        if (!reachDeadline.get()) {
                            if (errorType == 0) {
                                if (userInfos != null && !userInfos.isEmpty()) {
                                    updateGroupMemberBatch(userInfos, talks);
                                    if (!networkUsers.isEmpty()) {
                                        for (UserInfo user : userInfos) {
                                            networkUsers.remove(new Pair(user.getId(), user.getSource()));
                                        }
                                    }
                                }
                            }


                            localUsers.notifyAll();
                        }
                    }
                }
            });
        }
        // 阻塞当前线程，等待从LocalUserInfo表中查找群成员详细信息，最多5秒
        synchronized (localUsers) {
            // The wait happens only when local lookups were requested, and notifyAll in the
            // callback ends it early. The wait is also limited to 5 seconds.
            if (!localUsers.isEmpty()) {
                try {
                    localUsers.wait(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Set while the lock is still held, so a callback waiting for the lock sees the
            // deadline as soon as it gets in.
            reachDeadline.set(true);
        }

        //需要从网络拉取的用户，可能是新用户，需要从业务服务器拉取详细数据
        if (!networkUsers.isEmpty()) {
            // 去掉已经在拉取的用户信息
            synchronized (fetchingUsers) {
                // Removing the users already in flight and then adding the rest happens in one
                // locked step, so two overlapping calls cannot both claim the same user.
                networkUsers.removeAll(fetchingUsers);
                fetchingUsers.addAll(networkUsers);
            }
            if (!networkUsers.isEmpty()) {
                // 请求群成员后台详细信息
                ContactsManager.getInstance().getLatestUserInfoBatchAsync(networkUsers, new ContactsManager.UserInfoBatchCb() {
                    @Override
                    public void onGetUserInfoBatch(int errorType, String errMsg, List<UserInfo> userInfos) {
                        synchronized (fetchingUsers) {
                            // Frees the users whatever the result, so a failed fetch can be
                            // retried by a later merge.
                            fetchingUsers.removeAll(networkUsers);
                        }
                    }
                });
            }
        }

        GLog.d(TAG, "fillDetailGroupMemberInfoForGroupTalk end");
    }

    /**
     * 生成对话列表中最近一条消息的显示内容
     */
    private void getLatestMessageContent(TalkWrapper talk) {
        SpannableStringBuilder builder = null;

        // A draft wins over the last message unless the talk has an @ mention, in which case the
        // mention preview is shown instead.
        if (!TextUtils.isEmpty(talk.getmDraftBoxMsg()) && !talk.ismHasAtMsg()) {
            builder = new SpannableStringBuilder(talk.getmDraftBoxMsg());
            builder.insert(0, "[草稿] ");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#DE3132"));
            // The prefix "[草稿] " is five characters, so the span over 0 to 4 colors the bracketed
            // label and leaves the space uncolored.
            builder.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            Message lastestMessage = talk.getLastMessage();
            if (lastestMessage != null) {
                IMMessage latestMessageContent = lastestMessage.getMsgContent();

                // The show type picks the styling. Text gets emoji images, audio and calls are
                // colored whole, tips and friend requests stay plain, and any other type is
                // grayed.
                switch (latestMessageContent.getShowType()) {
                    case "text":
                        builder = new SpannableStringBuilder(latestMessageContent.getPlainText());
                        ChatUtils.extractEmoji(builder, 14);
                        break;
                    case "audio":
                    case "call":
                        builder = new SpannableStringBuilder(latestMessageContent.getPlainText());
                        ForegroundColorSpan span;
                        // Audio or call previews are gray when sent by self or when the play
                        // status is not 0, and red otherwise.
                        if (lastestMessage.isSentBySelf || lastestMessage.getMsgPlayStatus() != 0) {
                            span = new ForegroundColorSpan(Color.parseColor("#808080"));
                        } else {
                            span = new ForegroundColorSpan(Color.RED);
                        }
                        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "tip":
                    case "req_friend":
                        builder = new SpannableStringBuilder(latestMessageContent.getPlainText());

                        break;
                    default:
                        String text = latestMessageContent.getPlainText();
                        // An empty plain text in the default case gives an empty builder, so the
                        // prefixes below can still be inserted into it.
                        if (TextUtils.isEmpty(text)) {
                            builder = new SpannableStringBuilder();
                            break;
                        }
                        builder = new SpannableStringBuilder(latestMessageContent.getPlainText());
                        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#808080"));
                        builder.setSpan(span1, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                //处理静音聊天中的多条消息
                if (talk.getmTalkOtherUserInfo() != null && talk.getmTalkOtherUserInfo().isSilent() && talk.getmNoReadMsgCount() > 1) {
                    // Only for silent talks with more than one unread message. For example, 3
                    // unread messages give "[3条]" in front of the preview.
                    builder.insert(0, "[" + talk.getmNoReadMsgCount() + "条]");
                }

                // Inserted after the count prefix, so it ends up first, as in "[有人@我] [3条]text".
                // The span over 0 to 6 covers the seven-character prefix except its trailing
                // space.
                if (TalkTypeWrapper.isGroupTalk(talk.getTalk()) && talk.ismHasAtMsg()) {
                    builder.insert(0, "[有人@我] ");
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#DE3132"));
                    builder.setSpan(span2, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        // Stays null when there is no draft to show and no last message.
        talk.setmLastMessageStyle(builder);
    }

    private void updateGroupMemberBatch(List<UserInfo> userInfos, List<TalkWrapper> talks) {
        for (TalkWrapper talk : talks) {
        }
    }

    /**
     * 判断当前时间格式显示
     */
    private void messageTimeFormat(TalkWrapper talk) {
        // Builds the list's time label from the talk's update time compared with now, reusing one
        // Calendar for both dates.
        String formatTime;
        //消息单条发送时间
        long sendTime = talk.getTalkUpdateTime();
        Calendar now = Calendar.getInstance();
        //当前年
        int currentYear = now.get(Calendar.YEAR);
        //当前月
        int currentMonth = now.get(Calendar.MONTH);
        //当前日期
        int currentDay = now.get(Calendar.DAY_OF_YEAR);
        //当前星期数
        int currentWeek = now.get(Calendar.WEEK_OF_MONTH) - 1;

        //消息发送时间
        now.setTimeInMillis(sendTime);
        //消息发送年
        int year = now.get(Calendar.YEAR);
        //消息发送月
        int month = now.get(Calendar.MONTH);
        //消息发送日期
        int day = now.get(Calendar.DAY_OF_YEAR);
        //消息发送星期
        int week = now.get(Calendar.WEEK_OF_MONTH) - 1;

        //判断今年
        if (currentYear == year) {
            //判断当前日期
            if (currentDay - day == 0) {
                //当天消息时间不显示日期，只显示时间
                mSimpleDateFormat.applyPattern("HH:mm");
                // Same day of the same year shows hour and minute only.
                formatTime = mSimpleDateFormat.format(now.getTime());
            }
            //判断昨天
            else if (currentDay - day == 1) {
                // A day difference of exactly 1 within the same year shows the yesterday label. A
                // message from December 31 seen on January 1 falls through to the full-date branch
                // instead.
                formatTime = "昨天";
            }
            //判断本周
            else if ((week == currentWeek || currentMonth - month == 1) && currentDay - day < 7) {
                // Used when the week of the month matches or the month differs by one, and the
                // difference is under 7 days. For example, if today is day 100 and the message is
                // from day 97 in the same week, the label is a weekday name.
                String[] recentDays = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the array,
                // with Sunday first.
                int w = now.get(Calendar.DAY_OF_WEEK) - 1;
                if (w < 0) {
                    w = 0;
                }
                formatTime = recentDays[w];
            } else {
                // Earlier dates in the same year show month and day, and dates in other years show
                // the full date.
                mSimpleDateFormat.applyPattern("MM-dd");
                formatTime = mSimpleDateFormat.format(now.getTime());
            }
        } else {
            //不等于今年已发送年，显示日期
            mSimpleDateFormat.applyPattern("yyyy-MM-dd");
            formatTime = mSimpleDateFormat.format(now.getTime());
        }

        talk.setmUpdateTimeStyle(formatTime);

    }

    /**
     * Adds the member for id and source to membersCache, keyed by the talk id built from them, and
     * returns true only when a new entry was added.
     */
    private boolean fillGroupMemberCache(HashMap<String, GroupMember> membersCache, Group group, int fetchedIndex, String id, int source) {

        boolean isCacheDirty = false;

        // Both id and source go into the key, so the same id under two sources gives two entries.
        String uniqueId = ChatVMUtils.INSTANCE.getTalkId(id, source);
        if (!membersCache.containsKey(uniqueId)) {

            GroupMember userInfo = null;

            //Found my self
            if (TextUtils.equals(group.selfInfo.getId(), id) && group.selfInfo.getSource() == source) {
                // The group's own selfInfo is used for the current user, without searching the
                // member list.
                userInfo = group.selfInfo;
            } else {

                ArrayList<GroupMember> userInfos = group.getMembers();
                // The search starts at fetchedIndex, so members before that index are never
                // matched.
                for (int memberIndex = fetchedIndex; memberIndex < userInfos.size(); memberIndex++) {
                    GroupMember tempUserInfo = userInfos.get(memberIndex);
                    if (TextUtils.equals(tempUserInfo.getId(), id) && tempUserInfo.getSource() == source) {
                        userInfo = tempUserInfo;
                        break;
                    }
                }
            }
            //Found nothing
            if (userInfo == null) {
                // An unknown user is cached as a new member with authority 4, so later calls for
                // that key do not search again.
                userInfo = new GroupMember(id, source, 4);
            }

            membersCache.put(uniqueId, userInfo);
            isCacheDirty = true;
        }

        return isCacheDirty;

    }

    /**
     * Merges changed talks into the cache, re-sorts it, recounts unread messages and enriches the
     * updated talks. It returns false only for null or empty input.
     */
    private boolean mergeDiffTalks(List<TalkWrapper> talks) {
        try {
            if (talks == null || talks.isEmpty()) {
                return false;
            }

            List<TalkWrapper> updateCache = new ArrayList<>();
            List<TalkWrapper> deleteCache = new ArrayList<>();
            for (TalkWrapper talk : talks) {
                // A talk is kept only when its type is in msgTypeList, and then it goes to the
                // delete or the update list by its deleted flag.
                for (int msgType : msgTypeList) {
                    if (msgType == talk.getmTalkType()) {
                        if (!talk.isDeleted()) {

                            updateCache.add(talk);
                        } else {
                            deleteCache.add(talk);
                        }
                        break;
                    }
                }
                // The friend-request unread count is posted for every such talk, even when its
                // type is not in msgTypeList.
                if (TalkType.isUserRequestTalk(talk.getTalk())) {
                    EventBus.getDefault().post(new FriendUnreadCountEvent(talk.getmNoReadMsgCount()));
                }
            }

            if (!deleteCache.isEmpty() ||
                    !updateCache.isEmpty()) {

                // Updated talks are removed as well as deleted ones, so re-adding them below
                // leaves no duplicate entries.
                unRegisterUserInfoChangeAndDeleteFromTalkList(deleteCache);
                unRegisterUserInfoChangeAndDeleteFromTalkList(updateCache);

                // Updates are appended first and put in place by the sort that follows.
                recentTalks.addAll(updateCache);

                // 对变化后的Talks排序
                List<TalkWrapper> sortCache = new ArrayList<>(recentTalks);

                // Sorts a copy and then swaps it into recentTalks, so the copy-on-write list is
                // not rebuilt once per element move.
                Collections.sort(sortCache, new Comparator<TalkWrapper>() {
                    @Override
                    public int compare(TalkWrapper lhs, TalkWrapper rhs) {

                        // 置顶的在前，其余按排序时间倒序
                        if (null != lhs && null != rhs) {
                            // Pinned talks come first; within each group, a larger sort time sorts
                            // earlier. A null on either side counts as equal.
                            if (lhs.isStickPost() && !rhs.isStickPost()) {
                                return -1;
                            }
                            if (!lhs.isStickPost() && rhs.isStickPost()) {
                                return 1;
                            }
                            if (lhs.getmTalkSortTime() > rhs.getmTalkSortTime()) {
                                return -1;
                            }
                            if (lhs.getmTalkSortTime() == rhs.getmTalkSortTime()) {
                                return 0;
                            }
                            return 1;
                        }
                        return 0;
                    }
                });
                recentTalks.clear();
                recentTalks.addAll(sortCache);

                // Counts only talks with a positive sort time whose other user is unknown or not
                // silent. For example, unread counts 2, 5 (silent) and 3 give 5.
                int count = 0;
                for (TalkWrapper talk : recentTalks) {

                    if (talk.getmTalkSortTime() > 0 && (talk.getmTalkOtherUserInfo() == null || !talk.getmTalkOtherUserInfo().isSilent())) {
                        count += talk.getmNoReadMsgCount();
                    }
                }

                unreadMsgCount = count;

                // Only the updated talks are enriched, because talks already in the cache kept
                // their preview and time label from earlier passes.
                if (!updateCache.isEmpty()) {
                    fetchGroupMember(updateCache);
                    fillDetailGroupMemberInfoForGroupTalk(updateCache);
                    updateOtherShowedLastMsgId(updateCache);
                    GLog.d(TAG, "format message start");
                    for (TalkWrapper talk : updateCache) {
                        getLatestMessageContent(talk);
                        messageTimeFormat(talk);
                    }
                    GLog.d(TAG, "format message end");
                }

            }
        } catch (Exception e) {
            GLog.d(TAG, "mergeDiffTalks Exception");
            e.printStackTrace();

        }
        // Any exception is logged and the method still returns true.
        return true;

    }

    private void updateOtherShowedLastMsgId(List<TalkWrapper> updateCache) {
    }

    /**
     * 从recentTalks中剔除给定的对话
     *
     * @param deleteCache
     */
    private void unRegisterUserInfoChangeAndDeleteFromTalkList(List<TalkWrapper> deleteCache) {
        // Finds each entry with indexOf, which compares by the wrapper's equals, and removes it;
        // talks not in the cache are ignored.
        Iterator<TalkWrapper> talkIterator = deleteCache.iterator();
        int index;
        while (talkIterator.hasNext()) {
            TalkWrapper temp = talkIterator.next();
            index = recentTalks.indexOf(temp);
            if (index > -1) {
                TalkWrapper talk = recentTalks.remove(index);
            }
        }

    }

    /**
     * For group talks with an incomplete member list, reloads the group's own info from the local
     * table. Each lookup blocks the calling thread for up to 5 seconds.
     */
    private void fetchGroupMember(final List<TalkWrapper> talks) {
        GLog.d(TAG, "fetchGroupMember start");
        for (final TalkWrapper talk : talks) {
            // The group is treated as incomplete when the size of its loaded member list differs
            // from its currentCount.
            if (talk.getmTalkOtherUserInfo() != null &&
                    talk.getmTalkOtherUserInfo().getmUserInfo() instanceof Group &&
                    (((Group) talk.getmTalkOtherUserInfo().getmUserInfo()).members.size() != ((Group) talk.getmTalkOtherUserInfo().getmUserInfo())
                            .currentCount)) {
                Message lastMessage = talk.getLastMessage();
                // The lookup happens only when the last message carries @ information with at
                // least one entry whose userSource is below 10000.
                if (lastMessage == null || lastMessage.atInfoArray == null) continue;
                boolean localCheck = false;
                for (Message.AtInfo tempAtInfo : lastMessage.atInfoArray) {
                    if (tempAtInfo.userSource < 10000) {
                        localCheck = true;
                        break;
                    }
                }
                if (!localCheck) continue;
                final HashSet<Pair> localUsers = new HashSet<>();

                // The lookup key is the group's own id and source, so the result replaces the
                // talk's whole other-user info.
                localUsers.add(new Pair(talk.getmTalkOtherUserId(), talk.getmTalkOtherUserSource()));
                // Records that the callback has run, so the waiting thread skips the wait if the
                // answer came before it took the lock.
                final AtomicBoolean lookupDone = new AtomicBoolean();

                ContactsManager.getInstance().getLocalUserInfoBatchAsync(localUsers, new ContactsManager.UserInfoBatchCb() {
                    @Override
                    public void onGetUserInfoBatch(int errorType, String errMsg, List<UserInfo> useInfos) {
                        if (errorType == 0) {
                            if (useInfos != null && !useInfos.isEmpty()) {
                                talk.setmTalkOtherUserInfo(new UserInfoWrapper(useInfos.get(0)));
                            }
                        }

                        // Setting the flag and notifying under the same class monitor that the
                        // waiter holds means a notify cannot slip in between the waiter's check
                        // and its wait.
                        synchronized (Talk.class) {
                            lookupDone.set(true);
                            Talk.class.notifyAll();
                        }
                    }
                });

                synchronized (Talk.class) {
                    try {
                        // Waits at most 5 seconds; on a timeout or interrupt the talk keeps its
                        // old info and the loop moves on.
                        if (!lookupDone.get()) {
                            Talk.class.wait(5000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        GLog.d(TAG, "fetchGroupMember end");

    }
}
