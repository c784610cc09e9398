/*
 * Binds the editor activity's preview surfaces, top and bottom bars, filter, music and cover
 * pickers and export progress bar from the inflated layout into the activity's fields, and clears
 * them again on unbind. The constructor looks up each view by resource id and casts it to the
 * field's type, and unbind nulls every field the constructor set. The two constructors differ only
 * in where the lookup starts. One instance binds one target, and unbind may be called only once.
 */
package com.soldavik.video.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.video.ui.commonview.SelectCoverView;
import com.soldavik.video.ui.commonview.SelectFilterView;
import com.soldavik.video.ui.commonview.SelectMusicView;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;

public class WBEditorVideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private WBEditorVideoActivity target;

    public WBEditorVideoActivity_ViewBinding(WBEditorVideoActivity target) {
        // Starting at the decor view lets lookups reach every view in the window, so this form
        // needs the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public WBEditorVideoActivity_ViewBinding(WBEditorVideoActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // is of another type, so a layout change that drops or retypes one of these ids fails here
        // rather than later.
        target.mVideoPreviewSl = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_preview_sl, "field 'mVideoPreviewSl'", SquareLayout.class);
        target.mVideoPreview = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_preview, "field 'mVideoPreview'", CustomGLSurfaceView.class);
        target.mVideoSl = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_sl, "field 'mVideoSl'", SquareLayout.class);
        target.mCancelImageview = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_cancel, "field 'mCancelImageview'", ImageView.class);
        target.mNextImageview = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_next, "field 'mNextImageview'", TextView.class);
        target.mSelectFilterView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_choice_filter, "field 'mSelectFilterView'", SelectFilterView.class);
        target.mSelectMusicView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_choice_music, "field 'mSelectMusicView'", SelectMusicView.class);
        target.mSelectCoverView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_choice_cover, "field 'mSelectCoverView'", SelectCoverView.class);
        target.mChoiceFilterImageView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_bottom_filter_view, "field 'mChoiceFilterImageView'", TextView.class);
        target.mChoiceMusicImageView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_bottom_music_view, "field 'mChoiceMusicImageView'", TextView.class);
        target.mChoiceCoverImageView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_bottom_cover_view, "field 'mChoiceCoverImageView'", TextView.class);
        target.mChoiceBottomLayout = Utils.findRequiredViewAsType(source, R.id.editor_bottom_choice_ll, "field 'mChoiceBottomLayout'", LinearLayout.class);
        target.mExportLoding = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_export_loding, "field 'mExportLoding'", ProgressBar.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_editor_top_layout, "field 'mTopLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WBEditorVideoActivity target = this.target;
        // Clearing target before nulling the fields makes a repeated call fail fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so the hierarchy is not
        // held after teardown.
        target.mVideoPreviewSl = null;
        target.mVideoPreview = null;
        target.mVideoSl = null;
        target.mCancelImageview = null;
        target.mNextImageview = null;
        target.mSelectFilterView = null;
        target.mSelectMusicView = null;
        target.mSelectCoverView = null;
        target.mChoiceFilterImageView = null;
        target.mChoiceMusicImageView = null;
        target.mChoiceCoverImageView = null;
        target.mChoiceBottomLayout = null;
        target.mExportLoding = null;
        target.mTopLayout = null;
    }
}
