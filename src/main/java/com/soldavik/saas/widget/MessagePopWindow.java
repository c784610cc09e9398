/*
 * Shows a drop-down menu with two rows, "set all read" and "set auto reply". Each row forwards to
 * the optional OnItemClickListener and then dismisses the popup. The constructor inflates and
 * measures the content before it is shown, so getPopupWindowWidth can report a width for placing
 * the popup. The popup wraps its content's width, has a fixed height of 110 dp and takes focus.
 * Its transparent background and outside-touchable setting let touches outside close it.
 */
package com.soldavik.saas.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.soldavik.saas.R;
import com.utils.DpPxUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

public class MessagePopWindow extends PopupWindow {

    private View contentView;

    private Context mContext;
    private LinearLayout ll_set_all_read;
    private LinearLayout ll_set_auto_reply;
    private OnItemClickListener onItemClickListener;

    public MessagePopWindow(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_saas_message_menu, null);

        // Measured with the popup's size from before the setWidth and setHeight calls below.
        // makeDropDownMeasureSpec decides whether each dimension is measured freely or exactly.
        contentView.measure(makeDropDownMeasureSpec(getWidth()),
                makeDropDownMeasureSpec(getHeight()));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is fixed in dp, so at density 3 it is 330 px whatever the content measures.
        setHeight(DpPxUtil.dip2px(mContext, 110.0F));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // initUI must run before initListener, because the listeners are attached to the rows
        // initUI looks up.
        initUI();
        initListener();
    }

    public void initUI(){
        ll_set_all_read = (LinearLayout) contentView.findViewById(R.id.ll_set_all_read);
        ll_set_auto_reply = (LinearLayout) contentView.findViewById(R.id.ll_set_auto_reply);
    }

    private void initListener() {
        ll_set_all_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // With no listener set, a tap still dismisses the menu.
                if (onItemClickListener != null) onItemClickListener.onClearUnReadItemClick();
                dismiss();
            }
        });

        ll_set_auto_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (onItemClickListener != null) onItemClickListener.onSetAutoReplyItemClick();
                dismiss();
            }
        });
    }

    /**
     * WRAP_CONTENT becomes UNSPECIFIED so the content reports its natural size. Any other value is
     * used as an exact size taken from its size bits.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reads the measurement taken in the constructor, so the width is available before the popup
     * is shown.
     */
    public int getPopupWindowWidth() {
        return contentView.getMeasuredWidth();
    }

    public interface OnItemClickListener {
        void onClearUnReadItemClick();

        void onSetAutoReplyItemClick();
    }
}
