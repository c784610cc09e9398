package com.ixralia.push;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixralia.R;

/**
 * 装修类推送（displayType 为 "1"）的弹窗内容，由 PushUtils 从推送的 detail 字段填充
 */
public class RenovationPopBean extends PopBean {
    private String orderId;      //商机id
    private String orderlogid;   //订单记录id
    private String cateId;       //类目id
    private String title;        //标题
    private String houseType;    //户型
    private String space;        //面积
    private String location;     //位置
    private String budget;       //预算
    private String type;         //装修方式
    private String content;      //备注
    private String time;         //服务时间
    private String fee;          //抢单价格
    private String originalFee;  //原价

    public String getOrderId() {
        return orderId;
    }

    public String getOrderlogid() {
        return orderlogid;
    }

    public String getCateId() {
        return cateId;
    }

    public String getTitle() {
        return title;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getSpace() {
        return space;
    }

    public String getLocation() {
        return location;
    }

    public String getBudget() {
        return budget;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String getFee() {
        return fee;
    }

    @Override
    public String getOriginalFee() {
        return originalFee;
    }

    /**
     * 弹窗内容：标题、户型面积、位置、预算方式，有备注时加上备注，最后是弹窗倒计时 pop_count（弹窗页每秒改写）
     */
    @Override
    public View initView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addLine(layout, title);
        addLine(layout, houseType + " " + space);
        addLine(layout, location);
        addLine(layout, budget + " " + type);
        if (!TextUtils.isEmpty(content)) {
            addLine(layout, content);
        }
        addLine(layout, "15");
        layout.getChildAt(layout.getChildCount() - 1).setId(R.id.pop_count);
        return layout;
    }

    private static void addLine(LinearLayout layout, String text) {
        TextView line = new TextView(layout.getContext());
        line.setText(text);
        layout.addView(line);
    }

    @Override
    public RenovationPopBean getData() {
        return this;
    }
}
