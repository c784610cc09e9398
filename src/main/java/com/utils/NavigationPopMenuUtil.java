/*
 * Shows the web page's "more" pop-up menu at the top-right of a parent view, 10 dp in from the
 * right and 95 dp down from the top. The menu is built from the WebFragmentMoreBean list only when
 * the caller passes none. The lazily created shared instance holds no state, and a menu built here
 * is not kept between calls.
 */
package com.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.peltavan.WebFragmentMoreBean;
import com.view.pop.NavigationPopMenu;

import java.util.List;

public class NavigationPopMenuUtil {
    private static NavigationPopMenuUtil mInstance = null;

    public static NavigationPopMenuUtil getInstance() {
        if (mInstance == null) {
            mInstance = new NavigationPopMenuUtil();
        }
        return mInstance;
    }

    public void show(Activity mActivity,
                     View parent,
                     NavigationPopMenu naviPopMenu,
                     List<WebFragmentMoreBean> naviPopMenuList) {
        if (naviPopMenu == null && mActivity != null) {
            naviPopMenu = new NavigationPopMenu(mActivity, naviPopMenuList);
        }
        naviPopMenu.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT,
                DpPxUtil.dip2px(mActivity, 10.0F),
                DpPxUtil.dip2px(mActivity, 95.0F));
    }
}
