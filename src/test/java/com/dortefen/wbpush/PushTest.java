package com.dortefen.wbpush;

import static com.dortefen.wbpush.PushTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.dortefen.wbpush.activity.NotificationClickedActivity;
import com.dortefen.wbpush.suppliers.xiaomi.XMMessageReceiver;
import com.dortefen.wbpush.utils.PushUtils;
import com.huawei.hms.aaid.HmsInstanceId;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.net.URLEncoder;
import java.util.Collections;

import belbevo.PushStateStore;
import standin.push.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private PushServer server;
    private Application app;
    /** the device id that the server gave this test's install */
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        PushTestSupport.resetSingletons();
        server = new PushServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void initPush(String accessType) throws Exception {
        server.addChannel("app-1", accessType, "10086", "key-mi");
        final String[] announced = new String[1];
        Push.getInstance().addPushListener(deviceIdListener(announced));
        Push.getInstance().initPush(app, new PushConfig().setAppId("app-1").setAppKey("key-1").setAppPn(app.getPackageName()));
        // the id is stored first and announced once the suppliers are registered: waiting for the announcement
        // keeps what the registration sends (the Xiaomi token's broadcast) in this test, not in the next one
        await(() -> announced[0] != null);
        deviceId = announced[0];
    }

    private void putMetaData(String key, String value) {
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString(key, value);
    }

    private static MiPushMessage miMessage(String messageId, JSONObject content) throws Exception {
        MiPushMessage message = new MiPushMessage();
        message.setMessageId(messageId);
        message.setTitle("新订单");
        message.setDescription("您有一个新订单");
        message.setContent(URLEncoder.encode(content.toString(), "UTF-8"));
        return message;
    }

    private ComponentName orderPage() {
        ComponentName page = new ComponentName(app, "com.soldavik.activity.OrderDetailActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(page);
        return page;
    }

    private JSONObject content(String msgid, String intentUri) throws Exception {
        return new JSONObject().put("msgid", msgid).put("passthrough", true).put("appid", "app-1")
                .put("intent_uri", intentUri);
    }

    private Notification[] notifications() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().toArray(new Notification[0]);
    }

    @Test
    public void registerOnHuaweiDevicePicksHmsAndStoresItsToken() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setBrand("HUAWEI");
        PackageInfo hmsCore = new PackageInfo();
        hmsCore.packageName = "com.huawei.hwid";
        hmsCore.versionCode = 20603301;
        hmsCore.applicationInfo = new ApplicationInfo();
        hmsCore.applicationInfo.packageName = hmsCore.packageName;
        shadowOf(app.getPackageManager()).installPackage(hmsCore);
        putMetaData("com.huawei.hms.client.appid", "appid=10086");
        initPush("hw");

        Activity launcher = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Push.getInstance().connectService(launcher);
        await(() -> !server.tokens(deviceId).isEmpty());

        String hmsToken = HmsInstanceId.getInstance(app).getToken("10086", "HCM");
        assertEquals(hmsToken, PushStateStore.getInstance().getTokenValue("hw"));
        assertNull(PushStateStore.getInstance().getTokenValue("honor"));
        assertEquals(Collections.singletonMap("hw", hmsToken), server.tokens(deviceId));
    }

    @Test
    public void passThroughMessageShowsNotificationWhoseClickOpensNamedPage() throws Exception {
        initPush("mi");
        ComponentName page = orderPage();
        String uri = new Intent().setComponent(page).putExtra("orderId", "42").toUri(Intent.URI_INTENT_SCHEME);

        new XMMessageReceiver().onReceivePassThroughMessage(app, miMessage("mi-1", content("msg-1", uri)));

        Notification[] shown = notifications();
        assertEquals(1, shown.length);
        assertEquals("新订单", shadowOf(shown[0]).getContentTitle());
        Intent click = shadowOf(shown[0].contentIntent).getSavedIntent();
        Robolectric.buildActivity(NotificationClickedActivity.class, click).create();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(page, opened.getComponent());
        assertEquals("42", opened.getStringExtra("orderId"));
        await(() -> server.reports("msg-1").contains("2"));
    }

    @Test
    public void clickWithoutMessageIsIgnored() throws Exception {
        initPush("mi");
        Intent click = new Intent(PushUtils.ACTION_NOTIFICATION_CLICKED).setClass(app, NotificationClickedActivity.class);

        Robolectric.buildActivity(NotificationClickedActivity.class, click).create();
        Intent vendorClick = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("push://" + app.getPackageName() + ":200/vpush?param={}"));
        Robolectric.buildActivity(com.dortefen.wbpush.activity.InterceptActivity.class, vendorClick).create();

        assertNull(shadowOf(app).getNextStartedActivity());
    }
    @Test
    public void xiaomiTokenIsBoundOnlyWhenTheServerGaveMiAccess() throws Exception {
        initPush("mi");
        await(() -> !server.tokens(deviceId).isEmpty());
        assertEquals(Collections.singletonMap("mi", com.xiaomi.mipush.sdk.MiPushClient.getRegId(app)), server.tokens(deviceId));
    }

    @Test
    public void withoutMiAccessXiaomiTokenWaitsAndOtherTokensKeepTheXiaomiSupplier() throws Exception {
        initPush("hw");
        wp_surety.PushCenter.getInstance().onTokenArrive("mi", "mi-token", true);
        Thread.sleep(300);
        assertEquals("mi-token", PushStateStore.getInstance().getTokenValue("mi"));
        assertTrue(server.tokens(deviceId).isEmpty());

        wp_surety.PushCenter.getInstance().onTokenArrive("oppo", "oppo-token", true);
        await(() -> !server.tokens(deviceId).isEmpty());
        assertTrue("the Xiaomi supplier stays registered", Push.getInstance().isSupportPushType("mi"));
    }

    @Test
    public void messageIsShownOnceAndOnlyForThisApp() throws Exception {
        initPush("mi");
        String uri = new Intent().setComponent(orderPage()).toUri(Intent.URI_INTENT_SCHEME);

        new XMMessageReceiver().onReceivePassThroughMessage(app, miMessage("mi-1", content("msg-1", uri)));
        new XMMessageReceiver().onReceivePassThroughMessage(app, miMessage("mi-2", content("msg-1", uri)));
        new XMMessageReceiver().onReceivePassThroughMessage(app, miMessage("mi-3", content("msg-2", uri).put("appid", "other-app")));

        assertEquals(1, notifications().length);
    }

    @Test
    public void clickOpensThePageOnceAndNotForContentType2() throws Exception {
        initPush("mi");
        final java.util.List<Push.PushMessage> clicked = new java.util.ArrayList<>();
        Push.getInstance().addPushListener(new Push.WPushListener() {
            public void onDeviceIDAvailable(String deviceID) { }
            public void onMessageArrived(Push.PushMessage message) { }
            public void onNotificationClicked(Push.PushMessage message) { clicked.add(message); }
            public void onError(int errorCode, String message) { }
            public void onNotificationStatus(int status) { }
            public void onRequiredPermissions(String[] permissions) { }
        });
        String uri = new Intent().setComponent(orderPage()).toUri(Intent.URI_INTENT_SCHEME);
        new XMMessageReceiver().onReceivePassThroughMessage(app, miMessage("mi-1", content("msg-1", uri)));
        new XMMessageReceiver().onReceivePassThroughMessage(app, miMessage("mi-2", content("msg-2", uri).put("custom_info_type", 2)));
        Notification[] shown = notifications();
        assertEquals(2, shown.length);

        for (Notification notification : shown) {
            Intent click = shadowOf(notification.contentIntent).getSavedIntent();
            Robolectric.buildActivity(NotificationClickedActivity.class, click).create();
            Robolectric.buildActivity(NotificationClickedActivity.class, click).create();
        }
        await(() -> clicked.size() == 2);

        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
    @Test
    public void vendorClickThroughInterceptActivityOpensNamedPage() throws Exception {
        initPush("hw");
        ComponentName page = orderPage();
        String uri = new Intent().setComponent(page).putExtra("orderId", "7").toUri(Intent.URI_INTENT_SCHEME);
        JSONObject param = new JSONObject().put("custom_title", "新订单")
                .put("custom_content", content("msg-hw", uri).toString());
        Intent click = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("push://" + app.getPackageName() + ":300/hwpush?param=" + param));

        Robolectric.buildActivity(com.dortefen.wbpush.activity.InterceptActivity.class, click).create();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(page, opened.getComponent());
        assertEquals("7", opened.getStringExtra("orderId"));
    }

    @Test
    public void restartTakesTheDeviceIdFromTheStoreWithoutAskingTheServer() throws Exception {
        final String[] saved = new String[1];
        Push.getInstance().addPushListener(deviceIdListener(saved));
        initPush("hw");
        // the listeners hear of the device id once it is saved
        await(() -> saved[0] != null);
        PushTestSupport.resetSingletons();
        final String[] available = new String[1];
        Push.getInstance().addPushListener(deviceIdListener(available));

        Push.getInstance().initPush(app, new PushConfig().setAppId("app-1").setAppKey("key-1").setAppPn(app.getPackageName()));
        await(() -> available[0] != null);

        assertEquals(saved[0], available[0]);
        assertTrue(PushStateStore.getInstance().hasAccessInfo("hw"));
        assertEquals(Collections.singletonList(saved[0]), server.devices());
    }

    @Test
    public void aListenerMayRemoveItselfWhenItHearsOfAnError() throws Exception {
        final int[] heard = new int[1];
        Push.getInstance().addPushListener(new Push.WPushListener() {
            public void onDeviceIDAvailable(String deviceID) { }
            public void onMessageArrived(Push.PushMessage message) { }
            public void onNotificationClicked(Push.PushMessage message) { }
            public void onError(int errorCode, String message) { heard[0]++; Push.getInstance().removePushListener(this); }
            public void onNotificationStatus(int status) { }
            public void onRequiredPermissions(String[] permissions) { }
        });

        Push.getInstance().notifyErrorInfo(ErrorCode.NETWORK_ERROR, "network error");
        await(() -> heard[0] == 1);

        assertTrue(Push.getInstance().listeners.isEmpty());
    }

    private static Push.WPushListener deviceIdListener(final String[] deviceId) {
        return new Push.WPushListener() {
            public void onDeviceIDAvailable(String deviceID) { deviceId[0] = deviceID; }
            public void onMessageArrived(Push.PushMessage message) { }
            public void onNotificationClicked(Push.PushMessage message) { }
            public void onError(int errorCode, String message) { }
            public void onNotificationStatus(int status) { }
            public void onRequiredPermissions(String[] permissions) { }
        };
    }
}
