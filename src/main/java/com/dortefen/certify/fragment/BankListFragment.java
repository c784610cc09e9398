/*
 * Shows the bank list as two tabs in a TabHost, each tab showing an existing child view of the
 * layout. setup must run before tabs are added, and createTab inflates the labelled indicator
 * view.
 */
package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.dortefen.certify.R;

/**
 * 银行列表页
 */
public class BankListFragment extends AbsCertifyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.certify_bank_list, container, false);
        TabHost host = (TabHost) view.findViewById(android.R.id.tabhost);
        host.setup();

        //储蓄卡tab
        TabHost.TabSpec tab = host.newTabSpec("tab1");
        View tabView = createTab("储蓄卡");
        tab.setIndicator(tabView);
        tab.setContent(R.id.cer_list1);
        host.addTab(tab);

        //信用卡
        tab = host.newTabSpec("tab2");
        tabView = createTab("信用卡");
        tab.setIndicator(tabView);
        tab.setContent(R.id.cer_list2);
        host.addTab(tab);
        return view;
    }

    /**
     * Inflates a detached tab layout and sets its label text.
     */
    private View createTab(String tabName) {
        View view = View.inflate(getContext(), R.layout.certify_bank_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.txt_1);
        textView.setText(tabName);
        return view;
    }
}
