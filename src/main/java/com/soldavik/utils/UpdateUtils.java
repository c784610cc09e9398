package com.soldavik.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.soldavik.R;

import java.util.List;

/**
 * 版本更新弹窗：标题、更新说明，点更新到下载地址；mustUpdate 为 "1" 时只能更新，不能关掉
 */
public class UpdateUtils {

    private static volatile UpdateUtils instance;

    private AlertDialog updateDialog;

    public static UpdateUtils getInstance() {
        if (instance == null) {
            synchronized (UpdateUtils.class) {
                if (instance == null) {
                    instance = new UpdateUtils();
                }
            }
        }
        return instance;
    }

    public void showUpdateDialog(final Activity activity, final String url, String mustUpdate, String title, List<String> updateInfos) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean must = "1".equals(mustUpdate);
        StringBuilder message = new StringBuilder();
        if (updateInfos != null) {
            for (String info : updateInfos) {
                message.append(info).append('\n');
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message.toString().trim())
                .setCancelable(!must)
                .setPositiveButton(R.string.update_now, (dialog, which) -> {
                    if (!TextUtils.isEmpty(url)) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
        if (!must) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        dismissDialogsForDramaQuietZone();
        updateDialog = builder.show();
        if (must) {
            updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(url)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
    }

    /**
     * 首页短剧静默期间收起更新弹窗
     */
    public void dismissDialogsForDramaQuietZone() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        updateDialog = null;
    }
}
