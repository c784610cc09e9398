/*
 * Renders one sent text message on the right side of the chat list: timestamp, avatar, a status
 * tag, the message text with emoji and rich format, and a send-state indicator. setData builds the
 * text once and caches it on the message object, then wires a long-press menu whose copy, delete
 * and revoke choices post events on the default EventBus. updateUIBySendStatus toggles the failed
 * icon and the progress bar from the message's send state, and offers a resend that also goes out
 * as an EventBus event. The system tag shows only for one exact combination of shop role fields.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.msg.data.IMTextMsg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.eventbus.ResendMessageEvent;
import com.soldavik.hychat.eventbus.RevokeMsgEvent;
import com.soldavik.hychat.ui.widget.GmacsDialog;
import com.soldavik.hychat.ui.widget.LinkMovementClickMethod;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.UIKitEnvi;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:
 * 文本聊天，右侧
 */

public class ChatTextRightViewHolder extends BaseViewHolder<MessageInfo> {
   @BindView(R.id.time) TextView time;//时间戳
   @BindView(R.id.right_head) NetworkImageView rightHead;//头像
   @BindView(R.id.tv_status) TextView status;//标签（求购、出售、其他）
   @BindView(R.id.tv_right_message) TextView tvRightMessage;//文本消息
   @BindView(R.id.content_item) LinearLayout contentItem;
   @BindView(R.id.right_failed_sendf) ImageView rightFailedSend;//发送失败
   @BindView(R.id.send_progress) ProgressBar progress;//发送进度
   @BindView(R.id.list_post_title_item) RelativeLayout listPostTitleItem;
   @BindView(R.id.tv_system_tag) TextView tvSystemTag;//平台标记
   /**
    * Wrapper built fresh on every setData; the long-press and copy handlers read the message
    * through it.
    */
   private IMMessageWrapper mIMMessage;

