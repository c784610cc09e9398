/*
 * Shows reason chips, each drawn from its Reason's name and isChecked flag with a green or gray
 * outline and matching selected state. Taps go to OnReasonCheckListener with the row's current
 * adapter position and the reason code as text. The adapter never changes isChecked itself. A
 * chip's look changes only after the list is updated and the row is bound again.
 */
package com.dortefen.lbg.meeting.lib.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.meeting.api.bean.MeetingReasonListBean;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class MeetingAuntReasonListRecyclerAdapter extends RecyclerView.Adapter<MeetingAuntReasonListRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private List<MeetingReasonListBean.Reason> reasonList;
    private OnReasonCheckListener mListener;

    public MeetingAuntReasonListRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Kept by reference and not followed by a notify. A null list gives zero rows.
     */
    public void setAdapterData(List<MeetingReasonListBean.Reason> reasonList) {
        this.reasonList = reasonList;
    }

    public void setListener(OnReasonCheckListener listener) {
        this.mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.lbg_meeting_item_recycler_meeting_aunt_reason_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        Log.e("LBG onBindViewHolder = ", "" + reasonList.size());
        if (reasonList != null && reasonList.size() > 0) {
            final MeetingReasonListBean.Reason reason = reasonList.get(position);
            viewHolder.cbReason.setText(reason.getName());
            // Both branches set a background, and selected state is set on every bind. A recycled
            // chip therefore always shows its current reason's look.
            if (reason.isChecked) {
                viewHolder.cbReason.setBackground(mContext.getResources().getDrawable(R.drawable.lbg_meeting_btn_green_6_stroke_solid));
            } else {
                viewHolder.cbReason.setBackground(mContext.getResources().getDrawable(R.drawable.lbg_meeting_btn_gray_6_stroke_solid));
            }
            viewHolder.cbReason.setSelected(reason.isChecked);

            // The tap does not touch reason.isChecked; it only reports the tap.
            viewHolder.cbReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // getAdapterPosition is read at tap time, so the index follows any moves since
                    // binding. The code becomes text by concatenation; for example, a code of 5 is
                    // sent as "5".
                    mListener.onCheck(viewHolder.getAdapterPosition(), reason.getCode() + "");
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (reasonList != null) {
            return reasonList.size();
        }
        return 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView cbReason;

        public ViewHolder(View itemView) {
            super(itemView);
            cbReason = itemView.findViewById(R.id.tv_reason);
        }
    }

    public interface OnReasonCheckListener {
        void onCheck(int index, String code);
    }


}
