/*
 * Binds the video-recording layout, whose root is a LinearLayout, to eight child views that
 * include the custom widgets CircleImageView, VideoRecorderView and ProgressTextView. Each inflate
 * overload creates the tree and delegates to bind, which looks up each child in a fixed order and
 * stores it in a final field. The binding is only ever built from a complete set of views: the
 * first missing ID aborts construction with an exception that names it.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CircleImageView;
import com.dortefen.certify.widget.ProgressTextView;
import com.dortefen.certify.widget.VideoRecorderView;

/**
 * View binding class for the layout file
 * res&#47;layout&#47;xa_recvideo.xml.
 */
public final class XaRecvideoBinding implements ViewBinding {
    /**
     * Private so that callers reach the root only through getRoot, which returns the concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView btnRec;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final VideoRecorderView surfaceView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView txtDjTime;

    @NonNull
    public final ProgressTextView txtShowing;

    @NonNull
    public final RelativeLayout viewFrame;

    @NonNull
    public final RelativeLayout viewShow;

    private XaRecvideoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView btnRec,
            @NonNull ImageView imgHead, @NonNull VideoRecorderView surfaceView,
            @NonNull TextView textView, @NonNull TextView txtDjTime,
            @NonNull ProgressTextView txtShowing, @NonNull RelativeLayout viewFrame,
            @NonNull RelativeLayout viewShow) {
        this.rootView = rootView;
        this.btnRec = btnRec;
        this.imgHead = imgHead;
        this.surfaceView = surfaceView;
        this.textView = textView;
        this.txtDjTime = txtDjTime;
        this.txtShowing = txtShowing;
        this.viewFrame = viewFrame;
        this.viewShow = viewShow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XaRecvideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unattached tree; the caller must add getRoot to a parent itself if it
        // needs one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XaRecvideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned root equal to the layout's own
        // root, which bind requires. Attaching happens in the next step, so a null parent combined
        // with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.xa_recvideo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XaRecvideoBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before it searches, so a break out of this block always carries
        // the ID that was not found; if txtDjTime is absent, for instance, the loop stops there
        // and later views are never looked up.
        missingId: {
            id = R.id.btnRec;
            CircleImageView btnRec = rootView.findViewById(id);
            if (btnRec == null) {
                break missingId;
            }

            id = R.id.imgHead;
            ImageView imgHead = rootView.findViewById(id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            // findViewById is generic, so the cast to VideoRecorderView happens on assignment; a
            // view with this ID but of another type throws ClassCastException here rather than
            // taking the missing-ID path.
            VideoRecorderView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.txtDjTime;
            TextView txtDjTime = rootView.findViewById(id);
            if (txtDjTime == null) {
                break missingId;
            }

            id = R.id.txtShowing;
            ProgressTextView txtShowing = rootView.findViewById(id);
            if (txtShowing == null) {
                break missingId;
            }

            id = R.id.viewFrame;
            RelativeLayout viewFrame = rootView.findViewById(id);
            if (viewFrame == null) {
                break missingId;
            }

            id = R.id.viewShow;
            RelativeLayout viewShow = rootView.findViewById(id);
            if (viewShow == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeed. The cast requires the given root to be a
            // LinearLayout.
            return new XaRecvideoBinding((LinearLayout) rootView, btnRec, imgHead, surfaceView,
                    textView, txtDjTime, txtShowing, viewFrame, viewShow);
        }
        // Converts the failing ID to its resource name so the exception message identifies the
        // view, not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
