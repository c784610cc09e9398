/*
 * Binds the two views of CancelAccountActivity. The constructor finds the title bar and the agree
 * button in the source view and assigns them to the activity's fields; ButterKnife's
 * findRequiredViewAsType throws if a view is absent. unbind clears those fields and the stored
 * target.
 */
package com.soldavik.activity.mycenter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.commonview.TitleBar;

public class CancelAccountActivity_ViewBinding implements Unbinder {
    private CancelAccountActivity target;

    public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
        // With no source view given, the window's decor view is used as the root to search for the
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_cancel_account_title, "field 'titleBar'", TitleBar.class);
        target.cancelAccount = Utils.findRequiredViewAsType(source, R.id.btn_agree_cancel_account, "field 'cancelAccount'", Button.class);
    }

    @Override
    public void unbind() {
        CancelAccountActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.cancelAccount = null;
    }
}
