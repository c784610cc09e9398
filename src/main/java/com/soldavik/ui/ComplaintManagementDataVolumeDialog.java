/*
 * Shows a bottom popup with a profile (avatar, name, description, tags) read from stored JSON and
 * invites the user to add a WeChat contact. When the dialog is created, a three-second countdown
 * starts on the add button. When it ends, the dialog dismisses itself, opens the add-WeChat URL
 * through the page router and logs an "add" click, as if the user had pressed the button. Pressing
 * add earlier dismisses the dialog and calls the caller's OnDialogClickListener, while the close
 * icon dismisses it and logs "cancel". Every dismiss cancels the timer, so the auto-open cannot
 * fire after either button. Each logged event sets popup_type by whether the from value equals
 * "navi".
 */
package com.soldavik.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.adapter.AddWeChatTagListAdapter;
import com.soldavik.bean.GlobalResponse;
import com.utils.GlideUtils;
import com.utils.SpUtils;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加微信弹窗
 */
public class ComplaintManagementDataVolumeDialog extends Dialog {

    private Context mContext;

    private String mAddWeChatWebUrl;

    /**
     * Set through setOnDialogClickListener, which returns this so the call can be chained after
     * the constructor. If it stays null, the add button only dismisses and logs.
     */
    private OnDialogClickListener listener;

    private TextView tv_add_wechat,tv_desc,tv_name;

    private ImageView iv_close,iv_head;

    private RecyclerView rv_tag_list;

    /**
     * Stays null when no stored JSON exists, in which case the layout's own default texts remain.
     */
    private GlobalResponse.data.AddWeChatDTO addWeChatDto = null;

    private String mFrom;

    public interface OnDialogClickListener {
        void onDialogClickSure();
    }

    public ComplaintManagementDataVolumeDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Created in startCountDown and set back to null when cancelled, so a null value means no
     * countdown is pending.
     */
    private CountDownTimer countDownTimer;

    public ComplaintManagementDataVolumeDialog(Context context,String addWeChatWebUrl,String from) {
        super(context, R.style.DialogWithAnim);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mContext = context;
        mAddWeChatWebUrl = addWeChatWebUrl;
        mFrom = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowAttrs();
        initViews();
        initData();
        // onCreate runs once per dialog instance, so the countdown starts only on the first show.
        startCountDown();
        initListener();
    }

    private void initWindowAttrs() {
        Window window = getWindow();
        if (window != null) {
            // Anchored to the bottom edge, unlike the centered explanation dialogs.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    protected void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        int widthPixels = (int) mContext.getResources()
                .getFraction(R.fraction.full_dialog, width, height);
        setContentView(contentView, new ViewGroup.LayoutParams(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_add_wechat = contentView.findViewById(R.id.tv_add_wechat);
        tv_desc = contentView.findViewById(R.id.tv_desc);
        tv_name = contentView.findViewById(R.id.tv_name);
        iv_close = contentView.findViewById(R.id.iv_close);
        iv_head = contentView.findViewById(R.id.iv_head);
        rv_tag_list = contentView.findViewById(R.id.rv_tag_list);
    }

    protected void initData(){
        String json = SpUtils.getAddWeChatStr(mContext);
        // Each field is applied only when present, so a missing name, description or avatar leaves
        // the layout's default in place, and the tag list is built only for a non-empty list.
        if (!TextUtils.isEmpty(json)){
            addWeChatDto = new Gson().fromJson(json,GlobalResponse.data.AddWeChatDTO.class);
            if (!TextUtils.isEmpty(addWeChatDto.getHead())){
                GlideUtils.loadNetworkImage(mContext,iv_head,addWeChatDto.getHead());
            }
            if (!TextUtils.isEmpty(addWeChatDto.getName())){
                tv_name.setText(addWeChatDto.getName());
            }
            if (!TextUtils.isEmpty(addWeChatDto.getDesc())){
                tv_desc.setText(addWeChatDto.getDesc());
            }
            if (addWeChatDto.getTags() != null&&addWeChatDto.getTags().size()>0){
                initTagList(addWeChatDto.getTags());
            }
        }
    }

    /**
     * Tags are laid out in one horizontal row; setHasFixedSize tells the RecyclerView that adapter
     * content changes will not alter its own size.
     */
    public void initTagList(List<String> tagListBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tag_list.setLayoutManager(layoutManager);
        rv_tag_list.setHasFixedSize(true);
        AddWeChatTagListAdapter contentList4Adapter = new AddWeChatTagListAdapter(mContext, tagListBean);
        rv_tag_list.setAdapter(contentList4Adapter);
    }

    private void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ComplaintManagementDataVolumeDialog.this.dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                Map<String,String> map = new HashMap<>();
                map.put("pagetype", "add_qywx_popup");
                map.put("actiontype","popup_click");
                // popup_type is after_qx_btn only when from equals navi, and any other value is
                // logged as auto.
                if (mFrom.equals("navi")){
                    map.put("popup_type","after_qx_btn");
                }else {
                    map.put("popup_type","auto");
                }
                map.put("button_name","cancel");
                WMDAUtils.points(2107501883L, mContext, map);
            }
        });

        tv_add_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ComplaintManagementDataVolumeDialog.this.dismiss();
                // Unlike the countdown's finish, this path does not open mAddWeChatWebUrl itself;
                // any navigation is left to the listener.
                if (listener != null) {
                    listener.onDialogClickSure();
                }
                Map<String,String> map = new HashMap<>();
                map.put("pagetype", "add_qywx_popup");
                map.put("actiontype","popup_click");
                if (mFrom.equals("navi")){
                    map.put("popup_type","after_qx_btn");
                }else {
                    map.put("popup_type","auto");
                }
                map.put("button_name","add");
                WMDAUtils.points(2107501883L, mContext, map);
            }
        });
    }

    private void startCountDown(){
        // Ticks once a second over three seconds. Because the integer division truncates, adding 1
        // rounds up: 2,999 ms left gives 2, shown as 3s, then about 1,999 ms shows 2s and about
        // 999 ms shows 1s.
        countDownTimer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long a = millisUntilFinished / 1000;
                a = a + 1;
                tv_add_wechat.setText("(" + a + "s) 立即添加微信");
            }

            @Override
            public void onFinish() {
                tv_add_wechat.setText("立即添加微信");
                // dismiss also cancels the timer and sets it to null, which is harmless here
                // because the timer has already finished.
                ComplaintManagementDataVolumeDialog.this.dismiss();
                // linkTo
                HyPageRouterUtils.openPageByUrl(mContext, mAddWeChatWebUrl,new HashMap<>());
                Map<String,String> map = new HashMap<>();
                map.put("pagetype", "add_qywx_popup");
                map.put("actiontype","popup_click");
                if (mFrom.equals("navi")){
                    map.put("popup_type","after_qx_btn");
                }else {
                    map.put("popup_type","auto");
                }
                map.put("button_name","add");
                WMDAUtils.points(2107501883L, mContext, map);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void show() {
        try {
            // Exceptions from showing are printed and swallowed rather than passed to the caller.
            if (mContext != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs only while the dialog is showing, and an IllegalArgumentException it
        // raises is printed instead of thrown.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The timer is cancelled even when the dialog is not showing, so dismissing a dialog whose
        // show failed still stops a pending auto-open.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    protected int getLayoutId() {
        return R.layout.dialog_add_wechat;
    }

}
