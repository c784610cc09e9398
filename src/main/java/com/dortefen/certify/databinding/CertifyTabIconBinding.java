/*
 * Wraps the certify_tab_icon layout, whose root is itself the ImageView, so the binding holds no
 * child fields and bind only checks and casts the root.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifyTabIconBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private CertifyTabIconBinding(@NonNull ImageView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CertifyTabIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CertifyTabIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.certify_tab_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertifyTabIconBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check bind would build a binding with a
        // null root. The explicit throw stops that early.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException.
        return new CertifyTabIconBinding((ImageView) rootView
        );
    }
}
