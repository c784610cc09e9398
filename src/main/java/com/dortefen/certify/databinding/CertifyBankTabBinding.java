/*
 * Binds a LinearLayout row that carries one TextView, txt1. bind looks that view up by ID anywhere
 * under the root. If it is absent, bind throws a NullPointerException naming the ID, so callers
 * get either a complete binding or none.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifyBankTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txt1;

  private CertifyBankTabBinding(LinearLayout rootView, TextView txt1) {
    this.rootView = rootView;
    this.txt1 = txt1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CertifyBankTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CertifyBankTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same attached result,
    // and still lets parent, when given, supply layout parameters.
    View root = inflater.inflate(R.layout.certify_bank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertifyBankTabBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      return new CertifyBankTabBinding((LinearLayout) rootView, txt1);
    }
    // getResourceName gives the ID in package:type/entry form, and the exception message carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
