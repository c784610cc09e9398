/*
 * Binds the certify_fragment_eq_photo layout to typed references: a LinearLayout root holding a
 * ConstraintLayout, a CameraView, an ImageView, a TextView and a plain View. Both inflate
 * overloads end in bind, which looks up the five children by ID and hands them to the private
 * constructor, so an instance holds all five as non-null references. A layout lacking one of these
 * IDs makes bind throw NullPointerException, and a root that is not a LinearLayout makes it throw
 * ClassCastException.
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

public final class CertifyFragmentEqPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEqPhoto;

  @NonNull
  public final CameraView cvEqPhotoCamera;

  @NonNull
  public final ImageView ivEqPhotoBack;

  @NonNull
  public final TextView tvFragmentEqPhoto;

  @NonNull
  public final View vEqPhotoClick;

  private CertifyFragmentEqPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEqPhoto, @NonNull CameraView cvEqPhotoCamera,
      @NonNull ImageView ivEqPhotoBack, @NonNull TextView tvFragmentEqPhoto,
      @NonNull View vEqPhotoClick) {
    this.rootView = rootView;
    this.clEqPhoto = clEqPhoto;
    this.cvEqPhotoCamera = cvEqPhotoCamera;
    this.ivEqPhotoBack = ivEqPhotoBack;
    this.tvFragmentEqPhoto = tvFragmentEqPhoto;
    this.vEqPhotoClick = vEqPhotoClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentEqPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentEqPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the parent shape the layout parameters without
    // adding the view, so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.certify_fragment_eq_photo, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentEqPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the child that failed; if cl_eq_photo
    // is found but cv_eq_photo_camera is not, the block exits with id equal to
    // R.id.cv_eq_photo_camera and only that ID is reported.
    missingId: {
      id = R.id.cl_eq_photo;
      ConstraintLayout clEqPhoto = rootView.findViewById(id);
      if (clEqPhoto == null) {
        break missingId;
      }

      id = R.id.cv_eq_photo_camera;
      CameraView cvEqPhotoCamera = rootView.findViewById(id);
      if (cvEqPhotoCamera == null) {
        break missingId;
      }

      id = R.id.iv_eq_photo_back;
      ImageView ivEqPhotoBack = rootView.findViewById(id);
      if (ivEqPhotoBack == null) {
        break missingId;
      }

      id = R.id.tv_fragment_eq_photo;
      TextView tvFragmentEqPhoto = rootView.findViewById(id);
      if (tvFragmentEqPhoto == null) {
        break missingId;
      }

      id = R.id.v_eq_photo_click;
      View vEqPhotoClick = rootView.findViewById(id);
      if (vEqPhotoClick == null) {
        break missingId;
      }

      return new CertifyFragmentEqPhotoBinding((LinearLayout) rootView, clEqPhoto, cvEqPhotoCamera,
          ivEqPhotoBack, tvFragmentEqPhoto, vEqPhotoClick);
    }
    // getResourceName returns the package:type/entry form, ending in id/cv_eq_photo_camera in that
    // example, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
