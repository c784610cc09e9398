/*
 * Drives a user-footprint screen. It binds the activity's views, shows three fixed explanation
 * lines, and requests footprint data for the phone number passed in the launching intent. The
 * response reaches showFootData through the getUserTrack callback. That method fills either a
 * statistics block with area and category, or a permission block that resets those labels to bare
 * prefixes. The activity should call initView before the other methods, since they all use the
 * views it assigns.
 */
package com.soldavik.model.conversation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.conversation.UserTrackActivity;
import com.soldavik.adapter.UserTrackExplainAdapter;
import com.soldavik.bean.UserFootMarkBean;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class UserTrackModel extends BaseModel {
    private UserTrackActivity context;
    private TitleBar tbUserTrack;
    private LinearLayout llUserTrackContainer;
    private TextView tvUserTrackArea;
    private TextView tvUserTrackCategory;
    /**
     * Source label taken from the remarkFrom extra. It is set in initData before the request is
     * sent, so it is in place when showFootData reads it.
     */
    private String cateFrom;
    private RecyclerView rvExplain;
    public UserTrackModel(UserTrackActivity context) {
        this.context = context;
    }

    public void initView(){
        tbUserTrack = context.findViewById(R.id.tb_user_track);
        llUserTrackContainer = context.findViewById(R.id.ll_user_track_container);
        tvUserTrackArea = context.findViewById(R.id.tv_user_track_area);
        tvUserTrackCategory = context.findViewById(R.id.tv_user_track_category);
        rvExplain = context.findViewById(R.id.rv_user_track_explain);
    }

    public void setTitleBar(){
        tbUserTrack.setImmersive(true);
        tbUserTrack.setBackgroundColor(Color.WHITE);
        tbUserTrack.setLeftImageResource(R.mipmap.title_back);
        tbUserTrack.setTitle("用户足迹");
        tbUserTrack.setTitleColor(Color.BLACK);
    }

    public void setExplainContent(){
        // Vertical scrolling is switched off, so this list does not scroll; it holds exactly the
        // three strings added below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rvExplain.setLayoutManager(linearLayoutManager);
        ArrayList<String> strings = new ArrayList<>();
        strings.add(context.getString(R.string.user_track_explain1));
        strings.add(context.getString(R.string.user_track_explain2));
        strings.add(context.getString(R.string.user_track_explain3));
        UserTrackExplainAdapter explainAdapter = new UserTrackExplainAdapter(context,strings);
        rvExplain.setAdapter(explainAdapter);
    }

    public void setListener(){
        tbUserTrack.setLeftClickListener(new OnBackPressed());
    }

    public void initData(Intent intent){
        cateFrom = intent.getStringExtra("remarkFrom");
        String phone = intent.getStringExtra("remarkPhone");
        // The request runs with the loading dialog disabled (false). Only onResponse is
        // overridden, so errors get DialogCallback's default handling.
        OkHttpUtils.get("https://app.merchant.example/app/contacts/footMark")
                .params("phone",phone)
                .execute(new getUserTrack(context,false));
    }

    /**
     * 判定用户足迹是否有权限
     * @param body data.data
     */
    private void showFootData(UserFootMarkBean body){
        // Each call appends a new block to llUserTrackContainer and never removes earlier ones, so
        // one response per screen is expected.
        if (body.getData().isInteract()){
            //用户有权限
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so the root's layout attributes are ignored and the
            // container applies its own default params when the view is added.
            View containTimes = inflater.inflate(R.layout.contain_user_track_times, null);

            TextView tvCateFrom = containTimes.findViewById(R.id.tv_user_track_behavior);
            TextView tvLookInfoNum = containTimes.findViewById(R.id.tv_user_track_search);
            TextView tvPhoneNum = containTimes.findViewById(R.id.tv_user_track_call);

            //显示最近7天的信息
            if (!StringUtil.isEmpty(cateFrom)){
                tvCateFrom.setText(String.format(context.getResources().getString(R.string.latest_seven_days),cateFrom));
            }
            tvLookInfoNum.setText(body.getData().getLookInfoNum());
            tvPhoneNum.setText(body.getData().getPhoneNum());

            //增加类别和区域
            String area = String.format(context.getResources().getString(R.string.user_track_area), body.getData().getLocalMsg());
            tvUserTrackArea.setText(area);
            String cate = String.format(context.getResources().getString(R.string.user_track_cate),body.getData().getCateMsg());
            tvUserTrackCategory.setText(cate);

            llUserTrackContainer.addView(containTimes);
        }else {
            LayoutInflater inflater = LayoutInflater.from(context);
            View containPermission = inflater.inflate(R.layout.contain_user_track_permission, null);

            // Without permission, only the bare prefixes are shown and no area or category data is
            // filled in.
            tvUserTrackArea.setText("区域：");
            tvUserTrackCategory.setText("类别：");
            //说明是权限申请弹窗
            llUserTrackContainer.addView(containPermission);
        }
    }

    /**
     * Records the click for tracking, then hands off to the activity's back handling.
     */
    private class OnBackPressed implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            context.onBackPressed();
        }
    }

    private class getUserTrack extends DialogCallback<UserFootMarkBean> {
        public getUserTrack(Activity context,boolean showLoading) {
            super(context,showLoading);
        }

        @Override
        public void onResponse(boolean isFromCache, final UserFootMarkBean response, Request request, Response response1) {
            // A null response leaves the screen unchanged.
            if (response != null){
                showFootData(response);
            }
        }
    }
}
