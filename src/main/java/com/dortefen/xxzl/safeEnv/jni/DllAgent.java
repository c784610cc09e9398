/*
 * Loads native library xsafeEnv at class load and exposes a native count-driven check.
 */
package com.dortefen.xxzl.safeEnv.jni;

import com.fort.andJni.JniLib1755051718;

public class DllAgent {
	static{
		System.loadLibrary("xsafeEnv");
	}
	
	public DllAgent() {
		JniLib1755051718.cV(this, 2073);
	} // constructor
	
	public static native String checkByFunction(int iCheckCount);
}
