package com.soldavik.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.soldavik.R;
import com.soldavik.activity.card.PostVideoActivity;
import com.soldavik.hychat.util.UIKitEnvi;
import com.soldavik.application.HyApplication;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The local-video picker: the device's videos from the media store; the one chosen goes on to the publish screen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class WBLocalVideoActivityTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final MatrixCursor videos = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION});

    /** The media store: answers the video query with the rows a test puts in. */
    public static class Media extends ContentProvider {
        static MatrixCursor rows;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
        // What the application does when it starts (HyApplication is not the test's Application).
        java.lang.reflect.Field application = HyApplication.class.getDeclaredField("sApplication");
        application.setAccessible(true);
        application.set(null, RuntimeEnvironment.getApplication());
        Media.rows = videos;
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @Test
    public void aLocalVideoChosenReachesThePublishScreen() throws Exception {
        File clip = folder.newFile("shop.mp4");
        // a 48x64 clip of 15 s: the thumbnail is the frame at its middle
        DataSource source = DataSource.toDataSource(clip.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "48");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        ShadowMediaMetadataRetriever.addFrame(source, 7500000, Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888));
        videos.addRow(new Object[]{clip.getPath(), 15000});
        WBLocalVideoActivity picker = activities.start(WBLocalVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WBLocalVideoActivity.class));
        MainLooperWaits.until(() -> picker.findViewById(R.id.rb_select_box) != null);

        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择一个视频", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.rb_select_box).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();

        Intent publish = shadowOf(picker).getNextStartedActivity();
        assertEquals(PostVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(clip.getPath(), publish.getStringExtra("postVideoPath"));
        assertTrue(new File(publish.getStringExtra("postVideoThumbPath")).isFile());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void withNoVideoTheEmptyViewShows() throws Exception {
        WBLocalVideoActivity picker = activities.start(WBLocalVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WBLocalVideoActivity.class));
        MainLooperWaits.until(() -> picker.findViewById(R.id.ll_no_video).getVisibility() == View.VISIBLE);
        assertFalse(picker.isFinishing());
    }

    /** The media store, slow to answer: the query waits until the test lets it go. */
    public static class SlowMedia extends Media {
        static final CountDownLatch answer = new CountDownLatch(1);
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            try {
                answer.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return super.query(uri, p, s, a, o);
        }
    }

    @Test
    public void closingThePickerBeforeItsListLoadsLeavesTheAppRunning() throws Exception {
        Robolectric.setupContentProvider(SlowMedia.class, MediaStore.AUTHORITY);
        ActivityController<WBLocalVideoActivity> picker = Robolectric.buildActivity(WBLocalVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WBLocalVideoActivity.class));
        picker.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        picker.setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // the list arrives after the picker has closed
        SlowMedia.answer.countDown();
        long end = System.currentTimeMillis() + 30000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.get().isDestroyed());
    }
}
