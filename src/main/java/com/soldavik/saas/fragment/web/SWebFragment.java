/*
 * A plain fragment that inflates the s_web_fragment layout and forwards each lifecycle and
 * visibility callback to WmdaAgent, always before the superclass handles it.
 */
package com.soldavik.saas.fragment.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldavik.saas.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class SWebFragment extends Fragment {

    /**
     * 创建fragment
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ attributes of the XML root are not
        // resolved against the container; the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.s_web_fragment, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean b) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, b);
        super.onHiddenChanged(b);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean b) {
        // Like the other overrides, the hint is reported to WmdaAgent first and only then stored
        // by the superclass.
        WmdaAgent.setSupportFragmentUserVisibleHint(this, b);
        super.setUserVisibleHint(b);
    }

}
