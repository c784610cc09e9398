/*
 * Binds one row of a list of case items from the list entry at the given position. The row shows
 * an avatar, a name, the content and a time. The background behind the content is picked after
 * layout, based on how many lines the content wraps to. The holder keeps the activity and list it
 * was last bound with.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.WeChatCaseResponse;
import com.utils.GlideUtils;

import java.util.List;

public class WhatDoSayListHolder extends RecyclerView.ViewHolder {
    private Activity mContext;
    private List<WeChatCaseResponse.DataDTO> mData;
    private RelativeLayout rl_desc;
    public TextView tv_name,tv_desc,tv_time;
    public ImageView iv_head_portrait;


    public WhatDoSayListHolder(View itemView) {
        super(itemView);
        rl_desc = itemView.findViewById(R.id.rl_desc);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_desc = itemView.findViewById(R.id.tv_desc);
        iv_head_portrait = itemView.findViewById(R.id.iv_head_portrait);
        tv_time = itemView.findViewById(R.id.tv_time);
    }

    /**
     * position must be a valid index into data, because every field reads the same entry.
     */
    public void bindData(Activity context,List<WeChatCaseResponse.DataDTO> data,int position){
        mContext = context;
        mData = data;
        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext,iv_head_portrait,data.get(position).getUserPhoto(),R.mipmap.icon_head_default);
        tv_name.setText(mData.get(position).getName());
        tv_desc.setText(mData.get(position).getContent());
        tv_time.setText(mData.get(position).getTime());
        // The line count is only known once the TextView has laid out the new text, so the
        // background choice is posted to run after that pass.
        tv_desc.post(new Runnable() {
            public void run() {
                int lines = tv_desc.getLineCount();
                // Example: 1 or 2 lines use the two-line background and 3 lines the three-line
                // one. Any other count, including 0 or 5, uses the four-line one.
                switch (lines){
                    case 1:
                    case 2:
                        rl_desc.setBackgroundResource(R.mipmap.bg_what_do_business_say_item_line_2);
                        break;
                    case 3:
                        rl_desc.setBackgroundResource(R.mipmap.bg_what_do_business_say_item_line_3);
                        break;
                    default:
                        rl_desc.setBackgroundResource(R.mipmap.bg_what_do_business_say_item_line_4);
                }
            }
        });
    }
}
