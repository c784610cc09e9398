package com.soldavik.activity.autoreply;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.adapter.autoreply.AutoReplyRelateIssueAdapter;
import com.soldavik.bean.TaskResultResponse;
import com.soldavik.bean.autoreply.AutoReplyRelateIssueBean;
import com.soldavik.bean.autoreply.AutoReplyRelateIssueResult;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.Urls;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The questions and answers related to one posted category (dispcateid). Each is switched on or off
 * by its box and the choice is sent on save; a question is edited or added on the edit screen and
 * deleted at once. The list is reloaded on every resume, so a question saved there shows here.
 */
public class AutoReplyRelateIssueActivity extends BaseActivity {

    @BindView(R.id.rv_relate_issue)
    XRecyclerView mXrvList;
    @BindView(R.id.tb_relate_issue)
    TitleBar titleBar;
    @BindView(R.id.bt_relate_issue_cancel)
    Button mCancel;
    @BindView(R.id.bt_relate_issue_save)
    Button mSave;
    @BindView(R.id.ll_button_container)
    LinearLayout mButtonContainer;
    @BindView(R.id.view_common_dataempty)
    View ivEmptyView;

    public String dispcateId;

    private AutoReplyRelateIssueAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply_relate_issue);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    private void initView() {
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitle(getResources().getString(R.string.relate_issue_title));
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setActionTextColor(getResources().getColor(R.color.common_hint));
        titleBar.setDividerColor(Color.parseColor("#E0E0E4"));
        titleBar.setLeftImageResource(R.mipmap.title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
        // "新增问题" as the title puts the edit screen in add mode; the new question is numbered after the list.
        titleBar.addAction(new TitleBar.TextAction("新增") {
            @Override
            public void performAction(View view) {
                WmdaAgent.onViewClick(view);
                ARouter.getInstance().build("/activity/autoreply/AutoReplyEditIssueActivity")
                        .withString("title", "新增问题")
                        .withInt("position", mAdapter.getData() == null ? 0 : mAdapter.getData().size())
                        .withString("dispcateid", dispcateId)
                        .navigation();
            }
        });
        ((TextView) ivEmptyView.findViewById(R.id.tv_common_netfail)).setText("暂无相关问题");
        ivEmptyView.findViewById(R.id.tv_common_enable_default).setVisibility(View.GONE);
        mXrvList.setLayoutManager(new LinearLayoutManager(this));
        mXrvList.setPullRefreshEnabled(false);
        mXrvList.setLoadingMoreEnabled(false);
        mAdapter = new AutoReplyRelateIssueAdapter(this);
        mXrvList.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new AutoReplyRelateIssueAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(AutoReplyRelateIssueBean data) {
                OkHttpUtils.get(Urls.AUTO_REPLY_QA_DELETE)
                        .params("qaId", data.id)
                        .params("dispcateid", dispcateId)
                        .execute(new DialogCallback<TaskResultResponse>(AutoReplyRelateIssueActivity.this) {
                            @Override
                            public void onResponse(boolean isFromCache, TaskResultResponse result, Request request, Response response) {
                                if (isSuccess(result)) {
                                    ToastUtils.showShortToast("删除成功");
                                    requestData();
                                } else {
                                    ToastUtils.showShortToast("删除失败,请稍后再试");
                                }
                            }
                        });
            }

            @Override
            public void onEditClick(AutoReplyRelateIssueBean data, int position) {
                ARouter.getInstance().build("/activity/autoreply/AutoReplyEditIssueActivity")
                        .withString("title", "编辑问题")
                        .withString("id", data.id)
                        .withString("question", data.question)
                        .withString("answer", data.answer)
                        .withInt("position", position)
                        .withString("dispcateid", dispcateId)
                        .navigation();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The boxes write their state into the adapter's beans; the ids of those switched on are sent.
                List<String> ids = new ArrayList<>();
                if (mAdapter.getData() != null) {
                    for (AutoReplyRelateIssueBean bean : mAdapter.getData()) {
                        if (bean.state == 1) {
                            ids.add(bean.id);
                        }
                    }
                }
                OkHttpUtils.get(Urls.AUTO_REPLY_QA_UPDATE)
                        .params("qaIds", TextUtils.join(",", ids))
                        .params("dispcateid", dispcateId)
                        .execute(new DialogCallback<TaskResultResponse>(AutoReplyRelateIssueActivity.this) {
                            @Override
                            public void onResponse(boolean isFromCache, TaskResultResponse result, Request request, Response response) {
                                if (isSuccess(result)) {
                                    ToastUtils.showShortToast("保存成功");
                                    finish();
                                } else {
                                    ToastUtils.showShortToast("保存失败,请稍后再试");
                                }
                            }
                        });
            }
        });
    }

    private static boolean isSuccess(TaskResultResponse result) {
        return result != null && result.getStatus() == 0 && "success".equals(result.getMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    private void requestData() {
        OkHttpUtils.get(Urls.AUTO_REPLY_QA_LIST)
                .params("dispcateid", dispcateId)
                .execute(new JsonCallback<AutoReplyRelateIssueResult>() {
                    @Override
                    public void onResponse(boolean isFromCache, AutoReplyRelateIssueResult result, Request request, Response response) {
                        if (result == null || result.data == null || mAdapter == null) {
                            return;
                        }
                        List<AutoReplyRelateIssueBean> list = result.data.qaList == null
                                ? new ArrayList<AutoReplyRelateIssueBean>() : result.data.qaList;
                        mAdapter.setData(list);
                        boolean empty = list.isEmpty();
                        ivEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                        mXrvList.setVisibility(empty ? View.GONE : View.VISIBLE);
                        mButtonContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public BaseModel createModel() {
        return null;
    }
}
