package com.ixralia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.view.base.BaseFragment;
import com.view.base.BaseModel;
import com.ixralia.bean.RefundResultBean;
import com.ixralia.bean.RefundResultResponse;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 退单结果：只读展示已提交的退单内容与处理结果（与再次申请页同一接口）
 */
public class RefundOrderResultFragment extends BaseFragment {
	private LinearLayout content;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		content = new LinearLayout(getActivity());
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(32, 32, 32, 32);
		getData(getArguments() == null ? null : getArguments().getString("orderId"));
		return content;
	}

	private void getData(String orderId) {
		OkHttpUtils.get("https://hyapp.example/app/cancelOrder")
				.params("orderId", orderId)
				.execute(new DialogCallback<RefundResultResponse>(getActivity()) {
					@Override
					public void onResponse(boolean isFromCache, RefundResultResponse response, Request request, Response response1) {
						if (response != null && response.getData() != null && content != null) {
							RefundResultBean result = response.getData();
							addLine("订单号：" + result.getOrderId());
							addLine("退单原因：" + result.getCancelReason());
							addLine("退单说明：" + result.getDetailDesc());
							addLine("处理结果：" + result.getCancelResult());
						}
					}
				});
	}

	private void addLine(String text) {
		TextView line = new TextView(getActivity());
		line.setPadding(0, 12, 0, 12);
		line.setText(text);
		content.addView(line);
	}

	@Override
	protected BaseModel createModel() {
		return null;
	}
}
