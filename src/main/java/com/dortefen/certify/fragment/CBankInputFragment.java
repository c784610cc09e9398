/*
 * Lets the user type a verification code into four boxes, one character each, and posts it to the
 * backfill endpoint of the public-account certification service. Each box carries two watchers.
 * The fragment itself enables the authorize button only when all four boxes are non-empty. A
 * CodeWatcher keeps one character per box and moves focus to the neighbour named by the layout's
 * nextFocusLeft and nextFocusRight ids. A successful response shows the success screen. Error
 * 700010 shows the code-result screen, and any other error goes to ApiResultHandler's default
 * handling.
 */
package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.dortefen.certify.logic.SuccessCallback;
import com.dortefen.certify.model.AuthResult;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.util.CodeListener;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.HttpUrl;

/**
 * 输入对公验证码
 */
public class CBankInputFragment extends AbsCertifyFragment implements View.OnClickListener, TextWatcher {

    private EditText mEdt1;
    private EditText mEdt2;
    private EditText mEdt3;
    private EditText mEdt4;
    private TextView authorizeButton;


    public CBankInputFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.certify_cbank_input, container, false);

        mEdt1 = rootView.findViewById(R.id.cer_edt1);
        mEdt2 = rootView.findViewById(R.id.cer_edt2);
        mEdt3 = rootView.findViewById(R.id.cer_edt3);
        mEdt4 = rootView.findViewById(R.id.cer_edt4);

        // The same filter and enable-button watcher go on all four boxes, so an edit in any of
        // them re-checks the button.
        mEdt1.setFilters(new InputFilter[]{new CodeListener()});
        mEdt1.addTextChangedListener(this);

        mEdt2.setFilters(new InputFilter[]{new CodeListener()});
        mEdt2.addTextChangedListener(this);

        mEdt3.setFilters(new InputFilter[]{new CodeListener()});
        mEdt3.addTextChangedListener(this);

        mEdt4.setFilters(new InputFilter[]{new CodeListener()});
        mEdt4.addTextChangedListener(this);

        // CodeWatcher looks up neighbour boxes through this box's parent ViewGroup, so neighbours
        // must share that parent and be named by focus ids in the layout.
        mEdt1.addTextChangedListener(new CodeWatcher(mEdt1));
        mEdt2.addTextChangedListener(new CodeWatcher(mEdt2));
        mEdt3.addTextChangedListener(new CodeWatcher(mEdt3));
        mEdt4.addTextChangedListener(new CodeWatcher(mEdt4));
        authorizeButton = rootView.findViewById(R.id.authorize_button);
        authorizeButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus starts on the first box so typing fills the boxes from there.
        mEdt1.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("对公账号认证");
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Boxes are joined in order, e.g. "3","7","0","1" gives "3701"; the button is enabled only
        // when every box has text.
        String code = mEdt1.getText().toString() + mEdt2.getText().toString() + mEdt3.getText().toString() + mEdt4.getText().toString();
        // The request is a POST with the code as "backFillCode" and a BBID header, parsed as
        // CertifyBean<AuthResult>, with a dialog shown while it runs.
        ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(getContext())
                .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.PUBACCOUNT.getPath() + "/backfill"));
        builder.addParams("backFillCode", code).
                header("xxzlbbid", SauronUtil.getSauronBBID()).post()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthResult>>() {
                }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {
                    @Override
                    protected void onSuccess(CertifyBean<?> bean) {
                        // The success code is recorded, then the success screen replaces this one.
                        CBankInputFragment.this.setCertifyResult(ErrorCode.SUCCESS.getCode());
                        CBankInputFragment.this.showResult(0, "");
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // The server code is recorded for every error, not only for 700010.
                        CBankInputFragment.this.setCertifyResult(code);
                        // Only 700010 is handled here, as code 1 on the code-result screen; other
                        // codes keep the base handler's behaviour.
                        if (code == 700010) {
                            CBankInputFragment.this.showResult(1, msg);
                        } else {
                            super.onError(code, msg);
                        }
                    }
                });
        builder.build().execute(CertifyApp.getInstance().getHttpClient());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputed after every edit in any box; a single empty box disables the button.
        authorizeButton.setEnabled(mEdt1.getText().length() > 0 && mEdt2.getText().length() > 0 && mEdt3.getText().length() > 0 && mEdt4.getText().length() > 0);
    }

    /**
     * Keeps each box at one character and moves focus between boxes as characters are typed or
     * removed.
     */
    private static class CodeWatcher implements TextWatcher {
        private EditText mEditText;

        private View before = null;
        private View next = null;

        private CodeWatcher(EditText editText) {
            mEditText = editText;
            // -1 is View.NO_ID, so a box with no focus id set keeps before or next as null and
            // focus does not move that way.
            if (mEditText.getNextFocusLeftId() != -1) {
                before = ((ViewGroup) mEditText.getParent()).findViewById(mEditText.getNextFocusLeftId());
            }
            if (mEditText.getNextFocusRightId() != -1) {
                next = ((ViewGroup) mEditText.getParent()).findViewById(mEditText.getNextFocusRightId());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing into a filled box keeps only the newest character, so typing "9" after "4"
            // leaves "9".
            if (s.length() > 1) {
                s.delete(0, s.length() - 1);
            }
            // Clearing a box moves focus to its left neighbour; any remaining character moves
            // focus to the right neighbour.
            if (s.length() == 0) {
                if (before != null) {
                    before.requestFocus(View.FOCUS_LEFT);
                }
            } else {
                if (next != null) {
                    next.requestFocus(View.FOCUS_RIGHT);
                }
            }
        }
    }

    /**
     * Failures here pass "try" as false in the arguments, and the success screen gets the
     * "pubaccount" page tag.
     */
    private void showResult(int code, String msg) {
        Fragment result;
        if (code == 0) {
            result = ResultFragment.newInstance("认证成功", "完成认证", "", R.drawable.certify_zhima_success,
                    SuccessCallback.class.getName(), msg, "pubaccount");
        } else {
            result = new CBankCodeResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("q", msg);
            bundle.putInt("code", code);
            bundle.putBoolean("try", false);
            result.setArguments(bundle);
        }
        trans2Fragment(result, null);
    }
}
