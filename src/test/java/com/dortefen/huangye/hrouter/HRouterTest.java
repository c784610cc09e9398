package com.dortefen.huangye.hrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.dortefen.huangye.hrouter.action.base.HRouterEvent;
import com.dortefen.huangye.hrouter.action.base.IHandler;
import com.dortefen.huangye.hrouter.entity.TransferEntity;
import com.dortefen.huangye.route.manager.HyRouterManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HRouterTest {

    private final List<HRouterEvent> events = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        HashMap<String, IHandler> handlers = new HashMap<>();
        handlers.put("hy/page/native", new IHandler() {
            @Override
            public void call(HRouterEvent routerEvent) {
                events.add(routerEvent);
            }
        });
        HRouter.Companion.getINSTANCE().init(handlers);
    }

    @Test
    public void aRouteUrlIsParsedAndDispatchedToTheHandlerOfItsPlatformTypeAndBusiness() {
        Uri uri = Uri.parse("wbmain://hy/page/native/shopdynamicrule"
                + "?params=%7B%22id%22%3A%227%22%2C%22from%22%3A%22json%22%7D&isFinish=true&needLogin=true&ABMark=ab1");
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "caller");

        boolean handled = HRouter.Companion.getINSTANCE().transfer(context, uri, null, 12, params, null);

        assertTrue(handled);
        assertEquals(1, events.size());
        TransferEntity entity = events.get(0).getTransferEntity();
        assertEquals("shopdynamicrule", entity.getKey());
        assertEquals("com.soldavik.activity.shop.ShopDynamicRuleActivity",
                HyRouterManager.Companion.getINSTANCE().getAllMapping().get(entity.getKey()));
        assertEquals("7", entity.getParams().get("id"));
        assertEquals("caller", entity.getParams().get("from"));
        assertEquals("true", entity.getCommonParams().get("isFinish"));
        assertFalse(entity.getCommonParams().containsKey("params"));
        assertTrue(entity.isFinish());
        assertTrue(entity.isLogin());
        assertEquals("ab1", entity.getMark());
        assertEquals(12, entity.getRequestCode());
    }

    @Test
    public void anUnknownRouteOrAPathOfAnotherDepthIsNotDispatched() {
        HRouter router = HRouter.Companion.getINSTANCE();

        assertFalse(router.transfer(context, Uri.parse("wbmain://hy/page/flutter/shopdynamicrule"), null, -1, null, null));
        assertFalse(router.transfer(context, Uri.parse("wbmain://hy/page/native/shopdynamicrule/"), null, -1, null, null));
        assertFalse(router.transfer(context, Uri.parse("wbmain://hy/page/native"), null, -1, null, null));
        assertFalse(router.transfer(context, null, null, -1, null, null));
        assertTrue(events.isEmpty());
    }

    @Test
    public void aRouteWhoseParamsAreNotJsonIsNotDispatched() {
        Uri uri = Uri.parse("wbmain://hy/page/native/shopdynamicrule?params=%7Bid");

        assertFalse(HRouter.Companion.getINSTANCE().transfer(context, uri, null, -1, null, null));
        assertTrue(events.isEmpty());
    }

    @Test
    public void initMergesTheModuleTablesIntoTheMainOne() {
        HyRouterManager main = HyRouterManager.Companion.getINSTANCE();

        assertEquals("com.soldavik.saas.activity.AllServiceActivity", main.getAllMapping().get("alltoolsedit"));
        assertEquals("com.dortefen.wbrn.RNActivity", main.getAllMapping().get("rnPage"));
        assertEquals("com.soldavik.saas.api.JumpApi#openMeetingPage", main.getNativeFunctionMapping().get("meeting"));
        assertNull(main.getNativePageMapping().get("alltoolsedit"));
    }
}
