/*
 * Binds the OK button and notice text of the certify_shensu_confirm layout. Either inflate
 * overload inflates the layout and hands the root to bind, which finds both children by id and
 * throws NullPointerException naming the first absent one instead of returning a partial binding.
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
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyShensuConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CertifyTextView btnOk;

  @NonNull
  public final TextView certifyTxtNotice;

  private CertifyShensuConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CertifyTextView btnOk, @NonNull TextView certifyTxtNotice) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.certifyTxtNotice = certifyTxtNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyShensuConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached, and its layout_ attributes
    // are not turned into LayoutParams because there is no parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyShensuConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.certify_shensu_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyShensuConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // findViewById returns the view typed as the variable, so a view under btn_ok that is not a
      // CertifyTextView throws ClassCastException here instead of NullPointerException.
      CertifyTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.certify_txt_notice;
      TextView certifyTxtNotice = rootView.findViewById(id);
      if (certifyTxtNotice == null) {
        break missingId;
      }

      return new CertifyShensuConfirmBinding((LinearLayout) rootView, btnOk, certifyTxtNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
