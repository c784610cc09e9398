package com.soldavik.video.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.merchant.MerchantServer;
import standin.merchant.TradeRoutes;

/**
 * The trade picker: the first trade is chosen when the list comes; a second-level pick under another first
 * trade confirms both names and ids.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeSelectActionSheetTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();
    private final MerchantServer server = new MerchantServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSecondLevelPickConfirmsBothTrades() throws Exception {
        TradeRoutes.install(server)
                .category("1", "家政", "11", "保洁", "12", "搬家")
                .category("2", "维修", "21", "家电维修");
        server.start();
        List<String> confirmed = new ArrayList<>();
        TradeSelectActionSheet sheet = new TradeSelectActionSheet(activities.start(AppCompatActivity.class, null))
                .setOnItemClickListener((name, first, second) -> confirmed.add(name + "/" + first + "/" + second));
        sheet.show();
        View content = sheet.findViewById(R.id.rv_trade_first_kind).getRootView();
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(content), "保洁") != null);

        ((View) ViewTexts.withText(content, "维修").getParent()).performClick();
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(content), "家电维修") != null);
        ((View) ViewTexts.withText(content, "家电维修").getParent()).performClick();
        sheet.findViewById(R.id.tv_trade_select_confirm).performClick();

        assertEquals(List.of("维修家电维修/2/21"), confirmed);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aPreselectedTradeIsConfirmedAsGiven() throws Exception {
        TradeRoutes.install(server)
                .category("1", "家政", "11", "保洁")
                .category("2", "维修", "21", "家电维修");
        server.start();
        List<String> confirmed = new ArrayList<>();
        TradeSelectActionSheet sheet = new TradeSelectActionSheet(activities.start(AppCompatActivity.class, null))
                .setOnItemClickListener((name, first, second) -> confirmed.add(name + "/" + first + "/" + second));
        sheet.setSelectedTrade("维修", "2", "家电维修", "21");
        sheet.show();
        View content = sheet.findViewById(R.id.rv_trade_first_kind).getRootView();
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(content), "维修") != null);

        sheet.findViewById(R.id.tv_trade_select_confirm).performClick();

        assertEquals(List.of("维修家电维修/2/21"), confirmed);
    }
}
