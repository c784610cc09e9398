/*
 * Shows a just-recorded video playing on a loop and lets the user either go on to post it or throw
 * it away. initData reads the video and thumbnail paths from the launching intent, so it must run
 * before setVideoParams starts playback. Confirming passes both paths to DynamicPostActivity and
 * finishes this screen. Cancelling goes through onBackPressed, which asks first; if the user gives
 * up the video, both files are deleted and the recorder screen reopens.
 */
package com.soldavik.model.mycenter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.soldavik.R;
import com.soldavik.activity.mycenter.DynamicPostActivity;
import com.soldavik.activity.mycenter.RecorderActivity;
import com.soldavik.activity.mycenter.VideoConfirmActivity;
import com.soldavik.utils.FileUtils;
import com.utils.PageSwitchUtils;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class VideoConfirmModel extends BaseModel implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private VideoConfirmActivity context;

    private VideoView vv_video_confirm;
    private ImageView iv_cancel_video;
    private ImageView iv_confirm_video;

    private String videoPath;
    private String thumbPath;

    private CommonDialog confirmDialog;

    public VideoConfirmModel(VideoConfirmActivity context) {
        this.context = context;
    }

    public void initView() {
        vv_video_confirm = context.findViewById(R.id.vv_video_confirm);
        iv_cancel_video = context.findViewById(R.id.iv_cancel_video);
        iv_confirm_video = context.findViewById(R.id.iv_confirm_video);
    }

    public void setListener() {
        iv_cancel_video.setOnClickListener(new OnVideoCancelListener());
        iv_confirm_video.setOnClickListener(new OnVideoConfirmListener());
        vv_video_confirm.setOnPreparedListener(this);
        vv_video_confirm.setOnErrorListener(this);
        vv_video_confirm.setOnCompletionListener(this);
    }

    public void initData() {
        Intent intent = context.getIntent();
        videoPath = intent.getStringExtra("videoPath");
        thumbPath = intent.getStringExtra("videoThumbPath");
    }

    /**
     * An empty or missing path skips playback, leaving the view blank while both buttons still
     * work.
     */
    public void setVideoParams() {
        if (!TextUtils.isEmpty(videoPath)) {
            vv_video_confirm.setVideoPath(videoPath);
            vv_video_confirm.start();
        }
    }

    /**
     * resume then start resumes playback when the screen comes back. The null check covers calls
     * made before initView.
     */
    public void onResume() {
        if (vv_video_confirm != null) {
            vv_video_confirm.resume();
            vv_video_confirm.start();
        }
    }

    public void onPause() {
        if (vv_video_confirm != null) {
            vv_video_confirm.pause();
        }
    }

    /**
     * The dialog is dismissed and cleared so it does not outlive the activity. stopPlayback then
     * releases the player.
     */
    public void onDestroy() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (vv_video_confirm != null) {
            vv_video_confirm.stopPlayback();
        }
    }

    /**
     * Restarting on completion works alongside the looping set in onPrepared, so playback
     * continues if looping does not take effect.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }

    /**
     * Returning false does not consume the error, so VideoView's default error handling goes on.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }


    private class OnVideoCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            onBackPressed();
        }
    }

    /**
     * Only the paths are handed on, not the files, so nothing is deleted when confirming.
     */
    private class OnVideoConfirmListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            Intent intent = new Intent(context, DynamicPostActivity.class);
            intent.putExtra("postVideoPath", videoPath);
            intent.putExtra("postVideoThumbPath", thumbPath);
            context.startActivity(intent);
            context.finish();
        }
    }

    /**
     * The dialog is built once, on first use, and reused by later presses until onDestroy clears
     * it. It cannot be dismissed by the back key or by touching outside it. "Continue" only closes
     * it. "Give up" deletes the video and thumbnail before reopening the recorder and finishing
     * this screen.
     */
    public void onBackPressed() {
        if (confirmDialog == null) {
            confirmDialog = new CommonDialog(context);

            confirmDialog.setContent("确定放弃该视频？");
            confirmDialog.setContentColor(R.color.lc_333333);
            confirmDialog.setBtnCancelText("继续发布");
            confirmDialog.setBtnCancelColor(R.color.lc_333333);
            confirmDialog.setBtnSureText("放弃");
            confirmDialog.setBtnSureColor(R.color.common_orange);
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    confirmDialog.dismiss();
                    FileUtils.deleteFile(videoPath);
                    FileUtils.deleteFile(thumbPath);
                    //跳转
                    PageSwitchUtils.goToActivity(context, RecorderActivity.class);
                    context.finish();
                }

                @Override
                public void onDialogClickCancel() {
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.show();
    }

}
