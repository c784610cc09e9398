/*
 * Lays out clickable tag labels from a list of strings in rows of up to three, each tag padded and
 * drawn on the bg_des_label_item background. A tap reports the view to WmdaAgent and then hands
 * the tag's text to the registered OnItemClickListener. Call setDataSource before either
 * addElement variant, and set the listener before tags can be tapped, since the click handler
 * calls it directly.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.librarys.R;
import com.utils.DpPxUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 自动换行的布局
 */
public class AutoNewLineLayout extends LinearLayout {
    private Context mContext;
    /**
     * Tags per row; the index modulo this value starts a new row at 0, 3, 6, and so on.
     */
    private static final int HORIZONTAL_ITEM_NUMBER = 3;
    private List<String> mSourceList;


    public AutoNewLineLayout(Context context) {
        super(context);
        setContext(context);
        initView();
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
        initView();
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
        initView();
    }

    private void initView() {
    }

    private void setContext(Context context) {
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Unlike the other layouts' setters this returns void, so it cannot be chained.
     */
    public void setDataSource(List<String> dataSource) {
        this.mSourceList = dataSource;
    }


    /**
     * Clears existing children first. Five strings give a row of three and a row of two, and an
     * empty list gives no rows.
     */
    public void addElement() {
        removeAllViews();
        LinearLayout lineHeaderLayout = null;//用线行作为父布局
        if (mSourceList != null && mSourceList.size() > 0) {
            int childCount = mSourceList.size();

            for (int i = 0; i < childCount; i++) {
                final String itemText = mSourceList.get(i);
                int row = i % HORIZONTAL_ITEM_NUMBER;
                if (row == 0) {//创建一行
                    lineHeaderLayout = new LinearLayout(mContext);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lineHeaderLayout.setLayoutParams(layoutParams);
                    lineHeaderLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
                //创建元素
                TextView tv = new TextView(mContext);
                tv.setText(mSourceList.get(i));//标题
                tv.setPadding(DpPxUtil.dip2px(mContext, 12), DpPxUtil.dip2px(mContext, 5), DpPxUtil.dip2px(mContext, 12), DpPxUtil.dip2px(mContext, 5));
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_des_label_item));
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                            mOnItemClickListener.onClick(itemText);

                    }
                });
                // The 3 dp margin on every side spaces the tags apart horizontally and vertically.
                LayoutParams tvLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                tvLayoutParams.setMargins(DpPxUtil.dip2px(mContext, 3), DpPxUtil.dip2px(mContext, 3), DpPxUtil.dip2px(mContext, 3), DpPxUtil.dip2px(mContext, 3));
                tv.setLayoutParams(tvLayoutParams);
                //将元素添加到父中
                lineHeaderLayout.addView(tv);


                if (row == 0) {//新建的一行随即添加到界面中

                    addView(lineHeaderLayout);

                }
            }
        }
    }

    /**
     * Creates as many rows as the stored list needs but puts only the given view in the first one.
     * Five items give two rows, the second left empty. It does not clear earlier children, and it
     * needs mSourceList to be set.
     */
    public void addElement(View view) {

        int childCount = mSourceList.size();
        LinearLayout lineHeaderLayout = null;
        for (int i = 0; i < childCount; i++) {
            int row = i % HORIZONTAL_ITEM_NUMBER;
            if (row == 0) {//创建一行
                lineHeaderLayout = new LinearLayout(mContext);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lineHeaderLayout.setLayoutParams(layoutParams);
                lineHeaderLayout.setOrientation(LinearLayout.HORIZONTAL);
            }

            if (i == 0) {//同一个view只能有一个父布局
                lineHeaderLayout.addView(view);
            }

            if (row == 0) {//新建的一行随即添加到界面中

                addView(lineHeaderLayout);
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(String valueText);
    }


    /**
     * Used by every tag created by addElement(); only one listener is held, and a later call
     * replaces it.
     */
    public void setOnItemClickListener(OnItemClickListener mOnClickListener) {
        this.mOnItemClickListener = mOnClickListener;
    }
}
