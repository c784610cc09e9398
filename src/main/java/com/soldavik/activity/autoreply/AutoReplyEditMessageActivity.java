/*
 * Lets the user edit one auto-reply message and save it to the server. onCreate binds the views,
 * lets ARouter inject content, id, type and state from the launch intent, sets up the title bar
 * and listeners, and then puts content into the edit box. On save, the text is checked to be 5 to
 * 500 characters and sent along with id, type and state. On success the screen posts an
 * AutoReplyModifyEvent carrying the new text and closes.
 */
package com.soldavik.activity.autoreply;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.bean.TaskResultResponse;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.utils.EmojiFilter;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.AutoReplyModifyEvent;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AutoReplyEditMessageActivity extends BaseActivity {

    /**
     * These four fields are written by the ARouter injector from intent extras, so they must stay
     * visible to it.
     */
    public String content;//原始内容
    public String id;
    public short type;//类型
    public short state;//状态

    @BindView(R.id.tb_edit_message)
    TitleBar mTitleBar;
    @BindView(R.id.et_edit_message)
    EditText mEditMessage;
    @BindView(R.id.bt_edit_message_save)
    Button mSave;
    @BindView(R.id.tv_edit_message_count)
    TextView mCharCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply_edit_message);
        ButterKnife.bind(this);
        // Injection runs after bind and before initData, which reads content; if it ran later, the
        // box would be filled with null.
        ARouter.getInstance().inject(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundColor(Color.WHITE);
        mTitleBar.setTitle(HyApplicationContext.getApplication().getResources().getString(R.string.reply_msg));
        mTitleBar.setTitleColor(Color.BLACK);
        mTitleBar.setActionTextColor(getResources().getColor(R.color.common_hint));
        mTitleBar.setDividerColor(Color.parseColor("#E0E0E4"));
        mTitleBar.setLeftImageResource(R.mipmap.title_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
    }

    private void initListener() {
        // The 500 cap counts the raw input. The counter and the save check count the text after
        // StringUtil.replaceBlank, so the two lengths can differ.
        mEditMessage.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(500)});
        mEditMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // initData's setText also fires this listener, so the counter is already filled
                // when the screen opens.
                String content = s != null ? StringUtil.replaceBlank(s.toString()) : null;
                updateCharCount(content == null ? 0 : content.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The text is trimmed, then passed through replaceBlank, before any check. For
                // example, a result of 4 characters is rejected and one of 5 goes on to the
                // request.
                final String newAnswer = StringUtil.replaceBlank(mEditMessage.getText().toString().trim());
                if (TextUtils.isEmpty(newAnswer)) {
                    ToastUtils.showShortToast("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                } else if (newAnswer.length() < 5) {//客户端判断下字符长度
                    ToastUtils.showShortToast("\u5185\u5bb9\u6700\u5c115\u4e2a\u5b57");
                    return;
                } else if (newAnswer.length() > 500) {//客户端判断下字符长度
                    ToastUtils.showShortToast("\u5185\u5bb9\u6700\u591a500\u4e2a\u5b57");
                    return;
                }
                // The values go as query parameters. type and state are turned into decimal
                // strings, so a short 1 becomes "1". id is null if the extra was absent.
                OkHttpUtils.get("https://app.example/app/autoChatReply/modifyAutoReplyConfig")
                        .params("autoReplyId", id)
                        .params("type", "" + type)
                        .params("state", "" + state)
                        .params("text", newAnswer)
                        .execute(new DialogCallback<TaskResultResponse>(AutoReplyEditMessageActivity.this) {
                            @Override
                            public void onResponse(boolean isFromCache, TaskResultResponse saveResult, Request request, Response response) {
                                // Success needs a non-null result, status 0 and a message of
                                // exactly "success". Status 0 with any other non-empty message
                                // shows that message instead. Every other case shows the generic
                                // failure toast.
                                if (saveResult != null && saveResult.getStatus() == 0 && "success".equals(saveResult.getMsg())) {
                                    ToastUtils.showShortToast("\u4fdd\u5b58\u6210\u529f");
                                    //发送内容修改事件
                                    if (mEditMessage != null) {
                                        // The event carries newAnswer, the cleaned text that was
                                        // sent, not the raw contents of the box. The post is
                                        // skipped if mEditMessage has been nulled, as the
                                        // binding's unbind does.
                                        EventBus.getDefault().post(new AutoReplyModifyEvent(newAnswer));
                                    }
                                    // finish runs on success whether or not the event was posted.
                                    finish();
                                } else if (saveResult != null && saveResult.getStatus() == 0 && !TextUtils.isEmpty(saveResult.getMsg())) {
                                    ToastUtils.showShortToast(saveResult.getMsg());
                                } else {
                                    ToastUtils.showShortToast("\u4fdd\u5b58\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                }
                            }
                        });
            }
        });
    }

    private void initData() {
        // A null content leaves the box empty, and the counter shows 0 through the text listener.
        mEditMessage.setText(content);
    }

    @Override
    public BaseModel createModel() {
        return null;
    }

    private void updateCharCount(int count) {
        // Shows the count against the fixed limit, e.g. 12 gives "12/500".
        mCharCount.setText(String.format("%d/500", count));
    }


}
