/*
 * Lists the name of each time-period entry in a RecyclerView. When a row is tapped, it logs the
 * click with WmdaAgent and passes the row position to the listener from setListener. The list is
 * kept by reference, so edits the caller makes appear only after the caller notifies the adapter.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.TimePeriodsBean;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class ConditionAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<TimePeriodsBean.DataDTO.TimeperiodsDTO> mData;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * data may be null; getItemCount then returns zero and nothing binds.
     */
    public ConditionAdapter(Context context, List<TimePeriodsBean.DataDTO.TimeperiodsDTO> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConditionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_condition, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ConditionHolder conditionHolder = (ConditionHolder) holder;
        conditionHolder.tv_condition.setText(mData.get(position).getName());
        conditionHolder.ll_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // setListener must have been called before any tap. The position is the one
                // captured when the row was bound; for example, row 2 reports 2 until it is bound
                // again.
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ConditionHolder extends RecyclerView.ViewHolder {
        TextView tv_condition;
        LinearLayout ll_condition;

        public ConditionHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and then reused on every bind.
            ll_condition = (LinearLayout) itemView.findViewById(R.id.ll_condition);
            tv_condition = (TextView) itemView.findViewById(R.id.tv_condition);
        }
    }
}
