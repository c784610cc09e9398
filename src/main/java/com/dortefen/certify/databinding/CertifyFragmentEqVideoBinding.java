/*
 * Binds the certify_fragment_eq_video layout to typed references: a LinearLayout root holding a
 * VideoCircleProgressButtonView, two ConstraintLayouts, a CameraView, an ImageView and a TextView.
 * Both inflate overloads finish in bind, which resolves the six children by ID in a fixed order
 * and builds the instance through the private constructor. The first ID not found stops the
 * lookups and makes bind throw NullPointerException naming that ID, so every instance that exists
 * holds six non-null children.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.CameraView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.VideoCircleProgressButtonView;

public final class CertifyFragmentEqVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under btn_eq_video_record must be a VideoCircleProgressButtonView or a subclass; any
   * other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final VideoCircleProgressButtonView btnEqVideoRecord;

  @NonNull
  public final ConstraintLayout clEqHomeVideoTitle;

  @NonNull
  public final ConstraintLayout clEqVideo;

  @NonNull
  public final CameraView cvEqVideoCamera;

  @NonNull
  public final ImageView ivEqVideoBack;

  /**
   * R.id.tv_fragment_eq_photo is the same constant used by CertifyFragmentEqPhotoBinding; since
   * lookup is confined to this root's tree, the two layouts each resolve their own view under it.
   */
  @NonNull
  public final TextView tvFragmentEqPhoto;

  private CertifyFragmentEqVideoBinding(@NonNull LinearLayout rootView,
      @NonNull VideoCircleProgressButtonView btnEqVideoRecord,
      @NonNull ConstraintLayout clEqHomeVideoTitle, @NonNull ConstraintLayout clEqVideo,
      @NonNull CameraView cvEqVideoCamera, @NonNull ImageView ivEqVideoBack,
      @NonNull TextView tvFragmentEqPhoto) {
    this.rootView = rootView;
    this.btnEqVideoRecord = btnEqVideoRecord;
    this.clEqHomeVideoTitle = clEqHomeVideoTitle;
    this.clEqVideo = clEqVideo;
    this.cvEqVideoCamera = cvEqVideoCamera;
    this.ivEqVideoBack = ivEqVideoBack;
    this.tvFragmentEqPhoto = tvFragmentEqPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentEqVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentEqVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout's own root with parameters
    // suited to parent; attaching happens afterward.
    View root = inflater.inflate(R.layout.certify_fragment_eq_video, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentEqVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each findViewById, a break leaves it on the failed ID; if
    // btn_eq_video_record and cl_eq_home_video_title are found but cl_eq_video is not, the
    // remaining three lookups are skipped.
    missingId: {
      id = R.id.btn_eq_video_record;
      VideoCircleProgressButtonView btnEqVideoRecord = rootView.findViewById(id);
      if (btnEqVideoRecord == null) {
        break missingId;
      }

      id = R.id.cl_eq_home_video_title;
      ConstraintLayout clEqHomeVideoTitle = rootView.findViewById(id);
      if (clEqHomeVideoTitle == null) {
        break missingId;
      }

      id = R.id.cl_eq_video;
      ConstraintLayout clEqVideo = rootView.findViewById(id);
      if (clEqVideo == null) {
        break missingId;
      }

      id = R.id.cv_eq_video_camera;
      CameraView cvEqVideoCamera = rootView.findViewById(id);
      if (cvEqVideoCamera == null) {
        break missingId;
      }

      id = R.id.iv_eq_video_back;
      ImageView ivEqVideoBack = rootView.findViewById(id);
      if (ivEqVideoBack == null) {
        break missingId;
      }

      id = R.id.tv_fragment_eq_photo;
      TextView tvFragmentEqPhoto = rootView.findViewById(id);
      if (tvFragmentEqPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CertifyFragmentEqVideoBinding((LinearLayout) rootView, btnEqVideoRecord,
          clEqHomeVideoTitle, clEqVideo, cvEqVideoCamera, ivEqVideoBack, tvFragmentEqPhoto);
    }
    // The resource name has the package:type/entry form, so the message names the layout ID rather
    // than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
