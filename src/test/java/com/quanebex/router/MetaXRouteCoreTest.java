package com.quanebex.router;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MetaXRouteCoreTest {

    @Test
    public void aRegisteredModulePathGivesANewInstanceOfItsClassEachTime() {
        MetaXRouteCore.dynamicRegister("metax-test");

        Object first = MetaXRouteCore.navigation("/test/list");
        Object second = MetaXRouteCore.navigation("/test/list");

        assertTrue(first instanceof ArrayList);
        assertNotSame(first, second);
    }

    @Test
    public void anUnknownPathAClassThatIsMissingOrAModuleWithoutTableGiveNull() {
        MetaXRouteCore.dynamicRegister("metax-test");
        MetaXRouteCore.dynamicRegister("no-such-module");

        assertNull(MetaXRouteCore.navigation("/test/unknown"));
        assertNull(MetaXRouteCore.navigation("/test/broken"));
    }
}
