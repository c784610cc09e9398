/*
 * Turns the certify_fragment_cancel layout, whose root is a ScrollView, into one object holding
 * typed references to twenty views inside it: three EditTexts, two CertifyTextViews, a RadioGroup,
 * four RadioButtons, and the LinearLayouts, RelativeLayouts and TextViews around them. inflate
 * builds the view tree from the layout and passes it to bind; bind can also be called on a tree
 * built elsewhere. bind looks up each id in a fixed order and stops at the first one it cannot
 * find, so an object is only built when all twenty are present.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyFragmentCancelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CertifyTextView authorizeButton;

  @NonNull
  public final EditText cerEdt1;

  @NonNull
  public final RelativeLayout cerInput;

  @NonNull
  public final RadioButton cerRd1;

  @NonNull
  public final RadioButton cerRd2;

  @NonNull
  public final RadioButton cerRd3;

  @NonNull
  public final RadioButton cerRd4;

  /**
   * bind checks the group and each RadioButton by id alone, not whether the buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup cerRg;

  @NonNull
  public final TextView cerTxtCount;

  @NonNull
  public final CertifyTextView ctFragmentCancelConfirm;

  @NonNull
  public final EditText etFragmentCancelIdentityCard;

  @NonNull
  public final EditText etFragmentCancelName;

  @NonNull
  public final LinearLayout llFragmentCancelAllIdentityCard;

  @NonNull
  public final LinearLayout llFragmentCancelIdentityCard;

  @NonNull
  public final LinearLayout llFragmentCancelName;

  @NonNull
  public final LinearLayout llFragmentCancelSelectiveAuthenticate;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final RelativeLayout rlFragmentCancelFace;

  @NonNull
  public final RelativeLayout rlFragmentIdentityCard;

  @NonNull
  public final TextView tvFragmentCancelDescribeHint;

  @NonNull
  public final TextView tvFragmentCancelDescribeHint1;

  /**
   * Private and only called from bind after all twenty lookups succeed, so the public final fields
   * are never null; they are set once and never reassigned.
   */
  private CertifyFragmentCancelBinding(@NonNull ScrollView rootView,
      @NonNull CertifyTextView authorizeButton, @NonNull EditText cerEdt1,
      @NonNull RelativeLayout cerInput, @NonNull RadioButton cerRd1, @NonNull RadioButton cerRd2,
      @NonNull RadioButton cerRd3, @NonNull RadioButton cerRd4, @NonNull RadioGroup cerRg,
      @NonNull TextView cerTxtCount, @NonNull CertifyTextView ctFragmentCancelConfirm,
      @NonNull EditText etFragmentCancelIdentityCard, @NonNull EditText etFragmentCancelName,
      @NonNull LinearLayout llFragmentCancelAllIdentityCard,
      @NonNull LinearLayout llFragmentCancelIdentityCard,
      @NonNull LinearLayout llFragmentCancelName,
      @NonNull LinearLayout llFragmentCancelSelectiveAuthenticate, @NonNull TextView promptTitle,
      @NonNull RelativeLayout rlFragmentCancelFace,
      @NonNull RelativeLayout rlFragmentIdentityCard,
      @NonNull TextView tvFragmentCancelDescribeHint,
      @NonNull TextView tvFragmentCancelDescribeHint1) {
    this.rootView = rootView;
    this.authorizeButton = authorizeButton;
    this.cerEdt1 = cerEdt1;
    this.cerInput = cerInput;
    this.cerRd1 = cerRd1;
    this.cerRd2 = cerRd2;
    this.cerRd3 = cerRd3;
    this.cerRd4 = cerRd4;
    this.cerRg = cerRg;
    this.cerTxtCount = cerTxtCount;
    this.ctFragmentCancelConfirm = ctFragmentCancelConfirm;
    this.etFragmentCancelIdentityCard = etFragmentCancelIdentityCard;
    this.etFragmentCancelName = etFragmentCancelName;
    this.llFragmentCancelAllIdentityCard = llFragmentCancelAllIdentityCard;
    this.llFragmentCancelIdentityCard = llFragmentCancelIdentityCard;
    this.llFragmentCancelName = llFragmentCancelName;
    this.llFragmentCancelSelectiveAuthenticate = llFragmentCancelSelectiveAuthenticate;
    this.promptTitle = promptTitle;
    this.rlFragmentCancelFace = rlFragmentCancelFace;
    this.rlFragmentIdentityCard = rlFragmentIdentityCard;
    this.tvFragmentCancelDescribeHint = tvFragmentCancelDescribeHint;
    this.tvFragmentCancelDescribeHint1 = tvFragmentCancelDescribeHint1;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, the type bind cast the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes from the XML are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true the inflater would return parent instead of the
    // layout's root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.certify_fragment_cancel, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent. The root is
      // added before bind runs, so a failing bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authorize_button;
      // findViewById searches rootView and its descendants depth first, so nesting inside the
      // ScrollView does not matter; if two views share an id, the first one found is bound.
      CertifyTextView authorizeButton = rootView.findViewById(id);
      if (authorizeButton == null) {
        break missingId;
      }

      id = R.id.cer_edt1;
      EditText cerEdt1 = rootView.findViewById(id);
      if (cerEdt1 == null) {
        break missingId;
      }

      id = R.id.cer_input;
      RelativeLayout cerInput = rootView.findViewById(id);
      if (cerInput == null) {
        break missingId;
      }

      id = R.id.cer_rd_1;
      // If the view under this id is not a RadioButton, the assignment throws ClassCastException
      // instead of reaching the missing-id path.
      RadioButton cerRd1 = rootView.findViewById(id);
      if (cerRd1 == null) {
        break missingId;
      }

      id = R.id.cer_rd_2;
      RadioButton cerRd2 = rootView.findViewById(id);
      if (cerRd2 == null) {
        break missingId;
      }

      id = R.id.cer_rd_3;
      RadioButton cerRd3 = rootView.findViewById(id);
      if (cerRd3 == null) {
        break missingId;
      }

      id = R.id.cer_rd_4;
      RadioButton cerRd4 = rootView.findViewById(id);
      if (cerRd4 == null) {
        break missingId;
      }

      id = R.id.cer_rg;
      RadioGroup cerRg = rootView.findViewById(id);
      if (cerRg == null) {
        break missingId;
      }

      id = R.id.cer_txt_count;
      TextView cerTxtCount = rootView.findViewById(id);
      if (cerTxtCount == null) {
        break missingId;
      }

      id = R.id.ct_fragment_cancel_confirm;
      CertifyTextView ctFragmentCancelConfirm = rootView.findViewById(id);
      if (ctFragmentCancelConfirm == null) {
        break missingId;
      }

      id = R.id.et_fragment_cancel_identity_card;
      EditText etFragmentCancelIdentityCard = rootView.findViewById(id);
      if (etFragmentCancelIdentityCard == null) {
        break missingId;
      }

      id = R.id.et_fragment_cancel_name;
      EditText etFragmentCancelName = rootView.findViewById(id);
      if (etFragmentCancelName == null) {
        break missingId;
      }

      id = R.id.ll_fragment_cancel_all_identity_card;
      LinearLayout llFragmentCancelAllIdentityCard = rootView.findViewById(id);
      if (llFragmentCancelAllIdentityCard == null) {
        break missingId;
      }

      id = R.id.ll_fragment_cancel_identity_card;
      LinearLayout llFragmentCancelIdentityCard = rootView.findViewById(id);
      if (llFragmentCancelIdentityCard == null) {
        break missingId;
      }

      id = R.id.ll_fragment_cancel_name;
      LinearLayout llFragmentCancelName = rootView.findViewById(id);
      if (llFragmentCancelName == null) {
        break missingId;
      }

      id = R.id.ll_fragment_cancel_selective_authenticate;
      LinearLayout llFragmentCancelSelectiveAuthenticate = rootView.findViewById(id);
      if (llFragmentCancelSelectiveAuthenticate == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = rootView.findViewById(id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.rl_fragment_cancel_face;
      RelativeLayout rlFragmentCancelFace = rootView.findViewById(id);
      if (rlFragmentCancelFace == null) {
        break missingId;
      }

      id = R.id.rl_fragment_identity_card;
      RelativeLayout rlFragmentIdentityCard = rootView.findViewById(id);
      if (rlFragmentIdentityCard == null) {
        break missingId;
      }

      id = R.id.tv_fragment_cancel_describe_hint;
      TextView tvFragmentCancelDescribeHint = rootView.findViewById(id);
      if (tvFragmentCancelDescribeHint == null) {
        break missingId;
      }

      id = R.id.tv_fragment_cancel_describe_hint1;
      TextView tvFragmentCancelDescribeHint1 = rootView.findViewById(id);
      if (tvFragmentCancelDescribeHint1 == null) {
        break missingId;
      }

      // Casting rootView to ScrollView throws ClassCastException when bind is given some other
      // root; this happens only after all twenty children were found.
      return new CertifyFragmentCancelBinding((ScrollView) rootView, authorizeButton, cerEdt1,
          cerInput, cerRd1, cerRd2, cerRd3, cerRd4, cerRg, cerTxtCount, ctFragmentCancelConfirm,
          etFragmentCancelIdentityCard, etFragmentCancelName, llFragmentCancelAllIdentityCard,
          llFragmentCancelIdentityCard, llFragmentCancelName, llFragmentCancelSelectiveAuthenticate,
          promptTitle, rlFragmentCancelFace, rlFragmentIdentityCard, tvFragmentCancelDescribeHint,
          tvFragmentCancelDescribeHint1);
    }
    // id holds the last id tried, which is the missing one. Example: if every lookup through
    // cer_rg succeeds but cer_txt_count is absent, the message names it as
    // package:id/cer_txt_count; later ids such as prompt_title are not checked, so a second
    // missing view is reported only after the first is present.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though no null is dereferenced, so
    // code that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
