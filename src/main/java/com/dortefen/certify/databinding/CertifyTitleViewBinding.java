/*
 * Wraps the certify_title_view layout, a lone TextView, and exposes it both as the root and as
 * txtTitle.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifyTitleViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same object as rootView, so changing text through txtTitle changes the root
     * view.
     */
    @NonNull
    public final TextView txtTitle;

    private CertifyTitleViewBinding(@NonNull TextView rootView
            , @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CertifyTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CertifyTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.certify_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertifyTitleViewBinding bind(@NonNull View rootView) {
        // Required because neither cast below rejects null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // Passing rootView twice is what makes txtTitle and getRoot() identical. No findViewById
        // is done, so a TextView root with any id is accepted, while any other root type throws
        // ClassCastException.
        return new CertifyTitleViewBinding((TextView) rootView
                , (TextView) rootView);
    }
}
