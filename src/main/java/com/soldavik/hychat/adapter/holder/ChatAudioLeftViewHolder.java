/*
 * Binds an incoming audio message into a left-aligned chat row: time header, sender, unread
 * marker, duration, and a tap handler that plays a cached file or downloads it first. Each setData
 * builds a wrapper listener that posts download results to the UI thread. It forwards them to
 * mAudioDownloadListener only while the holder still shows the same message, and that listener
 * then plays the file or shows the failure marker. The fields mIMMessage and isDownloading are
 * shared by setData, the tap handler and these callbacks. The first tap on an unplayed message
 * marks it played before its download starts.
 */
package com.soldavik.hychat.adapter.holder;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.msg.data.IMAudioMsg;
import com.common.gmacs.parse.message.Message;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.downloader.VolleyError;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMAudioMsgWrapper;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.logic.HyMessageLogic;
import com.soldavik.hychat.sound.SoundPlayer;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音消息左侧布局
 */
public class ChatAudioLeftViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.play_img)
    ImageView playImg;
    @BindView(R.id.play_img_layout)
    RelativeLayout playImgLayout;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.voice_no_read)
    ImageView voiceNoRead;
    @BindView(R.id.left_failed_down)
    ImageView leftFailedDown;
    @BindView(R.id.send_progress)
    ProgressBar downloadProgress;
    /**
     * Message currently bound to this holder; callbacks compare it by reference to drop results
     * that belong to an earlier binding.
     */
    private IMMessageWrapper mIMMessage;
    /**
     * True from the start of a download until a listener callback runs on the UI thread or the
     * holder is bound to another message. While it is true, taps on the bubble are ignored, so a
     * second download is not started.
     */
    private boolean isDownloading;


    public ChatAudioLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_audio_left);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo messageInfo) {
        // A download started for the message this holder showed before does not carry over; a
        // rebind of the same message keeps its pending download.
        if (mIMMessage != messageInfo.getImMessageWrapper()) {
            isDownloading = false;
            downloadProgress.setVisibility(View.GONE);
        }
        mIMMessage = messageInfo.getImMessageWrapper();
        // Captured per bind so the callbacks below can tell whether their message is still shown.
        // Example: the holder binds A and starts a download, then is recycled for B; A's result
        // arrives, boundMessage A differs from mIMMessage B, and it is dropped.
        final IMMessageWrapper boundMessage = mIMMessage;
        final ChatUtils.AudioDownloadListener downloadListener = new ChatUtils.AudioDownloadListener() {
            @Override
            public void onSuccess(final String result) {
                // The check runs inside the posted runnable, on the UI thread where setData also
                // reassigns mIMMessage, so it compares against the binding current at that moment.
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (boundMessage == mIMMessage) {
                            mAudioDownloadListener.onSuccess(result);
                        }
                    }
                });
            }

            @Override
            public void onFailed(final VolleyError error) {
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (boundMessage == mIMMessage) {
                            mAudioDownloadListener.onFailed(error);
                        }
                    }
                });
            }
        };
        // The cast requires the wrapped message to be an IMAudioMsg; any other type throws
        // ClassCastException here.
        final IMAudioMsgWrapper bean = new IMAudioMsgWrapper((IMAudioMsg) messageInfo.getImMessageWrapper().getmIMMessage());

        String chatTime = ChatUtils.getChatTime(messageInfo);
        // TextUtils.isEmpty is true for null as well as "", so either value hides the time header.
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);

        ChatUtils.initLeftUser(leftHead, leftName, messageInfo);

        // The click listener handed over posts a DeleteMessageEvent carrying this message on the
        // default EventBus; removing the message is left to the event's subscribers.
        ChatUtils.setAudioMsgOnLongClickListener(playImgLayout, messageInfo,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        DeleteMessageEvent event = new DeleteMessageEvent(new MessageWrapper(messageInfo.getImMessageWrapper().getMessage()));
                        EventBus.getDefault().post(event);
                    }
                });

        ChatUtils.setVoiceViewWidthByDuration(bean, itemView.getContext(), playImgLayout);

        // A tap on the failure marker downloads the same url again through the guarded listener,
        // so a late result is still ignored after a rebind.
        ChatUtils.setAudioReDownloadListener(leftFailedDown, bean.getmUrl(), downloadListener);

        //未读标志显示
        if (messageInfo.getImMessageWrapper().getMessage().getMsgPlayStatus() == 1) {
            voiceNoRead.setVisibility(View.GONE);
        } else {
            voiceNoRead.setVisibility(View.VISIBLE);
        }

        //录音时长
        duration.setVisibility(View.VISIBLE);
        // Duration is followed by two apostrophes, e.g. 12 is shown as "12''".
        duration.setText(bean.getmDuration() + "''");

        //播放声音
        playImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Ignores taps while a download is pending, so a second download is not started
                // for the same bubble.
                if (isDownloading) {
                    return;
                }
                //已读
                if (messageInfo.getImMessageWrapper().getMessage().getMsgPlayStatus() == 1) {
                    // A null result means no local file exists for this url yet, so the else
                    // branch downloads it.
                    String audioPath = ChatUtils.findAudioFile(bean.getmUrl());
                    if (null != audioPath) {
                        if (leftFailedDown != null) {
                            leftFailedDown.setVisibility(View.GONE);
                        }
                        playImg.setVisibility(View.VISIBLE);
                        // playAudio reads the path back from this tag.
                        playImg.setTag(audioPath);
                        ChatUtils.playOrStopAnimate(playImg, mIMMessage, true);
                        playAudio(view);
                    } else {
                        isDownloading = true;
                        downloadProgress.setVisibility(View.VISIBLE);
                        ChatUtils.audioDownload(bean.getmUrl(), downloadListener);
                    }
                } else {
                    isDownloading = true;
                    downloadProgress.setVisibility(View.VISIBLE);
                    voiceNoRead.setVisibility(View.GONE);

                    // Marks the message played both in memory and through HyMessageLogic, keyed by
                    // the other user's id and source plus the local id, before the download
                    // starts; a later rebind therefore keeps the unread dot hidden even if the
                    // download fails.
                    mIMMessage.getMessage().setMsgPlayStatus(1);
                    Message message = mIMMessage.getMessage();
                    Message.MessageUserInfo otherUserInfo = message.getTalkOtherUserInfo();
                    HyMessageLogic.getInstance().updatePlayStatusByLocalId(otherUserInfo.mUserId, otherUserInfo.mUserSource,
                            message.mLocalId, 1);
                    ChatUtils.audioDownload(bean.getmUrl(), downloadListener);
                }
            }
        });
    }

    /**
     * 播放语音
     */
    private void playAudio(View v) {
        // Plays the path stored in playImg's tag under the message's local id; the completion
        // callback is posted to the UI thread to refresh the animation, and the call after
        // startPlaying refreshes it right away. The parameter v is not read.
        SoundPlayer.getInstance().startPlaying(playImg.getTag().toString(), new SoundPlayer.VoiceCompletion() {
            @Override
            public void onCompletion(MediaPlayer mp, final boolean isNormal) {
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        ChatUtils.playOrStopAnimate(playImg, mIMMessage, true);
                    }
                });
            }
        }, mIMMessage.getMessage().mLocalId);
        ChatUtils.playOrStopAnimate(playImg, mIMMessage, true);
    }


    /**
     * 音频信息下载监听
     */
    private ChatUtils.AudioDownloadListener mAudioDownloadListener = new ChatUtils.AudioDownloadListener() {
        @Override
        public void onSuccess(final String result) {
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (leftFailedDown != null) {
                        leftFailedDown.setVisibility(View.GONE);
                    }
                    // Clearing the flag re-enables taps before playback starts.
                    isDownloading = false;
                    downloadProgress.setVisibility(View.GONE);
                    playImg.setVisibility(View.VISIBLE);
                    // The downloaded path replaces the tag so later taps on the bubble reuse it.
                    playImg.setTag(result);
                    playAudio(playImg);
                    ChatUtils.playOrStopAnimate(playImg, mIMMessage, true);
                }
            });
        }

        @Override
        public void onFailed(final VolleyError error) {
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    // On failure the duration is hidden and the failure marker is shown so the
                    // user can retry; a toast shows the error text only when an error object was
                    // passed.
                    isDownloading = false;
                    downloadProgress.setVisibility(View.GONE);
                    playImg.setVisibility(View.VISIBLE);
                    duration.setVisibility(View.GONE);
                    leftFailedDown.setVisibility(View.VISIBLE);

                    if (null != error) {
                        ToastUtilWrapper.showToast(error.getMessage());
                    }
                }
            });
        }
    };
}
