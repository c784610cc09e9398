/*
 * A process-wide singleton that holds the session fields (ppu, appId, uid, pid), the device ids,
 * the shared OkHttpClient, and the static entry points that start certification. init and config
 * fill the session fields. startActivity and CerNative copy them to SaveState, and loadConfig
 * reads them back when CertifyActivity is recreated without them. queryListStatus fetches the
 * authlist endpoint and hands the list to a listener. startCertify sends LIST and CENTER to the
 * Kolkie "certify" workspace and every other id to TransActivity.
 */
package com.dortefen.certify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.dortefen.certify.out.CertifyQueryItem;
import com.dortefen.certify.out.QueryListener;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.storage.SaveState;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.core.AuthListResult;
import com.dortefen.certify.core.HttpClientFactory;
import com.dortefen.certify.core.SwipeBackUtils;
import com.dortefen.xxzl.common.Kolkie;
import com.dortefen.xxzl.common.kolkie.PermissionApplyListener;
import com.dortefen.xxzl.common.utils.BusinessPermissionApply;
import com.dortefen.xxzl.deviceid.DeviceIdSDK;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class CertifyApp {

    /**
     * Used for every launch here, and checked in CertifyActivity.onActivityResult.
     */
    public static final int REQUEST_CODE_CERTIFY = 23000;

    /**
     * 认证中心请求URL地址
     */
    public static final String BASE_URL = "https://authcenter.example/authcenter/";

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final CertifyApp instance = new CertifyApp();

    /**
     * The constructor replaces this with HttpClientFactory.create(). setHttpClient can replace it
     * again, and later requests use the new client.
     */
    private OkHttpClient httpClient = new OkHttpClient();
    public String ppu;
    public String appId;
    public String pid;
    public String uid;
    public String smartId;
    public String deviceId;
    public String extraId;
    public String mOrderId;
    /**
     * 手机CPU的ABI，决定动态化插件包；未设置时不加载插件
     */
    public String mABIS;
    /** 业务所属事业群与业务线，分流埋点上报；未设置时报 "58" */
    public String mDepartmentDG;
    public String mDusinessLine;
    /**
     * Holds the application context rather than the caller's, so an activity is never kept. It is
     * set once by initDeviceInfo and cleared by destory.
     */
    private Context appContext;

    private CertifyApp() {
        httpClient = HttpClientFactory.create();
    }

    public static CertifyApp getInstance() {
        return instance;
    }

    /**
     * 版本号 主版本号.子版本号.小版本号
     */
    public static String getVersion() {
        // Removes any "dev-" text from the literal, giving "2.2.10". Args sends this value as
        // cerV.
        return "2.2.10".replace("dev-", "");
    }

    public static String getVersionName() {
        return "2.2.10-onlinerelease1901171447";
    }

    public void init(String pid) {
        // Only pid is set here, and config supplies the rest. SaveState copies whatever these hold
        // at launch time.
        this.pid = pid;
    }

    public void config(String appId, String uid, String ppu) {
        this.appId = appId;
        this.uid = uid;
        this.ppu = ppu;
    }

    public void destory() {
        appContext = null;
    }

    /**
     * 认证页面申请权限时交给业务方处理
     */
    public static void setPermissionApply(PermissionApplyListener listener) {
        BusinessPermissionApply.getInstance(listener);
    }

    public String getPPU() {
        return ppu;
    }

    private void initDeviceInfo(Context context) {
        // Only the first caller's context is kept, until destory clears it.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        WubaAgent.getInstance().init(appContext);
        // The device ids are read again on every call, unlike appContext.
        deviceId = DeviceIdSDK.getDeviceId(context);
        smartId = DeviceIdSDK.getSmartId(context);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * 查询认证列表状态
     */
    public void queryListStatus(Context context, @NonNull final QueryListener listener) {
        // Device ids are refreshed before each query, so they are current when the request runs.
        CertifyApp.getInstance().initDeviceInfo(context);
        // A GET request carrying a millisecond time stamp. The parser type must match the
        // AuthListResult cast in onSuccess.
        new ParseFull.ParseBuilder(context)
                .url(HttpUrl.parse(BASE_URL + "authlist"))
                .addParams("time", String.valueOf(System.currentTimeMillis()))
                .get()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthListResult>>() {
                }))
                .resultHandler(new ApiResultHandler(context) {
                    @Override
                    protected void onSuccess(CertifyBean<?> result) {
                        // The list in the first data entry is handed over as is.
                        ArrayList<CertifyQueryItem> list = ((AuthListResult) result.getData(0)).getList();
                        listener.onGetList(list);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        listener.onError(code, msg);
                    }
                })
                .build()
                .execute(CertifyApp.getInstance().getHttpClient());
    }

    /**
     * 查询认证列表状态，只返回可识别的认证项
     */
    public void queryListStatus(Context context, @NonNull final QueryListListener listener) {
        CertifyApp.getInstance().initDeviceInfo(context);
        new ParseFull.ParseBuilder(context)
                .url(HttpUrl.parse(BASE_URL + "authlist"))
                .addParams("time", String.valueOf(System.currentTimeMillis()))
                .get()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthListResult>>() {
                }))
                .resultHandler(new ApiResultHandler(context) {
                    @Override
                    protected void onSuccess(CertifyBean<?> result) {
                        ArrayList<CertifyQueryItem> list = ((AuthListResult) result.getData(0)).getList();
                        ArrayList<CertifyItem> certifyItems = new ArrayList<>();
                        // Entries whose getCertifyItem() is null are dropped. For example, three
                        // entries with one null item yield two.
                        for (CertifyQueryItem item : list) {
                            if (item.getCertifyItem() != null) {
                                certifyItems.add(item.getCertifyItem());
                            }
                        }
                        listener.onGetList(certifyItems);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        listener.onError(code, msg);
                    }
                })
                .build()
                .execute(CertifyApp.getInstance().getHttpClient());
    }

    /**
     * 激活认证
     *
     * @param activity     用于启动认证页面的activity
     * @param certifyItem  需要认证的项
     * @param callbackData 自定义回调数据，认证结束后随结果返回
     */
    public static void startCertify(Activity activity, CertifyItem certifyItem, Bundle callbackData) {
        // Passes a null url, so TransActivity gets no address to open.
        startCertify(activity, certifyItem.getId(), null, callbackData);
    }

    /**
     * 激活认证
     *
     * @param certifyId    认证id号
     * @param url          跳转地址
     * @param callbackData 自定义回调数据，认证结束后随结果返回
     */
    public static void startCertify(Activity activity, String certifyId, String url, Bundle callbackData) {
        CertifyItem certifyItem = CertifyItem.value(certifyId);
        // An unknown id gives null, so it skips this branch and goes to TransActivity.
        if (CertifyItem.LIST == certifyItem || CertifyItem.CENTER == certifyItem) {
            WubaAgent.getInstance().onAction(certifyItem.getId(), "show", "fillin");
            // Only "authType=" plus the id is passed on this path, and callbackData is not
            // included.
            activity.startActivityForResult(Kolkie.newBuilder(activity)
                    .workspace("certify")
                    .args("authType=" + certifyId)
                    .build(), REQUEST_CODE_CERTIFY);
            return;
        }

        // Every other id, unknown ones included, goes to TransActivity, with url, id and
        // callbackData carried as extras.
        Intent intent = new Intent(activity, TransActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("certify", certifyId);
        intent.putExtra("bundle", callbackData);
        activity.startActivityForResult(intent, REQUEST_CODE_CERTIFY);
    }

    public static void startCertify(Fragment fragment, CertifyItem certifyItem, Bundle callbackData) {
        startCertify(fragment, certifyItem.getId(), null, callbackData);
    }

    public static void startCertify(Fragment fragment, String certifyId, String url, Bundle callbackData) {
        CertifyItem certifyItem = CertifyItem.value(certifyId);
        // Same routing as the Activity overload, but the result is delivered to the fragment.
        if (CertifyItem.LIST == certifyItem || CertifyItem.CENTER == certifyItem) {
            WubaAgent.getInstance().onAction(certifyItem.getId(), "show", "fillin");
            fragment.startActivityForResult(Kolkie.newBuilder(fragment.getActivity())
                    .workspace("certify")
                    .args("authType=" + certifyId)
                    .build(), REQUEST_CODE_CERTIFY);
            return;
        }

        Intent intent = new Intent(fragment.getContext(), TransActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("certify", certifyId);
        intent.putExtra("bundle", callbackData);
        fragment.startActivityForResult(intent, REQUEST_CODE_CERTIFY);
    }

    boolean isDarkTheme() {
        // Uses equals on the literal, so a null appId gives false.
        return "YOUR_DARK_APP_ID_1".equals(appId) || "YOUR_DARK_APP_ID_2".equals(appId);
    }

    boolean isSecondaryTheme() {
        // initTheme checks this only when isDarkTheme is false.
        return "100".equals(appId);
    }

    /**
     * Opens CertifyActivity directly, without TransActivity. certifyId becomes the URI fragment,
     * so it must be a page class name such as "FaceFragment".
     */
    public static void startActivity(Activity activity, Fragment fragment, String certifyId, String url, Bundle callbackData) {
        SwipeBackUtils.prepareLaunch(activity);
        Intent intent = new Intent(activity, CertifyActivity.class);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("certapp").path("main.com").fragment(certifyId);

        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("q", url);
        }

        intent.setData(builder.build());
        if (callbackData != null)
            intent.putExtra("bundle", callbackData);
        // The result goes to the fragment when one is given, and otherwise to the activity.
        // activity is required either way, for the transition and SaveState.
        if (fragment != null) {
            fragment.startActivityForResult(intent, CertifyApp.REQUEST_CODE_CERTIFY);
        } else {
            activity.startActivityForResult(intent, CertifyApp.REQUEST_CODE_CERTIFY);
        }
        // Applied after the start call so that it overrides the default animation for this launch.
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

        // Persisted so that loadConfig can restore the fields if CertifyActivity is recreated.
        SaveState.getSaveState(activity).setPPU(CertifyApp.getInstance().ppu);
        SaveState.getSaveState(activity).setAppId(CertifyApp.getInstance().appId);
        SaveState.getSaveState(activity).setUid(CertifyApp.getInstance().uid);
        SaveState.getSaveState(activity).setPID(CertifyApp.getInstance().pid);
    }

    /**
     * 页面被重建而配置丢失时，从本地存储恢复ppu等字段
     */
    void loadConfig(Context context) {
        // Restores the fields only when ppu is null. A non-null ppu leaves every field as it is,
        // even if others are null.
        if (this.ppu == null) {
            SaveState preferences = SaveState.getSaveState(context);
            this.ppu = preferences.getPPU();
            this.appId = preferences.getAppId();
            this.pid = preferences.getPID();
            this.uid = preferences.getUid();
            // Also re-reads the device ids and sets appContext if destory cleared it.
            initDeviceInfo(context);
            WubaAgent.getInstance().setRefer(preferences.getRefer());
        }
    }
}
