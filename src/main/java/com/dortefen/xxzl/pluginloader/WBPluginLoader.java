package com.dortefen.xxzl.pluginloader;

import android.content.Context;
import android.os.Build;

import com.dortefen.xxzl.pluginloader.bean.ApkPlugin;
import com.dortefen.xxzl.pluginloader.install.InstallCallback;
import com.dortefen.xxzl.pluginloader.install.InstallError;
import com.dortefen.xxzl.pluginloader.loader.LoadError;
import com.dortefen.xxzl.pluginloader.loader.PluginLoadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 插件的下载、md5 校验、安装（放入私有目录）与加载；插件文件为 &lt;插件目录&gt;/&lt;名称&gt;/&lt;版本&gt;-&lt;abi&gt;.apk
 */
public class WBPluginLoader {
    private static Context appContext;

    /**
     * @return 支持插件的 abi（armeabi-v7a 或 arm64-v8a），不支持时为空串
     */
    public static String getCupABI(Context context) {
        for (String abi : Build.SUPPORTED_ABIS) {
            if ("arm64-v8a".equals(abi) || "armeabi-v7a".equals(abi)) {
                return abi;
            }
        }
        return "";
    }

    public static void attachApplication(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 加载所有已安装的插件，结束后通知等待的 LoadFinish
     */
    public static void init(Context context) {
        File root = pluginRoot(context);
        File[] plugins = root.listFiles();
        if (plugins != null) {
            for (File dir : plugins) {
                File[] apks = dir.listFiles((d, name) -> name.endsWith(".apk"));
                if (apks != null && apks.length > 0) {
                    File newest = apks[0];
                    for (File apk : apks) {
                        if (apk.lastModified() > newest.lastModified()) {
                            newest = apk;
                        }
                    }
                    try {
                        PluginLoadManager.getInstance().load(context, dir.getName(), newest);
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
        PluginLoadManager.getInstance().onLoadFinish();
    }

    public static boolean isInstalled(ApkPlugin plugin) {
        if (appContext == null) {
            return false;
        }
        File apk = apkFile(appContext, plugin);
        return apk.isFile() && plugin.md5.equalsIgnoreCase(md5(apk));
    }

    public static void install(Context context, ApkPlugin plugin, InstallCallback callback) {
        new Thread(() -> {
            File target = apkFile(context, plugin);
            File tmp = new File(target.getPath() + ".download");
            try {
                download(plugin.url, tmp, callback);
            } catch (IOException e) {
                tmp.delete();
                callback.downloadError(e.getMessage());
                return;
            }
            callback.downloadSuccess(tmp);
            if (!plugin.md5.equalsIgnoreCase(md5(tmp))) {
                tmp.delete();
                callback.onInstallFailed(new InstallError(InstallError.MD5_MISMATCH, "md5 mismatch"));
                return;
            }
            if (!tmp.renameTo(target)) {
                tmp.delete();
                callback.onInstallFailed(new InstallError(InstallError.IO_ERROR, "rename failed"));
                return;
            }
            callback.onInstallOK();
            try {
                PluginLoadManager.getInstance().load(context, plugin.name, target);
                callback.onLoadOK();
            } catch (Throwable e) {
                callback.onLoadFailed(new LoadError(LoadError.CLASS_LOADER_ERROR, e.getMessage()));
            }
        }, "WBPluginInstall").start();
    }

    private static File pluginRoot(Context context) {
        return context.getDir("wbplugin", Context.MODE_PRIVATE);
    }

    private static File apkFile(Context context, ApkPlugin plugin) {
        File dir = new File(pluginRoot(context), plugin.name);
        dir.mkdirs();
        return new File(dir, plugin.version + "-" + plugin.abi + ".apk");
    }

    private static void download(String url, File to, InstallCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("http " + conn.getResponseCode());
            }
            long total = conn.getContentLengthLong();
            long done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    callback.onDownloading(done, total);
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
