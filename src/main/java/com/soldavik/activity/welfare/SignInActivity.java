/*
 * Hosts the sign-in page and hands all work to a SignInModel built in createModel. onCreate sets
 * the layout first and then calls the model's view setup, title bar, recycler view, data loading
 * and listener setup, in that order.
 */
package com.soldavik.activity.welfare;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.welfare.SignInModel;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

// 通宝签到
@RouterPage(key = "daysign")
public class SignInActivity extends BaseActivity<SignInModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        initView();
        initData();
        setListener();
    }

    // 初始化界面
    private void initView() {
        // Runs after setContentView so the model can find the layout's views.
        model.initView();
        model.setTitleBar();
        model.setRecyclerView();
    }

    // 数据填充
    private void initData() {
        model.initData();
    }

    // 设置监听器
    private void setListener() {
        model.setListener();
    }

    @Override
    public SignInModel createModel() {
        // Called by BaseActivity to supply the model that the methods above use through the model
        // field.
        return new SignInModel(this);
    }
}
