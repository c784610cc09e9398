package com.ralbevex.tripartitesaas.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.soldavik.saas.adapter.SShopOwnerBacklogAdapter;

import java.util.List;

/**
 * 待办卡片的分页: the SaaS backlog card's pager adapter (one list page per tab, titled by the tab
 * labels), under the name the partner edition's holder uses.
 */
public class TSShopOwnerBacklogAdapter extends SShopOwnerBacklogAdapter {

    public TSShopOwnerBacklogAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
