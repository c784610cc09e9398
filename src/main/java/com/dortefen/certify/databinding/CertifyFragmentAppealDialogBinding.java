/*
 * Binds a dialog layout rooted at a LinearLayout. It holds affirm and cancel Buttons, a cancel
 * ImageView, and three TextViews for a description, a hint and a record. inflate builds the tree
 * and passes it to bind, which looks up the six children by ID in field order. If every lookup
 * succeeds, bind returns a binding with all fields set. Otherwise it throws a NullPointerException
 * with the resource name of the first ID not found, and no binding is created.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifyFragmentAppealDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so code holding the binding can
   * read the views directly without null checks.
   */
  public final Button btnCertifyAppealDialogAffirm;

  public final Button btnCertifyAppealDialogCancel;

  public final ImageView ivCertifyAppealDialogCancel;

  public final TextView tvCertifyAppealDialogDescribe;

  public final TextView tvCertifyAppealDialogHint;

  public final TextView tvCertifyAppealDialogRecord;

  private CertifyFragmentAppealDialogBinding(LinearLayout rootView,
      Button btnCertifyAppealDialogAffirm, Button btnCertifyAppealDialogCancel,
      ImageView ivCertifyAppealDialogCancel, TextView tvCertifyAppealDialogDescribe,
      TextView tvCertifyAppealDialogHint, TextView tvCertifyAppealDialogRecord) {
    this.rootView = rootView;
    this.btnCertifyAppealDialogAffirm = btnCertifyAppealDialogAffirm;
    this.btnCertifyAppealDialogCancel = btnCertifyAppealDialogCancel;
    this.ivCertifyAppealDialogCancel = ivCertifyAppealDialogCancel;
    this.tvCertifyAppealDialogDescribe = tvCertifyAppealDialogDescribe;
    this.tvCertifyAppealDialogHint = tvCertifyAppealDialogHint;
    this.tvCertifyAppealDialogRecord = tvCertifyAppealDialogRecord;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CertifyFragmentAppealDialogBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static CertifyFragmentAppealDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so it only supplies layout parameters. Attaching
    // happens below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.certify_fragment_appeal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertifyFragmentAppealDialogBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_certify_appeal_dialog_affirm;
      Button btnCertifyAppealDialogAffirm = rootView.findViewById(id);
      if (btnCertifyAppealDialogAffirm == null) {
        break missingId;
      }

      id = R.id.btn_certify_appeal_dialog_cancel;
      Button btnCertifyAppealDialogCancel = rootView.findViewById(id);
      if (btnCertifyAppealDialogCancel == null) {
        break missingId;
      }

      // The cancel ImageView has its own ID, separate from the cancel Button's ID, and is checked
      // on its own.
      id = R.id.iv_certify_appeal_dialog_cancel;
      ImageView ivCertifyAppealDialogCancel = rootView.findViewById(id);
      if (ivCertifyAppealDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_certify_appeal_dialog_describe;
      TextView tvCertifyAppealDialogDescribe = rootView.findViewById(id);
      if (tvCertifyAppealDialogDescribe == null) {
        break missingId;
      }

      id = R.id.tv_certify_appeal_dialog_hint;
      TextView tvCertifyAppealDialogHint = rootView.findViewById(id);
      if (tvCertifyAppealDialogHint == null) {
        break missingId;
      }

      id = R.id.tv_certify_appeal_dialog_record;
      TextView tvCertifyAppealDialogRecord = rootView.findViewById(id);
      if (tvCertifyAppealDialogRecord == null) {
        break missingId;
      }

      return new CertifyFragmentAppealDialogBinding((LinearLayout) rootView,
          btnCertifyAppealDialogAffirm, btnCertifyAppealDialogCancel, ivCertifyAppealDialogCancel,
          tvCertifyAppealDialogDescribe, tvCertifyAppealDialogHint, tvCertifyAppealDialogRecord);
    }
    // Reachable only through a break, so id holds the ID of the view that failed. For example, it
    // holds R.id.tv_certify_appeal_dialog_hint when the first four lookups succeed.
    // getResourceName turns that ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
