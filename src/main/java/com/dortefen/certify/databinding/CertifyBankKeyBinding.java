/*
 * Wraps a layout whose root is a single TextView and gives typed access to it through getRoot. The
 * inflate overloads create the view and pass it to bind. bind looks up no children; it only checks
 * for null and casts.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

import java.util.Objects;

/**
 * Holds no child fields, because the layout exposes only its root.
 */
public final class CertifyBankKeyBinding implements ViewBinding {
  private final TextView rootView;

  private CertifyBankKeyBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static CertifyBankKeyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CertifyBankKeyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.certify_bank_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertifyBankKeyBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new CertifyBankKeyBinding((TextView) rootView);
  }
}
