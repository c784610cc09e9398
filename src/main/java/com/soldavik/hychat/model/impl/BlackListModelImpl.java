/*
 * Checks, adds and removes blacklist entries for a contact. Adding first saves the entry on the
 * server, and only after a zero status does it add the entry through the contacts manager. The
 * other two calls go to the contacts manager directly.
 */
package com.soldavik.hychat.model.impl;

import android.app.Activity;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.braretec.callback.DialogCallback;
import com.soldavik.hychat.contract.BlackListContract;
import com.soldavik.hychat.entity.BlackListResultResponseEntity;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;

import okhttp3.Request;
import okhttp3.Response;

public class BlackListModelImpl implements BlackListContract.IModel {

    @Override
    public void isBlacked(String clientId, int clientSource, ContactsManager.IsBlackedCb callBack) {
        ContactsManager.getInstance().isBlackedAsync(clientId, clientSource, callBack);
    }

    @Override
    public void addBlackList(Activity activity, final String clientId, final int clientSource, final ClientManager.CallBack callBack) {
        // The server request identifies the entry by clientId alone; clientSource is used only in
        // the later contacts manager call.
        GetRequest getRequest = OkHttpUtils.get("https://api.merchant.example/app/blacklist/save")
                .params("bUserId", clientId);
        getRequest.execute(new DialogCallback<BlackListResultResponseEntity>(activity) {
            @Override
            public void onResponse(boolean isFromCache, BlackListResultResponseEntity blackListResultResponse, Request request, Response response) {
                // A null body or any non-zero status counts as failure. The caller gets code 1
                // with an empty message, and the contacts manager add is never called.
                if (null == blackListResultResponse || blackListResultResponse.getStatus() != 0) {
                    callBack.done(1, "");
                } else {
                    ContactsManager.getInstance().addBlackListAsync(clientId, clientSource, callBack);
                }
            }
        });

    }

    @Override
    public void deleteBlackList(String clientId, int clientSource, ClientManager.CallBack callBack) {
        ContactsManager.getInstance().deleteBlackListAsync(clientId, clientSource, callBack);
    }
}
