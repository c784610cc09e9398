/*
 * Shows each follow-up detail as a row with a target title, a not-covered text, and a coverage
 * progress bar with its percentage. A tap logs the click, then opens the row's jump URL as a web
 * page. Entries are copied into a private list at construction.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class CustomerContentFollowUpDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.CustomerFollowUpContentDTO.CustomerFollowUpDetailDTO>
            mData;

    /**
     * customerFollowUpContent must not be null, since its items are copied with addAll.
     */
    public CustomerContentFollowUpDetailAdapter(Context context, List<RATBean.DataDTO.UiCardListDTO
            .CustomerManagementListDTO.CustomerFollowUpContentDTO.CustomerFollowUpDetailDTO> customerFollowUpContent) {
        mContext = context;
        mData = new ArrayList<>();
        mData.addAll(customerFollowUpContent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_follow_up_detail_content,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Title and not-covered text are set only when non-empty; otherwise the view keeps
        // whatever text it already held.
        if (!TextUtils.isEmpty(mData.get(position).getCustomerFollowUpDetailTarget())) {
            ((DetailHolder) holder).tv_detail_title.setText(mData.get(position).getCustomerFollowUpDetailTarget());
        }
        if (!TextUtils.isEmpty(mData.get(position).getCustomerFollowUpDetailNotCovered())) {
            ((DetailHolder) holder).tv_detail_not_covered.setText(mData.get(position).getCustomerFollowUpDetailNotCovered());
        }

        // Coverage is a numeric string. It is parsed as a double and cut to an int for the bar,
        // while the label keeps the raw text; for example, "72.8" gives progress 72 and the label
        // "72.8%". Text that does not parse throws NumberFormatException. An empty value resets
        // the bar to 0 and the label to "", so a recycled row shows no old coverage.
        if (!TextUtils.isEmpty(mData.get(position).getCustomerFollowUpDetailCoverage())) {
            ((DetailHolder) holder).pb_coverage.setProgress((int) Double.parseDouble(
                    mData.get(position).getCustomerFollowUpDetailCoverage()));
            ((DetailHolder) holder).tv_coverage.setText(mData.get(position).getCustomerFollowUpDetailCoverage() + "%");
        } else {
            ((DetailHolder) holder).pb_coverage.setProgress(0);
            ((DetailHolder) holder).tv_coverage.setText("");
        }

        ((DetailHolder) holder).ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Rows without a URL only log the click.
                if (!TextUtils.isEmpty(mData.get(position).getJumpUrl())) {
                    String jumpUrl = mData.get(position).getJumpUrl();
                    SRouterUtils.openWebPage(mContext, jumpUrl);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // mData is always created in the constructor, so this is simply its size.
        return mData == null ? 0 : mData.size();
    }


    public class DetailHolder extends RecyclerView.ViewHolder {
        TextView tv_detail_title, tv_detail_not_covered, tv_coverage;
        ProgressBar pb_coverage;
        LinearLayout ll_detail;

        public DetailHolder(View itemView) {
            super(itemView);
            tv_detail_title = (TextView) itemView.findViewById(R.id.tv_detail_title);
            tv_detail_not_covered = (TextView) itemView.findViewById(R.id.tv_detail_not_covered);
            pb_coverage = (ProgressBar) itemView.findViewById(R.id.pb_coverage);
            tv_coverage = (TextView) itemView.findViewById(R.id.tv_coverage);
            ll_detail = (LinearLayout) itemView.findViewById(R.id.ll_detail);

        }
    }
}
