/*
 * A RecyclerView adapter for the three price tabs (current price, original price, pricing unit),
 * whose beans sit in a static list shared by every instance, so values survive across adapters
 * until overwritten. The tab whose id equals `selected` is drawn highlighted, and tapping a tab
 * moves `selected`, informs the listener and redraws. refreshData applies keypad or unit input to
 * the selected tab's value. Bean ids equal their list positions, so `selected` doubles as a list
 * index and must be 0–2 when refreshData runs.
 */
package com.soldavik.ui.goodspublish;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.utils.StringUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsPublishPriceTbAdapter extends RecyclerView.Adapter<GoodsPublishPriceTbAdapter.GoodsPublishPriceTbViewHolder> {
    /**
     * 输入类型：正常的数字输入
     */
    public static final int INPUT_TYPE_NUMBER = 1;
    /**
     * 输入类型：点
     */
    public static final int INPUT_TYPE_POINT = 2;
    /**
     * 输入类型：删除
     */
    public static final int INPUT_TYPE_DELETE = 3;
    /**
     * 输入类型：计价单位
     */
    public static final int INPUT_TYPE_UNIT = 4;

    /**
     * Ids 0, 1 and 2 match list positions; refreshData, initData and setUnit all index by position
     * and rely on this.
     */
    static List<PriceTbBean> priceTbBeanList = new ArrayList<>();

    static {
        PriceTbBean priceTbBean1 = new PriceTbBean("现价", "", 0);
        priceTbBeanList.add(priceTbBean1);
        PriceTbBean priceTbBean2 = new PriceTbBean("原价(选填)", "", 1);
        priceTbBeanList.add(priceTbBean2);
        PriceTbBean priceTbBean3 = new PriceTbBean("计价单位", "", 2);
        priceTbBeanList.add(priceTbBean3);
    }

    Context context;

    /**
     * Id of the highlighted tab, which is also the index refreshData edits; starts on the
     * current-price tab.
     */
    int selected = 0;// 选中的值

    public GoodsPublishPriceTbAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoodsPublishPriceTbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_publish_price_tb, parent, false);
        return new GoodsPublishPriceTbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsPublishPriceTbViewHolder holder, final int position) {
        final PriceTbBean priceTbBean = priceTbBeanList.get(position);

        holder.tv_gppt_key.setText(priceTbBean.getKey());
        holder.et_gppt_value.setText(priceTbBean.getValue());
        // TYPE_NULL keeps the soft keyboard from opening, so values change only through
        // refreshData, initData and setUnit.
        holder.et_gppt_value.setClickable(false);
        holder.et_gppt_value.setInputType(InputType.TYPE_NULL);

        if (priceTbBean.getId() == selected) {
            holder.ll_gppt.setBackground(context.getResources().getDrawable(R.drawable.bg_goods_publish_price_tb));
            holder.et_gppt_value.setTextColor(context.getResources().getColor(R.color.common_text_orange));
            holder.v_gppt_line.setBackgroundColor(context.getResources().getColor(R.color.common_text_orange));
        } else {
            holder.et_gppt_value.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            holder.ll_gppt.setBackgroundColor(context.getResources().getColor(R.color.common_bg_white));
            holder.v_gppt_line.setBackgroundColor(context.getResources().getColor(R.color.common_bg_white));
        }

        // The selection is assigned before the listener runs, so the listener sees the new tab;
        // notifyDataSetChanged then redraws all three rows to move the highlight.
        holder.v_gppt_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                selected = priceTbBean.getId();
                if (onItemClickListener != null)
                onItemClickListener.onClick(priceTbBean);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return priceTbBeanList != null ? priceTbBeanList.size() : 0;
    }

    /**
     * 刷新数据
     */
    public void refreshData(int inputType, String content) {
        // get(selected) requires selected in 0–2; a larger value throws before any input is
        // applied.
        PriceTbBean tbBean = priceTbBeanList.get(selected);
        switch (inputType) {
            case INPUT_TYPE_NUMBER:
            case INPUT_TYPE_POINT:
                String originalTxt = StringUtil.isEmpty(tbBean.getValue()) ? "" : tbBean.getValue();
                // The limit is checked on the existing text, so a value can grow to 9 characters:
                // "12345678" plus "9" gives "123456789", and the next key is ignored.
                if (originalTxt.length() > 8) {
                    return;
                }
                String newTxt = originalTxt + content;
                // Point rules: an empty value becomes "0.", a value that already has a point stays
                // unchanged, and otherwise it is appended, e.g. "12" becomes "12.".
                if (content.equals(".")) {
                    if (StringUtil.isEmpty(originalTxt))
                        newTxt = "0.";
                    else if (originalTxt.contains("."))
                        newTxt = originalTxt;
                }
                tbBean.setValue(newTxt);
                break;
            case INPUT_TYPE_DELETE:
                // Removes the last character; a null or empty value is left as it is.
                if (StringUtil.isNotEmpty(tbBean.getValue()) && tbBean.getValue().length() >= 1) {
                    tbBean.setValue(tbBean.getValue().substring(0, tbBean.getValue().length() - 1));
                }
                break;
            case INPUT_TYPE_UNIT:
                // A unit replaces the whole value instead of appending to it.
                tbBean.setValue(content);
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取PriceTbBean集合
     */
    public List<PriceTbBean> getPriceTbBeanList() {
        // Returns the static list itself, so edits made through it are what the adapter displays.
        return priceTbBeanList;
    }

    /**
     * 初始化数据
     *
     * @param price     价格
     * @param origPrice 原价格
     */
    public void initData(String price, String origPrice) {
        // Writes positions 0 and 1 without redrawing; rows update on the next notify.
        priceTbBeanList.get(0).setValue(price);
        priceTbBeanList.get(1).setValue(origPrice);
    }

    /**
     * 设置单位
     */
    public void setUnit(String value) {
        // Writes position 2 without redrawing; refreshUnitList calls notifyDataSetChanged right
        // after.
        priceTbBeanList.get(2).setValue(value);
    }

    public class GoodsPublishPriceTbViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_gppt;
        View v_gppt_line;
        TextView tv_gppt_key;
        EditText et_gppt_value;
        View v_gppt_shadow;

        public GoodsPublishPriceTbViewHolder(View itemView) {
            super(itemView);
            ll_gppt = itemView.findViewById(R.id.ll_gppt);
            v_gppt_line = itemView.findViewById(R.id.v_gppt_line);
            tv_gppt_key = itemView.findViewById(R.id.tv_gppt_key);
            et_gppt_value = itemView.findViewById(R.id.et_gppt_value);
            v_gppt_shadow = itemView.findViewById(R.id.v_gppt_shadow);
        }
    }

    /**
     * 添加点击事件
     */

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 数据项的点击事件接口
     */
    public interface OnItemClickListener {
        void onClick(PriceTbBean       priceTbBean);
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Only stores the id; callers must call notifyDataSetChanged to move the highlight.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
