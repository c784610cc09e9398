/*
 * Prepares one bundled web app's directories and chooses what the activity loads first.
 * checkLocalFile runs a task that re-exports the app from assets into workDir when the work copy
 * is missing, unreadable, older than the asset index, or fails its MD5 list, and then loads the
 * index's home page. webLoad loads a given URL instead. Both paths share the started flag, and
 * each returns early if the weakly held activity is gone, destroyed or finishing.
 */
package com.dortefen.xxzl.common.kolkie;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.dortefen.xxzl.common.KolkieActivity;
import com.dortefen.xxzl.common.async.BackgroundTask;
import com.dortefen.xxzl.common.utils.FileUtils;
import com.dortefen.xxzl.common.utils.JsonObjectHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 引擎对象, 相当于应用启动过程
 */
public class Engine {
    private final WeakReference<KolkieActivity> mActivity;
    private final String workDir;
    private final String appDir;
    private final String downloadDir;
    /**
     * Shared by loadHomePage and webLoadURL, so per Engine only the first of them to pass the null
     * check ever loads anything.
     */
    private boolean started = false;
    private String version;

    /**
     * Default comparator: returns true only when newVersion is higher, comparing the dot-separated
     * parts as integers. For example, 1.9 to 1.10 gives true at the second part (10 > 9), and 1.2
     * to 1.2.1 gives true because the old version runs out first. Equal versions give false, and a
     * non-numeric part throws NumberFormatException.
     */
    private VersionComparator versionComparator = new VersionComparator() {
        @Override
        public boolean compareVersions(String oldVersion, String newVersion) {
            String[] vold = oldVersion.split("\\.");
            String[] vnew = newVersion.split("\\.");
            int count = Math.max(vold.length, vnew.length);

            for (int i = 0; i < count; i++) {
                if (vold.length <= i) {
                    return true;
                }
                if (vnew.length <= i) {
                    return false;
                }
                int vo = Integer.parseInt(vold[i]);
                int vn = Integer.parseInt(vnew[i]);
                if (vn != vo) {
                    return vn > vo;
                }
            }

            return false;
        }
    };

    public Engine(KolkieActivity activity, String appDir, String homePage) {
        this.mActivity = new WeakReference<>(activity);
        this.appDir = appDir;

        String miniGapDir = MiniGapPaths.getMiniGapDir(activity);

        // workDir sits in the app-private miniGap directory and holds the exported app files;
        // downloadDir is the same appDir under the cache directory.
        workDir = miniGapDir + File.separator + appDir;
        downloadDir = activity.getCacheDir().getAbsolutePath() + File.separator + appDir;
    }

    public KolkieActivity getActivity() {
        return mActivity.get();
    }

    /**
     * 工作目录
     *
     * @return 文件地址
     */
    public String getWorkDir() {
        return workDir;
    }

    public String getAppDir() {
        return appDir;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    private void loadHomePage(String homePage, String version) {
        if (started || getActivity() == null) {
            return;
        }

        this.version = version;
        // started is set before the destroyed and finishing checks, so a call that stops there
        // still blocks later loads.
        started = true;
        // Activity.isDestroyed exists only from API 17, so older devices rely on the isFinishing
        // check alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity().isDestroyed()) {
                return;
            }
        }
        if (getActivity().isFinishing()) {
            return;
        }

