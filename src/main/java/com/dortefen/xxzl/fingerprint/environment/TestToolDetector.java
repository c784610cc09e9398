/*
 * Counts how many of five fixed test-tool packages resolve through PackageUtils.getPackageInfo and
 * reports a test environment when at least three of them do.
 */
package com.dortefen.xxzl.fingerprint.environment;

import android.content.pm.PackageManager;

import com.dortefen.xxzl.fingerprint.utils.PackageUtils;

public class TestToolDetector {
    private static final String[] testPackages = {"com.baidu.mtc.ysera","com.baidu.mtc.applogin.test","com.baidu.mtc.new_monkey.test","com.baidu.crowdtest.mobileinfo","com.baidu.mtc.applogin"};
    public static boolean hasTestTools(PackageManager pm) {
        int testCount = 0;
        for (String pkg : testPackages) {
            // A non-null result counts as installed.
            if (PackageUtils.getPackageInfo(pm, pkg) != null) {
                testCount++;
            }
        }

        // 至少安装三个测试工具包即判定为测试环境
        return testCount >= 3;
    }
}
