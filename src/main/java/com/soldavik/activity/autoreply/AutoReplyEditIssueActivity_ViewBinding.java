/*
 * Binds the views of the issue-editing layout onto the fields of AutoReplyEditIssueActivity, and
 * clears them again. The constructor looks up seven views by id under a source view and assigns
 * each one to the matching target field. unbind sets those same fields to null and may be called
 * only once for each binding.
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

public class AutoReplyEditIssueActivity_ViewBinding implements Unbinder {
  private AutoReplyEditIssueActivity target;

  public AutoReplyEditIssueActivity_ViewBinding(AutoReplyEditIssueActivity target) {
    // With no source given, lookups run against the activity window's decor view, so the content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AutoReplyEditIssueActivity_ViewBinding(AutoReplyEditIssueActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails if the id is missing or the view has another type.
    // The quoted field name serves only to make that error readable.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_edit_issue, "field 'mTitleBar'", TitleBar.class);
    target.mEditQuestion = Utils.findRequiredViewAsType(source, R.id.et_issue_question, "field 'mEditQuestion'", EditText.class);
    target.mEditAnswer = Utils.findRequiredViewAsType(source, R.id.et_issue_answer, "field 'mEditAnswer'", EditText.class);
    target.mCharCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_issue_answer_count, "field 'mCharCount'", TextView.class);
    target.mQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_issue_question_title, "field 'mQuestionTitle'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.bt_edit_issue_cancel, "field 'mCancel'", Button.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.bt_edit_issue_save, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    AutoReplyEditIssueActivity target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // activity even if clearing is cut short.
    this.target = null;

    target.mTitleBar = null;
    target.mEditQuestion = null;
    target.mEditAnswer = null;
    target.mCharCount = null;
    target.mQuestionTitle = null;
    target.mCancel = null;
    target.mSave = null;
  }
}
