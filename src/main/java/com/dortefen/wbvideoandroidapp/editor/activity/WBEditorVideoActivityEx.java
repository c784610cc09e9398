/*
 * Drives a video editing screen around an EditorVideoPresenterEx, which gets the preview surface,
 * sticker layouts and popup overlay found in the layout. onCreate sets up the views, then reads
 * intent extras; only when a "videoJson" extra is present does it build the presenter and publish
 * fragment, and each later method null-checks the presenter. Toolbar taps hide the panels and ask
 * the presenter for a popup by number, while EventBus events (overlay closed, fragment closed,
 * replay blocked, upload done, back to record) restore panels and playback on the main thread.
 * release() unregisters from EventBus and destroys the presenter, and is reached from finish() or
 * onDestroy().
 */
package com.dortefen.wbvideoandroidapp.editor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.wrapper.IEditorView;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.ComPubMessage;
import com.dortefen.wbvideoandroidapp.commonbussiness.event.MixVideoSuccessEvent;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.fragment.PublishFragment;
import com.dortefen.wbvideoandroidapp.editor.fragment.event.BackToRecordActivityEvent;
import com.dortefen.wbvideoandroidapp.editor.fragment.event.FragmentCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupEditClipMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.event.AutoReplayBlockEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.StickerLayout;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 视频编辑入口界面
 */
public class WBEditorVideoActivityEx extends AppCompatActivity implements IEditorView, View.OnClickListener {
    private static final String TAG = "WBEditorVideoActivityEx";
    private SquareLayout mPreviewerContainer;
    private CustomGLSurfaceView mEditPreview;
    private SquareLayout mStickerContainer;
    private StickerLayout mStickerLayout;
    private StickerLayout mGifStickerLayout;
    private View mTopPanelContainer;
    private View mBtnBack;
    private View mLeftPanelContainer;
    private View mBtnShowMarksEditor;
    private View mBtnShowStickerEditor;
    private View mIvShowMarksIcon;
    private View mBtnShowGifEditor;
    private View mBtnShowClipEditor;
    private View mBottomPanelContainer;
    private View mBtnShowFilterEditor;
    private View mBtnShowCoverEditor;
    private View mBtnShowMusicEditor;
    private View mBtnShowEffectEditor;
    private View mBtnNext;
    private EditorVideoPresenterEx mEditorVideoPresenter;
    /**
     * Read from the "display_mode" extra (1 when absent) and handed to setPlayDisplayMode at the
     * end of onCreate.
     */
    private int mDefaultDisplayMode;
    /**
     * Width and height come from "display_width"/"display_height" and are -1 when the extra is
     * missing; both are passed unchanged to the presenter's initData.
     */
    private int mAlreadySetWidth;
    private int mAlreadySetHeight;
    /**
     * Both transaction fields are overwritten each time onBackPressed, doNextStepAction or
     * doGotoPublishFragment builds a transaction, so they only hold the most recent one.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager manager;
    private PublishFragment mPublishFragment;
    /**
     * Read at start-up and again in onNewIntent, where a true value shows the over-length dialog.
     */
    private boolean isAllDurationTooLarge = false;
    /**
     * Decides in initFragment whether the publish fragment opens at once, and in onBackPressed
     * which back path runs.
     */
    private int mShowtype;//fragment显示打开位置，0表示从编辑打开，1表示从发布回退打开

    /**
     * 是否已在 onPause 中暂停，用于 onResume 时恢复播放
     */
    private boolean isStoped = false;

    /**
     * 弹出框弹出收起是否自动播放
     */
    private boolean needReplay = true;
    /**
     * Overwritten by each AutoReplayBlockEvent; onPlayFinished skips the seek back to the start
     * while it equals 2.
     */
    private int menuType = 12;
    /**
     * fragment 是否自动播放
     */
    private boolean isNeedPlay = true;
    /**
     * Set by the first onPlaying callback and never cleared, so onClick ignores every tap until
     * playback has actually produced a frame.
     */
    private boolean isPlay = false;

    /**
     * 是否弹出任意 指定的 overlayer
     */
    private boolean isShowoverlayer = false;

    /**
     * 是否开启自适应布局
     */
    private boolean needAdaptiveView = false;

    /**
     * Delegates to the presenter; returns null when the intent had no json or after release() has
     * cleared the presenter.
     */
    @Override
    public EditorParameters getEditorParameters() {
        if (mEditorVideoPresenter != null) {
            return mEditorVideoPresenter.getEditorParameters();
        }
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The parsed object itself is not used; the callback only makes the presenter refresh its
     * timeline key times.
     */
    @Override
    public void onJsonParsed(JSONObject jsonObject) {
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.updateTimelineKeytime();
        }
    }

