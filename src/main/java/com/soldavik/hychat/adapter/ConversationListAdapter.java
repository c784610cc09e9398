/*
 * Turns a list of TalkWrapper conversations into swipeable rows for a BaseAdapter-backed list.
 * Each row shows the avatar, name and tags, the last-message preview, a send-state icon, a time
 * label and an unread badge, and uses a different background when the conversation is pinned.
 * Tapping a row opens a chat activity whose class is looked up by name. The swipe menu's delete
 * and pin buttons do not change talkList themselves: they post DeleteTalkEvent or
 * StickTopTalkEvent on the default EventBus and then close the menu. Time labels are computed once
 * per wrapper and stored on it.
 */
package com.soldavik.hychat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.TalkType;
import com.soldavik.R;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.eventbus.DeleteTalkEvent;
import com.soldavik.hychat.eventbus.StickTopTalkEvent;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.hychat.util.ImageUtil;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.xrecyclerview.SwipeMenuLayout;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class ConversationListAdapter extends BaseAdapter {
    protected ArrayList<TalkWrapper> talkList;
    /**
     * One formatter is shared by every call to messageTimeFormat. Each branch calls applyPattern
     * just before formatting, so the pattern left by an earlier call never leaks into the next
     * result.
     */
    private SimpleDateFormat mSimpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
    private LayoutInflater mInflater;
    private Context context;

    public ConversationListAdapter(Context context, ArrayList<TalkWrapper> talkList) {
        this.context = context;
        this.talkList = talkList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Compares the current date, read in the device's default zone, with the talk's timestamp read
     * in GMT+8. A different calendar year gives "yyyy-MM-dd". The same day gives "HH:mm", and the
     * previous day gives the fixed "yesterday" string. Otherwise, if the two dates share a week
     * number or lie in consecutive months and are under 7 days apart, the weekday name is
     * returned. Anything else gives "MM-dd".
     */
    protected String messageTimeFormat(long updateTime) {
        Calendar now = Calendar.getInstance();
        int youNian = now.get(Calendar.YEAR);
        int youYue = now.get(Calendar.MONTH);
        int youday = now.get(Calendar.DAY_OF_YEAR);
        // The same 1 is subtracted from both week numbers, so the equality test below is
        // unaffected by it.
        int youweek = now.get(Calendar.WEEK_OF_YEAR) - 1;


        Calendar talkTime = Calendar.getInstance();
        talkTime.setTimeInMillis(updateTime);
        // Changing the zone keeps the instant set above; only the YEAR/MONTH/DAY fields read below
        // are recomputed for GMT+8.
        talkTime.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        int myNian = talkTime.get(Calendar.YEAR);
        int myYue = talkTime.get(Calendar.MONTH);
        int myday = talkTime.get(Calendar.DAY_OF_YEAR);
        int myweek = talkTime.get(Calendar.WEEK_OF_YEAR) - 1;

        String sMessageTime;
        if (youNian == myNian) {
            int differenceDay = youday - myday;
            if (differenceDay == 0) {
                mSimpleDateFormat.applyPattern("HH:mm");
                sMessageTime = mSimpleDateFormat.format(talkTime.getTime());
            } else if (differenceDay == 1) {
                sMessageTime = "昨天";
            } else {
                // The month test lets a date just across a month boundary still show a weekday.
                // For example, viewed on March 2, a talk from February 27 is in the previous month
                // and 3 days back, so it shows a weekday name. A talk 3 days back in an earlier
                // week of the same month shows "MM-dd" instead.
                if (myweek == youweek || youYue - myYue == 1) {
                    if (differenceDay < 7) {
                        String[] weekTimeArr = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7, which maps onto indexes 0–6 of
                        // the array above. The clamp keeps the index from going below 0.
                        int weekIndex = talkTime.get(Calendar.DAY_OF_WEEK) - 1;
                        if (weekIndex < 0) {
                            weekIndex = 0;
                        }
                        sMessageTime = weekTimeArr[weekIndex];
                    } else {
                        mSimpleDateFormat.applyPattern("MM-dd");
                        sMessageTime = mSimpleDateFormat.format(talkTime.getTime());
                    }
                } else {
                    mSimpleDateFormat.applyPattern("MM-dd");
                    sMessageTime = mSimpleDateFormat.format(talkTime.getTime());
                }
            }
        } else {
            // The year check comes first, so a talk from December 31 viewed on January 1 shows the
            // full date, not "yesterday".
            mSimpleDateFormat.applyPattern("yyyy-MM-dd");
            sMessageTime = mSimpleDateFormat.format(talkTime.getTime());
        }
        return sMessageTime;
    }

    /**
     * Stores the computed label on the wrapper and reuses it while it is non-null. The label
     * therefore reflects the moment it was first formatted, not the moment the row is redrawn.
     */
    private String messageTimeFormat(TalkWrapper wrapper) {
        if (wrapper.getmUpdateTimeStyle() == null) {
            wrapper.setmUpdateTimeStyle(messageTimeFormat(wrapper.getTalkUpdateTime()));
        }
        return wrapper.getmUpdateTimeStyle();
    }

    public int getCount() {
        return talkList == null ? 0 : talkList.size();
    }

    /**
     * Returns the position itself, not the TalkWrapper at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled. Every field and listener is reassigned on each call so that a reused row
     * does not show state left over from its previous conversation.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.gmacs_conversation_list_item, null);
            viewholder.item_swipelayout = convertView.findViewById(R.id.item_swipelayout);

            viewholder.rlItemRoot = (RelativeLayout) convertView.findViewById(R.id.rl_chatitem_layout);
            viewholder.userAvatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            viewholder.name = (TextView) convertView.findViewById(R.id.tv_conversation_name);
            viewholder.msgStatus = (ImageView) convertView.findViewById(R.id.iv_conversation_msg_status);
            viewholder.msgText = (TextView) convertView.findViewById(R.id.tv_conversation_msg_text);
            viewholder.msgTime = (TextView) convertView.findViewById(R.id.tv_conversation_msg_time);
            viewholder.msgCount = (TextView) convertView.findViewById(R.id.tv_conversation_msg_count);
            viewholder.tvMessageDelete = (TextView) convertView.findViewById(R.id.tv_message_delete);
            viewholder.tvMessageStickTop = (TextView) convertView.findViewById(R.id.tv_message_stick_top);
            viewholder.shopTag = (TextView) convertView.findViewById(R.id.tv_shop_tag);
            viewholder.businessTag = (TextView) convertView.findViewById(R.id.tv_business_tag);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }


        final TalkWrapper wrapper = talkList.get(position);
        // For a group talk, the group icon serves as both the placeholder and the error image.
        // When the wrapper has no avatar URL and its user info is a Group, the avatar comes from
        // HyTalkLogic's group avatar URLs; otherwise the single avatar URL is resized.
        if (wrapper != null && TalkType.isGroupTalk(wrapper.getTalk())) {
            viewholder.userAvatar.setDefaultImageResId(R.drawable.gmacs_ic_groups_entry).setErrorImageResId(R.drawable.gmacs_ic_groups_entry);
            if (TextUtils.isEmpty(wrapper.getOtherAvatar()) && wrapper.getmTalkOtherUserInfo() != null && wrapper.getmTalkOtherUserInfo().getmUserInfo()
                    instanceof Group) {
                viewholder.userAvatar.setImageUrls(HyTalkLogic.getInstance().getGroupTalkAvatar((Group) wrapper.getmTalkOtherUserInfo().getmUserInfo(),
                        NetworkImageView.IMG_RESIZE));
            } else {
                viewholder.userAvatar.setImageUrl(ImageUtil.makeUpUrl(wrapper.getOtherAvatar(), NetworkImageView.IMG_RESIZE,
                        NetworkImageView.IMG_RESIZE));
            }
        } else {
            // For a one-to-one talk, the placeholder comes from defaultAvatarRes, which is passed
            // the other user's gender.
            viewholder.userAvatar.setDefaultImageResId(defaultAvatarRes(wrapper.getOtherGender())).setErrorImageResId(defaultAvatarRes(wrapper.getOtherGender()))
                    .setImageUrl(ImageUtil.makeUpUrl(wrapper.getOtherAvatar(), NetworkImageView.IMG_RESIZE,
                            NetworkImageView.IMG_RESIZE));
        }

        if (wrapper.getmTalkOtherUserInfo() != null) {
            viewholder.name.setText(wrapper.getmTalkOtherUserInfo().getNameToShow());
            String businessTagStr = wrapper.getmTalkOtherUserInfo().getBusinessTag();
            viewholder.businessTag.setVisibility(!TextUtils.isEmpty(businessTagStr) ? View.VISIBLE : View.GONE);
            viewholder.businessTag.setText(TextUtils.isEmpty(businessTagStr) ? "" : businessTagStr);
        } else {
            viewholder.name.setText("");
        }
        viewholder.shopTag.setVisibility(wrapper.isShop() ? View.VISIBLE : View.GONE);

        // 消息状态
        int msgStatusResId = getSendStateImageSrcId(wrapper);
        // A value of -1 from getSendStateImageSrcId means no icon, so the status view is hidden.
        if (msgStatusResId != -1) {
            viewholder.msgStatus.setVisibility(View.VISIBLE);
            viewholder.msgStatus.setImageResource(msgStatusResId);
        } else {
            viewholder.msgStatus.setVisibility(View.GONE);
        }
        viewholder.msgText.setText(wrapper.getmLastMessageStyle());
        viewholder.msgTime.setText(messageTimeFormat(wrapper));

        // A Group's own silent and pinned flags take precedence. The talk's flags are used only
        // when the user info is not a Group.
        boolean isSilence = false;
        boolean isStickTop = false;
        if (wrapper.getmTalkOtherUserInfo() != null && wrapper.getmTalkOtherUserInfo().getmUserInfo() instanceof Group) {
            isSilence = ((Group) wrapper.getmTalkOtherUserInfo().getmUserInfo()).isSilent();
            isStickTop = ((Group) wrapper.getmTalkOtherUserInfo().getmUserInfo()).isStickPost();
        } else {
            isSilence = wrapper.getTalk().isSilent();
            isStickTop = wrapper.getTalk().isStickPost();
        }
        // A muted conversation never shows a badge. Otherwise a count above 99 shows "99+" in
        // smaller 8dip text (150 → "99+"), a count from 1 to 99 shows the number at 11dip, and 0
        // or below hides the badge.
        if (isSilence) {
            viewholder.msgCount.setVisibility(View.GONE);
        } else {
            if (wrapper.getmNoReadMsgCount() > 99) {
                viewholder.msgCount.setText("99+");
                viewholder.msgCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                viewholder.msgCount.setVisibility(View.VISIBLE);
            } else if (wrapper.getmNoReadMsgCount() <= 0) {
                viewholder.msgCount.setVisibility(View.GONE);
            } else {
                viewholder.msgCount.setText(String.valueOf(wrapper.getmNoReadMsgCount()));
                viewholder.msgCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                viewholder.msgCount.setVisibility(View.VISIBLE);
            }
        }
        if (isStickTop) {
            viewholder.rlItemRoot.setBackgroundResource(R.drawable.gmacs_bg_conversation_list_item_stick_post);
        } else {
            viewholder.rlItemRoot.setBackgroundResource(R.drawable.gmacs_bg_conversation_list_item);
        }
        final boolean finalIsStickTop = isStickTop;
        // The button text names the action a tap will perform: "unpin" when the talk is already
        // pinned, "pin" otherwise.
        viewholder.tvMessageStickTop.setText(finalIsStickTop ? "取消置顶" : "置顶");

        // Opens the chat screen with talk type, user id, user source, a focusId of -1 and, when
        // present, the last message's refer JSON. If the class name from HyUiUtil cannot be
        // loaded, the stack trace is printed and no screen opens.
        viewholder.rlItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                try {
                    // Shop parameters go into the shared ChatVMUtils instance before the activity
                    // starts.
                    ChatVMUtils.INSTANCE.setShopParams(wrapper.getShopParams());
                    Intent intent = new Intent(context, Class.forName(HyUiUtil.getChatClassName()));
                    intent.putExtra("talkType", wrapper.getmTalkType());
                    intent.putExtra("userId", wrapper.getmTalkOtherUserId());
                    intent.putExtra("userSource", wrapper.getmTalkOtherUserSource());
                    intent.putExtra("focusId", -1L);
                    if (wrapper != null && wrapper.getTalk() != null) {
                        Message message = wrapper.getTalk().getLastMessage();
                        if (message != null && !TextUtils.isEmpty(message.getRefer())) {
                            intent.putExtra("referJson", message.getRefer());
                        }
                    }
                    context.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // New listeners are created on every bind because a recycled row may now represent a
        // different position or pin state.
        viewholder.tvMessageDelete.setOnClickListener(new OnDeleteItemClickListener(position, viewholder));
        viewholder.tvMessageStickTop.setOnClickListener(new OnStickTopItemClickListener(position, viewholder, isStickTop));
        return convertView;
    }

    /**
     * Returns the same drawable for any gender. The method is protected, so subclasses can
     * override it to pick a different one.
     */
    protected int defaultAvatarRes(int talkOtherUserGender) {
        return R.drawable.gmacs_ic_default_avatar;
    }

    /**
     * Returns -1 (no icon) when a draft exists or there is no last message. Only a self-sent
     * message that is still sending or has failed gets a drawable.
     */
    private int getSendStateImageSrcId(TalkWrapper wrapper) {
        if (!TextUtils.isEmpty(wrapper.getmDraftBoxMsg())) {
            return -1;
        }
        if (wrapper.getLastMessage() == null) {
            return -1;
        }
        if (wrapper.getLastMessage().isSentBySelf) {
            if (wrapper.getLastMessage().isMsgSending()) {
                return R.drawable.gmacs_ic_msg_sending_state;
            } else if (wrapper.getLastMessage().isMsgSendFailed()) {
                return R.drawable.gmacs_ic_msg_sended_failed;
            }
        }
        return -1;

    }

    /**
     * Holds the position captured at bind time. The size check in onClick skips the event if the
     * list has since shrunk below that position. The menu is closed and the click logged either
     * way.
     */
    private class OnDeleteItemClickListener implements View.OnClickListener {
        int position;
        ViewHolder viewHolder;

        public OnDeleteItemClickListener(int position, ViewHolder viewHolder) {
            this.position = position;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (v.getId() == R.id.tv_message_delete && position < talkList.size()) {
                EventBus.getDefault().post(new DeleteTalkEvent(talkList.get(position)));
            }
            closeDelMenu(viewHolder, position);
            LogUmengAgent.ins().log(LogUmengEnum.FKZJ_SC);
        }
    }

    /**
     * Posts the inverse of the pin state captured at bind time, so one tap toggles between pinned
     * and unpinned.
     */
    private class OnStickTopItemClickListener implements View.OnClickListener {
        int position;
        ViewHolder viewHolder;
        boolean isStickTop;

        public OnStickTopItemClickListener(int position, ViewHolder viewHolder, boolean isStickTop) {
            this.position = position;
            this.viewHolder = viewHolder;
            this.isStickTop = isStickTop;
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (v.getId() == R.id.tv_message_stick_top && position < talkList.size()) {
                EventBus.getDefault().post(new StickTopTalkEvent(talkList.get(position), !isStickTop));
            }
            closeDelMenu(viewHolder, position);
            LogUmengAgent.ins().log(LogUmengEnum.FKZJ_SC);
        }
    }

    /**
     * Only the row's swipe menu is closed; the position argument is not used.
     */
    private void closeDelMenu(ViewHolder viewHolder, int position) {
        viewHolder.item_swipelayout.quickClose();
    }

    /**
     * Child views are looked up once when a row is inflated and then kept in the row's tag for
     * reuse.
     */
    public class ViewHolder {
        SwipeMenuLayout item_swipelayout;
        RelativeLayout rlItemRoot;
        NetworkImageView userAvatar;
        TextView name;
        ImageView msgStatus;
        TextView msgText;
        TextView msgTime;
        TextView msgCount;
        TextView tvMessageDelete;
        TextView tvMessageStickTop;
        TextView shopTag;
        TextView businessTag;
    }
}
