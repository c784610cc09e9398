package com.dortefen.lbg.post.selector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.post.selector.config.SDKInnerConfig;
import com.dortefen.lbg.post.selector.view.camera.CameraState;
import com.dortefen.lbg.sdk.common.GlobalContext;
import com.utils.MainLooperWaits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The photo screen of the image selector: shots are saved to the device's media store and handed back in order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TakePhotosActivityTest.ShootingCamera.class)
public class TakePhotosActivityTest {

    /** The picture the camera hands over for each shot: a small portrait JPEG, as the preview is portrait. */
    static final byte[] SHOT = portraitJpeg();

    private static byte[] portraitJpeg() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device's camera: Robolectric's, which also delivers a JPEG for a shot. As on a device, the callbacks come
     * later through the looper of the thread that opened the camera, never inside takePicture itself.
     */
    @Implements(Camera.class)
    public static class ShootingCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (shutter != null) {
                    shutter.onShutter();
                }
                if (jpeg != null) {
                    jpeg.onPictureTaken(SHOT.clone(), null);
                }
            });
        }
    }

    /** The device's media store: an inserted image is a file under the public Pictures folder, named as inserted. */
    public static class MediaProvider extends ContentProvider {
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            files.add(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
            return Uri.withAppendedPath(uri, String.valueOf(files.size() - 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                File file = files.get(Integer.parseInt(uri.getLastPathSegment()));
                file.getParentFile().mkdirs();
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        SDKInnerConfig.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        GlobalContext.init(RuntimeEnvironment.getApplication());
        SDKInnerConfig.INSTANCE.setViewConfig(new TaggingViewConfig());
    }

    /** The preview surface the device gives the screen: a 720x1280 frame. */
    static class Surface720 implements SurfaceHolder {
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return null; }
        @Override public Canvas lockCanvas(Rect dirty) { return null; }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 720, 1280); }
        @Override public Surface getSurface() { return null; }
    }

    /** The photo screen as the selector starts it, with its surface ready. */
    private static TakePhotosActivity open(int maxCount, int hasCount) {
        Activity selector = Robolectric.buildActivity(Activity.class).setup().get();
        TakePhotosActivity.launch(selector, maxCount, hasCount);
        Intent intent = shadowOf(selector).getNextStartedActivityForResult().intent;
        TakePhotosActivity screen = Robolectric.buildActivity(TakePhotosActivity.class, intent).setup().get();
        if (!screen.isFinishing()) {
            screen.surfaceChanged(new Surface720(), 0, 720, 1280);
        }
        return screen;
    }

    private static void shoot(TakePhotosActivity screen) throws InterruptedException {
        int before = screen.getMPicItems().size();
        screen.getIv_take_shot().performClick();
        MainLooperWaits.until(() -> screen.getMPicItems().size() > before);
    }

    @Test
    public void shotsAreSavedAndHandedBackInOrderUpToTheRoomLeft() throws Exception {
        // nine allowed, seven chosen already: room for two
        TakePhotosActivity screen = open(9, 7);
        shoot(screen);
        shoot(screen);
        List<String> shots = new ArrayList<>(screen.getMPicItems());
        assertEquals(2, shots.size());
        for (String path : shots) {
            assertArrayEquals(SHOT, Files.readAllBytes(new File(path).toPath()));
        }
        // the strip under the preview shows both shots, in the order taken
        RecyclerView strip = screen.getRv_shot_img();
        MainLooperWaits.until(() -> strip.getChildCount() == 2);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            shown.add(((ViewGroup) strip.getChildAt(i).findViewById(R.id.fl_root)).getChildAt(0).getTag());
        }
        assertEquals(new ArrayList<Object>(shots), shown);

        screen.getIv_take_shot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片数已达到上限", ShadowToast.getTextOfLatestToast());
        assertEquals(2, screen.getMPicItems().size());

        screen.getTv_finish_shot().performClick();
        assertTrue(screen.isFinishing());
        assertEquals(TakePhotosActivity.getRESULT_CODE(), shadowOf(screen).getResultCode());
        List<String> returned = shadowOf(screen).getResultIntent()
                .getStringArrayListExtra(TakePhotosActivity.getALBUM_NEW_ADDED_CAMERA_LIST());
        assertNotNull(returned);
        assertEquals(shots, returned);
    }

    @Test
    public void noRoomLeftClosesTheScreenAtOnce() {
        TakePhotosActivity screen = open(6, 6);
        assertTrue(screen.isFinishing());
        assertEquals("当前没有可拍图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShotSavedWhileTheScreenIsAwayLeavesTheCameraWorkingOnReturn() throws Exception {
        Activity selector = Robolectric.buildActivity(Activity.class).setup().get();
        TakePhotosActivity.launch(selector, 9, 0);
        ActivityController<TakePhotosActivity> controller = Robolectric.buildActivity(TakePhotosActivity.class,
                shadowOf(selector).getNextStartedActivityForResult().intent).setup();
        TakePhotosActivity screen = controller.get();
        screen.surfaceChanged(new Surface720(), 0, 720, 1280);

        // the user leaves while the shot is being saved; the surface goes with the screen
        screen.getIv_take_shot().performClick();
        for (int i = 0; i < 100 && screen.getMCameraState() != CameraState.SAVING_IMAGE; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        controller.pause();
        screen.surfaceDestroyed(new Surface720());
        MainLooperWaits.until(() -> screen.getMPicItems().size() == 1);

        // on return the camera opens on the new surface and takes the next shot
        controller.resume();
        screen.surfaceChanged(new Surface720(), 0, 720, 1280);
        shoot(screen);
        assertEquals(2, screen.getMPicItems().size());
    }
}
