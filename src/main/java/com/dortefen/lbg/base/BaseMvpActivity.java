/*
 * Base activity for the view side of a presenter pattern. onCreate sets the subclass layout, calls
 * initView, creates the presenter and then calls initData. The pause and resume callbacks are
 * forwarded to the presenter when it exists, and the three IView hooks default to doing nothing.
 */
package com.dortefen.lbg.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements IView {


    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected void initData() {
    }

    public P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        // initView runs before createPresenter, so mPresenter is still null at this point; code
        // that needs the presenter belongs in initData.
        initView();
        initPresenter();
        initData();
    }

    private void initPresenter() {
        mPresenter = createPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mPresenter) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mPresenter) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNetError() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
