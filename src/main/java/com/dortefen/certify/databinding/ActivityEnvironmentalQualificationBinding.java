package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

/**
 * Holds the views of activity_environmental_qualification, as the other bindings of this package
 * do: bind throws naming the first view that the layout lacks.
 */
public final class ActivityEnvironmentalQualificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnEqHomeEnvironmentSubmit;

  @NonNull
  public final ConstraintLayout clEqHomeEnvironment;

  @NonNull
  public final ConstraintLayout clEqHomePhoto1;

  @NonNull
  public final ConstraintLayout clEqHomePhoto1Retry;

  @NonNull
  public final ConstraintLayout clEqHomePhoto2;

  @NonNull
  public final ConstraintLayout clEqHomePhoto2Retry;

  @NonNull
  public final ConstraintLayout clEqHomeVideo;

  @NonNull
  public final ConstraintLayout clEqHomeVideoRetry;

  @NonNull
  public final FrameLayout fgEqShoot;

  @NonNull
  public final FrameLayout flEqHomePhoto1Display;

  @NonNull
  public final FrameLayout flEqHomePhoto2Display;

  @NonNull
  public final FrameLayout flEqHomeVideo;

  @NonNull
  public final ImageView ivEqHomeBack;

  @NonNull
  public final ImageView ivEqHomeEnvironmentChecked;

  @NonNull
  public final ImageView ivEqHomePhoto1Display;

  @NonNull
  public final ImageView ivEqHomePhoto2Display;

  @NonNull
  public final ImageView ivEqHomeVideoDisplay;

  @NonNull
  public final LinearLayout llEqShoot;

  @NonNull
  public final TextView tvEqHomeCertificationAgreement;

  @NonNull
  public final TextView tvEqHomeEnvironmentAddressName;

  @NonNull
  public final TextView tvEqHomeEnvironmentCompanyName;

  private ActivityEnvironmentalQualificationBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.btnEqHomeEnvironmentSubmit = (Button) views[0];
    this.clEqHomeEnvironment = (ConstraintLayout) views[1];
    this.clEqHomePhoto1 = (ConstraintLayout) views[2];
    this.clEqHomePhoto1Retry = (ConstraintLayout) views[3];
    this.clEqHomePhoto2 = (ConstraintLayout) views[4];
    this.clEqHomePhoto2Retry = (ConstraintLayout) views[5];
    this.clEqHomeVideo = (ConstraintLayout) views[6];
    this.clEqHomeVideoRetry = (ConstraintLayout) views[7];
    this.fgEqShoot = (FrameLayout) views[8];
    this.flEqHomePhoto1Display = (FrameLayout) views[9];
    this.flEqHomePhoto2Display = (FrameLayout) views[10];
    this.flEqHomeVideo = (FrameLayout) views[11];
    this.ivEqHomeBack = (ImageView) views[12];
    this.ivEqHomeEnvironmentChecked = (ImageView) views[13];
    this.ivEqHomePhoto1Display = (ImageView) views[14];
    this.ivEqHomePhoto2Display = (ImageView) views[15];
    this.ivEqHomeVideoDisplay = (ImageView) views[16];
    this.llEqShoot = (LinearLayout) views[17];
    this.tvEqHomeCertificationAgreement = (TextView) views[18];
    this.tvEqHomeEnvironmentAddressName = (TextView) views[19];
    this.tvEqHomeEnvironmentCompanyName = (TextView) views[20];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentalQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvironmentalQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_environmental_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private static final int[] IDS = {
      R.id.btn_eq_home_environment_submit,
      R.id.cl_eq_home_environment,
      R.id.cl_eq_home_photo1,
      R.id.cl_eq_home_photo1_retry,
      R.id.cl_eq_home_photo2,
      R.id.cl_eq_home_photo2_retry,
      R.id.cl_eq_home_video,
      R.id.cl_eq_home_video_retry,
      R.id.fg_eq_shoot,
      R.id.fl_eq_home_photo1_display,
      R.id.fl_eq_home_photo2_display,
      R.id.fl_eq_home_video,
      R.id.iv_eq_home_back,
      R.id.iv_eq_home_environment_checked,
      R.id.iv_eq_home_photo1_display,
      R.id.iv_eq_home_photo2_display,
      R.id.iv_eq_home_video_display,
      R.id.ll_eq_shoot,
      R.id.tv_eq_home_certification_agreement,
      R.id.tv_eq_home_environment_address_name,
      R.id.tv_eq_home_environment_company_name
  };

  @NonNull
  public static ActivityEnvironmentalQualificationBinding bind(@NonNull View rootView) {
    View[] views = new View[IDS.length];
    for (int n = 0; n < IDS.length; n++) {
      views[n] = rootView.findViewById(IDS[n]);
      if (views[n] == null) {
        String missingId = rootView.getResources().getResourceName(IDS[n]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ActivityEnvironmentalQualificationBinding((FrameLayout) rootView, views);
  }
}
