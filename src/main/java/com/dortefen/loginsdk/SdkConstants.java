/*
 * Build-time constants for the login SDK: a release, non-debug build flag, the package name, the
 * version code and name, and a passport host base address.
 */
package com.dortefen.loginsdk;

public final class SdkConstants {

	public static final boolean DEBUG = false;

	public static final String PACKAGE_NAME = "com.dortefen.loginsdk";

	public static final String BUILD_TYPE = "release";

	public static final String FLAVOR = "";

	public static final int VERSION_CODE = 1;

	public static final String VERSION_NAME = "2.1.1.2";

	public static final String BUILD_TIME = "2019-03-22 16:36";

	public static final String PASSPORT_HOST = "https://passport.example/";

}