    /**
     * Must run before initPresenter, since the presenter is attached to the preview, sticker
     * layouts and containers found here; every button is routed to onClick.
     */
    private void initView() {
        setContentView(R.layout.activity_video_editor_ex);
        // Set to true just before it is tested, so the preview container is always scaled to 0.99
        // and initScalePreview always gets true.
        needAdaptiveView = true;
        mPreviewerContainer = findViewById(R.id.previewer_container);
        if (needAdaptiveView) {
            mPreviewerContainer.setScale(0.99f);
        }
        mEditPreview = findViewById(R.id.wbvideoapp_editor_preview);
        mStickerContainer = findViewById(R.id.sticker_panel_container);
        mStickerLayout = findViewById(R.id.wbvideoapp_editor_stickelayout);
        mGifStickerLayout = findViewById(R.id.wbvideoapp_editor_gif_stickelayout);

        //顶部
        mTopPanelContainer = findViewById(R.id.top_panel_container);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        //左列
        mLeftPanelContainer = findViewById(R.id.left_panel_container);
        mBtnShowMarksEditor = findViewById(R.id.btn_show_mark_editor);
        mBtnShowStickerEditor = findViewById(R.id.btn_show_sticker_editor);
        // This icon, not the button around it, has its background swapped by the watermark
        // callback.
        mIvShowMarksIcon = findViewById(R.id.btn_show_mark_editor_icon);
        mBtnShowGifEditor = findViewById(R.id.btn_show_gif_editor);
        mBtnShowClipEditor = findViewById(R.id.btn_show_clip_editor);
        mBtnShowMarksEditor.setOnClickListener(this);
        mBtnShowStickerEditor.setOnClickListener(this);
        mBtnShowGifEditor.setOnClickListener(this);
        mBtnShowClipEditor.setOnClickListener(this);

        //底部
        mBottomPanelContainer = findViewById(R.id.bottom_panel_container);
        mBtnShowFilterEditor = findViewById(R.id.btn_show_filter_editor);
        mBtnShowEffectEditor = findViewById(R.id.btn_show_effect_editor);
        mBtnShowMusicEditor = findViewById(R.id.btn_show_music_editor);
        mBtnShowCoverEditor = findViewById(R.id.btn_show_cover_editor);
        mBtnNext = findViewById(R.id.btn_next_step);
        mBtnShowFilterEditor.setOnClickListener(this);
        mBtnShowEffectEditor.setOnClickListener(this);
        mBtnShowMusicEditor.setOnClickListener(this);
        mBtnShowCoverEditor.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    /**
     * Reads all launch extras, then builds the presenter from the json. With an empty or missing
     * json the presenter stays null, an error is logged and onCreate returns before any fragment
     * or playback setup.
     */
    private void initPresenter() {
        //已经设置过的分辨率，默认为不设置
        mAlreadySetWidth = getIntent().getIntExtra("display_width", -1);
        mAlreadySetHeight = getIntent().getIntExtra("display_height", -1);
        mDefaultDisplayMode = getIntent().getIntExtra("display_mode", 1);
        String videoPath = getIntent().getStringExtra("videoPath");//视频路径
        String json = getIntent().getStringExtra("videoJson");
        isAllDurationTooLarge = getIntent().getBooleanExtra("isalldurationtoolarge", false);
        mShowtype = getIntent().getIntExtra("showType", 0);
        // Top-most layer in the layout; the presenter places its popup menus in it.
        ViewGroup mPopupOverlayContainer = findViewById(R.id.editor_base_toppest_layer);

        if (!TextUtils.isEmpty(json)) {
            mEditorVideoPresenter = EditorVideoPresenterEx.init(WBEditorVideoActivityEx.this, json);
            mEditorVideoPresenter.attachView(this);
            mEditorVideoPresenter.attachStickerViewLayout(mStickerLayout);
            mEditorVideoPresenter.attachGifStickerViewLayout(mGifStickerLayout);
            mEditorVideoPresenter.initPopup(this, mPopupOverlayContainer);
            mEditorVideoPresenter.initScalePreview(mPreviewerContainer, mStickerContainer, needAdaptiveView);
            // Once the presenter knows the video's aspect ratio, both containers get the same
            // ratio so stickers line up with the picture, e.g. a 1920x1080 video gives about 1.78
            // for each.
            mEditorVideoPresenter.initData(this, videoPath, mAlreadySetWidth, mAlreadySetHeight, new EditorVideoPresenterEx.InitFinishCallback() {
                @Override
                public void onVideoParamsFinish(float videoAspectRatio) {
                    mPreviewerContainer.setRatio(videoAspectRatio);
                    mStickerContainer.setRatio(videoAspectRatio);
                }
            });
        } else {
            Log.e("error", "initPresenter出错，请传入协议配置 ");
        }
    }

    /**
     * Runs only after the presenter exists. With showType 1 (returning from publish) playback is
     * stopped and the publish fragment is put on screen straight away, without returning to the
     * editor first.
     */
    private void initFragment() {
        mPublishFragment = new PublishFragment();
        mPublishFragment.initFragmentDate();
        if (mShowtype == 1) {
            isNeedPlay = false;
            mPublishFragment.setBackEditor(false);
            mEditorVideoPresenter.stop();
            doGotoPublishFragment();
        }
    }

    @Override
    public CustomGLSurfaceView getPreview() {
        return mEditPreview;
    }

    /**
     * 弹层关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealOverlayerCloseEvent(OverlayerCloseEvent overlayerCloseEvent) {
        if (mEditorVideoPresenter != null && overlayerCloseEvent != null) {
            switchPanelVisibility(overlayerCloseEvent.isShowPanel());
        }

        if (mEditorVideoPresenter != null && overlayerCloseEvent != null && overlayerCloseEvent.isNeedAutoPlay()) {
            //如果是裁切弹窗收起，则重新恢复播放此次编辑的片段
            if (PopupEditClipMenu.class.getName().equals(overlayerCloseEvent.getOverlayerClass().getName())) {
                isNeedPlay = true;
                if (overlayerCloseEvent.getOriginalJson() != null) {
                    //加载之前的json
                    mEditorVideoPresenter.reprepare();
                    mEditorVideoPresenter.loadJson(overlayerCloseEvent.getOriginalJson(), "default");
                    //恢复播放
                    mEditorVideoPresenter.play();
                } else {
                    mEditorVideoPresenter.seekTo(0, true);
                }
            } else {
                // Any other popup simply resumes playback.
                mEditorVideoPresenter.play();
            }
        }

        //如果主视频需要缩放还原的关闭动作
        if (mEditorVideoPresenter != null && overlayerCloseEvent != null && overlayerCloseEvent.isNeedScale()) {
            mEditorVideoPresenter.closeViewAnimation();
        }
        // Cleared even when the presenter is null, so a later menu tap can open an overlay again.
        isShowoverlayer = false;
    }

    /**
     * 上传完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealUploadSuccessEvent(MixVideoSuccessEvent event) {
        // Closes the editor only when the event asks to recycle the activity.
        if (null != event && event.isRecycleActivity()) {
            finish();
        }
    }


    /**
     * 阻止自动播放事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealAutoReplayBlockEvent(AutoReplayBlockEvent event) {
        if (event != null) {
            // The block flag is inverted into needReplay, which gates auto-play in onPlayPrepared
            // and onResume.
            needReplay = !event.isNeedBlockAutoReplay();
            menuType = event.getMenuType();
        }
    }

    /**
     * fragment框关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fragmentCloseEvent(FragmentCloseEvent closeEvent) {
        // Also posted by onBackPressed after it removes the publish fragment, so leaving publish
        // clears stickers and restarts playback.
        if (mEditorVideoPresenter != null && closeEvent != null) {
            mEditorVideoPresenter.clearStickerView();
            mEditorVideoPresenter.play();
        }
    }

    /**
     * 返回上个界面，代表是放弃编辑。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToRecordActivity(BackToRecordActivityEvent event) {

        // The presenter's own back handling gets the first chance; only when it does not consume
        // the event is the exit popup (11) shown.
        if (mEditorVideoPresenter != null && event != null) {
            boolean isHandle = false;
            if (mEditorVideoPresenter != null) {
                isHandle = mEditorVideoPresenter.onBackPressed();
            }
            if (isHandle) return;
            else doPublishBackAction();
        }

    }

    /**
     * 处理 panel 栏 透明度切换
     */
    private void switchPanelVisibility(boolean isShow) {
        // Hiding uses alpha, so the panels keep their layout space. The top container, back and
        // next buttons are also disabled, while the bottom and left panels only change alpha.
        if (mTopPanelContainer != null && mBottomPanelContainer != null && mLeftPanelContainer != null) {
            mTopPanelContainer.setEnabled(isShow);
            mBtnBack.setEnabled(isShow);
            mBtnNext.setEnabled(isShow);
            mTopPanelContainer.setAlpha(isShow ? 1.0f : 0.0f);
            mBottomPanelContainer.setAlpha(isShow ? 1.0f : 0.0f);
            mLeftPanelContainer.setAlpha(isShow ? 1.0f : 0.0f);
        }
    }

    /**
     * The fullscreen flag is set before super.onCreate. EventBus registration happens before the
     * early return, so it stays registered even without a presenter; finish() or onDestroy() later
     * unregisters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);

        initView();
        initPresenter();
        if (mEditorVideoPresenter == null) {
            return;
        }
        // initFragment runs before presenter.onCreate, so with showType 1 playback is stopped and
        // the fragment requested before the presenter's own onCreate.
        initFragment();
        mEditorVideoPresenter.onCreate(savedInstanceState);
        mEditorVideoPresenter.setPlayDisplayMode(mDefaultDisplayMode);
        mEditorVideoPresenter.initVideoThumbnailInfo();
    }

    @Override
    protected void onResume() {
        // The presenter resumes first; playback restarts only if onPause stopped it, replay is not
        // blocked and the publish fragment is hidden.
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.onResume();
        }
        // The presenter null test comes before mPublishFragment.isVisible(); the fragment is
        // created only when a presenter exists, so this order keeps the fragment call from running
        // without one.
        if (needReplay && isStoped && mEditorVideoPresenter != null && !mPublishFragment.isVisible()) {
            mEditorVideoPresenter.play();
            isStoped = false;
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.onPause();
            // Only set when a presenter was paused, so onResume never restarts playback that was
            // never stopped.
            isStoped = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mEditorVideoPresenter != null) {
            // The presenter receives the activity rather than hasFocus.
            mEditorVideoPresenter.onWindowFocusChanged(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //接受到再次进入编辑器裁切事件，重新进入分段
        int type = intent.getIntExtra("recordType", 0);
        String json = intent.getStringExtra("videoJson");
        if (!isSourceFromEditor(type)) {
            //只支持 重新编辑转码后的video
            return;
        }
        isAllDurationTooLarge = intent.getBooleanExtra("isalldurationtoolarge", false);
        if (isAllDurationTooLarge) {
            showDurationTooLargeDialog();
        }
        PopupEditClipMenu pop = mEditorVideoPresenter.getPop(PopupEditClipMenu.class);
        if (pop != null) {
            try {
                pop.reEnterEditorClip(type, json);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "PopupEditClipMenu reEnterEditor error:" + e.getMessage());
            }
        }
    }

    /**
     * After this, the null checks throughout turn presenter-driven callbacks and clicks into
     * no-ops.
     */
    private void release() {
        EventBus.getDefault().unregister(this);
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.onDestroy();
            mEditorVideoPresenter = null;
        }
    }

