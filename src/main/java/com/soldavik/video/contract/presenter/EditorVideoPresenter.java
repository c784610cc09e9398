/*
 * Editor presenter that passes its JSON config straight to the superclass and keeps the selected
 * Filter, which callers set and read back; it starts null.
 */
package com.soldavik.video.contract.presenter;

import com.soldavik.video.ui.commonview.Filter;
import com.zenvelor.editor.wrapper.EditorPresenter;

import org.json.JSONObject;

/**
 * presenter与逻辑相关，view与交互相关
 */
public class EditorVideoPresenter extends EditorPresenter {

    // 当前选中的滤镜
    public Filter mCurrentFilter;

    public EditorVideoPresenter(JSONObject config) {
        super(config);
    }

    public void setCurrentFilter(Filter filter) {
        this.mCurrentFilter = filter;
    }

    public Filter getCurrentFilter() {
        return mCurrentFilter;
    }

}
