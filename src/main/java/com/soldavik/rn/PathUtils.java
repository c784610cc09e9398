package com.soldavik.rn;

import android.content.Context;

import com.soldavik.hotfix.util.HyApplicationContext;

import java.io.File;

/**
 * RN差分包热更新的文件路径，都在应用的外部私有目录下（DownloadManager只能下载到外部存储）：
 * <pre>
 * rn_bundle/                      bundle文件根目录
 *   total/&lt;业务&gt;.bundle         基准包合并差分包后的完整包，RN页面加载它
 *   patch/&lt;业务&gt;.zip            下载的差分包
 *   patch/&lt;业务&gt;.bundle         解压出的差分包
 * </pre>
 */
public class PathUtils {

    private static final String BUNDLE_DIR = "rn_bundle";
    private static final String TOTAL_DIR = "total";
    private static final String PATCH_DIR = "patch";
    private static final String BUNDLE_SUFFIX = ".bundle";
    private static final String ZIP_SUFFIX = ".zip";

    /**
     * bundle文件根目录
     */
    public static String getBundleFileDir() {
        Context context = HyApplicationContext.getApplication();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, BUNDLE_DIR).getAbsolutePath();
    }

    /**
     * 完整包目录
     */
    public static String getTotalVersionFolderPath() {
        return getBundleFileDir() + File.separator + TOTAL_DIR;
    }

    /**
     * 业务的完整包
     */
    public static String getTotalVersionBundlePath(String businessName) {
        return getTotalVersionFolderPath() + File.separator + getBusinessBundleName(businessName);
    }

    /**
     * 业务bundle的文件名，也是assets里该业务差分包的名字
     */
    public static String getBusinessBundleName(String businessName) {
        return businessName + BUNDLE_SUFFIX;
    }

    /**
     * 差分包目录
     */
    public static String getPatchFileDir() {
        return getBundleFileDir() + File.separator + PATCH_DIR;
    }

    /**
     * 下载的差分包zip
     */
    public static String getPatchZipPath(String businessName) {
        return getPatchFileDir() + File.separator + businessName + ZIP_SUFFIX;
    }

    /**
     * 从差分包zip解压出的差分包
     */
    public static String getPatchBundlePath(String businessName) {
        return getPatchFileDir() + File.separator + getBusinessBundleName(businessName);
    }
}
