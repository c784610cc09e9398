/*
 * Exposes its DownloadGuideBean payload as a public field with no accessors.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class DownloadGuideResponse implements Serializable {

    public DownloadGuideBean data;
}
