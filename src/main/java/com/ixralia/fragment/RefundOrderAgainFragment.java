/*
 * Lets the user submit extra evidence for a refund order whose id comes from the orderId argument.
 * onCreateView inflates the layout and binds the views, then fetches the refund result and fills
 * five text views when it arrives. Submitting needs at least one picked image and a confirmation
 * in a dialog. On confirm, the images are uploaded first and only their returned URLs are posted
 * with the order id. A status of "0" closes the host activity, and any other status shows the
 * server message.
 */
package com.ixralia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.okhttputils.request.PostRequest;
import com.utils.ToastUtils;
import com.view.base.BaseFragment;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.picpick.PostPickImageView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.bean.RefundResultBean;
import com.ixralia.bean.RefundResultResponse;
import com.ixralia.bean.IxraliaTempResponse;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class RefundOrderAgainFragment extends BaseFragment {

	View rootView;
	String orderId;
	/**
	 * refundResultBean stays null until the fetch returns with data, and fillData runs only after
	 * that.
	 */
	RefundResultBean refundResultBean;
	/**
	 * ppiv_refund_post is the image picker whose picture count decides whether submitting may go
	 * on.
	 */
	PostPickImageView ppiv_refund_post;
	/**
	 * The dialog is created on the first valid submit and reused, so its listener is attached only
	 * once.
	 */
	CommonDialog dialog;

	private TextView tv_refund_result_content;
	private TextView tv_order_id_content;
	private TextView tv_refund_reason_content;
	private TextView tv_refund_desc_content;
	private TextView tv_refund_evidence_content;
	private Button btn_refund_submit;

	@Override
	protected BaseModel createModel() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_refund_order_again, container, false);
		// The arguments must be set before the view is created; if getArguments() returns null,
		// this line throws.
		orderId = getArguments().getString("orderId");
		initView();
		initData();
		return rootView;
	}

	private void initView() {
		tv_refund_result_content = (TextView) rootView.findViewById(R.id.tv_refund_result_content);
		tv_order_id_content = (TextView) rootView.findViewById(R.id.tv_order_id_content);
		tv_refund_reason_content = (TextView) rootView.findViewById(R.id.tv_refund_reason_content);
		tv_refund_desc_content = (TextView) rootView.findViewById(R.id.tv_refund_desc_content);
		tv_refund_evidence_content = (TextView) rootView.findViewById(R.id.tv_refund_evidence_content);

		btn_refund_submit = (Button) rootView.findViewById(R.id.btn_refund_submit);
		btn_refund_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click is passed to WmdaAgent.onViewClick before creatDialog runs.
				WmdaAgent.onViewClick(v);
				creatDialog();
			}
		});

		ppiv_refund_post = (PostPickImageView) rootView
				.findViewById(R.id.ppiv_refund_post);
		// The picker allows up to nine pictures, and creatDialog later requires at least one.
		ppiv_refund_post.setMaxPicNum(9);
	}

	private void initData() {
		getData();
	}

	private void getData() {
		GetRequest postRequest = OkHttpUtils
				.get("https://hyapp.example/app/cancelOrder")
				.params("orderId", orderId);
		// The result is applied only when both the response and its data are non-null. A reply
		// without data leaves the text views unchanged.
		postRequest.execute(new DialogCallback<RefundResultResponse>(getActivity()) {
			@Override
			public void onResponse(boolean isFromCache, RefundResultResponse refundResultResponse, Request request,
					Response response) {
				if (refundResultResponse != null) {
					if (refundResultResponse.getData() != null) {
						refundResultBean = refundResultResponse.getData();
						fillData();
					}
				}
			}
		});
	}

	/**
	 * This relies on refundResultBean being non-null, which getData ensures before calling it.
	 */
	private void fillData() {
		tv_order_id_content.setText(refundResultBean.getOrderId());
		tv_refund_desc_content.setText(refundResultBean.getDetailDesc());
		tv_refund_evidence_content.setText(refundResultBean.getEvidence());
		tv_refund_reason_content.setText(refundResultBean.getCancelReason());
		tv_refund_result_content.setText(refundResultBean.getCancelResult());
	}

	private void creatDialog() {
		// With zero pictures, a toast is shown and no dialog opens.
		if (ppiv_refund_post.getPicSize() <= 0) {
			ToastUtils.showShortToast("请至少选择一张证据图片");
			return;
		}
		// The dialog, its texts and its listener are built on the first call only, and later
		// clicks reuse them.
		if (dialog == null) {
			dialog = new CommonDialog(getActivity());
			dialog.setContent("您只有一次补交证据的机会，确定提交？");
			dialog.setBtnCancelText("取消");
			dialog.setBtnSureText("确定");
			dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
				@Override
				public void onDialogClickSure() {
					// The upload runs before the post because the post needs the URLs the upload
					// returns.
					ppiv_refund_post.uploadPic(new PostPickImageView.UploadCallBack() {
						@Override
						public void onSuccess(ArrayList<String> picUrlList) {
							String imagePath = "";
							// Each URL is followed by '|', so [a, b] becomes "a|b|". A null or
							// empty list sends an empty imagePath.
							if (picUrlList != null && picUrlList.size() > 0) {
								StringBuilder stringBuilder = new StringBuilder();
								for (String url : picUrlList) {
									stringBuilder.append(url + "|");
								}
								imagePath = stringBuilder.toString();
							}
							PostRequest orderList = OkHttpUtils
									.post("https://hyapp.example/app/addEvidenceOrder")
									.params("imagePath", imagePath)
									.params("orderId", orderId);
							orderList.execute(new DialogCallback<IxraliaTempResponse>(RefundOrderAgainFragment.this.getActivity()) {
								@Override
								public void onResponse(boolean isFromCache, IxraliaTempResponse tempResponse, Request request,
										Response response) {
									// Status "0" finishes the host activity. Any other status with
									// data shows the server's msg as a toast. A null response or
									// null data does nothing.
									if (tempResponse != null && tempResponse.getData() != null &&
											"0".equals(tempResponse.getData().getStatus())) {
										RefundOrderAgainFragment.this.getActivity().finish();
									}else if (tempResponse != null && tempResponse.getData() != null) {
										ToastUtils.showShortToast(tempResponse.getData().getMsg());
									}
								}
							});
						}
					});
				}

				@Override
				public void onDialogClickCancel() {
					// Cancel only dismisses the dialog, and the same object is shown again on the
					// next submit.
					dialog.dismiss();
				}
			});
		}
		// The isShowing check keeps show from being called on a dialog that is already on screen.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
}
