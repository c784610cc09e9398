/*
 * Drives the screen shown after an item has been posted: it binds a title bar and two text
 * buttons, then wires their clicks. Back just finishes the activity. "Post again" opens the hybrid
 * posting page at an address stored in preferences, falling back to a fixed default, and finishes
 * this screen. "Check info" posts a JumpInfoListAction tagged "CardFragment" on EventBus, then
 * finishes. initView must run before setTitleBar and setListener, which use the bound views.
 */
package com.soldavik.model.card;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.activity.card.PostInfoActivity;
import com.soldavik.activity.card.PostInfoSuccessActivity;
import com.utils.JumpInfoListAction;
import com.utils.SpUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseHybridActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PostInfoSuccessModel extends BaseModel {

    private PostInfoSuccessActivity context;
    private TitleBar tb_post_success;
    private TextView tv_post_again;
    private TextView tv_check_info;

    public PostInfoSuccessModel(PostInfoSuccessActivity context) {
        this.context = context;
    }

    public void initView() {
        tb_post_success = (TitleBar) context.findViewById(R.id.tb_post_success);
        tv_post_again = (TextView) context.findViewById(R.id.tv_post_again);
        tv_check_info = (TextView) context.findViewById(R.id.tv_check_info);
    }

    /**
     * 设置头部Titlebar
     */
    public void setTitleBar() {
        tb_post_success.setImmersive(true);
        tb_post_success.setBackgroundColor(Color.WHITE);
        tb_post_success.setLeftImageResource(R.mipmap.title_back);
        tb_post_success.setTitle("发布成功");
        tb_post_success.setTitleColor(Color.BLACK);
    }

    /**
     * 设置监听事件
     */
    public void setListener() {
        tb_post_success.setLeftClickListener(new OnTitleLeftClickListener());
        tv_post_again.setOnClickListener(new OnClickAgainListener());
        tv_check_info.setOnClickListener(new OnCheckInfoListener());
    }


    /**
     * 头部返回监听事件
     */
    private class OnTitleLeftClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(android.view.View v) {
            WmdaAgent.onViewClick(v);
            context.finish();
        }
    }


    /**
     * 再发一条点击事件
     */
    private class OnClickAgainListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            String url = SpUtils.getPublishUrl(context);
            // An empty or missing stored address falls back to the default page.
            if (TextUtils.isEmpty(url)) {
                url = "https://p.m.platform.example/hy/hyindex/";
            }
            LogUmengAgent.ins().log(LogUmengEnum.FB_FBCG_ZFYT);
            // Options handed to BaseHybridActivity.newIntent; all values are strings, including
            // the "true" flags.
            Map<String, Object> map = new HashMap<>();
            map.put("isTitleBarShow", "true");
            map.put("title", "发布信息");
            map.put("isTitleCloseShow", "true");
            map.put("url", url);

            context.startActivity(BaseHybridActivity.newIntent(context, map, PostInfoActivity.class));
            // Finishing after starting the posting page removes this screen, so back from the new
            // page does not return here.
            context.finish();
        }

    }

    /**
     * 查看信息点击事件
     */
    private class OnCheckInfoListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            LogUmengAgent.ins().log(LogUmengEnum.FB_FBCG_CKTZ);
            // The event is posted before finish, so subscribers receive it while this screen is
            // still closing.
            JumpInfoListAction action = new JumpInfoListAction("CardFragment");
            EventBus.getDefault().post(action);
            context.finish();
        }
    }
}
