/*
 * Carries an update check's result to the downloader: the base URL files are fetched from, the
 * download directory they are staged in, the work directory they are moved into, and the files to
 * fetch.
 */
package com.dortefen.xxzl.common.kolkie.update;

import java.util.ArrayList;

public class UpdatePlan {
    private String manifestUrl;
    private String downloadDir;
    private String workDir;
    private ArrayList<UpdateFile> files;

    public UpdatePlan(String baseUrl, String downloadDir, String workDir, ArrayList<UpdateFile> files) {
        // The constructor's baseUrl is stored as manifestUrl; the downloader appends each file
        // name to it.
        this.manifestUrl = baseUrl;
        this.downloadDir = downloadDir;
        this.workDir = workDir;
        this.files = files;
    }

    public boolean hasFiles() {
        // A null list and an empty list both mean there is nothing to download.
        return files != null && !files.isEmpty();
    }

    /**
     * The stored list itself is returned, not a copy.
     */
    public ArrayList<UpdateFile> getFiles() {
        return files;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public String getWorkDir() {
        return workDir;
    }

    public String getManifestUrl() {
        return manifestUrl;
    }

}
