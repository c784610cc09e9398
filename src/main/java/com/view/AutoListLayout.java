/*
 * Rebuilds itself as a vertical list with one block per TraceVisitHistory. Each block holds the
 * item's title and then one horizontal row per Trace, showing the time followed by an action
 * sentence chosen by the trace's type code. setDataSource and setElementText must be called before
 * addElement, which clears and recreates every child from the stored list.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltavan.Trace;
import com.peltavan.TraceVisitHistory;
import com.utils.DpPxUtil;

import java.util.List;

public class AutoListLayout extends LinearLayout {
    private Context mContext;
    private List<TraceVisitHistory> mSourceList;
    private int mTextSize1;
    private String mTextColor1;
    private int mTextSize2;
    private String mTextColor2;

    public AutoListLayout(Context context) {
        super(context);
        setContext(context);
    }

    public AutoListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public AutoListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public AutoListLayout setDataSource(List<TraceVisitHistory> dataSource) {
        this.mSourceList = dataSource;
        return this;
    }

    /**
     * The block title always uses 14 sp with color 1. Each trace row uses color 2 for both texts,
     * size 1 for the time and size 2 for the action sentence.
     */
    public AutoListLayout setElementText(int textSize1, String textColor1, int textSize2, String textColor2) {
        this.mTextSize1 = textSize1;
        this.mTextColor1 = textColor1;
        this.mTextSize2 = textSize2;
        this.mTextColor2 = textColor2;
        return this;
    }


    /**
     * Starts with removeAllViews, so repeated calls replace the list rather than append. A null or
     * empty list leaves the layout empty.
     */
    public void addElement() {
        removeAllViews();
        LinearLayout element = null;//用线行作为父布局
        if (mSourceList != null && mSourceList.size() > 0) {
            int childCount = mSourceList.size();
            TraceVisitHistory item;
            for (int i = 0; i < childCount; i++) {
                item = mSourceList.get(i);

                //创建元素
                element = new LinearLayout(mContext);
                LayoutParams elementLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                element.setLayoutParams(elementLayoutParams);
                element.setOrientation(LinearLayout.VERTICAL);
                // 15 dp of padding above and below each block separates one history from the next.
                element.setPadding(0, DpPxUtil.dip2px(mContext, 15), 0, DpPxUtil.dip2px(mContext, 15));
                TextView tv = new TextView(mContext);
                LayoutParams tvLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                tv.setText(item.getTitle());//标题
                tv.setTextSize(14);
                tv.setTextColor(Color.parseColor(mTextColor1));
                tv.setLayoutParams(tvLayoutParams);
                element.addView(tv);

                //添加每一个轨迹
                for (int h = 0; h < item.getTrace().size(); h++) {
                    final Trace itemTrace = item.getTrace().get(h);
                    //创建线行作为父布局
                    LinearLayout lineHeaderLayout = new LinearLayout(mContext);
                    LayoutParams lineHeaderLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    lineHeaderLayoutParams.setMargins(0, DpPxUtil.dip2px(mContext, 5), 0, 0);
                    lineHeaderLayout.setLayoutParams(lineHeaderLayoutParams);
                    lineHeaderLayout.setOrientation(LinearLayout.HORIZONTAL);
                    lineHeaderLayout.setGravity(Gravity.LEFT);

                    TextView time = new TextView(mContext);
                    LayoutParams timeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                    time.setText(itemTrace.getTime());//时间
                    time.setTextColor(Color.parseColor(mTextColor2));
                    time.setTextSize(mTextSize1);
                    time.setLayoutParams(timeLayoutParams);
                    lineHeaderLayout.addView(time);

                    TextView title = new TextView(mContext);
                    LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

                    /**
                     * 1：浏览帖子
                     * 2：拨打电话
                     * 3：发起聊天
                     * */
                    switch (itemTrace.getType()) {
                        case "1": {
                            title.setText("访问了" + itemTrace.getName() + "的帖子");
                            break;
                        }
                        case "2": {
                            title.setText("拨打了" + itemTrace.getName() + "的其他电话");
                            break;
                        }
                        case "3": {
                            title.setText("发起聊天在" + itemTrace.getName() + "的帖子中");
                            break;
                        }

                    }
                    title.setTextColor(Color.parseColor(mTextColor2));
                    title.setTextSize(mTextSize2);
                    // The 30 dp left margin keeps the action text apart from the time on the same
                    // row.
                    titleLayoutParams.setMargins(DpPxUtil.dip2px(mContext, 30), 0, 0, 0);
                    title.setLayoutParams(titleLayoutParams);
                    lineHeaderLayout.addView(title);

                    element.addView(lineHeaderLayout);

                }


                //将元素添加到父中
                addView(element);


            }
        }
    }

    private String getVisitorType(String visitorType) {
        switch (visitorType) {
            case "1":
                return "访问了";
            default:
                return "";

        }
    }
}
