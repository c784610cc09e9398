/*
 * Wraps the certify_fragment_pay layout: a LinearLayout root with an agreement checkbox, an
 * authorize button, credit and name inputs, a prompt title and a txt_pay_info text view. The
 * no-parent inflate delegates to the three-argument one, which inflates and then calls bind. bind
 * resolves the six ids in a fixed order and returns an instance only when all are found.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.AgreementCheckBox;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyFragmentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgreementCheckBox agreement;

  @NonNull
  public final CertifyTextView authorizeButton;

  @NonNull
  public final EditText creditEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final TextView txtPayInfo;

  private CertifyFragmentPayBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementCheckBox agreement, @NonNull CertifyTextView authorizeButton,
      @NonNull EditText creditEdit, @NonNull EditText nameEdit, @NonNull TextView promptTitle,
      @NonNull TextView txtPayInfo) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.authorizeButton = authorizeButton;
    this.creditEdit = creditEdit;
    this.nameEdit = nameEdit;
    this.promptTitle = promptTitle;
    this.txtPayInfo = txtPayInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view equal to the layout root, and the addView below
    // then attaches it. A null parent with attachToParent true fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.certify_fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement;
      AgreementCheckBox agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.authorize_button;
      CertifyTextView authorizeButton = rootView.findViewById(id);
      if (authorizeButton == null) {
        break missingId;
      }

      id = R.id.credit_edit;
      EditText creditEdit = rootView.findViewById(id);
      if (creditEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = rootView.findViewById(id);
      if (promptTitle == null) {
        break missingId;
      }

      // txt_pay_info is checked last, so it is reported only when the five earlier views all
      // resolved.
      id = R.id.txt_pay_info;
      TextView txtPayInfo = rootView.findViewById(id);
      if (txtPayInfo == null) {
        break missingId;
      }

      return new CertifyFragmentPayBinding((LinearLayout) rootView, agreement, authorizeButton,
          creditEdit, nameEdit, promptTitle, txtPayInfo);
    }
    // id at this point holds the first id whose lookup returned null; getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
