/*
 * Exposes the close icon and text field of the certify_search_view layout, whose root is a
 * LinearLayout. Inflated and externally supplied roots both go through bind, which returns a
 * binding only once both children are found.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifySearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certifyClose;

  @NonNull
  public final EditText certifyEdt;

  private CertifySearchViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView certifyClose,
      @NonNull EditText certifyEdt) {
    this.rootView = rootView;
    this.certifyClose = certifyClose;
    this.certifyEdt = certifyEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifySearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifySearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply LayoutParams for the root
    // while the returned view stays the layout root. The root is attached by addView only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.certify_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifySearchViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.certify_close;
      ImageView certifyClose = rootView.findViewById(id);
      if (certifyClose == null) {
        break missingId;
      }

      id = R.id.certify_edt;
      EditText certifyEdt = rootView.findViewById(id);
      if (certifyEdt == null) {
        break missingId;
      }

      // certify_close is looked up before certify_edt, so if both are missing the exception names
      // certify_close. A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CertifySearchViewBinding((LinearLayout) rootView, certifyClose, certifyEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
