/*
 * Wraps a layout whose root is a LinearLayout and exposes only that root. bind looks up no
 * children. It rejects a null view with a NullPointerException whose message is "rootView", and
 * casts any other view, so a root of another type fails with a ClassCastException.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

import java.util.Objects;

public final class CertifyFaceIdBinding implements ViewBinding {
  private final LinearLayout rootView;

  private CertifyFaceIdBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CertifyFaceIdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called only when attachToParent is true, so that case needs a non-null parent.
   */
  public static CertifyFaceIdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.certify_face_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertifyFaceIdBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new CertifyFaceIdBinding((LinearLayout) rootView);
  }
}
