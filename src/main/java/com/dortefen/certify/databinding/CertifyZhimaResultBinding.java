/*
 * Wraps an inflated result layout whose root is a LinearLayout by looking up its six child views
 * once, by ID, and holding them in final fields so callers need no further findViewById calls.
 * Both inflate overloads build the view tree and pass it to bind, which does every lookup. bind
 * either returns a fully populated binding or throws an exception naming the first ID it could not
 * find.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CertifyTextView;

/**
 * View binding class for the layout file
 * res&#47;layout&#47;certify_zhima_result.xml.
 */
public final class CertifyZhimaResultBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
     * than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contactCustomer;

    @NonNull
    public final CertifyTextView resultButton;

    @NonNull
    public final ImageView resultIcon;

    @NonNull
    public final TextView resultPrompt;

    @NonNull
    public final TextView resultReson;

    @NonNull
    public final TextView tvLaunchApplication;

    private CertifyZhimaResultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contactCustomer, @NonNull CertifyTextView resultButton,
            @NonNull ImageView resultIcon, @NonNull TextView resultPrompt,
            @NonNull TextView resultReson, @NonNull TextView tvLaunchApplication) {
        this.rootView = rootView;
        this.contactCustomer = contactCustomer;
        this.resultButton = resultButton;
        this.resultIcon = resultIcon;
        this.resultPrompt = resultPrompt;
        this.resultReson = resultReson;
        this.tvLaunchApplication = tvLaunchApplication;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CertifyZhimaResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CertifyZhimaResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent only supplies layout params, and attaching is done
        // by the addView call below; parent must therefore be non-null whenever attachToParent is
        // true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.certify_zhima_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertifyZhimaResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the ID being looked up; for example, if result_icon is absent, id equals
        // R.id.result_icon when the break lands after the block.
        missingId: {
            id = R.id.contact_customer;
            TextView contactCustomer = rootView.findViewById(id);
            if (contactCustomer == null) {
                break missingId;
            }

            id = R.id.result_button;
            CertifyTextView resultButton = rootView.findViewById(id);
            if (resultButton == null) {
                break missingId;
            }

            id = R.id.result_icon;
            ImageView resultIcon = rootView.findViewById(id);
            if (resultIcon == null) {
                break missingId;
            }

            id = R.id.result_prompt;
            TextView resultPrompt = rootView.findViewById(id);
            if (resultPrompt == null) {
                break missingId;
            }

            id = R.id.result_reson;
            TextView resultReson = rootView.findViewById(id);
            if (resultReson == null) {
                break missingId;
            }

            id = R.id.tv_launch_application;
            TextView tvLaunchApplication = rootView.findViewById(id);
            if (tvLaunchApplication == null) {
                break missingId;
            }

            // The cast assumes the given root is a LinearLayout; any other root type throws
            // ClassCastException here, even when all six children were found.
            return new CertifyZhimaResultBinding((LinearLayout) rootView, contactCustomer,
                    resultButton, resultIcon, resultPrompt, resultReson, tvLaunchApplication);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
