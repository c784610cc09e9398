/*
 * Binds an input form rooted at a LinearLayout: four EditText fields, an authorize button of type
 * CertifyTextView and a result prompt TextView. inflate builds the tree and passes it to bind.
 * bind finds the six children in a fixed order. It either returns a binding whose every field is
 * non-null or throws a NullPointerException naming the first ID it could not find.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyCbankInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The public final fields are assigned once in the private constructor, so only bind can create
   * an instance and the references never change after that.
   */
  public final CertifyTextView authorizeButton;

  public final EditText cerEdt1;

  public final EditText cerEdt2;

  public final EditText cerEdt3;

  public final EditText cerEdt4;

  public final TextView resultPrompt;

  private CertifyCbankInputBinding(LinearLayout rootView, CertifyTextView authorizeButton,
      EditText cerEdt1, EditText cerEdt2, EditText cerEdt3, EditText cerEdt4,
      TextView resultPrompt) {
    this.rootView = rootView;
    this.authorizeButton = authorizeButton;
    this.cerEdt1 = cerEdt1;
    this.cerEdt2 = cerEdt2;
    this.cerEdt3 = cerEdt3;
    this.cerEdt4 = cerEdt4;
    this.resultPrompt = resultPrompt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CertifyCbankInputBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  public static CertifyCbankInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.certify_cbank_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertifyCbankInputBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is set again before each lookup, so a break still holds the ID of the view that was not
    // found. For example, if authorize_button, cer_edt1 and cer_edt2 are found but cer_edt3 is
    // not, id holds R.id.cer_edt3 and the later lookups are skipped.
    missingId: {
      id = R.id.authorize_button;
      CertifyTextView authorizeButton = rootView.findViewById(id);
      if (authorizeButton == null) {
        break missingId;
      }

      id = R.id.cer_edt1;
      EditText cerEdt1 = rootView.findViewById(id);
      if (cerEdt1 == null) {
        break missingId;
      }

      id = R.id.cer_edt2;
      EditText cerEdt2 = rootView.findViewById(id);
      if (cerEdt2 == null) {
        break missingId;
      }

      id = R.id.cer_edt3;
      EditText cerEdt3 = rootView.findViewById(id);
      if (cerEdt3 == null) {
        break missingId;
      }

      id = R.id.cer_edt4;
      EditText cerEdt4 = rootView.findViewById(id);
      if (cerEdt4 == null) {
        break missingId;
      }

      id = R.id.result_prompt;
      TextView resultPrompt = rootView.findViewById(id);
      if (resultPrompt == null) {
        break missingId;
      }

      return new CertifyCbankInputBinding((LinearLayout) rootView, authorizeButton, cerEdt1, cerEdt2,
          cerEdt3, cerEdt4, resultPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
