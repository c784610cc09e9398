/*
 * Wires the recorder activity's camera preview and its border layout, the close, camera-switch,
 * flash, beauty and speed buttons, the record, rollback and compose controls, the seconds label,
 * the progress view and the compose progress bar into the activity's fields. The constructor
 * resolves each view by id and casts it to the field's type. It throws an exception naming the
 * field when an id is missing or its view has another type. unbind reverses this once, nulling
 * every field so the activity stops holding the views.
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
import com.soldavik.video.ui.widget.ZenveLorAppProgress;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;

public class WBRecoderaAcitivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, set by the constructor and cleared on unbind; a null value marks a finished
     * binding.
     */
    private WBRecoderaAcitivity target;

    public WBRecoderaAcitivity_ViewBinding(WBRecoderaAcitivity target) {
        // Starts lookups at the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WBRecoderaAcitivity_ViewBinding(WBRecoderaAcitivity target, View source) {
        this.target = target;

        target.mBorderSl = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_border_sl, "field 'mBorderSl'", SquareLayout.class);
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_preview, "field 'mPreview'", CustomGLSurfaceView.class);
        target.mCloseView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_close_btn, "field 'mCloseView'", ImageView.class);
        target.mSwitchCameraView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_switch_camera_btn, "field 'mSwitchCameraView'", ImageView.class);
        target.mRecordeView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_record_btn, "field 'mRecordeView'", TextView.class);
        // The progress field has the app's own view type, so the layout must declare that class
        // for this id or the type check fails.
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_progress_pv, "field 'mProgressView'", ZenveLorAppProgress.class);
        target.mRollbackView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_rollback_btn, "field 'mRollbackView'", TextView.class);
        target.mComposeView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_compose_btn, "field 'mComposeView'", TextView.class);
        target.mBeautyView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_beauty_btn, "field 'mBeautyView'", ImageView.class);
        target.mSecondView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_second_tv, "field 'mSecondView'", TextView.class);
        target.mFlashView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_flash_btn, "field 'mFlashView'", ImageView.class);
        target.mTextAndRedLayout = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recoder_textand_red, "field 'mTextAndRedLayout'", LinearLayout.class);
        target.mComposeLoding = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recoder_export_loding, "field 'mComposeLoding'", ProgressBar.class);
        target.mChangeSpeedView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_changespeed_view, "field 'mChangeSpeedView'", ImageView.class);
    }

    @Override
    public void unbind() {
        WBRecoderaAcitivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor's; a field added there must also be nulled here.
        target.mBorderSl = null;
        target.mPreview = null;
        target.mCloseView = null;
        target.mSwitchCameraView = null;
        target.mRecordeView = null;
        target.mProgressView = null;
        target.mRollbackView = null;
        target.mComposeView = null;
        target.mBeautyView = null;
        target.mSecondView = null;
        target.mFlashView = null;
        target.mTextAndRedLayout = null;
        target.mComposeLoding = null;
        target.mChangeSpeedView = null;
    }
}
