/*
 * Renders a system tip row in the chat list: the message time when there is one, and the tip text,
 * whose rich-format spans become colour, bold and tap styling. On a message's first bind the
 * styled text is stored on the message object itself, and later binds reuse it. Tapping a styled
 * range opens the activity named by HyUiUtil.getBrowserClassName(). That activity gets the span's
 * link text as title and its url followed by a JSON payload; the payload is built only for action
 * codes 1003 and 1004.
 */
package com.soldavik.hychat.adapter.holder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.msg.data.IMModifyMsg;
import com.common.gmacs.msg.format.Format;
import com.ixmetro.LibraryDistribute;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.ChatAppealEntity;
import com.soldavik.hychat.entity.ChatReportEntity;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.ui.widget.LinkMovementClickMethod;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.HyUiUtil;
import com.utils.LogUtils;
import com.utils.UserUtils;

/**
 * 系统提示
 */
public class ChatMsgModifyTipViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.tv_system_tip)
    TextView tvSystemTip;
    @BindView(R.id.time)
    TextView time;
    /**
     * Read by the tap handlers when they are clicked, not when they are built, to get the other
     * user's id.
     */
    private IMMessageWrapper mIMMessage;

    public ChatMsgModifyTipViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_system_tip);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo msgInfo) {
        mIMMessage = msgInfo.getImMessageWrapper();
        // The cast requires that only IMModifyMsg messages reach this holder; any other message
        // type throws ClassCastException here.
        IMModifyMsg mMessage = (IMModifyMsg) mIMMessage.getmIMMessage();
        String strTime = ChatUtils.getChatTime(msgInfo);
        // The time row is hidden when ChatUtils returns null or an empty string.
        time.setVisibility(!TextUtils.isEmpty(strTime) ? View.VISIBLE : View.GONE);
        time.setText(strTime);
        // The styled builder is cached on the message, so spans are added once per message.
        // Without this check, every rebind would stack another set of colour, bold and click spans
        // over the same ranges.
        if(mMessage.spannableString == null){
            // Only builder text is scanned for Format spans. Other text is copied into a plain
            // builder and shown without styling or taps.
            if(mMessage.mText instanceof SpannableStringBuilder){
                mMessage.spannableString = (SpannableStringBuilder)mMessage.mText;
                extractRichFormat(mMessage.spannableString);
            } else {
                mMessage.spannableString = new SpannableStringBuilder(mMessage.mText);
            }
        }
        // A movement method is what lets a TextView pass taps to its ClickableSpans; without it
        // the styled ranges would not respond.
        tvSystemTip.setMovementMethod(LinkMovementClickMethod.getInstance());
        tvSystemTip.setText(mMessage.spannableString);
    }

    /**
     * Edits the spannable in place, adding spans over the range of every Format span found. The
     * cached builder therefore keeps them.
     */
    private void extractRichFormat(Spannable spannable){
        int len = spannable.length();
        Format[] spans = spannable.getSpans(0, len, Format.class);
        if(spans != null){
            for (final Format format : spans) {
                Log.v("extractRichFormat", format.toString());
                int start = spannable.getSpanStart(format);
                int end = spannable.getSpanEnd(format);
                // format.color is used without a leading hash; for example "FF0000" becomes
                // "#FF0000". A value Color.parseColor cannot read throws IllegalArgumentException.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#" + format.color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(format.isBold) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps all three spans on exactly the Format range, so
                // text inserted at either edge is not styled or clickable.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        LogUtils.v("IMTipMsgView", "format.actionCode = " + format.actionCode
                                + ", format.url = " + format.url
                                + ", format.extend = " + format.extend
                                + ", format.linkText = " + format.linkText);
                        try {
                            // The target class is resolved by name at tap time. If it cannot be
                            // found, the catch below logs it and nothing opens.
                            Intent intent = new Intent(itemView.getContext(), Class.forName(HyUiUtil.getBrowserClassName()));
                            intent.putExtra("extra_title", format.linkText);
                            String url = "";
                            switch (format.actionCode) {
                                // Codes 1001 and 1002 leave the payload empty, so extra_url ends
                                // with "?bizjson=" and nothing after it.
                                case "1001":
                                    break;
                                case "1002":
                                    break;
                                case "1003":
                                    // The current user's id fills both the user and appealer
                                    // fields, and the other chat user's id is the appeal object.
                                    // The entity is then serialised to JSON by Gson.
                                    Gson gson0 = new Gson();
                                    ChatAppealEntity chatAppealEntity = new ChatAppealEntity();
                                    chatAppealEntity.setSceneid("97");
                                    chatAppealEntity.setUserid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
                                    chatAppealEntity.setAppealerid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
                                    chatAppealEntity.setAppealobjid(mIMMessage.getMessage().getTalkOtherUserInfo().mUserId);
                                    chatAppealEntity.setAppealobjtype("2");
                                    chatAppealEntity.setAppealtermsource("3");
                                    chatAppealEntity.setAppealsource("9");
                                    url = gson0.toJson(chatAppealEntity);
                                    break;
                                case "1004":
                                    Gson gson = new Gson();
                                    // Same pattern as the appeal payload, but the other user's id
                                    // fills both the accused id and the accused object id.
                                    ChatReportEntity chatReportEntity = new ChatReportEntity();
                                    chatReportEntity.setSceneid("94");
                                    chatReportEntity.setUserid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
                                    chatReportEntity.setVoterid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
                                    chatReportEntity.setAccusedid(mIMMessage.getMessage().getTalkOtherUserInfo().mUserId);
                                    chatReportEntity.setAccusedobjid(mIMMessage.getMessage().getTalkOtherUserInfo().mUserId);
                                    chatReportEntity.setAccusedobjtype("2");
                                    chatReportEntity.setVotetermsource("3");
                                    chatReportEntity.setVotesource("9");
                                    chatReportEntity.setAccusedsource("2");
                                    url = gson.toJson(chatReportEntity);
                                    break;
                                // Any other action code returns before the activity is started, so
                                // the tap does nothing.
                                default:
                                    return;
                            }
                            // The payload is appended as it stands; a span url U with code 1004
                            // becomes U?bizjson= followed by the report JSON.
                            intent.putExtra("extra_url", format.url + "?bizjson=" + url);
                            itemView.getContext().startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                            LogUtils.v("IMTipMsgView", "ClassNotFoundException" + e.getMessage());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Not calling super skips ClickableSpan's default link colour and
                        // underline. The range keeps the colour from its ForegroundColorSpan and
                        // shows no underline.
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
