/*
 * Binds the certify_lisence_confirm layout, whose root is a ScrollView, to three views: a
 * btn_large Button, a CertifyTextView for btn_ok and an image ImageView. Callers inflate through
 * either overload or pass an existing hierarchy to bind. bind checks btn_large, btn_ok and image
 * in that order and throws naming the first one absent.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyLisenceConfirmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLarge;

  @NonNull
  public final CertifyTextView btnOk;

  @NonNull
  public final ImageView image;

  private CertifyLisenceConfirmBinding(@NonNull ScrollView rootView, @NonNull Button btnLarge,
      @NonNull CertifyTextView btnOk, @NonNull ImageView image) {
    this.rootView = rootView;
    this.btnLarge = btnLarge;
    this.btnOk = btnOk;
    this.image = image;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The root is typed as ScrollView, so callers get it without a cast.
    return rootView;
  }

  @NonNull
  public static CertifyLisenceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyLisenceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView itself; attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.certify_lisence_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyLisenceConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_large;
      Button btnLarge = rootView.findViewById(id);
      if (btnLarge == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CertifyTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView; a root of another type throws
      // ClassCastException after all three ids have resolved.
      return new CertifyLisenceConfirmBinding((ScrollView) rootView, btnLarge, btnOk, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
