/*
 * Result screen for a certification step, chosen by the "code" argument. Code 0 shows the success
 * icon and text with a five-second completion label. Any other code shows the failure icon, a
 * retry label and a finish button. The optional "msg" argument is shown under the result line.
 * Both buttons trigger the activity's back press, and on success a back press closes the whole
 * activity instead of returning to an earlier step.
 */
package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.certify.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CommonResultFragment extends AbsCertifyFragment implements View.OnClickListener {
    private String page;

    private ImageView mImgResult;
    private TextView mTxtResult;
    private TextView resultButton;
    private TextView mTxtReason;
    private TextView finishButton;
    private String msg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.certify_zhima_result, container, false);
        mImgResult = root.findViewById(R.id.result_icon);
        mTxtResult = root.findViewById(R.id.result_prompt);
        resultButton = root.findViewById(R.id.result_button);
        mTxtReason = root.findViewById(R.id.result_reson);
        finishButton = root.findViewById(R.id.btn_finish);

        resultButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        // Missing arguments give empty strings here rather than null.
        page = getArguments().getString("page", "");
        msg = getArguments().getString("msg", "");

        // A missing "code" reads as 0 and so shows the success layout.
        if (getArguments().getInt("code") == 0) {
            requestResult();
        } else {
            showError();
        }

        return root;
    }

    private void requestResult() {

        mTxtResult.setText(R.string.certify_success);
        mImgResult.setImageResource(R.drawable.certify_zhima_success);
        resultButton.setText("5s后，完成认证");
        resultButton.setVisibility(View.VISIBLE);
        if (msg != null) {
            mTxtReason.setText(msg);
            mTxtReason.setVisibility(View.VISIBLE);
        }
    }

    private void showError() {
        mTxtResult.setText(R.string.certify_failed);
        if (msg != null) {
            mTxtReason.setText(msg);
            mTxtReason.setVisibility(View.VISIBLE);
        }
        mImgResult.setImageResource(R.drawable.certify_lisence_error);
        resultButton.setTag(11);
        resultButton.setText(R.string.certify_retry);
        resultButton.setVisibility(View.VISIBLE);
        finishButton.setVisibility(View.VISIBLE);
    }



    @Override
    public boolean onBackPressed() {
        // On success, back finishes the activity and reports the press as handled; on failure the
        // base class decides.
        if (getArguments().getInt("code") == 0) {
            getActivity().finish();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Both buttons route through the activity's back press, so onBackPressed above decides the
        // outcome.
        getActivity().onBackPressed();
    }
}
