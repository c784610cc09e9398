/*
 * Lists aunts to be evaluated, showing photo, name, native place and room-entry time. Under these
 * it shows either pass/fail buttons or the stored result, depending on the feedback state.
 * setAdapterData and setListener only store their arguments, so the caller refreshes the view
 * afterwards. A pass tap reports type 1 and switches the row to the match mark at once. A fail tap
 * only reports type 3, and the row shows the fail mark after the next bind from updated data.
 */
package com.dortefen.lbg.meeting.lib.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class MeetingAuntListEvaluateRecyclerAdapter extends RecyclerView.Adapter<MeetingAuntListEvaluateRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private List<MeetingAllAuntListBean.Aunt> userArrayList;
    private OnEvaluateListener mListener;
    private ArrayList<Long> idList = new ArrayList<>();

    public MeetingAuntListEvaluateRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the list by reference without notifying; a null list gives zero rows.
     */
    public void setAdapterData(List<MeetingAllAuntListBean.Aunt> userArrayList) {
        this.userArrayList = userArrayList;
    }

    /**
     * The click handlers call this listener without a null check. It has to be set before an
     * unevaluated row can be tapped.
     */
    public void setListener(OnEvaluateListener listener) {
        this.mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.lbg_meeting_item_recycler_meeting_evaluate_aunt_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        Log.e("LBG onBindViewHolder = ", "" + userArrayList.size());
        if (userArrayList != null && userArrayList.size() > 0) {
            final MeetingAllAuntListBean.Aunt aunt = userArrayList.get(position);
            // Only a non-null image URL is parsed and handed to the Fresco view.
            if (aunt.getAuntImage() != null) {
                viewHolder.auntIcon.setImageURI(Uri.parse(aunt.getAuntImage()));
            }
            viewHolder.name.setText(aunt.getAuntName());

            viewHolder.location.setText(aunt.getNativePlaceName());

            viewHolder.time.setText(aunt.getEnterRoomTime());

            final int feedBackState = aunt.getAuntFeedBackState();// 0:未评价 1:已评价
            // State 0 means not yet evaluated and shows the pass/fail buttons. State 1 means
            // evaluated and shows the stored result instead.
            if (0 == feedBackState) {

                viewHolder.llEvaluate.setVisibility(View.VISIBLE);
                viewHolder.rlMatch.setVisibility(View.GONE);
                viewHolder.tvNoMatch.setVisibility(View.GONE);

                // Pass updates this row's views right away, giving the same look that state 1 with
                // result 1 gives after a rebind.
                viewHolder.tvPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        mListener.onEvaluate(aunt, 1);//匹配
                        viewHolder.rlMatch.setVisibility(View.VISIBLE);
                        viewHolder.tvNoMatch.setVisibility(View.GONE);
                        viewHolder.llEvaluate.setVisibility(View.GONE);
                    }
                });

                // Unlike pass, this handler changes no views. The fail mark appears only once data
                // with state 1 and result 3 is bound.
                viewHolder.tvNotPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        mListener.onEvaluate(aunt, 3);//不匹配
                    }
                });
            } else if (1 == feedBackState) {

                // Result 1 shows the match view and 3 the no-match view. The evaluate buttons are
                // hidden whatever the result.
                int result = aunt.getAuntFeedBackResult(); //1:匹配  3:不匹配
                if (1 == result) {
                    viewHolder.rlMatch.setVisibility(View.VISIBLE);
                    viewHolder.tvNoMatch.setVisibility(View.GONE);
                } else if (3 == result) {
                    viewHolder.rlMatch.setVisibility(View.GONE);
                    viewHolder.tvNoMatch.setVisibility(View.VISIBLE);
                }

                viewHolder.llEvaluate.setVisibility(View.GONE);

            }
            // The divider is hidden only under the last row. For example, with three aunts,
            // position 2 gets no line.
            if (position == userArrayList.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (userArrayList != null) {
            return userArrayList.size();
        }
        return 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView auntIcon;
        private TextView name;
        private TextView location;
        private TextView time;
        private LinearLayout llAuntItem;
        private LinearLayout llEvaluate;
        private TextView tvNoMatch;
        private RelativeLayout rlMatch;
        private TextView tvPass;
        private TextView tvNotPass;
        private View line;


        public ViewHolder(View itemView) {
            super(itemView);
            auntIcon = itemView.findViewById(R.id.sdv_aunt_icon);
            name = itemView.findViewById(R.id.tv_meeting_aunt_name);
            location = itemView.findViewById(R.id.tv_meeting_aunt_location);
            time = itemView.findViewById(R.id.tv_meeting_aunt_time);
            llAuntItem = itemView.findViewById(R.id.ll_aunt_item);
            llEvaluate = itemView.findViewById(R.id.ll_evaluate);
            tvNoMatch = itemView.findViewById(R.id.tv_no_match);
            rlMatch = itemView.findViewById(R.id.rl_match);
            line = itemView.findViewById(R.id.v_line);
            line = itemView.findViewById(R.id.v_line);
            tvPass = itemView.findViewById(R.id.tv_pass);
            tvNotPass = itemView.findViewById(R.id.tv_not_pass);
        }
    }

    public interface OnEvaluateListener {
        /**
         * type is 1 for pass and 3 for fail, the same codes that getAuntFeedBackResult is compared
         * against.
         */
        void onEvaluate(MeetingAllAuntListBean.Aunt aunt, int type);
    }
}
