package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.AppToastUtils;

/**
 * 修改昵称页：提交新昵称（经 {@link AccountInfoUpdater}），成功后关闭页面
 */
public class NicknameResetFragment extends Fragment implements View.OnClickListener {

    private EditText nicknameEdit;
    private final AccountInfoUpdater updater = new AccountInfoUpdater();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loginsdk_nickname_reset_view, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(R.string.loginsdk_nickname_title);
        view.findViewById(R.id.title_left_btn).setOnClickListener(this);
        view.findViewById(R.id.nickname_save).setOnClickListener(this);
        nicknameEdit = view.findViewById(R.id.nickname_edit);
        nicknameEdit.setText(UserCenter.getUserInstance().getUserNickname());
        updater.setCallback(new ICallback<NameAvatarResponse>() {
            @Override
            public void call(NameAvatarResponse response) {
                if (!isAdded()) {
                    return;
                }
                if (response != null && response.getCode() == 0) {
                    UserCenter.getUserInstance().setUserNickname(nicknameEdit.getText().toString().trim());
                    getActivity().setResult(android.app.Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    AppToastUtils.show(response != null && !TextUtils.isEmpty(response.getMsg())
                            ? response.getMsg() : ErrorCode.getErrorMsg(-108));
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_btn) {
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.nickname_save) {
            String nickname = nicknameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                AppToastUtils.show(R.string.loginsdk_nickname_empty);
                return;
            }
            updater.update(UserCenter.getUserInstance().getPPU(), nickname, null);
        }
    }
}
