/*
 * Holds the text, link, thumbnail and mini-program details of one share, which callers pass to the
 * share builders and the ShareAdapter listener. Every field is an optional String: each
 * constructor fills a subset, and the remaining fields stay null until a setter fills them. It
 * implements Serializable, so a whole entity can be stored in a Bundle or written to a stream.
 */
package com.view.sharecompview;

import java.io.Serializable;

/**
 * 分享对象
 * */
public class ShareEntity implements Serializable {
    private String mTitle;
    private String mContent;
    /**
     * ShareAdapter's listener refuses any share while this is null or empty.
     */
    private String mTargetUrl;
    private String mThumb;
    private String mPath; //小程序分享的路径
    private String mUserName; //小程序：userName
    /**
     * Kept as text; ShareCompUtils fills it from the "miniProgramType" map value without
     * converting it.
     */
    private String mType; //小程序分享，0 正式，1：开发版,2:体验版
    private String mShareCode; //分享序列码

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }
    public String getmShareCode() {
        return mShareCode;
    }

    public void setmShareCode(String mShareCode) {
        this.mShareCode = mShareCode;
    }
    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public void setmThumb(String mThumb) {
        this.mThumb = mThumb;
    }

    /**
     * Leaves every field null; the map-based builders in ShareCompUtils use it and then fill
     * fields through setters.
     */
    public ShareEntity() {
    }

    /**
     * Delegates to the four-argument constructor with a null thumbnail.
     */
    public ShareEntity(String mTitle, String mContent, String mTargetUrl) {
        this(mTitle, mContent, mTargetUrl, null);
    }

    /**
     * Sets only the link and thumbnail, so title and content stay null.
     */
    public ShareEntity(String mTargetUrl, String mThumb) {
        this.mTargetUrl = mTargetUrl;
        this.mThumb = mThumb;
    }

    public ShareEntity(String mTitle, String mContent, String mTargetUrl, String mThumb) {
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mTargetUrl = mTargetUrl;
        this.mThumb = mThumb;
    }

    /**
     * Mini-program variant; mType and mShareCode still have to be set separately.
     */
    public ShareEntity(String mTitle, String mContent, String mTargetUrl, String mThumb, String mPath, String mUserName) {
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mTargetUrl = mTargetUrl;
        this.mThumb = mThumb;
        this.mPath = mPath;
        this.mUserName = mUserName;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public String getmTargetUrl() {
        return mTargetUrl;
    }

    public void setmTargetUrl(String mTargetUrl) {
        this.mTargetUrl = mTargetUrl;
    }

    public String getmThumb() {
        return mThumb;
    }

    public void setmThumb() {
        this.mThumb = mThumb;
    }
}
