/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: a page made by the factory. Its
 * fragment shows one line naming the page; back is always allowed.
 */
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class IDJXWidget {

    private final String label;
    private Fragment fragment;

    IDJXWidget(String label) {
        this.label = label;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putString("label", label);
            fragment.setArguments(args);
        }
        return fragment;
    }

    public boolean canBackPress() {
        return true;
    }

    public void backRefresh() {
        // the feed is one plain line: nothing to refresh
    }

    public void destroy() {
        fragment = null;
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(getArguments() == null ? "" : getArguments().getString("label"));
            return text;
        }
    }
}
