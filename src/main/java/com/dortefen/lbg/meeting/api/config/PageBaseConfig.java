/*
 * Generic page config: T is the page's IView and D its presenter, plus a Context setter and a
 * destroy hook.
 */
package com.dortefen.lbg.meeting.api.config;

import android.content.Context;

import com.dortefen.lbg.meeting.api.view.IView;

public interface PageBaseConfig<T extends IView, D> {

    void setContext(Context context);

    T getConfigView();

    void setPresenter(D presenter);

    void onPageDestroy();
}
