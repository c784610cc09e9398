/*
 * Assigns the local-video activity's list, title bar, preview and confirm buttons and empty-state
 * view from the layout, and nulls them on unbind; a second unbind throws.
 */
package com.soldavik.video.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;

public class WBLocalVideoActivity_ViewBinding implements Unbinder {
    private WBLocalVideoActivity target;

    public WBLocalVideoActivity_ViewBinding(WBLocalVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The single-argument constructor searches the window's decor view. With either constructor
     * each id must exist or binding throws.
     */
    public WBLocalVideoActivity_ViewBinding(WBLocalVideoActivity target, View source) {
        this.target = target;

        target.mXrvVideo = Utils.findRequiredViewAsType(source, R.id.rv_local_video, "field 'mXrvVideo'", XRecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_local_video, "field 'titleBar'", TitleBar.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'preview'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirm'", TextView.class);
        // The empty-state field is a plain View, so it is looked up without a type cast.
        target.noView = Utils.findRequiredView(source, R.id.ll_no_video, "field 'noView'");
    }

    @Override
    public void unbind() {
        WBLocalVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so this binder no longer references the activity, while the
        // fields are nulled through the local copy.
        this.target = null;

        target.mXrvVideo = null;
        target.titleBar = null;
        target.preview = null;
        target.confirm = null;
        target.noView = null;
    }
}
