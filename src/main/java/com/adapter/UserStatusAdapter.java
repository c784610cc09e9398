/*
 * Renders status rows, each with a title, a subtitle and either an online toggle (type 1) or a
 * network icon (any other type). Taps on the toggle area or the icon are forwarded, with the row
 * position, to the listener set through setListener. Toggle rows get a title suffix chosen by
 * signStatus, where 1 means the online text. Title and subtitle colors come from color strings
 * parsed with Color.parseColor, and the separator line is hidden on the last row.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.librarys.R;
import com.peltavan.DrawerBean;
import com.utils.GlideUtils;
import com.view.rollerview.OnItemClickListener;

import java.util.List;

public class UserStatusAdapter extends RecyclerView.Adapter<UserStatusAdapter.UserStatusHolder> {

    private Context mContext;
    private List<DrawerBean.DataDTO.StatusListDTO> mData;
    private OnItemClickListener mListener;

    public UserStatusAdapter(Context context, List<DrawerBean.DataDTO.StatusListDTO> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public UserStatusHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new UserStatusHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_status,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserStatusHolder viewHolder, int i) {
        // getItemCount already returns 0 for a null list, so in practice this guard only repeats
        // that check.
        if (mData != null && mData.size() > 0) {
            // Hides the separator on the last row. With 3 items, i == 2 gives GONE and rows 0 and
            // 1 keep it.
            viewHolder.view_line.setVisibility(mData.size() - 1 == i ?View.GONE : View.VISIBLE);
            if(mData.get(i).getTitle() != null && !TextUtils.isEmpty(mData.get(i).getTitle().getText())){
                // Appends the online or offline suffix based on signStatus; the type branch below
                // may rewrite this text.
                viewHolder.tv_title.setText(mData.get(i).getTitle().getText()+(mData.get(i).getSignStatus() == 1 ? "（在线）" : "（离线）"));
            } else {
                viewHolder.tv_title.setText("");
            }
            if(mData.get(i).getTitle() != null && !TextUtils.isEmpty(mData.get(i).getTitle().getColor())){
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. The color changes
                // only when a color string is given.
                viewHolder.tv_title.setTextColor(Color.parseColor(mData.get(i).getTitle().getColor()));
            }
            if(mData.get(i).getSubTitle() != null && !TextUtils.isEmpty(mData.get(i).getSubTitle().getText())){
                viewHolder.tv_subtitle.setText(mData.get(i).getSubTitle().getText());
            } else {
                viewHolder.tv_subtitle.setText("");
            }
            if(mData.get(i).getSubTitle() != null && !TextUtils.isEmpty(mData.get(i).getSubTitle().getColor())){
                viewHolder.tv_subtitle.setTextColor(Color.parseColor(mData.get(i).getSubTitle().getColor()));
            }
            // Type 1 rows hide the icon and show the toggle, which is checked only when signStatus
            // is 1.
            if (mData.get(i).getType() == 1) {//开关
                viewHolder.iv_status_icon.setVisibility(View.GONE);
                viewHolder.ll_online_status.setVisibility(View.VISIBLE);
                viewHolder.tb_online_status.setChecked((mData.get(i).getSignStatus() == 1));
                if(mData.get(i).getTitle() != null && !TextUtils.isEmpty(mData.get(i).getTitle().getText())){
                    viewHolder.tv_title.setText(mData.get(i).getTitle().getText()+(mData.get(i).getSignStatus() == 1 ? "（在线）" : "（离线）"));
                }
            } else {
                viewHolder.iv_status_icon.setVisibility(View.VISIBLE);
                viewHolder.ll_online_status.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mData.get(i).getImg())) {
                    GlideUtils.loadNetworkImage(mContext, viewHolder.iv_status_icon, mData.get(i).getImg());
                }
                // Non-toggle rows drop the suffix. For example, title "A" with signStatus 1 first
                // becomes "A（在线）" above and is then reset to "A" here.
                if(mData.get(i).getTitle() != null && !TextUtils.isEmpty(mData.get(i).getTitle().getText())){
                    viewHolder.tv_title.setText(mData.get(i).getTitle().getText());
                }
            }
            // Both handlers call mListener without a null check, so setListener must be called
            // before a row can be tapped. The position passed is the one bound here.
            viewHolder.ll_online_status.setOnClickListener(view -> mListener.onItemClick(i));
            viewHolder.iv_status_icon.setOnClickListener(view -> mListener.onItemClick(i));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces any earlier listener; the handlers read the field at tap time.
     */
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public static class UserStatusHolder extends RecyclerView.ViewHolder {
        ImageView iv_status_icon;
        TextView tv_title;
        TextView tv_subtitle;
        View view_line;
        LinearLayout ll_online_status;
        ToggleButton tb_online_status;
        public UserStatusHolder(@NonNull View itemView) {
            super(itemView);
            iv_status_icon = itemView.findViewById(R.id.iv_status_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            view_line = itemView.findViewById(R.id.view_line);
            ll_online_status = itemView.findViewById(R.id.ll_online_status);
            tb_online_status = itemView.findViewById(R.id.tb_online_status);
        }
    }

}
