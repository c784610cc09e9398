/*
 * A labelled row showing a key and a value, inflated into this FrameLayout. The key comes either
 * from the first attribute of the GoodsPublishItemView styleable in XML or from setKey. The value
 * is set and read back as text. A click on the row calls WmdaAgent.onViewClick and then the
 * listener registered through setItemClickListener.
 */
package com.soldavik.ui.goodspublish;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.StringUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

public class GoodsPublishItemView extends FrameLayout{

    private TextView tv_key;
    private TextView tv_value;
    /**
     * This is the root returned by inflate with attachToRoot set to true, which is this view
     * itself, so the click handler covers the whole row.
     */
    private View view;
    ItemClickListener itemClickListener;

    private Context context;

    public GoodsPublishItemView(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public GoodsPublishItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public GoodsPublishItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.goods_publish_item, this, true);

        tv_key = findViewById(R.id.tv_key);
        tv_value = findViewById(R.id.tv_value);

        if (attrs!=null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoodsPublishItemView);
            if (typedArray!=null) {
                // Index 0 is the first attribute declared in the styleable. An empty or missing
                // key leaves the layout's own key text in place.
                String key = typedArray.getString(0);
                if (StringUtil.isNotEmpty(key)) {
                    setKey(key);
                }
                // Recycles the TypedArray right after reading, as the framework requires.
                typedArray.recycle();
            }
        }

        if (itemClickListener!=null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    itemClickListener.onItemClick();
                }
            });
        }

    }

    public void setKey(String key) {
        tv_key.setText(key);
    }

    public void setValue(String value) {
        tv_value.setText(value);
    }

    /**
     * Returns the displayed text, so it reflects only what setValue last set or the layout's
     * default text.
     */
    public String getValue() {
        return tv_value.getText().toString();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // the listener is only known after initView, so the click handler is attached here
        if (itemClickListener!=null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Reads the field at click time, so a later call with another listener changes
                    // what gets invoked. A later call with null stops the callback, because the
                    // existing handler then sees a null field.
                    if (GoodsPublishItemView.this.itemClickListener!=null) {
                        GoodsPublishItemView.this.itemClickListener.onItemClick();
                    }
                }
            });
        }
    }

    interface ItemClickListener{
        public void onItemClick();
    }


}
