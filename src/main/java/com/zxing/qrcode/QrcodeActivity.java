/*
 * Short-lived entry activity for QR scanning that forwards to CaptureActivity once permissions
 * allow. On each resume it first fetches the scan-result host whitelist into LibConfigUtils. It
 * then checks camera and then read-storage permission one at a time and asks for the first missing
 * one. Each grant comes back through onRequestPermissionsResult, which runs the check again until
 * both are granted, then starts the scanner and finishes. permissionRequested keeps the system
 * permission dialog's pause and resume from starting the flow again.
 */
package com.zxing.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.braretec.callback.JsonCallback;
import com.db.sp.LibConfigUtils;
import com.librarys.R;
import com.okhttputils.OkHttpUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.zxing.google.activity.CaptureActivity;

import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 二维码界面
 */

public class QrcodeActivity extends MvpBaseActivity {
    private ImageButton back;
    /**
     * Set just before a permission request and cleared only in onRestart, so onResume does not
     * re-prompt while the dialog is showing.
     */
    private boolean permissionRequested = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Runs on every resume; failures are only logged so the permission flow still
            // proceeds.
            requestScanResultHost();
        }catch (Exception e){
            e.printStackTrace();
        }

        if (!permissionRequested) {
            startQrCode();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows a stop, for example a return from the settings screen, so the
        // permission check runs again on the next resume.
        permissionRequested = false;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void initView() {
        back = (ImageButton)findViewById(R.id.btn_close);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void startQrCode() {
        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if(Build.VERSION.SDK_INT >= 23){
            try {
                ContextCompat.class.getMethod("checkSelfPermission",new Class[]{Context.class, String.class});
            }catch(NoSuchMethodException e){
                e.printStackTrace();
            }

            // Camera is checked first, then storage. If camera is missing, request 11003 goes out;
            // when granted, the result handler calls back here, camera now passes, and storage is
            // checked next.
            if(ActivityCompat.checkSelfPermission(QrcodeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                permissionRequested = true;
                ActivityCompat.requestPermissions(QrcodeActivity.this, new String[]{Manifest.permission.CAMERA}, 11003);
            } else {
                if(ActivityCompat.checkSelfPermission(QrcodeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    permissionRequested = true;
                    ActivityCompat.requestPermissions(QrcodeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11004);

                } else {
                    // Finishing removes this screen, so going back from the scanner skips it.
                    Intent intent = new Intent(this, CaptureActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }else {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11002 with RESULT_OK is handled; the scanned text is read under
        // "qr_scan_result".
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");

            if(scanResult.startsWith("https://"))
            {
                Intent intent = CommonHybridActicity.newIntent(QrcodeActivity.this,"", scanResult);
                startActivity(intent);
            }

        }
    }

    //接收授权回传
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes fall through, and nothing is done for them.
        switch(requestCode){
            case 11003:

                // grantResults is empty when the request was interrupted, and that is treated as a
                // denial. After a denial a toast asks the user to enable the permission, and
                // permissionRequested stays true until the activity restarts.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    startQrCode();
                } else {
                    Toast.makeText(
                            QrcodeActivity.this, "请至权限中心打开本应用的相机访问权限",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 11004:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    startQrCode();
                } else {
                    Toast.makeText(
                            QrcodeActivity.this, "请至权限中心打开本应用的文件读写权限",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * The response map's "whiteList" entry is cast to a List and stored. A null or empty map
     * leaves the stored value unchanged, and a cast or storage exception is logged and dropped.
     */
    private void requestScanResultHost() throws Exception{
        OkHttpUtils.get("https://api.example//app/domain/getWhiteList")
                .execute(new JsonCallback<Map>() {
                    @Override
                    public void onResponse(boolean b, Map entity, Request request, Response response) {

                        try{

                            if(null != entity && entity.size() > 0){
                                List whiteList =  (List) entity.get("whiteList");
                                LibConfigUtils.getInstance(QrcodeActivity.this).setZxingScanResultHostArray(whiteList);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }


        });

    }
}