        getActivity().load(homePage);
    }

    public void webLoadURL(String url) {
        if (started || getActivity() == null) {
            return;
        }
        started = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity().isDestroyed()) {
                return;
            }
        }
        if (getActivity().isFinishing()) {
            return;
        }
        getActivity().load(url);
    }

    public String getUrl(String url) {
        Uri uri = Uri.parse(url);
        if (!TextUtils.isEmpty(uri.getScheme())) {
            return url;
        }
        return "file://" + workDir + "/" + url;
    }

    public void checkLocalFile() {
        CheckLocalFileTask task = new CheckLocalFileTask(this);
        task.start();
    }

    public void webLoad(String url) {
        WebLoadTask webLoadTask = new WebLoadTask(url);
        webLoadTask.start();
    }

    private class WebLoadTask extends BackgroundTask {
        private String url;

        @Override
        protected Object run() {
            return doWebLoad();
        }

        public WebLoadTask(String url) {
            this.url = url;
        }

        protected Boolean doWebLoad() {
            webLoadURL(url);
            return null;
        }
    }

    private class CheckLocalFileTask extends BackgroundTask {
        private Engine mEngine;

        @Override
        protected Object run() {
            return doCheck();
        }

        public CheckLocalFileTask(Engine engine) {
            mEngine = engine;
        }

        /**
         * Decides whether the assets must be re-exported into workDir, then loads the home page
         * and version named in the resulting index.
         */
        protected Boolean doCheck() {

            JSONObject jobj = loadIndexOrExport();//第一次安装应用会读取index文件，并且将asset下的文件复制
            boolean replace;

            // check version
            if (jobj == null) {
                // no data, just export
                jobj = exportAndLoadIndex();
                replace = true;
            } else {
                JSONObject jassets = loadAssetIndex();//读取asset里面的index文件
                String oldVersion = jobj.optString("version");
                String newVersion = jassets.optString("version");
                // 首先判断两个版本号
                replace = mEngine.getVersionCompare().compareVersions(oldVersion, newVersion);
                if (replace) {
                    jobj = exportAndLoadIndex();
                }
            }
            // Files are hash-checked only when nothing was exported above. A missing res object or
            // any mismatch also triggers a fresh export.
            if (!replace) {
                // check md5
                JSONObject res = jobj.optJSONObject("res");
                if (res == null) {
                    // no hash data
                    jobj = exportAndLoadIndex();
                } else if (md5MatchServerFile(res)) {
                    loadHomePage(jobj.optString("home"), jobj.optString("version"));
                } else {
                    jobj = exportAndLoadIndex();
                }
            }
            // When the hashes matched, loadHomePage already ran above, and this call returns early
            // because started is true.
            loadHomePage(jobj.optString("home"), jobj.optString("version"));

            return null;
        }

        /**
         * Each key of res is a path relative to workDir. The file's MD5 must equal the entry's md5
         * field, ignoring case. An empty res counts as a match.
         */
        private boolean md5MatchServerFile(JSONObject res) {
            for (Iterator<String> iterator = res.keys(); iterator.hasNext(); ) {
                String next = iterator.next();
                JSONObject item = res.optJSONObject(next);
                String filePath = getWorkDir() + File.separator + next;
                String md5 = FileUtils.getMd5(filePath);
                if (!md5.equalsIgnoreCase(item.optString("md5"))) {
                    return false;
                }
            }
            return true;
        }


        /**
         * Copies the appDir assets into workDir, then reads the index file they contain through
         * JsonObjectHelper.getEncreptJsonObject.
         */
        private JSONObject exportAndLoadIndex() {
            FileUtils.exportAssets(getActivity(), getAppDir(), getWorkDir());
            return JsonObjectHelper.getEncreptJsonObject(getActivity(),
                    getWorkDir() + File.separator + "index");
        }

        private JSONObject loadAssetIndex() {
            return JsonObjectHelper.getEncreptJsonObject(getActivity(), "file:///android_asset/" + getAppDir() + "/index");
        }

        /**
         * A missing workDir means a first run, so the assets are exported before the index is
         * read.
         */
        private JSONObject loadIndexOrExport() {
            if (!new File(getWorkDir()).exists()) {
                return exportAndLoadIndex();
            } else {
                return JsonObjectHelper.getEncreptJsonObject(getActivity(),
                        getWorkDir() + File.separator + "index");
            }
        }
    }

    public String getVersion() {
        return version;
    }

    public VersionComparator getVersionCompare() {
        return versionComparator;
    }

    public void setVersionCompare(VersionComparator versionCompare) {
        this.versionComparator = versionCompare;
    }

    public interface VersionComparator {
        boolean compareVersions(String oldVersion, String newVersion);
    }
}
