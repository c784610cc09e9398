/*
 * Drives picking a square avatar image: start either goes straight to a given source or first
 * shows a camera/gallery choice dialog, then checks runtime permissions and launches
 * CropImageActivity for a result. The activity is held only through a weak reference. The
 * callback, source type, crop settings and cache directory live in fields that the dialog
 * listener, the permission callback and the launch step read later. The host activity must pass
 * the result of request REQUEST_CROP to handleActivityResult, which hands the returned Uri to the
 * stored callback.
 */
package com.dortefen.loginsdk.avatar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dortefen.loginsdk.activity.account.CropImageActivity;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.permission.PermissionCallback;
import com.dortefen.loginsdk.permission.PermissionManager;
import com.dortefen.loginsdk.views.TakeAndSelectPicDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AvatarPicker {
    /**
     * Limits sourceType to the two source constants for lint checks only, so start still accepts
     * any int at runtime.
     */
    @IntDef({SOURCE_GALLERY, SOURCE_CAMERA})
    private @interface SourceType {
    }

    public static final int SOURCE_GALLERY = 0;
    public static final int SOURCE_CAMERA = 1;
    /**
     * Same value as Activity.RESULT_OK, which is -1.
     */
    public static final int RESULT_OK = -1;
    /**
     * Request code for the crop activity, so the host's onActivityResult must check it before
     * calling handleActivityResult.
     */
    public static final int REQUEST_CROP = 0x68;
    private static final String PROFILE_DIR_NAME = "profile";

    private int cropSize = 400;
    private boolean cropEnabled = false;

    /**
     * Weak so a pending picker does not keep a destroyed activity alive; each step re-reads it and
     * stops quietly once it is gone.
     */
    private WeakReference<AppCompatActivity> activityRef;
    /**
     * Kept so a repeated showPickDialog call does not open a second dialog while one is showing,
     * and so the item listener can dismiss it.
     */
    private TakeAndSelectPicDialog dialog;

    private File cacheDir;

    private
    @SourceType
    int sourceType;

    private AvatarPicker.PhotoCallback callback;

    public interface PhotoCallback {
        void onPhotoReturned(Uri uri);
    }

    private AppCompatActivity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * Gallery needs read storage and camera needs camera plus write storage; only the permissions
     * not yet granted are requested, and when none are missing the crop activity starts at once.
     */
    private void requestPermissions() {
        AppCompatActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String[] permissions;
        if (sourceType == SOURCE_GALLERY) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }

        if (deniedPermissions.size() == 0) {
            startCropActivity(sourceType);
            return;
        }

        // 申请权限
        PermissionManager.getInstance().requestPermissions(activity, deniedPermissions.toArray(new String[0]), new PermissionCallback() {
            @Override
            public void onGranted() {
                // Reads the sourceType field when the grant arrives, not the value it had when the
                // request was made.
                startCropActivity(sourceType);
            }

            @Override
            public void onDenied(String[] neverAskPermissions) {
            }
        });
    }


    /**
     * Settings travel as intent extras with a fixed 1:1 aspect and no circle crop; the key strings
     * are shared with CropImageActivity, so a key changed here must change there too.
     */
    private void startCropActivity(int sourceType) {
        ComponentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, CropImageActivity.class);

        intent.putExtra("need-crop", cropEnabled);
        intent.putExtra("soucceType", sourceType);
        intent.putExtra("circleCrop", false);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("crop-size", cropSize);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }


    /**
     * A sourceType of 0 or 1 goes straight to the permission step, and any other value, such as 2
     * or -1, shows the choice dialog; cropSize is stored as given.
     */
    public void start(AppCompatActivity activity, boolean cropEnabled, int cropSize, int sourceType, AvatarPicker.PhotoCallback callback) {
        this.cropEnabled = cropEnabled;
        this.cropSize = cropSize;

        if (sourceType == SOURCE_GALLERY || sourceType == SOURCE_CAMERA) {
            launchPicker(activity, callback, sourceType);
        } else {
            showPickDialog(activity, callback);
        }
    }

    private AvatarPicker setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        return this;
    }

    private AvatarPicker setCropSize(int cropSize) {
        this.cropSize = cropSize <= 120 ? 120 : cropSize;
        return this;
    }

    /**
     * The chosen item sets sourceType before requestPermissions reads it. Cancel starts nothing.
     */
    private void showPickDialog(AppCompatActivity activity, AvatarPicker.PhotoCallback callback) {
        activityRef = new WeakReference<>(activity);
        this.callback = callback;

        createCacheDir(activity);
        // Returns when a dialog is already up, but the activity, callback and cache directory set
        // above are already replaced, so the open dialog's choice uses the new ones.
        if (dialog != null && dialog.isDialogShowing())
            return;

        dialog = new TakeAndSelectPicDialog(activity, new TakeAndSelectPicDialog.PickListener() {
            @Override
            public void onItemSelected(TakeAndSelectPicDialog.ItemType itemType) {
                // The permission flow starts before the dialog is dismissed.
                if (itemType != TakeAndSelectPicDialog.ItemType.Cancel) {
                    // Camera maps to SOURCE_CAMERA, and every other item except Cancel maps to
                    // SOURCE_GALLERY.
                    sourceType = itemType == TakeAndSelectPicDialog.ItemType.Camera ? SOURCE_CAMERA : SOURCE_GALLERY;
                    requestPermissions();
                }
                if (dialog != null && dialog.isDialogShowing()) {
                    dialog.dismissDialog();
                }
            }
        });
        dialog.showDialog();

    }


    /**
     * Same setup as the dialog path, but with the source known up front, so the permission step
     * runs immediately.
     */
    private void launchPicker(AppCompatActivity activity, AvatarPicker.PhotoCallback callback, @SourceType int sourceType) {
        activityRef = new WeakReference<>(activity);
        this.callback = callback;
        this.sourceType = sourceType;
        // 创建输出目录
        createCacheDir(activity);
        requestPermissions();
    }


    private void createCacheDir(Activity activity) {
        // Images go in a "profile" subfolder of the app's external cache directory, and mkdirs
        // runs only when that folder does not exist yet.
        cacheDir = new File(activity.getExternalCacheDir(), PROFILE_DIR_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    private void clearCachedImages() {
        if (cacheDir == null) {
            return;
        }
        try {
            File[] files = cacheDir.listFiles();
            if (files == null || files.length <= 0) {
                return;
            }
            for (File file : files) {
                LOGGER.log("Delete cached image:" + file.getAbsolutePath());
                file.delete();
            }
        } catch (Throwable e) {
            LOGGER.log("clean images failed, ignore exception", e);
        }
    }


    /**
     * Only resultCode is checked, not the request code. A canceled result returns without a
     * callback, RESULT_OK reads the "output" Uri extra, and any other code calls back with a null
     * Uri.
     */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        Uri uri = null;

        if (resultCode == RESULT_OK) {
            try{
                // A null data Intent or a bad extra throws here and is caught, leaving uri null so
                // the callback still runs.
                uri = data.getParcelableExtra("output");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        if (callback != null) {
            try {
                // Exceptions thrown by the callback are logged and do not reach the caller.
                callback.onPhotoReturned(uri);
            } catch (Exception e) {
                LOGGER.log("handle onPhotoReturn failed", e);
            }
        }
    }
}
