/*
 * Binds the certify_fragment_legal layout, whose root must be a ScrollView, to eight typed
 * children: an AgreementCheckBox, a CertifyTextView, two TextViews and four EditTexts. The inflate
 * overloads inflate the layout and hand the root to bind, which resolves the children in a fixed
 * order and is the only caller of the private constructor. The first ID missing from the tree ends
 * the lookups and makes bind throw NullPointerException naming it; a child or root of an
 * unassignable class makes it throw ClassCastException instead.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.AgreementCheckBox;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyFragmentLegalBinding implements ViewBinding {
  /**
   * The root is a ScrollView here, unlike the LinearLayout roots of the other bindings, so getRoot
   * returns a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AgreementCheckBox agreement;

  /**
   * This is typed as com.dortefen.certify.widget.CertifyTextView, not Button. The layout must declare
   * that class under authorize_button.
   */
  @NonNull
  public final CertifyTextView authorizeButton;

  /**
   * btnHelp is typed TextView, so a Button under btn_help satisfies the lookup, as Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtCompanyCode;

  @NonNull
  public final EditText edtLegal;

  @NonNull
  public final EditText edtLegalId;

  @NonNull
  public final TextView promptTitle;

  private CertifyFragmentLegalBinding(@NonNull ScrollView rootView,
      @NonNull AgreementCheckBox agreement, @NonNull CertifyTextView authorizeButton,
      @NonNull TextView btnHelp, @NonNull EditText edtCompany, @NonNull EditText edtCompanyCode,
      @NonNull EditText edtLegal, @NonNull EditText edtLegalId, @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.authorizeButton = authorizeButton;
    this.btnHelp = btnHelp;
    this.edtCompany = edtCompany;
    this.edtCompanyCode = edtCompanyCode;
    this.edtLegal = edtLegal;
    this.edtLegalId = edtLegalId;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attachment, if asked for, follows
    // through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.certify_fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentLegalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left on the failed one; if agreement, authorize_button and
    // btn_help are found but edt_company is not, the message names edt_company and the later four
    // are never searched.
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

      id = R.id.btn_help;
      TextView btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditText edtCompany = rootView.findViewById(id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_company_code;
      EditText edtCompanyCode = rootView.findViewById(id);
      if (edtCompanyCode == null) {
        break missingId;
      }

      id = R.id.edt_legal;
      EditText edtLegal = rootView.findViewById(id);
      if (edtLegal == null) {
        break missingId;
      }

      id = R.id.edt_legal_id;
      EditText edtLegalId = rootView.findViewById(id);
      if (edtLegalId == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = rootView.findViewById(id);
      if (promptTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; a LinearLayout root would throw
      // ClassCastException here.
      return new CertifyFragmentLegalBinding((ScrollView) rootView, agreement, authorizeButton,
          btnHelp, edtCompany, edtCompanyCode, edtLegal, edtLegalId, promptTitle);
    }
    // getResourceName yields the package:type/entry name, making the failed ID readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
