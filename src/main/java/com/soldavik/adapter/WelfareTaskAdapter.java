package com.soldavik.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.activity.welfare.SignInActivity;
import com.soldavik.bean.GetWelfareResponse;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 福利任务列表。任务点击后要求首页切到某个tab时，发出HomePageNeedJump事件（首页按jump切换）
 * 每行一个任务：名称、说明、奖励通宝和状态（"1" 未完成，"2" 已完成）。未完成的签到任务（QD/LXQD）打开签到页，
 * 其他未完成的任务按 jump 切换首页的 tab 并关闭任务页；已完成的任务点击无反应
 */
public class WelfareTaskAdapter extends RecyclerView.Adapter<WelfareTaskAdapter.TaskHolder> {

    private final Context context;
    private final List<GetWelfareResponse.taskData> datas = new ArrayList<>();

    public WelfareTaskAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<GetWelfareResponse.taskData> tasks) {
        datas.clear();
        if (tasks != null) {
            datas.addAll(tasks);
        }
        notifyDataSetChanged();
    }

    @Override
    public TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_task, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskHolder holder, int position) {
        final GetWelfareResponse.taskData task = datas.get(position);
        final boolean done = "2".equals(task.getState());
        holder.tvName.setText(task.getTaskName());
        holder.tvHint.setText(task.getTaskHint());
        holder.tvScore.setText("+" + task.getTaskScore() + "通宝");
        holder.tvState.setText(done ? "已完成" : "去完成");
        holder.tvState.setEnabled(!done);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (done) {
                    return;
                }
                if ("QD".equals(task.getModuleCode()) && "LXQD".equals(task.getProcessCode())) {
                    PageSwitchUtils.goToActivity(context, SignInActivity.class);
                } else if (StringUtil.isNotEmpty(task.getJump())) {
                    EventBus.getDefault().post(new HomePageNeedJump(task.getJump()));
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class TaskHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvHint;
        TextView tvScore;
        TextView tvState;

        TaskHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_welfare_task_name);
            tvHint = itemView.findViewById(R.id.tv_welfare_task_hint);
            tvScore = itemView.findViewById(R.id.tv_welfare_task_score);
            tvState = itemView.findViewById(R.id.tv_welfare_task_state);
        }
    }

    /**
     * 首页需要跳转的事件，jump为目标tab的名字
     */
    public static class HomePageNeedJump {
        private String jump;

        public HomePageNeedJump(String jump) {
            this.jump = jump;
        }

        public String getJump() {
            return jump;
        }
    }
}
