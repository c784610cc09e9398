/*
 * Binds CommonDialogView's six view fields by resource id from a source view, and unbind sets them
 * back to null. The one-argument constructor uses the dialog window's decor view as the source.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.wbvideoandroidapp.commonbussiness.R;

public class CommonDialogView_ViewBinding implements Unbinder {
  private CommonDialogView target;

  public CommonDialogView_ViewBinding(CommonDialogView target) {
    // The decor view contains the dialog's content view, so every id lookup searches the whole
    // dialog.
    this(target, target.getWindow().getDecorView());
  }

  public CommonDialogView_ViewBinding(CommonDialogView target, View source) {
    this.target = target;

    // Each required lookup throws instead of leaving a field null if the id is absent or the view
    // has another type.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", Button.class);
    target.dialogEnsure = Utils.findRequiredViewAsType(source, R.id.dialog_ensure, "field 'dialogEnsure'", Button.class);
    target.dialogThree = Utils.findRequiredViewAsType(source, R.id.dialog_three, "field 'dialogThree'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.view_id = Utils.findRequiredView(source,R.id.view_id , "field 'view_id'");
  }

  @Override
  public void unbind() {
    CommonDialogView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeated call is detected by the check above.
    this.target = null;

    target.dialogTitle = null;
    target.dialogCancel = null;
    target.dialogEnsure = null;
    target.dialogThree = null;
    target.llButton = null;
    target.view_id=null;
  }
}
