/*
 * Tests microphone access by opening and starting an AudioRecord with the static settings, then
 * reading its recording state rather than asking for a permission flag. If it fails, it shows a
 * dialog that can open the system application settings and returns false. If it succeeds, it stops
 * and releases the recorder and returns true. The static fields are shared and mutable, and each
 * call overwrites bufferSizeInBytes.
 */
package com.soldavik.hychat.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.dortefen.wmda.autobury.WmdaAgent;

public class CheckPermissionUtils {

    //音频获取源
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    //音频采样率
    public static int sampleRateInHz = 44100;
    //设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    //音频数据格式:PCM 16位每个样本
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    //缓冲区字节大小
    public static int bufferSizeInBytes = 0;

    /**
     * 检测是否有录音权限
     */
    public static boolean isHasPermission(final Context context) {
        AudioRecord audioRecord = null;
        boolean flag;
        try {
            //根据录音参数构造AudioRecord实体对象
            bufferSizeInBytes = 0;
            // For an unsupported combination getMinBufferSize returns a negative error code, the
            // constructor then throws, and audioRecord stays null.
            bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                    channelConfig, audioFormat);
            audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                    channelConfig, audioFormat, bufferSizeInBytes);
            // Construction and startRecording errors are caught, so a failure here only shows in
            // the check below.
            audioRecord.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A recorder that could not be built, or is not recording, counts as denied: a dialog
        // pointing to system settings is shown and false is returned.
        if (audioRecord == null || audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // The dialog is shown without blocking, so the false result is returned before the
            // user picks either button.
            new AlertDialog.Builder(context)
                    .setTitle("提示")//设置对话框标题
                    .setMessage("经检测语音权限未开启，设置方法：三方手机管理(应用宝、360)->安全->权限管理程序->应用程序->勾选语音权限。或去设置中心找到应用设置权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WmdaAgent.onDialogClick(dialog, which);
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {//添加确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WmdaAgent.onDialogClick(dialog, which);
                            dialog.dismiss();
                            // Opens the general list of applications, not this app's own page, so
                            // the user still has to find the app there.
                            context.startActivity(new Intent( Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        }
                    }).show();
            // The recorder can exist without recording, for example when startRecording failed, so
            // it is still released to free the audio resources.
            if (audioRecord != null) {
                audioRecord.release();
            }
            flag = false;
        } else {
            if (audioRecord != null) {
                // The recording is stopped before release so the probe does not keep the
                // microphone after returning true.
                audioRecord.stop();
                audioRecord.release();
            }
            flag = true;
        }
        return flag;
    }
}
