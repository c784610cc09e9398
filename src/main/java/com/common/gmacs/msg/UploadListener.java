/*
 * A one-method callback that receives the Message whose upload is in progress.
 */
package com.common.gmacs.msg;

import com.common.gmacs.parse.message.Message;

public interface UploadListener {

	void onUploading(Message message);
}
