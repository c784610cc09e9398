/*
 * Binds the chat function panel's views from an inflated layout into fields of the fragment and
 * sends every click on its nine buttons to the fragment's single onClick. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the fragment. For each clickable
 * view it also keeps its own reference, so unbind can detach the listener after the fragment's
 * fields are cleared. unbind ends the binding; a second call throws instead of clearing twice.
 */
package com.soldavik.hychat.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavik.R;

public class ChatFunctionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and treats null as "already
   * cleared".
   */
  private ChatFunctionFragment target;

  /**
   * These view references exist only so unbind can remove click listeners, because by then the
   * fragment's own fields already hold null.
   */
  private View viewQuickReplyClose;

  private View viewPhoto;

  private View viewCamera;

  private View viewLocation;

  private View viewQuickMsg;

  private View viewVideo;

  private View viewAudio;

  private View viewCollection;

  private View viewInvite;

  /**
   * All lookups search under source and are required: if any id is missing or has the wrong type,
   * ButterKnife throws IllegalStateException naming the field from the description string.
   */
  public ChatFunctionFragment_ViewBinding(final ChatFunctionFragment target, View source) {
    this.target = target;

    View view;
    target.mLLQuickReply = Utils.findRequiredViewAsType(source, R.id.send_quick_msg_layout, "field 'mLLQuickReply'", LinearLayout.class);
    target.mRVQuickReply = Utils.findRequiredViewAsType(source, R.id.rv_quick_reply, "field 'mRVQuickReply'", RecyclerView.class);
    // The lookup and the cast are separate steps so the untyped View can be kept for the listener;
    // the description names both the field and onClick for error messages.
    view = Utils.findRequiredView(source, R.id.iv_quick_reply_close, "field 'mIVCloseQuickReply' and method 'onClick'");
    target.mIVCloseQuickReply = Utils.castView(view, R.id.iv_quick_reply_close, "field 'mIVCloseQuickReply'", ImageView.class);
    viewQuickReplyClose = view;
    // Forwards the clicked view itself, so the fragment's onClick must tell the buttons apart by
    // id; the debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quick reply settings text is bound without a click listener, so it has no entry to clear
    // in unbind.
    target.mTVSetQuickReply = Utils.findRequiredViewAsType(source, R.id.tv_quick_reply_setting, "field 'mTVSetQuickReply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_function_photo, "field 'mTVPhoto' and method 'onClick'");
    target.mTVPhoto = Utils.castView(view, R.id.chat_function_photo, "field 'mTVPhoto'", TextView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_camera, "field 'mTVCamera' and method 'onClick'");
    target.mTVCamera = Utils.castView(view, R.id.chat_function_camera, "field 'mTVCamera'", TextView.class);
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_location, "field 'mTVLocation' and method 'onClick'");
    target.mTVLocation = Utils.castView(view, R.id.chat_function_location, "field 'mTVLocation'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_quickmsg, "field 'mTVQuickReply' and method 'onClick'");
    target.mTVQuickReply = Utils.castView(view, R.id.chat_function_quickmsg, "field 'mTVQuickReply'", TextView.class);
    viewQuickMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_video, "field 'mTVVideo' and method 'onClick'");
    target.mTVVideo = Utils.castView(view, R.id.chat_function_video, "field 'mTVVideo'", TextView.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_audio, "field 'mTVAudio' and method 'onClick'");
    target.mTVAudio = Utils.castView(view, R.id.chat_function_audio, "field 'mTVAudio'", TextView.class);
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_collection, "field 'mTVCollection' and method 'onClick'");
    target.mTVCollection = Utils.castView(view, R.id.chat_function_collection, "field 'mTVCollection'", TextView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_invite, "field 'mTVInvite' and method 'onClick'");
    target.mTVInvite = Utils.castView(view, R.id.chat_function_invite, "field 'mTVInvite'", TextView.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll container is bound last and gets no listener.
    target.mSVContainer = Utils.findRequiredViewAsType(source, R.id.sv_function_container, "field 'mSVContainer'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ChatFunctionFragment target = this.target;
    // Guards against a double unbind: the check uses the local copy, and the field is nulled right
    // after, so the next call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the fragment drop its references to the views once the binding
    // ends.
    target.mLLQuickReply = null;
    target.mRVQuickReply = null;
    target.mIVCloseQuickReply = null;
    target.mTVSetQuickReply = null;
    target.mTVPhoto = null;
    target.mTVCamera = null;
    target.mTVLocation = null;
    target.mTVQuickReply = null;
    target.mTVVideo = null;
    target.mTVAudio = null;
    target.mTVCollection = null;
    target.mTVInvite = null;
    target.mSVContainer = null;

    // Listeners are removed through the saved references, since the fragment's fields were nulled
    // above; each reference is then nulled as well.
    viewQuickReplyClose.setOnClickListener(null);
    viewQuickReplyClose = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewQuickMsg.setOnClickListener(null);
    viewQuickMsg = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
  }
}
