/*
 * Entry point for deep links. It turns a link's data string into a JumpDataBean and sends the user
 * to the matching screen. Users missing a user id, valid state or PPU login ticket are sent to
 * login instead. For logged-in users, the scheme prefix is stripped and the rest is URL-decoded
 * and parsed as JSON. The type string is mapped to a numeric case that selects the target. The
 * activity finishes on every path, including a missing data string, a null bean or any exception
 * while parsing or routing.
 */
package com.soldavik.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ixmetro.LibraryDistribute;
import com.google.gson.Gson;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.activity.mycenter.BusiCollegeDetailActivity;
import com.soldavik.application.HyApplicationLike;
import com.soldavik.router.RouterUtil;
import com.peltavan.JumpDataBean;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.view.base.BaseActivity;
import com.view.base.BaseHybridActivity;
import com.view.base.BaseModel;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class JumpActivity extends BaseActivity {
    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // A link with no data string has nothing to route, so the activity just closes.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getDataString())) {
            // Any one of three checks failing sends the user to login: no stored user id,
            // UserUtils.isValidate false, or no PPU ticket for the merchant domain.
            if (TextUtils.isEmpty(UserUtils.getUserId(this)) ||
                    !UserUtils.isValidate(this) ||
                    TextUtils.isEmpty(LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".merchant.example", "PPU")))

            {
                //跳转登录
                PageSwitchUtils.goToActivity((JumpActivity.this), LoginActivity.class);
                finish();
            } else {
                final String jumpUrl = getIntent().getDataString();
                Log.e("dataString", jumpUrl);
                // Removes the app's own scheme prefix, leaving the percent-encoded JSON payload to
                // decode.
                String jumpData = jumpUrl.replace("com.ralbevex.sjt://", "");
                jumpData = Uri.decode(jumpData);
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty payload, which is handled just below.
                    // Malformed JSON throws, which the outer catch turns into finish.
                    final JumpDataBean jumpDataBean = gson.fromJson(jumpData, JumpDataBean.class);
                    if (jumpDataBean == null) {
                        finish();
                        return;
                    }
                    String type = jumpDataBean.getType() == null ? null : jumpDataBean.getType();
                    int jumpTypeValue = -1;
                    // Maps type names to case numbers. A null or unknown type leaves -1, which
                    // matches no case below, so the activity just finishes.
                    switch (type == null ? "" : type) {
                        case "handshake":
                            jumpTypeValue = 2;
                            break;
                        case "openWindow":
                            jumpTypeValue = 3;
                            break;

                        case "urlRouter":
                            jumpTypeValue = 4;
                            break;
                        case "wakeup":
                            jumpTypeValue = 1;
                            break;
                        case "58college":
                            jumpTypeValue = 0;
                            break;
                    }
                    switch (jumpTypeValue) {
                        case 0: {
                            // The college article id is read from params under the key ID. If it
                            // is empty, nothing is opened. The flags are passed as strings.
                            String pid = (String) jumpDataBean.getParams().get("ID");
                            if(StringUtil.isNotEmpty(pid)){
                                Map<String, Object> mapUrl = new HashMap<>();
                                mapUrl.put("isTitleBarShow","true");
                                mapUrl.put("title","本地服务商学院");
                                mapUrl.put("isTitleCloseShow","true");
                                String url = "https://hyapp.merchant.example/app/school/article/detail?id="+pid;
                                mapUrl.put("url",url);
                                startActivity(BaseHybridActivity.newIntent(this, mapUrl, BusiCollegeDetailActivity.class));
                            }
                            break;
                        }
                        case 1:
                            startActivity(new Intent(JumpActivity.this, HomepageActivity.class));
                            break;
                        // handshake opens the home page, the same as wakeup.
                        case 2:
                            //直接打开主页
                            startActivity(new Intent(JumpActivity.this, HomepageActivity.class));


                            break;
                        case 3:
                        case 4:
                            //等一秒在跳
                            LinkedList<String> pathList = HyApplicationLike.getHyApplicationLike().getMultiActivityStack();
                            if (pathList != null && pathList.size() == 1) {
                                startActivity(new Intent(JumpActivity.this, HomepageActivity.class));
                            }
                            // Routing runs one second later through a Handler on the current
                            // thread, while finish below runs at once. A missing url param or a
                            // routing failure is caught and only printed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String urlLink = "";
                                        urlLink = (String) jumpDataBean.getParams().get("url");
                                        RouterUtil.Companion.pageTrans(JumpActivity.this, urlLink);
                                    } catch (Exception e) {
                                        try {
                                            e.printStackTrace();

                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }

                                }
                            }, 1000);
                            break;
                    }
                    finish();
                } catch (Exception c) {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

}
