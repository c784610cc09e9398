package com.example.wbvideo.selectview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.wbvideo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryPickerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media store: the videos and the photos that a test puts in it. */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<Object[]> videos = new ArrayList<>();
        /** Rows of _ID, DATA, BUCKET_ID, BUCKET_DISPLAY_NAME, DISPLAY_NAME, DATE_MODIFIED, DATE_ADDED, SIZE. */
        public static final List<Object[]> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.toString().contains("images")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED,
                        MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE});
                for (Object[] row : images) {
                    cursor.addRow(row);
                }
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT});
            if (uri.toString().contains("video")) {
                for (Object[] row : videos) {
                    cursor.addRow(row);
                }
            }
            return cursor;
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
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private ActivityController<GalleryPickerActivity> controller;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.init(app);
        MediaStoreProvider.videos.clear();
        MediaStoreProvider.images.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void addVideo(String name, long duration) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[1024]);
        String path = file.getPath();
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280), new byte[16]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        MediaStoreProvider.videos.add(new Object[]{MediaStoreProvider.videos.size() + 1, path, name,
                String.valueOf(duration), 1000L + MediaStoreProvider.videos.size(), "1024", 720, 1280});
    }

    private GalleryPickerActivity open() throws Exception {
        controller = Robolectric.buildActivity(GalleryPickerActivity.class).setup();
        // the media store is read on the picker's own thread, then shown on the main thread
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.get();
    }

    @Test
    public void theVideosOfTheDeviceAreListedAndAChosenOneIsKept() throws Exception {
        addVideo("a.mp4", 8000);
        addVideo("b.mp4", 12000);
        GalleryPickerActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.rv_picker);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_photo_layout).getVisibility());
        assertFalse(activity.findViewById(R.id.gallery_mv).isEnabled());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = findHolder(list, 0);
        first.itemView.findViewById(R.id.iv_thumb).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.findViewById(R.id.gallery_mv).isEnabled());
        assertTrue(findHolder(list, 0).itemView.findViewById(R.id.iv_thumb).isSelected());
        assertFalse(findHolder(list, 1).itemView.findViewById(R.id.iv_thumb).isSelected());
    }

    @Test
    public void aVideoWhoseFileGivesNoDurationIsNotChosen() throws Exception {
        File file = folder.newFile("c.mp4");
        Files.write(file.toPath(), new byte[1024]);
        MediaStoreProvider.videos.add(new Object[]{1, file.getPath(), "c.mp4", "8000", 1000L, "1024", 720, 1280});
        GalleryPickerActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.rv_picker);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        findHolder(list, 0).itemView.findViewById(R.id.iv_thumb).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.findViewById(R.id.gallery_mv).isEnabled());
    }

    @Test
    public void aDeviceWithoutVideosShowsTheEmptyPage() throws Exception {
        GalleryPickerActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_photo_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_picker).getVisibility());
        assertFalse(activity.findViewById(R.id.gallery_mv).isEnabled());
    }

    private static RecyclerView.ViewHolder findHolder(RecyclerView list, int position) {
        // XRecyclerView puts its refresh header first
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder.itemView.findViewById(R.id.iv_thumb) != null) {
                if (position-- == 0) {
                    return holder;
                }
            }
        }
        throw new AssertionError("no video row at " + position);
    }
}
