/*
 * Binds a form rooted at a ScrollView. It holds an agreement check box, an authorize button, five
 * EditText inputs for account, code, ID, name and phone, and two TextViews, promptTitle and
 * txtCode. inflate creates the tree and passes it to bind. bind finds the nine children by ID in
 * field order and throws a NullPointerException naming the first one not found, so a returned
 * binding never holds a null view.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.AgreementCheckBox;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyFragmentBankBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView. A ScrollView hosts a single direct child, so most of the
   * bound views sit below that child.
   */
  private final ScrollView rootView;

  public final AgreementCheckBox agreement;

  public final CertifyTextView authorizeButton;

  public final EditText cerEdtAccount;

  public final EditText cerEdtCode;

  public final EditText cerEdtId;

  public final EditText cerEdtName;

  public final EditText cerEdtPhone;

  public final TextView promptTitle;

  public final TextView txtCode;

  private CertifyFragmentBankBinding(ScrollView rootView, AgreementCheckBox agreement,
      CertifyTextView authorizeButton, EditText cerEdtAccount, EditText cerEdtCode,
      EditText cerEdtId, EditText cerEdtName, EditText cerEdtPhone, TextView promptTitle,
      TextView txtCode) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.authorizeButton = authorizeButton;
    this.cerEdtAccount = cerEdtAccount;
    this.cerEdtCode = cerEdtCode;
    this.cerEdtId = cerEdtId;
    this.cerEdtName = cerEdtName;
    this.cerEdtPhone = cerEdtPhone;
    this.promptTitle = promptTitle;
    this.txtCode = txtCode;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static CertifyFragmentBankBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent set to
    // false.
    return inflate(inflater, null, false);
  }

  public static CertifyFragmentBankBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.certify_fragment_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so the nine views are found however deeply they are
   * nested under the ScrollView.
   */
  public static CertifyFragmentBankBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The agreement view must be an AgreementCheckBox. The generic result of findViewById is
      // assigned without an explicit cast, so a view of another type fails with a
      // ClassCastException at this assignment.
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

      id = R.id.cer_edt_account;
      EditText cerEdtAccount = rootView.findViewById(id);
      if (cerEdtAccount == null) {
        break missingId;
      }

      id = R.id.cer_edt_code;
      EditText cerEdtCode = rootView.findViewById(id);
      if (cerEdtCode == null) {
        break missingId;
      }

      id = R.id.cer_edt_id;
      EditText cerEdtId = rootView.findViewById(id);
      if (cerEdtId == null) {
        break missingId;
      }

      id = R.id.cer_edt_name;
      EditText cerEdtName = rootView.findViewById(id);
      if (cerEdtName == null) {
        break missingId;
      }

      id = R.id.cer_edt_phone;
      EditText cerEdtPhone = rootView.findViewById(id);
      if (cerEdtPhone == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = rootView.findViewById(id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      return new CertifyFragmentBankBinding((ScrollView) rootView, agreement, authorizeButton,
          cerEdtAccount, cerEdtCode, cerEdtId, cerEdtName, cerEdtPhone, promptTitle, txtCode);
    }
    // id still holds the ID that failed here. For example, if the first six lookups succeed and
    // cer_edt_phone is not found, the message names cer_edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
