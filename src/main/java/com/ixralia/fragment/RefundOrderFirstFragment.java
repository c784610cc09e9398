/*
 * Shows the first step of cancelling one order and submits it. onCreateView reads the order id
 * from the arguments, binds the views, then requests the order's cancel data and fills the order
 * number and reason grid when it arrives. Submit checks three things in turn: a selected reason in
 * the static RefundMediator.checkedId list, a non-empty description, and a description that GBK
 * can encode. It then uploads the picked images and posts the form with the returned image ids,
 * closing the host activity on status "0". The static selection list outlives this fragment, so
 * onDestroy clears it.
 */
package com.ixralia.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.okhttputils.request.PostRequest;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.view.base.BaseFragment;
import com.view.base.BaseModel;
import com.view.picpick.PostPickImageView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.adapter.RefundReasonAdapter;
import com.ixralia.bean.RefundFirstCommitBean;
import com.ixralia.bean.RefundFirstCommitResponse;
import com.ixralia.bean.RefundFirstReasonEntity;
import com.ixralia.bean.IxraliaTempResponse;
import com.ixralia.utils.RefundMediator;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class RefundOrderFirstFragment extends BaseFragment {
    /** 订单编号(传给后台的id) */
    String orderId;
    /** 容器 */
    ScrollView sv_refund_order;
    /** 订单编号 */
    private TextView tv_order_number;
    /** 退单原因 */
    private GridView gridView_quit_reason;
    /** 描述 */
    private RelativeLayout rl_refund_desc;
    private EditText et_refund_desc;
    private TextView tv_hint_count;
    private TextView tv_hint_text;
    /** 图片*/
    PostPickImageView ppiv_refund_post;
    /** 底部按钮 */
    private Button btn_refund_submit;
    /**
     * Created in fillData once the server data arrives, so it is null until then.
     */
    private RefundReasonAdapter refundReasonAdapter;

    View rootView;
    /** 退单数据*/
    RefundFirstCommitBean refundFirstCommitBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refund_order_first, container, false);
        // getArguments() must hold a bundle; with none, this line throws a NullPointerException.
        orderId=getArguments().getString("orderId");
        // initView runs before initData because fillData writes into views that initView looks up.
        initView();
        initData();
        return rootView;
    }
    private void initView(){
        sv_refund_order = (ScrollView) rootView.findViewById(R.id.sv_refund_order);
        tv_order_number = (TextView) rootView.findViewById(R.id.tv_order_number);
        gridView_quit_reason = (GridView) rootView.findViewById(R.id.gridView_quit_reason);
        rl_refund_desc = (RelativeLayout) rootView.findViewById(R.id.rl_refund_desc);
        et_refund_desc = (EditText) rootView.findViewById(R.id.et_refund_desc);
        et_refund_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from 300. For example, 12 typed characters show "288". tv_hint_count
                // is assigned further down in initView, and this callback only fires on later
                // edits.
                int length = s.length();
                tv_hint_count.setText(""+(300-length));
            }
        });
        et_refund_desc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared when the field first gains focus and is not restored when
                // focus leaves.
                if (hasFocus) {
                    ((EditText)v).setHint("");
                }
            }
        });
        tv_hint_count = (TextView) rootView.findViewById(R.id.tv_hint_count);
        tv_hint_text = (TextView) rootView.findViewById(R.id.tv_hint_text);
        btn_refund_submit = (Button) rootView.findViewById(R.id.btn_refund_submit);
        ppiv_refund_post = (PostPickImageView) rootView.findViewById(R.id.ppiv_refund_post);
        // Lets the user pick up to 9 images.
        ppiv_refund_post.setMaxPicNum(9);
        btn_refund_submit = (Button) rootView.findViewById(R.id.btn_refund_submit);
        btn_refund_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The selected reason ids live in the shared static list, not in this fragment. An
                // empty list blocks submission.
                if(RefundMediator.checkedId.size()==0){
                    ToastUtils.showShortToast("请填写退单原因！");
                    return;
                }
                if(StringUtil.isEmpty(et_refund_desc.getText().toString())){
                    ToastUtils.showShortToast("请填写详细描述！");
                    return;
                }
                // 不能用GBK编码的字符(如表情)不允许提交
                boolean isIllege = Charset.forName("GBK").newEncoder().canEncode(et_refund_desc.getText().toString());
                // canEncode returns true when every character fits GBK, so the rejection is on
                // false.
                if(!isIllege){
                    ToastUtils.showShortToast("请不要输入例如表情等特殊字符");
                    return;
                }
                // The form is posted only from the upload success callback, so it always carries
                // the ids of images already uploaded.
                ppiv_refund_post.uploadPic(new PostPickImageView.UploadCallBack() {
                    @Override
                    public void onSuccess(ArrayList<String> picIds) {
                        String imagePath = "";
                        // A null or empty id list leaves imagePath as "". Otherwise every id gets
                        // a trailing "|", so ["a","b"] becomes "a|b|".
                        if(picIds!=null && picIds.size()>0) {
                            StringBuilder stringBuilder=new StringBuilder();
                            for (String picId : picIds) {
                                stringBuilder.append(picId +"|");
                            }
                            imagePath=stringBuilder.toString();
                        }
                        // Only the first selected reason id is sent as cancelReasons.
                        PostRequest request= OkHttpUtils.post("https://api.example/app/submitCancelOrder")
                                .params("imagePath",imagePath)
                                .params("orderId",orderId)
                                .params("cancelReasons", RefundMediator.checkedId.get(0))
                                .params("detailDesc",et_refund_desc.getText().toString());
                        request.execute(new DialogCallback<IxraliaTempResponse>(getActivity()) {
                            @Override
                            public void onResponse(boolean isFromCache, IxraliaTempResponse response, Request request, Response response1) {
                                if (response != null && response.getData() != null) {
                                    // Status "0" counts as success and closes the host activity.
                                    // Any other status shows the server's message and keeps the
                                    // form open.
                                    if (response.getData().getStatus().equals("0")) {
                                        getActivity().finish();
                                    }else {
                                        ToastUtils.showShortToast(response.getData().getMsg());
                                    }

                                }

                            }
                        });

                    }
                });



            }
        });
        // Scrolls the container to 100dp on both axes, converted to pixels for this device.
        sv_refund_order.scrollTo(DpPxUtil.dip2px(getActivity(),100),DpPxUtil.dip2px(getActivity(),100));

    }
    private void initData(){
        getData();
    }
    private void getData(){
        // Called once from initData, so the reasons are fetched each time the view is created.
        GetRequest getRequest=OkHttpUtils.get("https://api.example/app/cancelOrder")
                                .params("orderId",orderId);
        getRequest.execute(new DialogCallback<RefundFirstCommitResponse>(getActivity()) {
            @Override
            public void onResponse(boolean isFromCache, RefundFirstCommitResponse refundFirstCommitResponse, Request request, Response response) {
                if(refundFirstCommitResponse !=null && refundFirstCommitResponse.getData()!=null){
                    refundFirstCommitBean = refundFirstCommitResponse.getData();
                    // fillData dereferences the bean, so it is only reached once the data is known
                    // to be non-null.
                    fillData();
                }
            }
        });
    }
    private void fillData() {
        tv_order_number.setText(refundFirstCommitBean.getOrderId());
        List<RefundFirstReasonEntity> cancelReasons = refundFirstCommitBean.getCancelReasons();
        // The adapter starts with an empty list and is then given the server's reasons through
        // refreshDataSources.
        refundReasonAdapter = new RefundReasonAdapter(getActivity(), new ArrayList());
        refundReasonAdapter.refreshDataSources(cancelReasons);
        gridView_quit_reason.setAdapter(refundReasonAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, a reason selected on an earlier visit would remain in the static list and
        // pass the check on the next one.
        RefundMediator.checkedId.clear();
    }

    @Override
    protected BaseModel createModel() {
        // Returns no model; the fragment handles its own views and requests.
        return null;
    }
}
