package com.dortefen.loginsdk.activity.account;

import android.text.TextUtils;

import com.dortefen.loginsdk.api.LoginApiProvider;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.datacenter.DataCoreCenter;
import com.dortefen.loginsdk.datacenter.dao.user.HistoryAccount;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;

import java.io.File;

/**
 * 修改昵称和头像：在后台提交，成功后写入本地存储和账号列表，结果在主线程回调
 */
public class AccountInfoUpdater {

    private static final String TAG = "AccountInfoUpdater";

    /** sex 为 -2 时不提交性别 */
    private static final int SEX_UNCHANGED = -2;

    private ICallback<NameAvatarResponse> callback;

    public void setCallback(ICallback<NameAvatarResponse> callback) {
        this.callback = callback;
    }

    public void update(String ppu, final String nickName, final File headFile) {
        LOGGER.d(TAG, "update, ppu set:" + !TextUtils.isEmpty(ppu));
        ThreadHelper.runTask(new CancellableTask(TAG) {
            @Override
            public void run() {
                final NameAvatarResponse resp = LoginApiProvider.getInstance()
                        .updateUserInfo(nickName, headFile, SEX_UNCHANGED, null);
                if (resp != null && resp.getCode() == 0) {
                    String face = TextUtils.isEmpty(resp.getImageUrl()) ? LoginPrefs.getBindHead() : resp.getImageUrl();
                    String name = TextUtils.isEmpty(resp.nickName) ? nickName : resp.nickName;
                    if (!TextUtils.isEmpty(face)) {
                        LoginPrefs.setBindHead(face);
                    }
                    if (!TextUtils.isEmpty(name)) {
                        LoginPrefs.setNickname(name);
                    }
                    saveFaceAndNickname(face, name);
                }
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(resp);
                        }
                    }
                });
            }
        });
    }

    /**
     * 把头像和昵称写入当前用户在账号列表中的记录
     */
    public void saveFaceAndNickname(String face, String nickname) {
        HistoryAccount account = DataCoreCenter.getInstance().getUserInfo(LoginPrefs.getUserId());
        if (account == null) {
            LOGGER.d(TAG, "saveFaceAndNickname: no local account");
            return;
        }
        if (!TextUtils.isEmpty(face)) {
            account.face = face;
        }
        if (!TextUtils.isEmpty(nickname)) {
            account.nickname = nickname;
        }
        DataCoreCenter.getInstance().addUserInfo(account);
    }
}
