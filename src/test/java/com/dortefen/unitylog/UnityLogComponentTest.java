package com.dortefen.unitylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class UnityLogComponentTest {

    /** what the wlog side received, module|message; UnityLogSDK keeps the config of its first init */
    private static final List<String> received = new ArrayList<>();
    private static final IUnityWLog wLog = (tag, msg, throwable, priority, cls, method, logOwner) ->
            received.add(tag + "|" + msg);

    private final UnityLogComponent logger = new UnityLogComponent() {
        @Override
        public List<Function1<String, String>> getHookAllLogImpl() {
            return null;
        }

        @Override
        public Map<String, Function1<String, String>> getHookLogWithTagImpl() {
            return null;
        }

        @Override
        public String getModuleName() {
            return "rn";
        }
    };

    @Before
    public void setUp() {
        UnityLogSDK.init(RuntimeEnvironment.getApplication(), new UnityLogSDK.Config().setUnityWLogImpl(wLog));
        received.clear();
        logger.setLoggable(true);
    }

    @Test
    public void wLogMessageReachesTheWLogSideWithTagAndParams() {
        logger.wLog("bundle", () -> "id=12");

        assertEquals(1, received.size());
        String line = received.get(0);
        assertTrue(line, line.startsWith("rn|[bundle]"));
        assertTrue(line, line.contains("params{\"id=12\"}"));
    }

    @Test
    public void registeredHooksStillApplyAfterAGarbageCollection() {
        UnityLogComponent hooked = new UnityLogComponent() {
            @Override
            public List<Function1<String, String>> getHookAllLogImpl() {
                return Collections.singletonList(s -> s + " #hooked");
            }

            @Override
            public Map<String, Function1<String, String>> getHookLogWithTagImpl() {
                return null;
            }

            @Override
            public String getModuleName() {
                return "hooked";
            }
        };
        WeakReference<Object> probe = new WeakReference<>(new Object());
        while (probe.get() != null) {
            System.gc();
        }

        hooked.wLog("bundle", () -> "id=12");

        assertTrue(received.get(0), received.get(0).endsWith(" #hooked"));
    }

    @Test
    public void turningAModuleOffSilencesItsDebugOutputButNotItsWLog() {
        logger.setLoggable(false);

        logger.logDebugWLog("bundle", () -> "debug text", () -> "wlog text");

        assertEquals(1, received.size());
        assertTrue(received.get(0), received.get(0).contains("params{\"wlog text\"}"));
        assertTrue(ShadowLog.getLogsForTag("rn").isEmpty());
    }
}
