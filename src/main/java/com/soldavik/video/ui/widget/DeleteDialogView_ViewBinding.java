/*
 * Fills the dialog's four view fields by looking each one up by id, and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the content
 * view must already be set. Each lookup throws if its id is absent or the view has another type.
 */
package com.soldavik.video.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class DeleteDialogView_ViewBinding implements Unbinder {
  private DeleteDialogView target;

  public DeleteDialogView_ViewBinding(DeleteDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteDialogView_ViewBinding(DeleteDialogView target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", Button.class);
    target.dialogEnsure = Utils.findRequiredViewAsType(source, R.id.dialog_ensure, "field 'dialogEnsure'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeleteDialogView target = this.target;
    // Unbinding works once: the target reference is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogCancel = null;
    target.dialogEnsure = null;
    target.llButton = null;
  }
}
