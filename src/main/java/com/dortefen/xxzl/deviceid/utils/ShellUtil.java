/*
 * Runs shell commands through "sh -c" with a timeout and reads Android system properties by
 * reflection. execWithTimeout drains stdout while polling the process with waitForProcess, stops
 * it at the deadline and then reads what is left through readStream. exec is the same call with a
 * fixed three-second timeout.
 */
package com.dortefen.xxzl.deviceid.utils;

import com.dortefen.xxzl.deviceid.DebugConfig;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class ShellUtil {
    //group 执行Shell
    public static String getSystemProperty(String propName) {
        String line = null;
        try {
            // Reflectively calls the static SystemProperties.get(String). Any failure returns
            // null.
            Object obj = Class.forName("android.os.SystemProperties")
                    .getMethod("get", new Class[]{String.class})
                    .invoke(null, new Object[]{propName});
            if (obj != null) {
                line = (String) obj;
            }
        } catch (Throwable e) {
            try {
                if (DebugConfig.debug) {
                    e.printStackTrace();
                }
            } catch (Throwable ignored) {
            }
        }
        return line;
    }

    /**
     * exitValue throws IllegalThreadStateException while the process is still running. The loop
     * polls it, sleeping min(remaining ms + 1, 10) ms between polls. It returns true as soon as
     * the process has exited and false once the timeout has elapsed.
     */
    private static boolean waitForProcess(Process process, long timeout, TimeUnit unit) throws InterruptedException {
        long startTime = System.nanoTime();
        long rem = unit.toNanos(timeout);
        do {
            try {
                process.exitValue();
                return true;
            } catch (IllegalThreadStateException ex) {
                if (rem > 0)
                    Thread.sleep(
                            Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1, 10));
            }
            rem = unit.toNanos(timeout) - (System.nanoTime() - startTime);
        } while (rem > 0);
        return false;
    }

    public static String execWithTimeout(final String command, final int timeout, final TimeUnit unit) {
        Process process = null;
        BufferedInputStream reader = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
            String result;

            reader = new BufferedInputStream(process.getInputStream());

            String output;

            // stdout is drained while waiting, so a full pipe does not stall the process. When
            // the wait times out, the process is stopped and whatever it has printed so far is
            // still read.
            StringBuilder drained = new StringBuilder();
            byte[] buf = new byte[512];
            // Deadline checks compare the difference of nanoTime values against zero, not the raw
            // values. This keeps the comparison correct even if nanoTime wraps.
            long deadline = System.nanoTime() + unit.toNanos(timeout);
            boolean exited;
            while (!(exited = waitForProcess(process, 10, TimeUnit.MILLISECONDS))
                    && System.nanoTime() - deadline < 0) {
                int n;
                while (System.nanoTime() - deadline < 0 && reader.available() > 0
                        && (n = reader.read(buf)) > 0) {
                    drained.append(new String(buf, 0, n));
                }
            }
            if (!exited) {
                process.destroy();
            }
            // stderr is read once and discarded.
            readStream(process.getErrorStream());

            // readStream stops after the first read shorter than 512 bytes. For example, 700
            // remaining bytes are read as 512 and then 188.
            output = readStream(reader);
            // If nothing was drained, this returns readStream's output, which may be null. If the
            // final read gave null, it returns the drained text. Otherwise it returns both joined
            // in order.
            result = drained.length() == 0 ? output
                    : output == null ? drained.toString() : drained + output;
            process.destroy();
            return result;
        } catch (Throwable e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                if (DebugConfig.debug) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                try {
                    process.destroy();
                } catch (Throwable e) {
                    if (DebugConfig.debug) {
                        e.printStackTrace();
                    }
                }
            }


        }

        // Reached only when an exception was thrown, so any failure yields an empty string.
        return "";
    }

    public static String exec(String cmd) {
        return execWithTimeout(cmd, 3, TimeUnit.SECONDS);
    }

    /**
     * Returns an empty string for a null stream and null when the first read yields no bytes.
     * Bytes are decoded with the platform default charset.
     */
    private static String readStream(InputStream is) {

        if (is == null) {
            return "";
        }
        String result = null;
        byte[] data = new byte[512];
        StringBuilder sb = null;
        do {

            try {
                int size = is.read(data);

                if (size <= 0) {
                    break;
                }
                if (sb == null) {
                    sb = new StringBuilder(size);
                }
                sb.append(new String(data, 0, size));
                if (size < data.length) {
                    break;
                }

            } catch (Throwable ignored) {
                if (DebugConfig.debug) {
                    ignored.printStackTrace();
                }
                break;
            }
        } while (true);
        if (sb != null) {
            result = sb.toString();
        }

        return result;

    }
}
