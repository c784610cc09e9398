/*
 * Checks a set of Android runtime permissions and either reports the outcome to an optional
 * callback or asks the system for the missing ones.
 */
package com.soldavik.hychat.entity.wrapper;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;

public class PermissionUtilWrapper {

    /**
     * From API 23 (M) on, PermissionChecker sorts each permission into app-op denied, denied or
     * granted. None denied gives onCheckedPermission(true); any plainly denied ones are requested
     * with mRequestCode and the callback is not called, the answer arriving through the activity's
     * permission-result callback; only app-op denials give false. Example: granted A plus denied B
     * requests just B.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int mRequestCode, PermissionCallBack mPermissionCallBack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> appOpsPermissions = null;
            ArrayList<String> permissionList = null;
            for (String permission : permissions) {
                int permissionCode = PermissionChecker.checkSelfPermission(activity, permission);
                switch (permissionCode) {
                    case PermissionChecker.PERMISSION_DENIED_APP_OP:
                        if (appOpsPermissions == null) {
                            appOpsPermissions = new ArrayList<>();
                        }
                        appOpsPermissions.add(permission);
                        break;
                    case PermissionChecker.PERMISSION_DENIED:
                        if (permissionList == null) {
                            permissionList = new ArrayList<>();
                        }
                        permissionList.add(permission);
                        break;
                    // PERMISSION_GRANTED lands here and needs no action.
                    default:
                        break;
                }
            }
            if (appOpsPermissions == null && permissionList == null) {
                if (mPermissionCallBack != null) {
                    mPermissionCallBack.onCheckedPermission(true);
                }
            } else if (permissionList != null) {
                // App-op denied permissions are left out of this request even when present.
                ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), mRequestCode);
            } else {
                if (mPermissionCallBack != null) {
                    mPermissionCallBack.onCheckedPermission(false);
                }
            }
        } else {
            // Below API 23 permissions are granted at install time, so the check passes without
            // looking.
            if (mPermissionCallBack != null) {
                mPermissionCallBack.onCheckedPermission(true);
            }
        }
    }

    public interface PermissionCallBack {
        void onCheckedPermission(boolean pass);
    }

}
