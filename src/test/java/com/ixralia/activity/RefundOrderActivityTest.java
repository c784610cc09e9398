package com.ixralia.activity;

import static com.ixralia.activity.GrabAndOrderActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixralia.R;
import com.ixralia.fragment.RefundOrderAgainFragment;
import com.ixralia.fragment.RefundOrderCloseFragment;
import com.ixralia.fragment.RefundOrderFirstFragment;
import com.ixralia.fragment.RefundOrderResultFragment;
import com.ixralia.utils.RefundMediator;
import com.ixralia.utils.RefundOrderEnum;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import standin.merchant.GrabRoutes;
import standin.merchant.MerchantServer;

/**
 * From a grabbed order's success page to its detail and the refund request, over the backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class RefundOrderActivityTest {

    private final MerchantServer server = new MerchantServer();
    private String orderId;

    @Before
    public void setUp() throws Exception {
        String base = GrabAndOrderActivityTest.startBackend(server);
        // The chosen reason is kept in a static list that only a destroyed form clears.
        RefundMediator.checkedId.clear();
        GrabRoutes.addBid("b1", "厨房翻新", "20", "30", false);
        try (InputStream in = new URL(base + "/api.example/app/order/bidding?bidId=b1&source=1&userState=0").openStream()) {
            in.readAllBytes();
        }
        orderId = GrabRoutes.orderOf("b1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RefundOrderActivity openRefund(int refundState) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundOrderActivity.class)
                .putExtra(RefundOrderActivity.KEY_ORDER_ID, orderId)
                .putExtra(RefundOrderActivity.KEY_REFUND_STATE, refundState);
        return Robolectric.buildActivity(RefundOrderActivity.class, intent).setup().get();
    }

    @Test
    public void theSuccessPageLeadsToTheOrderDetailWhoseRefundButtonOpensTheRefundForm() throws Exception {
        Intent success = new Intent(RuntimeEnvironment.getApplication(), GrabSuccessActivity.class).putExtra("orderId", orderId);
        GrabSuccessActivity successPage = Robolectric.buildActivity(GrabSuccessActivity.class, success).setup().get();
        successPage.findViewById(R.id.success_order).performClick();
        Intent detailIntent = shadowOf(successPage).getNextStartedActivity();
        assertEquals(GrabOrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertTrue(successPage.isFinishing());

        GrabOrderDetailActivity detail = Robolectric.buildActivity(GrabOrderDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> detail.findViewById(R.id.rl_order_refund).getVisibility() == View.VISIBLE);
        assertEquals("¥20", ((TextView) detail.findViewById(R.id.tv_order_fee_content)).getText().toString());
        assertEquals("30", ((TextView) detail.findViewById(R.id.tv_original_fee_content)).getText().toString());

        detail.findViewById(R.id.tv_refund).performClick();
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(RefundOrderActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(orderId, refund.getStringExtra(RefundOrderActivity.KEY_ORDER_ID));
        assertEquals(1, refund.getIntExtra(RefundOrderActivity.KEY_REFUND_STATE, -1));
    }

    @Test
    public void aRefundRequestIsSentWithTheChosenReasonAndDescription() throws Exception {
        RefundOrderActivity activity = openRefund(1);
        GridView reasons = activity.findViewById(R.id.gridView_quit_reason);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
        assertEquals(orderId, ((TextView) activity.findViewById(R.id.tv_order_number)).getText().toString());

        reasons.getAdapter().getView(1, null, reasons).performClick();
        ((EditText) activity.findViewById(R.id.et_refund_desc)).setText("客户电话是空号");
        activity.findViewById(R.id.btn_refund_submit).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        JSONObject asked = GrabRoutes.refundOf(orderId);
        assertNotNull(asked);
        assertEquals("2", asked.getString("reasonId"));
        assertEquals("客户电话是空号", asked.getString("detailDesc"));
    }

    @Test
    public void theFormRefusesNoReasonAndCharactersOutsideGbk() throws Exception {
        RefundOrderActivity activity = openRefund(1);
        GridView reasons = activity.findViewById(R.id.gridView_quit_reason);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
        EditText desc = activity.findViewById(R.id.et_refund_desc);
        desc.setText("联系不上");

        activity.findViewById(R.id.btn_refund_submit).performClick();
        assertEquals("请填写退单原因！", ShadowToast.getTextOfLatestToast());

        reasons.getAdapter().getView(0, null, reasons).performClick();
        desc.setText("联系不上\uD83D\uDE00");
        activity.findViewById(R.id.btn_refund_submit).performClick();
        assertEquals("请不要输入例如表情等特殊字符", ShadowToast.getTextOfLatestToast());

        Thread.sleep(200);
        assertNull(GrabRoutes.refundOf(orderId));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onceAskedTheRefundShowsWhatWasAskedAndTheStatesMapToTheirPages() throws Exception {
        RefundOrderActivity first = openRefund(1);
        GridView reasons = first.findViewById(R.id.gridView_quit_reason);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
        reasons.getAdapter().getView(0, null, reasons).performClick();
        ((EditText) first.findViewById(R.id.et_refund_desc)).setText("客户不接电话");
        first.findViewById(R.id.btn_refund_submit).performClick();
        waitFor(first::isFinishing);

        // The order now has a refund asked: state 2, the page to add evidence, showing the request.
        RefundOrderActivity again = openRefund(2);
        TextView reason = again.findViewById(R.id.tv_refund_reason_content);
        waitFor(() -> reason.getText().length() > 0);
        assertEquals("联系不上客户", reason.getText().toString());
        assertEquals("客户不接电话", ((TextView) again.findViewById(R.id.tv_refund_desc_content)).getText().toString());

        assertTrue(RefundOrderEnum.getFragmentByType(0) instanceof RefundOrderCloseFragment);
        assertTrue(RefundOrderEnum.getFragmentByType(1) instanceof RefundOrderFirstFragment);
        assertTrue(RefundOrderEnum.getFragmentByType(2) instanceof RefundOrderAgainFragment);
        assertTrue(RefundOrderEnum.getFragmentByType(3) instanceof RefundOrderResultFragment);
        // An unknown state leaves the page empty.
        assertNull(RefundOrderEnum.getFragmentByType(7));
        Fragment none = openRefund(7).getSupportFragmentManager().findFragmentById(R.id.refund_framelayout);
        assertNull(none);
    }
}
