/*
 * Generated ButterKnife binder that looks up the two recover-account buttons in a view tree,
 * assigns them to the activity's fields, and clears those fields again on unbind.
 */
package com.soldavik.activity.mycenter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class RecoverAccountActivity_ViewBinding implements Unbinder {
    private RecoverAccountActivity target;

    public RecoverAccountActivity_ViewBinding(RecoverAccountActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view has to
        // be set already.
        this(target, target.getWindow().getDecorView());
    }

    public RecoverAccountActivity_ViewBinding(RecoverAccountActivity target, View source) {
        this.target = target;

        target.recoverAccount = Utils.findRequiredViewAsType(source, R.id.btn_recover_account, "field 'recoverAccount'", Button.class);
        target.notRecoverAccount = Utils.findRequiredViewAsType(source, R.id.btn_not_recover_account, "field 'notRecoverAccount'", Button.class);
    }

    @Override
    public void unbind() {
        RecoverAccountActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recoverAccount = null;
        target.notRecoverAccount = null;
    }
}
