/*
 * Binds the certify_fragment_eq_preview layout, whose root must be a LinearLayout, to fifteen
 * typed child references: four Buttons, five ConstraintLayouts, a CircleProgressView, three
 * ImageViews, a TextView and a VideoView. The inflate overloads inflate the layout and pass its
 * root to bind, and bind is the only caller of the private constructor, so each public field is
 * set once and is non-null. bind checks the IDs in a fixed order and stops at the first one absent
 * from the tree, throwing NullPointerException with that ID's resource name. A view found under an
 * ID but of an unassignable class fails with ClassCastException instead.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CircleProgressView;
import com.dortefen.certify.widget.VideoView;

public final class CertifyFragmentEqPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four button fields are typed android.widget.Button, so the views under their IDs must be
   * Button or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnEqPreviewPhotoReshoot;

  @NonNull
  public final Button btnEqPreviewPhotoUpload;

  @NonNull
  public final Button btnEqPreviewVideoReshoot;

  @NonNull
  public final Button btnEqPreviewVideoUpload;

  /**
   * R.id.cl_eq_photo is the same constant CertifyFragmentEqPhotoBinding looks up; resource IDs are
   * app-wide, but findViewById searches only this root's tree, so the two layouts resolve it
   * independently.
   */
  @NonNull
  public final ConstraintLayout clEqPhoto;

  @NonNull
  public final ConstraintLayout clEqPreviewPhoto;

  @NonNull
  public final ConstraintLayout clEqPreviewUploadMask;

  @NonNull
  public final ConstraintLayout clEqPreviewVideo;

  /**
   * R.id.cl_eq_video is also looked up by CertifyFragmentEqVideoBinding, resolved here only within
   * this layout's tree.
   */
  @NonNull
  public final ConstraintLayout clEqVideo;

  /**
   * This is looked up as com.dortefen.certify.widget.CircleProgressView. A view under this ID of
   * another class fails the assignment with ClassCastException.
   */
  @NonNull
  public final CircleProgressView cpvEqPreview;

  @NonNull
  public final ImageView ivEqPreviewBack;

  @NonNull
  public final ImageView ivEqPreviewPhoto;

  @NonNull
  public final ImageView ivEqPreviewUpload;

  @NonNull
  public final TextView tvEqPreviewUpload;

  /**
   * This is com.dortefen.certify.widget.VideoView, not android.widget.VideoView. The layout must
   * declare that class under vv_eq_preview_video.
   */
  @NonNull
  public final VideoView vvEqPreviewVideo;

  private CertifyFragmentEqPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEqPreviewPhotoReshoot, @NonNull Button btnEqPreviewPhotoUpload,
      @NonNull Button btnEqPreviewVideoReshoot, @NonNull Button btnEqPreviewVideoUpload,
      @NonNull ConstraintLayout clEqPhoto, @NonNull ConstraintLayout clEqPreviewPhoto,
      @NonNull ConstraintLayout clEqPreviewUploadMask,
      @NonNull ConstraintLayout clEqPreviewVideo, @NonNull ConstraintLayout clEqVideo,
      @NonNull CircleProgressView cpvEqPreview, @NonNull ImageView ivEqPreviewBack,
      @NonNull ImageView ivEqPreviewPhoto, @NonNull ImageView ivEqPreviewUpload,
      @NonNull TextView tvEqPreviewUpload, @NonNull VideoView vvEqPreviewVideo) {
    this.rootView = rootView;
    this.btnEqPreviewPhotoReshoot = btnEqPreviewPhotoReshoot;
    this.btnEqPreviewPhotoUpload = btnEqPreviewPhotoUpload;
    this.btnEqPreviewVideoReshoot = btnEqPreviewVideoReshoot;
    this.btnEqPreviewVideoUpload = btnEqPreviewVideoUpload;
    this.clEqPhoto = clEqPhoto;
    this.clEqPreviewPhoto = clEqPreviewPhoto;
    this.clEqPreviewUploadMask = clEqPreviewUploadMask;
    this.clEqPreviewVideo = clEqPreviewVideo;
    this.clEqVideo = clEqVideo;
    this.cpvEqPreview = cpvEqPreview;
    this.ivEqPreviewBack = ivEqPreviewBack;
    this.ivEqPreviewPhoto = ivEqPreviewPhoto;
    this.ivEqPreviewUpload = ivEqPreviewUpload;
    this.tvEqPreviewUpload = tvEqPreviewUpload;
    this.vvEqPreviewVideo = vvEqPreviewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentEqPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentEqPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters during inflation; attachment is deferred to
    // the addView call below so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.certify_fragment_eq_preview, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentEqPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the constructor's parameters; id is rewritten before each one,
    // so a break leaves it on the first absent ID. For example, if the four buttons and
    // cl_eq_photo are found but cl_eq_preview_photo is not, the remaining nine lookups are skipped
    // and only cl_eq_preview_photo is reported.
    missingId: {
      id = R.id.btn_eq_preview_photo_reshoot;
      Button btnEqPreviewPhotoReshoot = rootView.findViewById(id);
      if (btnEqPreviewPhotoReshoot == null) {
        break missingId;
      }

      id = R.id.btn_eq_preview_photo_upload;
      Button btnEqPreviewPhotoUpload = rootView.findViewById(id);
      if (btnEqPreviewPhotoUpload == null) {
        break missingId;
      }

      id = R.id.btn_eq_preview_video_reshoot;
      Button btnEqPreviewVideoReshoot = rootView.findViewById(id);
      if (btnEqPreviewVideoReshoot == null) {
        break missingId;
      }

      id = R.id.btn_eq_preview_video_upload;
      Button btnEqPreviewVideoUpload = rootView.findViewById(id);
      if (btnEqPreviewVideoUpload == null) {
        break missingId;
      }

      id = R.id.cl_eq_photo;
      ConstraintLayout clEqPhoto = rootView.findViewById(id);
      if (clEqPhoto == null) {
        break missingId;
      }

      id = R.id.cl_eq_preview_photo;
      ConstraintLayout clEqPreviewPhoto = rootView.findViewById(id);
      if (clEqPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.cl_eq_preview_upload_mask;
      ConstraintLayout clEqPreviewUploadMask = rootView.findViewById(id);
      if (clEqPreviewUploadMask == null) {
        break missingId;
      }

      id = R.id.cl_eq_preview_video;
      ConstraintLayout clEqPreviewVideo = rootView.findViewById(id);
      if (clEqPreviewVideo == null) {
        break missingId;
      }

      id = R.id.cl_eq_video;
      ConstraintLayout clEqVideo = rootView.findViewById(id);
      if (clEqVideo == null) {
        break missingId;
      }

      id = R.id.cpv_eq_preview;
      CircleProgressView cpvEqPreview = rootView.findViewById(id);
      if (cpvEqPreview == null) {
        break missingId;
      }

      id = R.id.iv_eq_preview_back;
      ImageView ivEqPreviewBack = rootView.findViewById(id);
      if (ivEqPreviewBack == null) {
        break missingId;
      }

      id = R.id.iv_eq_preview_photo;
      ImageView ivEqPreviewPhoto = rootView.findViewById(id);
      if (ivEqPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.iv_eq_preview_upload;
      ImageView ivEqPreviewUpload = rootView.findViewById(id);
      if (ivEqPreviewUpload == null) {
        break missingId;
      }

      id = R.id.tv_eq_preview_upload;
      TextView tvEqPreviewUpload = rootView.findViewById(id);
      if (tvEqPreviewUpload == null) {
        break missingId;
      }

      id = R.id.vv_eq_preview_video;
      // findViewById's generic return is cast to the declared type of the local, so the project's
      // VideoView class is what the layout must supply here.
      VideoView vvEqPreviewVideo = rootView.findViewById(id);
      if (vvEqPreviewVideo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; getRoot later returns this same
      // object with that static type.
      return new CertifyFragmentEqPreviewBinding((LinearLayout) rootView,
          btnEqPreviewPhotoReshoot, btnEqPreviewPhotoUpload, btnEqPreviewVideoReshoot,
          btnEqPreviewVideoUpload, clEqPhoto, clEqPreviewPhoto, clEqPreviewUploadMask,
          clEqPreviewVideo, clEqVideo, cpvEqPreview, ivEqPreviewBack, ivEqPreviewPhoto,
          ivEqPreviewUpload, tvEqPreviewUpload, vvEqPreviewVideo);
    }
    // The message carries the resource name in package:type/entry form, such as one ending in
    // id/cl_eq_preview_photo, rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
