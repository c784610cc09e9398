/*
 * Binds the activity's view fields by id and clears them again. ButterKnife.bind(activity) finds
 * this class by adding _ViewBinding to the activity's class name. The constructor looks up each
 * required view in the source view, checks its type, and assigns it to the activity's
 * package-private field. unbind nulls every field and forgets the target, and calling it twice
 * throws.
 */
package com.soldavik.activity.shop;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class AllServiceActivity_ViewBinding implements Unbinder {
    private AllServiceActivity target;

    public AllServiceActivity_ViewBinding(AllServiceActivity target) {
        // With no source given, lookups search the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AllServiceActivity_ViewBinding(AllServiceActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the quoted
        // field when the id is missing, and reports a type mismatch when the view is of the wrong
        // class.
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRvRoot = Utils.findRequiredViewAsType(source, R.id.rv_root, "field 'mRvRoot'", RecyclerView.class);
        target.llRootUnable = Utils.findRequiredViewAsType(source, R.id.ll_edit_unable, "field 'llRootUnable'", LinearLayout.class);
        target.tvTitleUnable = Utils.findRequiredViewAsType(source, R.id.tv_title_unable, "field 'tvTitleUnable'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.gvIcon = Utils.findRequiredViewAsType(source, R.id.gv_icon, "field 'gvIcon'", GridView.class);
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);

        target.llRootEnable = Utils.findRequiredViewAsType(source, R.id.ll_edit_enable, "field 'llRootEnable'", LinearLayout.class);
        target.tvTitleEnable = Utils.findRequiredViewAsType(source, R.id.tv_title_enable, "field 'tvTitleEnable'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.rlHaveData = Utils.findRequiredViewAsType(source, R.id.rl_have_data, "field 'rlHaveData'", RelativeLayout.class);
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllServiceActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so this binder no longer holds the activity.
        this.target = null;

        // Nulling each field drops the activity's references to its views; every field bound above
        // is cleared here.
        target.mTvLeft = null;
        target.mIvLeft = null;
        target.mTvCenter = null;
        target.mTvRight = null;
        target.mRvRoot = null;
        target.llRootUnable = null;
        target.tvTitleUnable = null;
        target.tvEdit = null;
        target.gvIcon = null;
        target.ivDot = null;
        target.llRootEnable = null;
        target.tvTitleEnable = null;
        target.rlNoData = null;
        target.rlHaveData = null;
        target.rvService = null;
    }
}
