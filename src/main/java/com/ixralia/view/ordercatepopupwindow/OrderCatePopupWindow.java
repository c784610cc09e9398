package com.ixralia.view.ordercatepopupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixralia.R;
import com.ixralia.model.GrabAndOrderModel;

import java.util.List;

/**
 * 订单筛选弹窗：订单类型（抢到的订单 1 / 购买的商机 2）与订单状态（全部 0、待服务 1、服务中 2、已成交 31、未成交 32）
 * 各一组单选项，选项的 tag 是提交给订单列表的值。选中一项即把它的值记入 GrabAndOrderModel 的
 * CategoryCheckedId / stateCheckedId，点击确定（tv_orderState_confirm）时由监听方读取；弹窗里的每次点击都交给监听方。
 */
public class OrderCatePopupWindow extends PopupWindow {

    private final OnOrderCatePopupWindowItemClick mListener;

    public OrderCatePopupWindow(Context context, int layoutId, OnOrderCatePopupWindowItemClick listener, String orderState) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mListener = listener;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        View root = getContentView();
        bindGroup((RadioGroup) root.findViewById(R.id.rg_order_cate_type), GrabAndOrderModel.CategoryCheckedId, null);
        bindGroup((RadioGroup) root.findViewById(R.id.rg_order_cate_state), GrabAndOrderModel.stateCheckedId, orderState);
        root.findViewById(R.id.tv_orderState_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOrderWindowItemClick(v);
            }
        });
    }

    /** 选中项的 tag 记为该组唯一的值；checkedValue 对应的一项先选中 */
    private void bindGroup(RadioGroup group, final List<String> checkedIds, String checkedValue) {
        for (int i = 0; i < group.getChildCount(); i++) {
            final RadioButton option = (RadioButton) group.getChildAt(i);
            option.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    checkedIds.clear();
                    checkedIds.add((String) button.getTag());
                }
            });
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onOrderWindowItemClick(v);
                }
            });
            if (option.getTag().equals(checkedValue)) {
                option.setChecked(true);
            }
        }
    }

    public void showPopupWindow(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff);
    }

    public interface OnOrderCatePopupWindowItemClick {
        void onOrderWindowItemClick(View v);
    }
}
