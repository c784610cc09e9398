/*
 * Lays out one month of sign-in days as a seven-column grid. The first seven positions are weekday
 * headers, the next firstDayWeeks positions are blank cells, and each later position maps to one
 * mList entry. The constructor derives firstDayWeeks and today's day of month from
 * GetServiceTime.systemTimeMillis, and bindDataToItemView uses both to place and color each day.
 * Only day cells whose background state is 4 become clickable, passing clicks to the listener set
 * through setOnGridClickListener.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.soldavik.R;
import com.soldavik.bean.SignAdapterBean;
import com.soldavik.service.GetServiceTime;
import com.soldavik.utils.DateUtils;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 签到打卡的数据列表适配器
 */
public class SignCalendarAdapter extends BaseRecyclerViewAdapter<SignAdapterBean, SignCalendarAdapter.CalendarViewHolder> {
    /**
     * Type for the seven header cells, which use their own layout and so are never recycled as day
     * cells.
     */
    private final int WEEK_TYPE = 0;// 日历布局中中周一~周日所在的一行的type
    private final int CONTENT_TYPE = 1;// 日历布局中中日期所在的一行的type
    /**
     * Header labels in Sunday-first order, and the grid's column count in every position
     * calculation.
     */
    private final String[] Weeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    private int firstDayWeeks;// 这个月的第一天是星期几（星期天是第一天）
    /**
     * Today's day of month, which splits day cells into earlier days and today-or-later for date
     * coloring.
     */
    private int todayDate = 0;//今日所在日期
    private onGridClickListener onGridClickListener;//日历中某一天的点击事件回调

    public class CalendarViewHolder extends BaseRecyclerViewAdapter.SparseArrayViewHolder {
        public CalendarViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SignCalendarAdapter(Context context,ArrayList<SignAdapterBean> mList) {
        super(context,mList);
        // Number of leading blanks before day 1. For example, a value of 3 makes positions 7 to 9
        // blank and puts day 1 at position 10.
        firstDayWeeks = DateUtils.getDayOfWeek(DateUtils.getFirstDayMillisThisMonth(GetServiceTime.systemTimeMillis));
        // Expects the formatted date to have the day of month as its third dash-separated field,
        // or parseInt throws.
        todayDate = Integer.parseInt(DateUtils.formatMillisToDate(GetServiceTime.systemTimeMillis).split("-")[2]);
    }

