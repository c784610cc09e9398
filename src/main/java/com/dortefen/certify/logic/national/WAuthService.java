package com.dortefen.certify.logic.national;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dortefen.certify.logic.national.bean.WParams;
import com.dortefen.certify.logic.national.bean.WResult;

/**
 * 国网身份认证客户端: asks the national internet identity app, through its auth intent, to check
 * the user for the given parameters, and hands its answer to the callback. Without complete
 * parameters, or without that app on the device, the callback gets the failure at once.
 */
public class WAuthService {
    public static final String ACTION_AUTH = "com.dortefen.certify.national.action.AUTH";
    public static final String CODE_SUCCESS = "C0000000";
    public static final String CODE_PARAMS_ERROR = "C0000001";
    public static final String CODE_APP_NOT_INSTALLED = "C0000002";
    public static final String CODE_CANCELED = "C0000003";
    private static final String VERSION = "1.0.0";
    private static final int REQUEST_AUTH = 0x4e1;
    private static final String FRAGMENT_TAG = "WAuthService";

    private final FragmentActivity activity;
    private final WParams params;

    public interface AuthCallback {
        void onResult(WResult result);
    }

    public WAuthService(FragmentActivity activity, WParams params) {
        this.activity = activity;
        this.params = params;
    }

    public static String getVersion() {
        return VERSION;
    }

    public void getAuthResult(AuthCallback callback) {
        if (params == null || TextUtils.isEmpty(params.orgID) || TextUtils.isEmpty(params.appID)
                || TextUtils.isEmpty(params.bizSeq)) {
            callback.onResult(new WResult(CODE_PARAMS_ERROR, "参数不完整", null));
            return;
        }
        Intent intent = new Intent(ACTION_AUTH)
                .putExtra("orgID", params.orgID)
                .putExtra("appID", params.appID)
                .putExtra("bizSeq", params.bizSeq)
                .putExtra("type", params.type);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            callback.onResult(new WResult(CODE_APP_NOT_INSTALLED, "未安装国家网络身份认证App", null));
            return;
        }
        AuthFragment fragment = new AuthFragment();
        fragment.intent = intent;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
    }

    /** Starts the identity app and reads its answer. */
    public static class AuthFragment extends Fragment {
        Intent intent;
        AuthCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(intent, REQUEST_AUTH);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_AUTH || callback == null) return;
            WResult result;
            if (data == null || data.getStringExtra("resultCode") == null) {
                result = new WResult(CODE_CANCELED, "用户取消认证", null);
            } else {
                result = new WResult(data.getStringExtra("resultCode"), data.getStringExtra("resultDesc"),
                        new WResult.WResultData(data.getStringExtra("idCardAuthData"),
                                data.getStringExtra("certPwdData"), data.getStringExtra("extrasData")));
            }
            callback.onResult(result);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
