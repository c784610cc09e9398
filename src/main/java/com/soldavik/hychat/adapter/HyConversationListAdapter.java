/*
 * Binds each TalkWrapper in a list owned by the caller to one conversation row. The row shows the
 * avatar, display name, shop badges, last-message summary, cached time text, send-state icon,
 * unread badge and a pinned background. Tapping a row first hands the row's shop params to
 * ChatVMUtils. It then opens ServiceAccountActivity for talk type 19, or the chat class whose name
 * HyUiUtil supplies for any other type. A long press opens ChatListPopWindow, whose pin and delete
 * choices post StickTopTalkEvent or DeleteTalkEvent on the default EventBus instead of editing
 * mTalks, so the list changes only when a handler of those events changes it.
 */
package com.soldavik.hychat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.parse.message.Message;
import com.soldavik.R;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.eventbus.DeleteTalkEvent;
import com.soldavik.hychat.eventbus.StickTopTalkEvent;
import com.soldavik.hychat.ui.activity.ServiceAccountActivity;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.hychat.util.ImageUtil;
import com.soldavik.ui.ChatListPopWindow;
import com.soldavik.utils.DateTimeUtils;
import com.utils.maidian.WMDAUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class HyConversationListAdapter extends RecyclerView.Adapter<HyConversationListAdapter.ConversationViewHolder> {
    /**
     * The list is held by reference, so its owner must call the adapter's notify methods after
     * changing it. A null list yields zero rows.
     */
    protected ArrayList<TalkWrapper> mTalks;

    public HyConversationListAdapter(ArrayList<TalkWrapper> talks) {
        this.mTalks = talks;
    }

    @Override
    public int getItemCount() {
        return mTalks == null ? 0 : mTalks.size();
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hy_conversation_list, parent, false);
        return new ConversationViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder viewHolder, int position) {
        // A null entry returns early, so the holder keeps every view value from its previous
        // binding.
        final TalkWrapper wrapper = mTalks.get(position);
        if (wrapper == null) {
            return;
        }
        // 显示头像、标题、昵称
        viewHolder.userAvatar.setDefaultImageResId(R.drawable.gmacs_ic_default_avatar)
                .setErrorImageResId(R.drawable.gmacs_ic_default_avatar)
                .setImageUrl(ImageUtil.makeUpUrl(wrapper.getOtherAvatar(), NetworkImageView.MESSAGE_IMG_RESIZE, NetworkImageView.MESSAGE_IMG_RESIZE));
        // The name falls back to an empty string when there is no other-user info, so a recycled
        // row never shows the previous talk's name.
        if (wrapper.getmTalkOtherUserInfo() != null) {
            viewHolder.name.setText(wrapper.getmTalkOtherUserInfo().getNameToShow());
        } else {
            viewHolder.name.setText("");
        }
        // The shop tag and the business-tag container both follow isShop(). GONE rather than
        // INVISIBLE lets the layout close up the space they would take.
        viewHolder.shopTag.setVisibility(wrapper.isShop() ? View.VISIBLE : View.GONE);
        viewHolder.rl_business_tag.setVisibility((wrapper.isShop() ? View.VISIBLE : View.GONE));
        // 最后一条消息状态（发送中、发送成功或发送失败）
        int sendStateImageSrcId = getSendStateImageSrcId(wrapper);
        // A result of -1 means no icon; any other value is a drawable id. For example, a self-sent
        // last message that is still sending yields the sending drawable.
        if (sendStateImageSrcId != -1) {
            viewHolder.msgStatus.setVisibility(View.VISIBLE);
            viewHolder.msgStatus.setImageResource(sendStateImageSrcId);
        } else {
            viewHolder.msgStatus.setVisibility(View.GONE);
        }
        // 最后一条消息摘要
        viewHolder.msgText.setText(wrapper.getmLastMessageStyle());
        // 最后一条消息时间
        viewHolder.msgTime.setText(messageTimeFormat(wrapper));
        // 未读消息数量
        final int TalkPrivateFlags = wrapper.getTalk().isSilent() ? 1 : 0;
        final int TalkUserFlags = wrapper.getTalk().isStickPost() ? 1 : 0;
        // A silent talk (TalkPrivateFlags 1) hides the badge whatever the count. Otherwise counts
        // above 99 show "..." at 7dip, counts of zero or less hide it, and 1 to 99 show the number
        // at 10dip. For example, 100 gives "..." and 99 gives "99". Each visible branch sets the
        // text size again because the holder may last have shown the other size.
        if (TalkPrivateFlags != 0) {
            viewHolder.msgCount.setVisibility(View.GONE);
        } else if (wrapper.getmNoReadMsgCount() > 99) {
            viewHolder.msgCount.setText("...");
            viewHolder.msgCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            viewHolder.msgCount.setVisibility(View.VISIBLE);
        } else if (wrapper.getmNoReadMsgCount() <= 0) {
            viewHolder.msgCount.setVisibility(View.GONE);
        } else {
            viewHolder.msgCount.setText(String.valueOf(wrapper.getmNoReadMsgCount()));
            viewHolder.msgCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            viewHolder.msgCount.setVisibility(View.VISIBLE);
        }
        // Pinned talks (isStickPost) get the stick-post background. Both branches set a background
        // because the holder may be reused from a row with the other state.
        if (TalkUserFlags == 1) {
            viewHolder.rlItemRoot.setBackgroundResource(R.drawable.gmacs_bg_conversation_list_item_stick_post);
        } else {
            viewHolder.rlItemRoot.setBackgroundResource(R.drawable.gmacs_bg_conversation_list_item);
        }
        // The click listener is replaced on every bind, so it always captures the wrapper of the
        // row as currently bound.
        viewHolder.rlItemRoot.setOnClickListener(view -> {
            // 点击跳转会话界面
            Intent intent;
            try {
                // The shop params go into the shared ChatVMUtils instance before any intent is
                // built, so they are set for both the service-account branch and the chat branch.
                ChatVMUtils.INSTANCE.setShopParams(wrapper.getShopParams());
                // Talk type 19 sends the type, other user id and source to ServiceAccountActivity
                // as strings built by concatenating with "". Every other type passes the same
                // values to the chat class in their own types.
                if (wrapper.getmTalkType() == 19) {
                    intent = new Intent(viewHolder.itemView.getContext(), ServiceAccountActivity.class);
                    intent.putExtra("talkType", "" + wrapper.getmTalkType());
                    intent.putExtra("serviceAccountId", "" + wrapper.getmTalkOtherUserId());
                    intent.putExtra("serviceAccountSource", "" + wrapper.getmTalkOtherUserSource());
                } else {
                    // Class.forName resolves the chat screen from the name HyUiUtil returns. On a
                    // ClassNotFoundException the exception is only printed, and both startActivity
                    // and the tracking call are skipped.
                    intent = new Intent(viewHolder.itemView.getContext(), Class.forName(HyUiUtil.getChatClassName()));
                    intent.putExtra("talkType", wrapper.getmTalkType());
                    intent.putExtra("userId", wrapper.getmTalkOtherUserId());
                    intent.putExtra("userSource", wrapper.getmTalkOtherUserSource());
                    intent.putExtra("focusId", -1L);
                }
                // When the last message has a non-empty refer string, it is forwarded as
                // referJson, whichever destination was chosen.
                if (wrapper != null && wrapper.getTalk() != null) {
                    Message message = wrapper.getTalk().getLastMessage();
                    if (message != null && !TextUtils.isEmpty(message.getRefer())) {
                        intent.putExtra("referJson", message.getRefer());
                    }
                }
                viewHolder.itemView.getContext().startActivity(intent);
                // Event 10248 is recorded only after startActivity returns without throwing.
                WMDAUtils.points(10248L, viewHolder.itemView.getContext());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        });
        // The menu's pin state comes from TalkUserFlags as captured at bind time. The cast
        // requires the row's context to be an Activity.
        viewHolder.rlItemRoot.setOnLongClickListener(view -> {
            ChatListPopWindow mPopWindow = new ChatListPopWindow((Activity) viewHolder.rlItemRoot.getContext(), TalkUserFlags == 1, new ChatListPopWindow.OnChatPopMenuClick() {

                @Override
                public void onTopClick() {
                    // The size check stops get() from going out of range if the list has shrunk
                    // since this row was bound. The event carries the inverse of the current pin
                    // state, so a pinned talk posts false.
                    if (mTalks != null && mTalks.size() > position) {
                        EventBus.getDefault().post(new StickTopTalkEvent(mTalks.get(position), !(TalkUserFlags == 1 ? true : false)));
                        WMDAUtils.points(10474L, viewHolder.itemView.getContext());
                    }

                }

                @Override
                public void onDeleteClick() {
                    // Deletion is only requested through the event; the row stays until the list
                    // owner changes mTalks and notifies the adapter.
                    if (mTalks != null && mTalks.size() > position) {
                        EventBus.getDefault().post(new DeleteTalkEvent(mTalks.get(position)));
                        WMDAUtils.points(10473L, viewHolder.itemView.getContext());
                    }

                }
            });
            // Offsetting by the negative measured height opens the dropdown level with the row's
            // top instead of below it, aligned to the end edge.
            int measuredHeight = viewHolder.rlItemRoot.getMeasuredHeight();
            mPopWindow.showAsDropDown(viewHolder.rlItemRoot, 0, -measuredHeight, Gravity.END);
            WMDAUtils.points(10472L, viewHolder.itemView.getContext());
            // Returning true consumes the long press, so the click listener does not fire as well.
            return true;
        });
        // Event 10247 is recorded on every bind, including rebinds of recycled holders.
        WMDAUtils.points(10247L, viewHolder.itemView.getContext());
    }


    /**
     * Looks up every row view once when the holder is created, so binding does no findViewById
     * work.
     */
    public static class ConversationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlItemRoot; // 好友条目根节点（可点击进入会话）
        NetworkImageView userAvatar; // 头像
        TextView name; // 好友标题
        TextView shopTag; // “商家” 标识
        TextView msgTime; // 最后一条消息时间
        ImageView msgStatus; // 最后一条消息的状态
        TextView msgText; // 最后一条消息摘要
        TextView msgCount; // 未读消息数
        /**
         * Business-tag container, shown and hidden together with shopTag.
         */
        RelativeLayout rl_business_tag;


        public ConversationViewHolder(View convertView) {
            super(convertView);
            // 找到各UI控件的View对象
            rlItemRoot = (RelativeLayout) convertView.findViewById(R.id.rl_chatitem_layout);
            userAvatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            name = (TextView) convertView.findViewById(R.id.tv_conversation_name);
            shopTag = (TextView) convertView.findViewById(R.id.tv_shop_tag);
            msgTime = (TextView) convertView.findViewById(R.id.tv_conversation_msg_time);
            msgStatus = (ImageView) convertView.findViewById(R.id.iv_conversation_msg_status);
            msgText = (TextView) convertView.findViewById(R.id.tv_conversation_msg_text);
            msgCount = (TextView) convertView.findViewById(R.id.tv_conversation_msg_count);
            rl_business_tag = (RelativeLayout) convertView.findViewById(R.id.rl_business_tag);
        }
    }


    /**
     * 获取最新消息时间文案
     *
     * @param talk 该好友会话信息
     */
    private String messageTimeFormat(TalkWrapper talk) {
        /**
         * 最新消息时间文案如果没有计算过，就计算它并缓存在会话中
         */
        if (talk.getmUpdateTimeStyle() == null)
            talk.setmUpdateTimeStyle(DateTimeUtils.messageTimeFormat(talk.getTalkUpdateTime()));
        // The formatted time is computed once and cached on the wrapper. Later binds reuse that
        // text until mUpdateTimeStyle is set back to null.
        return talk.getmUpdateTimeStyle();
    }

    /**
     * 获取好友会话中最后一条消息的发送状态图标资源id
     *
     * @param talk 该好友会话信息
     */
    private int getSendStateImageSrcId(TalkWrapper talk) {
        // 如果该会话还有草稿，不展示状态图标
        if (!TextUtils.isEmpty(talk.getmDraftBoxMsg())) {
            // A non-empty draft hides the icon even when the last message failed or is still
            // sending.
            return -1;
        }
        // 如果根本没有最后一条消息，也不展示状态图标
        if (talk.getLastMessage() == null) {
            return -1;
        }
        // 如果最后消息是别人的，也不展示状态图标
        if (!talk.getLastMessage().isSentBySelf) {
            return -1;
        }
        // 发送中
        if (talk.getLastMessage().isMsgSending()) {
            // Sending is tested before failed, so a message that reports both states shows the
            // sending icon.
            return R.drawable.gmacs_ic_msg_sending_state;
        }
        // 发送失败
        if (talk.getLastMessage().isMsgSendFailed()) {
            // A message sent successfully falls through to -1, so only the sending and failed
            // states show an icon.
            return R.drawable.gmacs_ic_msg_sended_failed;
        }
        // 发送成功
        return -1;
    }

}
