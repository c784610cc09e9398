/*
 * Two around-advice methods for bundle-path calls. singBundlePath appends a signature segment to
 * the path argument before the target runs. checkBundlePath accepts only the signed form: it
 * checks the signature through SecurityUtil, then calls the target with the bare path. When
 * RNDebugSwitcher reports debug mode, both methods proceed unchanged. Each one replaces args[0] in
 * the join point's argument array and re-runs the target with it; any Throwable from the target is
 * printed and turned into a null result.
 */
package com.dortefen.rn.authority;

import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.supportor.pointcuts.IBundlePathPointcut;
import com.dortefen.rn.switcher.RNDebugSwitcher;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * bundle path 切面检测
 */
public class BundlePathAspect implements IBundlePathPointcut {

    /**
     * Checked with contains, so this directory may appear anywhere in the path; a path lacking it
     * is refused before any signature check.
     */
    private static final String RESTRICT_BUNDLE_PATH = "/com.dortefen/files/rn/";

    @Override
    public Object checkBundlePath(final ProceedingJoinPoint joinPoint) {

        //debug状态下不校验
        if (RNDebugSwitcher.getInstance().isDebug()) {
            try {
                return joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return null;
            }
        }

        Object[] args = joinPoint.getArgs();

        // With no argument array there is no path to check, so the call proceeds as is; in this
        // method only this branch also writes the failure to the manager log.
        if (null == args) {
            try {
                return joinPoint.proceed();
            } catch (final Throwable throwable) {
                final Class<?> aClass = BundlePathAspect.class;
                WubaRNManager.getInstance().writeLog(aClass, throwable);
                throwable.printStackTrace();
            }
            return null;
        }
        String bundlePath = args[0].toString();

        final Class<?> aClass = BundlePathAspect.class;
        String format = "start check bundle path ";
        WubaRNManager.getInstance().writeLog(aClass, format, bundlePath);
        WubaRNLogger.d(format, bundlePath);

        // Refusing returns null without running the target, so callers get null rather than an
        // exception.
        if (!bundlePath.contains(RESTRICT_BUNDLE_PATH)) {
            String formatError = "Bundle expected load from ";
            WubaRNManager.getInstance().writeLog(aClass, formatError, RESTRICT_BUNDLE_PATH);
            WubaRNLogger.e(formatError, RESTRICT_BUNDLE_PATH);
            return null;
        }

        // The last path segment is treated as the signature; the carrier's result stays false
        // unless that segment matches the sign computed from the rest of the path.
        VerifyResultCarrier carrier = verify(bundlePath);

        if (!carrier.result()) {
            return null;
        }

        Object object = null;
        try {
            // The target runs with the path minus its signature segment, e.g. a path under
            // RESTRICT_BUNDLE_PATH ending in '/b/abcdefghi' reaches it ending in '/b'.
            args[0] = carrier.realPath();
            WubaRNManager.getInstance().writeLog(BundlePathAspect.class, "real path is ", args[0].toString());
            WubaRNLogger.d("real path is", args[0].toString());
            object = joinPoint.proceed(args);
        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }
        return object;
    }

    @Override
    public Object singBundlePath(final ProceedingJoinPoint joinPoint) {
        //debug状态下不校验
        if (RNDebugSwitcher.getInstance().isDebug()) {
            try {
                return joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return null;
            }
        }

        Object[] args = joinPoint.getArgs();

        if (null == args) {
            try {
                return joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return null;
            }
        }

        String bundlePath = args[0].toString();
        WubaRNManager.getInstance().writeLog(BundlePathAspect.class, "original path is %s", bundlePath);
        final String format = "original path is %s";
        WubaRNLogger.d(format, bundlePath);

        // Example: '/p/b' becomes '/p/b/' followed by a nine-character sign; an empty path becomes
        // an empty string.
        String wrappedBundlePath = SecurityUtil.encryptBundlePath(bundlePath);
        args[0] = wrappedBundlePath;
        WubaRNManager.getInstance().writeLog(BundlePathAspect.class, "wrapped path is %s", wrappedBundlePath);
        WubaRNLogger.d("wrapped path is %s", wrappedBundlePath);

        try {
            return joinPoint.proceed(args);
        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the incoming path in a fresh carrier; SecurityUtil writes the real path and the result
     * onto that same object and returns it.
     */
    private VerifyResultCarrier verify(String path) {
        VerifyResultCarrier carrier = new VerifyResultCarrier(path);
        return SecurityUtil.verifyBundlePath(carrier);
    }
}
