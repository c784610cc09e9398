/*
 * System helpers: a typed system-service lookup via the application context, wall-clock time, and
 * a reader for the first /proc/cpuinfo value.
 */
package com.dortefen.wos.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class SystemUtils {

    public static <T> T getSystemService(Context ctx, String name) {
        return (T) ctx.getApplicationContext().getSystemService(name);
    }

    public static long nowMillis() {
    	return System.currentTimeMillis();
    }
	
	/**
	 * Only the first line is read and split at the first colon followed by whitespace, so
	 * "Processor : ARMv7" gives "ARMv7". A line with no such split, or an IOException, gives "".
	 */
	public static String readCpuInfoValue() {
		String value = "";
		BufferedReader br = null;
 		try {
			br = new BufferedReader(new FileReader("/proc/cpuinfo"));
			String line = br.readLine();
			String[] pair = line.split(":\\s+", 2);
			if (pair.length < 2) {
				return "";
			}
			value = pair[1];
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			FileUtils.closeQuietly(br);
		}
		return value;
	}

}
