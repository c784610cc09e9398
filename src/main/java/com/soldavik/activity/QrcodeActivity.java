/*
 * Routed scan entry that opens a QR scanner and follows the result only if it is an allowed HTTPS
 * link. onCreate first starts an asynchronous fetch of the host whitelist and then asks for camera
 * permission. Once permission is granted, it launches CaptureActivity for a result. The fetched
 * whitelist is saved in LibConfigUtils, and onActivityResult reads the saved copy. If the fetch
 * has not returned when the scan ends, whatever list was stored before is used.
 */
package com.soldavik.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.braretec.callback.JsonCallback;
import com.db.sp.LibConfigUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.soldavik.R;
import com.okhttputils.OkHttpUtils;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.view.base.CommonHybridActicity;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.zxing.google.activity.CaptureActivity;

import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：二维码页面路由
 */
@RouterPage(key = "scanpage")
public class QrcodeActivity extends MvpBaseActivity {

    private ImageButton back;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The whitelist request starts before the scanner, so its reply can usually be stored
        // before the user finishes scanning.
        requestScanResultHost();
        startQrCode();
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void initView() {
        back = (ImageButton) findViewById(R.id.btn_close);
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
        String[] mPermiss = new String[]{
                Manifest.permission.CAMERA};
        // Permission is requested against the activity that FlutterBoost reports as current, not
        // this activity. Refusal closes the screen.
        HyPermissionManager.requestPermission(FlutterBoost.instance().currentActivity(), mPermiss, new HyPermissionRequestCallback() {
            @Override
            public void onAllPermissionGranted() {
                Intent intent = new Intent(QrcodeActivity.this, CaptureActivity.class);
                // 11002 links this launch to the case in onActivityResult.
                startActivityForResult(intent, 11002);
            }

            @Override
            public void onAllPermissionNotGranted() {
                finish();

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any scan result, accepted or not, ends with finish. Other request codes are ignored.
            case 11002: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String contents = bundle.getString("qr_scan_result");
                    List<String> hosts = LibConfigUtils.getInstance(this).getZxingScanResultHostArray();
                    if (contents.startsWith("https://") && hosts != null && hosts.contains(Uri.parse(contents).getHost())) {
                        startActivity(CommonHybridActicity.newIntent(QrcodeActivity.this,"",contents));
                    }
                }
                finish();
                break;
            }
            default:
                break;
        }

    }

    /**
     * 获取扫一扫结果页面HostName白名单
     */
    private void requestScanResultHost() {
        String url = "https://hyapp.merchant.example/app/domain/getWhiteList";
        OkHttpUtils.get(url)
                .execute(new JsonCallback<Map>() {
                    @Override
                    public void onResponse(boolean isFromCache, Map data, Request request, Response response) {
                        try {
                            // An empty or null reply leaves the previously stored whitelist
                            // unchanged. A whiteList value of the wrong type lands in the catch.
                            if(data != null && data.size() > 0) {
                                List<String> list = (List<String>) data.get("whiteList");
                                LibConfigUtils.getInstance(QrcodeActivity.this).setZxingScanResultHostArray(list);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

    }


}
