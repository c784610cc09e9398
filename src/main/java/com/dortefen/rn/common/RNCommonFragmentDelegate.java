package com.dortefen.rn.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortefen.rn.R;

import java.io.Serializable;

/**
 * RNCommonFragment 的代理：构建真正的Fragment并接收其生命周期，子类按需覆盖
 */
public abstract class RNCommonFragmentDelegate implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract RNCommonFragment getRealFragment();

    public void onAttach() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /**
     * The picture of the page's network error view.
     */
    public int getNetErrorDrawableId() {
        return R.drawable.rn_loadingweb_servererror;
    }
}
