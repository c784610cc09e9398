package com.soldavik.ui.diyview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldavik.R;
import com.utils.StringUtil;

/**
 * ## 福利收货地址的一行：名称（key 属性）与可编辑的值 ##
 */
public class WelfareAddressItemView extends FrameLayout {
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.et_value)
    EditText etValue;

    public WelfareAddressItemView(Context context) {
        super(context);
        initView(null);
    }

    public WelfareAddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public WelfareAddressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_welfare_address, this, true);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WelfareAddressItemView);
            String key = ta.getString(R.styleable.WelfareAddressItemView_key);
            if (StringUtil.isNotEmpty(key)) {
                tvKey.setText(key);
            }
            ta.recycle();
        }
    }

    public void setValue(String value) {
        etValue.setText(value);
    }

    public String getValue() {
        return etValue.getText().toString();
    }
}
