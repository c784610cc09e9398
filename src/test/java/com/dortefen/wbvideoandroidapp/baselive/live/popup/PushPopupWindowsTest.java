package com.dortefen.wbvideoandroidapp.baselive.live.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.wbvideoandroidapp.baselive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's pop-ups on the push screen: each button reaches its own callback, and the reply and
 * ban pop-up carries the user it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class PushPopupWindowsTest {

    private final List<String> calls = new ArrayList<>();

    @Test
    public void theMorePanelsButtonsReachTheirCallbacks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MorePopupWindow more = new MorePopupWindow(activity, 600, 800, new MorePopupWindow.IOnClickListener() {
            public void wechatShare() { calls.add("share"); }
            public void switchCamera() { calls.add("camera"); }
            public void filterClick(View view) { calls.add("beauty"); }
            public void moreSetting(View view) { calls.add("setting"); }
            public void dismissMorePopupWindow() { calls.add("dismiss"); }
        });
        View root = new FrameLayout(activity);
        activity.setContentView(root);
        more.show(root);
        assertTrue(more.isShow());
        View content = more.getContentView();
        for (int id : new int[]{R.id.ll_switch_camera, R.id.ll_face_beauty, R.id.ll_wechat_share, R.id.ll_more_setting,
                R.id.ll_more_popup_window, R.id.rl_more_popup_window}) {
            content.findViewById(id).performClick();
        }
        // A tap on the panel itself is taken and closes nothing; only the outer layer closes it.
        assertEquals("[camera, beauty, share, setting, dismiss]", calls.toString());
        more.dismiss();
        assertFalse(more.isShow());
    }

    @Test
    public void replyAndBanCarryTheUserTheWindowWasShownFor() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ProhibitionOrReplyPopupWindow window = new ProhibitionOrReplyPopupWindow(activity, 600, 400,
                new ProhibitionOrReplyPopupWindow.IOnClickListener() {
                    public void ProhibitionOperate(View view, String addUserId, String channelId, String action) {
                        calls.add("ban " + addUserId + " " + channelId + " " + action);
                    }
                    public void ProhibitionOrReplyDismiss() { calls.add("close"); }
                    public void ReplyOperate(String name) { calls.add("reply " + name); }
                });
        View root = new FrameLayout(activity);
        activity.setContentView(root);
        window.show(root, 0, "{\"nickName\":\"小王\"}", "u7", "77", "1");
        window.show(root, 1, "not json", "u8", "77", "1");
        View content = window.getContentView();
        content.findViewById(R.id.tv_reply_operate).performClick();
        content.findViewById(R.id.ll_prohibition_operate).performClick();
        content.findViewById(R.id.iv_prohibition_operate_popup_close).performClick();
        // The second extra is not JSON, so no name is left from the first user; the ban goes to the latest.
        assertEquals("[reply , ban u8 77 1, close]", calls.toString());
    }
}
