/*
 * Facade for a video editing session: editing, playback and undo calls are forwarded to an
 * EditorPlayer, and export or compression calls to an Exporter. The player exists only when a
 * surface and parameters were supplied, so without one each player call falls back to false, -1,
 * null or a no-op, while the exporter exists until release. Callbacks from both become Message
 * codes posted to a handler on the main looper, which maps each code back to the matching
 * IEditorListener method on the main thread. Volume, speed, rotation and display mode are kept
 * here so export can copy them into the ExportConfig, and the last loaded or edited JSON is cached
 * as the default export source.
 */
package com.zenvelor.editor;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.other.MemorySafetyHandler;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.struct.ErrorStruct;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.editor.player.EditorPlayer;
import com.zenvelor.editor.player.Exporter;
import com.zenvelor.timeline.StageInfo;

import java.util.List;

import org.json.JSONObject;

public class Editor {
	/**
	 * Message codes for parse and playback callbacks. The other codes (0x14 to 0x16, 0x21 to 0x25,
	 * and 0x0 for errors) appear only as literals in the listeners and the handler, and none of
	 * them collide with these values (1 to 3, 16 to 19).
	 */
	public static final int TIMELINE_STATE_PARSING = 0x1;
	public static final int TIMELINE_STATE_IDLE = 0x2;
	public static final int TIMELINE_STATE_PREPARING = 0x3;
	
	public static final int TIMELINE_STATE_RENDER_PREPARED = 16;	
	public static final int TIMELINE_STATE_RENDERING = 17;
	public static final int TIMELINE_STATE_RENDER_PAUSED = 18;
	public static final int TIMELINE_STATE_RENDER_END = 19;
	//player
	private EditorPlayer player;
	//exporter
	private Exporter exporter;
	//parameters:control
	private EditorParameters parameters;
	/**
	 * These hold the last values given to the setters, and the export overloads that take an
	 * ExportConfig copy all five of them into it. Both volumes are stored clamped to 0..1.
	 */
	private float videoVolume = 0.5f;//range:0-1
	private float musicVolume = 0.5f;
	private float playSpeed = 1.0f;
	private int playDegree = 0;
	private int mDisplayMode = 1;
	
	private IEditorListener listener;
	private ListenerHandler messageHandler;

	/**
	 * The context is registered globally first. The handler is bound to the main looper whatever
	 * thread constructs the Editor. Without a surface or parameters no player is built and
	 * this.parameters stays null. The exporter is created either way, so compress still works.
	 */
	public Editor(Context context, CustomGLSurfaceView surface, EditorParameters parameters, IEditorListener listener) {
		AndroidGlobalResource.registerApplication(context);
		this.listener = listener;
		messageHandler = new ListenerHandler(this, Looper.getMainLooper());
		if (null != surface && null != parameters) {
			this.parameters = parameters;
			player = new EditorPlayer(surface, this.parameters, new PlayerListener());
			
		}
		exporter = new Exporter();
		exporter.setExportListener(new ExporterListener());
	}

	/**
	 * A null argument is ignored and the previous parameters are kept. Otherwise the new ones are
	 * also pushed to the player when one exists.
	 */
	public void updateEditorParams(EditorParameters parameters) {
		if (null == parameters) {
			return;
		}
		this.parameters = parameters;
		if (null != player) {
			player.setEditorParameters(parameters);
		}
	}
	
	//称为初始化已加载json的最后保存数据
	private JSONObject mInputJson;

