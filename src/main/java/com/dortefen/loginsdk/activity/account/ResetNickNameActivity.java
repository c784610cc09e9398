/*
 * Hosts nickname editing: onCreate inflates a container layout and, only on a fresh start, adds a
 * new NicknameResetFragment to it.
 */
package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.LoginBaseFragmentActivity;

/**
 * @description:修改昵称的Activity
 */
public class ResetNickNameActivity extends LoginBaseFragmentActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_activity_reset_nick_name);
        // After recreation the fragment manager restores the fragment it holds, so adding it again
        // here would put a second copy on screen.
        if (savedInstanceState == null){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            NicknameResetFragment fragment = new NicknameResetFragment();
            ft.add(R.id.container,fragment);
            ft.commit();
        }
    }
}
