/*
 * Connects the chat screen's view fields to views in its layout and later clears them.
 * Construction looks up each id under a source view, by default the window's decor view, and
 * stores the typed view in the matching field of HyChatActivity. unbind nulls every one of those
 * fields and the stored target, so a binding can be released only once.
 */
package com.soldavik.hychat.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldavik.R;
import com.soldavik.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.soldavik.hychat.ui.widget.MaxHeightFrameLayout;
import com.soldavik.hychat.ui.widget.NoScrollViewPager;
import com.soldavik.hychat.ui.widget.StateButton;

public class HyChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HyChatActivity target;

  public HyChatActivity_ViewBinding(HyChatActivity target) {
    // The lookup root is the whole window, so the activity must have set its content view before
    // this runs, and every id must exist somewhere in it.
    this(target, target.getWindow().getDecorView());
  }

  public HyChatActivity_ViewBinding(HyChatActivity target, View source) {
    this.target = target;

    // Each lookup requires its view. A missing id or a view of another type fails at once, with an
    // error naming the field given in the quoted text, instead of leaving the field null.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", EasyRecyclerView.class);
    target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", TextView.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", StateButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    target.tvBusinessTag = Utils.findRequiredViewAsType(source, R.id.tv_business_tag, "field 'tvBusinessTag'", TextView.class);
    // tvRight is bound as an ImageView, so code using it must treat it as an image view whatever
    // its name suggests.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.talk_detail_txt, "field 'tvRight'", ImageView.class);
    target.tvReminderBar = Utils.findRequiredViewAsType(source, R.id.tv_reminder_bar, "field 'tvReminderBar'", TextView.class);
    target.mPanelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'mPanelRoot'", KPSwitchPanelLinearLayout.class);
    target.quickReplyContainer = Utils.findRequiredViewAsType(source, R.id.quick_reply_container, "field 'quickReplyContainer'", MaxHeightFrameLayout.class);
    target.quickReplyexit = Utils.findRequiredViewAsType(source, R.id.kf_reply_exit, "field 'quickReplyexit'", ImageView.class);
    target.quickReplyList = Utils.findRequiredViewAsType(source, R.id.quick_reply_list, "field 'quickReplyList'", RecyclerView.class);
    target.tvTitleUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvTitleUserDesc'", TextView.class);
    // This is the only field bound as a plain View, so its type is not checked.
    target.clChatUserInfoContainer = Utils.findRequiredView(source, R.id.cl_chat_user_info_container, "field 'clChatUserInfoContainer'");
    target.clChatUserContentContainer = Utils.findRequiredViewAsType(source, R.id.cl_user_content_container, "field 'clChatUserContentContainer'", ConstraintLayout.class);
    target.llChatUserRequestInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_chat_user_request_info_container, "field 'llChatUserRequestInfoContainer'", LinearLayout.class);
    target.llChatUserInfoShortCutContainer = Utils.findRequiredViewAsType(source, R.id.ll_chat_user_short_cut_container, "field 'llChatUserInfoShortCutContainer'", LinearLayout.class);
    target.ivChatUserDetail = Utils.findRequiredViewAsType(source, R.id.iv_chat_user_detail, "field 'ivChatUserDetail'", ImageView.class);
    target.ivInfoHandler = Utils.findRequiredViewAsType(source, R.id.iv_chat_user_info_handler, "field 'ivInfoHandler'", ImageView.class);
    target.rvChatShortCutList = Utils.findRequiredViewAsType(source, R.id.rv_chat_short_cut_container, "field 'rvChatShortCutList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HyChatActivity target = this.target;
    // A second call to unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the activity no longer holds its layout after
    // unbinding. Any later use of these fields in the activity sees null.
    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvBusinessTag = null;
    target.tvRight = null;
    target.tvReminderBar = null;
    target.mPanelRoot = null;
    target.quickReplyContainer = null;
    target.quickReplyexit = null;
    target.quickReplyList = null;
    target.tvTitleUserDesc = null;
    target.clChatUserInfoContainer = null;
    target.clChatUserContentContainer = null;
    target.llChatUserRequestInfoContainer = null;
    target.llChatUserInfoShortCutContainer = null;
    target.ivChatUserDetail = null;
    target.ivInfoHandler = null;
    target.rvChatShortCutList = null;
  }
}
