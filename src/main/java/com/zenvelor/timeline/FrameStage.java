/*
 * Timeline stage that shows one still image. The constructor parses and validates the stage JSON,
 * copies name and id into the FrameSegment that every render returns, and reads the image size
 * without decoding pixels. onAdded fetches the texture once and scales its size to cover the
 * output frame. Each render then publishes that texture under the stage id and fills the segment's
 * audio queue with silent frames up to the render time, so audio keeps advancing while the picture
 * stands still.
 */
package com.zenvelor.timeline;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IStage;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.ImageInfo;
import com.zenvelor.core.struct.MusicInfo;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.struct.VideoInfo;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.TextureBundleUtil;

import java.io.File;

import org.json.JSONObject;

/**
 * 图片Stage，为一张图片创建的Stage对象。
 */
public class FrameStage extends BaseStage {
	/**
	 * 用于保存图片解析出来的纹理属性，作为输出
	 */
	private final TextureBundle mTextureBundle = new TextureBundle(-1, 0, 0, 0);
	/**
	 * One segment object is reused for every frame; render clears and refills its audio queue
	 * instead of making a new segment.
	 */
	private final FrameSegment frameSegment = new FrameSegment();
	private final RenderContextHelper renderContextHelper = RenderContextHelper.getInstance(this);
	
	/**
	 * 图片最终输出的宽
	 */
	private int videoOutputWidth;
	/**
	 * 图片最终输出的高
	 */
	private int videoOutputHeight;

	public FrameStage(JSONObject inputJson) throws Exception{
		this.inputJson = inputJson;
		// parseParameters must run first, because the segment copy needs stageName and stageId and
		// loadImageSize needs resourceType and resourceId.
		parseParameters(inputJson);
		copyStageInfoToSegment();
		loadImageSize();
		mStageInfo.stageType = StageInfo.TYPE_IMAGE;
	}

	/** A still image is ready at any time. */
	@Override
	public void seekTo(long timestamp, IStage.SeekGrabCallback callback) {
		if (callback != null) {
			callback.onSeekGrabPrepared(timestamp);
		}
	}

	@Override
	public VideoInfo getVideoInfo() {
		return null;
	}

	@Override
	public ImageInfo getImageInfo() {
		ImageInfo info = new ImageInfo();
		LocalResource resource = ResourceManager.getInstance().getImage(resourceId);
		info.url = resource == null ? null : resource.path;
		return info;
	}

	@Override
	public MusicInfo getMusicInfo() {
		return null;
	}

	@Override
	public void release() {
	}

	@Override
	public long getFrameDeltaTime() {
		// 40 ms matches the 25 frames per second of getFrameRate (1000 / 25).
		return 40l;
	}

	@Override
	public double getFrameRate() {
		return 25;
	}

	@Override
	public AudioInfo getAudioInfo() {
		return null;
	}

	@Override
	public ExportInfo getExportInfo() {
		// Both sizes stay 0 unless loadImageSize found an existing image file.
		ExportInfo info = new ExportInfo();
		info.videoOutputWidth = videoOutputWidth;
		info.videoOutputHeight = videoOutputHeight;
		return info;
	}

	@Override
	public void setAbsoluteStartPoint(long stageAbsoluteStartPoint) {
		super.setAbsoluteStartPoint(stageAbsoluteStartPoint);
		// Mirrored into the segment so each frame carries the stage's absolute placement.
		frameSegment.stageAbsoluteStartPoint = stageAbsoluteStartPoint;
	}

	@Override
	public void setAbsoluteLength(long stageAbsoluteLength) {
		super.setAbsoluteLength(stageAbsoluteLength);
		frameSegment.stageAbsoluteLength = stageAbsoluteLength;
	}

	/**
	 * 根据传递过来的JSONObject解析出属性字段。
	 * 
	 * @param inputJson JSONObject
	 * @throws Exception Timeline解析可能会抛出异常
	 */
	private void parseParameters(JSONObject inputJson) throws Exception{
		// A missing timeline fails before any other check; 197134 equals
		// ERROR_CODE_STAGE_NO_TIMELINE (0x3020e).
		if(!JsonUtil.hasParameter(inputJson, "timeline")) 
			throw new CodeMessageException(197134, "Stage没有timeline属性");
		parseStageInfo(inputJson);
		parseResource(inputJson);
		parseBase(inputJson);
		parseStartPoint(inputJson);
		parseLength(inputJson);
	}
	
	/**
	 * 复制Stage的名称和id到FrameSegment。
	 */
	private void copyStageInfoToSegment(){
		frameSegment.stageName = stageName;
		frameSegment.stageId = stageId;
	}
	
