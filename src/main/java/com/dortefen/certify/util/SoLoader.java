/*
 * Prepends the app-private directory "libsnew" to the native library search path of the app's
 * class loader, so libraries placed there are found before the packaged ones. install picks a
 * strategy by API level and rewrites private fields of the loader or its pathList through the
 * Reflection helper. When a newer strategy throws, it falls back to an older one. Each strategy
 * returns early if the directory is already present, so repeated install calls add it once.
 * Failures are printed and swallowed, and uninstall does nothing.
 */
package com.dortefen.certify.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * load so dynamically
 */

public class SoLoader {


    public static void install(Context context) {
        try {
            // getDir creates the directory if absent (mode 0 is private), so the exists check
            // below normally passes.
            File libsnew = context.getDir("libsnew", 0);
            installNativeLibraryPath(context.getClassLoader(), libsnew);
        }catch(Throwable e) {
            e.printStackTrace();
        }
    }


    public static void uninstall(Context context) {
    }

    private static void installNativeLibraryPath(ClassLoader cl, File nativeLibraryDir) throws Throwable {

        if (nativeLibraryDir != null && nativeLibraryDir.exists()) {
            // API 25 preview builds (N_MR1 with nonzero PREVIEW_SDK_INT) and every later level try
            // V25 first, then V23's form if it throws.
            if((Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 && Build.VERSION.PREVIEW_SDK_INT != 0)
                    || Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                try {
                    V25.install(cl, nativeLibraryDir);
                }catch(Throwable e) {
                    e.printStackTrace();
                    V23.install(cl, nativeLibraryDir);
                }
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    V23.install(cl, nativeLibraryDir);
                } catch (Throwable e) {
                    e.printStackTrace();
                    V14.install(cl, nativeLibraryDir);
                }
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                V14.install(cl, nativeLibraryDir);
            } else {
                // Below API 14 the loader keeps a colon-separated libPath string plus a list of
                // path elements.
                V4.install(cl, nativeLibraryDir);
            }
        }
    }

    /**
     * Returns a new array with dirToAdd first, e.g. [a, b] becomes [dir, a, b], giving it
     * precedence in lookup order.
     */
    private static File[] addPath(File dirToAdd, File[] origPaths) {
        File[] newPaths = new File[origPaths.length + 1];
        System.arraycopy(origPaths, 0, newPaths, 1, origPaths.length);
        newPaths[0] = dirToAdd;
        return newPaths;
    }

    private static boolean hasDexClassLoader() {
        try {
            Class.forName("dalvik.system.BaseDexClassLoader");
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }

    private static final class V4 {

        private static void install(ClassLoader loader, File addingDir) throws Throwable {
            String path = addingDir.getPath();

            // Any occurrence of the path text inside libPath counts as already installed.
            String libPath = (String) Reflection.getField(loader, "libPath");
            StringBuilder lpBuilder = new StringBuilder(libPath);
            if(lpBuilder.toString().contains(path)) {
                return;
            }
            // Appended at the end of libPath, while the list below gets it at the front.
            lpBuilder.append(':').append(path);
            Reflection.setField(loader, "libPath", lpBuilder.toString());

            List<String> list = (List<String>) Reflection.getField(loader, "libraryPathElements");
            list.add(0, path);

            Reflection.setField(loader, "libraryPathElements", list);
        }
    }

    private static final class V14 {

        private static void install(ClassLoader loader, File addingDir) throws Throwable {
            Object dexPathList = Reflection.getField(loader, "pathList");
            // The array is replaced with a longer copy from addPath, since arrays cannot grow in
            // place.
            File[] origLibraryDirectories = (File[]) Reflection.getField(dexPathList, "nativeLibraryDirectories");

            for(File ld : origLibraryDirectories) {
                if(ld.equals(addingDir)) {
                    return;
                }
            }

            Reflection.setField(dexPathList, "nativeLibraryDirectories", addPath(addingDir, origLibraryDirectories));
        }

    }

    private static final class V23{

        private static void install(ClassLoader loader, File addingDir) throws Throwable {
            Object dexPathList = Reflection.getField(loader, "pathList");

            // From API 23 the directories are a List, and lookups go through
            // nativeLibraryPathElements, which must be rebuilt to take effect.
            List<File> origLibraryDirectories = (List<File>) Reflection.getField(dexPathList, "nativeLibraryDirectories");
            for(File ld : origLibraryDirectories) {
                if(ld.equals(addingDir)) {
                    return;
                }
            }

            List<File> newLibraryDirectories = new ArrayList<File>(origLibraryDirectories);
            newLibraryDirectories.add(0, addingDir);

            List<File> origSystemLibraryDirectories = (List<File>) Reflection.getField(dexPathList, "systemNativeLibraryDirectories");
            List<IOException> suppressedExceptions = new ArrayList<IOException>();
            // In the rebuilt element list, app directories, with the new one first, precede the
            // system directories.
            newLibraryDirectories.addAll(origSystemLibraryDirectories);

            // This form of makePathElements takes a list, a null File and an exception list; V25
            // calls a one-argument form instead, the only difference between the two strategies.
            Reflection.setField(dexPathList, "nativeLibraryPathElements", (Object[]) Reflection.callMethod(dexPathList, "makePathElements",
                    newLibraryDirectories, (File) null, suppressedExceptions));
            // The original list is updated only after the elements are set, so a failed rebuild
            // leaves it without the new directory and a later install tries again.
            origLibraryDirectories.add(0, addingDir);
        }
    }

    private static final class V25 {

        private static void install(ClassLoader loader, File addingDir) throws Throwable{
            Object dexPathList = Reflection.getField(loader, "pathList");

            List<File> origLibraryDirectories = (List<File>) Reflection.getField(dexPathList, "nativeLibraryDirectories");
            for(File ld : origLibraryDirectories) {
                if(ld.equals(addingDir)) {
                    return;
                }
            }
            List<File> newLibraryDirectories = new ArrayList<File>(origLibraryDirectories);
            newLibraryDirectories.add(0, addingDir);
            List<File> origSystemLibraryDirectories = (List<File>) Reflection.getField(dexPathList, "systemNativeLibraryDirectories");
            newLibraryDirectories.addAll(origSystemLibraryDirectories);
            // The one-argument makePathElements is used; if it is absent, callMethod throws and
            // installNativeLibraryPath falls back to V23.
            Reflection.setField(dexPathList, "nativeLibraryPathElements", (Object[]) Reflection.callMethod(dexPathList, "makePathElements", newLibraryDirectories));
            origLibraryDirectories.add(0, addingDir);
        }

    }


}
