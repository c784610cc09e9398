/*
 * A clickable conversation-style row that inflates a fixed layout into itself and has setters for
 * the avatar, title, content text and a count badge. A click anywhere on the row goes to one
 * optional listener; with no listener set, the click is only recorded by WmdaAgent.
 */
package com.soldavik.hychat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ConversationItemView extends FrameLayout {
    Context context;
    TextView content;
    NetworkImageView iv_avatar;
    OnItemClickListener onItemClickListener;
    TextView redDot;
    TextView title;

    public interface OnItemClickListener {
        void onClick();
    }

    public ConversationItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ConversationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ConversationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Every constructor ends here, so the four view fields are set before any setter can run.
     * Passing this as the root attaches the layout to this view directly.
     */
    private void initView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.system_notification_list_layout, this);
        this.iv_avatar = (NetworkImageView) view.findViewById(R.id.iv_avatar);
        this.title = (TextView) view.findViewById(R.id.tv_conversation_name);
        this.redDot = (TextView) view.findViewById(R.id.tv_conversation_msg_count);
        this.content = (TextView) view.findViewById(R.id.tv_conversation_msg_text);
        // view is this FrameLayout itself, because inflate with a root returns the root, so the
        // listener covers the whole row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (ConversationItemView.this.onItemClickListener != null) {
                    ConversationItemView.this.onItemClickListener.onClick();
                }
            }
        });
    }

    /**
     * Sets the avatar's background drawable rather than its image content.
     */
    public void setImageResource(int resId) {
        this.iv_avatar.setBackground(this.context.getResources().getDrawable(resId));
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE; the badge's text and its
     * visibility are set separately.
     */
    public void setRedDotVisibility(int visibility) {
        this.redDot.setVisibility(visibility);
    }

    public void setRedDotText(String text) {
        this.redDot.setText(text);
    }

    public void setContent(String content) {
        this.content.setText(content);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
