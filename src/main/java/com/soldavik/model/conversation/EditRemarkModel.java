/*
 * Drives a one-field edit screen for a call record's description, remark name or follow-up record.
 * It picks the mode from the intent's "symbol" extra and keeps it in editSymbol, which every later
 * switch reads. The owning activity has to call initData first, then initView, then setTitleBar
 * and setListener, because each step reads state or views set by the one before. Typed text is
 * held to a per-mode length limit and passed through an input filter. The title bar's save action,
 * or the exit dialog's confirm button, sends the trimmed text with callId to a per-mode GET
 * request whose callback posts an EventBus event, shows a toast and finishes the activity on
 * success.
 */
package com.soldavik.model.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.conversation.EditRemarkActivity;
import com.soldavik.bean.conversation.SaveDesResponse;
import com.soldavik.bean.conversation.SaveNameResponse;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;
import com.utils.eventbus.CallDetailDesEvent;
import com.utils.eventbus.CallDetailFollowRecordEvent;
import com.utils.eventbus.CallDetailRemarkEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the screen's views, the mode key and the original field values. All UI work and the final
 * finish() go through the EditRemarkActivity passed to the constructor.
 */
public class EditRemarkModel extends BaseModel {
    private String phoneNum;
    /**
     * Record id sent as the "id" parameter on every save request; it is an empty string when the
     * intent has no "id" extra.
     */
    private String callId;

    /**
     * Mode key compared against the three constants below. Any other value makes every switch in
     * this class do nothing, so no text is loaded, no limit applies, back presses are ignored and
     * save sends no request.
     */
    private String editSymbol;

    private EditRemarkActivity context;
    private TitleBar tbEditRemark;
    private EditText etEditValue;

    /**
     * Original values used to decide whether leaving needs confirmation. Only the one matching the
     * mode is read in initData; the others stay null.
     */
    private String desValue;
    private String remarkValue;
    private String followHistoryValue;

    /*弹窗*/
    private CommonDialog exitConfirmDialog;

    //各个页面判定修改页面参数值
    private static final String remarkSymbol = "remark";
    /**
     * The intent's "symbol" extra has to equal this string exactly, spelling included, to select
     * description mode.
     */
    private static final String desSymbol = "decription";
    private static final String followHistorySymbol = "followHistory";

    public EditRemarkModel(EditRemarkActivity context) {
        this.context = context;
    }

    /**
     * Missing extras become empty strings, so editSymbol is non-null when no "symbol" extra is
     * given. Only the value for the selected mode is copied into a field.
     */
    public void initData(Intent intent) {
        phoneNum = intent.hasExtra("phone") ? intent.getStringExtra("phone") : "";
        callId = intent.hasExtra("id") ? intent.getStringExtra("id") : "";

        editSymbol = intent.hasExtra("symbol") ? intent.getStringExtra("symbol") : "";
        switch (editSymbol) {
            case desSymbol:
                desValue = intent.hasExtra("editDes") ? intent.getStringExtra("editDes") : "";
                break;
            case remarkSymbol:
                remarkValue = intent.hasExtra("editRemark") ? intent.getStringExtra("editRemark") : "";
                break;
            case followHistorySymbol:
                followHistoryValue = intent.hasExtra("editfollowHistory") ? intent.getStringExtra("editfollowHistory") : "";
                break;
        }

    }

