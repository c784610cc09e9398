/*
 * A price-entry panel that stacks a row of three tabs (tbAdapter), a numeric keypad grid (adapter)
 * and a unit choice grid (choiceAdapter). Keypad keys, the delete button and unit taps all go to
 * tbAdapter.refreshData, which edits whichever tab is selected. The next button checks the prices
 * and advances the selection, while tab taps swap the keypad and the unit grid through refreshUi.
 * setData and refreshUnitList load existing values, and the complete button hides the panel and
 * reports a summary to the OnCompleteListener. Tapping the backdrop or a "close" key hides it
 * without reporting.
 */
package com.soldavik.ui.goodspublish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.GoodsUnitBean;
import com.soldavik.bean.GoodsUpdateInfoBean;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.view.commonview.CommonGridDecoration;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置价格
 */
public class GoodsPublishPriceView extends FrameLayout {

    private Context context;

    private RelativeLayout rl_gpv;// 全屏幕
    private RecyclerView rv_gpv_tb;// 头部
    private LinearLayout ll_gpv_keyboard;// 键盘区域
    private RecyclerView rv_gpv_input;// 数字输入区域
    private ImageView iv_gpv_delete;// 删除按钮
    private TextView iv_gpv_next;// 确认按钮
    private RelativeLayout rl_gpv_unit;// 计价单位布局
    private RecyclerView rv_gpv_unit;// 计价单位选择
    private Button btn_gpv_complete;// 完成，关闭选择框

    private GoodsPublishPriceTbAdapter tbAdapter;
    private GoodsPublishPriceAdapter adapter;
    private GoodsPublishChoiceAdapter choiceAdapter; // 单位选择项

    /**
     * The same list object is passed to choiceAdapter at construction, so refreshUnitList must
     * clear and refill it in place; assigning a new list would detach it from the adapter.
     */
    List<ChoiceBean> choiceBeanList;// 计价单位项目集合

    public GoodsPublishPriceView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public GoodsPublishPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public GoodsPublishPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * goodsInfoBean must be non-null. Units reload only when the list is non-empty, so an empty
     * list keeps the previous choices. Prices go into the static tab list without a redraw.
     */
    public void setData(GoodsUpdateInfoBean goodsInfoBean) {
        if (goodsInfoBean.getUnits() != null && goodsInfoBean.getUnits().size() > 0) {
            refreshUnitList(goodsInfoBean.getUnit(), goodsInfoBean.getUnits());
        }
        tbAdapter.initData(goodsInfoBean.getPrice(), goodsInfoBean.getOrigPrice());
    }

    /**
     * Each unit becomes a choice whose id is the unit code and whose content is "每" followed by
     * the unit name. The bean matching `unit` becomes the selection, shown both in the unit tab
     * and in the choice grid.
     */
    public void refreshUnitList(String unit, List<GoodsUnitBean> unitBeanList) {
        choiceBeanList.clear();
        if (unitBeanList != null && unitBeanList.size() > 0) {
            ChoiceBean selectedChoiceBean = new ChoiceBean();
            List<ChoiceBean> choiceBeans = new ArrayList<>();
            for (GoodsUnitBean goodsUnitBean : unitBeanList) {
                ChoiceBean choiceBean = new ChoiceBean();
                choiceBean.setId(goodsUnitBean.getUnit());
                choiceBean.setContent("每" + goodsUnitBean.getUnitName());
                choiceBeans.add(choiceBean);
                // A null unit matches nothing. The match
                // is copied into a separate bean.
                if (unit != null && unit.equals(goodsUnitBean.getUnit())) {
                    selectedChoiceBean.setId(choiceBean.getId());
                    selectedChoiceBean.setContent(choiceBean.getContent());
                }
            }
            // With no match, the first entry is chosen; choiceBeans cannot be empty here because
            // it has one bean per entry of the non-empty unitBeanList.
            if (StringUtil.isEmpty(selectedChoiceBean.getId())) {// 如果未选择，则默认选择第一个
                selectedChoiceBean.setId(choiceBeans.get(0).getId());
                selectedChoiceBean.setContent(choiceBeans.get(0).getContent());
            }
            tbAdapter.setUnit(selectedChoiceBean.getContent());// 设置计价单位
            tbAdapter.notifyDataSetChanged();
            // The shared list is filled only after the selection is settled, and the grid is
            // redrawn right after.
            choiceBeanList.addAll(choiceBeans);
            choiceAdapter.setSelectedChoiceBean(selectedChoiceBean);// 设置单位类型的选中
            choiceAdapter.notifyDataSetChanged();// 设置单位类型
        } else {
            // A null or empty list leaves the choices cleared and shows an error toast.
            ToastUtils.showShortToast("数据异常，请退出页面后重试");
        }
    }