   public ChatTextRightViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_chat_text_right);
      // Views must be bound before setData runs, since every field above is used there without a
      // null check except in updateUIBySendStatus.
      ButterKnife.bind(this, itemView);
   }

   @Override
   public void setData(final MessageInfo data) {
      // A new wrapper is built around the same underlying message, so the spannable cached on that
      // message below is shared with every other holder showing it.
      mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
      String chatTime = ChatUtils.getChatTime(data);
      // Empty time strings hide the row entirely instead of leaving a blank line.
      time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
      time.setText(chatTime);

      //设置头像
      ChatUtils.initRightUser(rightHead);
      // Integer math runs left to right: a 1080 px wide screen gives 1080 * 11 = 11880, then / 15
      // = 792 px.
      tvRightMessage.setMaxWidth(UIKitEnvi.screenWidth * 11/15);
      // The link movement method lets spans in the text receive taps, which setText alone would
      // not enable.
      tvRightMessage.setMovementMethod(LinkMovementClickMethod.getInstance());

      // The cast assumes this holder is only bound to text messages; any other message type throws
      // ClassCastException here.
      final IMTextMsg textMsg = (IMTextMsg) mIMMessage.getmIMMessage();

      // 设置优先级标签
      ChatUtils.initStatus(status, textMsg.message);

      //表情数据处理
      if (textMsg.spannableString == null) {
         // The spannable is built only the first time, then cached on the message. A
         // SpannableStringBuilder is reused as is and gets rich format applied, which needs the
         // item's context to be an Activity; any other text is copied into a new builder. Emoji
         // are extracted in both cases.
         if (textMsg.mMsg instanceof SpannableStringBuilder) {
            textMsg.spannableString = (SpannableStringBuilder) textMsg.mMsg;
            ChatUtils.extractRichFormat(textMsg.spannableString, (Activity) itemView.getContext());
         } else {
            textMsg.spannableString = new SpannableStringBuilder(textMsg.mMsg);
         }
         ChatUtils.extractEmoji(textMsg);
      }

      tvRightMessage.setText(textMsg.spannableString);
      //文本长按事件
      tvRightMessage.setOnLongClickListener(new View.OnLongClickListener() {
         @Override
         public boolean onLongClick(View view) {
            // Menu positions follow the order of the texts passed to setListTexts: 0 copy, 1
            // delete, 2 revoke.
            final GmacsDialog.Builder dialog = new GmacsDialog.Builder(itemView.getContext(), 1);
            dialog.initDialog(new AdapterView.OnItemClickListener() {
               @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  WmdaAgent.onItemClick(parent, view, position, id);
                  switch (position) {

                     // 复制消息
                     case 0:
                        String copyText;
                        // Copy prefers the cached spannable's text and falls back to the message's
                        // plain text only when no spannable was built.
                        if (textMsg.spannableString != null) {
                           copyText = textMsg.spannableString.toString();
                        } else {
                           copyText = mIMMessage.getmIMMessage().getPlainText();
                        }
                        ChatUtils.copy(itemView.getContext(), copyText);
                        ToastUtilWrapper.showToast(R.string.copied);
                        break;
                     // 删除消息
                     case 1:
                        // Delete hands listeners a fresh MessageWrapper around the raw message,
                        // while revoke below sends the whole MessageInfo.
                        EventBus.getDefault().post(new DeleteMessageEvent(new MessageWrapper(data.getImMessageWrapper().getMessage())));
                        dialog.dismiss();
                        break;
                     // 撤回消息
                     case 2:
                        EventBus.getDefault().post(new RevokeMsgEvent(data));
                        dialog.dismiss();
                        break;

                     default:
                        break;
                  }
                  // Runs after every choice, so copy and any unmatched position also close the
                  // dialog.
                  dialog.dismiss();
               }
            }).setListTexts(new String[] {itemView.getContext().getString(R.string.copy_message),
                itemView.getContext().getString(R.string.delete_message), itemView.getContext().getString(R.string.revoke)}).create().show();
            // Returning true consumes the long press so no click follows it.
            return true;
         }
      });
      //发送失败时，右侧der 叹号 和发送进度条
      updateUIBySendStatus(data);
      //平台标记
      if (mIMMessage.getMessage() != null && mIMMessage.getMessage().isShop() && mIMMessage.getMessage().mKfRoleParams != null && "1"
          .equals(mIMMessage.getMessage().mKfRoleParams.getKfId()) && mIMMessage.getMessage().mKfRoleParams.getKfSource() == 32) {
         // The tag shows only when the message is present, is a shop message, has role params, its
         // kfId equals "1" and its kfSource equals 32; "1".equals keeps a null kfId from throwing.
         tvSystemTag.setVisibility(View.VISIBLE);
      } else {
         tvSystemTag.setVisibility(View.GONE);
      }
   }

   /**
    * 发送失败时，右侧der 叹号 和发送进度条
    */
   private void updateUIBySendStatus(final MessageInfo msg) {
      // Returns without touching the views when there is no message or either indicator view is
      // unbound.
      if (msg == null) return;
      if (rightFailedSend == null || progress == null) {
         return;
      }

      switch (msg.getSendState()) {
         case 0:
         // States 0 and 2 both show the failed icon, and tapping it opens a retry dialog.
         case 2:
            rightFailedSend.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);

            rightFailedSend.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  WmdaAgent.onViewClick(view);
                  final GmacsDialog.Builder dialog = new GmacsDialog.Builder(itemView.getContext(), 3);
                  dialog.initDialog(itemView.getContext().getText(R.string.retry_or_not)
                      , itemView.getContext().getText(R.string.retry)
                      , itemView.getContext().getText(R.string.cancel)
                      , new View.OnClickListener() {
                        @Override public void onClick(View view) {
                           WmdaAgent.onViewClick(view);
                           // Switches to the in-progress look before posting the resend event, so
                           // the row reflects the retry at once.
                           rightFailedSend.setVisibility(View.GONE);
                           progress.setVisibility(View.VISIBLE);
                           EventBus.getDefault().post(new ResendMessageEvent(new MessageWrapper(msg.getImMessageWrapper().getMessage())));
                           dialog.dismiss();
                        }
                     }
                     , new View.OnClickListener() {
                        @Override public void onClick(View view) {
                           WmdaAgent.onViewClick(view);
                           dialog.dismiss();
                        }
                     }).create().show();
               }
            });
            break;
         // 发送中
         case 1:
            rightFailedSend.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            break;
         default:
            // Any state other than 0, 1 or 2 hides both indicators.
            rightFailedSend.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            break;
      }
   }

}
