package com.telnetor.sdk.widget.orderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnetor.sdk.R;
import com.telnetor.sdk.order.OrderDetailModel;
import com.telnetor.sdk.widget.dialog.BaseDialog;

import java.util.List;

/**
 * 订单详情: 商品名加接入方给的各行(名称: 内容)
 */
public class OrderDetailDialog extends BaseDialog {

	public OrderDetailDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		private Context context;
		private View view;
		private TextView titleView;
		private LinearLayout contentLayout;
		private Button closeButton;

		public Builder(Context context) {
			this.context = context;
			view = LayoutInflater.from(context).inflate(R.layout.pay58sdk_order_detail_dialog, null);
			titleView = (TextView) view.findViewById(R.id.pay58sdk_order_detail_title);
			contentLayout = (LinearLayout) view.findViewById(R.id.pay58sdk_order_detail_content);
			closeButton = (Button) view.findViewById(R.id.pay58sdk_order_detail_close);
		}

		public Builder setTitle(String title) {
			titleView.setText(title);
			return this;
		}

		public Builder setContent(List<OrderDetailModel> details) {
			contentLayout.removeAllViews();
			if (details != null) {
				for (OrderDetailModel detail : details) {
					TextView row = new TextView(context);
					row.setText(detail.name + "：" + detail.value);
					contentLayout.addView(row);
				}
			}
			return this;
		}

		public Builder setOnClickListener(View.OnClickListener listener) {
			closeButton.setOnClickListener(listener);
			return this;
		}

		public OrderDetailDialog create() {
			OrderDetailDialog dialog = new OrderDetailDialog(context, R.style.BaseDialog);
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(true);
			return dialog;
		}
	}
}
