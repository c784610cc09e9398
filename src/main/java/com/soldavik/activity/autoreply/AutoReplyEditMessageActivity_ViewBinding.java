/*
 * Binds the four views of the message-editing layout onto AutoReplyEditMessageActivity's fields,
 * and clears them once in unbind.
 */
package com.soldavik.activity.autoreply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.commonview.TitleBar;

public class AutoReplyEditMessageActivity_ViewBinding implements Unbinder {
  private AutoReplyEditMessageActivity target;

  public AutoReplyEditMessageActivity_ViewBinding(AutoReplyEditMessageActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AutoReplyEditMessageActivity_ViewBinding(AutoReplyEditMessageActivity target,
      View source) {
    this.target = target;

    // These ids must match the layout. A view that is missing or of the wrong type makes the
    // constructor fail, so no field is left half bound.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_edit_message, "field 'mTitleBar'", TitleBar.class);
    target.mEditMessage = Utils.findRequiredViewAsType(source, R.id.et_edit_message, "field 'mEditMessage'", EditText.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.bt_edit_message_save, "field 'mSave'", Button.class);
    target.mCharCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_message_count, "field 'mCharCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoReplyEditMessageActivity target = this.target;
    // Calling unbind again is an error, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    // After this, code that checks mEditMessage for null, such as the save callback, sees the
    // screen as unbound.
    target.mEditMessage = null;
    target.mSave = null;
    target.mCharCount = null;
  }
}
