/*
 * Lets a caller register the UploadListener that receives upload callbacks.
 */
package com.common.gmacs.msg;

public interface Uploader {

	void setUploadListener(UploadListener uploadListener);
}
