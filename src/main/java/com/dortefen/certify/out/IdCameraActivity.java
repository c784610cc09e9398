/*
 * Takes an ID photo with CameraX's CameraView. onCreate binds the back camera to the activity
 * lifecycle when CAMERA is already granted; otherwise it requests the permission and binds in
 * onRequestPermissionsResult after a grant. Pressing take_picture saves one JPEG to a temp file in
 * the app's external Pictures directory and finishes with RESULT_OK and the file's Uri as the
 * intent data. Cancel, home and capture errors finish without setting a result. The options menu
 * cycles the flash mode through three states held in parallel arrays.
 */
package com.dortefen.certify.out;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.CameraView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dortefen.certify.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.IOException;

public class IdCameraActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    CameraView cameraView;

    /**
     * Blocks a second capture from repeated taps: it is set false on the first tap and not set
     * back, since each capture path ends in finish().
     */
    private Boolean photoSign = true;

    private static final String FRAGMENT_DIALOG = "dialog";

    private static final String TAG = "MainActivity";

    /**
     * Shared index into FLASH_OPTIONS, FLASH_ICONS and FLASH_TITLES, starting at 0.
     */
    private int mCurrentFlash;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            int id = v.getId();
            if (id == R.id.take_picture) {
                if (!photoSign){
                    return;
                }

                photoSign = false;
                File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file = null;
                try {
                    // createTempFile inserts a random part between the "idCameraPicture" prefix
                    // and ".jpeg", so repeated captures do not overwrite each other; the directory
                    // is app-specific, and only CAMERA is requested.
                    file = File.createTempFile("idCameraPicture", ".jpeg",externalFilesDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                // file is assigned twice, so the anonymous callback below cannot capture it; file1
                // points to the same path and can be captured.
                File file1 = new File(file.getAbsolutePath());

                ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file1).build();

                // The main executor runs onImageSaved and onError on the UI thread, where
                // setResult, finish and Toast are called.
                cameraView.takePicture(
                        outputFileOptions,
                        ContextCompat.getMainExecutor(IdCameraActivity.this),
                        new ImageCapture.OnImageSavedCallback() {

                            @Override
                            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                                Intent data = new Intent();
                                data.setData(Uri.fromFile(file1));
                                setResult(RESULT_OK, data);
                                finish();
                            }

                            @Override
                            public void onError(@NonNull ImageCaptureException exception) {
                                if (exception != null) {
                                    exception.printStackTrace();
                                    Toast.makeText(getBaseContext(), exception.toString(), Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }
                        });
            } else if (id == R.id.btn_cancel) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certify_activity_id);

        cameraView = findViewById(R.id.tv_camera);

        View takePicture = findViewById(R.id.take_picture);
        if (takePicture != null) {
            takePicture.setOnClickListener(mOnClickListener);
        }
        findViewById(R.id.btn_cancel).setOnClickListener(mOnClickListener);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.certify_back_dark);
        }
        // The same four setup calls also run in onRequestPermissionsResult after a grant, so any
        // change to the camera setup belongs in both places.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            cameraView.setEnabled(true);
            cameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);

            cameraView.setCameraLensFacing(CameraSelector.LENS_FACING_BACK);//后置摄像头
            // The camera opens and closes with this activity's lifecycle, with no camera code in
            // onResume, onPause or onDestroy.
            cameraView.bindToLifecycle(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // A result without exactly one permission and one grant entry, such as an interrupted
            // request that arrives with empty arrays, shows a dialog whose button closes the
            // activity.
            if (permissions.length != 1 || grantResults.length != 1) {
                new AlertDialog.Builder(this)
                        .setMessage("请求相机权限失败,请稍后重试")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WmdaAgent.onDialogClick(dialog, which);
                                finish();
                            }
                        })
                        .show();
            } else {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // On denial only a toast is shown, and the camera stays unbound.
                    Toast.makeText(this, R.string.camera_permission_not_granted, Toast.LENGTH_SHORT).show();
                } else {
                    // 权限刚被授予时启动相机
                    cameraView.setEnabled(true);
                    cameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
                    cameraView.setCameraLensFacing(CameraSelector.LENS_FACING_BACK);
                    cameraView.bindToLifecycle(this);
                }
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_camera, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.action_flash){
            if (cameraView != null){
                // Each tap advances one step and wraps: index 0 (auto) → 1 (off) → 2 (on) → 0, so
                // the first tap selects off.
                mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
                item.setIcon(FLASH_ICONS[mCurrentFlash]);
                item.setTitle(FLASH_TITLES[mCurrentFlash]);
                cameraView.setFlash(FLASH_OPTIONS[mCurrentFlash]);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * All three arrays are read with the same index, so they must stay the same length and in the
     * same order.
     */
    private static final int[] FLASH_OPTIONS = {
            ImageCapture.FLASH_MODE_AUTO,
            ImageCapture.FLASH_MODE_OFF,
            ImageCapture.FLASH_MODE_ON,
    };

    private static final int[] FLASH_ICONS = {
            R.drawable.cer_flash_auto,
            R.drawable.cer_flash_off,
            R.drawable.cer_flash_on,
    };

    private static final int[] FLASH_TITLES = {
            R.string.flash_auto,
            R.string.flash_off,
            R.string.flash_on,
    };
}
