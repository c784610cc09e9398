package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * The live backend's answer to a RemoveBan request, shaped as the close-comment answer: data.flag is
 * true when it was done.
 */
public class ZenveLorAppRemoveBanBean extends ZenveLorAppCloseCommentBean {
}
