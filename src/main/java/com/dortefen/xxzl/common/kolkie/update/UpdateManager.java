/*
 * Checks for and applies resource updates for the engine's work directory. checkUpdate reads the
 * local "index" manifest and fetches the remote one into the download directory. When the engine's
 * version comparator returns true for the local and remote versions, it builds a plan of the files
 * that are new or whose MD5 changed and stores it in mCheckResult. Any other command downloads the
 * stored plan through the shared UpdateDownloader and streams JSON progress, unzip and finish
 * events back through the same callback, so a download relies on a plan stored by an earlier
 * check.
 */
package com.dortefen.xxzl.common.kolkie.update;

import com.dortefen.xxzl.common.Kolkie;
import com.dortefen.xxzl.common.async.BackgroundTask;
import com.dortefen.xxzl.common.async.FileDownloadSink;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;
import com.dortefen.xxzl.common.network.request.RequestConfig;
import com.dortefen.xxzl.common.network.network.NetworkRequest;
import com.dortefen.xxzl.common.utils.JsonObjectHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class UpdateManager extends BasePlugin {
    /**
     * Marks work directories that have a check in progress; a second check for the same directory
     * returns without answering its callback.
     */
    private final Hashtable<String, Boolean> mHashtable = new Hashtable<>();
    private final UpdateDownloader mDownloadProcessor;
    /**
     * Written by the check's background task and read by later download commands.
     */
    private UpdatePlan mCheckResult;

    public UpdateManager(Engine engine, PageInterface gapInterface) {
        super(engine, gapInterface);
        mDownloadProcessor = UpdateDownloader.getInstance();
    }

    @Override
    public String handleCommand(String command, final JSONObject params, final CallBackFunction callback) {
        if (command.equalsIgnoreCase("checkUpdate")) {
            check(callback);
        } else {
            // Any command other than checkUpdate starts a download of the stored plan.
            mDownloadProcessor.download(mCheckResult, new UpdateDownloader.DownloadListener() {
                @Override
                public void onProgress(long total, long downloaded) {
                    // For 5120 bytes so far this sends {"in":true,"size":0,"download":5120},
                    // because the downloader always passes 0 as the total.
                    callback.onCallBack(String.format("{\"in\":true,\"size\":%d,\"download\":%d}", total, downloaded));
                }

                @Override
                public void onUnzip(boolean ok) {
                    callback.onCallBack(String.format("{\"unzip\":%s}", ok));
                }

                @Override
                public void onFinish(boolean ok) {
                    callback.onCallBack(String.format("{\"finish\":%s}", ok));
                }
            });
        }
        return null;
    }

    public void check(final CallBackFunction callback) {
        // While Kolkie.webUrl is set, the check reports no update at once.
        if (Kolkie.webUrl != null) {
            callback.onCallBack("{\"hasNew\":0}");
            return;
        }

        // put returns the previous value, so testing and marking happen in one call; a previous
        // true means another check for this directory is still running.
        final Boolean checking = mHashtable.put(mEngine.getWorkDir(), true);
        if (checking != null && checking) {
            return;
        }

        BackgroundTask task = new BackgroundTask() {
            @Override
            protected Object run() {
                try {
                    JSONObject jsonLocal = JsonObjectHelper.getEncreptJsonObject(mEngine.getActivity(), mEngine.getWorkDir() + File.separator + "index");
                    UpdatePlan update = checkInternal(mEngine.getWorkDir(), jsonLocal);
                    // The reported size is the sum of the planned files; files of 1000 and 2500
                    // bytes give {"hasNew":1,"size":3500}.
                    if (update != null && update.hasFiles()) {
                        long size = 0L;
                        for (UpdateFile file : update.getFiles()) {
                            size += file.getSize();
                        }
                        mCheckResult = update;
                        callback.onCallBack(String.format("{\"hasNew\":1,\"size\":%d}", size));
                    } else {
                        callback.onCallBack("{\"hasNew\":0}");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onCallBack("{\"hasNew\":0}");
                }
                // Clearing the mark after the callback allows the next check for this directory.
                mHashtable.remove(mEngine.getWorkDir());
                return null;
            }
        };

        task.start();
    }

    private UpdatePlan checkInternal(String workDir, JSONObject jsonLocal) throws Exception {
        String baseUrl = jsonLocal.optString("manifest");
        // The remote manifest comes from "<manifest>/index" plus a timestamp query; a manifest
        // value of "B" gives "B/index?t=" followed by milliseconds.
        String manifestUrl = baseUrl + "/index?t=" + System.currentTimeMillis();
        JSONObject jsonRemote = getRemoteManifest(manifestUrl, mEngine.getDownloadDir());
        if (jsonRemote == null) {
            return null;
        }

        ArrayList<UpdateFile> files = new ArrayList<>();
        // When the comparator returns false the list stays empty, so check reports hasNew 0.
        if (mEngine.getVersionCompare().compareVersions(jsonLocal.optString("version"), jsonRemote.optString("version"))) {
            JSONObject resLocal = jsonLocal.optJSONObject("res");
            JSONObject resRemote = jsonRemote.optJSONObject("res");
            if (resRemote != null) {
                Iterator<String> keys = resRemote.keys();

                // Only keys in the remote "res" are examined; entries missing from the remote
                // manifest never appear in the plan.
                while (keys != null && keys.hasNext()) {
                    String key = keys.next();
                    JSONObject localObj = resLocal == null ? null : resLocal.optJSONObject(key);
                    JSONObject remoteObj = resRemote.optJSONObject(key);
                    // A file is planned when it has no local entry or its MD5 differs ignoring
                    // case, so local "AB" and remote "ab" count as unchanged.
                    if (localObj == null) {
                        UpdateFile file = new UpdateFile();
                        file.setFile(key);
                        file.setMd5(remoteObj.optString("md5"));
                        file.setSize(remoteObj.optLong("size"));
                        files.add(file);
                    } else if (!localObj.optString("md5").equalsIgnoreCase(remoteObj.optString("md5"))) {
                        UpdateFile file = new UpdateFile();
                        file.setFile(key);
                        file.setMd5(remoteObj.optString("md5"));
                        file.setSize(remoteObj.optLong("size"));
                        files.add(file);
                    }
                }
            }
        }
        return new UpdatePlan(baseUrl, mEngine.getDownloadDir(), mEngine.getWorkDir(), files);
    }

    private JSONObject getRemoteManifest(String url, String downloadDir) throws IOException {
        NetworkRequest requester = new NetworkRequest(new RequestConfig(url, "GET", null, null),
                new FileDownloadSink(downloadDir + File.separator + "index"));

        requester.execute();

        // Returns null when the request reports an error, which checkInternal turns into no plan;
        // the fetched manifest overwrites "index" in the download directory.
        return requester.getError() == null ? JsonObjectHelper.getEncreptJsonObject(mEngine.getActivity(), downloadDir + File.separator + "index") : null;
    }

    @Override
    public String getName() {
        return null;
    }
}
