/*
 * Reads a JSON status string from the "q" argument and immediately hands off to the screen that
 * matches it, returning only an empty placeholder view of its own. Status 0 opens the
 * authorization step with the "body" text. 700003 and 700004 open the paying step and the
 * code-entry step. 700001 opens the success result, and 700002 or any other status opens the
 * code-result screen with the server message. Every hand-off goes through trans2Fragment with its
 * arguments passed in a Bundle.
 */
package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.dortefen.certify.logic.SuccessCallback;
import com.dortefen.certify.model.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页操作
 */
public class CBankIndexFragment extends AbsCertifyFragment {

    /**
     * Page tag handed to ResultFragment on success; nothing in this class changes it.
     */
    private String page = "public";

    public CBankIndexFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment shows nothing itself, so this bare View is returned on every path,
        // including empty input and unparseable JSON.
        View view = new View(inflater.getContext());
        String status = getArguments().getString("q");
        if (TextUtils.isEmpty(status)) {
            return view;
        }
        try {
            // BaseBean is created through an empty anonymous subclass; its parsed status and msg
            // drive all branching below.
            final BaseBean bean = new BaseBean(new JSONObject(status)) {
            };
            // The raw status is recorded first, so unmatched codes keep it as the result; status 0
            // overwrites it with the cancel code just below.
            setCertifyResult(bean.getStatus());
            // 0 需要进行认证
            if (bean.getStatus() == 0) {
                setCertifyResult(ErrorCode.CANCEL.getCode());
                showAuth(bean.optString("body"));
                return view;
            }
            if (bean.getStatus() == 700001) {
                showResult(0, "");
                return view;
            }
            if (bean.getStatus() == 700002) {
                showResult(1, bean.getMsg());
                return view;
            }
            // 700003 打款中
            if (bean.getStatus() == 700003) {
                showPaying();
                return view;
            }

            // 700004 验证码填写
            if (bean.getStatus() == 700004) {
                showCode();
                return view;
            }
            // Any status not matched above, for example 500, falls through to the code-result
            // screen with code 2 and the server message.
            showResult(2, bean.getMsg());
        } catch (JSONException e) {
            // 忽略
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("对公账号认证");
    }

    private void showResult(int code, String msg) {
        Fragment result;
        // Code 0 goes to the shared success screen; codes 1 and 2 go to CBankCodeResultFragment,
        // which gets the message under "q" and the code under "code".
        if (code == 0) {
            result = ResultFragment.newInstance("认证成功", "完成认证", "", R.drawable.certify_zhima_success,
                    SuccessCallback.class.getName(), msg, page);
        } else {
            result = new CBankCodeResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("q", msg);
            bundle.putInt("code", code);
            result.setArguments(bundle);
        }
        trans2Fragment(result, null);
    }

    private void showAuth(String authInfo) {
        CBankAuthFragment fragment = new CBankAuthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("q", authInfo);
        fragment.setArguments(bundle);
        trans2Fragment(fragment, null);
    }

    private void showCode() {
        CBankInputFragment fragment = new CBankInputFragment();
        fragment.setArguments(new Bundle());
        trans2Fragment(fragment, null);
    }

    private void showPaying() {
        CBankPayingFragment fragment = new CBankPayingFragment();
        fragment.setArguments(new Bundle());
        trans2Fragment(fragment, null);
    }
}
