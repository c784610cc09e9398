/*
 * A bottom-anchored dialog that cannot be cancelled by back or outside taps. It shows cached
 * contact info (head image, name, description, tags) and opens mAddWeChatWebUrl when a
 * three-second countdown ends. onCreate runs window setup, inflation, data fill, the countdown and
 * listener wiring in that order; the countdown must come after initViews because onTick writes to
 * tv_add_wechat. The close button, the add button and the timer's end each dismiss the dialog and
 * send a tracking event. dismiss also cancels the timer, so a tap on either button stops the
 * automatic jump, and the add button itself only notifies the listener.
 */
package com.soldavik.fragment;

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

public class AddWeChatDialog extends Dialog {
    private OnDialogClickListener listener;

    private Context mContext;

    private TextView tv_add_wechat;

    private ImageView iv_close;

    private ImageView iv_head;

    private TextView tv_name;

    private TextView tv_desc;

    private RecyclerView rv_tag_list;

    /**
     * Stays null when nothing is cached; only initData assigns it.
     */
    private GlobalResponse.data.AddWeChatDTO addWeChatDto = null;

    /**
     * Set in startCountDown and set back to null whenever it is cancelled, so null means no
     * countdown is pending.
     */
    private CountDownTimer countDownTimer;

    private String mAddWeChatWebUrl;

    /**
     * Must be non-null: every tracking block calls mFrom.equals("navi").
     */
    private String mFrom;

    public interface OnDialogClickListener {

        public void onDialogClickSure();

    }

    public AddWeChatDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * With cancel disabled, the dialog closes only through dismiss(): from the two buttons, the
     * timer, or an outside caller.
     */
    public AddWeChatDialog(Context context, String webUrl, String from) {
        super(context, R.style.DialogWithAnim);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        mContext = context;
        mAddWeChatWebUrl = webUrl;
        mFrom = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowAttrs();
        initViews();
        initData();
        startCountDown();
        initListener();
    }

    private void initWindowAttrs() {
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    //初始化视图
    protected void initViews() {
        View inflate = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        //按屏幕尺寸计算弹窗宽度
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // getFraction multiplies the fraction resource by screenWidth, or by screenHeight when it
        // is a parent-relative value. For example, 90% on a 1080-pixel-wide screen gives 972.
        int scaleWidth = (int) mContext.getResources().getFraction(R.fraction.full_dialog, screenWidth, screenHeight);
        setContentView(inflate, new ViewGroup.LayoutParams(scaleWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_add_wechat = inflate.findViewById(R.id.tv_add_wechat);
        tv_desc = inflate.findViewById(R.id.tv_desc);
        tv_name = inflate.findViewById(R.id.tv_name);
        iv_close = inflate.findViewById(R.id.iv_close);
        iv_head = inflate.findViewById(R.id.iv_head);
        rv_tag_list = inflate.findViewById(R.id.rv_tag_list);
    }

    //读取缓存的微信信息并填充视图
    protected void initData() {
        String sp = SpUtils.getAddWeChatStr(mContext);
        if (!TextUtils.isEmpty(sp)) {
            Gson gson = new Gson();
            // Each field is checked before use; an empty field keeps the layout's default. The tag
            // list is set up only when at least one tag exists.
            addWeChatDto = gson.fromJson(sp, GlobalResponse.data.AddWeChatDTO.class);

            if (!TextUtils.isEmpty(addWeChatDto.getHead())) {
                GlideUtils.loadNetworkImage(mContext, iv_head, addWeChatDto.getHead());
            }

            if (!TextUtils.isEmpty(addWeChatDto.getName())) {
                tv_name.setText(addWeChatDto.getName());
            }

            if (!TextUtils.isEmpty(addWeChatDto.getDesc())) {
                tv_desc.setText(addWeChatDto.getDesc());
            }

            if (addWeChatDto.getTags() != null && addWeChatDto.getTags().size() > 0) {
                initTagList(addWeChatDto.getTags());
            }
        }
    }

    /**
     * Public, so it can be called again with a new list; each call replaces the adapter.
     * setHasFixedSize(true) tells RecyclerView that adapter changes will not resize the list view
     * itself.
     */
    public void initTagList(List<String> tagListBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_tag_list.setLayoutManager(layoutManager);
        rv_tag_list.setHasFixedSize(true);
        AddWeChatTagListAdapter myAdapter = new AddWeChatTagListAdapter(mContext, tagListBean);
        rv_tag_list.setAdapter(myAdapter);
    }

    private void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                AddWeChatDialog.this.dismiss();
                if (countDownTimer != null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // All three events share one event id; only popup_type ("after_qx_btn" when mFrom
                // is "navi", otherwise "auto") and button_name tell them apart.
                Map<String, String> map = new HashMap<>();
                map.put("pagetype", "add_qywx_popup");
                map.put("actiontype", "popup_click");
                if (mFrom.equals("navi")){
                    map.put("popup_type", "after_qx_btn");
                }else {
                    map.put("popup_type", "auto");
                }
                map.put("button_name", "cancel");
                WMDAUtils.points(2107501883L, mContext, map);
            }
        });

        tv_add_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                AddWeChatDialog.this.dismiss();

                // The listener is optional; without one, this tap only closes the dialog and logs.
                if (listener != null){
                    listener.onDialogClickSure();
                }

                Map<String, String> map = new HashMap<>();
                map.put("pagetype", "add_qywx_popup");
                map.put("actiontype", "popup_click");
                if (mFrom.equals("navi")){
                    map.put("popup_type", "after_qx_btn");
                }else {
                    map.put("popup_type", "auto");
                }
                map.put("button_name", "add");
                WMDAUtils.points(2107501883L, mContext, map);
            }
        });
    }

    private void startCountDown() {
        // 3000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is usually just under a whole second. For example, 2990 /
                // 1000 = 2, plus 1 gives 3, so the label shows 3s, 2s, 1s rather than 2s, 1s, 0s.
                long secondsRemaining = millisUntilFinished / 1000 + 1;
                tv_add_wechat.setText("(" + secondsRemaining + "s) 立即添加微信");
            }

            @Override
            public void onFinish() {
                // Runs only if no dismiss came first. dismiss() below then cancels the finished
                // timer and clears it.
                tv_add_wechat.setText("立即添加微信");
                AddWeChatDialog.this.dismiss();
                // 跳转企微
                HyPageRouterUtils.openPageByUrl(mContext, mAddWeChatWebUrl, new HashMap());

                // Logged with button_name "add", the same as a tap on the add button, so this
                // event does not separate an automatic jump from a tap.
                Map<String, String> map = new HashMap<>();
                map.put("pagetype", "add_qywx_popup");
                map.put("actiontype", "popup_click");
                if (mFrom.equals("navi")){
                    map.put("popup_type", "after_qx_btn");
                }else {
                    map.put("popup_type", "auto");
                }
                map.put("button_name", "add");
                WMDAUtils.points(2107501883L, mContext, map);
            }
        }.start();
    }

    @Override
    public void show() {
        // With a null context nothing is shown. Exceptions from Dialog.show are printed rather
        // than rethrown.
        try {
            if (null != mContext) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The isShowing guard makes repeated calls harmless, while the timer is still cancelled
        // even when the dialog was never shown.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Protected so a subclass can supply another layout. That layout must contain all six ids
     * looked up in initViews.
     */
    protected int getLayoutId() {
        return R.layout.dialog_add_wechat;
    }

}
