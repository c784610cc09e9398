/*
 * A dismissible reminder banner that inflates its layout into itself, shows text supplied by the
 * caller and reports only close-icon taps to an optional listener. The open button gets no handler
 * here; callers get it through getTvOpen() and attach their own.
 */
package com.soldavik.hychat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ConversationRemindView extends FrameLayout {
    private ImageView ivClose;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private TextView tvContent;
    private Button tvOpen;

    public interface OnItemClickListener {
        void onCloseClick();
    }

    public ConversationRemindView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ConversationRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public ConversationRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * All constructors call this, so the three view fields are ready before any public method is
     * used.
     */
    private void initView() {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_conversion_remind, this);
        this.tvContent = (TextView) view.findViewById(R.id.tv_conversion_remind_content);
        this.tvOpen = (Button) view.findViewById(R.id.btn_conversion_remind_open);
        this.ivClose = (ImageView) view.findViewById(R.id.iv_conversion_remind_close);
        this.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // With no listener set, a close tap is only recorded and the banner stays visible,
                // since this view never hides itself.
                if (ConversationRemindView.this.onItemClickListener != null) {
                    ConversationRemindView.this.onItemClickListener.onCloseClick();
                }
            }
        });
    }

    public void setTvContent(String content) {
        this.tvContent.setText(content);
    }

    /**
     * Returns the open Button so the caller can set its click handler or text.
     */
    public Button getTvOpen() {
        return this.tvOpen;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
