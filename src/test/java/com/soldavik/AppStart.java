package com.soldavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.utils.ClassUtils;
import com.dortefen.lbg.meeting.server.MeetingServer;
import com.dortefen.uc.LocalPassportServer;
import com.dortefen.uc.ShadowRsaCryptService;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.dortefen.wrtm.server.RtmRelayServer;
import com.facebook.react.bridge.ShadowNativeArray;
import com.facebook.react.bridge.ShadowNativeMap;
import com.facebook.react.bridge.ShadowReadableNativeArray;
import com.facebook.react.bridge.ShadowReadableNativeMap;
import com.facebook.react.bridge.ShadowWritableNativeArray;
import com.facebook.react.bridge.ShadowWritableNativeMap;
import com.soldavik.utils.LoginRegisterUtils;
import com.telnetor.stub.PayBackendStandIn;
import com.tencent.mmkv.ShadowMMKV;
import com.zenvelor.pushrequest.api.ShadowWLiveRequestKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import standin.call.CallMeetingServer;
import standin.captcha.CaptchaServer;
import standin.certify.CertifyServer;
import standin.ianus.IanusServer;
import standin.live.LiveServer;
import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;
import standin.merchant.MineRoutes;
import standin.merchant.WelfareRoutes;
import standin.push.PushServer;
import standin.rnbundle.RNBundleServer;
import standin.sauron.SauronServer;
import standin.wsp.WspServer;