    @Override
    public void finish() {
        // release() unregisters from EventBus and destroys the presenter. The preview is then
        // removed from its parent so the GL surface is detached, once: a second call skips it.
        super.finish();
        release();
        if (mEditPreview != null) {
            ((ViewGroup) mEditPreview.getParent()).removeAllViews();
            mEditPreview = null;
        }
    }

    @Override
    protected void onDestroy() {
        // When finish() has already run release(), the activity is no longer registered, so this
        // check keeps release from running a second time.
        if (EventBus.getDefault().isRegistered(this)) {
            release();
        }
        super.onDestroy();
    }

    /**
     * True for API 23 and lower: SDK_INT 23 gives true, 24 gives false.
     */
    private boolean checkOptimalModel() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion <= 23;
    }

    /**
     * Only types 2, 3 and 4 count as coming from the editor; onNewIntent drops all others.
     */
    private boolean isSourceFromEditor(int type) {
        return type == 2 || type == 3 || type == 4;
    }

    @Override
    public void onBackPressed() {
        // While the publish fragment opened from editing is visible, back removes it with an exit
        // animation and posts FragmentCloseEvent, unless upload has completed, in which case back
        // does nothing.
        if (mPublishFragment != null && mPublishFragment.isVisible() && mShowtype == 0) {
            if (mPublishFragment.isDoCompleteAndUpload()) {
                //上传状态完成不能回退
                return;
            }
            manager = getSupportFragmentManager();
            fragmentTransaction = manager.beginTransaction().setCustomAnimations(0, R.anim.fragment_translate_out);
            fragmentTransaction.remove(mPublishFragment).commit();
            EventBus.getDefault().post(new FragmentCloseEvent());
            return;
        }
        // Otherwise the presenter may consume back; if not, showType 1 shows exit popup 11 and
        // showType 0 shows popup 0.
        boolean isHandle = false;
        if (mEditorVideoPresenter != null) {
            isHandle = mEditorVideoPresenter.onBackPressed();
        }
        if (isHandle) return;
        if (mShowtype == 1) {
            doPublishBackAction();
        } else {
            doBackAction();
        }
    }

    @Override
    public void onClick(View v) {
        // The analytics call runs before the isPlay gate, so taps are recorded even when ignored.
        WmdaAgent.onViewClick(v);
        if (!isPlay) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_back) {
            //返回
            doBackAction();
        } else if (id == R.id.btn_next_step) {
            //下一步
            if (!mEditorVideoPresenter.isCanCompose()) {
                showDurationTooLargeDialog();
                return;
            }
            doNextStepAction();
        } else if (id == R.id.btn_show_filter_editor) {
            //滤镜
            doShowFilterMenu();
        } else if (id == R.id.btn_show_effect_editor) {
            //特效
            doShowEffectMenu();
        } else if (id == R.id.btn_show_music_editor) {
            //音乐
            doShowMusicMenu();
        } else if (id == R.id.btn_show_cover_editor) {
            //封面
            doShowCoverMenu();
        } else if (id == R.id.btn_show_mark_editor) {
            //水印
            doSwitchWatermarkAction();
        } else if (id == R.id.btn_show_sticker_editor) {
            //文字
            doShowStickerMenu();
        } else if (id == R.id.btn_show_gif_editor) {
            //动图
            doShowGifMenu();
        } else if (id == R.id.btn_show_clip_editor) {
            //更多
            doShowClipMenu();
        }
    }

    // 返回上个界面，代表是放弃编辑。
    private void doBackAction() {
        // Unlike the menu methods, this neither checks nor sets isShowoverlayer.
        if (mEditorVideoPresenter != null) {
            switchPanelVisibility(false);
            mEditorVideoPresenter.showPopup(0);
        }
    }

    // 发布界面返回时弹出退出弹窗
    private void doPublishBackAction() {
        if (mEditorVideoPresenter != null) {
            switchPanelVisibility(false);
            mEditorVideoPresenter.showPopup(11);
        }
    }

    // 下一步动作，确定并进入发布界面
    private void doNextStepAction() {
        // Playback pauses before saving. On success the saved ComPubMessage is sent as a
        // parcelable to the publish activity route through ARouter; the transaction built here is
        // not committed in this method.
        mEditorVideoPresenter.pause();
        manager = getSupportFragmentManager();
        fragmentTransaction = manager.beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, 0);
        mEditorVideoPresenter.saveVideoResource(new EditorVideoPresenterEx.SaveResource() {
            @Override
            public void onSaveSuccess(final ComPubMessage mCompubMsg) {
                ARouter.getInstance().build("/app/video/VideoPublishActivity")
                        .withParcelable("ComPubMessage", mCompubMsg)
                        .navigation();
            }

            @Override
            public void onSaveFailed(String errMsg) {
            }
        });
    }

    /**
     * The first call replaces the container's content with the fragment; later calls only show it
     * again.
     */
    private void doGotoPublishFragment() {
        mEditorVideoPresenter.pause();
        manager = getSupportFragmentManager();
        fragmentTransaction = manager.beginTransaction();
        if (!mPublishFragment.isAdded()) {
            fragmentTransaction.replace(R.id.publish_fragment_framelayout, mPublishFragment).commit();
        } else {
            fragmentTransaction.show(mPublishFragment).commit();
        }
    }

    /**
     * 滤镜菜单
     */
    private void doShowFilterMenu() {
        // Each menu opener follows this guard: a second tap while an overlay is open is ignored
        // until OverlayerCloseEvent clears the flag; panels are hidden before the popup opens.
        if (isShowoverlayer) {
            return;
        }
        isShowoverlayer = true;
        switchPanelVisibility(false);
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.showPopup(1);
        }
    }

    /**
     * 特效菜单
     */
    private void doShowEffectMenu() {
        if (isShowoverlayer) {
            return;
        }
        isShowoverlayer = true;
        switchPanelVisibility(false);
        // The effect menu starts the preview scale animation and pauses before its popup opens.
        mEditorVideoPresenter.openEffectViewAnimation();
        mEditorVideoPresenter.pause();
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.showPopup(2);
        }
    }

    /**
     * 更多菜单
     */
    private void doShowClipMenu() {
        // Returns when an overlay is already open, when there is no presenter, or while the
        // presenter is still parsing.
        if (isShowoverlayer || !(mEditorVideoPresenter != null && !mEditorVideoPresenter.isParsing())) {
            return;
        }
        isShowoverlayer = true;
        isNeedPlay = false;
        switchPanelVisibility(false);
        mEditorVideoPresenter.openClipViewAnimation();
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.showPopup(10);
        }
    }

    /**
     * 音乐菜单
     */
    private void doShowMusicMenu() {
        if (isShowoverlayer) {
            return;
        }
        isShowoverlayer = true;
        switchPanelVisibility(false);
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.showPopup(3);
        }
    }

    /**
     * 裁剪音乐
     */
    private void doShowCutMusicMenu() {
        if (isShowoverlayer) {
            return;
        }
        isShowoverlayer = true;
        switchPanelVisibility(false);
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.showPopup(6);
        }
    }

    /**
     * 封面菜单
     */
    private void doShowCoverMenu() {
        if (isShowoverlayer) {
            return;
        }
        isShowoverlayer = true;
        switchPanelVisibility(false);
        // The cover menu reuses the sticker view animation before its popup opens.
        mEditorVideoPresenter.openStickerViewAnimation();
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.showPopup(4);
        }
    }

    /**
     * 执行水印的选择和取消动作
     */
    private void doSwitchWatermarkAction() {
        if (mEditorVideoPresenter != null) {
            // No overlay flag is involved; the presenter toggles the watermark and reports the new
            // state, which picks the on or off icon.
            mEditorVideoPresenter.autoSwitchWatermark(new EditorVideoPresenterEx.WatermarkOperateCallback() {
                @Override
                public void onStateChange(boolean isAdded) {
                    int state = isAdded ? R.mipmap.wbvideoapp_editor_choice_watermark_on : R.mipmap.wbvideoapp_editor_choice_watermark;
                    mIvShowMarksIcon.setBackgroundResource(state);
                }
            });
        }
    }

    /**
     * 文字贴纸菜单
     */
    private void doShowStickerMenu() {
        if (isShowoverlayer) {
            return;
        }
        isShowoverlayer = true;
        switchPanelVisibility(false);
        // Playback is paused before the sticker animation starts, unlike the cover menu.
        mEditorVideoPresenter.pause();
        mEditorVideoPresenter.openStickerViewAnimation();
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.showPopup(5);
        }
    }

    /**
     * 动图贴纸菜单
     */
    private void doShowGifMenu() {
        if (isShowoverlayer) {
            return;
        }
        isShowoverlayer = true;
        switchPanelVisibility(false);
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.showPopup(7);
        }
    }

    @Override
    public void onPlayStarted() {
    }

    @Override
    public void onPlayPaused() {
    }

    @Override
    public void onPlayResumed() {
    }

    @Override
    public void onPlayStopped() {
    }

    @Override
    public void onPlayPrepared() {
        // Starts playback on every prepare unless an AutoReplayBlockEvent has blocked replay.
        if (needReplay && mEditorVideoPresenter != null)
            mEditorVideoPresenter.play();
    }

    @Override
    public void onPlaying(long timestamp) {
        isPlay = true;
    }

    @Override
    public void onPlayFinished() {
        // Loops the preview back to 0 at the end, except while menuType is 2.
        if (mEditorVideoPresenter != null && menuType != 2) {
            mEditorVideoPresenter.seekTo(0, true);
        }
    }

    @Override
    public void onAudioTrackStarted() {
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Only the message is logged; errorCode is dropped.
        Log.e(TAG, "onError: " + errorMessage);
    }

    @Override
    public void onExporting(int percentage) {
    }

    @Override
    public void onExportCanceled() {
    }

    @Override
    public void onExportStarted() {
    }

    @Override
    public void onExportEnded(JSONObject jsonObject) {
    }

    /**
     * Single-button dialog shown from onClick when composing is refused and from onNewIntent when
     * the duration flag is set; its button records the click and dismisses.
     */
    private void showDurationTooLargeDialog() {
        final CommonDialogView dialog = new CommonDialogView(getActivity());
        dialog.setTitle("所选素材总时长已超过30秒");
        dialog.setCancel("确定");
        dialog.setCancelFoucs();
        dialog.setOne();
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
