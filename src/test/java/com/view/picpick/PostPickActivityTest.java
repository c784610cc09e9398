package com.view.picpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.librarys.R;
import com.utils.Constant;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.eventbus.SJTEditPicEvent;
import com.utils.eventbus.SJTEditPicListEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.merchant.MerchantServer;
import standin.merchant.UploadRoutes;

@RunWith(RobolectricTestRunner.class)
public class PostPickActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public StartedActivities activities = new StartedActivities();

    private PostPickImageView laidOut(PostPickActivity page) {
        PostPickImageView grid = page.findViewById(R.id.piv_post_pick);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void pickedPictureRotatedInTheEditorReplacesItInTheGrid() throws Exception {
        PostPickActivity page = activities.start(PostPickActivity.class,
                PostPickActivity.newIntent(RuntimeEnvironment.getApplication(), null, 4));
        File picked = folder.newFile("picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new File(Constant.IMAGEDIR).mkdirs();

        ArrayList<String> pickedList = new ArrayList<>();
        pickedList.add(picked.getPath());
        EventBus.getDefault().post(new SJTEditPicListEvent(pickedList, 0));
        PostPickImageView grid = laidOut(page);
        grid.getChildAt(0).findViewById(R.id.image).performClick();

        Intent editIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(EditPictureActivity.class.getName(), editIntent.getComponent().getClassName());
        assertEquals(picked.getPath(), editIntent.getStringExtra("url"));
        EditPictureActivity editor = activities.start(EditPictureActivity.class, editIntent);
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.angle_picture).performClick();
        editor.okClick(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(editor.isFinishing());
        // the grid now holds the rotated copy: tapping the picture opens the editor on it
        laidOut(page).getChildAt(0).findViewById(R.id.image).performClick();
        String edited = shadowOf(page).getNextStartedActivity().getStringExtra("url");
        assertTrue(edited, edited.startsWith(Constant.IMAGEDIR));
        assertTrue(new File(edited).length() > 0);
    }

    @Test
    public void savedPicturesGoBackJoinedUnderResultCode901() {
        PostPickActivity page = activities.start(PostPickActivity.class, PostPickActivity.newIntent(
                RuntimeEnvironment.getApplication(), "https://pic.example/a.jpg|https://pic.example/b.jpg", 4));

        page.findViewById(R.id.bt_goods_publish_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PostPickActivity.RESULT_CODE, shadowOf(page).getResultCode());
        assertEquals("https://pic.example/a.jpg|https://pic.example/b.jpg",
                shadowOf(page).getResultIntent().getStringExtra(PostPickActivity.RESULT_STRING));
        assertTrue(page.isFinishing());
    }

    @Test
    public void editorTurnedWhileCroppingOpensAgainOnTheCrop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPictureActivity.class)
                .putExtra("url", folder.newFile("picked.jpg").getPath())
                .putExtra("id", 0);
        ActivityController<EditPictureActivity> editor =
                Robolectric.buildActivity(EditPictureActivity.class, intent).setup();
        editor.get().showCut();
        shadowOf(Looper.getMainLooper()).idle();

        editor.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(editor.get().findViewById(R.id.cut_vertical));
    }

    @Test
    public void anEditedPictureGoesBackInItsPlace() throws Exception {
        MerchantServer server = new MerchantServer();
        UploadRoutes.install(server);
        server.start();
        try {
            PostPickActivity page = activities.start(PostPickActivity.class, PostPickActivity.newIntent(
                    RuntimeEnvironment.getApplication(), "https://pic.example/a.jpg|https://pic.example/b.jpg", 4));
            File edited = folder.newFile("edited.jpg");
            try (FileOutputStream out = new FileOutputStream(edited)) {
                Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // the first picture is opened in the editor and comes back edited
            laidOut(page).getChildAt(0).findViewById(R.id.image).performClick();
            EventBus.getDefault().post(new SJTEditPicEvent(edited.getPath(), "https://pic.example/a.jpg", -1, 0));

            page.findViewById(R.id.bt_goods_publish_save).performClick();
            MainLooperWaits.until(page::isFinishing);

            String[] sent = shadowOf(page).getResultIntent().getStringExtra(PostPickActivity.RESULT_STRING).split("\\|");
            assertEquals(2, sent.length);
            assertEquals("https://pic.example/b.jpg", sent[1]);
        } finally {
            server.stop();
        }
    }
}
