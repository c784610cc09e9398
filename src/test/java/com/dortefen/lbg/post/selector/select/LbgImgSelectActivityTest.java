package com.dortefen.lbg.post.selector.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.lbg.post.selector.BigImagePreViewActivity;
import com.dortefen.lbg.post.selector.R;
import com.dortefen.lbg.post.selector.TaggingViewConfig;
import com.dortefen.lbg.post.selector.config.ILbgUploadImgConfig;
import com.dortefen.lbg.post.selector.config.SDKInnerConfig;
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg;
import com.dortefen.lbg.sdk.common.config.IPermissionsConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LbgImgSelectActivityTest {

    /** The device's media store: three images, newest first. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg", 100, 100, 1000L, 300L});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg", 100, 100, 1000L, 200L});
            cursor.addRow(new Object[]{"/sdcard/DCIM/c.jpg", 100, 100, 1000L, 100L});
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

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        SDKInnerConfig.INSTANCE.setPermissionsConfig(new IPermissionsConfig() {
            @Override
            public void checkPermissions(Context context, String[] permissions, OnPermissionsCheckListener listener) {
                listener.onPermissionsGrant();
            }

            @Override
            public void checkPermissions(Context context, String[] permissions, OnPermissionsCheckListener listener,
                                         String tips, String deniTips) {
                listener.onPermissionsGrant();
            }

            @Override
            public void release() {
            }
        });
        SDKInnerConfig.INSTANCE.setViewConfig(new TaggingViewConfig());
        // The upload gives each picture the address of its file on the image host.
        SDKInnerConfig.INSTANCE.setILbgUploadImgConfig((activity, pics, params, callback) -> {
            for (LbgMediaItemSelectedItemWrapperLbg pic : pics) {
                pic.setNetPath("https://img.test" + pic.getLocalPath());
            }
            callback.onMultiUploadSuccess(pics);
        });
    }

    private static RecyclerView awaitGrid(Activity activity, int count) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        long end = SystemClock.uptimeMillis() + 10_000;
        while (grid.getAdapter() == null || grid.getAdapter().getItemCount() < count) {
            assertTrue("media query did not finish", SystemClock.uptimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    /** The addresses the preview's pages load, page by page. */
    private static List<Object> pages(ViewPager pager) {
        List<Object> pages = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Object page = pager.getAdapter().instantiateItem(pager, i);
            pages.add(((ViewGroup) page).getChildAt(1).getTag());
        }
        return pages;
    }

    private static void choose(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void threeImagesAreChosenAndReturnedInOrder() throws Exception {
        Intent intent = new Intent().putExtra("maxCount", 6).putExtra("openType", 1)
                .putExtra("extendParams", new JSONObject().toString());
        ActivityController<LbgImgSelectActivity> controller =
                Robolectric.buildActivity(LbgImgSelectActivity.class, intent).setup();
        LbgImgSelectActivity activity = controller.get();
        // take-photo entry, then the three images
        RecyclerView grid = awaitGrid(activity, 4);

        choose(grid, 3);
        choose(grid, 1);
        choose(grid, 2);
        activity.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(LbgImgSelectActivity.getRESULT_CODE(), shadowOf(activity).getResultCode());
        List<String> urls = shadowOf(activity).getResultIntent().getStringArrayListExtra("remote_image_urls");
        assertEquals(new ArrayList<>(Arrays.asList(
                "https://img.test/sdcard/DCIM/c.jpg",
                "https://img.test/sdcard/DCIM/a.jpg",
                "https://img.test/sdcard/DCIM/b.jpg")), urls);
    }

    @Test
    public void aChosenImageOpensTheBigPreviewAtItsPlaceAmongTheChosen() throws Exception {
        Intent intent = new Intent().putExtra("maxCount", 6).putExtra("openType", 1)
                .putExtra("extendParams", new JSONObject().toString());
        LbgImgSelectActivity activity = Robolectric.buildActivity(LbgImgSelectActivity.class, intent).setup().get();
        RecyclerView grid = awaitGrid(activity, 4);
        choose(grid, 3);
        choose(grid, 1);
        choose(grid, 2);

        RecyclerView chosen = activity.findViewById(R.id.recyclerViewBottom);
        chosen.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        BigImagePreViewActivity preview = Robolectric.buildActivity(BigImagePreViewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = preview.findViewById(R.id.view_pager);
        TextView index = preview.findViewById(R.id.tv_index);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());
        assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), pages(pager));

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", index.getText().toString());
        preview.findViewById(R.id.fl_close).performClick();
        assertTrue(preview.isFinishing());

        // the pictures are handed over once: the same screen opened again has none and closes
        BigImagePreViewActivity again = Robolectric.buildActivity(BigImagePreViewActivity.class, started).setup().get();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theLastImageOfTheGridOpensTheBigPreviewOnItself() throws Exception {
        Intent intent = new Intent().putExtra("maxCount", 6).putExtra("openType", 1)
                .putExtra("extendParams", new JSONObject().toString());
        LbgImgSelectActivity activity = Robolectric.buildActivity(LbgImgSelectActivity.class, intent).setup().get();
        RecyclerView grid = awaitGrid(activity, 4);

        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        BigImagePreViewActivity preview = Robolectric.buildActivity(BigImagePreViewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = preview.findViewById(R.id.view_pager);
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"), pages(pager));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", ((TextView) preview.findViewById(R.id.tv_index)).getText().toString());
    }
}
