/*
 * Gives typed access to the certify_license_result layout, a LinearLayout root with one
 * result_prompt text view. inflate produces the layout root and hands it to bind, which looks up
 * that single id and either builds the binding or throws.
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

public final class CertifyLicenseResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultPrompt;

  private CertifyLicenseResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultPrompt) {
    this.rootView = rootView;
    this.resultPrompt = resultPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyLicenseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyLicenseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.certify_license_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyLicenseResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.result_prompt;
      TextView resultPrompt = rootView.findViewById(id);
      if (resultPrompt == null) {
        break missingId;
      }

      return new CertifyLicenseResultBinding((LinearLayout) rootView, resultPrompt);
    }
    // Only result_prompt can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
