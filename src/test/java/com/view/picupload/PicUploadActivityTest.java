package com.view.picupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.eventbus.SJTEditPicListEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PicUploadActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public StartedActivities activities = new StartedActivities();

    private PicUploadActivity startUploadPage(String count) {
        return activities.start(PicUploadActivity.class,
                PicUploadActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), count, "1", "0", "2"));
    }

    @Test
    public void pickedPictureGoesThroughRotateIntoTheUploadList() throws Exception {
        PicUploadActivity page = startUploadPage("3");
        String picked = folder.newFile("picked.jpg").getPath();

        ArrayList<String> pickedList = new ArrayList<>();
        pickedList.add(picked);
        EventBus.getDefault().post(new SJTEditPicListEvent(pickedList, 0));

        Intent rotateIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(RotatePicActivity.class.getName(), rotateIntent.getComponent().getClassName());
        RotatePicActivity rotatePage = activities.start(RotatePicActivity.class, rotateIntent);
        rotatePage.findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.rv_pic_upload);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the picture and the add tile
        assertEquals(2, list.getAdapter().getItemCount());
        TextView leftCount = list.getChildAt(1).findViewById(R.id.tv_left_count);
        assertEquals("还可传2张图", leftCount.getText().toString());
    }

    @Test
    public void uploadWithNoPictureIsRefused() {
        PicUploadActivity page = startUploadPage("3");

        page.findViewById(R.id.bt_pic_upload).performClick();

        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countOutOfRangeFallsBackToThirty() {
        startUploadPage("31");

        assertEquals("图片数量应该在0和30之间，默认30", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWithUnsentPicturesAsksFirst() throws Exception {
        PicUploadActivity page = startUploadPage("3");
        ArrayList<String> pickedList = new ArrayList<>();
        pickedList.add(folder.newFile("a.jpg").getPath());
        EventBus.getDefault().post(new SJTEditPicListEvent(pickedList, 0));
        RotatePicActivity rotatePage = activities.start(RotatePicActivity.class, shadowOf(page).getNextStartedActivity());
        rotatePage.findViewById(R.id.ok_button).performClick();

        page.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        assertEquals("还未上传，是否退出？", content.getText().toString());
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void rotatingAPictureThatDoesNotDecodeClosesTheWaitAndStaysOnTheRotatePage() throws Exception {
        // as on a device, a file that holds no picture decodes to no bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        PicUploadActivity page = startUploadPage("3");
        ArrayList<String> pickedList = new ArrayList<>();
        pickedList.add(folder.newFile("empty.jpg").getPath());
        EventBus.getDefault().post(new SJTEditPicListEvent(pickedList, 0));
        RotatePicActivity rotatePage = activities.start(RotatePicActivity.class, shadowOf(page).getNextStartedActivity());

        rotatePage.findViewById(R.id.angle_picture).performClick();
        rotatePage.findViewById(R.id.ok_button).performClick();

        Dialog wait = ShadowDialog.getLatestDialog();
        MainLooperWaits.until(() -> !wait.isShowing());
        assertFalse(rotatePage.isFinishing());
    }

    @Test
    public void reEditedPictureReplacesItInTheUploadList() throws Exception {
        PicUploadActivity page = startUploadPage("3");
        ArrayList<String> pickedList = new ArrayList<>();
        pickedList.add(folder.newFile("a.jpg").getPath());
        EventBus.getDefault().post(new SJTEditPicListEvent(pickedList, 0));
        activities.start(RotatePicActivity.class, shadowOf(page).getNextStartedActivity())
                .findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.rv_pic_upload);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // tapping the picture opens it again in the editor
        list.getChildAt(0).findViewById(R.id.image).performClick();
        activities.start(RotatePicActivity.class, shadowOf(page).getNextStartedActivity())
                .findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // still the one picture and the add tile
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
