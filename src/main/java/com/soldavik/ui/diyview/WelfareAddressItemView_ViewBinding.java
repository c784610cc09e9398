/*
 * Butter Knife binding for WelfareAddressItemView: the constructor fills the view's tvKey and
 * etValue fields from the child views with ids tv_key and et_value, and unbind clears those fields
 * again.
 */
package com.soldavik.ui.diyview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class WelfareAddressItemView_ViewBinding implements Unbinder {
    private WelfareAddressItemView target;

    public WelfareAddressItemView_ViewBinding(WelfareAddressItemView target) {
        // Uses the item view itself as the source, so the lookups search its own children.
        this(target, target);
    }

    public WelfareAddressItemView_ViewBinding(WelfareAddressItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view has a different type.
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    }

    @Override
    public void unbind() {
        WelfareAddressItemView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKey = null;
        target.etValue = null;
    }
}
