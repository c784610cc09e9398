/*
 * Wraps an audio recorder that EntityGeneratorProtocol creates by name and that the constructor
 * initializes. If creation or init throws, the recorder stays null and the listener gets
 * ERROR_CODE_AUDIO_RECORD_INIT with the exception message. After that, start, stop and release do
 * nothing.
 */
package com.zenvelor.editor;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IAudioRecord;
import com.zenvelor.core.IAudioRecordListener;

public class EditorAudioRecord {
	public final static String AUDIORECORDD_NAME = "AudioRecord"; 
	public static int ERROR_CODE_AUDIO_RECORD_INIT = 0x1;
	private IAudioRecord audioRecord;

	public EditorAudioRecord(IAudioRecordListener listener) {
		try {
			audioRecord = (IAudioRecord) EntityGeneratorProtocol.generateEntity(AUDIORECORDD_NAME, new Object[]{listener});
			audioRecord.init();
		} catch (Exception e) {
			audioRecord = null;
			listener.onAudioRecordError(ERROR_CODE_AUDIO_RECORD_INIT, e.getMessage());
		}
	}

	public void start() {
		if (null != audioRecord) {
			audioRecord.start();
		}
	}

	public void stop() {
		if (null != audioRecord) {
			audioRecord.stop();
		}
	}

	public void release() {
		if (null != audioRecord) {
			audioRecord.release();
			audioRecord = null;
		}
	}
}
