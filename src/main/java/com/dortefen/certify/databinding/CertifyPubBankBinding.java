/*
 * Binds the certify_pub_bank layout, a LinearLayout root holding one certify_txt text view. The
 * inflate overloads inflate the layout and call bind, which looks up certify_txt and either
 * returns the binding or throws naming that id.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifyPubBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certifyTxt;

  private CertifyPubBankBinding(@NonNull LinearLayout rootView, @NonNull TextView certifyTxt) {
    this.rootView = rootView;
    this.certifyTxt = certifyTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyPubBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyPubBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than the parent because attachToRoot is false.
    // Attaching is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.certify_pub_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyPubBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.certify_txt;
      TextView certifyTxt = rootView.findViewById(id);
      if (certifyTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException.
      return new CertifyPubBankBinding((LinearLayout) rootView, certifyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
