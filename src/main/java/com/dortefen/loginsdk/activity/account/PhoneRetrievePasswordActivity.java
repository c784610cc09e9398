/*
 * Hosts the password-retrieval screen. onCreate inflates a container layout, logs a page-show
 * event, keeps the soft keyboard open and places the fragment supplied by Router into the
 * container. Two static helpers start the activity for a result, and one of them also attaches a
 * Request extra. When a result for request code 305 comes back as RESULT_OK, onActivityResult
 * passes it on to this activity's own caller and closes.
 */
package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.WindowManager;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.LoginBaseFragmentActivity;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.router.Router;

/**
 * @description:找回密码对应的 {@link Fragment} 容器类
 */
public class PhoneRetrievePasswordActivity extends LoginBaseFragmentActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_phone_retrieve_pwd_view);

        LoginActionLog.writeClientLog(this, "loginretrieve", "pageshow", WubaSetting.LOGIN_APP_SOURCE);

        // Asks for the keyboard to be shown whenever this window gains input focus, so the
        // fragment's input fields are ready to type into.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // one only on a fresh start keeps a second copy out of the container.
        if (savedInstanceState == null){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = Router.get().getPhoneRetrievePasswordPage();
            ft.add(R.id.container,fragment);
            ft.commit();
        }
    }

    /**
     * 启动PhoneRetrievePasswordActivity的函数
     *
     * @param context 上下文
     * @param requestCode 请求码
     */
    public static void startActivityForResult(Context context, int requestCode) {
        // The context must be an Activity; any other Context makes the cast below throw a
        // ClassCastException.
        Intent intent = new Intent(context, PhoneRetrievePasswordActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 带着请求（如预填的手机号）启动找回密码页
     */
    public static void startForResult(Activity activity, int requestCode, Request request) {
        Intent intent = new Intent(activity, PhoneRetrievePasswordActivity.class);
        // The Request is stored under the key "request" so the started screen can read it from its
        // intent.
        intent.putExtra("request", request);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //找回密码成功
        if (resultCode == RESULT_OK && requestCode == 305) {
            // Hands back the intent this activity was started with, so the caller gets its own
            // extras back together with RESULT_OK.
            setResult(RESULT_OK,getIntent());
            finish();
        }
    }
}
