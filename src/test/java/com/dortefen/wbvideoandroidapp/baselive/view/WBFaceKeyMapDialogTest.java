package com.dortefen.wbvideoandroidapp.baselive.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.wbvideoandroidapp.baselive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's comment box: a typed comment goes to the room with the user it answers (that user
 * only once), and the box empties; a blank one is refused and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WBFaceKeyMapDialogTest {

    @Test
    public void aTypedCommentIsSentAndABlankOneIsRefused() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<String> sent = new ArrayList<>();
        WBFaceKeyMapDialog box = new WBFaceKeyMapDialog(activity,
                (data, at, ext, src) -> sent.add(data + "|" + at + "|" + src));
        box.show(activity.getSupportFragmentManager(), "comment");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = box.getDialog();
        EditText input = dialog.findViewById(R.id.wbvideoapp_face_content_comment);

        input.setText("   ");
        dialog.findViewById(R.id.publish_face_comment).performClick();
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent.size());

        input.setText("主播好");
        dialog.findViewById(R.id.publish_face_comment).performClick();
        assertEquals(1, sent.size());
        assertEquals("主播好|null|0", sent.get(0));
        assertEquals("", input.getText().toString());

        // An answer goes to the user it was opened for, once.
        box.setAtUser("u9", 2, "{\"nickname\":\"小李\"}");
        input.setText("@小李 你好");
        dialog.findViewById(R.id.publish_face_comment).performClick();
        input.setText("再见");
        dialog.findViewById(R.id.publish_face_comment).performClick();
        assertEquals("[主播好|null|0, @小李 你好|u9|2, 再见|null|0]", sent.toString());
    }

    @Test
    public void theEmotionPanelStaysOpenWhenTheFieldTakesFocus() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        WBFaceKeyMapDialog box = new WBFaceKeyMapDialog(activity, (data, at, ext, src) -> { });
        box.faceDialogShow(activity.getSupportFragmentManager(), "comment");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = box.getDialog();
        dialog.findViewById(R.id.wbvideoapp_face_content_comment).requestFocus();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wbvideoapp_viewPagerInfo).getVisibility());
    }
}
