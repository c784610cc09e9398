/*
 * Binds one row of a blocked-user list from the item at the given position. The row shows a round
 * avatar with a default placeholder, the user's name and the text for when they were blocked. The
 * release control hands the item's data id to the adapter's listener, which decides what to do
 * with it; this holder changes nothing itself.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.BusinessResponse;
import com.soldavik.hychat.adapter.BusinessListAdapter;
import com.utils.GlideUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class BlackListHolder extends RecyclerView.ViewHolder {

    public ImageView iv_black_head_portrait;
    public TextView tv_black_name;
    public TextView tv_black_detail;
    public TextView tv_release_blackout;
    private Activity mContext;
    private List<BusinessResponse.DataDTO> mData;

    public BlackListHolder(View itemView) {
        super(itemView);
        iv_black_head_portrait = itemView.findViewById(R.id.iv_black_head_portrait);
        tv_black_name = itemView.findViewById(R.id.tv_black_name);
        tv_black_detail = itemView.findViewById(R.id.tv_black_detail);
        tv_release_blackout = itemView.findViewById(R.id.tv_release_blackout);
    }

    /**
     * Texts and the listener are replaced on every call, so a reused row reflects only the current
     * item. Position must be a valid index into mData, or get throws.
     */
    public void bindData(Activity mContext, List<BusinessResponse.DataDTO> mData, BusinessListAdapter.OnItemClickListener mListener, int position) {
        this.mContext = mContext;
        this.mData = mData;

        // The avatar comes from the item's face icon and is drawn round, with the default head
        // icon passed as its placeholder.
        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, iv_black_head_portrait, mData.get(position).getFaceIcon(), R.mipmap.icon_head_default);

        // With an empty value the view is cleared, so a recycled row shows no text from an
        // earlier item.
        if(!TextUtils.isEmpty(mData.get(position).getUserName())){
            tv_black_name.setText(mData.get(position).getUserName());
        } else {
            tv_black_name.setText("");
        }

        if(!TextUtils.isEmpty(mData.get(position).getInBlackTimeStr())){
            tv_black_detail.setText(mData.get(position).getInBlackTimeStr());
        } else {
            tv_black_detail.setText("");
        }

        tv_release_blackout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // When no listener was given, or the item has no data id, the tap does nothing.
                // The id is read at tap time from the list at this index.
                if(mListener != null && !TextUtils.isEmpty(mData.get(position).getDataId())){
                    mListener.onReleaseBlackoutClick(mData.get(position).getDataId());
                }
            }
        });

    }
}
