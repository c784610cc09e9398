package com.view.sharecompview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.peltavan.ShareBean;
import com.utils.TestLibraryDistribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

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

    /** Opens the new share sheet with one item and taps it. */
    private Dialog tapTheOnlyItemOfTheNewSheet(ShareBean.ShareItemsDTO item) {
        ShareBean bean = new ShareBean();
        bean.setShareItems(Collections.singletonList(item));
        NewShareCompUtils.getInstance().toShare(bean, activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView platforms = dialog.findViewById(R.id.share_platform);
        platforms.measure(0, 0);
        platforms.layout(0, 0, 1080, 600);
        platforms.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void weComImageShareWithoutPageUrlReachesWeComWhichThisDeviceLacks() {
        ShareBean.ShareItemsDTO image = new ShareBean.ShareItemsDTO();
        image.setType("wwkImage");
        image.setShare_image_url("https://m.example/a.png");
        image.setWWKShareTradeline("1");

        tapTheOnlyItemOfTheNewSheet(image);

        assertEquals(activity.getString(R.string.wwChat_not_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAShareItemWithoutTypeJustClosesTheSheet() {
        ShareBean.ShareItemsDTO untyped = new ShareBean.ShareItemsDTO();
        untyped.setShare_url("https://m.example/page");

        Dialog dialog = tapTheOnlyItemOfTheNewSheet(untyped);

        assertFalse(dialog.isShowing());
    }
}
