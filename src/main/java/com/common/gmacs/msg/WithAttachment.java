package com.common.gmacs.msg;

/**
 * Content with an attachment reports its upload progress and takes an upload listener.
 */
public interface WithAttachment{
	/**
	 * 设置当前附件上传进度
	 * @param progress 当前上传进度
	 */
	void setSendProgress(float progress);
	void setUploadListener(UploadListener uploadListener);
}
