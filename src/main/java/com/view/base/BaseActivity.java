package com.view.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面基类：onCreate 时用 createModel 创建页面的 model；symbol 为页面的标识，
 * 默认取自 intent 的 "symbol" 参数
 */
public abstract class BaseActivity<T extends BaseModel> extends AppCompatActivity {

    protected T model;

    private String symbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            symbol = getIntent().getStringExtra("symbol");
        }
        model = createModel();
    }

    public abstract T createModel();

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