    @Override
    protected void bindDataToItemView(CalendarViewHolder baseHolder, final int holderPosition) {
        if (holderPosition < Weeks.length) {// 绘制周数信息
            baseHolder.setText(R.id.tv_sign_in_week, Weeks[holderPosition]);
        } else if (holderPosition < firstDayWeeks + Weeks.length) {// 绘制这个月中的空位
            baseHolder.setVisible(R.id.tv_sign_item_date, false);
            baseHolder.setVisible(R.id.tv_sign_item_score, false);
            baseHolder.setVisible(R.id.iv_sign_item_state, false);
            baseHolder.setBackgroundResource(R.id.rl_sign_item, 0);
            baseHolder.setOnClickListener(R.id.rl_sign_item_contain, null);
        } else {// 绘制这个月中的日信息
            // Removes the header and blank offsets: with firstDayWeeks 3, position 10 reads mList
            // index 0, which is day 1.
            final SignAdapterBean signAdapterBean = mList.get(holderPosition - Weeks.length - firstDayWeeks);
            final boolean isStateCurrentDate = signAdapterBean.isState();

            baseHolder.setVisible(R.id.tv_sign_item_date, true);
            baseHolder.setVisible(R.id.tv_sign_item_score, true);
            baseHolder.setVisible(R.id.iv_sign_item_state, true);

            int date = holderPosition - Weeks.length - firstDayWeeks + 1;
            // Signed days always use #666666; unsigned days use #999999 before today and #333333
            // from today on.
            if (date<todayDate){//今日之前
                if (isStateCurrentDate) {
                    baseHolder.setTextColor(R.id.tv_sign_item_date, Color.parseColor("#666666"));
                } else {
                    baseHolder.setTextColor(R.id.tv_sign_item_date, Color.parseColor("#999999"));
                }
            }else {
                if (isStateCurrentDate) {
                    baseHolder.setTextColor(R.id.tv_sign_item_date, Color.parseColor("#666666"));
                } else {
                    baseHolder.setTextColor(R.id.tv_sign_item_date, Color.parseColor("#333333"));
                }
            }

            baseHolder.setText(R.id.tv_sign_item_date, signAdapterBean.getDate());

            // Score must be non-null. "-1" hides it with INVISIBLE, so the cell keeps its height.
            if (!signAdapterBean.getScore().equals("-1")) {
                if (isStateCurrentDate) {
                    baseHolder.setTextColor(R.id.tv_sign_item_score, Color.parseColor("#666666"));
                } else {
                    baseHolder.setTextColor(R.id.tv_sign_item_score, Color.parseColor("#999999"));
                }

                baseHolder.setText(R.id.tv_sign_item_score, "+" + signAdapterBean.getScore());
                baseHolder.setVisible(R.id.tv_sign_item_score, true);
            } else {
                baseHolder.setVisible(R.id.tv_sign_item_score, View.INVISIBLE);// 占位
            }

            // Runs after the score coloring above, so this color is the one shown, unless
            // background state 4 replaces it again.
            if (isStateCurrentDate) {// 是否要显示已签到图标
                baseHolder.setVisible(R.id.iv_sign_item_state, true);
                baseHolder.setImageResource(R.id.iv_sign_item_state, R.mipmap.sign_in_check);
                //已签字设置得分样式
                baseHolder.setTextStyle(R.id.tv_sign_item_score, Typeface.BOLD);
                baseHolder.setTextColor(R.id.tv_sign_item_score, Color.parseColor("#FF552E"));
            } else {
                baseHolder.setVisible(R.id.iv_sign_item_state, false);
                //恢复（未签到）得分样式
                baseHolder.setTextStyle(R.id.tv_sign_item_score, Typeface.NORMAL);
                baseHolder.setTextColor(R.id.tv_sign_item_score, Color.parseColor("#999999"));
            }

            // Clears any listener left from a recycled cell; only background state 4 sets one
            // again below.
            baseHolder.setOnClickListener(R.id.rl_sign_item_contain, null);
            // 设置背景
            if (signAdapterBean.getBackgroundImageState() != 0) {
                int bgResId = R.drawable.bg_sign_independent;
                switch (signAdapterBean.getBackgroundImageState()) {
                    case 1:
                        bgResId = R.drawable.bg_sign_left;
                        break;
                    case 2:
                        bgResId = R.drawable.bg_sign_full;
                        break;
                    case 3:
                        bgResId = R.drawable.bg_sign_right;
                        break;
                    case 4:
                        bgResId = R.drawable.bg_sign_roundness;
                        baseHolder.setTextColor(R.id.tv_sign_item_score, Color.parseColor("#FF552E"));
                        // State 4 also turns the score orange and makes the cell clickable.
                        baseHolder.setOnClickListener(R.id.rl_sign_item_contain, new onClickListener());
                        break;
                }
                baseHolder.setBackgroundResource(R.id.rl_sign_item, bgResId);
            } else {
                baseHolder.setBackgroundResource(R.id.rl_sign_item, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Headers, then blanks, then one cell per list entry: 30 days starting on Wednesday (3)
        // gives 30 + 7 + 3 = 40.
        return mList.size() + Weeks.length + firstDayWeeks;
    }

    @Override
    public SignCalendarAdapter.CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == WEEK_TYPE) {// 周日期行
            return new CalendarViewHolder(inflateItemView(parent, R.layout.item_sign_in_week));
        } else {// 主要内容，日历所在的行
            return new CalendarViewHolder(inflateItemView(parent, R.layout.item_sign_in_content));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < Weeks.length) {
            return WEEK_TYPE;// 周日期行
        } else {
            return CONTENT_TYPE;//日历所在的行
        }
    }

    private class onClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // Passes the click on only if a listener has been set; otherwise only the analytics
            // call runs.
            if (onGridClickListener != null) {
                onGridClickListener.onClick(v);
            }
        }
    }

    public interface onGridClickListener {
        void onClick(View v);
    }

    public void setOnGridClickListener(onGridClickListener onGridClickListener) {
        this.onGridClickListener = onGridClickListener;
    }
}
