/*
 * Wraps the certify_tab_text layout, whose single view, a TextView, is the root. bind has no ids
 * to look up and only validates and casts that root.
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

public final class CertifyTabTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CertifyTabTextBinding(@NonNull TextView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CertifyTabTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CertifyTabTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.certify_tab_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertifyTabTextBinding bind(@NonNull View rootView) {
        // Needed because a null cast to TextView would pass silently and getRoot would later
        // return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the inflated root is not a TextView, this cast throws ClassCastException.
        return new CertifyTabTextBinding((TextView) rootView
        );
    }
}
