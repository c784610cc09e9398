/*
 * Binds the views of the certify_video_recorder layout: a cancel text view, a start/stop image, a
 * control container, an androidx CameraView and two text views. inflate delegates to bind, which
 * resolves the six ids in order and builds the binding only when all are found. Otherwise it
 * throws with the first missing id's name.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.CameraView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifyVideoRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnStartStop;

  @NonNull
  public final RelativeLayout rlControl;

  /**
   * Typed as androidx.camera.view.CameraView. A view of another class under
   * tv_video_record_fragment makes bind throw ClassCastException.
   */
  @NonNull
  public final CameraView tvVideoRecordFragment;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTt;

  private CertifyVideoRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnStartStop,
      @NonNull RelativeLayout rlControl, @NonNull CameraView tvVideoRecordFragment,
      @NonNull TextView txtMsg, @NonNull TextView txtTt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStartStop = btnStartStop;
    this.rlControl = rlControl;
    this.tvVideoRecordFragment = tvVideoRecordFragment;
    this.txtMsg = txtMsg;
    this.txtTt = txtTt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyVideoRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyVideoRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. addView then
    // attaches it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.certify_video_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyVideoRecorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // btnStartStop, rl_control, txt_msg and txt_tt are ids shared with CertifyVideoPlayBinding,
      // but this class looks them up only under its own root. btn_cancel is a separate id from
      // btnCancel in CertifyTopbarBinding.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStartStop;
      ImageView btnStartStop = rootView.findViewById(id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = rootView.findViewById(id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.tv_video_record_fragment;
      CameraView tvVideoRecordFragment = rootView.findViewById(id);
      if (tvVideoRecordFragment == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_tt;
      TextView txtTt = rootView.findViewById(id);
      if (txtTt == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. The root must also be a RelativeLayout or
      // the cast throws ClassCastException.
      return new CertifyVideoRecorderBinding((RelativeLayout) rootView, btnCancel, btnStartStop,
          rlControl, tvVideoRecordFragment, txtMsg, txtTt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
