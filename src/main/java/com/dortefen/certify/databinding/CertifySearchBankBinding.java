/*
 * Gives typed access to the list, index bar and search view of the certify_search_bank layout.
 * Both inflate overloads pass the inflated root to bind, which finds each child by id and either
 * returns a binding holding all three or throws, so no constructed instance has a null child.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.IndexBar;
import com.dortefen.certify.widget.SearchView;

public final class CertifySearchBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView certifyList;

  @NonNull
  public final IndexBar certifyScroll;

  @NonNull
  public final SearchView certifySearch;

  private CertifySearchBankBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView certifyList, @NonNull IndexBar certifyScroll,
      @NonNull SearchView certifySearch) {
    this.rootView = rootView;
    this.certifyList = certifyList;
    this.certifyScroll = certifyScroll;
    this.certifySearch = certifySearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifySearchBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifySearchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, and
    // addView does the attaching. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.certify_search_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifySearchBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.certify_list;
      ListView certifyList = rootView.findViewById(id);
      if (certifyList == null) {
        break missingId;
      }

      id = R.id.certify_scroll;
      IndexBar certifyScroll = rootView.findViewById(id);
      if (certifyScroll == null) {
        break missingId;
      }

      id = R.id.certify_search;
      SearchView certifySearch = rootView.findViewById(id);
      if (certifySearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Lookups run in field order and
      // stop at the first miss: with certify_list found but certify_scroll missing, id is
      // R.id.certify_scroll at the break and the exception names it.
      return new CertifySearchBankBinding((RelativeLayout) rootView, certifyList, certifyScroll,
          certifySearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
