package com.soldavik.hychat.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.okhttputils.OkHttpUtils;
import com.soldavik.bean.DownloadGuideResponse;
import com.soldavik.hychat.contract.DownloadGuideContract;
import com.utils.MainLooperWaits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import standin.merchant.MerchantServer;

/**
 * The download guide of a business opportunity: the guide that the merchant backend keeps for the user
 * reaches the view; no user id asks nothing, and an answer without a guide is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadGuidePresenterTest {
    private static final String PATH = "/api.merchant.example/app/boc/newbopushim";

    private final Map<String, String> guides = new HashMap<>();
    private final List<DownloadGuideResponse> shown = new ArrayList<>();
    private MerchantServer server;

    private final DownloadGuideContract.IView view = new DownloadGuideContract.IView() {
        @Override
        public void onDownloadGuideSuccess(boolean success, DownloadGuideResponse response, Request request, Response httpResponse) {
            shown.add(response);
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }

        @Override
        public void initListener() {
        }

        @Override
        public void showToast(String msg) {
        }
    };

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        server = new MerchantServer();
        // The backend's side: the guide kept for each user, an answer without data for any other.
        server.route(PATH, call -> {
            String guide = guides.get(call.param("toUserId"));
            return guide == null ? "{}" : "{\"data\":" + guide + "}";
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The guide requests received; a late request of another test's screen may reach the server too. */
    private List<MerchantServer.Call> asked() {
        List<MerchantServer.Call> calls = new ArrayList<>();
        for (MerchantServer.Call call : server.received()) {
            if (PATH.equals(call.path)) {
                calls.add(call);
            }
        }
        return calls;
    }

    private void waitForRequests(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (asked().size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideKeptForTheUserReachesTheView() throws Exception {
        guides.put("42", "{\"businessName\":\"王女士\",\"businessContent\":\"想装空调\",\"createTimestamp\":1700000000000}");

        new DownloadGuidePresenter(view).getDownloadGuide(42L);
        MainLooperWaits.until(() -> !shown.isEmpty());

        assertEquals("42", asked().get(0).param("toUserId"));
        assertEquals(1, shown.size());
        assertEquals("王女士", shown.get(0).data.businessName);
        assertEquals("想装空调", shown.get(0).data.businessContent);
        assertEquals(1700000000000L, shown.get(0).data.createTimestamp);
    }

    @Test
    public void noUserAsksNothingAndAnAnswerWithoutAGuideIsNotShown() throws Exception {
        DownloadGuidePresenter presenter = new DownloadGuidePresenter(view);
        presenter.getDownloadGuide(0L);
        presenter.getDownloadGuide(-5L);
        presenter.getDownloadGuide(7L);
        waitForRequests(1);

        assertEquals(1, asked().size());
        assertEquals("7", asked().get(0).param("toUserId"));
        assertTrue(shown.isEmpty());
    }
}
