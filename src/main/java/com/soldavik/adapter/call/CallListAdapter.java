/*
 * Shows a call history list, one row per CallListBean, with a day header, time, call type,
 * duration and an optional flag. Rows reuse views through a ViewHolder kept in each view's tag. A
 * day header appears on the first row and on any row whose call falls on a different day from the
 * row before it, so grouping works only when calls of one day sit next to each other. Call times
 * are millisecond timestamps and durations are second counts, both held as strings and parsed as
 * long, so non-numeric text throws NumberFormatException.
 */
package com.soldavik.adapter.call;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.utils.DateUtils;
import com.soldavik.utils.SameDayTimeUtil;
import com.peltavan.CallListBean;
import com.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CallListAdapter extends BaseAdapter {

    /**
     * Held by reference and never copied. Changes the owner makes appear only after it calls
     * notifyDataSetChanged.
     */
    private List<CallListBean> dataList;
    private LayoutInflater mLayoutInflater;

    private Activity context;

    public CallListAdapter(Activity context, List<CallListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        CallListBean item = dataList.get(i);
        // A null view means no recycled row is available, so one is inflated and its holder stored
        // in the tag for later reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.call_list_adapter_item, viewGroup, false);
            holder.tvDay = view.findViewById(R.id.tv_day);
            holder.tvLength = view.findViewById(R.id.tv_length);
            holder.tvTime = view.findViewById(R.id.tv_time);
            holder.tvTypeFlag = view.findViewById(R.id.tv_type_flag);
            holder.tvType = view.findViewById(R.id.tv_type);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (i == 0) {
            holder.tvDay.setVisibility(View.VISIBLE);
        } else {
            // Compares this call with the one before it; for example, two calls on the same
            // calendar day hide the second row's header.
            boolean isSame = SameDayTimeUtil.isSameDayOfMillis(Long.parseLong(dataList.get(i - 1).getCallTime()), Long.parseLong(item.getCallTime()));
            if (isSame) {
                holder.tvDay.setVisibility(View.GONE);
            } else {
                holder.tvDay.setVisibility(View.VISIBLE);
            }
        }

        // Day text is set even when the header is hidden, so a recycled view made visible again
        // never shows stale text.
        holder.tvDay.setText(DateUtils.phoneDetailTimeFormatYMD(item.getCallTime()));
        holder.tvTime.setText(phoneDetailTimeFormatHMS(item.getCallTime()));

        // Type codes 1 and 2 show the duration in the common color. Code 3 uses another color and
        // hides the duration. Any other code matches no case and changes none of these views.
        switch (item.getType()) {
            case "1":
                holder.tvType.setText("呼入电话");
                holder.tvLength.setText(formatSecondsToDetailTime(item.getEntryTime()));
                holder.tvTime.setTextColor(Color.parseColor("#FF333333"));
                holder.tvType.setTextColor(Color.parseColor("#FF333333"));
                holder.tvLength.setTextColor(Color.parseColor("#FF333333"));
                holder.tvLength.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.tvType.setText("呼出电话");
                holder.tvLength.setText(formatSecondsToDetailTime(item.getEntryTime()));
                holder.tvTime.setTextColor(Color.parseColor("#FF333333"));
                holder.tvType.setTextColor(Color.parseColor("#FF333333"));
                holder.tvLength.setTextColor(Color.parseColor("#FF333333"));
                holder.tvLength.setVisibility(View.VISIBLE);
                break;
            case "3":
                holder.tvType.setText("未接电话");
                holder.tvTime.setTextColor(Color.parseColor("#FF552E"));
                holder.tvType.setTextColor(Color.parseColor("#FF552E"));
                holder.tvLength.setTextColor(Color.parseColor("#FF552E"));
                holder.tvLength.setVisibility(View.VISIBLE);
                holder.tvLength.setVisibility(View.GONE); //未接电话不显示通话时长
                holder.tvTime.setText(formatSecondsToDetailTime(item.getEntryTime()));
                break;
        }

        // An empty or null flag hides its view. Otherwise the flag text is shown as it is.
        if (TextUtils.isEmpty(item.getTypeFlag())) {
            holder.tvTypeFlag.setVisibility(View.GONE);
        } else {
            holder.tvTypeFlag.setVisibility(View.VISIBLE);
            holder.tvTypeFlag.setText(item.getTypeFlag());
        }
        return view;
    }

    /**
     * Caches the row's five text views, found once when the row is inflated.
     */
    class ViewHolder {
        public TextView tvDay;
        public TextView tvTime;
        public TextView tvLength;
        public TextView tvTypeFlag;
        public TextView tvType;
    }


    /**
     * 把秒数计算为详细时间
     */
    public String formatSecondsToDetailTime(String entryTime) {
        // Builds hours, minutes and seconds from a second count. For example, 3725 gives 1小时2分5秒,
        // 3605 gives 1小时0分5秒, 65 gives 1分5秒, and 5 gives 5秒. Empty or null input gives 0秒.
        if (StringUtil.isNotEmpty(entryTime)) {
            long total = Long.parseLong(entryTime);
            if (total == 0) {
                return "0秒";
            }
            String hour = "";
            if (total / 60 / 60 == 0) {
                hour = "";
            } else {
                hour = total / 60 / 60 + "小时";
            }
            String munite = "";
            long temp = total / 60 % 60;
            if (temp == 0) {
                // A zero minute part is written out only when an hour part exists, so 3605 keeps
                // 0分 while 5 omits it.
                if (!hour.equals("")) {
                    munite = "0分";
                } else {
                    munite = "";
                }
            } else {//分钟不为0
                munite = total / 60 % 60 + "分";
            }
            String second = total % 60 + "秒";
            return hour + munite + second;
        } else {
            return "0秒";
        }
    }


    /**
     * 把时间戳转换成 10:21 格式
     */
    public String phoneDetailTimeFormatHMS(String time) {
        // Formats the timestamp as hours and minutes in 24-hour form, using the default time zone.
        // A new formatter is made per call, and a null or non-numeric string throws when parsed.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        long lcc = Long.valueOf(time);
        return format.format(new Date(lcc));
    }
}
