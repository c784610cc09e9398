/*
 * Wraps the certify_fragment_download layout in an object holding its root RelativeLayout, a
 * ProgressBar and a TextView. inflate builds the tree and bind looks up both children by id,
 * returning the object or throwing with the name of the first id it cannot find.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifyFragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar cerPrg;

  @NonNull
  public final TextView txtMsg;

  private CertifyFragmentDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar cerPrg, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.cerPrg = cerPrg;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root rather than parent; when attaching
    // is asked for, parent must be non-null.
    View root = inflater.inflate(R.layout.certify_fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cer_prg;
      ProgressBar cerPrg = rootView.findViewById(id);
      if (cerPrg == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails if the root is not a
      // RelativeLayout.
      return new CertifyFragmentDownloadBinding((RelativeLayout) rootView, cerPrg, txtMsg);
    }
    // Example: a tree without cer_prg fails at the first check, txt_msg is never looked up, and
    // the message names the resource of cer_prg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
