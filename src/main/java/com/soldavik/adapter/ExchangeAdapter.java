/*
 * Shows a list of coupons that can be bought with points, with optional section title rows mixed
 * in and a single footer row after the last item. getItemViewType picks the row kind from the
 * position and the item's content text, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills coupon and title rows from the same list; the footer has nothing to
 * bind. A tap on the exchange button is reported to the listener set through setOnExchangeClick,
 * while a tap on the whole coupon card opens the coupon detail screen directly.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.activity.mycenter.CouponDetailActivity;
import com.soldavik.bean.ExchangeListData;
import com.soldavik.utils.ExchangeStateEnum;
import com.utils.StringUtil;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 通宝兑换界面适配器
 */
public class ExchangeAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and read back by onCreateViewHolder; any value
     * other than the coupon and title codes inflates the footer layout.
     */
    private static final int NORMAL_TYPE = 0;
    private static final int END_TYPE = 1;
    private static final int TITLE_TYPE = 2;
    Context context;
    /**
     * The list is stored as passed in, so changes the caller makes to it show up after a notify
     * call.
     */
    List<ExchangeListData> exchangeListDataList;
    /**
     * Optional; until setOnExchangeClick is called, taps on the exchange button are only tracked
     * and not reported.
     */
    OnExchangeClick onExchangeClick;

    public ExchangeAdapter(Context context, List<ExchangeListData> exchangeListDataList) {
        this.context = context;
        this.exchangeListDataList = exchangeListDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // END_TYPE falls into the last branch, so the footer layout is the default.
        if (viewType == NORMAL_TYPE) {
            return new ExchangeViewHolder(LayoutInflater.from(context).inflate(R.layout.personal_coupon_item, parent, false));
        } else if(viewType == TITLE_TYPE){
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exchange_list_title, parent, false));
        }else{
            return new ViewHolderEnd(LayoutInflater.from(context).inflate(R.layout.item_dynamic_list_end, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExchangeViewHolder) {
            // Coupon rows index the list directly with the adapter position; the footer sits at
            // index size, so it never reaches this lookup.
            final ExchangeListData exchangeListData = exchangeListDataList.get(position);
            ExchangeViewHolder exchangeHolder = (ExchangeViewHolder) holder;
            exchangeHolder.tv_coupon_value.setText(exchangeListData.getName());
            exchangeHolder.tv_coupon_time.setText("兑换截止至" + exchangeListData.getValidDate());
            exchangeHolder.tv_coupon_number.setText("剩余" + exchangeListData.getUseCount() + "张");

            // The state drives three separate things below: the card background, which score label
            // is shown and whether the button works, and the sold-out or expired stamp.
            ExchangeStateEnum enumByState = ExchangeStateEnum.getEnumByState(exchangeListData.getState());
            // NOT_ENOUGH and DONE share one card background; every other state, including one the
            // enum lookup does not recognise, gets the other.
            if (enumByState == ExchangeStateEnum.NOT_ENOUGH || enumByState == ExchangeStateEnum.DONE) {
                exchangeHolder.ll_coupon_item.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.coupon_bg_available));
            } else {
                exchangeHolder.ll_coupon_item.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.coupon_bg_unavailable));
            }

            // Not enough points: show the two-line detail label and hide the button; for example a
            // score of 200 gives "当前通宝不足\n200分兑换".
            if (enumByState == ExchangeStateEnum.NOT_ENOUGH) {
                exchangeHolder.tv_coupon_integral_detail.setVisibility(View.VISIBLE);
                exchangeHolder.tv_coupon_integral_exchange.setVisibility(View.GONE);
                exchangeHolder.tv_coupon_integral_detail.setText("当前通宝不足\n" + exchangeListData.getUseScore() + "分兑换");
                exchangeHolder.tv_coupon_condition.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            } else {
                exchangeHolder.tv_coupon_integral_detail.setVisibility(View.GONE);
                exchangeHolder.tv_coupon_integral_exchange.setVisibility(View.VISIBLE);
                exchangeHolder.tv_coupon_integral_exchange.setText(exchangeListData.getUseScore() + "分兑换");

                // Only DONE makes the button clickable and attaches a listener; the listener
                // captures this item's id and this bound position and passes them to
                // onExchangeClick.
                if (enumByState == ExchangeStateEnum.DONE) {
                    exchangeHolder.tv_coupon_integral_exchange.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coupon_integral_exchange_bg));
                    exchangeHolder.tv_coupon_integral_exchange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            if (onExchangeClick != null) {
                                onExchangeClick.onClick(exchangeListData.getId(), position);
                            }
                        }
                    });
                    exchangeHolder.tv_coupon_integral_exchange.setClickable(true);
                    exchangeHolder.tv_coupon_integral_exchange.setTextColor(context.getResources().getColorStateList(R.color.coupon_integral_exchange_txtcolor));
                    exchangeHolder.tv_coupon_condition.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
                } else {
                    exchangeHolder.tv_coupon_integral_exchange.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coupon_integral_not_exchange_bg));
                    exchangeHolder.tv_coupon_integral_exchange.setClickable(false);
                    exchangeHolder.tv_coupon_integral_exchange.setTextColor(context.getResources().getColor(R.color.white));
                    exchangeHolder.tv_coupon_condition.setTextColor(context.getResources().getColor(R.color.a_grade_pressed));
                }
            }
            // NO_REMAIN and OUT_OF_DATE each show their own stamp image; the stamp is hidden in
            // every other state so a recycled holder does not keep an old one.
            if (enumByState == ExchangeStateEnum.NO_REMAIN) {
                exchangeHolder.iv_coupon_status.setVisibility(View.VISIBLE);
                exchangeHolder.iv_coupon_status.setImageResource(R.mipmap.coupon_robbed);
            } else if (enumByState == ExchangeStateEnum.OUT_OF_DATE) {
                exchangeHolder.iv_coupon_status.setVisibility(View.VISIBLE);
                exchangeHolder.iv_coupon_status.setImageResource(R.mipmap.coupon_outofdate);
            } else {
                exchangeHolder.iv_coupon_status.setVisibility(View.GONE);
            }

            exchangeHolder.tv_coupon_condition.setText(exchangeListData.getUseDescribe());

            // A card tap logs an analytics event and opens CouponDetailActivity with the
            // "exchange_action" tag and the coupon id; it does not go through onExchangeClick.
            exchangeHolder.ll_coupon_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.JFDH_YHQKP);

                    context.startActivity(CouponDetailActivity.newIntent(context, "exchange_action", exchangeListData.getId()));
                }
            });
        }else if(holder instanceof TitleViewHolder){
            // Title rows use only the item's content text.
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            ExchangeListData listData = exchangeListDataList.get(position);
            titleViewHolder.tv_exchange_list_title.setText(listData.getContent());
        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer; an empty or null list shows nothing, not even the
        // footer.
        if (exchangeListDataList != null && exchangeListDataList.size() > 0) {
            return exchangeListDataList.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // count is the list size, or 0 for an empty or null list; the position equal to count is
        // the footer, so with 3 items position 3 is the footer.
        int count = exchangeListDataList != null && exchangeListDataList.size() > 0 ? exchangeListDataList.size() : 0;
        if (position == count) {
            return END_TYPE;
        }else{
            ExchangeListData exchangeListData = exchangeListDataList.get(position);
            // An item with non-empty content is a title row; an item with empty content, or a null
            // item, falls through to a coupon row.
            if(exchangeListData!=null && StringUtil.isNotEmpty(exchangeListData.getContent())){
                return TITLE_TYPE;
            }
        }
        return NORMAL_TYPE;
    }

    /**
     * Footer holder; it has no views to bind.
     */
    class ViewHolderEnd extends RecyclerView.ViewHolder {

        public ViewHolderEnd(View itemView) {
            super(itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_exchange_list_title;
        public TitleViewHolder(View itemView) {
            super(itemView);
            tv_exchange_list_title = itemView.findViewById(R.id.tv_exchange_list_title);
        }
    }

    /**
     * Looks up the coupon card's views once per holder so each bind can reuse them.
     */
    class ExchangeViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_coupon_item;
        TextView tv_coupon_value;
        TextView tv_coupon_time;
        TextView tv_coupon_number;
        TextView tv_coupon_integral_exchange;
        TextView tv_coupon_integral_detail;
        ImageView iv_coupon_status;
        TextView tv_coupon_condition;

        public ExchangeViewHolder(View itemView) {
            super(itemView);
            ll_coupon_item = itemView.findViewById(R.id.ll_coupon_item);
            tv_coupon_value = itemView.findViewById(R.id.tv_coupon_value);
            tv_coupon_time = itemView.findViewById(R.id.tv_coupon_time);
            tv_coupon_number = itemView.findViewById(R.id.tv_coupon_number);
            tv_coupon_integral_exchange = itemView.findViewById(R.id.tv_coupon_integral_exchange);
            tv_coupon_integral_detail = itemView.findViewById(R.id.tv_coupon_integral_detail);
            iv_coupon_status = itemView.findViewById(R.id.iv_coupon_status);
            tv_coupon_condition = itemView.findViewById(R.id.tv_coupon_condition);
        }
    }

    /**
     * Callback for the exchange button, given the coupon id and the adapter position the row had
     * when it was bound.
     */
    public interface OnExchangeClick {
        void onClick(String id, int position);
    }

    /**
     * Passing null stops taps from being reported.
     */
    public void setOnExchangeClick(OnExchangeClick onExchangeClick) {
        this.onExchangeClick = onExchangeClick;
    }
}
