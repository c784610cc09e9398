package com.soldavik.rn;

import android.content.Context;
import android.util.Log;

import com.dortefen.rn.utils.compress.ZipHelper;

import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

/**
 * RN差分包热更新的文件操作：解压差分包，把差分包（diff-match-patch的patch文本）打到assets里的基准包上，
 * 得到业务的完整包。
 */
public class FileUtils {

    private static final String TAG = "RnHotUpdate";

    /**
     * 删除目录下的所有文件
     *
     * @param deleteSelf 是否连同目录本身一起删除
     */
    public static void deleteDir(String path, boolean deleteSelf) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child.getAbsolutePath(), true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    /**
     * 把zip解压到目录
     */
    public static void decompression(String destDir, String zipPath) {
        File dir = new File(destDir);
        dir.mkdirs();
        if (!ZipHelper.getInstance().decompress(new File(zipPath), dir, null)) {
            Log.e(TAG, "decompression failed: " + zipPath);
        }
    }

    /**
     * 合并assets里的基准包和assets里的差分包
     */
    public static void mergePatAndAsset(Context context, String assetName, String patAssetName, String bundlePath) {
        try {
            merge(readAsset(context, assetName), readAsset(context, patAssetName), bundlePath);
        } catch (IOException e) {
            Log.e(TAG, "mergePatAndAsset failed: " + patAssetName, e);
        }
    }

    /**
     * 合并assets里的基准包和下载的差分包
     */
    public static void mergePatAndBundle(Context context, String assetName, String patPath, String bundlePath) {
        try {
            merge(readAsset(context, assetName), read(new FileInputStream(patPath)), bundlePath);
        } catch (IOException e) {
            Log.e(TAG, "mergePatAndBundle failed: " + patPath, e);
        }
    }

    /**
     * 差分包有一处打不上时不写完整包，原来的完整包保留
     */
    private static void merge(String base, String pat, String bundlePath) throws IOException {
        DiffMatchPatch dmp = new DiffMatchPatch();
        LinkedList<DiffMatchPatch.Patch> patches;
        try {
            patches = new LinkedList<>(dmp.patchFromText(pat));
        } catch (IllegalArgumentException e) {
            throw new IOException("not a patch", e);
        }
        Object[] result = dmp.patchApply(patches, base);
        for (boolean applied : (boolean[]) result[1]) {
            if (!applied) {
                throw new IOException("patch does not fit the base bundle");
            }
        }
        File bundle = new File(bundlePath);
        bundle.getParentFile().mkdirs();
        File tmp = new File(bundlePath + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(((String) result[0]).getBytes(StandardCharsets.UTF_8));
        }
        if (!tmp.renameTo(bundle)) {
            tmp.delete();
            throw new IOException("can't write " + bundlePath);
        }
    }

    private static String readAsset(Context context, String name) throws IOException {
        return read(context.getAssets().open(name));
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
