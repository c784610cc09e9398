/*
 * Shows one auto-reply category: its description, status title, an on/off toggle, a short preview
 * of the reply text and the number of enabled related issues. Route extras fill the fields in
 * onCreate, and initData draws them. requestData runs on every onResume, replaces the fields with
 * the fetched config and calls initData again. Flipping the toggle sends the new state to the
 * server and refetches whatever the result. The two rows open the edit screens, and an
 * AutoReplyModifyEvent updates the preview.
 */
package com.soldavik.activity.autoreply;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.bean.TaskResultResponse;
import com.soldavik.bean.autoreply.AutoReplyCategoryBean;
import com.soldavik.bean.autoreply.AutoReplyConfigResult;
import com.soldavik.bean.autoreply.AutoReplyRelateIssueBean;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.AutoReplyModifyEvent;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoReplyCategoryInfoActivity extends BaseActivity {
    @BindView(R.id.tb_category_info)
    TitleBar titleBar;
    @BindView(R.id.tv_category_description)
    TextView tvCategoryDescription;
    @BindView(R.id.tv_category_status_title)
    TextView tvCategoryStatusTitle;
    @BindView(R.id.tv_repiy_msg)
    TextView tvReplyMsg;
    @BindView(R.id.tv_relate_issue)
    TextView tvRelateIssue;
    @BindView(R.id.rl_reply_msg)
    View rlReplyMsg;
    @BindView(R.id.rl_relate_issue)
    View rlRelateIssue;
    @BindView(R.id.btn_toggle)
    ToggleButton toggleButton;

    /**
     * Route extras fill these fields. Each successful config fetch then overwrites description,
     * showName, state, replyMsg, count and autoReplyId. type and dispcateId stay as routed and go
     * out with every request.
     */
    public String title;
    public String description;
    public short state;
    public short type;
    public String showName;
    public int count;
    public String replyMsg;
    public String userId;
    public String autoReplyId;
    public String dispcateId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply_info);
        ButterKnife.bind(this);
        // Injection runs after binding and before initView and initData, so the title and first
        // render use the routed values before any fetch completes.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so getTalkListData receives reply-text
        // edits only while this activity exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume picks up changes made on the edit screens opened from this
        // one.
        requestData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitle(title);
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setActionTextColor(getResources().getColor(R.color.common_hint));
        titleBar.setDividerColor(Color.parseColor("#E0E0E4"));
        titleBar.setLeftImageResource(R.mipmap.title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
    }

    private void requestData() {
        // Asks for the config of this type and dispcateid. A null result, data or autoReply is
        // ignored, so the values already shown stay.
        OkHttpUtils.get("https://merchant.example/app/autoChatReply/autoReplayConfig").params("type", type + "").params("dispcateid", dispcateId).execute(new JsonCallback<AutoReplyConfigResult>() {
            @Override
            public void onResponse(boolean isFromCache, AutoReplyConfigResult autoReplyConfigResult, Request request, Response response) {
                if (autoReplyConfigResult == null || autoReplyConfigResult.data == null || autoReplyConfigResult.data.autoReply == null) {
                    return;
                }
                AutoReplyCategoryBean autoReply = autoReplyConfigResult.data.autoReply;
                description = autoReply.description;
                showName = autoReply.showName;
                state = autoReply.state;
                replyMsg = autoReply.text;
                // count is computed here from qalist, not read from the response; for example,
                // three issues with states 1, 0 and 1 give 2.
                count = getCount(autoReply);
                autoReplyId = autoReply.id;
                initData();
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // After a failed fetch, taps on the related-issue row do nothing until a later
                // successful fetch runs initData and sets the listener again.
                rlRelateIssue.setOnClickListener(null);
            }
        });
    }

    // Counts the related issues that are enabled (state == 1).
    private int getCount(AutoReplyCategoryBean entity) {
        int count = 0;
        // A null entity or a null qalist gives 0.
        if (entity != null && entity.qalist != null) {
            for (AutoReplyRelateIssueBean bean : entity.qalist) {
                if (bean.state == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    private void initData() {
        // An empty description or showName leaves the text the view already shows.
        if (tvCategoryDescription != null && !TextUtils.isEmpty(description)) {
            tvCategoryDescription.setText(description);
        }
        if (tvCategoryStatusTitle != null && !TextUtils.isEmpty(showName)) {
            tvCategoryStatusTitle.setText(showName);
        }
        if (toggleButton != null) {
            // The listener is removed before setChecked so that showing the server's state does
            // not fire a modify request; it is attached again just after.
            toggleButton.setOnCheckedChangeListener(null);
            toggleButton.setChecked(state == 1);
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                    // Sends "1" or "0" for the new check state. Both outcomes call requestData,
                    // whose initData resets the toggle to whatever state the server returns.
                    OkHttpUtils.get("https://merchant.example/app/autoChatReply/modifyAutoReplyConfig")
                            .params("autoReplyId", autoReplyId)
                            .params("state", isChecked ? "1" : "0")
                            .params("type", type + "")
                            .execute(new DialogCallback<TaskResultResponse>(AutoReplyCategoryInfoActivity.this) {
                                @Override
                                public void onResponse(boolean isFromCache, TaskResultResponse result, Request request, Response response) {
                                    // Only status 0 with the message exactly "success" counts as
                                    // saved.
                                    if (result != null && result.getStatus() == 0 && "success".equals(result.getMsg())) {
                                        ToastUtils.showShortToast("修改成功");
                                        requestData();
                                    } else {
                                        ToastUtils.showShortToast("修改失败,请稍后重试~");
                                        requestData();
                                    }
                                }
                            });
                }
            });
        }
        if (tvReplyMsg != null) {
            // Shows a fixed placeholder when the text is empty, otherwise at most the first five
            // characters; "abcdefg" shows as "abcde".
            tvReplyMsg.setText(TextUtils.isEmpty(replyMsg) ? "未配置" : replyMsg.length() > 5 ? replyMsg.substring(0, 5) : replyMsg);
            // The click handler reads replyMsg, autoReplyId, type and state when tapped, so it
            // passes the latest values. A null text or id is sent as an empty string.
            rlReplyMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ARouter.getInstance().build("/activity/autoreply/AutoReplyEditMessageActivity").withString("content", TextUtils.isEmpty
                            (replyMsg) ? "" : replyMsg).withString("id", !TextUtils.isEmpty
                            (autoReplyId) ? autoReplyId : "").withShort
                            ("type", type).withShort
                            ("state", state).navigation();
                }
            });
        }

        if (tvRelateIssue != null) {
            // Before a fetch succeeds this is the routed count; afterwards it is the number
            // computed by getCount.
            tvRelateIssue.setText(String.format("%d个", count));
            rlRelateIssue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ARouter.getInstance().build("/activity/autoreply/AutoReplyRelateIssueActivity").withString("dispcateid", dispcateId).navigation();
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTalkListData(AutoReplyModifyEvent event) {
        // An empty edited text is ignored, so this event never clears the preview. It applies the
        // same five-character cut as initData but has no placeholder case.
        if (event != null && !TextUtils.isEmpty(event.text)) {
            replyMsg = event.text;
            if (tvReplyMsg != null) {
                tvReplyMsg.setText(replyMsg.length() > 5 ? replyMsg.substring(0, 5) : replyMsg);
            }
        }
    }

    @Override
    public BaseModel createModel() {
        // No BaseModel here; every request goes straight through OkHttpUtils.
        return null;
    }
}
