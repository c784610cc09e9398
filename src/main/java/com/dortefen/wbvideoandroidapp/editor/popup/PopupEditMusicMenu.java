/*
 * Music-editing overlay. Opening it asks the presenter for the available tracks and fills a
 * horizontal row with a "无音乐" item followed by one item per track. Until a request succeeds, each
 * later open asks again. Choosing an item asks the presenter to remove or insert music, and the
 * item is marked selected only when the presenter exists. Two seek bars turn their progress into
 * video and music volume. A touch outside the music layout or a back press closes the overlay, and
 * closing drops pending main-thread work and posts a close event when the argument is true.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.MusicPopViewManager;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.bean.MusicBean;
import com.dortefen.wbvideoandroidapp.editor.bean.MusicResult;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.view.MusicItemView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopupEditMusicMenu extends BaseOverlayerComponent implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, MusicItemView.OnSelectCallback {

    private EditorVideoPresenterEx mEditorVideoPresenter;

    private MusicPopViewManager mMusicPopViewManager;

    private View mBtnCut;

    private View mBtnRecMusic;

    private LinearLayout mLlSelectMusic;
    private LinearLayout layout_2;

    private SeekBar mSeekBarVideoVolume;
    private SeekBar mSeekBarMusicVolume;
    /**
     * Shared with every MusicItemView built in initdata, so onClose can drop all of their pending
     * main-thread callbacks in one call and none of them runs after the overlay is closed.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Context mAppContext;

    public PopupEditMusicMenu(Context context) {
        super(context, R.layout.overlayer_menu_music_editor);
        // The application context is used for the item views and the dp sizes, so the views built
        // after the list arrives hold no reference to the passed-in context.
        mAppContext = context.getApplicationContext();
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
        mMusicPopViewManager = MusicPopViewManager.getInstance(context);

    }

    @Override
    public void onOpen(Object args) {
        initAvailableMusicList();
    }

    @Override
    public void onClose(Object args) {
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // The argument must be a non-null Boolean; only a cancel close posts the event that other
        // listeners receive.
        boolean isCancel = (boolean) args;
        if (isCancel) {
            EventBus.getDefault().post(new OverlayerCloseEvent(PopupEditMusicMenu.class));
        }
    }

    @Override
    protected void initView(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        view.setOnTouchListener(this);

        mLlSelectMusic = view.findViewById(R.id.wbvideoapp_select_music_ll);
        mSeekBarVideoVolume = view.findViewById(R.id.sb_editor_video_volume_seek);
        mSeekBarMusicVolume = view.findViewById(R.id.sb_editor_music_volume_seek);
        mSeekBarVideoVolume.setOnSeekBarChangeListener(this);
        mSeekBarMusicVolume.setOnSeekBarChangeListener(this);

        mBtnCut = view.findViewById(R.id.btn_cut);
        mBtnCut.setOnClickListener(this);

        mBtnRecMusic = view.findViewById(R.id.btn_record_music);
        mBtnRecMusic.setOnClickListener(this);

        layout_2 = view.findViewById(R.id.music_layout);

    }

    @Override
    public int getAnimationType() {
        return 0;
    }


    /**
     * The two flags work together: isFirstOpen forces the first request, and haveData is set only
     * inside a successful callback, so every open before then sends a new request.
     */
    private boolean isFirstOpen = true;
    private boolean haveData = false;

    private void initAvailableMusicList() {
        if (mAppContext == null) {
            return;
        }

        if (isFirstOpen || !haveData) {
            isFirstOpen = false;
            //再初始化动态的item且将默认项设为选中
            mMusicPopViewManager.setCutterIconCallback(new MusicPopViewManager.CutterIconCallback() {
                @Override
                public void onCutterIcon(boolean isCut) {
                    if (isCut) {
                        mBtnCut.setVisibility(View.VISIBLE);
                    } else {
                        mBtnCut.setVisibility(View.INVISIBLE);
                    }
                }
            });

            mEditorVideoPresenter.getAvailableMusic(new EditorVideoPresenterEx.OnRequestCallback<MusicResult>() {
                @Override
                public void onResult(MusicResult result, boolean success, String errMsg) {
                    // Only the first successful answer builds the list. A reopen before it arrived
                    // sent a second request, whose answer adds nothing.
                    if (success && result != null && !haveData) {
                        initdata(result.getResult());
                        haveData = true;
                    }
                }
            });
        }
    }

    private void initdata(List<MusicBean> musicList) {
        // Every item is 80 by 100 dp with a 5 dp left margin, and all track items share this one
        // params object. blankParam makes a 10 by 3 dp spacer that pads the end of the row after
        // the last item.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(UIUtils.dip2px(mAppContext, 80), UIUtils.dip2px(mAppContext, 100));
        LinearLayout.LayoutParams blankParam = new LinearLayout.LayoutParams(UIUtils.dip2px(mAppContext, 10), UIUtils.dip2px(mAppContext, 3));
        param.leftMargin = UIUtils.dip2px(mAppContext, 5);

        //无音乐模拟一个选中
        MusicItemView emptyItemView = new MusicItemView(mAppContext, mMainHandler);
        // The synthetic "no music" entry is always added first and made both the default and the
        // current selection. The presenter's selected music starts as its name with an empty URL.
        MusicBean defaultBean = new MusicBean(0, "", "无音乐" ,"", 0L);
        emptyItemView.updateBaseConfig(defaultBean);
        emptyItemView.setOnSelectCallback(this);
        mLlSelectMusic.addView(emptyItemView, param);
        mEditorVideoPresenter.setSelectedMusic(defaultBean.getName(), defaultBean.getUrl());
        mMusicPopViewManager.setDefaultItem(emptyItemView);
        mMusicPopViewManager.changeSelectedItemNow(emptyItemView);

        // Track items are not made the current selection when they are added; they only become
        // selected through onTrySelectAction.
        for (int i = 0; i < musicList.size(); i++) {
            MusicBean bean = musicList.get(i);
            MusicItemView itemView = new MusicItemView(mAppContext, mMainHandler);
            itemView.updateBaseConfig(bean);
            itemView.setOnSelectCallback(this);
            mLlSelectMusic.addView(itemView, param);
        }
        View lastblank = new View(mAppContext);
        mLlSelectMusic.addView(lastblank, blankParam);
    }

    @Override
    public void onTrySelectAction(MusicItemView view, boolean isNoMusic) {
        // isAction reflects only whether the presenter exists. The boolean returned by the remove
        // or insert call decides the seek and has no effect on the selection.
        boolean isAction = true;
        if (isNoMusic) {
            isAction = doRemoveMusicAction();
        } else {
            // The item's own start time is passed as the cut start of the inserted music.
            long startTime = view.getStartTime();
            isAction = doInsertMusicAction(startTime);
        }
        if (isAction) {
            mMusicPopViewManager.changeSelectedItemNow(view);
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int seekBarId = seekBar.getId();
        // For example, progress 60 gives 0.6 to the video volume but 0.3 to the music volume, so
        // at the same position the music is always half as loud as the original sound.
        final float sbProgress = (float) progress / 100.0F;

        if (seekBarId == R.id.sb_editor_video_volume_seek) {
            doSetVideoVolumAction(sbProgress);
        } else if (seekBarId == R.id.sb_editor_music_volume_seek) {
            doSetMusicVolumAction(sbProgress / 2.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }



    @Override
    public void onClick(View v) {
        // The click is reported to the analytics agent before it is dispatched by view id.
        WmdaAgent.onViewClick(v);
        int viewId = v.getId();

        if (viewId == R.id.btn_cancel) {
            doCancelAction();
        } else if (viewId == R.id.btn_confirm) {
            doConfirmAction();
        } else if (viewId == R.id.btn_cut) {
            if (mEditorVideoPresenter != null) {
                mEditorVideoPresenter.showPopup(6);
            }
        } else if (viewId == R.id.btn_record_music) {
            if (mEditorVideoPresenter != null) {
                // Recording first runs the music-view animation, then pauses playback, and only
                // then opens the next popup, so playback is already stopped when that popup
                // appears.
                mEditorVideoPresenter.openMusicViewAnimation();
                mEditorVideoPresenter.pause();
                mEditorVideoPresenter.showPopup(9);
            }
        }

    }

    private void doCancelAction() {
    }

    private void doConfirmAction() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the root view. Any event, down or move alike,
        // whose point lies outside music_layout closes the overlay.
        if (!isInGridView(event)) {
            closeOverlayer();
        }
        return true;
    }

    /**
     * 点击选择 “无音乐”，删除音乐action
     *
     * @return false 表示没有任何可操作性
     */
    private boolean doRemoveMusicAction() {
        // The method returns true whenever the presenter exists. The seek back to time 0 happens
        // only when the removal call itself reports true.
        if (mEditorVideoPresenter != null) {
            if(mEditorVideoPresenter.doRemoveMusicJsonEx()){
                mEditorVideoPresenter.seekTo(0L, true);
            }
            return true;
        }
        return false;
    }

    /**
     * 替换背景音乐Action
     *
     * @param startTime 裁剪开始时间
     *
     * @return false 表示没有任何可操作性
     */
    private boolean doInsertMusicAction(long startTime) {
        if (mEditorVideoPresenter != null) {
            // This mirrors doRemoveMusicAction: playback seeks to 0 only when the insertion
            // reports true, while the return value depends only on the presenter being present.
            if(mEditorVideoPresenter.doInsertMusicJsonEx(startTime)){
                mEditorVideoPresenter.seekTo(0L, true);
            }
            return true;
        }
        return false;
    }

    /**
     * 原音音量大小设置
     *
     * @param volume 音量值
     */
    private void doSetVideoVolumAction(float volume) {
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.setVideoVolume(volume);
        }
    }

    /**
     * 音乐音量大小设置
     *
     * @param volume 音量值
     */
    private void doSetMusicVolumAction(float volume) {
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.setMusicVolume(volume);
        }
    }

    @Override
    public boolean onBackPressed() {
        closeOverlayer();
        return true;
    }

    private boolean isInGridView(MotionEvent event) {
        Rect rect = new Rect();
        // getHitRect gives bounds in the parent's coordinates, while the event coordinates are
        // relative to the touched root. The test therefore matches correctly only while
        // music_layout is a direct child of that root.
        layout_2.getHitRect(rect);
        if (rect.contains((int) event.getX(), (int) event.getY())) {
            return true;
        }
        return false;
    }
}
