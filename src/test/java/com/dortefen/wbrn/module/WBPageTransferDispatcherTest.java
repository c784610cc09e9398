package com.dortefen.wbrn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.view.base.CommonHybridActicity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page calls dispatchTransferActionWithAction(actionInfo): an http(s) url opens the hybrid page, and
 * "isfinish" closes the RN page after it.
 */
@RunWith(RobolectricTestRunner.class)
public class WBPageTransferDispatcherTest {

    private FragmentActivity page;
    private WBPageTransferDispatcher dispatcher;

    @Before
    public void setUp() {
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        reactContext.onHostResume(page);
        dispatcher = new WBPageTransferDispatcher(new ReactApplicationContextWrapper(reactContext));
    }

    @Test
    public void theActionsUrlOpensTheHybridPageAndClosesThisOne() {
        dispatcher.dispatchTransferActionWithAction(
                "{\"content\":{\"url\":\"https://m.example.com/shop/1\",\"isfinish\":true}}");

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonHybridActicity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getExtras().toString().contains("https://m.example.com/shop/1"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTopLevelUrlIsReadOnlyWithoutContentAndOtherSchemesOpenNothing() {
        dispatcher.dispatchTransferActionWithAction("{\"url\":\"https://m.example.com/top\"}");
        assertTrue(shadowOf(page).getNextStartedActivity().getExtras().toString().contains("https://m.example.com/top"));

        dispatcher.dispatchTransferActionWithAction("{\"content\":{\"isfinish\":false},\"url\":\"https://m.example.com/top\"}");
        dispatcher.dispatchTransferActionWithAction("{\"content\":{\"url\":\"tel:10086\"}}");
        dispatcher.dispatchTransferActionWithAction("not json");
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }
}