    private void initView() {
        // attachToRoot is true, so the inflated layout becomes this frame's child and `view` is
        // this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.goods_publish_pice, this, true);
        rl_gpv = view.findViewById(R.id.rl_gpv);
        rv_gpv_tb = view.findViewById(R.id.rv_gpv_tb);
        ll_gpv_keyboard = view.findViewById(R.id.ll_gpv_keyboard);
        rv_gpv_input = view.findViewById(R.id.rv_gpv_input);
        iv_gpv_delete = view.findViewById(R.id.iv_gpv_delete);
        iv_gpv_next = view.findViewById(R.id.iv_gpv_next);
        rl_gpv_unit = view.findViewById(R.id.rl_gpv_unit);
        rv_gpv_unit = view.findViewById(R.id.rv_gpv_unit);
        btn_gpv_complete = view.findViewById(R.id.btn_gpv_complete);

        // The backdrop only hides the panel; typed values stay in the static tab list and no
        // completion is reported.
        rl_gpv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                GoodsPublishPriceView.this.setVisibility(GONE);
            }
        });

        /**
         * 头部Adapter
         */
        rv_gpv_tb.setLayoutManager(new GridLayoutManager(context, 3));
        tbAdapter = new GoodsPublishPriceTbAdapter(context);
        tbAdapter.setOnItemClickListener(new GoodsPublishPriceTbAdapter.OnItemClickListener() {
            @Override
            public void onClick(PriceTbBean priceTbBean) {
                refreshUi(priceTbBean);
            }
        });
        rv_gpv_tb.setAdapter(tbAdapter);

        /**
         * 底部数字键盘Adapter
         */
        rv_gpv_input.setLayoutManager(new GridLayoutManager(context, 3));
        CommonGridDecoration divider = new CommonGridDecoration(context);
        rv_gpv_input.addItemDecoration(divider);
        adapter = new GoodsPublishPriceAdapter(context);
        // Every key except "close", including ".", is sent as INPUT_TYPE_NUMBER; refreshData
        // shares one case for numbers and points and detects the point from the content.
        adapter.setOnItemClickListener(new GoodsPublishPriceAdapter.OnItemClickListener() {
            @Override
            public void onClick(String key) {
                if (key.equals("close")) {
                    GoodsPublishPriceView.this.setVisibility(GONE);
                } else {
                    tbAdapter.refreshData(GoodsPublishPriceTbAdapter.INPUT_TYPE_NUMBER, key);
                }
            }
        });
        rv_gpv_input.setAdapter(adapter);

        //删除事件
        iv_gpv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                tbAdapter.refreshData(GoodsPublishPriceTbAdapter.INPUT_TYPE_DELETE, "");
            }
        });

        //下一步
        iv_gpv_next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String currentPrice = tbAdapter.getPriceTbBeanList().get(0).getValue();// 当前价格
                String beforePrice = tbAdapter.getPriceTbBeanList().get(1).getValue();// 原价
                // This runs only when leaving the original-price tab, and it compares the prices
                // as numbers. Current "20" with original "15" shows the toast and keeps the tab.
                // An original of exactly "0" lets it pass, but "0.0" does not.
                if (tbAdapter.getSelected() == 1 && StringUtil.isNotEmpty(currentPrice) // 如果选择的是原价
                        && StringUtil.isNotEmpty(beforePrice) // 原价不为空
                        && Double.parseDouble(currentPrice) > Double.parseDouble(beforePrice) // 且现价大于原价
                        && !beforePrice.equals("0"))// 且原价不能为0
                {
                    ToastUtils.showShortToast("现价不能大于原价");
                    return;
                }
                // The selection moves before the redraw; on reaching the unit tab, the keypad is
                // swapped for the unit grid.
                tbAdapter.setSelected(tbAdapter.getSelected() + 1);// 切换到下一个
                tbAdapter.notifyDataSetChanged();
                if (tbAdapter.getSelected() == 2) {
                    ll_gpv_keyboard.setVisibility(GONE);
                    rl_gpv_unit.setVisibility(VISIBLE);
                }
            }
        });

        /**
         * 底部单位选择Adapter
         */
        rv_gpv_unit.setLayoutManager(new GridLayoutManager(context, 3));
        choiceBeanList = new ArrayList<>();
        choiceAdapter = new GoodsPublishChoiceAdapter(context, choiceBeanList, null);
        rv_gpv_unit.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener(new GoodsPublishChoiceAdapter.OnItemClickListener() {
            @Override
            public void onClick(ChoiceBean choiceBean) {
                // The chosen content is written into the selected tab; the unit grid is shown only
                // while the unit tab is selected.
                tbAdapter.refreshData(GoodsPublishPriceTbAdapter.INPUT_TYPE_UNIT, choiceBean.getContent());
            }
        });

        btn_gpv_complete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The summary reads the prices from the tab list and the unit name from
                // choiceAdapter's selection, not from the unit tab's text. Prices "12" and "15"
                // give "现价12,原价15/" followed by the unit name; the original price and the unit are
                // each left out when empty.
                GoodsPublishPriceView.this.setVisibility(GONE);// 关闭界面
                if (onCompleteListener != null) {
                    String price = getPrice(); // 价格
                    String beforePrice = getPrePrice(); // 原价
                    String unit = getUnitName();// 计价单位
                    StringBuilder value = new StringBuilder();
                    value.append("现价" + price);// 输入的价格
                    if (StringUtil.isNotEmpty(beforePrice)) {
                        value.append(",原价" + beforePrice);// 原价，可能为空
                    }
                    if (StringUtil.isNotEmpty(unit)) {
                        value.append("/" + unit);// 计价单位，可能为空
                    }
                    onCompleteListener.onComplete(value.toString());
                }
            }
        });

    }

    /**
     * 选中某一头部，切换界面
     */
    private void refreshUi(PriceTbBean priceTbBean) {
        // Only the unit tab has an id above 1; both price tabs show the keypad.
        if (priceTbBean.getId() > 1) {// 如果是计价
            ll_gpv_keyboard.setVisibility(GONE);
            rl_gpv_unit.setVisibility(VISIBLE);
        } else {
            ll_gpv_keyboard.setVisibility(VISIBLE);
            rl_gpv_unit.setVisibility(GONE);
        }
    }

    /**
     * 获取现价
     */
    public String getPrice() {
        return tbAdapter.getPriceTbBeanList().get(0).getValue();
    }

    /**
     * 原价
     */
    public String getPrePrice() {
        return tbAdapter.getPriceTbBeanList().get(1).getValue();
    }

    /**
     * 获取计价单位
     */
    public String getUnit() {
        // The unit code (id) of choiceAdapter's selection, as opposed to getUnitName's display
        // text; null when nothing is selected.
        return choiceAdapter.getSelectedChoiceBean() != null ? choiceAdapter.getSelectedChoiceBean().getId() : null;
    }

    /**
     * 获取计价单位
     */
    public String getUnitName() {
        return choiceAdapter.getSelectedChoiceBean() != null ? choiceAdapter.getSelectedChoiceBean().getContent() : null;
    }

    OnCompleteListener onCompleteListener;

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onComplete(String value);
    }
}
