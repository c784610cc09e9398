/*
 * Binds grab-list entries to recycler view rows. Each row shows a title, several key and value
 * texts and a current price, plus an original price struck through beside it when the two differ.
 * Rows whose bid state is 0 show a grab button. Taps on that button go through one shared
 * listener, which reads the row position from the button's tag and forwards it to the callback
 * registered with setOnGrabBtnClickListener. Tapping the row body hands the entry's bid id to
 * PageSwitchUtils along with GrabDetailActivity.class.
 */
package com.ixralia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.activity.GrabDetailActivity;
import com.ixralia.bean.GrabListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GrabListAdapter extends BaseRecyclerViewAdapter<GrabListBean, GrabListAdapter.GrabViewHolder> {
    /**
     * Host callback for grab-button taps. While it is null, a tap does nothing beyond the
     * WmdaAgent.onViewClick call.
     */
    private OnGrabBtnClickListener onGrabBtnClickListener;
    public GrabListAdapter(Context context, ArrayList<GrabListBean> mList) {
        super(context, mList);
    }

    @Override
    public GrabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GrabViewHolder(inflateItemView(parent, R.layout.item_grab_list));

    }

    @Override
    protected void bindDataToItemView(GrabViewHolder grabViewHolder, final int position) {

        final GrabListBean grabListBean = getItem(position);

        LinearLayout llGrab = grabViewHolder.getView(R.id.ll_grab);
        Button btnGrab = grabViewHolder.getView(R.id.btn_grab);
        grabViewHolder.setText(R.id.grab_key1, grabListBean.getTitle());
        grabViewHolder.setText(R.id.grab_key2, grabListBean.getCreateTimeKey());
        grabViewHolder.setText(R.id.grab_key3, grabListBean.getCreateTimeValue());
        grabViewHolder.setText(R.id.grab_key4, grabListBean.getRemarkKey());
        grabViewHolder.setText(R.id.grab_key5, grabListBean.getRemarkValue());
        grabViewHolder.setText(R.id.grab_key6, grabListBean.getPriceKey());

        // Both fees go through the same StringUtil conversion, so the equality check below
        // compares formatted price text, not raw fee values.
        String priceText = StringUtil.getPriceFromString(grabListBean.getFee());
        TextView tvPrice = grabViewHolder.getView(R.id.grab_key7);
        tvPrice.setText(Html.fromHtml("<font color='red'>￥" + priceText + "</font>"));

        String originPriceText = StringUtil.getPriceFromString(grabListBean.getOriginFee());
        TextView tvOriginPrice = grabViewHolder.getView(R.id.grab_key8);
        // The original price appears only when its formatted text differs from the current price.
        // If both format to the same string it is hidden; otherwise it is shown with the
        // strike-through paint flag.
        if (priceText.equals(originPriceText)) {
            tvOriginPrice.setVisibility(View.GONE);
        } else {
            tvOriginPrice.setVisibility(View.VISIBLE);
            tvOriginPrice.setText(originPriceText);
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // A bid state of 0 shows the grab button and gives the price the same color as the button
        // text. Any other state hides the button and gives the price a second color.
        if (grabListBean.getBidState() == 0) {
            // The position stored here is the only way the shared grabBtnClickListener learns
            // which row was tapped.
            btnGrab.setTag(position);
            btnGrab.setVisibility(View.VISIBLE);
            btnGrab.setBackgroundResource(R.drawable.selector_knock_grab);
            btnGrab.setTextColor(Color.parseColor("#F45E46"));
            btnGrab.setOnClickListener(grabBtnClickListener);

            tvPrice.setTextColor(Color.parseColor("#F45E46"));
        } else {
            tvPrice.setTextColor(Color.parseColor("#B4B4B4"));
            btnGrab.setVisibility(View.GONE);
        }

        // A fresh listener is attached on every bind and captures this row's bean, so the map
        // always carries the bid id of the entry bound last to this row.
        llGrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Map<String,String> map = new HashMap<>();
                map.put("bidId",grabListBean.getBidId());
                PageSwitchUtils.goToActivityWithString(context, GrabDetailActivity.class,map);
            }
        });
    }

    /**
     * One listener serves every row. It unboxes the Integer tag set in bindDataToItemView, so the
     * tag must hold a position before this listener is attached.
     */
    private View.OnClickListener grabBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (onGrabBtnClickListener != null) {
                int position = (int) v.getTag();
                onGrabBtnClickListener.onGrabBtnClick(position);
            }
        }
    };

    /**
     * Replaces any earlier callback; passing null turns grab-button forwarding off.
     */
    public void setOnGrabBtnClickListener(OnGrabBtnClickListener onGrabBtnClickListener) {
        this.onGrabBtnClickListener = onGrabBtnClickListener;
    }

    /**
     * Receives the adapter position of the row whose grab button was tapped.
     */
    public interface OnGrabBtnClickListener {
        void onGrabBtnClick(int position);
    }

    public class GrabViewHolder extends BaseRecyclerViewAdapter.SparseArrayViewHolder {

        public GrabViewHolder(View itemView) {
            super(itemView);
        }
    }
}
