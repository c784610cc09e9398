/*
 * Shows a certification failure screen. newInstance packs a title, button labels, a reason, an
 * image resource and a callback class name into the arguments Bundle, and onCreateView reads them
 * back to fill the layout. The callback class is created by reflection and handles the retry,
 * alternative-method and back actions. When it cannot be created, those actions fall back to the
 * activity's back navigation, while the finish button always closes the activity.
 */
package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.certify.R;
import com.dortefen.certify.logic.ResultCallback;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 结果页碎片页
 */

public class ErrorResultFragment extends AbsCertifyFragment implements View.OnClickListener {

    private ImageView mImgResult;//返回结果图片
    private TextView resultButton;//button
    private TextView mTxtResult;//返回结果文字提示
    private TextView mTxtFeedback;//您可以通过以下方式验证
    private TextView finishButton;//完成

    /**
     * Set by initCallback from the "callback" argument. It stays null when that class cannot be
     * loaded or instantiated, and onClick and onBackPressed check for that.
     */
    private ResultCallback mResultCallback;

    /**
     * The keys written here must match the ones read in onCreateView and initCallback. type must
     * be a drawable resource id, because onCreateView passes it to setImageResource.
     */
    public static ErrorResultFragment newInstance(String result, String resultButton, String otherReson, int type, String callback, String reason, String page) {
        ErrorResultFragment loginFragment = new ErrorResultFragment();
        Bundle params = new Bundle();
        params.putString("title", result);
        params.putString("tryAgain", resultButton);
        params.putString("otherAuth", otherReson);
        params.putString("callback", callback);
        params.putString("reason", reason);
        params.putInt("img", type);
        params.putString("page", page);
        loginFragment.setArguments(params);
        return loginFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.certify_error_result, container, false);
        mImgResult = view.findViewById(R.id.result_icon);
        mTxtResult = view.findViewById(R.id.result_prompt);
        resultButton = view.findViewById(R.id.result_button);
        TextView resultReason = view.findViewById(R.id.result_reson);
        mTxtFeedback = view.findViewById(R.id.btn_feedback);
        finishButton = view.findViewById(R.id.btn_finish);

        finishButton.setOnClickListener(this);
        resultButton.setOnClickListener(this);
        mTxtFeedback.setOnClickListener(this);

        String title = getArguments().getString("title");
        String otherReason = getArguments().getString("otherAuth");
        String resultB = getArguments().getString("tryAgain");
        String resultR = getArguments().getString("reason");
        int type = getArguments().getInt("img");

        mImgResult.setImageResource(type);
        mTxtResult.setText(title);
        // The retry button, feedback text and reason are only ever switched to VISIBLE here, never
        // hidden. A null or empty argument therefore leaves the view as the layout defines it.
        if(!TextUtils.isEmpty(resultB)){
            resultButton.setVisibility(View.VISIBLE);
            resultButton.setText(resultB);
        }
        if (!TextUtils.isEmpty(otherReason)) {
            mTxtFeedback.setVisibility(View.VISIBLE);
            mTxtFeedback.setText(otherReason);
        }
        if (!TextUtils.isEmpty(resultR)) {
            resultReason.setVisibility(View.VISIBLE);
            resultReason.setText(resultR);
        }
        // Runs after the views exist, so the callback receives a fragment whose views are already
        // bound through setFragment.
        initCallback();
        return view;
    }

    private void initCallback() {
        String callback =  getArguments().getString("callback");
        try {
            // A null name makes Class.forName throw, and a class that is not a ResultCallback
            // makes asSubclass throw ClassCastException. Both land in the generic catch and leave
            // mResultCallback null. newInstance needs an accessible no-argument constructor.
            Class<?> callbackClass = Class.forName(callback);
            mResultCallback = (ResultCallback)callbackClass.asSubclass(ResultCallback.class).newInstance();
            mResultCallback.setFragment(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v == finishButton) {
            getActivity().finish();
        } else if(v == mTxtFeedback){
            if(mResultCallback != null){
                mResultCallback.onCannotClick();
            }else{
                getActivity().onBackPressed();
            }
        } else {
            if(mResultCallback != null){
                mResultCallback.onNextClick();
            }else{
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mResultCallback != null) {
            return mResultCallback.onBackClick();
        }
        return false;
    }

}
