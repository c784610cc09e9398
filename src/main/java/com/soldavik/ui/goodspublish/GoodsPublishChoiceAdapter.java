/*
 * Renders a set of ChoiceBean options as single-select chips; the selected chip has orange text
 * and a highlighted background. The selection is kept in a private ChoiceBean whose id and content
 * are copied from the caller's bean, so beans passed in are not changed here. Chips are matched to
 * the selection by id, and an empty id means nothing is selected. Tapping an unselected chip
 * copies its fields, hands the private bean to the listener and redraws all rows; tapping the
 * selected chip does nothing.
 */
package com.soldavik.ui.goodspublish;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class GoodsPublishChoiceAdapter extends RecyclerView.Adapter<GoodsPublishChoiceAdapter.GoodsPublishChoiceViewHolder> {

    List<ChoiceBean> choiceBeanList;
    Context context;
    /**
     * Never null. Later selections overwrite its fields instead of replacing it, so a reference
     * already handed to the listener sees later changes.
     */
    ChoiceBean selectedChoiceBean = new ChoiceBean();

    OnItemClickListener onItemChangeListener;

    public GoodsPublishChoiceAdapter(Context context, List<ChoiceBean> choiceBeanList, ChoiceBean choiceBean) {

        this.choiceBeanList = choiceBeanList;
        this.context = context;
        // With a null initial bean the selection stays empty, so every chip binds as unselected.
        if (choiceBean!=null) {
            selectedChoiceBean.setId(choiceBean.getId());
            selectedChoiceBean.setContent(choiceBean.getContent());
        }
    }


    @Override
    public GoodsPublishChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        TextView textView = new TextView(context);
        textView.setPadding(DpPxUtil.dip2px(context, 5),DpPxUtil.dip2px(context, 10),DpPxUtil.dip2px(context, 5),DpPxUtil.dip2px(context, 10));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts 5dp margins on every side, on top of the padding, to space the chips apart in
        // whatever grid hosts them.
        layoutParams.setMargins(DpPxUtil.dip2px(context, 5), DpPxUtil.dip2px(context, 5), DpPxUtil.dip2px(context, 5), DpPxUtil.dip2px(context, 5));
        textView.setLayoutParams(layoutParams);

        return new GoodsPublishChoiceViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(GoodsPublishChoiceViewHolder holder, final int position) {

        final ChoiceBean choiceBean = choiceBeanList.get(position);
        holder.textView.setText(choiceBean.getContent());

        // Example: with selected id "3", only the row whose bean id is "3" gets the highlighted
        // style. Both branches reset the color and background, so recycled rows drop a stale
        // highlight.
        if (StringUtil.isNotEmpty(selectedChoiceBean.getId()) && selectedChoiceBean.getId().equals(choiceBean.getId())) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.common_text_orange));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.spfb_jiaobiao_xuanzhong_shape));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.spfb_jiaobiao_shape));
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The fields are copied before the listener is called, so it reads the new id and
                // content. notifyDataSetChanged follows so that both the old and the new chip
                // rebind. A listener must be set before the first tap on an unselected chip.
                if (StringUtil.isEmpty(selectedChoiceBean.getId()) || !selectedChoiceBean.getId().equals(choiceBean.getId())) {
                    selectedChoiceBean.setId(choiceBean.getId());
                    selectedChoiceBean.setContent(choiceBean.getContent());
                    onItemChangeListener.onClick(selectedChoiceBean);
                    notifyDataSetChanged();
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        if (choiceBeanList!=null) {
            return choiceBeanList.size();
        }
        return 0;
    }

    public ChoiceBean getSelectedChoiceBean() {
        return selectedChoiceBean;
    }

    /**
     * Copies the fields of a bean that must be non-null. This method does not redraw, so the
     * caller must notify the adapter afterwards.
     */
    public void setSelectedChoiceBean(ChoiceBean choiceBean) {
        selectedChoiceBean.setContent(choiceBean.getContent());
        selectedChoiceBean.setId(choiceBean.getId());
    }

    public class GoodsPublishChoiceViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public GoodsPublishChoiceViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    public  interface  OnItemClickListener{
        public void onClick(ChoiceBean choiceBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemChangeListener = onItemClickListener;
    }

}
