package com.zenvelor.core.mvp;

import android.app.Activity;

/**
 * 界面契约的基础：给 presenter 提供所在的 Activity
 */
public interface IBaseView {

    Activity getActivity();
}
