/*
 * Shows a focusable popup that lists menu entries in a vertical RecyclerView, and tapping an entry
 * closes the popup and opens that entry's link. The constructor inflates the layout and sets the
 * popup's window properties, then calls initUI. initUI finds the list inside that inflated view
 * and wires the adapter. The entry list passed in is held by reference and shared with the
 * adapter, and click positions index it directly.
 */
package com.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.NavigationPopMenuAdapter;
import com.librarys.R;
import com.peltavan.WebFragmentMoreBean;
import com.utils.router.HyPageRouterUtils;

import java.util.HashMap;
import java.util.List;

public class NavigationPopMenu extends PopupWindow {


    private View contentView;
    private Context mContext;
    private List<WebFragmentMoreBean> mNaviPopMenuList;
    private NavigationPopMenuAdapter naviPopMenuAdapter = null;
    private RecyclerView rv_navi_pop_menu;

    public NavigationPopMenu(Context context, List<WebFragmentMoreBean> naviPopMenuList) {
        super(context);
        mContext = context;
        mNaviPopMenuList = naviPopMenuList;
        // The layout is inflated with no parent, so its root layout parameters are not applied
        // until the popup measures it.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_navigation_pop_menu, null);
        setContentView(contentView);

        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vector_pop_shadow_bg));
        setElevation(16);
        // This must run after contentView is assigned, because initUI looks up the RecyclerView
        // inside it.
        initUI();
    }

    private void initUI() {
        rv_navi_pop_menu = contentView.findViewById(R.id.rv_navi_pop_menu);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_navi_pop_menu.setLayoutManager(manager);
        naviPopMenuAdapter = new NavigationPopMenuAdapter(mContext, mNaviPopMenuList);
        rv_navi_pop_menu.setAdapter(naviPopMenuAdapter);
        naviPopMenuAdapter.setOnItemClickListener((view, position) -> {
            // The popup is dismissed before routing, so it is already closed when the target page
            // opens.
            dismiss();
            // The position indexes mNaviPopMenuList directly, so the list must not change without
            // the adapter being told. An empty map is passed as the extra routing parameters.
            HyPageRouterUtils.openPageByUrl(mContext, mNaviPopMenuList.get(position).getLink(), new HashMap());
        });
    }
}
