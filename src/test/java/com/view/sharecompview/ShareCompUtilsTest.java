package com.view.sharecompview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.utils.TestLibraryDistribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareCompUtilsTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestLibraryDistribute.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void shareSheetOffersWeChatFriendsAndMomentsWhenNoPlatformIsGiven() {
        ShareCompUtils.getInstance().toShare(new ShareEntity("标题", "描述", "https://m.example/page"), null, null, activity);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView platforms = dialog.findViewById(R.id.share_platform);
        platforms.measure(0, 0);
        platforms.layout(0, 0, 1080, 600);
        assertEquals(2, platforms.getAdapter().getItemCount());
        TextView first = platforms.getChildAt(0).findViewById(R.id.share_plate_name);
        assertEquals("微信朋友圈", ((TextView) platforms.getChildAt(1).findViewById(R.id.share_plate_name)).getText().toString());
        assertEquals("微信好友", first.getText().toString());

        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void shareWithoutPageUrlIsRefused() {
        ShareEntity noUrl = new ShareEntity();
        noUrl.setmTitle("标题");

        ShareCompUtils.getInstance().toShareSingle(noUrl, MYSHARE_MEDIA.WEIXIN, null, activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("分享URL为空,无法分享!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void webPageShareReachesWeChatWhichThisDeviceLacks() {
        ShareCompUtils.getInstance().toShareSingle(new ShareEntity("标题", "描述", "https://m.example/page"),
                MYSHARE_MEDIA.WEIXIN, null, activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.weChat_not_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageShareToAPlatformWithoutImageSupportIsRefused() {
        ShareCompUtils.getInstance().toImageShareSingle(new ShareEntity("https://m.example/a.png", ""),
                MYSHARE_MEDIA.QQ, null, activity);

        assertEquals("分享平台QQ好友暂时不支持!", ShadowToast.getTextOfLatestToast());
    }
}
