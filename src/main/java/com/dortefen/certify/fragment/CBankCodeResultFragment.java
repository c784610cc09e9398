package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 对公账号认证的结果页：消息在 "q" 中，"code" 非 0 为失败
 */
public class CBankCodeResultFragment extends CommonResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments().putString("msg", getArguments().getString("q"));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
