package com.view.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.utils.eventbus.SJTEditPicListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {

    /** The gallery of this test: the pictures that the media store lists. */
    public static class Gallery extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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

    public static class Receiver {
        final List<SJTEditPicListEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(SJTEditPicListEvent event) {
            events.add(event);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void picturesPickedInTheGalleryAreHandedOnWithTheEarlierOnesAndTheCallersId() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        Gallery.paths.clear();
        Gallery.paths.add(picture.getAbsolutePath());
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelector selector = ImageSelector.create();
        selector.multi();
        selector.origin(new ArrayList<>(Arrays.asList("https://pic.example/old.jpg")))
                .showCamera(false)
                .openCameraOnly(false)
                .count(2)
                .spanCount(3)
                .start(caller, 2, 7);
        Intent started = shadowOf(caller).getNextStartedActivity();

        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, started)
                    .setup().get();
            View root = picker.findViewById(android.R.id.content);
            GridView grid = find(root, GridView.class);
            assertEquals(1, grid.getAdapter().getCount());
            grid.performItemClick(null, 0, 0);
            find(root, Button.class).performClick();
            assertTrue(picker.isFinishing());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }

        assertEquals(1, receiver.events.size());
        assertEquals(Arrays.asList("https://pic.example/old.jpg", picture.getAbsolutePath()),
                receiver.events.get(0).getArrayList());
        assertEquals(7, receiver.events.get(0).getId());
    }

    @Test
    public void aPhotoTakenWhileThePickerWasRecreatedIsHandedOn() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelector.create().openCameraOnly(true).start(caller, 2, 7);
        Intent started = shadowOf(caller).getNextStartedActivity();

        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        File photo;
        try {
            ActivityController<ImageSelectorActivity> picker =
                    Robolectric.buildActivity(ImageSelectorActivity.class, started).setup();
            Intent camera = shadowOf(picker.get()).getNextStartedActivity();
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // the camera app is in front for a while, and the picker is recreated behind it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            picker.recreate();
            photo = new File(output.getPath());
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{1, 2, 3});
            }
            shadowOf(picker.get()).receiveResult(camera, Activity.RESULT_OK, null);
        } finally {
            EventBus.getDefault().unregister(receiver);
        }

        assertEquals(1, receiver.events.size());
        assertEquals(Arrays.asList(photo.getAbsolutePath()), receiver.events.get(0).getArrayList());
    }
}
