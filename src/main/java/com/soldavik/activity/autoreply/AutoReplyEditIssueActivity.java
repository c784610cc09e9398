/*
 * Edits or creates one question-and-answer pair for an auto-reply category. Route extras fill the
 * fields in onCreate, and initData prefills the two inputs. The answer input keeps a live
 * character count out of 500. Save checks the lengths, then calls the add endpoint when the routed
 * title is the fixed add title, or the edit endpoint with the qaId otherwise; only a confirmed
 * success closes the screen. Back, the title bar's back button and Cancel all ask for confirmation
 * before leaving.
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
import com.soldavik.utils.EmojiFilter;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

public class AutoReplyEditIssueActivity extends BaseActivity {
    public String id;

    /**
     * title chooses the save target: the exact add title sends to addQa with an empty qaId, and
     * any other title sends to editQa with id.
     */
    public String title;

    public String question;

    public String answer;

    /**
     * Zero-based; the header shows position + 1.
     */
    public int position;

    public String dispcateid;

    @BindView(R.id.tb_edit_issue)
    TitleBar mTitleBar;
    @BindView(R.id.et_issue_question)
    EditText mEditQuestion;
    @BindView(R.id.et_issue_answer)
    EditText mEditAnswer;
    @BindView(R.id.bt_edit_issue_cancel)
    Button mCancel;
    @BindView(R.id.bt_edit_issue_save)
    Button mSave;
    @BindView(R.id.tv_edit_issue_answer_count)
    TextView mCharCount;
    @BindView(R.id.tv_issue_question_title)
    TextView mQuestionTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply_edit_issue);
        ButterKnife.bind(this);
        // Injection must come before initView and initData, which read title, question, answer and
        // position.
        ARouter.getInstance().inject(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundColor(Color.WHITE);
        mTitleBar.setTitle(title);
        mTitleBar.setTitleColor(Color.BLACK);
        mTitleBar.setActionTextColor(getResources().getColor(R.color.common_hint));
        mTitleBar.setDividerColor(Color.parseColor("#E0E0E4"));
        mTitleBar.setLeftImageResource(R.mipmap.title_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackClickDialog();
            }
        });
    }

    private void initListener() {
        // Input is capped as typed at 20 characters for the question and 500 for the answer, with
        // EmojiFilter applied as well.
        mEditQuestion.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(20)});
        mEditAnswer.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(500)});
        mEditAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the length after StringUtil.replaceBlank, so it can differ from
                // the raw text length; null text counts as 0.
                String text = null;
                if (s != null) {
                    text = StringUtil.replaceBlank(s.toString());
                }
                updateCharCount(text == null ? 0 : text.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackClickDialog();
            }
        });

        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String editQuestion = StringUtil.replaceBlank(mEditQuestion.getText().toString().trim());
                String editAnswer = StringUtil.replaceBlank(mEditAnswer.getText().toString().trim());

                // The question needs at least 5 characters after trim and replaceBlank. The answer
                // may be empty, but if present it needs 10 to 500; a 7-character answer, for
                // example, is refused.
                if (TextUtils.isEmpty(editQuestion) || editQuestion.length() < 5) {
                    ToastUtils.showShortToast("问题最少需要5个字");
                } else if ((!TextUtils.isEmpty(editAnswer) && editAnswer.length() < 10)) {
                    ToastUtils.showShortToast("答案最少需要10个字");
                } else if ((!TextUtils.isEmpty(editAnswer) && editAnswer.length() > 500)) {
                    ToastUtils.showShortToast("答案最多只能500个字");
                } else {
                    // The add endpoint gets an empty qaId; the edit endpoint gets the routed id.
                    // Both send the cleaned question and answer and the category's dispcateid.
                    GetRequest getRequest = OkHttpUtils.get("新增问题".equals(title) ? "https://merchant.example/app/autoChatReply/addQa" : "https://merchant.example/app/autoChatReply/editQa")
                            .params("qaId", "新增问题".equals(title) ? "" : id)
                            .params("question", editQuestion)
                            .params("answer", editAnswer)
                            .params("dispcateid", dispcateid);
                    getRequest.execute(new DialogCallback<TaskResultResponse>(AutoReplyEditIssueActivity.this) {
                        @Override
                        public void onResponse(boolean isFromCache, TaskResultResponse result, Request request, Response response) {
                            // Status 0 with "success" closes the screen. Status 0 with any other
                            // non-empty message shows that message. Anything else shows a generic
                            // failure and keeps the input.
                            if (result != null && result.getStatus() == 0 && "success".equals(result.getMsg())) {
                                ToastUtils.showShortToast("保存成功");
                                finish();
                            } else if (result != null && result.getStatus() == 0 && !TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showShortToast(result.getMsg());
                            } else {
                                ToastUtils.showShortToast("保存失败,请稍后再试");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * A new dialog is built on each call. Confirming dismisses it and finishes the screen;
     * cancelling only dismisses it.
     */
    private void onBackClickDialog() {
        final CommonDialog mBackDialog = new CommonDialog(this);
        mBackDialog.setBtnCancelText("取消");
        mBackDialog.setBtnCancelColor(R.color.lc_999999);
        mBackDialog.setContent("未保存,是否退出?");
        mBackDialog.setContentColor(R.color.lc_333333);
        mBackDialog.setBtnSureText("确定");
        mBackDialog.setBtnSureColor(R.color.home_bottom_color);
        mBackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mBackDialog.dismiss();
                finish();
            }

            @Override
            public void onDialogClickCancel() {
                mBackDialog.dismiss();
            }
        });
        mBackDialog.show();
    }

    private void initData() {
        // An empty routed question or answer leaves its input blank. The watcher is already
        // attached, so prefilling the answer also updates the counter.
        if (!TextUtils.isEmpty(question) && mEditQuestion != null) {
            mEditQuestion.setText(question);
        }
        if (!TextUtils.isEmpty(answer) && mEditAnswer != null) {
            mEditAnswer.setText(answer);
        }
        if (mQuestionTitle != null) {
            // For example, position 0 displays as question 1.
            mQuestionTitle.setText("问题" + (position + 1) + ": 问题描述");
        }
    }

    @Override
    public BaseModel createModel() {
        return null;
    }

    private void updateCharCount(int count) {
        // The count comes from the answer watcher; 500 matches the answer's length filter.
        mCharCount.setText(String.format("%d/500", count));
    }

    @Override
    public void onBackPressed() {
        onBackClickDialog();
    }
}
