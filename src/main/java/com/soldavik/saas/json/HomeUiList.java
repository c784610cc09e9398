/*
 * Holds home cards as BaseHomeDataBean objects in a list created by the only constructor, so the
 * getter never returns null and callers add cards to it directly.
 */
package com.soldavik.saas.json;

import com.soldavik.saas.bean.home.BaseHomeDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeUiList {
    private List<BaseHomeDataBean> uiCardList ;

    public HomeUiList() {
        uiCardList = new ArrayList<>();
    }

    public  List<BaseHomeDataBean> getUiCardList() {
        return uiCardList;
    }
}
