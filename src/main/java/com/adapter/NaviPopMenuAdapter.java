/*
 * Fills a navigation pop-up menu with "more" entries. Each row shows a title and an icon loaded
 * from a URL and clears both when they are absent. Every bind and every tap sends an analytics
 * point with page type right_button, an action type, the button name and the link. A tap goes
 * first to an optional OnRecyclerViewItemClickListener and is then tracked.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.peltavan.NaviBarBean;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NaviPopMenuAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<NaviBarBean.DataDTO.NaviBarDetailDTO.MoreDTO> mData;

    public NaviPopMenuAdapter(Context context, List<NaviBarBean.DataDTO.NaviBarDetailDTO.MoreDTO> data){
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the root layout params from the row's XML are not applied;
        // RecyclerView gives the row default params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_navi_pop_menu, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The click lambda captures this bind-time index, not the holder's current position.
        final int position = i;

        NaviBarBean.DataDTO.NaviBarDetailDTO.MoreDTO moreDTO = mData.get(i);

        // Title and icon are both cleared when missing, so recycled rows never show the previous
        // entry's content.
        if(!TextUtils.isEmpty(moreDTO.getTitle())){
            ((ViewHolder)viewHolder).tv_pop_menu_text.setText(moreDTO.getTitle());
        } else {
            ((ViewHolder)viewHolder).tv_pop_menu_text.setText("");
        }

        if(!TextUtils.isEmpty(moreDTO.getImg())){
            GlideUtils.loadNetworkImage(mContext, ((ViewHolder) viewHolder).iv_pop_menu_icon, moreDTO.getImg());
        } else {
            ((ViewHolder) viewHolder).iv_pop_menu_icon.setImageDrawable(null);
        }

        // A show event is sent on every bind, so a row that scrolls back into view is recorded
        // again; exceptions are swallowed so binding continues.
        try {
            Map<String, String> paramsPage = new HashMap<>();
            paramsPage.put("pagetype", "right_button");
            paramsPage.put("actiontype", "button_show");
            // A null or empty title or link is sent as an empty string.
            paramsPage.put("buttonName",!TextUtils.isEmpty(moreDTO.getTitle())?moreDTO.getTitle():"");
            paramsPage.put("url",!TextUtils.isEmpty(moreDTO.getLink())?moreDTO.getLink():"");
            WMDAUtils.points(90073L, mContext, paramsPage);
        } catch (Exception ignored) {

        }


        ((ViewHolder)viewHolder).ll_pop_menu.setOnClickListener(view -> {
            // The listener is optional; the click is still tracked when none is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }
            // Uses the same fields as the show event, with actiontype button_click.
            try {
                Map<String, String> paramsPage = new HashMap<>();
                paramsPage.put("pagetype", "right_button");
                paramsPage.put("actiontype", "button_click");
                paramsPage.put("buttonName",!TextUtils.isEmpty(moreDTO.getTitle())?moreDTO.getTitle():"");
                paramsPage.put("url",!TextUtils.isEmpty(moreDTO.getLink())?moreDTO.getLink():"");
                WMDAUtils.points(90074L, mContext, paramsPage);
            } catch (Exception ignored) {

            }
        });


    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return mData == null || mData.isEmpty() ? 0 : mData.size();
    }

    @Override
    public long getItemId(int i) {
        // Item ids are the positions themselves.
        return i;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_pop_menu_text;
        private ImageView iv_pop_menu_icon;
        private LinearLayout ll_pop_menu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_pop_menu_text = itemView.findViewById(R.id.tv_pop_menu_text);
            iv_pop_menu_icon = itemView.findViewById(R.id.iv_pop_menu_icon);
            ll_pop_menu = itemView.findViewById(R.id.ll_pop_menu);

        }
    }

}
