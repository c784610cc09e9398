package com.example.wbvideo.videoIV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.huangye.hrouter.HRouter;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.dortefen.wbvideoandroidapp.editor.activity.WBEditorPreviewActivityEx;
import com.example.wbvideo.R;
import com.example.wbvideo.selectview.GalleryPickerActivityTest.MediaStoreProvider;
import com.example.zenvelor.selectview.PhotosPickerAdapter;
import com.soldavik.router.RouterUtil;
import com.utils.MainLooperWaits;
import com.utils.TestARouter;
import com.utils.TestLibraryDistribute;

import org.json.JSONArray;
import org.json.JSONObject;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.video.MaterialServer;

/**
 * Choosing material and photos: the router's "materialSelection" page lists the device's
 * photos under the material service's tab; the photos chosen fill the selected row in order, and
 * "next" hands them, with a music track, to the editor's preview as one timeline. With no photo on
 * the device the page shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
// The analytics library that the requests' headers read has no stack map frames for the JVM's
// verifier; instrumented, Robolectric writes them.
@Config(instrumentedPackages = "com.umeng")
public class MaterialSelectionActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MaterialServer server = new MaterialServer();
    private ActivityController<MaterialSelectionActivity> controller;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestARouter.init();
        TestLibraryDistribute.install();
        ContextManager.getInstance().init(app);
        // as the Application does: the router's handlers and the modules' page tables
        HRouter.Companion.getINSTANCE().init(RouterUtil.Companion.register());
        server.addTab("相册", "album").start();
        MediaStoreProvider.images.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** A photo in the camera folder, newest first as the media store orders them. */
    private String addPhoto(String name, long modified) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB), "jpg", file);
        MediaStoreProvider.images.add(new Object[]{MediaStoreProvider.images.size() + 1, file.getPath(), "camera", "Camera",
                name, modified, modified, String.valueOf(file.length())});
        return file.getPath();
    }

    private static List<RecyclerView.ViewHolder> photoRows(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            if (holder instanceof PhotosPickerAdapter.PhotoViewHolder) {
                rows.add(holder);
            }
        }
        return rows;
    }

    @Test
    public void theChosenPhotosFillTheSelectedRowAndGoOnToThePreviewInOrder() throws Exception {
        String newer = addPhoto("b.jpg", 2000L);
        String older = addPhoto("a.jpg", 1000L);
        // a music track kept from an earlier run: the stand-in serves no music list, so this one is used
        File music = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "huangyeapp/music/track.mp3");
        music.getParentFile().mkdirs();
        Files.write(music.toPath(), new byte[64]);
        ShadowMediaMetadataRetriever.addMetadata(music.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");

        // a screen of the app opens the page by its router address
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(HRouter.Companion.getINSTANCE().transfer(caller, Uri.parse("hysjt://native/page/core/materialSelection"),
                null, -1, null, null));
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(MaterialSelectionActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(MaterialSelectionActivity.class, started).setup();
        MaterialSelectionActivity activity = controller.get();

        // the tab from the material service, its page listing the device's photos
        MainLooperWaits.until(() -> activity.mPickerPager.getAdapter() != null
                && activity.findViewById(R.id.rv_photos) != null
                && photoRows(activity.findViewById(R.id.rv_photos)).size() == 2);
        assertEquals("相册\n未选择", activity.mSlidingTabLayout.getTitleView(0).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.has_photo_layout).getVisibility());
        TextView next = activity.findViewById(R.id.gallery_mv);
        assertFalse(next.isEnabled());

        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        photoRows(grid).get(1).itemView.findViewById(R.id.cover).performClick();
        MainLooperWaits.until(() -> "长按拖拽可调整顺序".equals(activity.addTextView.getText().toString()));
        assertEquals(1, activity.mRecyclerSelectView.getAdapter().getItemCount());
        assertFalse(next.isEnabled());
        photoRows(grid).get(0).itemView.findViewById(R.id.cover).performClick();
        MainLooperWaits.until(next::isEnabled);

        assertEquals(View.VISIBLE, activity.selectedLinerLayout.getVisibility());
        assertEquals(2, activity.mRecyclerSelectView.getAdapter().getItemCount());
        assertEquals("相册\n已选择2张", activity.mSlidingTabLayout.getTitleView(0).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        next.performClick();
        MainLooperWaits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(WBEditorPreviewActivityEx.class.getName(), preview.getComponent().getClassName());
        assertEquals(older, preview.getStringExtra("videoPath"));
        JSONObject timeline = new JSONObject(preview.getStringExtra("videoJson"));
        // one picture stage a photo, in the order chosen, under the chosen music
        assertEquals(2, timeline.getJSONObject("timeline").getJSONArray("stages").length());
        JSONArray images = timeline.getJSONObject("resource").getJSONArray("image");
        assertEquals(older, images.getJSONObject(0).getString("path"));
        assertEquals(newer, images.getJSONObject(1).getString("path"));
        assertEquals(music.getPath(), timeline.getJSONObject("resource").getJSONArray("audio").getJSONObject(0).getString("path"));
    }

    @Test
    public void aDeviceWithoutPhotosShowsTheEmptyPage() throws Exception {
        controller = Robolectric.buildActivity(MaterialSelectionActivity.class).setup();
        MaterialSelectionActivity activity = controller.get();

        MainLooperWaits.until(() -> activity.findViewById(R.id.no_photo_layout) != null
                && activity.findViewById(R.id.no_photo_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.has_photo_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_picture_button).getVisibility());
        assertFalse(activity.findViewById(R.id.gallery_mv).isEnabled());
    }
}
