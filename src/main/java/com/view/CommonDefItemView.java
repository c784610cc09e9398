/*
 * A FrameLayout that inflates a key and value row, with an arrow image, from item_list_def_view.
 * The key label can come from the def_item_key XML attribute or from setKey. Every constructor
 * funnels into the three-argument one, so initView runs exactly once and the child views exist
 * before any setter is used.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.librarys.R;
import com.utils.StringUtil;

/**
 * 自定义视图 - 展示 - 通用 - 默认
 */
public class CommonDefItemView extends FrameLayout {

    private Context context;
    private TextView etValue;
    private TextView tvKey;
    private ImageView ivArrow;
    private View view;



    //**************************************************** 构造方法 START ****************************************************\\
    public CommonDefItemView(Context context) {
        this(context,null);
    }

    public CommonDefItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDefItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
       initView(attrs);
    }
    //**************************************************** 构造方法 END ****************************************************\\


    //**************************************************** 自定义控件 START ****************************************************\\
    private void initView(AttributeSet attrs) {
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search the children just added.
        view = LayoutInflater.from(context).inflate(R.layout.item_list_def_view, this, true);
        tvKey =  view.findViewById(R.id.tv_item_list_def_view);
        etValue =  view.findViewById(R.id.et_item_list_def_view);
        ivArrow = view.findViewById(R.id.iv_item_list_def_view);
        // attrs is null when the view is created from code; the key then comes only from setKey.
        if(attrs !=null){
            TypedArray typedArray =  context.obtainStyledAttributes(attrs,R.styleable.CommonDefItemView);
            if(typedArray != null){
                String valueCs = typedArray.getString(R.styleable.CommonDefItemView_def_item_key);
                // An empty or missing attribute keeps whatever key text the layout file defines.
                if(StringUtil.isNotEmpty(valueCs)){
                    setKey(valueCs);
                }
                // The TypedArray is recycled once the key has been read, and must not be used
                // after this.
                typedArray.recycle();
            }
        }
    }


    //**************************************************** 业务逻辑 START ****************************************************\\
    public void setKey(String key){
        tvKey.setText(key);
    }

    public void setHint(String hint) {
        etValue.setHint(hint);
    }

    /**
     * Returns the current value text as a String, which is empty rather than null when nothing was
     * set.
     */
    public String getText() {
        return etValue.getText().toString();
    }

    public void setText(CharSequence charSequence) {
        etValue.setText(charSequence);
    }

    //**************************************************** 业务逻辑 END ****************************************************\\
    //**************************************************** 自定义控件 END ****************************************************\\
}
