/*
 * Shows a visitor footprint card: the newest visit in the top row and, when there are more, a
 * collapsible list of earlier visits. setData treats the first entry of the card's data as the
 * newest, passes a copy without it to the history adapter, and wires the container tap to expand
 * or collapse. The expanded flag belongs to the holder and the outer adapter is refreshed on each
 * toggle so the unfold label updates.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldavik.R;
import com.soldavik.bean.footprint.VisitorFootprintCardBean;
import com.soldavik.bean.footprint.VisitorFootprintCardResponse;
import com.soldavik.hychat.adapter.VisitorFootprintCardAdapter;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.utils.DateUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:到访足迹卡片
 */
public class ChatVisitorsFootprintViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_newest_footprint_content)
    TextView tvNewestFootprintContent;
    @BindView(R.id.tv_history_footprint_unfold)
    TextView tvFootprintUnfold;
    @BindView(R.id.rv_history_footprint_list)
    RecyclerView rvHistoryFootprintList;
    @BindView(R.id.rl_newest_footprint_container)
    RelativeLayout rlNewestFootprintContainer;
    @BindView(R.id.rl_history_footprint_container)
    RelativeLayout rlHistoryFootprintContainer;
    @BindView(R.id.rl_footprint_container)
    RelativeLayout rlFootprintContainer;
    //标志是否展开
    private boolean isOpen;
    /**
     * The outer list adapter, refreshed on each toggle so this row is bound again.
     */
    private RecyclerArrayAdapter adapter;

    public ChatVisitorsFootprintViewHolder(ViewGroup parent, RecyclerArrayAdapter adapter) {
        super(parent, R.layout.item_chat_visitors_footprint);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    @Override
    public void setData(final MessageInfo data) {
        time.setText(DateUtils.messageTimeFormat(System.currentTimeMillis()));
        // Assumes the card entry is a VisitorFootprintCardResponse whose data list holds at least
        // one entry, since get(0) follows.
        VisitorFootprintCardResponse cardResponse = (VisitorFootprintCardResponse) data.getCustomCardEntry();

        VisitorFootprintCardBean newestData = cardResponse.data.get(0);
        // With createTime "10:00", cityName "A" and cateName "B" the text reads "10:00
        // 访问了您「AB」的帖子".
        tvNewestFootprintContent.setText(String.format("%s 访问了您「%s%s」的帖子", newestData.createTime, newestData.cityName, newestData.cateName));

        //没有展开的情况下,当列表个数大于1显示展开更多
        tvFootprintUnfold.setVisibility((cardResponse.data.size() > 1 && !isOpen) ? View.VISIBLE : View.GONE);

        if (cardResponse.data.size() > 1) {
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            rvHistoryFootprintList.setLayoutManager(manager);
            // The copy keeps remove(0) from changing the card's own list; three entries give the
            // history adapter two, the ones at indices 1 and 2.
            List<VisitorFootprintCardBean> list = new ArrayList<>();
            list.addAll(cardResponse.data);
            list.remove(0);
            rvHistoryFootprintList.setAdapter(new VisitorFootprintCardAdapter(itemView.getContext(), list));

            rlFootprintContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Visibility is chosen from isOpen before it flips, and the rebind requested
                    // by notifyDataSetChanged runs after the flip, so the unfold label then
                    // matches the new state.
                    rlHistoryFootprintContainer.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    isOpen = !isOpen;
                }
            });
        } else {
            // With a single entry there is nothing to expand, so the state, history list and tap
            // handler are all reset.
            isOpen = false;
            rlHistoryFootprintContainer.setVisibility(View.GONE);
            rlFootprintContainer.setOnClickListener(null);
        }
    }
}
