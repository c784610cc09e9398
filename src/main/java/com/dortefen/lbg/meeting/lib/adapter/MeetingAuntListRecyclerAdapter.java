/*
 * Lists aunts in a meeting room for multi-select. Rows not yet evaluated show a checkbox that is
 * toggled by tapping anywhere on the row. Evaluated rows show a match or no-match mark instead.
 * Selected record ids live in idList, which outlives row recycling and is passed whole to
 * OnSelectAuntList after each toggle. Each toggle also sends a tracking event carrying the room id
 * and room code last given to setAdapterData.
 */
package com.dortefen.lbg.meeting.lib.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoMeetingPresenter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingAuntListRecyclerAdapter extends RecyclerView.Adapter<MeetingAuntListRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private List<MeetingAllAuntListBean.Aunt> userArrayList;
    private OnSelectAuntList mListener;
    /**
     * Holds the record ids of checked rows as strings, and binding reads it to restore checkbox
     * state. The listener always receives this same list object.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private String roomId;
    private String mRoomCode;

    public MeetingAuntListRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the rows and the room id and code that setClickLog sends. It neither notifies nor
     * clears idList, so ids selected earlier stay selected.
     */
    public void setAdapterData(List<MeetingAllAuntListBean.Aunt> userArrayList, String roomId,String roomCode) {
        this.userArrayList = userArrayList;
        this.roomId = roomId;
        this.mRoomCode = roomCode;
    }

    public void setListener(OnSelectAuntList listener) {
        this.mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.lbg_meeting_item_recycler_meeting_aunt_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        Log.e("LBG onBindViewHolder = ", "" + userArrayList.size());
        if (userArrayList != null && userArrayList.size() > 0) {
            final MeetingAllAuntListBean.Aunt aunt = userArrayList.get(position);
            if (aunt.getAuntImage() != null) {
                viewHolder.auntIcon.setImageURI(Uri.parse(aunt.getAuntImage()));
            }
            viewHolder.name.setText(aunt.getAuntName());

            viewHolder.tvLocation.setText(aunt.getNativePlaceName());

            viewHolder.tvTime.setText(aunt.getEnterRoomTime());

            int feedBackState = aunt.getAuntFeedBackState();//0:未评价 1:已评价
            // State 0 means not yet evaluated and gets a selectable checkbox. State 1 gets the
            // result mark.
            if (0 == feedBackState) {
                viewHolder.cbSelect.setVisibility(View.VISIBLE);
                viewHolder.rlMatch.setVisibility(View.GONE);
                viewHolder.tvNoMatch.setVisibility(View.GONE);
                // Checked state is taken from idList rather than the view, because a holder is
                // reused for different aunts.
                viewHolder.cbSelect.setChecked(idList.contains("" + aunt.getRecordId()));

                viewHolder.llAuntItem.setOnClickListener( new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);

                        // isChecked holds the state before the toggle: false means the row has
                        // just been checked.
                        final boolean isChecked = viewHolder.cbSelect.isChecked();
                        viewHolder.cbSelect.setChecked(!isChecked);
                        // Ids are compared as strings built from getRecordId. remove(Object) drops
                        // one equal entry.
                        final String id = "" + aunt.getRecordId();
                        if (viewHolder.cbSelect.isChecked()) {
                            idList.add(id);
                        } else {
                            idList.remove(id);
                        }
                        if (mListener != null) {
                            mListener.onSelectAuntList(idList);
                        }
                        // Logs the new state: a row that was unchecked sends the check label, and
                        // a row that was checked sends the uncheck label.
                        if (!isChecked){
                            setClickLog("勾选", aunt.getAuntId());
                        }else{
                            setClickLog("取消勾选", aunt.getAuntId());
                        }

                    }
                });
            } else if (1 == feedBackState) {
                // Clears any click listener left by the holder's previous item, so evaluated rows
                // cannot be toggled.
                viewHolder.llAuntItem.setOnClickListener(null);
                // Result 1 shows the match view and 3 the no-match view. The checkbox is hidden in
                // both cases.
                int feedBackResult = aunt.getAuntFeedBackResult(); //1:匹配  3:不匹配
                if (1 == feedBackResult) {
                    viewHolder.cbSelect.setVisibility(View.GONE);
                    viewHolder.rlMatch.setVisibility(View.VISIBLE);
                    viewHolder.tvNoMatch.setVisibility(View.GONE);
                } else if (3 == feedBackResult) {
                    viewHolder.cbSelect.setVisibility(View.GONE);
                    viewHolder.rlMatch.setVisibility(View.GONE);
                    viewHolder.tvNoMatch.setVisibility(View.VISIBLE);
                }
            }

            // The divider is hidden only under the last row. For example, with five aunts,
            // position 4 has no line.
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
        private TextView tvLocation;
        private TextView tvTime;
        private CheckBox cbSelect;
        private LinearLayout llAuntItem;
        private TextView tvNoMatch;
        private RelativeLayout rlMatch;
        private View line;


        public ViewHolder(View itemView) {
            super(itemView);
            auntIcon = itemView.findViewById(R.id.sdv_aunt_icon);
            name = itemView.findViewById(R.id.tv_meeting_aunt_name);
            tvLocation = itemView.findViewById(R.id.tv_meeting_aunt_location);
            tvTime = itemView.findViewById(R.id.tv_meeting_aunt_time);
            cbSelect = itemView.findViewById(R.id.cb_select);
            llAuntItem = itemView.findViewById(R.id.ll_aunt_item);
            tvNoMatch = itemView.findViewById(R.id.tv_no_match);
            rlMatch = itemView.findViewById(R.id.rl_match);
            line = itemView.findViewById(R.id.v_line);
        }
    }

    public interface OnSelectAuntList {
        void onSelectAuntList(ArrayList<String> list);
    }

    /**
     * Builds one evaluation-window click event with the room id, room code, window type, action
     * label and aunt id. It hands the event to the presenter singleton with event code 90004L. The
     * room fields are whatever setAdapterData last stored.
     */
    private void setClickLog(String content,String auntId){
        Map<String, String> params = new HashMap<>(); //用于发送
        params.put("actiontype", "evaluate_window_click");
        params.put("interview_room_id", roomId);
        params.put("interview_id", mRoomCode);
        params.put("window_type", "面试间-面试评价弹窗");
        params.put("content", content);
        params.put("aunt_id", auntId);
        ManyVideoMeetingPresenter.getInstance().sendWMDAParams(90004L, params);
    }



}
