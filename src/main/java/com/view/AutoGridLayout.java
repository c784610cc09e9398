/*
 * Fills itself with rows of up to three equal-weight cells, one cell per Infos item, with a count
 * text above a title text. Thin dividers sit between the cells of a row. The fluent setters store
 * the data, text styles and row height, and addElement then rebuilds every child view from them.
 * So the setters must come first, and colors must be strings Color.parseColor accepts, or
 * addElement throws IllegalArgumentException.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltavan.Infos;
import com.utils.DpPxUtil;

import java.util.List;

public class AutoGridLayout extends LinearLayout {
    private Context mContext;
    /**
     * Cells per row; the index modulo this value decides when a new row starts.
     */
    private static final int HORIZONTAL_ITEM_NUMBER = 3;
    private List<Infos> mSourceList;
    private int mTextSize1;
    private String mTextColor1;
    private int mTextSize2;
    private String mTextColor2;
    /**
     * Row height in pixels; 0 or less makes each row MATCH_PARENT instead.
     */
    private int mLineHeight;

    public AutoGridLayout(Context context) {
        super(context);
        setContext(context);
    }

    public AutoGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public AutoGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public AutoGridLayout setDataSource(List<Infos> dataSource) {
        this.mSourceList = dataSource;
        return this;
    }

    /**
     * Size 1 and color 1 style the count text, size 2 and color 2 the title. TextView.setTextSize
     * treats the sizes as sp.
     */
    public AutoGridLayout setElementText(int textSize1, String textColor1, int textSize2, String textColor2) {
        this.mTextSize1 = textSize1;
        this.mTextColor1 = textColor1;
        this.mTextSize2 = textSize2;
        this.mTextColor2 = textColor2;
        return this;
    }

    public AutoGridLayout setElementHeight(int height) {
        this.mLineHeight = height;
        return this;
    }

    /**
     * Clears all children first, so calling it again after changing the data does not duplicate
     * rows. A null or empty list leaves the layout empty.
     */
    public void addElement() {
        removeAllViews();
        LinearLayout lineHeaderLayout = null;//用线行作为父布局
        if (mSourceList != null && mSourceList.size() > 0) {
            int childCount = mSourceList.size();
            for (int i = 0; i < childCount; i++) {
                final Infos item = mSourceList.get(i);
                // Despite its name this is the column inside the current row. For example, i = 4
                // gives 1, the second cell of the second row.
                int row = i % HORIZONTAL_ITEM_NUMBER;
                if (row == 0) {//创建一行
                    lineHeaderLayout = new LinearLayout(mContext);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, mLineHeight > 0 ? mLineHeight : LayoutParams.MATCH_PARENT);
                    lineHeaderLayout.setLayoutParams(layoutParams);
                    lineHeaderLayout.setOrientation(LinearLayout.HORIZONTAL);
                    lineHeaderLayout.setGravity(Gravity.CENTER);
                }
                //创建元素
                LinearLayout elementView = new LinearLayout(mContext);
                LayoutParams elementViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                elementView.setGravity(Gravity.CENTER_HORIZONTAL);
                // Weight 1 on every cell shares the row's leftover width evenly among its cells.
                elementViewLayoutParams.weight = 1.0f;
                elementView.setLayoutParams(elementViewLayoutParams);
                elementView.setOrientation(LinearLayout.VERTICAL);
                elementView.setGravity(Gravity.CENTER);
                TextView tv = new TextView(mContext);
                tv.setText(item.getCount());//数量
                tv.setTextColor(Color.parseColor(mTextColor1));
                tv.setTextSize(mTextSize1);
                tv.setGravity(Gravity.CENTER);
                elementView.addView(tv);

                TextView tv2 = new TextView(mContext);
                tv2.setText(item.getTitle());//标题
                tv2.setTextColor(Color.parseColor(mTextColor2));
                tv2.setGravity(Gravity.CENTER);
                tv2.setTextSize(mTextSize2);
                elementView.addView(tv2);
                View line = new View(mContext);
                // The divider is 1 dp wide and 30 dp tall, converted to pixels through DpPxUtil.
                line.setLayoutParams(new ViewGroup.LayoutParams(DpPxUtil.dip2px(mContext, 1), DpPxUtil.dip2px(mContext, 30)));
                line.setBackgroundColor(Color.parseColor("#F5F5F5"));

                // Only cells after the first in a row get a leading divider, so a full row has two
                // dividers and a single-item last row has none.
                if (row > 0) {
                    lineHeaderLayout.addView(line);
                }
                lineHeaderLayout.addView(elementView);

                //将元素添加到父中
                if (row == 0) {//新建的一行随即添加到界面中

                    // The row is attached as soon as it is created, and later cells are appended
                    // to it. Seven items give rows of 3, 3 and 1.
                    addView(lineHeaderLayout);
                }
            }
        }
    }
}
