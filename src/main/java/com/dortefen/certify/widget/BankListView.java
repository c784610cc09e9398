package com.dortefen.certify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 支持的银行列表，条目由布局的 android:entries 给出
 */
public class BankListView extends ListView {

    public BankListView(Context context) {
        super(context);
    }

    public BankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
