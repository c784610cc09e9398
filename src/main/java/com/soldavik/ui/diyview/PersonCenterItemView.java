/*
 * Reusable row for the personal center with an icon, a title, a content text and a right-side
 * indicator that shows either an arrow or a red dot. Every constructor inflates the same layout
 * into this view. When XML attributes are present, it applies the title, icon and content declared
 * in the PersonCenterItemView styleable. The setters change each part at runtime, and the two
 * indicator methods switch between the arrow and the dot.
 */
package com.soldavik.ui.diyview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.StringUtil;

/**
 * ## 自定义 Item 项 ##
 *
 */
public class PersonCenterItemView extends FrameLayout {
    private ImageView iv_icon;
    private TextView tv_title, tv_content;
    private Context context;
    private ImageView iv_right_arrow;
    private ImageView iv_right_dot;

    public PersonCenterItemView(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public PersonCenterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public PersonCenterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflates with attachToRoot true, so the layout's children are added to this view and
        // rootView is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.person_center_item, this, true);
        iv_icon = rootView.findViewById(R.id.iv_icon);
        tv_title = rootView.findViewById(R.id.tv_title);
        iv_right_arrow = rootView.findViewById(R.id.iv_right_arrow);
        iv_right_dot = rootView.findViewById(R.id.iv_right_dot);
        tv_content = rootView.findViewById(R.id.tv_content);

        if (attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PersonCenterItemView);
            if (ta != null){
                String title = ta.getString(R.styleable.PersonCenterItemView_title);
                // Absent or empty attributes are skipped, leaving whatever the layout itself
                // shows.
                if (StringUtil.isNotEmpty(title)){
                    setTitle(title);
                }
                // 0 is the default for a missing icon reference, so in that case no image is set.
                int icId = ta.getResourceId(R.styleable.PersonCenterItemView_icon,0);
                if (icId != 0) {
                    setIcon(icId);
                }

                String title2 = ta.getString(R.styleable.PersonCenterItemView_content);
                if (StringUtil.isNotEmpty(title2)){
                    setContent(title2);
                }
                // Returns the TypedArray to the framework once all three attributes are read.
                ta.recycle();
            }
        }
    }

    public void setIcon(int id) {
        iv_icon.setImageResource(id);
    }

    public void setTitle(String id) {
        tv_title.setText(id);
    }

    public void setContent(String id) {
        tv_content.setText(id);
    }

    /**
     * 显示红点并隐藏箭头
     */
    public void redDotOnRightIcon(){
        iv_right_arrow.setVisibility(GONE);
        iv_right_dot.setVisibility(VISIBLE);
    }

    /**
     * 隐藏红点并显示箭头
     */
    public void arrowOnRightIcon(){
        iv_right_arrow.setVisibility(VISIBLE);
        iv_right_dot.setVisibility(GONE);
    }


}
