/*
 * Shows the opening and closing times of a refund order. The orderId argument is sent in a GET
 * request, and when the reply carries data, its open time and close time fill two text views. The
 * two text views are looked up right after the request is started, and the response callback
 * writes to them.
 */
package com.ixralia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.view.base.BaseFragment;
import com.view.base.BaseModel;
import com.ixralia.R;
import com.ixralia.bean.RefundCloseTimeBean;
import com.ixralia.bean.RefundCloseTimeResponse;

import okhttp3.Request;
import okhttp3.Response;

public class RefundOrderCloseFragment extends BaseFragment {

	View rootView;
	String orderId;
	TextView tv_refund_startTime;
	TextView tv_refund_endTime;
	@Override
	protected BaseModel createModel() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_refund_order_close, container, false);
		// If getArguments() returns null here, this line throws before any request is made.
		orderId = getArguments().getString("orderId");
		initView();
		initData();
		tv_refund_startTime=(TextView) rootView.findViewById(R.id.tv_refund_startTime);
		tv_refund_endTime =(TextView) rootView.findViewById(R.id.tv_refund_endTime);
		return rootView;
	}

	/**
	 * initView does nothing, and the view lookups happen in onCreateView instead.
	 */
	private void initView() {

	}

	private void initData() {
		getData();
	}

	private void getData() {
		GetRequest postRequest = OkHttpUtils
				.get("https://hyapp.example/app/cancelOrder")
				.params("orderId", orderId);
		// The same endpoint that RefundOrderAgainFragment fetches is read here as a
		// RefundCloseTimeResponse.
		postRequest.execute(new DialogCallback<RefundCloseTimeResponse>(getActivity()) {
			@Override
			public void onResponse(boolean isFromCache, RefundCloseTimeResponse refundCloseTimeResponse, Request request,
					Response response) {
				// A null response or null data leaves both time views unchanged.
				if (refundCloseTimeResponse != null) {
					if (refundCloseTimeResponse.getData() != null) {
						RefundCloseTimeBean closeTimeBean = refundCloseTimeResponse.getData();
						tv_refund_startTime.setText(closeTimeBean.getOpenTime());
						tv_refund_endTime.setText(closeTimeBean.getCloseTime());
					}
				}
			}
		});
	}

}
