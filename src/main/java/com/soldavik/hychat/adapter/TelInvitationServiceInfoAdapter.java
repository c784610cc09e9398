/*
 * Shows a list of TelInvitationServiceInfoBean entries, each row setting the service title and the
 * description. Rows are inflated with the context passed to the constructor, not the parent's
 * context.
 */
package com.soldavik.hychat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.card.TelInvitationServiceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TelInvitationServiceInfoAdapter extends RecyclerView.Adapter<TelInvitationServiceInfoAdapter.VideoViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list with its argument. data must therefore be non-null,
     * because getItemCount calls size() without a check.
     */
    private List<TelInvitationServiceInfoBean> mData = new ArrayList<>();

    public TelInvitationServiceInfoAdapter(Context context, List<TelInvitationServiceInfoBean> data) {
        mContext = context;
        mData = data;
    }


    @NonNull
    @Override
    public TelInvitationServiceInfoAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the item layout's own layout params
        // without adding the view to the parent early.
        return new TelInvitationServiceInfoAdapter.VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tel_invitation_service_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TelInvitationServiceInfoAdapter.VideoViewHolder holder, int position) {
        TelInvitationServiceInfoBean telInvitationServiceInfoBean = mData.get(position);
        holder.tvName.setText(telInvitationServiceInfoBean.serviceTitle);
        holder.tvDetail.setText(telInvitationServiceInfoBean.serviceDesc);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds the two text views once per inflated row.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDetail;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_service_name);
            tvDetail = itemView.findViewById(R.id.tv_service_detail);
        }
    }
}
