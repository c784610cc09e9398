/*
 * Shows a fixed three-row guide whose content lives in code, not in the supplied list.
 * onBindViewHolder picks an icon, a title and a description for positions 0, 1 and 2, and
 * getItemCount returns 3 to match. Every row is inflated from one layout and filled through
 * DownloadGuideViewHolder.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.push.PushSwitchBean;

import java.util.List;

public class DownloadGuideAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PushSwitchBean> mData;
    private View.OnClickListener mListener;

    public DownloadGuideAdapter(Context context, List<PushSwitchBean> list) {
        this.mContext = context;
        this.mData = list;

    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false applies the layout params while leaving
        // attachment to RecyclerView.
        return new DownloadGuideViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_download_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Position alone chooses the content; any position outside 0 to 2 would leave a recycled
        // row unchanged, which cannot happen while the count stays 3.
        switch (position) {
            case 0:
                ((DownloadGuideViewHolder) holder).iv_type_icon.setBackgroundResource(R.mipmap.customer);
                ((DownloadGuideViewHolder) holder).tv_title.setText("商机");
                ((DownloadGuideViewHolder) holder).tv_content.setText("新增商机说明、商机报表，您可以从「商机」页面查看商机的来源规则及近期数据了");
                break;
            case 1:
                ((DownloadGuideViewHolder) holder).iv_type_icon.setBackgroundResource(R.mipmap.service);
                ((DownloadGuideViewHolder) holder).tv_title.setText("精选商机");
                ((DownloadGuideViewHolder) holder).tv_content.setText("我们在商家版中新增了精选商机，当用户有服务需求，但没有直接查找帖子或商家的服务时，我们会将他们的需求分配给最匹配的商家");
                break;
            case 2:
                ((DownloadGuideViewHolder) holder).iv_type_icon.setBackgroundResource(R.mipmap.remind);
                ((DownloadGuideViewHolder) holder).tv_title.setText("家庭服务");
                ((DownloadGuideViewHolder) holder).tv_content.setText("家庭服务类商家可以在商家版中听到「语音播报」提醒了，记得把音量打开，及时跟进订单");
                break;
        }

    }


    @Override
    public int getItemCount() {
        // Must equal the number of switch cases in onBindViewHolder; adding a guide row means
        // changing both.
        return 3;
    }


    /**
     * Holds the three views each row fills, looked up once when the row is inflated.
     */
    public class DownloadGuideViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_type_icon;
        TextView tv_title;
        TextView tv_content;


        public DownloadGuideViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_type_icon = itemView.findViewById(R.id.iv_type_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);

        }
    }


}
