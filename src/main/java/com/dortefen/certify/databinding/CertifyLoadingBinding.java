/*
 * Wraps the certify_loading layout, a RelativeLayout root with a txt_loading text view and a
 * ProgressBar from the certify widget package. Either inflate overload inflates the layout and
 * calls bind, which looks up txt_loading then xa_bar and throws naming whichever is missing first.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.ProgressBar;

public final class CertifyLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final ProgressBar xaBar;

  private CertifyLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtLoading,
      @NonNull ProgressBar xaBar) {
    this.rootView = rootView;
    this.txtLoading = txtLoading;
    this.xaBar = xaBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the RelativeLayout. With attachToParent true it is
    // added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.certify_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_loading;
      TextView txtLoading = rootView.findViewById(id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.xa_bar;
      ProgressBar xaBar = rootView.findViewById(id);
      if (xaBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a hierarchy with another root type fails with
      // ClassCastException here.
      return new CertifyLoadingBinding((RelativeLayout) rootView, txtLoading, xaBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
