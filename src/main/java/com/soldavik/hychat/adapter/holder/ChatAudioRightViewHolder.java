/*
 * Binds an outgoing audio message into a right-aligned chat row: time header, own avatar,
 * duration, send-state views and a play-on-tap handler. Playback is wired only once a path is
 * known, either the local url, a url starting with "/", or a file delivered by a download listener
 * built for the bound message. updateUIBySendStatus shows the failure marker or the progress bar
 * according to the send state, and offers a resend that posts an event on EventBus. The field
 * mIMMessage is shared by setData, the click handlers and the listeners, which compare against it
 * to drop results after a rebind.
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
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.downloader.VolleyError;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMAudioMsgWrapper;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.eventbus.ResendMessageEvent;
import com.soldavik.hychat.sound.SoundPlayer;
import com.soldavik.hychat.ui.widget.GmacsDialog;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音信息右侧布局
 */
public class ChatAudioRightViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.play_img)
    ImageView playImg;
    @BindView(R.id.play_img_layout)
    RelativeLayout playImgLayout;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.send_progress)
    ProgressBar progress;
    @BindView(R.id.right_failed_send)
    ImageView rightFailedSend;
    @BindView(R.id.tv_status)
    TextView status;
    private IMMessageWrapper mIMMessage;
    private TalkWrapper mTalk;

    public ChatAudioRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_audio_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo messageInfo) {
        // Assigned before any listener is built, because audioDownloadListenerFor captures this
        // value to recognise its own message later.
        mIMMessage = messageInfo.getImMessageWrapper();
        // The cast requires an IMAudioMsg; any other message type throws ClassCastException.
        final IMAudioMsgWrapper bean = new IMAudioMsgWrapper((IMAudioMsg) messageInfo.getImMessageWrapper().getmIMMessage());

        String chatTime = ChatUtils.getChatTime(messageInfo);
        // A null or empty chat time hides the time header.
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);

        ChatUtils.initRightUser(rightHead);

        // The click listener handed over posts a DeleteMessageEvent carrying this message on the
        // default EventBus.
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

        // Tapping the marker downloads the url again through a listener for this message.
        ChatUtils.setAudioReDownloadListener(rightFailedSend, bean.getmUrl(), audioDownloadListenerFor(mIMMessage));

        //播放语音
        if (!TextUtils.isEmpty(bean.getmLocalUrl())) {
            setPlayView(bean.getmLocalUrl());
        } else if (!TextUtils.isEmpty(bean.getmUrl())) {
            // A url beginning with "/" is used as a file path and played directly, without a
            // download.
            if (bean.getmUrl().startsWith("/")) {
                setPlayView(bean.getmUrl());
            } else {
                // Clears any path left from a previous binding until the download delivers a new
                // one.
                playImg.setTag("");
                ChatUtils.audioDownload(bean.getmUrl(), audioDownloadListenerFor(mIMMessage));
            }
        }

        //语音时长
        duration.setVisibility(View.VISIBLE);
        // Duration is followed by two apostrophes, e.g. 8 is shown as "8''".
        duration.setText(bean.getmDuration() + "''");
        updateUIBySendStatus(messageInfo);
        ChatUtils.initStatus(status, bean.getmIMAudioMsg().message);
    }

    /**
     * 设置可播放语音
     *
     * @param path 本地路径或下载地址
     */
    private void setPlayView(String path) {
        if (rightFailedSend != null) {
            rightFailedSend.setVisibility(View.GONE);
        }
        playImg.setVisibility(View.VISIBLE);
        playImg.setTag(path);
        setAudioClickListener();
        ChatUtils.playOrStopAnimate(playImg, mIMMessage, false);
    }

    private void setAudioClickListener() {
        playImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Plays the tagged path under the message's local id; completion posts an
                // animation refresh to the UI thread, and the call after startPlaying refreshes it
                // at once.
                SoundPlayer.getInstance().startPlaying(playImg.getTag().toString(), new SoundPlayer.VoiceCompletion() {
                    @Override
                    public void onCompletion(MediaPlayer mp, final boolean isNormal) {
                        itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                ChatUtils.playOrStopAnimate(playImg, mIMMessage, false);
                            }
                        });
                    }
                }, mIMMessage.getMessage().mLocalId);
                ChatUtils.playOrStopAnimate(playImg, mIMMessage, false);
            }
        });
    }

    /**
     * Public so the send state can be refreshed without a full rebind; a null message does
     * nothing, and nothing changes unless both the marker and the progress bar are bound.
     */
    public void updateUIBySendStatus(final MessageInfo msg) {
        if (null == msg) return;
        if (rightFailedSend != null && progress != null) {
            switch (msg.getSendState()) {
                // States 2 and 0 show the marker with a click that opens a retry dialog and hide
                // the progress bar; state 1 shows only the progress bar; any other state hides
                // both.
                case 2:
                case 0:
                    rightFailedSend.setVisibility(View.VISIBLE);
                    rightFailedSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WmdaAgent.onViewClick(view);
                            final GmacsDialog.Builder dialog = new GmacsDialog.Builder(itemView.getContext(), 3);
                            dialog.initDialog(itemView.getContext().getText(R.string.retry_or_not),
                                    itemView.getContext().getText(R.string.retry),
                                    itemView.getContext().getText(R.string.cancel),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            WmdaAgent.onViewClick(view);
                                            // Confirming switches the row to the in-progress look
                                            // before posting a ResendMessageEvent for this
                                            // message, then closes the dialog.
                                            rightFailedSend.setVisibility(View.GONE);
                                            progress.setVisibility(View.VISIBLE);
                                            ResendMessageEvent event = new ResendMessageEvent(new MessageWrapper(msg.getImMessageWrapper().getMessage()));
                                            EventBus.getDefault().post(event);
                                            dialog.dismiss();
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            WmdaAgent.onViewClick(view);
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                    });
                    progress.setVisibility(View.GONE);
                    break;
                case 1:
                    rightFailedSend.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    break;
                default:
                    rightFailedSend.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
            }
        }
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
                    setPlayView(result);
                }
            });
        }

        @Override
        public void onFailed(VolleyError error) {
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    playImg.setVisibility(View.VISIBLE);
                    playImg.setTag("");
                    duration.setVisibility(View.GONE);
                    rightFailedSend.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    /**
     * Returns a listener bound to the given message. Each result is posted to the UI thread and
     * applied only while that message is still bound. Success makes the returned path playable
     * through setPlayView. Failure clears the tag, hides the duration and shows the marker.
     */
    private ChatUtils.AudioDownloadListener audioDownloadListenerFor(final IMMessageWrapper message) {
        return new ChatUtils.AudioDownloadListener() {
            @Override
            public void onSuccess(final String result) {
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == mIMMessage) {
                            setPlayView(result);
                        }
                    }
                });
            }

            @Override
            public void onFailed(VolleyError error) {
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == mIMMessage) {
                            playImg.setVisibility(View.VISIBLE);
                            playImg.setTag("");
                            duration.setVisibility(View.GONE);
                            rightFailedSend.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
    }
}
