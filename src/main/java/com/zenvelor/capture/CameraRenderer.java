/*
 * Draws camera frames with OpenGL ES 2. The camera writes into an external OES texture through a
 * SurfaceTexture, and each new frame requests a render. onDrawFrame then runs the tasks queued by
 * other threads and latches the frame. It renders the frame offscreen into an FBO and passes that
 * result through the loaded timeline, if one is active. It reports the final texture to the
 * listener and draws it to the screen through Preview. Texture creation, image size changes and
 * timeline loading are posted as Runnables to pendingTasks, so they take effect on the render
 * thread at the start of a later frame, in the order they were posted.
 */
package com.zenvelor.capture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.ICamera;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.Preview;
import com.zenvelor.core.struct.RenderResult;
import com.zenvelor.core.struct.TextureBundle;

import java.util.LinkedList;
import java.util.NoSuchElementException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;

/**
 * 相机走的渲染模型
 *      setImageSize( w, h );
 *      parse( json, rootUrl )
 *          --- needLoadResource?
 *          --- loadResource
 *          --- beforeRender
 *          --- render
 *          --- 回调onRendering( FBO, Texture )并交给Preview渲染
 */
public class CameraRenderer implements SurfaceTexture.OnFrameAvailableListener,
        GLSurfaceView.Renderer, SurfaceHolder.Callback {
    /**
     * Set in onSurfaceChanged and passed to Preview as the on-screen drawing size.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * Handed to the offscreen renderer in setImageSize and to the timeline in parse; a change
     * through updateWidthAndHeight is only picked up by later calls to those.
     */
    private int outputWidth;
    private int outputHeight;
    /**
     * 时间轴
     */
    private ITimeline timeline;
    /**
     * 相机
     */
    private ICamera camera;
    /**
     * 当前渲染用的SurfaceView
     */
    private CustomGLSurfaceView glView;
    /**
     * 中间过程 需要使用到的渲染工具（离屏渲染）
     */
    private OffscreenRenderer offscreenRenderer;
    /**
     * 真正需要的预览渲染工具
     */
    private Preview preview;
    /**
     * 相机纹理
     */
    private SurfaceTexture surfaceTexture = null;
    /**
     * 相机图像纹理信息（交给离屏渲染）
     */
    private final TextureBundle imageTexture = new TextureBundle(0, 0, 0, 0);
    /**
     * 相机纹理id
     */
    protected int cameraTextureId = -1;
    /**
     * 正在加载Timeline
     */
    private boolean parsing = false;
    /**
     * 是否需要开始Timeline
     *  ( Timeline的开始需要在渲染线程 )
     */
    private boolean needsTimelineStart = false;
    /**
     * 待执行Task
     */
    private final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    /**
     * 渲染监听
     */
    private ICameraRendererListener listener;
    /**
     * 渲染可用标识
     */
    private volatile boolean enabled = true;
    /**
     * 跳帧
     */
    private volatile boolean skipFrame = false;

    /**
     * 构造函数
     * @param camera             Camera
     * @param glView             渲染用的CustomGLSurfaceView
     * @param listener           ICameraRendererListener
     * @param outputWidth        output Width
     * @param outputHeight       output Height
     */
    public CameraRenderer( ICamera camera, CustomGLSurfaceView glView,
                           ICameraRendererListener listener,
                           int outputWidth, int outputHeight ){
        this.camera = camera;
        this.glView = glView;
        // Preserving the context on pause keeps the camera texture and offscreen resources alive
        // across pauses, so surfaceCreated can reuse cameraTextureId.
        this.glView.setEGLContextClientVersion( 2 );
        this.glView.setPreserveEGLContextOnPause( true );
        this.glView.setRenderer( this );
        // A frame is drawn only when requestRender is called, which onFrameAvailable does for each
        // camera frame and surfaceCreated does once.
        this.glView.setRenderMode( GLSurfaceView.RENDERMODE_WHEN_DIRTY );
        // Registers surfaceCreated, which is where the camera texture is set up and handed to the
        // camera.
        this.glView.getHolder().addCallback( this );
        offscreenRenderer = new OffscreenRenderer();
        offscreenRenderer.setMode( 1 );
        preview = new Preview();
        // Listener
        this.listener = listener;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    /**
     * Does not touch the current offscreen bundle or timeline; the new size applies at the next
     * setImageSize or parse.
     */
    public void updateWidthAndHeight( int width, int height ){
        this.outputWidth = width;
        this.outputHeight = height;
    }

    // 当GLSurfaceView 新建（ create ）
    @Override
    public void onSurfaceCreated( GL10 gl, EGLConfig config ) {
        // Runs on the GL thread with a current context, so the offscreen renderer's GL setup
        // happens here.
        offscreenRenderer.start();
        GLES20.glClearColor( 0.07f, 0.07f, 0.07f, 1f );
        GLES20.glDisable( GLES20.GL_DEPTH_TEST );    // 关闭深度测试
    }

    // 当GLSurfaceView 测量大小
    @Override
    public void onSurfaceChanged( GL10 gl, int width, int height ) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    // 开始运作Timeline
    @Override
    public void onDrawFrame( GL10 gl ) {
        // While disabled, nothing runs: queued tasks wait and the camera frame is not latched
        // until rendering is enabled again.
        if( !enabled ){
            return;
        }
        // 化异步为同步，执行待执行的Task
        runPendingTasks();
        // 相机变化
        if( surfaceTexture != null ){
            // Latches the newest camera frame into the OES texture before it is sampled; this
            // happens even on a skipped frame, so that frame is consumed.
            surfaceTexture.updateTexImage();
        }
        // 跳帧
        if( skipFrame ){
            // Set by the setImageSize task, so the first frame after a size or orientation change
            // is consumed but not drawn.
            skipFrame = false;
            return;
        }
        // Nothing is drawn until a setImageSize task has given the offscreen renderer a texture
        // bundle.
        if( offscreenRenderer == null || offscreenRenderer.getTextureBundle() == null
            || preview == null ){
            return;
        }
        // 1. 使用离屏渲染Camera，返回FBO
        offscreenRenderer.bindFbo();
        // Draws the camera texture into the offscreen FBO; the FBO's texture is the input to the
        // timeline or, without one, the final image.
        offscreenRenderer.doRender();
        TextureBundle cameraGpuFilterResultTexture = offscreenRenderer.getFboTextureBundle();
        offscreenRenderer.unbindFbo();
        // 结束Fbo操作
        if( timeline != null && timeline.getState() == 17 ){
            // 时间轴渲染
            long currentTime = System.currentTimeMillis();
            // needsTimelineStart is raised when a parse task finishes, so the circular start time
            // is the time of the first rendered frame after loading, not the time of loading.
            if( needsTimelineStart ){
                timeline.setCircularStartRealTime( currentTime );
                needsTimelineStart = false;
            }
            // The offscreen camera result is bound as the timeline's "default" input.
            timeline.setInputTextureBundle( "default", "",
                    cameraGpuFilterResultTexture );
            timeline.refreshCircularTimestamp( currentTime );
            // 资源加载
            if( timeline.needLoadResource() ){
                // A failed resource load is reported to the listener, but this frame still goes on
                // to beforeRender and render.
                try {
                    timeline.loadResource();
                } catch( Exception e ){
                    if( listener != null ){
                        // Uses the exception's own code when it is a CodeMessageException,
                        // otherwise ERROR_CODE_RENDER_ERROR.
                        int errorCode = ( e instanceof CodeMessageException ) ?
                                ( ( CodeMessageException ) e ).getCode() :
                                CaptureErrorConstant.ERROR_CODE_RENDER_ERROR;
                        listener.onError( errorCode, e.getMessage() );
                    }
                }
            }
            // 预渲染操作
            timeline.beforeRender();
            // 渲染
            RenderResult result = timeline.render();
            // The timeline's default texture replaces the camera result as the image given to the
            // listener and the preview.
            cameraGpuFilterResultTexture = result.renderContext.getDefaultTexture();
            // enabled is volatile and may be cleared from another thread during rendering; if it
            // was, this frame returns here and afterRender is not called.
            if( !enabled ){
                return;
            }
            if( listener != null && enabled ){
                listener.onRendering( result.fbo, cameraGpuFilterResultTexture );
            }
            // 后渲染操作
            timeline.afterRender();
        } else {
            // With no timeline, or one whose state is not 17, the listener gets the offscreen FBO
            // and its camera texture unchanged.
            if( !enabled ){
                return;
            }
            if( listener != null && enabled ){
                listener.onRendering( offscreenRenderer.getFbo(), cameraGpuFilterResultTexture );
            }
        }
        // Draws the final texture, scaled to the surface size from onSurfaceChanged.
        if( enabled ){
            // 渲染
            preview.onRender( cameraGpuFilterResultTexture, surfaceWidth, surfaceHeight );
        }
    }

    @Override
    public void onFrameAvailable( SurfaceTexture surfaceTexture ){
        // May be called off the GL thread, so it only requests a frame; the texture itself is
        // updated in onDrawFrame.
        if( glView != null ){
            glView.requestRender();
        }
    }

    @Override
    public void surfaceCreated( SurfaceHolder holder ) {
        // Without a camera, no texture is created and imageTexture keeps texture id 0.
        if( camera != null ){
            // GL work must run on the GL thread with a current context.
            postTask( new Runnable() {
                @Override
                public void run() {
                    // The texture and SurfaceTexture are created once; a later surfaceCreated
                    // reuses them and only reattaches them to the camera, until release resets
                    // cameraTextureId to -1.
                    if( cameraTextureId == -1 ){
                        int[] textures = new int[1];
                        GLES20.glGenTextures( 1, textures, 0 );     // 生成一个纹理
                        cameraTextureId = textures[0];
                        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTextureId );
                        // External OES textures are sampled with linear filtering and
                        // clamp-to-edge wrapping here.
                        GLES20.glTexParameterf( GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR );
                        GLES20.glTexParameterf( GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR );
                        GLES20.glTexParameterf( GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                                GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE );
                        GLES20.glTexParameterf( GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                                GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE );
                        // Each new camera frame in this SurfaceTexture calls onFrameAvailable on
                        // this renderer.
                        surfaceTexture = new SurfaceTexture( cameraTextureId );
                        surfaceTexture.setOnFrameAvailableListener( CameraRenderer.this );
                    }
                    camera.setSurfaceTexture( surfaceTexture );
                    // Shares the camera texture id with the bundle the offscreen renderer samples.
                    imageTexture.textureId = cameraTextureId;
                }
            } );
            // In render-when-dirty mode the posted task would otherwise wait for the first camera
            // frame.
            glView.requestRender();
        }
    }

    @Override
    public void surfaceChanged( SurfaceHolder holder, int format, int width, int height ){}

    @Override
    public void surfaceDestroyed( final SurfaceHolder holder ){}

    /**
     * 设置相机图像的尺寸、方向和填充模式（在渲染线程中生效）
     */
    public void setImageSize( final int w, final int h, final int orientation, final boolean fillMode ){
        // Applied on the GL thread before the next drawn frame; the offscreen renderer reads
        // imageTexture there.
        postTask( new Runnable() {
            @Override
            public void run() {
                imageTexture.orientation = orientation;
                // A rotated image swaps the sides: w=1280, h=720 with orientation 90 gives a 720 x
                // 1280 bundle.
                if( orientation == 90 || orientation == 270 ){
                    imageTexture.width = h;
                    imageTexture.height = w;
                    offscreenRenderer.setTextureBundle( imageTexture, outputWidth, outputHeight );
                } else {
                    imageTexture.width = w;
                    imageTexture.height = h;
                    offscreenRenderer.setTextureBundle( imageTexture, outputWidth, outputHeight );
                }
                if( fillMode ){
                    offscreenRenderer.setFillMode( true );
                } else {
                    offscreenRenderer.setFillMode( false );
                }
                // Drops the next frame, which would still use the old layout.
                skipFrame = true;
            }
        } );
    }

    /**
     * 设定渲染的可用性
     */
    public void setEnable( boolean enable ){
        // Read on the GL thread at several points in onDrawFrame, so disabling takes effect even
        // in the middle of a frame.
        enabled = enable;
    }

    /**
     * 正在加载
     */
    public boolean isParsing(){
        return parsing;
    }

    /**
     * 加载Timeline
     */
    public boolean parse( final JSONObject json, final String rootUrl ) throws Exception{
        // parsing stays true from here until a null-json call returns or the posted load task
        // finishes, so a second call in that window throws ERROR_CODE_LOADING_ERROR.
        if( parsing ){
            throw new CodeMessageException( CaptureErrorConstant.ERROR_CODE_LOADING_ERROR,
                    "正在加载特效，请勿重复调用。" );
        }
        parsing = true;
        // The timeline type must be registered with EntityGeneratorProtocol under the name
        // "Timeline" before parse is called.
        EntityGeneratorProtocol.EntityGenerator timelineGenerator = EntityGeneratorProtocol
                .getGenerator( "Timeline" );
        if( timelineGenerator == null ){
            parsing = false;
            throw new CodeMessageException( CaptureErrorConstant.ERROR_CODE_TIMELINE_NOT_FOUND,
                    "无法加载Timeline，请确认Timeline的Generator已注册。" );
        }
        // A null json unloads the current timeline; if none is loaded, nothing is posted and no
        // callback fires.
        if( json == null ){
            if( timeline != null ){
                postTask( new Runnable() {
                    @Override
                    public void run() {
                        try {
                            timeline.release();
                            if( listener != null ){
                                listener.onJsonLoaded( null );
                            }
                        } catch( Exception e ){
                            if( listener != null ){
                                listener.onError( ( e instanceof CodeMessageException ) ?
                                    ( ( CodeMessageException) e ).getCode() :
                                    CaptureErrorConstant.ERROR_CODE_LOAD_JSON_ERROR,
                                        e.getMessage() );
                            }
                        }
                        // The reference is cleared even when release throws.
                        timeline = null;
                    }
                } );
            }
            parsing = false;
        } else {
            // The timeline object is created on the calling thread, but all of its configuration
            // below runs on the GL thread.
            final ITimeline newTimeline = ( ITimeline ) timelineGenerator.generateEntity( new Object[0] );
            if( newTimeline == null ){
                parsing = false;
                throw new CodeMessageException( CaptureErrorConstant.ERROR_CODE_TIMELINE_NOT_FOUND,
                        "无法生成Timeline，请检查Timeline的Generator。" );
            }
            // Posted before the load task, so the old timeline is released before it is replaced.
            if( timeline != null ){
                postTask( new Runnable() {
                    @Override
                    public void run() {
                        try {
                            timeline.release();
                        } catch ( Exception e ) {
                            e.printStackTrace();
                        }
                        timeline = null;
                    }
                } );
            }
            postTask( new Runnable() {
                @Override
                public void run() {
                    // Assigned before configuration, so after a failure below it still refers to
                    // newTimeline, and onDrawFrame renders it only while getState() returns 17.
                    timeline = newTimeline;
                    try {
                        timeline.setOutputSize( outputWidth, outputHeight );
                        timeline.parseJson( json, rootUrl );
                        // The type is only known after parseJson; anything other than "circular"
                        // is reported through onError.
                        if( !"circular".equals( timeline.getType() ) ){
                            throw new CodeMessageException(
                                    CaptureErrorConstant.ERROR_CODE_TIMELINE_TYPE_ILLEGAL,
                                    "Timeline类型不合法，请使用循环类型的Timeline。" );
                        }
                        timeline.prepare();
                        timeline.renderStart();// 初始化Timeline
                        // Timeline能在Render中开始
                        needsTimelineStart = true;
                        if( listener != null ){
                            listener.onJsonLoaded( json );
                        }
                    } catch ( Exception e ){
                        if( listener != null ){
                            int errorCode = ( e instanceof CodeMessageException ) ?
                                    ( ( CodeMessageException ) e ).getCode() :
                                    CaptureErrorConstant.ERROR_CODE_LOAD_JSON_ERROR;
                            listener.onError( errorCode, e.getMessage() );
                        }
                    } finally {
                        // Cleared whether loading succeeded or failed, which ends the window
                        // checked at the top of parse.
                        parsing = false;
                    }
                }
            });
        }
        // Returns true whenever nothing was thrown; the result of the load itself arrives later
        // through onJsonLoaded or onError.
        return true;
    }

    /**
     * 释放时间轴和离屏渲染资源
     */
    public void release(){
        // The timeline, the offscreen renderer and the camera texture are released on the GL
        // thread, even when no further frame is drawn.
        if( offscreenRenderer != null ){
            // queueEvent runs this on the GL thread without going through pendingTasks or
            // onDrawFrame; tasks still queued in pendingTasks are left in place.
            glView.queueEvent( new Runnable() {
                @Override
                public void run() {
                    if( timeline != null ){
                        timeline.release();
                        timeline = null;
                    }
                    offscreenRenderer.onRemoved( null );
                    if( surfaceTexture != null ){
                        surfaceTexture.release();
                        surfaceTexture = null;
                    }
                    // Resetting the id to -1 makes the next surfaceCreated build a new texture and
                    // SurfaceTexture.
                    if( cameraTextureId != -1 ){
                        GLES20.glDeleteTextures( 1, new int[]{ cameraTextureId }, 0 );
                        cameraTextureId = -1;
                    }
                }
            } );
        }
    }

    /**
     * Called from caller threads and from tasks while the GL thread drains the list, so every
     * access locks pendingTasks.
     */
    protected void postTask( Runnable r ){
        synchronized( pendingTasks ){
            pendingTasks.addLast( r );
        }
    }

    /**
     * Drains in FIFO order and holds the lock only while removing a task, so a running task can
     * post another one, which runs in the same drain.
     */
    protected void runPendingTasks(){
        try {
            while( true ){
                Runnable task;
                synchronized( pendingTasks ){
                    if( pendingTasks.isEmpty() ){
                        break;
                    }
                    task = pendingTasks.removeFirst();
                }
                task.run();
            }
        } catch( NoSuchElementException e ){
            e.printStackTrace();
        }
    }

    /**
     * Every call in this file is made on the GL thread: onRendering once per drawn frame, and
     * onJsonLoaded and onError from onDrawFrame or from posted tasks.
     */
    public interface ICameraRendererListener {
        void onRendering( int fbo, TextureBundle texture );
        void onJsonLoaded( JSONObject json );
        void onError( int errCode, String errMessage );
    }
}