	/**
	 * Returns false without a player or when parsing fails. Only a successful parse replaces the
	 * cached mInputJson, which export falls back to when the player has no editor result.
	 */
	public boolean loadJson(JSONObject json, String name) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.parseJson(json, name);
		}
		if(bRet){
			mInputJson = json;
		}
		return bRet;
	}
	
	/**
	 * 增加配乐
	 * @param jsonobj
	 */
	public boolean startDynamicMusicAdd(JSONObject jsonobj){
		boolean bRet = false;
		if(null != player){
			bRet = player.startDynamicMusicAdd(jsonobj);
		}
		return bRet;
	}

	public boolean startDynamicMusicDel() {
		boolean bRet = false;
		if (null != player) {
			bRet = player.startDynamicMusicDel();
		}
		return bRet;
	}

	/**
	 * A null id returns false without reaching the player.
	 */
	public boolean startDynamicMusicDel(String id) {
		boolean bRet = false;
		if (null != player && null != id) {
			bRet = player.startDynamicMusicDel(id);
		}
		return bRet;
	}
	/**
	 * set timeline range
	 */
	public boolean doDynamicClipVideo(long swapStartTime, long swapEndTime) {
		// Here true means only that a player existed, because this range call reports no outcome.
		// The stage-indexed overload below returns the player's own result instead.
		boolean bRet = false;
		if (null != player) {
			player.setTimelineRange(swapStartTime, swapEndTime);
			bRet = true;
		}
		return bRet;
	}
	/**
	 * clip timeline
	 */
	public boolean doDynamicClip(int indexStage, long startTime, long endTime) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.setTimelineRange(indexStage, startTime, endTime);
		}
		return bRet;
	}
	/**
	 * 分割视频
	 */
	public boolean doDynamicDivideVideo(int index, long duration){
		boolean ret = false;
		if(null != player){
			ret = player.divideVideoStage(index, duration);
		}
		return ret;
	}
	/**
	 * 插入视频
	 */
	public boolean insertVideoStage(JSONObject json, int indexStage) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.insertVideoStage(json, indexStage);
		}
		return bRet;
	}

	public boolean replaceVideoStage(JSONObject json, int indexStage) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.replaceVideoStage(json, indexStage);
		}
		return bRet;
	}

	public boolean removeVideoStage(int indexStage) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.removeVideoStage(indexStage);
		}
		return bRet;
	}

	public boolean switchVideoStage(int indexStage1, int indexStage2) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.switchVideoStage(indexStage1, indexStage2);
		}
		return bRet;
	}

	public boolean showCertainStage(int indexStage) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.showCertainStage(indexStage);
		}
		return bRet;
		
	}

	public long startDynamicActionAdd(JSONObject json, boolean bFreePinch) {
		// -1 marks the no-player case; otherwise the player's value is passed through unchanged.
		long nRet = -1;
		if (null != player) {
			nRet = player.startDynamicActionAdd(json, bFreePinch);
		}
		return nRet;
	}

	public boolean finishDynamicActionAdd() {
		boolean bRet = false;
		if (null != player) {
			bRet = player.finishDynamicActionAdd();
		}
		return bRet;
	}

	public boolean insertAction(JSONObject json, long createTime, long startTime, boolean bFreePinch) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.insertAction(json, createTime, startTime, bFreePinch);
		}
		return bRet;
	}

	public boolean deleteActionsIn(long clipStart, long clipEnd) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.deleteActionsIn(clipStart, clipEnd);
		}
		return bRet;
	}

	public boolean switchTransitAction(JSONObject json, long time, long duration, int transitType) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.switchTransitAction(json, time, duration, transitType);
		}
		return bRet;
	}

	public boolean removeTransitAction(int transitType) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.removeTransitAction(transitType);
		}
		return bRet;
	}

	public boolean updateTransitActionDuration(int transitType, long duration, long time) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.updateTransitActionDuration(transitType, duration, time);
		}
		return bRet;
		
	}

	public boolean changeGlobalFilter(JSONObject json, boolean bReprepare) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.changeGlobalFilter(json, bReprepare);
		}
		return bRet;
	}

	public boolean changeGlobalWatermark(JSONObject json, boolean bReprepare) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.changeGlobalWatermark(json, bReprepare);
		}
		return bRet;
	}

	public boolean updateTextTexture(JSONObject json, boolean bReprepare) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.updateTextTexture(json, bReprepare);
		}
		return bRet;
	}

	public boolean updateGifTexture(JSONObject jsonobj, boolean bReprepare) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.updateGifTexture(jsonobj, bReprepare);
		}
		return bRet;
	}

	public boolean updateFeatureParams(String key, String value) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.updateFeatureParams(key, value);
		}
		return bRet;
	}

	public void generateRecord(boolean reRender) {
		if (null != player) {
			player.generateRecord(reRender);
		}
	}

	public boolean restoreRevertAction(int index) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.restoreRevertAction(index);
		}
		return bRet;
	}

	public boolean revertEditActionFrom(int index, boolean notIncludeIdx) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.revertEditActionFrom(index, notIncludeIdx);
		}
		return bRet;
	}

	public boolean revertLastEditAction() {
		boolean bRet = false;
		if (null != player) {
			bRet = player.revertLastEditAction();
		}
		return bRet;
	}

	public boolean revertEditActionWithCount(int count) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.revertEditActionWithCount(count);
		}
		return bRet;
	}

	public void setRevertActionMap() {
		if (null != player) {
			player.setRevertActionMap();
		}
	}

	public boolean abuseRecord(int flag, boolean on) {
		boolean bRet = false;
		if (null != player) {
			bRet = player.abuseRecord(flag, on);
		}
		return bRet;
				
	}
	/**
	 * clear marked record,avoid to use the data memory
	 */
	public void clearMarkRecords(int idx) {
		if (null != player) {
			player.clearMarkRecords(idx);
		}
	}
	/**
	 * 获得当前编辑的成果json
	 */
	public JSONObject getCurrentVideoEditJson() {
		JSONObject json = null;
		if (null != player) {
			json = player.getEditorResult();
		} 
		return json;
	}
	/**
	 * 获得时间维度基本信息
	 */
	public List<StageInfo> getStages() {
		// Returns null rather than an empty list when there is no player.
		return null != player ? player.getStages() : null;
	}

	public int getPlayerState() {
		// -1 marks the no-player case.
		int nRet = -1;
		if (null != player) {
			nRet = player.getState();
		}
		return nRet;
	}

	public long getStartAt() {
		// -1 marks the no-player case, here and in getLength.
		long nRet = -1l;
		if (null != player) {
			nRet = player.getStartAt();
		}
		return nRet;
	}

	public long getLength() {
		long nRet = -1l;
		if (null != player) {
			nRet = player.getLength();
		}
		return nRet;
	}
	/**
	 * @param json 
	 */
	public void dynamicParseJson(JSONObject json) {
		if (null != player) {
			player.dynamicParseJson(json);
		}
	}

	public void play() {
		if (null != player) {
			player.play();
		}
	}	

	public void pause() {
		if (null != player) {
			player.pause();
		}
	}

	public void stop() {
		if (null != player) {
			player.stop();
		}
	}

	public void reprepare() {
		if (null != player) {
			player.reprepare();
		}
	}

	public void initSeek() {
		if (null != player) {
			player.initSeek();
		}
	}

	public void suspendSeek(boolean bStart) {
		if (null != player) {
			player.suspendSeek(bStart);
		}
	}

	public void seekTo(long time, boolean clearAudioContext) {
		if (null != player) {
			player.seekTo(time, clearAudioContext);
		}
	}

	public void setNeedEntopTextsLayer(boolean set) {
		if (null != player) {
			player.setNeedEntopTextsLayer(set);
		}
	}

	public void setPlaySpeed(float speed) {
		// The stored speed is what the ExportConfig export overloads copy. The overload with a
		// type stores it the same way.
		playSpeed = speed;
		if (null != player) {
			player.setSpeed(speed);
		}
	}

	public void setPlaySpeed(float speed,int type) {
		playSpeed = speed;
		if (null != player) {
			player.setSpeed(speed,type);
		}
	}

	public void setPlayDegree(int degree){
		playDegree = degree;
		if(null != player){
			player.setDegree(degree);
		}
	}
	
	public void setPlayDegree(int degree,int type){
		playDegree = degree;
		if(null != player){
			player.setDegree(degree,type);
		}
	}

	public void setPlayDisplayMode(int mode){
		mDisplayMode = mode;
		if(null != player){
			player.setDisplayMode(mode);
		}
	}

	public void setVideoVolume(float volume) {
		// The stored value is clamped, so 1.5 becomes 1 and -0.2 becomes 0, and that stored value
		// is what the ExportConfig export overloads copy.
		videoVolume = clampVolume(volume);
		if (null != player) {
			player.setVideoVolume(volume);
		}
	}

	public void setMusicVolume(float volume) {
		musicVolume = clampVolume(volume);
		if (null != player) {
			player.setMusicVolume(volume);
		}
	}

	public void clearResource() {
		if(null!=player){
			player.clearResource();
		}
	}
	/**
	 * 更新导出成果json中text在缓存中有渲染后的最终text
	 */
	public boolean updateExportTextDirectly(JSONObject result) {
		boolean bRet = false;
		if(exporter != null){
			bRet = exporter.updateExportText(result);
		}
		return bRet;
	}

	public boolean export(String videoSavePath) {
		if (null != player) {
			JSONObject result = player.getEditorResult();
			// The player's current result takes priority. If it returns null, the JSON from the
			// last successful loadJson or earlier export is kept.
			mInputJson = null != result ? result : mInputJson;
		}
		boolean bRet = false;
		if (null != exporter) {
			// The built config carries only the save path. The stored volume, speed, degree and
			// display mode are copied only by the overloads that take an ExportConfig.
			bRet = exporter.startExport(null, mInputJson, new ExportConfig.Builder().setVideoSavePath(videoSavePath).build());
		}
		return bRet;
	}
	/**
	 * @param config
	 */
	public boolean export(ExportConfig config) {
		// The stored settings are copied in only when a config is given, and they overwrite any
		// values the caller set on it. A null config is still handed to startExport.
		if(null!=config){
			config.setVideoVolume(videoVolume);
			config.setMusicVolume(musicVolume);
			config.setVideoSpeed(playSpeed);
			config.setVideoDegree(playDegree);
			config.setDisplayMode(mDisplayMode);
		}
		if (null != player) {
			JSONObject result = player.getEditorResult();
			mInputJson = null != result ? result : mInputJson;
		}
		boolean bRet = false;
		if (null != exporter) {
			bRet = exporter.startExport(null, mInputJson, config);
		}
		return bRet;
	}
	/**
	 * @param jsonObj
	 * @param config
	 */
	public boolean export(JSONObject jsonObj, ExportConfig config) {
		if(null!=config){
			config.setVideoVolume(videoVolume);
			config.setMusicVolume(musicVolume);
			config.setVideoSpeed(playSpeed);
			config.setVideoDegree(playDegree);
			config.setDisplayMode(mDisplayMode);
		}
		if (null != player) {
			JSONObject result = player.getEditorResult();
			mInputJson = null != result ? result : mInputJson;
		}
		boolean bRet = false;
		if (null != exporter) {
			// The caller's jsonObj is what gets exported. The cache refreshed above is kept for
			// later calls.
			bRet = exporter.startExport(null,jsonObj, config);
		}
		return bRet;
	}
	
	/**
	 * @param videoSavePath
	 */
	public boolean compress(String videoSavePath, ExportConfig config) {
		boolean bRet = false;
		if (null != exporter) {
			// The path goes in startExport's first argument with no JSON, so neither the player
			// nor the cached editor state is involved.
			bRet = exporter.startExport(videoSavePath, null, config);
		}
		return bRet;
	}

	public void cancelExport() {
		LogUtils.i("Editor","cancelExport");
		if (null != exporter) {
			exporter.cancel();
		}
	}

	/**
	 * Cancels any running export and drops the player, exporter and listener, so every later call
	 * becomes a no-op. Because listener is cleared, any queued message that still reaches
	 * handleMessage is dropped.
	 */
	public void release() {
		LogUtils.i("Editor","release");
		if (null != player) {
			player.release();
			player = null;
		}
		if(exporter != null){
			exporter.cancel();
		}
		exporter = null;
		listener = null;
		if (null != messageHandler) {
			messageHandler.release();
			messageHandler = null;
		}
	}

	/**
	 * After release the handler is null and callbacks are silently discarded.
	 */
	private void sendCallback(int what) {
		if (null != messageHandler) {
			messageHandler.sendEmptyMessage(what);
		}
	}

	private void sendCallback(int what, Object obj) {
		// Boxed payloads, such as a Long position or an Integer progress, are cast back to the
		// same type in handleMessage.
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = obj;
		if (null != messageHandler) {
			messageHandler.sendMessage(msg);
		}
	}
	/**
	 * posts the message ahead of the already queued callbacks
	 */
	private void sendCallbackAtFrontOfQueue(int what) {
		// Used for the prepared and started events so the listener sees them before messages
		// already waiting, for example a queued onPlaying position.
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = null;
		if (null != messageHandler) {
			messageHandler.sendMessageAtFrontOfQueue(msg);
		}
	}

	private class PlayerListener implements EditorPlayer.PlaybackListener {
		/**
		 * json成功解析回调此方法
		 */
		@Override
		public void onJsonParsed(JSONObject jsonobj) {
			// The parsed JSON travels as msg.obj and the handler casts it back to JSONObject.
			sendCallback(TIMELINE_STATE_PARSING, jsonobj);
		}
		/**
		 * 时光轴加载完成
		 */
		@Override
		public void onPlayPrepared() {
			sendCallbackAtFrontOfQueue(TIMELINE_STATE_RENDER_PREPARED);
		}
		/**
		 * 时光轴开始渲染
		 */
		@Override
		public void onPlayStarted() {
			sendCallbackAtFrontOfQueue(TIMELINE_STATE_RENDERING);
		}
		/**
		 * 时光轴渲染暂停
		 */
		@Override
		public void onPlayPaused() {
			sendCallback(TIMELINE_STATE_RENDER_PAUSED);
		}
		/**
		 * 时光轴渲染中
		 * @param currentTime 当前时间（ms）
		 */
		@Override
		public void onPlaying(long currentTime) {
			// Code TIMELINE_STATE_RENDER_END (19) carries the current position in milliseconds,
			// boxed to Long, and the handler dispatches it to onPlaying.
			sendCallback(TIMELINE_STATE_RENDER_END, currentTime);
		}
		/**
		 * 时光轴渲染恢复
		 */
		@Override
		public void onPlayResumed() {
			sendCallback(0x14);
		}
		/**
		 * 时光轴渲染停止
		 */
		@Override
		public void onPlayStopped() {
			sendCallback(0x15);
		}
		/**
		 * 时光轴渲染完成
		 */
		@Override
		public void onPlayFinished() {
			sendCallback(0x16);
		}
		/**
		 * 时光轴渲染时开始音频同步
		 */
		@Override
		public void onAudioTrackStarted() {
			sendCallback(0x25);
		}

		@Override
		public void onError(int errorCode, String msg) {
			// The code and message are bundled in an ErrorStruct because a Message carries one
			// object. Code 0x0 is shared with export errors, so the code alone does not tell
			// onError where the error came from.
			ErrorStruct errorInfo = new ErrorStruct();
			errorInfo.code = errorCode;
			errorInfo.msg = msg;
			sendCallback(0x0, errorInfo);
		}
		
	}

	private class ExporterListener implements Exporter.ExportListener {
		/**
		 * 导出开始
		 */
		@Override
		public void onExportStart() {
			sendCallback(0x21);
		}
		/**
		 * 导出中,进度通过参数progress传出
		 * @param progress 导出进度
		 */
		@Override
		public void onExporting(int progress) {
			// Progress is boxed to Integer here and unboxed in the handler.
			sendCallback(0x22, progress);
		}
		/**
		 * 导出完成结束回调此方法
		 */
		@Override
		public void onExportEnd(JSONObject param) {
			// Code 0x23 reaches the listener's onExportStopped with this result JSON.
			sendCallback(0x23, param);
		}
		/**
		 * 导出错误回调此方法
		 * @param errorCode 错误码
		 * @param msg 错误详情
		 */
		@Override
		public void onExportError(int errorCode, String msg) {
			ErrorStruct errorInfo = new ErrorStruct();
			errorInfo.code = errorCode;
			errorInfo.msg = msg;
			// This uses the same 0x0 code as playback errors.
			sendCallback(0, errorInfo);
		}
		/**
		 * 导出取消
		 */
		@Override
		public void onExportCancel() {
			sendCallback(0x24);
		}
	}
	
	/**
	 * @param volume 0~1
	 */
	private float clampVolume(float volume){
		if(volume < 0){
			volume = 0;
		}else if(volume > 1){
			volume = 1;
		}
		return volume;
	}
	
	/**
	 * Being static, the handler holds no implicit reference to the Editor; it reaches the Editor
	 * only through the reference MemorySafetyHandler keeps.
	 */
	private static class ListenerHandler extends MemorySafetyHandler<Editor> {
		ListenerHandler(Editor operated, Looper looper) {
			super(operated, looper);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// The reference may return null once the Editor is gone, and listener is null
				// after release. In either case the message is dropped.
				Editor editor = mOperatedEntityReference.get();
				if (null != editor && null != editor.listener) {
					IEditorListener listener = editor.listener;
					// Each case casts msg.obj to the type its sender put there. Any exception,
					// from a cast or from the listener itself, is caught below and printed, so it
					// does not propagate out of the main looper.
					switch (msg.what) {
						case TIMELINE_STATE_PARSING:
							JSONObject description = (JSONObject) msg.obj;
							listener.onJsonParsed(description);
							break;
						case TIMELINE_STATE_RENDER_PREPARED:
							listener.onPlayPrepared();
							break;
						case TIMELINE_STATE_RENDERING:
							listener.onPlayStarted();
							break;
						case TIMELINE_STATE_RENDER_PAUSED:
							listener.onPlayPaused();
							break;
						case TIMELINE_STATE_RENDER_END:
							Long pos = (Long) msg.obj;
							listener.onPlaying(pos);
							break;
						case 0x14:
							listener.onPlayResumed();
							break;
						case 0x15:
							listener.onPlayStopped();
							break;
						case 0x16:
							listener.onPlayFinished();
							break;
						case 0x21:
							listener.onExportStarted();
							break;
						case 0x22:
							Integer progress = (Integer) msg.obj;
							listener.onExporting(progress);
							break;
						case 0x23:
							JSONObject jsonObject = (JSONObject) msg.obj;
							listener.onExportStopped(jsonObject);
							break;
						case 0x24:
							listener.onExportCanceled();
							break;
						case 0x25:
							listener.onAudioTrackStarted();
							break;
						case 0x0:
							ErrorStruct error = (ErrorStruct)msg.obj;
							listener.onError(error.code,error.msg);
							break;
						// Unlisted codes, including TIMELINE_STATE_IDLE and
						// TIMELINE_STATE_PREPARING, land here and are ignored.
						default:
							break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
