/*
 * Wraps the certify_fragment_capture layout in an object holding its root LinearLayout, a
 * CertifyTextView and an ImageView. inflate builds the tree and passes it to bind, which finds
 * both children by id and either returns the object or throws naming the missing id.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyFragmentCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CertifyTextView btnOk;

  @NonNull
  public final ImageView imgThumb;

  private CertifyFragmentCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull CertifyTextView btnOk, @NonNull ImageView imgThumb) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgThumb = imgThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; attaching is done below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.certify_fragment_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      CertifyTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      // Reached only when btn_ok and img_thumb were both found; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new CertifyFragmentCaptureBinding((LinearLayout) rootView, btnOk, imgThumb);
    }
    // Example: if btn_ok is found but img_thumb is not, id is R.id.img_thumb here and the message
    // ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
