/*
 * Wires each @BindView field of ChatAudioLeftViewHolder to its view by id in the constructor, and
 * clears those fields again in unbind.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

/**
 * 语音信息左侧布局
 */
public class ChatAudioLeftViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are bound; set to null by unbind so a second call can be detected.
     */
    private ChatAudioLeftViewHolder target;

    public ChatAudioLeftViewHolder_ViewBinding(ChatAudioLeftViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view has another type; the quoted field name appears in that error message.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
        target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
        target.playImg = Utils.findRequiredViewAsType(source, R.id.play_img, "field 'playImg'", ImageView.class);
        target.playImgLayout = Utils.findRequiredViewAsType(source, R.id.play_img_layout, "field 'playImgLayout'", RelativeLayout.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.voiceNoRead = Utils.findRequiredViewAsType(source, R.id.voice_no_read, "field 'voiceNoRead'", ImageView.class);
        target.leftFailedDown = Utils.findRequiredViewAsType(source, R.id.left_failed_down, "field 'leftFailedDown'", ImageView.class);
        // The progress bar comes from the layout id send_progress but is stored in the field
        // downloadProgress.
        target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.send_progress, "field 'downloadProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ChatAudioLeftViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.time = null;
        target.leftHead = null;
        target.leftName = null;
        target.playImg = null;
        target.playImgLayout = null;
        target.duration = null;
        target.voiceNoRead = null;
        target.leftFailedDown = null;
        target.downloadProgress = null;
    }
}
