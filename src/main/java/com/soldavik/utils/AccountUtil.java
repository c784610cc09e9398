/*
 * Static state for the current account's role and permission list, plus a map from action code to
 * bean that is rebuilt whenever the list is set, so the two stay in step. isFirstResponse is a
 * public flag that callers clear after the first server reply. neverCome() reports whether the
 * user counts as logged out.
 */
package com.soldavik.utils;

import android.text.TextUtils;

import com.ixmetro.LibraryDistribute;
import com.soldavik.bean.PermissionBean;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.UserUtils;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountUtil {
    private static int accountRole;

    private static List<PermissionBean> userPermissionList = new ArrayList<>();
    private static Map<String, PermissionBean> userPermissionMap = new HashMap<>();

    public static boolean isFirstResponse = true;

    public static List<PermissionBean> getUserPermissionList() {
        return userPermissionList;
    }

    public static void setUserPermissionList(List<PermissionBean> userPermissionList) {
        AccountUtil.userPermissionList = userPermissionList;
        // Stores the caller's list reference and rebuilds the map from it, so lookups match the
        // list just set.
        userPermissionMap = permissonListToMap(userPermissionList);
    }


    public static int getAccountRole() {
        return accountRole;
    }

    public static void setAccountRole(int accountRole) {
        AccountUtil.accountRole = accountRole;
    }

    public static Map<String, PermissionBean> getUserPermissionMap() {
        return userPermissionMap;
    }

    /**
     * Null or empty input gives an empty map. A duplicate action code keeps the later bean. Each
     * call returns a new HashMap.
     */
    public static Map<String, PermissionBean> permissonListToMap(List<PermissionBean> permissionBeanList) {
        Map<String, PermissionBean> map = new HashMap<>();
        if (permissionBeanList != null && permissionBeanList.size() > 0) {
            for (PermissionBean bean : permissionBeanList) {
                map.put(bean.getActionCode(), bean);
            }
        }
        return map;
    }

    /**
     * True if the user id is empty, validation fails or the ticket is empty. Evaluation
     * short-circuits, so the ticket is only fetched after the first two checks pass.
     */
    public static boolean neverCome() {
        return (TextUtils.isEmpty(UserUtils.getUserId(HyApplicationContext.getApplication()))
                || !UserUtils.isValidate(HyApplicationContext.getApplication())
                || TextUtils.isEmpty(LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".merchant.example", "PPU")));//未登录
    }

    void androidTest() {
    }

    public static final boolean isSMSOpen = true;

}
