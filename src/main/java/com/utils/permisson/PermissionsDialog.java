package com.utils.permisson;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.soldavik.R;

/**
 * 权限被拒后的提示框：说明缺少哪项权限，可去系统设置里打开。
 */
public class PermissionsDialog extends AlertDialog {

    public enum PermissionsStyle {
        CAMERA(R.string.permission_camera),
        STORAGE(R.string.permission_storage_read),
        LOCATION(R.string.permission_location),
        RECORD_AUDIO(R.string.permission_record_audio),
        CONTACTS(R.string.permission_contacts);

        final int messageRes;

        PermissionsStyle(int messageRes) {
            this.messageRes = messageRes;
        }

        public static PermissionsStyle getStyleByPermission(String permission) {
            if (Manifest.permission.CAMERA.equals(permission)) return CAMERA;
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
                    || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) return LOCATION;
            if (Manifest.permission.RECORD_AUDIO.equals(permission)) return RECORD_AUDIO;
            if (Manifest.permission.READ_CONTACTS.equals(permission)) return CONTACTS;
            return STORAGE;
        }
    }

    public PermissionsDialog(final Context context, PermissionsStyle style) {
        super(context);
        setMessage(context.getString(style.messageRes));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(R.string.permission_go_setting), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
