/*
 * Shows a navigation bar's "more" pop-up menu anchored at the top-right of a parent view, 3 dp in
 * from the right and 85 dp down from the top. When the caller passes no menu, one is built from
 * the item list. getInstance lazily creates one shared helper without synchronization.
 */
package com.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.peltavan.NaviBarBean;
import com.view.NaviPopMenu;

import java.util.List;

public class NaviPopMenuUtil {
    private static NaviPopMenuUtil mInstance = null;

    public static NaviPopMenuUtil getInstance() {
        if (mInstance == null) {
            mInstance = new NaviPopMenuUtil();
        }
        return mInstance;
    }

    public void show(Activity mActivity,
                     View parent,
                     NaviPopMenu naviPopMenu,
                     List<NaviBarBean.DataDTO.NaviBarDetailDTO.MoreDTO> naviPopMenuList) {
        // A menu built here is local and not kept, so each call with a null menu builds a new one.
        if (naviPopMenu == null && mActivity != null) {
            naviPopMenu = new NaviPopMenu(mActivity, naviPopMenuList);
        }
        naviPopMenu.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT,
                DpPxUtil.dip2px(mActivity, 3.0F),
                DpPxUtil.dip2px(mActivity, 85.0F));
    }
}
