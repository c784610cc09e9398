/*
 * Plain stand-in for the device's native detection probe (the library that looks for Riru, hook
 * and Xposed traces, a tracer, debug ports, a changed zygote and a debugger). That library can't
 * be had here and its signature lists are not rebuilt: every probe reports nothing found ("0"),
 * so RiskReporter's detection runs and finds no risk.
 */
package env.security.core.probe;

public class DetectionProbe {
    private static final String NOTHING_FOUND = "0";

    public static String getRiruloader() {
        return NOTHING_FOUND;
    }

    public static String getHookSoKeyWord() {
        return NOTHING_FOUND;
    }

    public static String getHookFileKeyWord() {
        return NOTHING_FOUND;
    }

    public static String getHookApp() {
        return NOTHING_FOUND;
    }

    public static String getHookSoInject() {
        return NOTHING_FOUND;
    }

    public static String getXposeInject() {
        return NOTHING_FOUND;
    }

    public static String getTracerPid() {
        return NOTHING_FOUND;
    }

    public static String getTcpPort() {
        return NOTHING_FOUND;
    }

    public static String getZygote() {
        return NOTHING_FOUND;
    }

    public static String getDebuggerConnected() {
        return NOTHING_FOUND;
    }
}
