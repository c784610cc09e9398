/*
 * Drives an edit screen for one quick reply. initView looks up the title bar, text field and save
 * button, and initData wires the back arrow, the save click and a listener that trims the text to
 * 100 characters. Saving sends the text to two server endpoints. Only the second endpoint's
 * callback writes the reply to the local store, posts a change event on the default EventBus and
 * closes the activity. showSuccessDialog builds a confirm dialog once and reuses it, and the
 * dialog either saves or goes back; initView must run before initData.
 */
package com.soldavik.model.message;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.db.dao.QuickReplyEntity;
import com.db.helper.QuickReplyDaoOperate;
import com.soldavik.R;
import com.soldavik.hychat.entity.QuickReplyResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.QuickReplyChangeEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class QuickReplyModifyModel extends BaseModel{

    TitleBar tb_quick_reply_modify;
    EditText et_quick_reply_modify;
    Button bt_quick_reply_modify;
    private Activity activity;
    /**
     * Created lazily by showSuccessDialog and kept, so its texts and listener are set only once.
     */
    CommonDialog commonQuickDialog;
    public QuickReplyModifyModel(Activity activity){
        this.activity=activity;
    }

    public void initView(){
        tb_quick_reply_modify=activity.findViewById(R.id.tb_quick_reply_modify);
        et_quick_reply_modify=activity.findViewById(R.id.et_quick_reply_modify);
        bt_quick_reply_modify=activity.findViewById(R.id.bt_quick_reply_modify);
    }

    public void initData(){
        bindTitleData();
        bt_quick_reply_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_KJHF_BAOCUN);
                saveQuickReply();
            }
        });

        et_quick_reply_modify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including paste. Pasting 120 characters keeps the first 100
                // and moves the cursor to the end. The setText call re-enters this watcher with
                // length 100, which fails the check, so it does not loop.
                if (s.length()>100){
                    ToastUtils.showCenterShortToast("快捷回复最多可输入100个字");
                    CharSequence charSequence=s.subSequence(0,100);
                    et_quick_reply_modify.setText(charSequence);
                    et_quick_reply_modify.setSelection(charSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void bindTitleData(){
        tb_quick_reply_modify.setImmersive(true);
        tb_quick_reply_modify.setBackgroundColor(0xffffffff);
        tb_quick_reply_modify.setLeftImageResource(R.mipmap.title_back);
        tb_quick_reply_modify.setTitle("快捷回复");
        tb_quick_reply_modify.setTitleColor(0xff000000);
        tb_quick_reply_modify.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String currentQuickReply=et_quick_reply_modify.getText().toString();
                activity.onBackPressed();
            }
        });
        tb_quick_reply_modify.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    private void saveQuickReply() {
        // Declared final because the second request's anonymous callback captures it.
        final String msg = et_quick_reply_modify.getText().toString();
        // Emoji and symbol characters are replaced with a placeholder word
        String info = msg.replaceAll("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", "表情");
        // The check uses the raw text. When it is empty, a toast is shown and nothing is sent or
        // stored.
        if (StringUtil.isEmpty(msg)) {
            Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the substituted text with state 1. The callback body is empty, so this request's
        // result has no effect on the rest of the save.
        OkHttpUtils.post("https://app.example/app/chat/quickNote")
                .params("text", info)
                .params("state", "1")
                .execute(new JsonCallback<QuickReplyResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, QuickReplyResponse quickReplyResponse, Request request, Response response) {
                    }
                });
        // The raw text, without substitution, is wrapped in a one-element list, serialized by
        // fastjson to a JSON array, and URL-encoded with the platform default charset for the
        // templateJson parameter.
        List<String> reply=new ArrayList<>();
        reply.add(msg);

        OkHttpUtils.post("https://app.example/app/im/quick_reply_templates/set")
                .params("templateJson", URLEncoder.encode(JSON.toJSONString(reply)))
                .execute(new DialogCallback<Object>(activity) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, Response response) {
                        // The local insert, the event and closing the screen happen only in this
                        // response callback. A new entity carrying just the message text is
                        // stored, and the posted event lets any subscriber reload its list.
                        QuickReplyEntity quickReplyEntity = new QuickReplyEntity();
                        quickReplyEntity.setMsg(msg);
                        QuickReplyDaoOperate.insertOrReplace(quickReplyEntity);
                        EventBus.getDefault().post(new QuickReplyChangeEvent());
                        activity.finish();
                    }
                });
    }

    private void showSuccessDialog(){
        // The dialog is built only on the first call and reused on later calls.
        if (commonQuickDialog==null){
            commonQuickDialog = new CommonDialog(activity);
            commonQuickDialog.setTitle("提示");
            commonQuickDialog.setContent("是否保存？");
            commonQuickDialog.setBtnCancelText("不保存");
            commonQuickDialog.setBtnSureText("保存");
            commonQuickDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_KJHF_BAOCUN_Y);
                    // Confirming reruns the whole save path, including the empty check and both
                    // requests.
                    saveQuickReply();
                }

                @Override
                public void onDialogClickCancel() {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_KJHF_BAOCUN_N);
                    // Declining leaves through the activity's back handling without storing
                    // anything.
                    activity.onBackPressed();
                }
            });
        }
        // Skips show when the dialog is already visible, so repeated calls do not stack it.
        if (!commonQuickDialog.isShowing()) {
            commonQuickDialog.show();
        }
    }
}
