/*
 * Constructing the object sends an asynchronous GET for the account's role and action permissions.
 * On a reply carrying data with a non-null action list, it writes both into AccountUtil's static
 * state. On replies after the first, it checks the new role and list size against the stored ones
 * before walking AccountPermissionEnum codes to compare isOpen flags. The first reply instead
 * clears AccountUtil.isFirstResponse. The role and list are stored on every accepted reply.
 */
package com.soldavik.utils;

import android.app.Activity;
import android.content.Context;

import com.braretec.callback.JsonCallback;
import com.db.helper.CallDetailDaoOperate;
import com.db.helper.CallListDaoOperate;
import com.db.helper.ContactRemarkDaoOperate;
import com.soldavik.bean.PermissionBean;
import com.soldavik.bean.PermissionResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.UserUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class AccountPermissionUtil {

    private Context context;
    private Activity activity;

    /**
     * The request starts immediately, so the result arrives later on the callback and not before
     * the constructor returns.
     */
    public AccountPermissionUtil(Context context, final Activity activity) {
        this.context = context;
        this.activity = activity;

        OkHttpUtils.get("https://hyapp.merchant.example/app/master/slave/useractions")
                .execute(new JsonCallback<PermissionResponse>() {

                    @Override
                    public void onResponse(boolean isFromCache, PermissionResponse response, Request request, Response e) {
                        // A null response or absent data changes nothing.
                        if (response != null && response.getData() != null) {
                            // A reply without an action list leaves the stored role, list and
                            // first-response flag untouched.
                            if (response.getData().getActions() == null) {
                                return;
                            }
                            int userIdentity = response.getData().getUserIdentity();
                            int accountRole = AccountUtil.getAccountRole();
                            List<PermissionBean> actions = response.getData().getActions();
                            // Before any accepted reply this is AccountUtil's initial empty list,
                            // so the size check has something to compare against.
                            List<PermissionBean> userPermissionList = AccountUtil.getUserPermissionList();
                            //不是第一次返回
                            if (!AccountUtil.isFirstResponse) {
                                //若角色没有变化, 并且权限数量没有变化
                                if (userIdentity == accountRole && actions != null && actions.size() == userPermissionList.size()) {
                                    Map<String, PermissionBean> newPermissonMap = AccountUtil.permissonListToMap(actions);
                                    Map<String, PermissionBean> oldPermissonMap = AccountUtil.getUserPermissionMap();
                                    AccountPermissionEnum[] values = AccountPermissionEnum.values();
                                    for (AccountPermissionEnum value : values) {
                                        String actionCode = value.getCode();
                                        // Codes missing from either the new or old map are skipped
                                        // and never compared.
                                        if (newPermissonMap.get(actionCode) != null && oldPermissonMap.get(actionCode) != null) {
                                            if (newPermissonMap.get(actionCode).getIsOpen() != oldPermissonMap.get(actionCode).getIsOpen()) {
                                                break;
                                            }
                                        }

                                    }

                                }
                            } else {
                                // Only the first accepted reply takes this branch; later replies
                                // go through the comparison path.
                                AccountUtil.isFirstResponse = false;
                            }

                            // Reached on both branches, so the newest role and list always replace
                            // the stored ones.
                            AccountUtil.setAccountRole(userIdentity);
                            AccountUtil.setUserPermissionList(actions);
                        }

                    }
                });

    }

    private void deleteCallDB() {
        String userId = UserUtils.getUserId(context);
        CallDetailDaoOperate.deleteByUserId(userId);
        CallListDaoOperate.deleteByUserId(userId);
        ContactRemarkDaoOperate.deleteByUserId(userId);
    }
}
