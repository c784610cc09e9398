/*
 * A dismissible reminder banner that inflates its own layout, fills its text from an
 * EnsureServiceStatusData and, when a URL is given, makes its open button launch a hybrid web page
 * with that URL and log a tracking point. The close icon first notifies an optional listener and
 * then hides the banner's inner container. setData can be called more than once, and each call
 * updates only the parts whose values are non-empty.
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
import com.soldavik.bean.footprint.EnsureServiceStatusResponse;
import com.soldavik.utils.RouterBeanUtils;
import com.utils.StringUtil;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class VisitorRemindView extends FrameLayout {
    /**
     * Kept for inflating the layout and for starting the hybrid activity from the open button.
     */
    private Context context;

    private FrameLayout remindContainer;

    private TextView tvRemindContent;

    private Button tvRemindOpen;

    private ImageView tvRemindClose;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public abstract void onCloseClick();
    }

    public VisitorRemindView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VisitorRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VisitorRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout as a child, so view is this view and the
        // lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_remind, this);
        remindContainer = view.findViewById(R.id.fl_visitor_remind_container);
        tvRemindContent = view.findViewById(R.id.tv_visitor_remind_content);
        tvRemindOpen = view.findViewById(R.id.btn_visitor_remind_open);
        tvRemindClose = view.findViewById(R.id.iv_visitor_remind_close);
        tvRemindClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (onItemClickListener != null) {
                    onItemClickListener.onCloseClick();
                }
                // Only the inner container is hidden, after the callback has run. The
                // VisitorRemindView itself keeps its visibility and its place in the parent.
                remindContainer.setVisibility(GONE);
            }
        });
    }

    /**
     * data must not be null, because its getters are called without a check.
     */
    public void setData(final EnsureServiceStatusResponse.EnsureServiceStatusData data) {
        if (tvRemindContent == null) {
            return;
        }
        // An empty text leaves whatever the content view already shows, from the layout or from an
        // earlier call.
        if (!StringUtil.isEmpty(data.getText())) {
            tvRemindContent.setText(data.getText());
        }

        // With an empty URL no listener is set, and a listener installed by an earlier call stays
        // active. Each call with a URL replaces it.
        if (!StringUtil.isEmpty(data.getUrl())) {
            tvRemindOpen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    Map<String, Object> extra = new HashMap<>();
                    // The same URL goes under both "url" and "symbol".
                    extra.put("url", data.getUrl());
                    extra.put("symbol",data.getUrl());
                    // putAll runs after the two puts, so any "url" or "symbol" key in the parsed
                    // map would overwrite them.
                    extra.putAll(RouterBeanUtils.parseJumpParam(""));
                    context.startActivity(CommonHybridActicity.newIntent(context, extra));
                    WMDAUtils.points(10252L, getContext());
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
