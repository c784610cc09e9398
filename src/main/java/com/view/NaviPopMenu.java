/*
 * Shows the "more" navigation entries it is given as a vertical list in a popup that outside taps
 * can close. The constructor sets the window up and then builds the list in initUI. A tap looks up
 * the tapped position in the same list that feeds the adapter, passes that entry's auth-check
 * parameter and link to the library router, and then closes the popup.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.NaviPopMenuAdapter;
import com.ixmetro.LibraryDistribute;
import com.librarys.R;
import com.peltavan.NaviBarBean;

import java.util.List;

public class NaviPopMenu extends PopupWindow {
    private Context mContext;
    private View contentView;
    private RecyclerView rv_navi_pop_menu;
    private NaviPopMenuAdapter naviPopMenuAdapter = null;
    private List<NaviBarBean.DataDTO.NaviBarDetailDTO.MoreDTO> mNaviPopMenuList;

    public NaviPopMenu(Context context, List<NaviBarBean.DataDTO.NaviBarDetailDTO.MoreDTO> naviPopMenuList) {
        super(context);
        mContext = context;
        // The list is held by reference, and both the adapter and the click handler read it.
        // Positions reported by the adapter therefore index this same list.
        mNaviPopMenuList = naviPopMenuList;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_navi_pop_menu, null);
        this.setContentView(contentView); // 设置视图
        this.setFocusable(true); // 设置可获得焦点
        this.setOutsideTouchable(true);// 设置弹窗外可点击
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 背景透明

        initUI();

    }

    private void initUI() {
        rv_navi_pop_menu = contentView.findViewById(R.id.rv_navi_pop_menu);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_navi_pop_menu.setLayoutManager(linearLayoutManager);
        naviPopMenuAdapter = new NaviPopMenuAdapter(mContext, mNaviPopMenuList);
        rv_navi_pop_menu.setAdapter(naviPopMenuAdapter);
        // Routing runs first, using the popup's context, and the popup is dismissed only after
        // jumpRouter returns.
        naviPopMenuAdapter.setOnItemClickListener((view, position) -> {
            LibraryDistribute.getDistribute().jumpRouter(mContext,
                    mNaviPopMenuList.get(position).getAuthCheckParam(),
                    mNaviPopMenuList.get(position).getLink());
            dismiss();
        });


    }

}
