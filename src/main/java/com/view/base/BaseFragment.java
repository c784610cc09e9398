package com.view.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类：onCreate 时用 createModel 创建 model
 */
public abstract class BaseFragment<T extends BaseModel> extends Fragment {

    protected T model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = createModel();
    }

    protected abstract T createModel();
}