/**
 * The start runner, the host's part only: Robolectric creates the Application that the manifest
 * names; this launches the manifest's launcher activity, or the activity named by the system
 * property start.activity (extras from start.extras, "key=value,key=value"), follows the screens
 * that it starts, prints the visible texts of the screen shown and writes a screenshot PNG
 * (start.png, default target/start.png). The app's backend stand-in (MerchantServer, with the routes
 * that the classes of package standin.merchant install), the sign-in service's stand-in
 * (LocalPassportServer), the live comment server's (LiveServer), the certification backend's (CertifyServer), the
 * captcha service's (CaptchaServer), the risk service's (SauronServer), the phone check's (IanusServer), the captcha
 * SDK's anti-bot service's (WspServer), the pay backend's (PayBackendStandIn), the React Native bundle server's
 * (RNBundleServer, serving the bundles of target/rn-bundles), the call and meeting servers (CallServers) and the push
 * server's (PushServer) are started first, so that the screen's requests reach this machine. The services that the
 * app starts are created and started, and those that it stops or that stop themselves destroyed, as a device does
 * (Robolectric only records them); a finished screen's result goes to the screen that started it for one, and the
 * device answers the crop action itself (crop), as a phone's crop screen does, the picture picker (pick), as its
 * gallery does, and the back key as a phone's (ShadowBackKey).
 * ARouter's scan of the APK's dex files for its route classes, which a Robolectric run has none of,
 * lists the classes of the routes package on the class path instead (ShadowRouteScan).
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that the screens call has no stack map frames; instrumented, it gets them; the device
// identifier's loader (com.soldavik.utils.oaid) loads the identifier SDK's native library, which the host has not:
// instrumented, the load does nothing, as the SDK's stand-in needs none
@Config(shadows = {ShadowRsaCryptService.class, ShadowMMKV.class, ShadowClientInternal.class, ShadowCommonToolsImp.class,
        ShadowNativeMap.class, ShadowReadableNativeMap.class, ShadowWritableNativeMap.class, ShadowNativeArray.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class,
        ShadowWLiveRequestKit.class, AppStart.ShadowRouteScan.class, AppStart.ShadowPreviewCamera.class,
        ShadowMp4MetadataRetriever.class, ShadowMp4Muxer.class, AppStart.ShadowBackKey.class}, instrumentedPackages = {"com.umeng", "com.soldavik.utils.oaid"})
public class AppStart {

    /** ARouter's dex scan: the names of the classes that the build holds in the given package. */
    @Implements(ClassUtils.class)
    public static class ShadowRouteScan {
        @Implementation
        protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
            Set<String> names = new HashSet<>();
            for (URL folder : Collections.list(ClassLoader.getSystemClassLoader().getResources(packageName.replace('.', '/')))) {
                String[] files = new File(folder.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) {
                        names.add(packageName + "." + file.substring(0, file.length() - 6));
                    }
                }
            }
            return names;
        }
    }

    /**
     * The device's back key: the framework's back runs (Robolectric's only marks the screen finished, so its own
     * finish() never ran), and what the screen leaves to the system is answered as a phone's system answers it: the
     * launcher screen alone in its task goes to the back, any other screen finishes after its transition.
     */
    @Implements(Activity.class)
    public static class ShadowBackKey extends ShadowActivity {
        @Implementation
        protected void onBackPressed() {
            Reflector.reflector(FrameworkBack.class, realActivity).onBackPressed();
        }

        /** Where the framework's back asks the system, which Robolectric's device leaves unanswered. */
        @Implementation
        protected void onBackInvoked() {
            Intent launcher = realActivity.getPackageManager().getLaunchIntentForPackage(realActivity.getPackageName());
            if (launcher != null && realActivity.getComponentName().equals(launcher.getComponent())
                    && running.stream().allMatch(screen -> screen.get() == realActivity || screen.get().isFinishing())) {
                realActivity.moveTaskToBack(true);
            } else {
                new Handler(Looper.getMainLooper()).post(realActivity::finishAfterTransition);
            }
        }
    }

    /** The framework's own Activity.onBackPressed, past the shadow. */
    @ForType(value = Activity.class, direct = true)
    interface FrameworkBack {
        void onBackPressed();
    }

    /**
     * The device's camera: Robolectric's, whose preview also streams a frame into its preview texture every 33 ms of
     * the main looper's clock (the texture tells its listener, as a camera's stream does), until it stops.
     */
    @Implements(Camera.class)
    public static class ShadowPreviewCamera extends ShadowCamera {
        private final Handler stream = new Handler(Looper.getMainLooper());
        private SurfaceTexture texture;

        @Implementation
        protected void setPreviewTexture(SurfaceTexture texture) {
            this.texture = texture;
        }

        @Implementation
        protected void startPreview() {
            super.startPreview();
            stream.removeCallbacksAndMessages(null);
            stream.post(this::frame);
        }

        @Implementation
        protected void stopPreview() {
            stream.removeCallbacksAndMessages(null);
            super.stopPreview();
        }

        @Implementation
        protected void release() {
            stream.removeCallbacksAndMessages(null);
            super.release();
        }

        private void frame() {
            if (texture != null) {
                ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                        ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
            }
            stream.postDelayed(this::frame, 33);
        }
    }

    /**
     * The device's media store (Robolectric's device has none): its images table lists the picture files of the shared
     * storage, its video table the video files with the duration that the media framework reads, newest first.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            boolean videos = uri.getPathSegments().contains("video");
            boolean images = uri.getPathSegments().contains("images");
            MatrixCursor table = new MatrixCursor(columns);
            File[] files = Environment.getExternalStorageDirectory().listFiles((dir, name) -> videos ? name.endsWith(".mp4")
                    : images && name.toLowerCase().matches(".*\\.(jpe?g|png)"));
            files = files == null ? new File[0] : files;
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                MatrixCursor.RowBuilder row = table.newRow();
                row.add(MediaStore.MediaColumns.DATA, file.getPath());
                if (videos) {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(file.getPath());
                    String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    row.add(MediaStore.Video.Media.DURATION, duration == null ? 0 : Long.parseLong(duration));
                }
            }
            return table;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void start() throws Exception {
        MerchantServer server = startBackend();
        LocalPassportServer passport = startPassport();
        LiveServer live = startLive();
        CallServers calls = startCalls();
        PushServer push = startPush();
        System.out.println("Sign-in service: " + System.getProperty("passport.server.url"));
        // the certification backend (real-name check, qualification uploads), for an account with no record yet
        CertifyServer certify = new CertifyServer(null, null);
        System.setProperty("certify.server", certify.start());
        CaptchaServer captcha = startCaptcha();
        SauronServer sauron = startSauron(captcha);
        // the phone check's and the captcha SDK's anti-bot services, and the pay backend, which answers unpaid
        IanusServer ianus = new IanusServer();
        System.setProperty("ianus.server.url", ianus.start());
        WspServer wsp = new WspServer(captcha);
        System.setProperty("wsp.server.url", wsp.start());
        PayBackendStandIn pay = new PayBackendStandIn();
        pay.start();
        RNBundleServer bundles = startBundles();
        Activity activity = launch(System.getProperty("start.activity"), System.getProperty("start.extras"));
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = activity.getWindow().getDecorView();
        if (dialog != null && dialog.isShowing()) {
            shown = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            List<String> texts = new ArrayList<>();
            collect(shown, texts);
            for (String text : texts) {
                System.out.println("  " + text);
            }
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        screenshot(shown, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
        passport.stop();
        live.stop();
        calls.stop();
        certify.stop();
        captcha.stop();
        push.stop();
        sauron.stop();
        ianus.stop();
        wsp.stop();
        pay.stop();
        bundles.stop();
    }

    /** The route states that the start installed, by class: tests that start from the launcher put their data in. */
    static final Map<Class<?>, Object> installed = new HashMap<>();

    /**
     * Starts the backend stand-in with every route installer (static install(MerchantServer)) beside it, and the
     * welfare routes over the score and sign-in of the core routes and the coupons of the mine routes.
     */
    static MerchantServer startBackend() throws Exception {
        MerchantServer server = new MerchantServer();
        installed.clear();
        File[] files = new File(ClassLoader.getSystemResource("standin/merchant").toURI()).listFiles();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName();
            if (name.endsWith(".class") && !name.contains("$")) {
                try {
                    Class<?> routes = Class.forName("standin.merchant." + name.substring(0, name.length() - 6));
                    installed.put(routes, routes.getMethod("install", MerchantServer.class).invoke(null, server));
                } catch (NoSuchMethodException notAnInstaller) {
                    // MerchantServer itself and other helpers
                }
            }
        }
        installed.put(WelfareRoutes.class, WelfareRoutes.install(server, (CoreRoutes) installed.get(CoreRoutes.class),
                (MineRoutes) installed.get(MineRoutes.class)));
        System.out.println("Backend: " + server.start());
        return server;
    }

    /**
     * Starts the sign-in service's stand-in, which holds the app's one-tap (gateway) registration, and points the
     * sign-in SDK's setting passport.server.url at it; its tickets are planted on the app's business domain too,
     * where the launcher looks for them, and on each cookie domain that the app's code reads them from.
     */
    static LocalPassportServer startPassport() throws Exception {
        LocalPassportServer passport = new LocalPassportServer();
        for (String domain : new String[]{LoginRegisterUtils.BIZ_DOMAIN, ".58.com", ".login.example", ".portal.example",
                ".app.example", ".service.example", ".platform.example", ".marketplace.example", ".api.example", ".example"}) {
            passport.addTicketDomain(domain);
        }
        passport.addGatewayApp(LoginRegisterUtils.GATEWAY_APP_ID);
        System.setProperty("passport.server.url", passport.start());
        return passport;
    }

    /** Starts the live comment server's stand-in and points the live rooms' requests and sockets at it. */
    static LiveServer startLive() throws Exception {
        LiveServer live = new LiveServer();
        live.start();
        System.setProperty("live.server", live.httpUrl());
        System.setProperty("live.socket.url", live.socketUrl());
        return live;
    }

    /** Starts the push server's stand-in with the app's push app and its Xiaomi channel, and points the push SDK at it. */
    static PushServer startPush() throws Exception {
        PushServer push = new PushServer();
        push.addChannel("YOUR_WPUSH_APP_ID", "mi", "mi-app-1", "mi-key-1");
        System.out.println("Push server: " + push.start());
        return push;
    }

    /** Starts the captcha service's stand-in, whose challenges (slider and picture) the sign-in and risk SDKs show. */
    static CaptchaServer startCaptcha() throws Exception {
        CaptchaServer captcha = new CaptchaServer();
        System.setProperty("vcode.server.url", captcha.start());
        return captcha;
    }

    /** Starts the risk service's stand-in (the device check after the consent, its challenges through the captcha service). */
    static SauronServer startSauron(CaptchaServer captcha) throws Exception {
        SauronServer sauron = new SauronServer(captcha);
        System.setProperty("sauron.server.url", sauron.start());
        return sauron;
    }

    /** The React Native bundles that the start's bundle server serves, laid out as bundleId/version.zip. */
    static final File BUNDLES = new File("target/rn-bundles");

    /** Starts the React Native bundle server's stand-in on the bundles folder; it points rn.update.url at itself. */
    static RNBundleServer startBundles() throws Exception {
        RNBundleServer bundles = new RNBundleServer(BUNDLES);
        bundles.start();
        return bundles;
    }

    /** The message relay, the call room's meeting service that tells the room through it, and the meeting server. */
    static final class CallServers {
        final RtmRelayServer relay;
        final CallMeetingServer call;
        final MeetingServer meeting;

        CallServers(RtmRelayServer relay, CallMeetingServer call, MeetingServer meeting) {
            this.relay = relay;
            this.call = call;
            this.meeting = meeting;
        }

        void stop() throws Exception {
            call.close();
            meeting.close();
            relay.close();
        }
    }

    /**
     * Starts the call and meeting servers on their settings' default ports (the message SDK reads its setting once a
     * process) and points the settings wrtm.server, wsrtc.server and lbg.meeting.server at them.
     */
    static CallServers startCalls() throws Exception {
        RtmRelayServer relay = new RtmRelayServer(8099);
        String relayUrl = "http://localhost:" + relay.getPort();
        System.setProperty("wrtm.server", relayUrl);
        CallMeetingServer call = new CallMeetingServer(CallMeetingServer.DEFAULT_PORT, relayUrl);
        System.setProperty("wsrtc.server", "http://localhost:" + call.getPort());
        MeetingServer meeting = new MeetingServer(MeetingServer.DEFAULT_PORT);
        System.setProperty("lbg.meeting.server", "http://localhost:" + meeting.getPort());
        return new CallServers(relay, call, meeting);
    }

    /** Launches the named activity, or the launcher when the name is empty, and the screens that it starts. */
    static Activity launch(String activityName, String extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the start's image library (Fresco's SoLoader) reads the native library folder, which Robolectric leaves unset
        if (app.getApplicationInfo().nativeLibraryDir == null) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getAbsolutePath();
        }
        // Robolectric's media player plays only the sources that it is told of: every source (a call's ring, a recorded
        // live) is prepared at once and plays a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the device's shared storage, mounted, with its media store, and its cameras, a back one (id 0) and a front one
        // (id 1): Robolectric's device has none of them
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = facing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
            ShadowCamera.addCameraInfo(facing, info);
        }
        // and its microphone: silence, 16 bits a sample, at the pace of its sound (Robolectric's answers each read at
        // once, so the video recorder got many seconds of sound for each second of picture)
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / (2L * record.getSampleRate() * record.getChannelCount()));
                } catch (InterruptedException stopped) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // and an H.264 encoder, whose frames its muxer writes into an MP4 (Robolectric's device has neither)
        RawVideoEncoder.install();
        // the previous launch's screens close (those of an earlier process, an earlier test's application, went with it)
        for (int i = running.size() - 1; i >= 0; i--) {
            if (running.get(i).get().getApplication() == app) {
                running.get(i).get().finish();
                running.get(i).close();
            }
        }
        opened.clear();
        running.clear();
        resumed = null;
        services.clear();
        Intent intent;
        if (activityName == null || activityName.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
        } else {
            intent = new Intent().setClassName(app, activityName);
        }
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(",")) {
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return follow(start(intent));
    }

    /**
     * Destroys the screens that finished, runs the services and opens the screens that were started since, in turn;
     * returns the last screen (the given one when none was).
     */
    static Activity follow(Activity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) {
            destroyFinished();
            startServices();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && CROP.equals(next.getAction())) {
                crop(next);
                continue;
            }
            if (next != null && Arrays.asList(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK).contains(next.getAction())
                    && "image/*".equals(next.getType())) {
                pick(next);
                continue;
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = start(next);
        }
        return activity;
    }

    /** The screens opened, held as the system's task holds them (the sign-in SDK keeps its callers weakly). */
    static final List<Activity> opened = new ArrayList<>();
    /**
     * Those not destroyed yet: a screen that finished is destroyed soon after, once the screen that it started (if
     * any) has opened, as the system does.
     */
    private static final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /** The one of them that is resumed (on top), as on a device: those under it are paused and stopped. */
    private static ActivityController<? extends Activity> resumed;

    /** The services running, by class: a service started again gets the new start command, as on a device. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;

    /**
     * Destroys each service that the app stopped, creates each service that the app started (once) and hands it the
     * start command, and destroys each that stopped itself.
     */
    @SuppressWarnings("unchecked")
    private static void startServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
            ServiceController<? extends Service> stopped = intent.getComponent() == null ? null
                    : services.remove(intent.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
            }
        }
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            // as on a device, only a service that the manifest declares starts
            if (intent.getComponent() == null || app.getPackageManager().resolveService(intent, 0) == null) {
                continue;
            }
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int launchMode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        String name = intent.getComponent().getClassName();
        // a new task that clears the task (FLAG_ACTIVITY_CLEAR_TASK): its screens finish, and close once the new one opened
        List<ActivityController<? extends Activity>> cleared = new ArrayList<>();
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & clearTask) == clearTask) {
            cleared.addAll(running);
            running.clear();
            for (ActivityController<? extends Activity> screen : cleared) {
                screen.get().finish();
            }
        }
        // a singleTask screen that is open gets the intent (onNewIntent) and the screens above it close, as on a device
        if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (ActivityController<? extends Activity> screen : running) {
                if (screen.get().getClass().getName().equals(name)) {
                    return toFront(screen, intent);
                }
            }
        }
        // so does a singleTop screen (or one started with FLAG_ACTIVITY_SINGLE_TOP) that is on top
        ActivityController<? extends Activity> top = null;
        for (ActivityController<? extends Activity> screen : running) {
            top = screen.get().isFinishing() ? top : screen;
        }
        if (top != null && top.get().getClass().getName().equals(name) && (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
            return toFront(top, intent);
        }
        // the screen on top is paused before the new one opens over it, and stopped after
        ActivityController<? extends Activity> covered = resumed;
        if (covered != null) {
            covered.pause();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = open(cls, intent);
        running.add(controller);
        opened.add(controller.get());
        resumed = controller;
        if (covered != null) {
            covered.stop();
        }
        for (ActivityController<? extends Activity> screen : cleared) {
            screen.close();
        }
        idle();
        return controller.get();
    }

    /**
     * Hands the open screen the intent as a device does: paused (or restarted, when covered), onNewIntent, resumed; the
     * screens above it close.
     */
    private static Activity toFront(ActivityController<? extends Activity> screen, Intent intent) throws InterruptedException {
        List<ActivityController<? extends Activity>> above = new ArrayList<>(
                running.subList(running.indexOf(screen) + 1, running.size()));
        running.removeAll(above);
        if (resumed != null) {
            resumed.pause();
        }
        if (resumed != screen) {
            screen.restart();
        }
        screen.newIntent(intent).resume();
        resumed = screen;
        for (ActivityController<? extends Activity> closed : above) {
            closed.get().finish();
            closed.close();
        }
        idle();
        return screen.get();
    }

    /**
     * Lets the main looper run the replies of the requests that the screen made, for up to two seconds; its clock
     * moves on with them, as a device's does, so that what the screens post with a delay runs too, and the screens
     * that finish meanwhile are destroyed.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            destroyFinished();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Destroys the screens that finished, unless a screen that was started is still to open, and resumes the one
     * uncovered.
     */
    private static void destroyFinished() {
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
            return;
        }
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : running) {
            if (screen.get().isFinishing()) {
                finished.add(screen);
            }
        }
        running.removeAll(finished);
        // the finished screen on top is paused, the finished screens hand their results, and the screen that the top one
        // uncovers is resumed, before they are destroyed
        boolean uncovered = finished.contains(resumed);
        if (uncovered) {
            resumed.pause();
        }
        for (ActivityController<? extends Activity> screen : finished) {
            handResult(screen.get());
        }
        if (uncovered) {
            resumed = running.isEmpty() ? null : running.get(running.size() - 1).restart().resume();
        }
        for (ActivityController<? extends Activity> screen : finished) {
            screen.close();
        }
    }

    /** Whom each open screen that was started for a result hands its result to (Robolectric hands it to none). */
    private static final Map<Activity, ResultTo> resultTo = new WeakHashMap<>();

    /** The screen that asked for a result and the request code (and fragment) that it asked with. */
    private static final class ResultTo {
        final Activity caller;
        final String who;
        final int requestCode;

        ResultTo(Activity caller, String who, int requestCode) {
            this.caller = caller;
            this.who = who;
            this.requestCode = requestCode;
        }
    }

    /** Opens a screen (created, started, resumed and shown) and notes whom it hands its result to, if any. */
    private static ActivityController<? extends Activity> open(Class<? extends Activity> cls, Intent intent) {
        ResultTo to = asker(intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (to != null) {
            resultTo.put(controller.get(), to);
        }
        return controller;
    }

    /**
     * The screen that started the intent for a result: the top open screen that asked for one since (Robolectric
     * records no caller, only the request code), or null when the intent was started with none.
     */
    private static ResultTo asker(Intent intent) {
        Map<Intent.FilterComparison, Object> asks = ReflectionHelpers.getField(
                shadowOf(InstrumentationRegistry.getInstrumentation()), "intentRequestCodeMap");
        Object asked = asks.get(new Intent.FilterComparison(intent));
        int requestCode = asked == null ? -1 : ReflectionHelpers.getField(asked, "requestCode");
        for (int i = running.size() - 1; i >= 0 && requestCode >= 0; i--) {
            Activity caller = running.get(i).get();
            if (ReflectionHelpers.<Boolean>getField(caller, "mStartedActivity")) {
                ReflectionHelpers.setField(caller, "mStartedActivity", false);
                return new ResultTo(caller, ReflectionHelpers.getField(asked, "target"), requestCode);
            }
        }
        return null;
    }

    /** Hands the result that a finished screen set to the screen that started it for one, unless that one is gone. */
    private static void handResult(Activity finished) {
        ShadowActivity result = shadowOf(finished);
        handResult(resultTo.remove(finished), result.getResultCode(), result.getResultIntent());
    }

    private static void handResult(ResultTo to, int resultCode, Intent data) {
        if (to != null && !to.caller.isFinishing() && !to.caller.isDestroyed()) {
            shadowOf(to.caller).internalCallDispatchActivityResult(to.who, to.requestCode, resultCode, data);
        }
    }

    /** The crop screen's action, which the device answers itself (crop). */
    static final String CROP = "com.android.camera.action.CROP";

    /**
     * The device's crop screen (Robolectric's device has none), as a phone's answers when its frame is left where it
     * opens: the picture of the intent's data cut to the largest centred frame of the asked aspect (aspectX:aspectY),
     * scaled to the asked size (outputX x outputY) and written to EXTRA_OUTPUT in the asked format (JPEG unless PNG);
     * the screen that started it gets RESULT_OK with the output.
     */
    private static void crop(Intent request) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResultTo to = asker(request);
        BufferedImage picture;
        try (InputStream in = app.getContentResolver().openInputStream(request.getData())) {
            picture = ImageIO.read(in);
        }
        int aspectX = request.getIntExtra("aspectX", picture.getWidth());
        int aspectY = request.getIntExtra("aspectY", picture.getHeight());
        int width = (int) Math.min(picture.getWidth(), (long) picture.getHeight() * aspectX / aspectY);
        int height = (int) ((long) width * aspectY / aspectX);
        int left = (picture.getWidth() - width) / 2;
        int top = (picture.getHeight() - height) / 2;
        BufferedImage cropped = new BufferedImage(request.getIntExtra("outputX", width), request.getIntExtra("outputY", height),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = cropped.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(picture, 0, 0, cropped.getWidth(), cropped.getHeight(), left, top, left + width, top + height, null);
        g.dispose();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            ImageIO.write(cropped, "PNG".equals(request.getStringExtra("outputFormat")) ? "png" : "jpg", out);
        }
        handResult(to, Activity.RESULT_OK, new Intent().setData(output));
    }

    /**
     * The device's gallery (Robolectric's device has none), as a phone's answers the picture picker (GET_CONTENT or PICK
     * of image/*) when its newest picture is tapped: the screen that started it gets RESULT_OK with the newest picture of
     * the media store's images table, or RESULT_CANCELED when the album is empty.
     */
    private static void pick(Intent request) {
        ResultTo to = asker(request);
        try (Cursor images = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            boolean any = images.moveToFirst();
            handResult(to, any ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    any ? new Intent().setData(Uri.fromFile(new File(images.getString(0)))) : null);
        }
    }

    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Paints the visible views' background colours and texts where the layout put them. */
    static void screenshot(View root, File file) throws Exception {
        BufferedImage image = new BufferedImage(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        paint(root, g);
        g.dispose();
        file.getAbsoluteFile().getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    private static void paint(View view, Graphics2D g) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getBackground() instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) view.getBackground()).getColor(), true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            g.setColor(new Color(text.getCurrentTextColor(), true));
            g.setFont(g.getFont().deriveFont(Math.max(text.getTextSize(), 10f)));
            g.drawString(text.getText().toString(), at[0] + text.getPaddingLeft(),
                    at[1] + (view.getHeight() + (int) text.getTextSize()) / 2);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                paint(group.getChildAt(i), g);
            }
        }
    }
}
