/*
 * Connects the activity's tbTitle and xrvGoldIngotAward fields to views looked up by id, and
 * clears them again on unbind; ButterKnife.bind in the activity's onCreate uses it.
 */
package com.soldavik.activity.welfare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;

public class GoldIngotAwardActivity_ViewBinding implements Unbinder {
    private GoldIngotAwardActivity target;

    public GoldIngotAwardActivity_ViewBinding(GoldIngotAwardActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // screen.
        this(target, target.getWindow().getDecorView());
    }

    public GoldIngotAwardActivity_ViewBinding(GoldIngotAwardActivity target, View source) {
        this.target = target;

        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.xrvGoldIngotAward = Utils.findRequiredViewAsType(source, R.id.xrv_gold_ingot_award, "field 'xrvGoldIngotAward'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        GoldIngotAwardActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTitle = null;
        target.xrvGoldIngotAward = null;
    }
}
