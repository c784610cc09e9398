package com.dortefen.wbvideoandroidapp.editor.fragment;

/**
 * Upload callbacks; the implementation below accepts calls from any thread.
 */
public interface IPublishFragment {

    /**
     * 上传完成
     */
    void uploadFinish();


    /**
     * 上传进度
     * @param progress
     */
    void uploadDoing(long progress);

    /**
     *上传失败
     * @param data
     */
    void uploadFiled(String data);

}
