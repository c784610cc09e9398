package com.dortefen.certify.out;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.CameraView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dortefen.certify.R;
import com.dortefen.certify.databinding.ActivityBusinessLicenseCameraBinding;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.IOException;

/**
 * 营业执照拍照页：按取景框拍下执照，照片的 Uri 以 RESULT_OK 交回（CameraAndPhotoActivity 打开）
 */
public class BusinessLicenseCameraActivity extends AppCompatActivity {
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private ActivityBusinessLicenseCameraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBusinessLicenseCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.tbBusinessLicenseCamera);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.ibBusinessLicenseCamera.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            takePicture();
        });
        binding.btnBusinessLicenseCameraCancel.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            finish();
        });
        // 横竖切换：执照横放时用横向取景框，竖放时用竖向的
        binding.ibBusinessLicenseTransition.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            boolean horizontal = binding.rlPhotoLicenseHor.getVisibility() == View.VISIBLE;
            binding.rlPhotoLicenseHor.setVisibility(horizontal ? View.GONE : View.VISIBLE);
            binding.ivBusinessLicenseMask.setVisibility(horizontal ? View.VISIBLE : View.GONE);
        });

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            bindCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void bindCamera() {
        binding.pvBusinessLicenseCamera.setCaptureMode(CameraView.CaptureMode.IMAGE);
        binding.pvBusinessLicenseCamera.setCameraLensFacing(CameraSelector.LENS_FACING_BACK);
        binding.pvBusinessLicenseCamera.bindToLifecycle(this);
    }

    private void takePicture() {
        File file;
        try {
            file = File.createTempFile("businessLicense", ".jpeg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        binding.ibBusinessLicenseCamera.setEnabled(false);
        binding.pvBusinessLicenseCamera.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                        finish();
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        Toast.makeText(BusinessLicenseCameraActivity.this, exception.toString(), Toast.LENGTH_LONG).show();
                        binding.ibBusinessLicenseCamera.setEnabled(true);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bindCamera();
            } else {
                Toast.makeText(this, R.string.camera_permission_not_granted, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
