package com.soldavik.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.db.dao.gen.AppLogDetailDao;
import com.db.helper.AppLogDetailDaoOperate;
import com.db.helper.DbManager;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.ticket.impl.TicketManager;
import com.okhttputils.OkHttpUtils;
import com.soldavik.application.HyApplication;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

import standin.merchant.LogRoutes;
import standin.merchant.MerchantServer;

/**
 * The event log upload: for a signed-in, validated account the stored events go up in one batch with the
 * device's common fields, and the uploaded rows are deleted once the backend answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class LogUploadServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MerchantServer server = new MerchantServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
        // the service's upload schedule is static and never ends: stop it, so that its runs every 30 s don't reach
        // the servers of the tests after this one
        Field executor = LogUploadService.class.getDeclaredField("scheduledExecutor");
        executor.setAccessible(true);
        ((ScheduledExecutorService) executor.get(null)).shutdownNow();
    }

    @Test
    public void storedEventsOfASignedInAccountAreUploadedAndThenDeleted() throws Exception {
        LogRoutes logs = LogRoutes.install(server);
        storeAnEventOfASignedInAccount();

        Robolectric.buildService(LogUploadService.class).create();

        MainLooperWaits.until(() -> logs.batches().size() == 1
                && AppLogDetailDaoOperate.queryByCondition(null, AppLogDetailDao.Properties.Status.eq(0)).isEmpty());
        LogRoutes.Batch batch = logs.batches().get(0);
        assertEquals("13800000000", batch.common.get("phone").getAsString());
        assertEquals(1, batch.datas.getAsJsonArray().size());
        assertEquals("shop_open", batch.datas.getAsJsonArray().get(0).getAsJsonObject().get("tag").getAsString());
        assertTrue(batch.datas.getAsJsonArray().get(0).getAsJsonObject().get("tagParams").getAsString().contains("打开店铺"));
    }

    @Test
    public void storedEventsStayWhenTheBackendAnswersAnErrorCode() throws Exception {
        server.route("/hyapp.example/app/log/upload", call -> "{\"data\":{\"code\":\"1\",\"message\":\"busy\"}}");
        storeAnEventOfASignedInAccount();

        new LogUploadService.UploadLogTask(app).run();

        MainLooperWaits.until(() -> server.received().stream().anyMatch(c -> c.path.endsWith("/app/log/upload"))
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppLogDetailDaoOperate.queryByCondition(null, AppLogDetailDao.Properties.Status.eq(0)).size());
    }

    private void storeAnEventOfASignedInAccount() throws Exception {
        server.start();
        Field application = HyApplication.class.getDeclaredField("sApplication");
        application.setAccessible(true);
        application.set(null, app);
        TestLibraryDistribute.install();
        DbManager.init(app);
        LoginSdk.register(app, new LoginSdk.LoginConfig());
        TicketManager.getInstance().saveTickets(Collections.singletonList(new CookieBean("com", "PPU", "ppu-1")));
        UserUtils.setUserId(app, "1");
        UserUtils.setMobile(app, "13800000000");
        UserUtils.hasValidate(app);
        HashMap<String, String> event = new HashMap<>();
        event.put("app_log_event", "shop_open");
        event.put("app_log_event_desc", "打开店铺");
        AppLogDetailDaoOperate.insertAppLog(app, event);
    }
}
