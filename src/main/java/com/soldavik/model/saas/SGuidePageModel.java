/*
 * Decides where the guide screen leads next. initData reads the "goWhere" extra: "1" or "2" fetch
 * the user's SaaS switch info, "3" or "4" fetch business switch info with goWhere as
 * businessSource, and any other value goes straight to AdUtil.adJump. The asynchronous callbacks
 * then pick a destination, start it and finish the guide activity, or fall back to the ad jump
 * when data is missing or the request fails. requestScanResultHost works on its own and caches the
 * scan-result domain whitelist only when none is stored yet.
 */
package com.soldavik.model.saas;

import android.content.Intent;
import android.text.TextUtils;

import com.braretec.callback.JsonCallback;
import com.db.sp.LibConfigUtils;
import com.ralbevex.smartmarketing.activity.SmartMarketingHomeActivity;
import com.ralbevex.smartmarketing.activity.SmartMarketingSelectWebActivity;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
import com.soldavik.activity.saas.SGuidePageActivity;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.bean.UserSwitchInfoResponse;
import com.soldavik.utils.AdUtil;
import com.peltavan.RoleSwitchInfoResponse;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.UserUtils;
import com.view.base.BaseModel;
import com.view.base.CommonHybridActicity;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SGuidePageModel extends BaseModel {

    private SGuidePageActivity mGuideActivity;

    public SGuidePageModel(SGuidePageActivity activity) {
        this.mGuideActivity = activity;
    }

    public void initData() {
        //跳转到哪：1、2进入SaaS，3、4进入精准营销，其他走广告跳转
        String goWhere = mGuideActivity.getIntent().getStringExtra("goWhere");

        // A missing extra gives null, and a switch on a null String throws NullPointerException,
        // so goWhere must be set.
        switch (goWhere) {
            case "1":
            case "2":
                getSaasEnterInfo(goWhere);
                break;

            case "3":
            case "4":
                getSmartMarketingInfo(goWhere);
                break;
            default:
                AdUtil.adJump(mGuideActivity);
                break;
        }
    }

    private void getSaasEnterInfo(String goWhere) {
        // Every path ends in exactly one of adJump, settleIn, enterSaas or enterTripartiteSaas;
        // the last three finish the guide activity themselves.
        OkHttpUtils.get("https://api.example/saas/switch").execute(new JsonCallback<UserSwitchInfoResponse>() {
            @Override
            public void onResponse(boolean isFromCache, UserSwitchInfoResponse userSwitchInfoResponse, Request request, Response response) {
                // A null body or null data always leads to the ad jump.
                if (userSwitchInfoResponse == null || userSwitchInfoResponse.getData() == null) {
                    AdUtil.adJump(mGuideActivity);
                } else {
                    // Without a target, the stored login role decides. Role "1" enters SaaS and
                    // role "2" the tripartite SaaS when the tab list is non-empty, role "0" goes
                    // to the ad jump, and any other role falls through to the server's enter and
                    // settleIn fields.
                    if (TextUtils.isEmpty(goWhere)) { //未指定跳转目标，按登录角色判断
                        if ("1".equals(UserUtils.getUserLoginRole(mGuideActivity))) {
                            if (userSwitchInfoResponse.getData().getList() == null || userSwitchInfoResponse.getData().getList().size() <= 0) {
                                AdUtil.adJump(mGuideActivity);
                            } else {
                                enterSaas(userSwitchInfoResponse);
                            }
                        } else if ("0".equals(UserUtils.getUserLoginRole(mGuideActivity))) {
                            AdUtil.adJump(mGuideActivity);
                        } else if ("2".equals(UserUtils.getUserLoginRole(mGuideActivity))) {
                            if (userSwitchInfoResponse.getData().getList() == null || userSwitchInfoResponse.getData().getList().size() <= 0) {
                                AdUtil.adJump(mGuideActivity);
                            } else {
                                enterTripartiteSaas(userSwitchInfoResponse);
                            }
                        } else {
                            // For enter 2 and enter 1, settleIn == 1 opens the join page before
                            // the list is looked at, and enter 0 goes to the ad jump. Any other
                            // enter value acts like enter 1 but skips the settleIn check: enter 5
                            // with a two-item list opens SHomeActivity.
                            if (userSwitchInfoResponse.getData().getEnter() == 2) { //1进入SaaS  2进入三方SaaS
                                if (userSwitchInfoResponse.getData().getSettleIn() == 1) {
                                    settleIn();
                                } else {
                                    if (userSwitchInfoResponse.getData().getList() == null || userSwitchInfoResponse.getData().getList().size() <= 0) {
                                        AdUtil.adJump(mGuideActivity);
                                    } else {
                                        enterTripartiteSaas(userSwitchInfoResponse);
                                    }
                                }
                            } else if (userSwitchInfoResponse.getData().getEnter() == 1) {
                                if (userSwitchInfoResponse.getData().getSettleIn() == 1) {
                                    settleIn();
                                } else {
                                    if (userSwitchInfoResponse.getData().getList() == null || userSwitchInfoResponse.getData().getList().size() <= 0) {
                                        AdUtil.adJump(mGuideActivity);
                                    } else {
                                        enterSaas(userSwitchInfoResponse);
                                    }
                                }
                            } else if (userSwitchInfoResponse.getData().getEnter() == 0) {
                                AdUtil.adJump(mGuideActivity);
                            } else {
                                if (userSwitchInfoResponse.getData().getList() == null || userSwitchInfoResponse.getData().getList().size() <= 0) {
                                    AdUtil.adJump(mGuideActivity);
                                } else {
                                    enterSaas(userSwitchInfoResponse);
                                }
                            }
                        }
                    } else { //指定了跳转目标
                        // With a target, order matters. settleIn == 1 wins even when the list is
                        // empty, an empty list then wins over enter, and only a non-empty list
                        // consults enter (2 tripartite, 1 SaaS, anything else the ad jump). For
                        // example, settleIn 0, three tabs and enter 2 open TSHomeActivity.
                        if (userSwitchInfoResponse.getData().getSettleIn() == 1) {
                            settleIn();
                        } else if (userSwitchInfoResponse.getData().getList() == null || userSwitchInfoResponse.getData().getList().size() <= 0) {
                            AdUtil.adJump(mGuideActivity);
                        } else if (userSwitchInfoResponse.getData().getEnter() == 2) { //1进入SaaS  2进入三方SaaS
                            enterTripartiteSaas(userSwitchInfoResponse);
                        } else if (userSwitchInfoResponse.getData().getEnter() == 1) {
                            enterSaas(userSwitchInfoResponse);
                        } else {
                            AdUtil.adJump(mGuideActivity);
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                AdUtil.adJump(mGuideActivity);

                // The error path finishes the guide activity here, right after the ad jump.
                mGuideActivity.finish();
            }
        });
    }

    private void getSmartMarketingInfo(String goWhere) {
        GetRequest request = OkHttpUtils.get("https://api.example/app/my/business/switch")
                .params("businessSource", goWhere);

        request.execute(new JsonCallback<RoleSwitchInfoResponse>() {
            @Override
            public void onResponse(boolean isFromCache, RoleSwitchInfoResponse roleSwitchInfoResponse, Request request, Response response) {
                // Only a missing body or missing data is rejected; the tab list, URL, face and
                // name are passed on without checks.
                if (roleSwitchInfoResponse == null || roleSwitchInfoResponse.getData() == null) {
                    AdUtil.adJump(mGuideActivity);
                } else {
                    enterSmartMarketing(roleSwitchInfoResponse);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // A failed request falls back to the ad jump but does not finish the activity
                // here.
                AdUtil.adJump(mGuideActivity);
            }
        });
    }

    private void settleIn() {
        // Opens the join page in the shared hybrid web activity. The guide is then finished so
        // that back navigation does not return to it, as in the enter methods below.
        Intent intent = CommonHybridActicity.newIntent(mGuideActivity, "", "https://service.example/bfe/join", "true");
        mGuideActivity.startActivity(intent);

        mGuideActivity.finish();
    }

    private void enterSaas(UserSwitchInfoResponse response) {
        Intent intent = new Intent(mGuideActivity, SHomeActivity.class);
        // The tab list goes out as parcelables, and the face and name values go under the keys
        // that SHomeActivity defines.
        intent.putParcelableArrayListExtra("tabList", response.getData().getList());
        intent.putExtra(SHomeActivity.FACE, response.getData().getFace());
        intent.putExtra(SHomeActivity.NAME, response.getData().getName());
        mGuideActivity.startActivity(intent);

        mGuideActivity.finish();
    }

    private void enterTripartiteSaas(UserSwitchInfoResponse response) {
        // Works like enterSaas, but the tripartite home receives only the tab list.
        Intent intent = new Intent(mGuideActivity, TSHomeActivity.class);
        intent.putParcelableArrayListExtra("tabList", response.getData().getList());
        mGuideActivity.startActivity(intent);

        mGuideActivity.finish();
    }

    private void enterSmartMarketing(RoleSwitchInfoResponse response) {
        Intent intent = new Intent(mGuideActivity, SmartMarketingSelectWebActivity.class);
        intent.putParcelableArrayListExtra("tabList", response.getData().getList());
        // The settle URL goes under "url" and the title bar flag is the string "true", not a
        // boolean. Face and name use the keys defined on SmartMarketingHomeActivity.
        intent.putExtra("url", response.getData().getSettleUrl());
        intent.putExtra("isTitleBarShow", "true");
        intent.putExtra(SmartMarketingHomeActivity.FACE, response.getData().getFace());
        intent.putExtra(SmartMarketingHomeActivity.NAME, response.getData().getName());
        mGuideActivity.startActivity(intent);

        mGuideActivity.finish();
    }

    /**
     * 请求扫码跳转域名数据
     */
    public void requestScanResultHost() {
        // The outer catch only logs, so a failure while reading the stored whitelist leaves the
        // guide flow unaffected.
        try {
            LibConfigUtils libConfigUtils = LibConfigUtils.getInstance(mGuideActivity);
            // The whitelist is fetched only while nothing is stored, so once saved it is not
            // refreshed from this method.
            if (null == libConfigUtils.getZxingScanResultHostArray()) {//本地没有白名单时请求并保存到本地
                String url = "https://api.example/app/domain/getWhiteList";
                OkHttpUtils.get(url).execute(new JsonCallback<Map>() {
                    @Override
                    public void onResponse(boolean isFromCache, Map map, Request request, Response response) {
                        try {
                            if (null != map && map.size() > 0) {
                                // The "whiteList" entry is cast to a raw List. A value of another
                                // type throws ClassCastException, which the inner catch logs
                                // without saving anything.
                                List domains = (List) map.get("whiteList");
                                LibConfigUtils libConfigUtils = LibConfigUtils.getInstance(mGuideActivity);
                                libConfigUtils.setZxingScanResultHostArray(domains);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
