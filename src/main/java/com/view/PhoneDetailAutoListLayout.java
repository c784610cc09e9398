/*
 * Builds a call history list in code instead of from a layout. Callers pass per-day records to
 * setDataSource and then call addElement. addElement clears all children and adds, for each day, a
 * vertical block with the date followed by one horizontal row per call showing the time, the call
 * direction and the duration. Calls of type "3" get a different text colour and no duration. The
 * helper methods turn millisecond timestamps and second counts into display strings.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.librarys.R;
import com.peltavan.CallListBean;
import com.peltavan.CallListVO;
import com.utils.DpPxUtil;
import com.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PhoneDetailAutoListLayout extends LinearLayout {
    private Context mContext;
    private List<CallListVO> mSourceList;

    private int mTextSize1;
    private int mTextSize2;

    private String mTextColor1;
    private String mTextColor2;

    public PhoneDetailAutoListLayout(Context context) {
        super(context);
        setContext(context);
    }

    public PhoneDetailAutoListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public PhoneDetailAutoListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }


    private void setContext(Context context) {
        this.mContext = context;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns this so it can be chained with setElementText before addElement. The list is read
     * only when addElement runs, so changes made to it later show up only after addElement is
     * called again.
     */
    public PhoneDetailAutoListLayout setDataSource(List<CallListVO> sourcelist) {
        this.mSourceList = sourcelist;
        return this;
    }

    public PhoneDetailAutoListLayout setElementText(int textSize1, String textColor1, int textSize2, String textColor2) {
        this.mTextSize1 = textSize1;
        this.mTextColor1 = textColor1;

        this.mTextSize2 = textSize2;
        this.mTextColor2 = textColor2;
        return this;
    }

    /**
     * 动态生成控件
     * 一天生成几个Layout
     */
    public void addElement() {

        // Clearing first lets addElement run again with new data without duplicating rows. Because
        // this happens before the guard, a null or empty list leaves the layout empty.
        this.removeAllViews(); // 删掉所有的子View

        LinearLayout.LayoutParams layoutParams;

        if (this.mSourceList == null || this.mSourceList.size() <= 0)
            return;

        int sourceListSize = this.mSourceList.size();

        for (int i = 0; i < sourceListSize; i++) { //外循环
            CallListVO callListVO = mSourceList.get(i);

            //小layout（某天）
            LinearLayout childLinearLayout = new LinearLayout(mContext);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each day block gets margins of 15 on the left and 12 on top, passed through
            // DpPxUtil.dip2px; the right and bottom margins stay 0.
            layoutParams.setMargins(DpPxUtil.dip2px(mContext, 15),
                    DpPxUtil.dip2px(mContext, 12),
                    0,
                    DpPxUtil.dip2px(mContext, 0));
            childLinearLayout.setLayoutParams(layoutParams);
            childLinearLayout.setOrientation(LinearLayout.VERTICAL);

            //添加时间
            TextView tv2 = new TextView(mContext);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, DpPxUtil.dip2px(mContext, 5));
            tv2.setText(callListVO.getDate());
            tv2.setTextSize(14);
            tv2.setTextColor(mContext.getResources().getColor(R.color.lc_999999));
            tv2.setLayoutParams(layoutParams);
            childLinearLayout.addView(tv2);

            // Each day's call list is walked in order, and a day whose list is empty shows only
            // its date line.
            List<CallListBean> callItemList = callListVO.getCallItemList();
            int listSize = callItemList.size();
            for (int j = 0; j < listSize; j++) { //内循环
                CallListBean callListBean = callItemList.get(j);

                //横向layout（具体内容）
                LinearLayout childLinearLayout_inside = new LinearLayout(mContext);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DpPxUtil.dip2px(mContext, 5), 0, 0);
                childLinearLayout_inside.setLayoutParams(layoutParams);
                childLinearLayout_inside.setOrientation(LinearLayout.HORIZONTAL);

                //几个textView
                //时间
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                TextView timeTv = new TextView(mContext);
                // getCallTime is parsed as a long count of milliseconds and shown as hour and
                // minute in the device's default time zone. A non-numeric value makes parseLong
                // throw, which aborts the whole build.
                timeTv.setText(phoneDetailTimeFormatHMS(callListBean.getCallTime()));
                if (StringUtil.isNotEmpty(callListBean.getType()) && "3".equals(callListBean.getType())) {
                    //未接电话 文字颜色红色
                    timeTv.setTextColor(Color.parseColor("#FFFF552E"));
                } else {
                    //其他颜色黑色
                    timeTv.setTextColor(Color.parseColor("#FF333333"));
                }
                timeTv.setTextSize(14);
                timeTv.setLayoutParams(layoutParams);

                //通话状态
                TextView callTv = new TextView(mContext);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

                // A type other than "1", "2" or "3" matches no case, so callTv is added to the row
                // with no text.
                switch (callListBean.getType()){
                    case "1":
                        callTv.setText("呼入电话");
                        break;
                    case "2":
                        callTv.setText("呼出电话");
                        break;
                    case "3":
                        callTv.setText("未接电话");
                        break;
                }

                // This repeats the type-"3" test used for the time text, so the time and direction
                // in a row always share one colour scheme.
                if (StringUtil.isNotEmpty(callListBean.getType()) && "3".equals(callListBean.getType())) {
                    //未接电话 文字颜色红色
                    callTv.setTextColor(Color.parseColor("#FF552E"));
                } else {
                    //其他颜色黑色
                    callTv.setTextColor(Color.parseColor("#FF333333"));
                }
                callTv.setTextSize(14);
                layoutParams.setMargins(DpPxUtil.dip2px(mContext, 15),0,0,0);
                callTv.setLayoutParams(layoutParams);


                //通话时长
                TextView entryTv = new TextView(mContext);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(DpPxUtil.dip2px(mContext, 15),0,0,0);
                // Type "3" removes the duration view from the layout with GONE, so the row holds
                // only time and direction; every other type formats getEntryTime as seconds.
                if (StringUtil.isNotEmpty(callListBean.getType()) && "3".equals(callListBean.getType())) {
                    //未接电话 不展示通话时长
                    entryTv.setVisibility(GONE);
                } else {
                    //其他状态展示通话时长
                    entryTv.setVisibility(VISIBLE);
                    entryTv.setText(formatSecondsToDetailTime(callListBean.getEntryTime()));
                }
                entryTv.setTextColor(Color.parseColor("#FF333333"));
                entryTv.setTextSize(14);
                entryTv.setGravity(Gravity.LEFT);
                entryTv.setLayoutParams(layoutParams);

                // The add order fixes the left-to-right order: time, direction, then duration. The
                // last two each carry a left margin of 15.
                childLinearLayout_inside.addView(timeTv);
                childLinearLayout_inside.addView(callTv);
                childLinearLayout_inside.addView(entryTv);
                childLinearLayout.addView(childLinearLayout_inside);

            }


            // Each day block is attached only after all of its rows have been added to it.
            this.addView(childLinearLayout); // 在Linear中动态添加Layout

        }

    }

    /**
     * 时间格式转换:-->yyyy.MM.dd
     */
    public String phoneDetailTimeFormatYMD(String time) {
        String pattern = "yyyy.MM.dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // The string is parsed as milliseconds since the epoch and formatted in the default time
        // zone; a null or non-numeric string makes Long.parseLong throw NumberFormatException.
        return simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(time))));
    }

    /**
     * 时间格式转换:-->HH:mm
     */
    public String phoneDetailTimeFormatHMS(String time) {
        String pattern = "HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // This works the same way as the date version but keeps only the 24-hour hour and minute,
        // so two calls in the same minute show the same text.
        return simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(time))));
    }

    /**
     * 时间格式转换:-->XX秒
     */
    public String formatSecondsToDetailTime(String time) {
        // Null or empty input returns "0秒" before parsing, but a non-numeric string still throws
        // from parseLong.
        if (!StringUtil.isNotEmpty(time)) {
            return "0秒";
        }
        long seconds = Long.parseLong(time);
        if (seconds == 0) {
            return "0秒";
        } else {
            // For example, 3725 seconds gives 1 hour, minute (3725 / 60) % 60 = 62 % 60 = 2 and
            // second 5, which makes "1小时2分5秒"; the hour part is left out when it is zero.
            long hour = seconds / 60 / 60;
            String hourString = "";
            if (hour == 0) {
                hourString = "";
            } else {
                hourString = hour + "小时";
            }

            long minute = (seconds / 60) % 60;
            String minuteString = "";
            if (minute == 0) {
                // A zero minute is written as "0分" only when an hour part exists, so 3605 gives
                // "1小时0分5秒" while 5 gives "5秒".
                if (hourString.equals("")) {
                    minuteString = "";

                } else {
                    minuteString = "0分";

                }
            } else {
                minuteString = minute + "分";
            }
            // The seconds are always added, even when zero, so 120 gives "2分0秒".
            long scend = seconds % 60;
            String scendString = scend + "秒";
            return hourString + minuteString + scendString;
        }
    }


}
