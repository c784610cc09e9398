/*
 * A bottom-anchored popup that lets the user pick one live channel from a scroll picker and
 * reports the chosen index through OnSelectListener. The channel list is handed to the picker at
 * construction. The picker's scroll-finished callback records the index in selectedPosition. The
 * confirm tap dismisses the popup and passes that index on, while cancel only dismisses. show()
 * dims the host activity window by adding FLAG_DIM_BEHIND and halving its alpha, and the dismiss
 * listener set in the constructor restores both.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.popup;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peltavan.GetLiveChannelBean;
import com.utils.EasyPickerView;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class ZenveLorAppChooseLiveChannelPopupWindow extends PopupWindow implements View.OnClickListener{

    private Activity mContext;
    private boolean isShow;

    private TextView mTvChooseLiveChannelCancel,mTvChooseLiveChannelConfirm;
    private EasyPickerView mEpChooseLiveChannel;

    private OnSelectListener onEnsureClickListener;
    private List<GetLiveChannelBean.DataDTO> mChannelList;

    // 当前选中的item
    private int selectedPosition = 0;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ZenveLorAppChooseLiveChannelPopupWindow(Activity context, List<GetLiveChannelBean.DataDTO> options, int width, int height) {
        super(width, height);
        this.mContext = context;
        // The list must be stored before initUI runs, because initUI passes it straight to the
        // picker.
        this.mChannelList = options;
        setContentView(LayoutInflater.from(context).inflate(R.layout.wbvideoapp_choose_live_channel_popup_window, null));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        initUI();
        initListener();
    }

    public void initUI() {
        mTvChooseLiveChannelCancel = (TextView) getContentView().findViewById(R.id.tv_choose_live_channel_cancel);
        mTvChooseLiveChannelConfirm = (TextView) getContentView().findViewById(R.id.tv_choose_live_channel_confirm);
        mEpChooseLiveChannel = (EasyPickerView) getContentView().findViewById(R.id.wp_choose_live_channel);
        // The index later reported through onAgree comes from this picker's scroll callbacks.
        mEpChooseLiveChannel.setDataList(mChannelList);
    }

    private void initListener() {
        mTvChooseLiveChannelCancel.setOnClickListener(this);
        mTvChooseLiveChannelConfirm.setOnClickListener(this);

        // EasyPickerView的事件监听
        mEpChooseLiveChannel.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                // Intermediate positions are only logged; the selection is not taken while
                // scrolling is still going on.
                Log.e("onScrollChanged::", "" + curIndex);
            }

            @Override
            public void onScrollFinished(int curIndex) {
                Log.e("onScrollFinished::", "" + curIndex);
                // Only a finished scroll updates the choice, so confirming without ever scrolling
                // reports the initial value 0.
                selectedPosition = curIndex;
            }
        });
    }

    public void show(View parent) {
        // 设置全屏的时候外部变暗
        Window window = mContext.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        // The popup is anchored to the bottom of parent's window with no offset, and the
        // BottomDialogAnimation style set in the constructor animates its entry.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setShow(true);
    }

    public void dismiss() {
        // Clearing the flag here means every dismissal routed through this override also resets
        // isShow.
        setShow(false);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if (view.getId() == R.id.tv_choose_live_channel_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_choose_live_channel_confirm) {
            // dismiss() runs first, so the popup is already closing when the listener acts on the
            // index. selectedPosition is not reset, so showing this instance again keeps the last
            // recorded index.
            dismiss();
            onEnsureClickListener.onAgree(selectedPosition);
        }
    }

    /**
     * 设置事件回调
     */
    public void setOnEnsureClickListener(OnSelectListener onEnsureClickListener) {
        // Confirm calls this listener directly in onClick, so it has to be set before the user can
        // tap confirm.
        this.onEnsureClickListener = onEnsureClickListener;
    }

    public interface OnSelectListener {
        void onAgree(int selectedPosition);
    }
}