    /**
     * Description and remark modes prefill the field when a value was passed, otherwise they show
     * a hint. Follow-up mode always opens empty, which is why onBackPressed only checks for blank
     * text in that mode.
     */
    public void initView() {
        tbEditRemark = (TitleBar) context.findViewById(R.id.tb_phonedetail_desc);
        etEditValue = (EditText) context.findViewById(R.id.et_phonedetail_desc);
        switch (editSymbol) {
            case desSymbol:
                if (StringUtil.isNotEmpty(desValue)) {
                    etEditValue.setText(desValue);
                } else {
                    etEditValue.setHint(HyApplicationContext.getApplication().getResources().getString(R.string.call_des_hint));
                }
                break;
            case remarkSymbol:
                if (StringUtil.isNotEmpty(remarkValue)) {
                    etEditValue.setText(remarkValue);
                } else {
                    etEditValue.setHint(HyApplicationContext.getApplication().getResources().getString(R.string.call_remark_hint));
                }
                break;
            case followHistorySymbol:
                etEditValue.setHint(HyApplicationContext.getApplication().getResources().getString(R.string.call_gjjl_hint));
                break;
        }
        etEditValue.setFocusable(true);
        etEditValue.setFocusableInTouchMode(true);
        etEditValue.requestFocus();
        // Asks the window to keep the soft keyboard shown, so the user can type into the focused
        // field right away.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setTitleBar() {
        tbEditRemark.setImmersive(true);
        tbEditRemark.setBackgroundColor(0xFFFFFFFF);
        tbEditRemark.setLeftImageResource(R.mipmap.tab_fanhui_black_icon_new);
        switch (editSymbol) {
            case desSymbol:
                tbEditRemark.setTitle(HyApplicationContext.getApplication().getResources().getString(R.string.call_des_tb));
                break;
            case remarkSymbol:
                tbEditRemark.setTitle(HyApplicationContext.getApplication().getResources().getString(R.string.call_remark_tb));
                break;
            case followHistorySymbol:
                tbEditRemark.setTitle(HyApplicationContext.getApplication().getResources().getString(R.string.call_gjll_tb));
                break;
        }
        tbEditRemark.setTitleColor(Color.BLACK);
        tbEditRemark.setDividerColor(Color.parseColor("#E0E0E4"));
        tbEditRemark.setActionTextColor(context.getResources().getColor(R.color.common_orange));
        // The text action on the right of the title bar calls save(), the path that also logs
        // analytics for description and remark.
        tbEditRemark.addAction(new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                save();
            }
        });
    }

    public void setListener() {
        tbEditRemark.setLeftClickListener(new OnBackPressedListener());
        etEditValue.addTextChangedListener(new OnEditValueChangeWatcher());
        // setFilters replaces the field's whole filter array, so any earlier filters on this
        // EditText no longer apply.
        etEditValue.setFilters(new InputFilter[]{new EmojiFilter()});
    }

    /**
     * Compares the trimmed current text with the value as received. For example, a remark passed
     * as "Tom" and left as "Tom" closes at once, while "Tom2" opens the save-or-discard dialog. In
     * follow-up mode any non-blank text asks first.
     */
    public void onBackPressed() {
        String editValue = etEditValue.getText().toString().trim();
        switch (editSymbol) {
            case desSymbol:
                if (editValue.equals(desValue)) {
                    context.onBackPressed();
                } else {
                    popupExitConfirmDialog();
                }
                break;
            case remarkSymbol:
                if (editValue.equals(remarkValue)) {
                    context.onBackPressed();
                } else {
                    popupExitConfirmDialog();
                }
                break;
            case followHistorySymbol:
                if (editValue.isEmpty()) {
                    context.onBackPressed();
                } else {
                    popupExitConfirmDialog();
                }
                break;
        }
    }

    /**
     * 限制备注的长度
     *
     * @param editText
     * @param maxLength
     * @param warnTip
     */
    private void controlRemarkLength(EditText editText, int maxLength, String warnTip) {
        // Runs after each change from the watcher. For example, with maxLength 8, pasting until
        // the field holds 10 characters with the cursor at 10 shows the warning, cuts the text to
        // its first 8 characters and moves the cursor to 8. Length counts UTF-16 chars, not
        // visible characters.
        Editable editable = editText.getText();
        int len = editable.length();
        if (len > maxLength) {
            showToast(context, warnTip);
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLength);
            // setText fires the watcher again, but the text is now exactly maxLength long, so the
            // nested call finds nothing to trim and recursion stops.
            editText.setText(newStr);
            editable = editText.getText();
            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editText.getText().length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
        }
    }

    /**
     * Analytics events are logged only for description and remark saves; the follow-up save sends
     * its request without one.
     */
    private void save() {
        String editValue = etEditValue.getText().toString().trim();
        switch (editSymbol) {
            case desSymbol:
                LogUmengAgent.ins().log(LogUmengEnum.DHXQY_MS_BC);
                updateDesInfo(editValue);
                break;
            case remarkSymbol:
                LogUmengAgent.ins().log(LogUmengEnum.DHXQY_BZM_BC);
                updateRemarkInfo(editValue);
                break;
            case followHistorySymbol:
                updateGjjlInfo(editValue);
                break;
        }
    }

    //编辑备注
    private void updateRemarkInfo(String editValue) {
        // Saves the remark name, and EditRemarkInfo handles the parsed reply. The callback is
        // built with its showDialog flag set to true.
        OkHttpUtils.get("https://api.platform.example/app/contacts/newsavename")
                .params("id", callId)
                .params("name", editValue)
                .execute(new EditRemarkInfo(context, true));
    }

    //编辑描述
    private void updateDesInfo(String editValue) {
        // Saves the description; the text goes in the "description" parameter, and EditDesInfo
        // handles the reply.
        OkHttpUtils.get("https://api.platform.example/app/contacts/newsavedesc")
                .params("id", callId)
                .params("description", editValue)
                .execute(new EditDesInfo(context, true));
    }


    //跟进记录保存
    private void updateGjjlInfo(String editValue) {
        // Saves a follow-up record from the text in the "content" parameter. EditFollowRecordInfo
        // parses the raw string reply itself.
        OkHttpUtils.get("https://api.platform.example/app/contacts/newsaveFollowRecord")
                .params("id", callId)
                .params("content", editValue)
                .execute(new EditFollowRecordInfo(context, true));
    }

    /**
     * 展示弹窗
     */
    private void popupExitConfirmDialog() {
        // Closes a dialog still on screen before making a new one, so repeated back presses never
        // stack two dialogs.
        if (exitConfirmDialog != null && exitConfirmDialog.isShowing()) {
            exitConfirmDialog.dismiss();
        }

        // A fresh dialog is built each time. The back key can cancel it, but a touch outside
        // cannot.
        exitConfirmDialog = new CommonDialog(context);
        exitConfirmDialog.setCancelable(true);
        exitConfirmDialog.setCanceledOnTouchOutside(false);
        exitConfirmDialog.setContent("是否保存内容？");
        exitConfirmDialog.setBtnCancelText("取消");
        exitConfirmDialog.setBtnSureText("确认");
        exitConfirmDialog.setOnDialogClickListener(new OnExitDialogClickListener());
        exitConfirmDialog.show();
    }

    /**
     * Builds the toast from the toast_warn layout instead of Toast.makeText, so every message in
     * this class uses that custom view.
     */
    private void showToast(Context context, String msg) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_warn, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_toast_warn);
        tv.setText(msg);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
        toast.show();
    }


    /**
     * Lets the owner close a dialog that is still showing before the activity goes away; it does
     * nothing when no dialog exists.
     */
    public void destroyDialog() {
        if (exitConfirmDialog != null && exitConfirmDialog.isShowing()) {
            exitConfirmDialog.dismiss();
        }
    }

    /**
     * 编辑框字符变化监听类
     */
    private class OnEditValueChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Limits are 100 characters for description and follow-up and 8 for the remark name,
            // each with its own warning text.
            switch (editSymbol) {
                case desSymbol:
                    controlRemarkLength(etEditValue, 100, "最多限定100个字");
                    break;
                case remarkSymbol:
                    controlRemarkLength(etEditValue, 8, "最多限定8个字");
                    break;
                case followHistorySymbol:
                    controlRemarkLength(etEditValue, 100, "最多限定100个字");
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 返回监听
     */
    private class OnBackPressedListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reports the click to WmdaAgent, then runs the same change check as the hardware back
            // path.
            WmdaAgent.onViewClick(v);
            onBackPressed();
        }
    }

    private class OnExitDialogClickListener implements CommonDialog.OnDialogClickListener {
        @Override
        public void onDialogClickSure() {
            // Confirm saves the current trimmed text without logging analytics. The screen closes
            // only if the response callback reports success, so a failed save leaves the user on
            // the page.
            exitConfirmDialog.dismiss();
            switch (editSymbol) {
                case desSymbol:
                    updateDesInfo(etEditValue.getText().toString().trim());
                    break;
                case remarkSymbol:
                    updateRemarkInfo(etEditValue.getText().toString().trim());
                    break;
                case followHistorySymbol:
                    updateGjjlInfo(etEditValue.getText().toString().trim());
                    break;
            }
        }

        @Override
        public void onDialogClickCancel() {
            // Cancel discards the edit and leaves through the activity's own back handling.
            exitConfirmDialog.dismiss();
            context.onBackPressed();
        }
    }

    private class EmojiFilter implements InputFilter {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher scans the whole inserted source. Returning "" drops the entire
            // insertion, so pasting text that holds one matched character rejects all of it.
            // Returning null keeps the input unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast(context, "暂不支持Emoji表情");
                return "";
            }
            return null;
        }
    }

    /**
     * 跟进记录保存回调
     */
    private class EditFollowRecordInfo extends DialogCallback<String> {

        public EditFollowRecordInfo(Activity activity, boolean showDialog) {
            super(activity, showDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, String data, Request request, Response response) {
            // Success here means a JSON "status" of "0". Empty data or a JSONException shows no
            // toast and leaves the screen open; any other status shows the failure toast.
            if (StringUtil.isNotEmpty(data)) {
                try {
                    JSONObject dataJo = new JSONObject(data);
                    // The has() checks make a missing key yield an empty string, which then fails
                    // the success test.
                    String errMsg = dataJo.has("msg") ? dataJo.optString("msg", "") : "";
                    String errCode = dataJo.has("status") ? dataJo.optString("status", "") : "";

                    if (!StringUtil.isEmpty(errCode) && errCode.equals("0")) {
                        // Posts CallDetailFollowRecordEvent before finishing, so EventBus
                        // subscribers learn of the saved record.
                        EventBus.getDefault().post(new CallDetailFollowRecordEvent());
                        showToast(context, "跟进记录保存成功！");
                        context.finish();
                    } else {
                        showToast(context, "跟进记录保存失败，请重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private class EditDesInfo extends DialogCallback<SaveDesResponse> {

        public EditDesInfo(Activity activity, boolean showDialog) {
            super(activity, showDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, SaveDesResponse data, Request request, Response response) {
            // Any non-null parsed response counts as success; no status field is checked in this
            // callback.
            if (data != null && context != null) {
                EventBus.getDefault().post(new CallDetailDesEvent());
                showToast(context, "描述保存成功！");
                context.finish();
            } else {
                showToast(context, "描述保存失败，请重试！");
            }
        }

    }

    private class EditRemarkInfo extends DialogCallback<SaveNameResponse> {

        public EditRemarkInfo(Activity activity, boolean showDialog) {
            super(activity, showDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, SaveNameResponse data, Request request, Response response) {
            // As with the description save, a non-null parsed response is treated as success and
            // CallDetailRemarkEvent is posted before the activity finishes.
            if (data != null && context != null) {
                EventBus.getDefault().post(new CallDetailRemarkEvent());
                showToast(context, "备注名保存成功！");
                context.finish();
            } else {
                showToast(context, "备注名保存失败，请重试！");
            }
        }
    }
}
