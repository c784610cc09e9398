/*
 * Lets the user pick where the selected music starts playing. onOpen reads the selected item from
 * MusicPopViewManager and shows its name, cover, length and current start on a percentage seek
 * bar. Dragging the bar updates the shown start time, and releasing it writes that time to the
 * item. Cancel, change and back call cancelCutterMusic, confirm calls confirmCutterMusic, and each
 * then shows presenter popup 3.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.common.thirdparty.ImageUtil;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.MusicPopViewManager;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.view.CutMusicSeekBar;
import com.dortefen.wbvideoandroidapp.editor.popup.view.MusicItemView;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PopupEditCutMusicMenu extends BaseOverlayerComponent implements View.OnClickListener, CutMusicSeekBar.OnProgressChanged {
    private View mBtnCancel;
    private View mBtnFinish;
    private View mBtnChange;

    private ImageView mImageCover;
    private TextView mTextName;
    private TextView mTextStartTime;
    private TextView mTextAllTime;
    private CutMusicSeekBar mSeekBar;


    private Context mAppContext;
    private EditorVideoPresenterEx mEditorVideoPresenter;
    private MusicPopViewManager mMusicPopViewManager;

    /**
     * Start time derived from the latest progress value; it is committed to the item only on
     * release.
     */
    private float currenttime;
    /**
     * Item taken in the latest onOpen; while null, the progress and release handlers do nothing.
     */
    private MusicItemView mMusicItemView;

    public PopupEditCutMusicMenu(Context mContext) {
        super(mContext, R.layout.overlayer_menu_cutmusic_editor);
        mAppContext = mContext.getApplicationContext();
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(mContext);
        mEditorVideoPresenter.initMusicPopup(mContext);
        mMusicPopViewManager = MusicPopViewManager.getInstance(mContext);
    }


    @Override
    protected void initView(View view) {
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnFinish = view.findViewById(R.id.btn_confirm);
        mBtnChange = view.findViewById(R.id.music_change);

        mImageCover = (ImageView) view.findViewById(R.id.music_cover);
        mTextName = (TextView) view.findViewById(R.id.music_name);
        mTextStartTime = (TextView) view.findViewById(R.id.music_time_start);
        mTextAllTime = (TextView) view.findViewById(R.id.music_time_all);
        mSeekBar = (CutMusicSeekBar) view.findViewById(R.id.seekbar_music);

        mBtnCancel.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mBtnChange.setOnClickListener(this);
    }

    @Override
    public void onOpen(Object object) {
        openInitView();
    }

    @Override
    public void onClose(Object object) {
    }

    @Override
    public boolean onBackPressed() {
        // Back behaves like cancel and returns true, so the event stops here.
        mMusicPopViewManager.cancelCutterMusic();
        mEditorVideoPresenter.showPopup(3);
        return true;
    }

    @Override
    public int getAnimationType() {
        return 0;
    }

    @Override
    public void onStartTouch(CutMusicSeekBar seekbar) {
    }

    @Override
    public void onProgressChanged(float progress, CutMusicSeekBar seekbar) {
        Log.e("progress", "onProgressChanged: " + progress);
        if (mMusicItemView == null) {
            return;
        }
        // Progress is a percentage: with musicDuration 30000 and progress 25, frac is 0.25 and
        // currenttime is 7500.
        float frac = progress / 100f;
        currenttime = mMusicItemView.mMusicConfig.musicDuration * frac;
        mTextStartTime.setText(MusicPopViewManager.getFormatMS(frac * mMusicItemView.mMusicConfig.musicDuration));
    }

    @Override
    public void onStopTouch(CutMusicSeekBar seekbar) {
        if (mMusicItemView != null) {
            // The cast to long drops any fraction of the computed time.
            mMusicItemView.setStartTime((long) currenttime);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (mEditorVideoPresenter != null) {
                mMusicPopViewManager.cancelCutterMusic();
                mEditorVideoPresenter.showPopup(3);
            }

        } else if (id == R.id.btn_confirm) {
            if (mEditorVideoPresenter != null) {
                mMusicPopViewManager.confirmCutterMusic();
                mEditorVideoPresenter.showPopup(3);
            }

        } else if (id == R.id.music_change) {
            // The change button does the same as cancel.
            if (mEditorVideoPresenter != null) {
                mMusicPopViewManager.cancelCutterMusic();
                mEditorVideoPresenter.showPopup(3);
            }

        }
    }

    private void openInitView() {
        mMusicItemView = mMusicPopViewManager.getSelectedItemNow();
        // Views are filled only for a selected item with positive duration; this check also keeps
        // the division below from dividing by zero.
        if (mMusicItemView != null && mMusicItemView.mMusicConfig.musicDuration > 0) {
            mTextName.setText(mMusicItemView.mMusicConfig.musicName);
            mTextStartTime.setText(MusicPopViewManager.getFormatMS(0.0f));
            mTextAllTime.setText(MusicPopViewManager.getFormatMS(mMusicItemView.mMusicConfig.musicDuration));
            ImageUtil.getInstance().loadCircleImage(mContext, mImageCover, mMusicItemView.mMusicConfig.coverUrl);
            mSeekBar.setOnProgressChangeListener(this, mEditorVideoPresenter.getVideoLength(), mMusicItemView.mMusicConfig.musicDuration);
            // Converts the stored start back to a percentage: a start of 7500 in a duration of
            // 30000 gives 25.
            mSeekBar.setProgress(mMusicItemView.getStartTime() * 100L / mMusicItemView.mMusicConfig.musicDuration);
        }
    }
}
