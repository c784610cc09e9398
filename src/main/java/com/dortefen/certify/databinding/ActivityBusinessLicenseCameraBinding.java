/*
 * View binding for the activity_business_license_camera layout. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up seven required child views by id and wraps
 * them, with the root RelativeLayout, in an instance whose final fields are set once in the
 * private constructor. If any view is absent, bind throws a NullPointerException naming the first
 * missing resource instead of returning a partial binding.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.CameraView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class ActivityBusinessLicenseCameraBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBusinessLicenseCameraCancel;

  @NonNull
  public final ImageButton ibBusinessLicenseCamera;

  @NonNull
  public final ImageButton ibBusinessLicenseTransition;

  @NonNull
  public final ImageView ivBusinessLicenseMask;

  @NonNull
  public final CameraView pvBusinessLicenseCamera;

  @NonNull
  public final RelativeLayout rlPhotoLicenseHor;

  @NonNull
  public final Toolbar tbBusinessLicenseCamera;

  private ActivityBusinessLicenseCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBusinessLicenseCameraCancel,
      @NonNull ImageButton ibBusinessLicenseCamera,
      @NonNull ImageButton ibBusinessLicenseTransition, @NonNull ImageView ivBusinessLicenseMask,
      @NonNull CameraView pvBusinessLicenseCamera, @NonNull RelativeLayout rlPhotoLicenseHor,
      @NonNull Toolbar tbBusinessLicenseCamera) {
    this.rootView = rootView;
    this.btnBusinessLicenseCameraCancel = btnBusinessLicenseCameraCancel;
    this.ibBusinessLicenseCamera = ibBusinessLicenseCamera;
    this.ibBusinessLicenseTransition = ibBusinessLicenseTransition;
    this.ivBusinessLicenseMask = ivBusinessLicenseMask;
    this.pvBusinessLicenseCamera = pvBusinessLicenseCamera;
    this.rlPhotoLicenseHor = rlPhotoLicenseHor;
    this.tbBusinessLicenseCamera = tbBusinessLicenseCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLicenseCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLicenseCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so the call returns the layout's own
    // root and not the parent. The root is then added by hand when attachToParent is set; a true
    // flag with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_business_license_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLicenseCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before calling findViewById, so a null result breaks out of the
    // labeled block with id still naming the view that failed. For example, if only
    // iv_business_license_mask is absent, the first three lookups succeed and the message names
    // that mask id. Lookup order decides only which missing view is reported.
    missingId: {
      id = R.id.btn_business_license_camera_cancel;
      // findViewById infers its return type from the variable, so a view with this id but of
      // another class fails here with a ClassCastException.
      Button btnBusinessLicenseCameraCancel = rootView.findViewById(id);
      if (btnBusinessLicenseCameraCancel == null) {
        break missingId;
      }

      id = R.id.ib_business_license_camera;
      ImageButton ibBusinessLicenseCamera = rootView.findViewById(id);
      if (ibBusinessLicenseCamera == null) {
        break missingId;
      }

      id = R.id.ib_business_license_transition;
      ImageButton ibBusinessLicenseTransition = rootView.findViewById(id);
      if (ibBusinessLicenseTransition == null) {
        break missingId;
      }

      id = R.id.iv_business_license_mask;
      ImageView ivBusinessLicenseMask = rootView.findViewById(id);
      if (ivBusinessLicenseMask == null) {
        break missingId;
      }

      id = R.id.pv_business_license_camera;
      CameraView pvBusinessLicenseCamera = rootView.findViewById(id);
      if (pvBusinessLicenseCamera == null) {
        break missingId;
      }

      id = R.id.rl_photo_license_hor;
      RelativeLayout rlPhotoLicenseHor = rootView.findViewById(id);
      if (rlPhotoLicenseHor == null) {
        break missingId;
      }

      id = R.id.tb_business_license_camera;
      Toolbar tbBusinessLicenseCamera = rootView.findViewById(id);
      if (tbBusinessLicenseCamera == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a root that is not a RelativeLayout
      // throws a ClassCastException here.
      return new ActivityBusinessLicenseCameraBinding((RelativeLayout) rootView,
          btnBusinessLicenseCameraCancel, ibBusinessLicenseCamera, ibBusinessLicenseTransition,
          ivBusinessLicenseMask, pvBusinessLicenseCamera, rlPhotoLicenseHor,
          tbBusinessLicenseCamera);
    }
    // getResourceName turns the numeric id into its readable resource name so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
