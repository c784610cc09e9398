/*
 * Runs the shared clean-up at the end of a call: finishWithState picks a toast from the State's
 * status and from whether the user ended the call. It then resets the static audio-route and
 * video-layout preferences kept by the call fragments, so the next call starts from defaults, and
 * releases audio focus.
 */
package com.dortefen.android.wrtckit.delegate;

import android.content.Context;
import android.media.AudioManager;

import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.ToastUtil;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.android.wrtckit.view.AudioConnectedFragment;
import com.dortefen.android.wrtckit.view.IPCallFragment;
import com.dortefen.android.wrtckit.view.VideoConnectedFragment;

public class FinishDelegate {

    //当finish时候做一些通用的收尾工作，如显示一些toast等等
    public static void finishWithState(Context context, State state) {
        // Cancel, refuse and hang-up all show toast_chat_cancel when isSelfAction is true, and a
        // remote-specific toast otherwise; time-out and busy ignore isSelfAction.
        switch (state.status) {
            case State.STATUS_CANCELED:
                if (state.isSelfAction) {
                    ToastUtil.showToast(R.string.toast_chat_cancel);
                } else {
                    ToastUtil.showToast(R.string.toast_chat_cancel_remote);
                }
                break;
            case State.STATUS_REFUSED:
                if (state.isSelfAction) {
                    ToastUtil.showToast(R.string.toast_chat_cancel);
                } else {
                    ToastUtil.showToast(R.string.toast_chat_refuse_remote);
                }
                break;
            case State.STATUS_INVITING_TIME_OUT:
                ToastUtil.showToast(R.string.toast_chat_invite_time_out);
                break;
            case State.STATUS_HANG_UP:
                if (state.isSelfAction) {
                    ToastUtil.showToast(R.string.toast_chat_cancel);
                } else {
                    ToastUtil.showToast(R.string.toast_chat_hang_up_remote);
                }
                break;
            case State.STATUS_BUSY:
                ToastUtil.showToast(R.string.toast_other_busy);
                break;
            // Any status without its own case, such as STATUS_FAILED (6) or
            // STATUS_UNKNOWN_INTERRUPT (10), shows the free-text errorMessage carried in the State
            // instead.
            default:
                ToastUtil.showToast(state.errorMessage);
                break;
        }

        //挂断后重置为2(听筒模式)
        AudioConnectedFragment.sPreferAudioMode = State.AUDIO_MODE_EAR;
        IPCallFragment.sPreferAudioModeIp = State.AUDIO_MODE_EAR;
        VideoConnectedFragment.isLocalRendererLarger = false;
        AudioManager audioManager = (AudioManager) WRTCEnvi.appContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
    }
}
