/*
 * Binds a tab layout whose root is a TabHost and which holds two BankListView lists plus the tab
 * strip and the content frame. inflate creates the tree and hands it to bind. bind finds each
 * child by ID and throws if any is absent, so a returned binding never has a null field.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.BankListView;

public final class CertifyBankListBinding implements ViewBinding {
  private final TabHost rootView;

  public final BankListView cerList1;

  public final BankListView cerList2;

  public final FrameLayout tabcontent;

  /**
   * Refers to the same object as the root, because bind casts the root view instead of looking it
   * up.
   */
  public final TabHost tabhost;

  public final TabWidget tabs;

  private CertifyBankListBinding(TabHost rootView, BankListView cerList1, BankListView cerList2,
      FrameLayout tabcontent, TabHost tabhost, TabWidget tabs) {
    this.rootView = rootView;
    this.cerList1 = cerList1;
    this.cerList2 = cerList2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  public TabHost getRoot() {
    return rootView;
  }

  public static CertifyBankListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CertifyBankListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here only supplies layout parameters, because attaching is done on the next
    // lines. Calling with attachToParent true and a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.certify_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertifyBankListBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cer_list1;
      BankListView cerList1 = rootView.findViewById(id);
      if (cerList1 == null) {
        break missingId;
      }

      id = R.id.cer_list2;
      BankListView cerList2 = rootView.findViewById(id);
      if (cerList2 == null) {
        break missingId;
      }

      // The framework IDs tabcontent and tabs are the ones TabHost expects for its content frame
      // and its tab widget.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      // No lookup is needed here; a root that is not a TabHost fails at this cast with a
      // ClassCastException.
      TabHost tabhost = (TabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new CertifyBankListBinding((TabHost) rootView, cerList1, cerList2, tabcontent, tabhost,
          tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