	private void loadImageSize(){
		if("image".equals(resourceType)){
			LocalResource resource = ResourceManager.getInstance().getImage(resourceId);
			String path = resource == null ? null : resource.path;
			if(!TextUtils.isEmpty(path) && (new File(path)).exists()){
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Bounds-only decoding fills outWidth and outHeight without allocating the bitmap.
				options.inJustDecodeBounds = true;
				//获取文件的属性
				BitmapFactory.decodeFile(path, options);
				//获得图片的角度值
				int orientation = TextureBundleUtil.readPictureDegree(path);
				//如果图片角度为90度或者270度的话，就将输出的宽高互换并赋值为最终的宽高
				switch(orientation){
					case 90:
					case 270:
						// A picture tagged 90 or 270 degrees displays with its sides swapped, e.g.
						// a 4000x3000 file tagged 90 yields 3000x4000.
						videoOutputWidth = options.outHeight;
						videoOutputHeight = options.outWidth;
						break;
					default :
						videoOutputWidth = options.outWidth;
						videoOutputHeight = options.outHeight;
				}
			}
		}
	}

	@Override
	public void onAdded(RenderContext renderContext) {
		prepareTexture(renderContext);
	}

	@Override
	public void beforeRender(RenderContext renderContext) {
		// do nothing
	}

	@Override
	public void afterRender(RenderContext renderContext) {
		// do nothing
	}

	@Override
	public void pausedRender() {
		// do nothing
	}

	@Override
	public void resumedRender() {
		// do nothing
	}

	@Override
	public void onRemoved(RenderContext renderContext) {
		// do nothing
	}

	private void prepareTexture(RenderContext renderContext) {
		//将当前要根据的时间改成此stage开始时间，表示从此stage开始播放
		nextFrameTime = absoluteStartPoint;
		// Only the first onAdded loads and sizes the texture; later calls only reset
		// nextFrameTime.
		if(mTextureBundle.textureId == -1){
			TextureBundle textureBundle = renderContext.getTexture(resourceType, resourceId);
			mTextureBundle.textureId = textureBundle.textureId;
			int imageWidth = textureBundle.width;
			int imageHeight = textureBundle.height;
			//如果有设置输出的画面尺寸，则将图片原始宽高比例和设置好的输出的画面尺寸比例进行比较从而计算图片最终的画面尺寸。
			if(outputWidth>0 && outputHeight>0){
				// The image is scaled to cover the output with its ratio kept, so one side matches
				// and the other may overflow: 1000x1000 into 1280x720 gives 1280x1280, and
				// 1920x1080 into 720x1280 gives 2275x1280.
				float outputWholeRatio = (float)outputWidth/(float)outputHeight;
				float textureRatio = (float)imageWidth/(float)imageHeight;
				if(outputWholeRatio == textureRatio){
					imageWidth = outputWidth;
					imageHeight = outputHeight;
				}else if(outputWholeRatio < textureRatio){
					imageHeight = outputHeight;
					imageWidth = (int)((float)imageHeight*textureRatio);
				}else if(outputWholeRatio > textureRatio){
					imageWidth = outputWidth;
					imageHeight = (int)((float)imageWidth/textureRatio);
				}
			}
			mTextureBundle.width = imageWidth;
			mTextureBundle.height = imageHeight;
			mTextureBundle.orientation = textureBundle.orientation;
		}
	}

	@Override
	public FrameSegment render(RenderContext renderContext) {
		// Clearing first keeps the queue limited to frames generated in this call.
		frameSegment.audioQueue.clear();//清空上一帧的音频数据
		// 将自己管理的texture注入到renderContext中
		renderContextHelper.setTexture(renderContext, "stage", stageId, mTextureBundle);
		//保存当前的绝对时间作为当前帧的时间戳
		frameSegment.frameAbsoluteTimestamp = renderContext.getRenderAbsoluteDur();
		EmptyAudioFrame frame;
		// One silent frame is queued per 23.22 ms up to the render time: from a start of 0 and a
		// render time of 100, frames stamped 0, 23, 46, 69 and 92 are queued, and nextFrameTime
		// ends at 116.1.
		while(nextFrameTime<=renderContext.getRenderAbsoluteDur()){
			frame = new EmptyAudioFrame();
			frame.setTimeStamp((long)nextFrameTime);
			frame.setAbsoluteTimeStamp((long)nextFrameTime);
			frameSegment.audioQueue.offer(frame);
			nextFrameTime+=frameDurationMs;
		}
		return frameSegment;
	}
	
	public static class FrameStageGenerator implements EntityGeneratorProtocol.EntityGenerator{

		@Override
		public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
			// args[0] must be the stage JSONObject; any other type fails the cast.
			FrameStage entity = new FrameStage((JSONObject) args[0]);
			return (ENTITY)entity;
		}

		@Override
		public <RESULT> RESULT invokeStaticMethod(String methodName,
				Object[] args) throws Exception {
			// No static methods are exposed; every name gives null.
			return null;
		}
	}
}
