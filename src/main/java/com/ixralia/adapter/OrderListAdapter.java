/*
 * Binds order summaries to recycler view rows: a title, a shortened time, two key and value rows
 * taken from the entry's others list, and a state label. The state label is chosen from four
 * order-state codes, and a refund message may be appended to it. formatDateTime turns the full
 * "yyyy-MM-dd HH:mm" timestamp into the clock time for today, or the month and day for earlier
 * days.
 */
package com.ixralia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.ixralia.R;
import com.ixralia.bean.OrderListResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderListAdapter extends BaseRecyclerViewAdapter<OrderListResponse.OrderBean, OrderListAdapter.OrderListViewHolder> {

    public OrderListAdapter(Context context, ArrayList<OrderListResponse.OrderBean> mList) {
        super(context, mList);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested and bindDataToItemView never reads
        // from it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new OrderListViewHolder(inflateItemView(parent,R.layout.item_order_list));
    }

    @Override
    protected void bindDataToItemView(OrderListViewHolder orderListViewHolder, int position) {
        OrderListResponse.OrderBean bean = mList.get(position);

        // A null entry leaves the row's views exactly as they were.
        if(bean != null) {

            //名称，标题信息
            String title = bean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                orderListViewHolder.setText(R.id.tv_order_title, title);
            }

            //标题后的时间
            String dateTime = bean.getDate();
            if (!TextUtils.isEmpty(dateTime)) {
                orderListViewHolder.setText(R.id.tv_order_time, formatDateTime(dateTime));
            }

            //第一行信息的左侧
            String customerName = bean.getOthers().get(0).getKey();
            if (!TextUtils.isEmpty(customerName)) {
                orderListViewHolder.setText(R.id.tv_order_customer_name, customerName);
            }

            //第一行信息的右侧
            String customerNameRight = bean.getOthers().get(0).getValue();
            if (!TextUtils.isEmpty(customerNameRight)) {
                orderListViewHolder.setText(R.id.tv_order_customer_name_content, customerNameRight);
            }

            //第二行信息的左侧
            String date = bean.getOthers().get(1).getKey();
            if (!TextUtils.isEmpty(date)) {
                orderListViewHolder.setText(R.id.tv_order_data_title, date);
            }
            //第二行信息的右侧
            String dateTimeAvailable = bean.getOthers().get(1).getValue();
            if (!TextUtils.isEmpty(dateTimeAvailable)) {
                orderListViewHolder.setText(R.id.tv_order_data_content, dateTimeAvailable);
            }

            //订单状态
            String orderState = "" + bean.getOrderState();
            int refundOrderState = bean.getRefundOrderState();
            String refundOrderStateMsg = bean.getRefundOrderStateMsg();

            if (!TextUtils.isEmpty(orderState)) {
                // Code 31 means ended with a deal. The row gets a fixed background, hides the line
                // image and uses the ended text color.
                if (TextUtils.equals(orderState, "31")) {
                    orderListViewHolder.setBackgroundColor(R.id.ll_order_state, Color.parseColor("#EBEBEB"));
                    orderListViewHolder.setVisible(R.id.iv_order_state_line, false);
                    orderListViewHolder.setText(R.id.tv_order_state_content, "已结束(成交)");
                    orderListViewHolder.setTextColor(R.id.tv_order_state_content, Color.parseColor("#C5C5C5"));

                    // The refund message is appended only when it is non-empty and the refund
                    // state is neither 0 nor 10. For example, a refund state of 20 with message M
                    // gives "已结束(成交)(M)". This same condition repeats in every branch below.
                    if (!TextUtils.isEmpty(refundOrderStateMsg) && refundOrderState != 0 && refundOrderState != 10) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("已结束(成交)").append("(").append(refundOrderStateMsg).append(")");
                        orderListViewHolder.setText(R.id.tv_order_state_content, builder.toString());
                        orderListViewHolder.setTextColor(R.id.tv_order_state_content, Color.parseColor("#C5C5C5"));
                    }
                    // The indicator text is "抢" in every handled state.
                    orderListViewHolder.setText(R.id.tv_order_state_indicator, "抢");
                } else if (TextUtils.equals(orderState, "32")) {
                    orderListViewHolder.setBackgroundColor(R.id.ll_order_state, Color.parseColor("#EBEBEB"));
                    orderListViewHolder.setVisible(R.id.iv_order_state_line, false);
                    orderListViewHolder.setText(R.id.tv_order_state_content, "已结束(未成交)");
                    orderListViewHolder.setTextColor(R.id.tv_order_state_content, Color.parseColor("#C5C5C5"));

                    if (!TextUtils.isEmpty(refundOrderStateMsg) && refundOrderState != 0 && refundOrderState != 10) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("已结束(未成交)").append("(").append(refundOrderStateMsg).append(")");
                        orderListViewHolder.setText(R.id.tv_order_state_content, builder.toString());
                        orderListViewHolder.setTextColor(R.id.tv_order_state_content, Color.parseColor("#C5C5C5"));
                    }
                    orderListViewHolder.setText(R.id.tv_order_state_indicator, "抢");

                } else if (TextUtils.equals(orderState, "1")) {
                    orderListViewHolder.setBackgroundColor(R.id.ll_order_state, Color.parseColor("#EBEBEB"));
                    orderListViewHolder.setVisible(R.id.iv_order_state_line, true);
                    orderListViewHolder.setImageResource(R.id.iv_order_state_line, R.drawable.onservice_order_state);
                    orderListViewHolder.setText(R.id.tv_order_state_content, "待服务");
                    orderListViewHolder.setTextColor(R.id.tv_order_state_content, Color.parseColor("#67C15E"));
                    if (!TextUtils.isEmpty(refundOrderStateMsg) && refundOrderState != 0 && refundOrderState != 10) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("待服务").append("(").append(refundOrderStateMsg).append(")");
                        orderListViewHolder.setText(R.id.tv_order_state_content, builder.toString());
                        orderListViewHolder.setTextColor(R.id.tv_order_state_content, Color.parseColor("#67C15E"));
                    }
                    orderListViewHolder.setText(R.id.tv_order_state_indicator, "抢");
                } else if (TextUtils.equals(orderState, "2")) {
                    orderListViewHolder.setBackgroundColor(R.id.ll_order_state, Color.parseColor("#EBEBEB"));
                    orderListViewHolder.setVisible(R.id.iv_order_state_line, true);
                    orderListViewHolder.setImageResource(R.id.iv_order_state_line, R.drawable.servicing_order_state);
                    orderListViewHolder.setText(R.id.tv_order_state_content, "服务中");
                    orderListViewHolder.setTextColor(R.id.tv_order_state_content, Color.parseColor("#67C15E"));
                    if (!TextUtils.isEmpty(refundOrderStateMsg) && refundOrderState != 0 && refundOrderState != 10) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("服务中").append("(").append(refundOrderStateMsg).append(")");
                        orderListViewHolder.setText(R.id.tv_order_state_content, builder.toString());
                        orderListViewHolder.setTextColor(R.id.tv_order_state_content, Color.parseColor("#67C15E"));
                    }
                    orderListViewHolder.setText(R.id.tv_order_state_indicator, "抢");
                }
            }
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm" string into "HH:mm" when it falls after the start of today, and
     * into "MM-dd" otherwise. For example, 18:05 today gives "18:05", while 18:05 on an earlier
     * day gives only that day's month and day. A timestamp later than now also counts as today,
     * because only the lower bound is checked.
     */
    private String formatDateTime(String dateTime) {
        // SimpleDateFormat parses in the device's default time zone, and the Calendar instances
        // below use the same zone, so the comparison is done in local time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // An empty or null input returns "" before any parsing.
        if (dateTime == null || "".equals(dateTime)) {
            return "";
        }
        Date currentTime = null;

        try {
            currentTime = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Copying today's year, month and day and then zeroing the hour, minute and second gives
        // the start of the current local day.
        Calendar todayDate = Calendar.getInstance();
        Calendar todayStartTime = Calendar.getInstance();
        todayStartTime.set(Calendar.YEAR, todayDate.get(Calendar.YEAR));
        todayStartTime.set(Calendar.MONTH, todayDate.get(Calendar.MONTH));
        todayStartTime.set(Calendar.DAY_OF_MONTH, todayDate.get(Calendar.DAY_OF_MONTH));
        todayStartTime.set(Calendar.HOUR_OF_DAY, 0);
        todayStartTime.set(Calendar.MINUTE, 0);
        todayStartTime.set(Calendar.SECOND, 0);

        Calendar current = Calendar.getInstance();
        // The parsed time is wrapped in a Calendar so it can be compared with todayStartTime using
        // after().
        current.setTime(currentTime);

        // Today's times show only the clock time, earlier ones only the date
        if (current.after(todayStartTime)) {
            // A new formatter is created for the output pattern; the parsing formatter's pattern
            // does not change.
            formatter = new SimpleDateFormat("HH:mm");
            dateTime = formatter.format(currentTime);
        } else {
            formatter = new SimpleDateFormat("MM-dd");
            dateTime = formatter.format(currentTime);
        }
        return dateTime;
    }

    /**
     * Adds no state to the base view holder; it only fixes the holder type for this adapter.
     */
    public class OrderListViewHolder extends BaseRecyclerViewAdapter.SparseArrayViewHolder{

        public OrderListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
