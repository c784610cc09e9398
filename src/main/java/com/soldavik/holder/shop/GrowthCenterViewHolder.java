/*
 * Renders one shop-page growth-center card. onBindView casts the bound bean's data to
 * HomeGrowthCenterData, styles the card by the level string "1" to "4", fills the score and
 * description texts, and sizes the card by how many tasks remain. With tasks, an EquityInfoAdapter
 * lists them; with none, a per-level completion icon is shown instead. The bottom button opens the
 * data's action URL and reports a click, while a show event is reported once per holder instance.
 * setTextViewShader paints the button text with a horizontal gradient that is re-applied on each
 * global layout of that text view.
 */
package com.soldavik.holder.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.adapter.shop.EquityInfoAdapter;
import com.soldavik.bean.shop.HomeGrowthCenterData;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.utils.DpPxUtil;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are looked up once in the constructor and reused across binds, so every bind must set each
 * property it cares about; anything a bind skips keeps the value from an earlier item.
 */
public class GrowthCenterViewHolder extends BaseViewHolder {
    /**
     * Activity passed in the constructor; used for dp conversion, the task adapter, routing and
     * tracking, while styling resources come from itemView's context.
     */
    private Context mContext;
    private ConstraintLayout cl_growth_center_container;
    private ImageView iv_growth_center_container_icon;
    private LinearLayout ll_mission_accomplished;
    private ImageView iv_mission_accomplished;
    private TextView tv_score;
    private TextView tv_score_text;
    private TextView tv_current;
    private TextView tv_diff_score_right;
    private TextView tv_diff_score_left;
    private TextView tv_diff_score;
    private LinearLayout ll_equity_info;
    private TextView tv_increase_points;
    private RecyclerView rv_equity_info;
    private LinearLayout ll_diff_score;
    /**
     * Replaced with a new adapter on every bind that has tasks; never reused between binds.
     */
    private EquityInfoAdapter equityInfoAdapter = null;
    /**
     * The single gradient listener currently registered; kept so the next call can unregister it
     * before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener shaderLayoutListener = null;
    /**
     * Per holder, not per item: once the show event is sent, later binds of other items through
     * this holder send none.
     */
    private boolean isExposed =false;

    public GrowthCenterViewHolder(View view, Activity context) {
        super(view);
        this.mContext = context;
        cl_growth_center_container = view.findViewById(R.id.cl_growth_center_container);
        iv_growth_center_container_icon = view.findViewById(R.id.iv_growth_center_container_icon);
        ll_mission_accomplished = view.findViewById(R.id.ll_mission_accomplished);
        iv_mission_accomplished = view.findViewById(R.id.iv_mission_accomplished);
        tv_score = view.findViewById(R.id.tv_score);
        tv_score_text =view.findViewById(R.id.tv_score_text);
        tv_current = view.findViewById(R.id.tv_current);
        tv_diff_score_right = view.findViewById(R.id.tv_diff_score_right);
        tv_diff_score_left = view.findViewById(R.id.tv_diff_score_left);
        tv_diff_score = view.findViewById(R.id.tv_diff_score);
        ll_equity_info = view.findViewById(R.id.ll_equity_info);
        tv_increase_points = view.findViewById(R.id.tv_increase_points);
        rv_equity_info = view.findViewById(R.id.rv_equity_info);
        ll_diff_score = view.findViewById(R.id.ll_diff_score);

    }

    /**
     * Order of steps: level styling first, then texts, then task layout, then the click handler
     * and the exposure event.
     */
    @Override
    public void onBindView(ShopPageTypeBean bean) {
           // Throws ClassCastException if the bean carries another data type; null data ends the
           // bind and leaves all views as they were.
           HomeGrowthCenterData dataBean = (HomeGrowthCenterData) bean.getData();
        if(dataBean ==null){
            return;
        }
        List<HomeGrowthCenterData.TaskDTO> task = dataBean.getTask();
        // An empty level, or any value other than "1" to "4", leaves backgrounds and colors as set
        // by the previous bind.
        if (!TextUtils.isEmpty(dataBean.getCurrentLevel())) {
            String currentLevel = dataBean.getCurrentLevel();
            switch (currentLevel) {
                case "1":
                    cl_growth_center_container.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_qingtong_merchant));
                    iv_growth_center_container_icon.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_qingtong_merchant_icon));
                    tv_score.setTextColor(itemView.getContext().getResources().getColor(R.color.color_864021));
                    tv_score_text.setTextColor(itemView.getContext().getResources().getColor(R.color.color_864021));
                    tv_current.setTextColor(itemView.getContext().getResources().getColor(R.color.color_A45937));

                    // Levels 1 to 3 share the same grey for the difference line's side texts; only
                    // level 4 uses its own lighter color.
                    tv_diff_score_left.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666));
                    tv_diff_score_right.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666));
                    tv_increase_points.setText("提升积分");
                    // The gradient runs left to right from the first color to the second across
                    // the button text's measured width.
                    setTextViewShader(tv_increase_points, Color.parseColor("#BD6B45"), Color.parseColor("#6C3B29"));
                    tv_increase_points.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_qingtong_merchant_button));
                    ll_equity_info.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_qingtong_equity_info_merchant));
                    break;
                case "2":
                    cl_growth_center_container.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_baiyin_merchant));
                    iv_growth_center_container_icon.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_baiyin_merchant_icon));
                    tv_score.setTextColor(itemView.getContext().getResources().getColor(R.color.color_254F77));
                    tv_score_text.setTextColor(itemView.getContext().getResources().getColor(R.color.color_254F77));
                    tv_current.setTextColor(itemView.getContext().getResources().getColor(R.color.color_305C87));
                    tv_diff_score_left.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666));
                    tv_diff_score_right.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666));
                    tv_increase_points.setText("提升积分");
                    setTextViewShader(tv_increase_points, Color.parseColor("#4D8FCF"), Color.parseColor("#305C87"));
                    tv_increase_points.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_baiyin_merchant_button));
                    ll_equity_info.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_baiyin_equity_info_merchant));
                    break;
                case "3":
                    cl_growth_center_container.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_huangjin_merchant));
                    iv_growth_center_container_icon.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_huangjin_merchant_icon));
                    tv_score.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6F4306));
                    tv_score_text.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6F4306));
                    tv_current.setTextColor(itemView.getContext().getResources().getColor(R.color.color_8C5E1D));
                    tv_diff_score_left.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666));
                    tv_diff_score_right.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666));
                    tv_increase_points.setText("提升积分");
                    setTextViewShader(tv_increase_points, Color.parseColor("#A8780E"), Color.parseColor("#6F4306"));
                    tv_increase_points.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_huangjin_merchant_button));
                    ll_equity_info.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_huangjin_equity_info_merchant));
                    break;
                case "4":
                    cl_growth_center_container.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_wangzhe_merchant));
                    iv_growth_center_container_icon.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_wangzhe_merchant_icon));
                    tv_score.setTextColor(itemView.getContext().getResources().getColor(R.color.color_FFF4E9));
                    tv_score_text.setTextColor(itemView.getContext().getResources().getColor(R.color.color_FFF4E9));
                    tv_current.setTextColor(itemView.getContext().getResources().getColor(R.color.color_CCB9A8));
                    tv_diff_score_left.setTextColor(itemView.getContext().getResources().getColor(R.color.color_C0AD9C));
                    tv_diff_score_right.setTextColor(itemView.getContext().getResources().getColor(R.color.color_C0AD9C));
                    // Level 4 changes the button label and uses the same color at both gradient
                    // ends, so its text looks flat.
                    tv_increase_points.setText("查看详情");
                    setTextViewShader(tv_increase_points, Color.parseColor("#E6D1C3"), Color.parseColor("#E6D1C3"));
                    tv_increase_points.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_wangzhe_merchant_button));
                    ll_equity_info.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_wangzhe_equity_info_merchant));
                    break;
            }
        }
        // Each text is written only when non-empty; an empty field keeps whatever text the view
        // held before.
        if (!TextUtils.isEmpty(dataBean.getCurrentScore())) {
            tv_score.setText(dataBean.getCurrentScore());
        }
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            tv_score_text.setText(dataBean.getTitle());
        }
        if (!TextUtils.isEmpty(dataBean.getDesc())) {
            tv_current.setText(dataBean.getDesc());
        }
        // Unlike the other texts, the difference row is hidden when empty, so a value from an
        // earlier item never shows.
        if (!TextUtils.isEmpty(dataBean.getCanGetScore())) {
            ll_diff_score.setVisibility(View.VISIBLE);
            tv_diff_score.setText(dataBean.getCanGetScore());
        } else {
            ll_diff_score.setVisibility(View.GONE);
        }
        // A null or empty task list takes the completed branch below.
        if (task != null && task.size() > 0) {
            ll_equity_info.setVisibility(View.VISIBLE);
            ll_mission_accomplished.setVisibility(View.GONE);
            // Example: one task sets the card to 183 dp and the list panel to 93 dp; two or more
            // set 248 dp and 159 dp, each converted to pixels through DpPxUtil.
            if (task.size() == 1) {
                ViewGroup.LayoutParams layoutParams = cl_growth_center_container.getLayoutParams();
                layoutParams.height = DpPxUtil.dip2px(mContext, 183);
                cl_growth_center_container.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams1 = ll_equity_info.getLayoutParams();
                layoutParams1.height = DpPxUtil.dip2px(mContext, 93);
                ll_equity_info.setLayoutParams(layoutParams1);
            } else {
                ViewGroup.LayoutParams layoutParams = cl_growth_center_container.getLayoutParams();
                layoutParams.height = DpPxUtil.dip2px(mContext, 248);
                cl_growth_center_container.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams1 = ll_equity_info.getLayoutParams();
                layoutParams1.height = DpPxUtil.dip2px(mContext, 159);
                ll_equity_info.setLayoutParams(layoutParams1);
            }
            // A fresh vertical layout manager and adapter are set on every bind, so the list
            // always reflects this item's tasks.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            rv_equity_info.setLayoutManager(manager);
            // The adapter receives the same level string that chose the card styling above.
            equityInfoAdapter = new EquityInfoAdapter(mContext, task, dataBean.getCurrentLevel());
            rv_equity_info.setAdapter(equityInfoAdapter);

        } else {
            //所有任务都完成
            ViewGroup.LayoutParams layoutParams = cl_growth_center_container.getLayoutParams();
            // The shortest card height, 153 dp, is used here because the task panel is hidden.
            layoutParams.height = DpPxUtil.dip2px(mContext, 153);
            cl_growth_center_container.setLayoutParams(layoutParams);
            ll_equity_info.setVisibility(View.GONE);
            ll_mission_accomplished.setVisibility(View.VISIBLE);
                // Same level mapping as above; any other value leaves the completion icon from an
                // earlier bind.
                if (!TextUtils.isEmpty(dataBean.getCurrentLevel())) {
                    String currentLevel1 = dataBean.getCurrentLevel();
                    switch (currentLevel1) {
                        case "1":
                        iv_mission_accomplished.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_qingtong_mission_accomplished));
                        break;
                        case "2":
                            iv_mission_accomplished.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_baiyin_mission_accomplished));
                            break;
                        case "3":
                            iv_mission_accomplished.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_huangjin_mission_accomplished));
                            break;
                        case "4":
                            iv_mission_accomplished.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_wangzhe_mission_accomplished));
                            break;
                }
            }
        }
        // Replaced on every bind; the listener captures this bind's dataBean, so clicks use the
        // current item's action.
        tv_increase_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Without an action, the click does nothing beyond the auto-tracking call above:
                // no page opens and no click event is reported.
                if (!TextUtils.isEmpty(dataBean.getAction())) {
                    HyPageRouterUtils.openPageByUrl(mContext, dataBean.getAction(), null);
                    Map<String, String> map = new HashMap<>();
                    map.put("pagetype", "main");
                    map.put("actiontype", "middle_card_click");
                    map.put("card_name", "chengzhangtixi");
                    WMDAUtils.points(2107496878L, mContext, map);

                }

            }


        });

        // Sends the show event on the first bind of this holder only, tagged with the same page
        // type and card name as the click event.
        if (!isExposed){
            Map<String, String> map = new HashMap<>();
            map.put("pagetype", "main");
            map.put("actiontype", "middle_card_show");
            map.put("card_name", "chengzhangtixi");
            WMDAUtils.points(2107496894L, mContext, map);
            isExposed =true;
        }
    }

    /**
     * The removal targets the given view's observer, so it undoes the previous listener only when
     * the same view is passed, as every call here does with tv_increase_points.
     */
    private void setTextViewShader(TextView textView, int startColor, int endColor) {
        if (shaderLayoutListener != null) {
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(shaderLayoutListener);
        }
        // The listener stays registered and runs on every global layout, rebuilding the gradient
        // for the current width so the text stays filled after size changes.
        shaderLayoutListener = () -> {
            int width = textView.getWidth();
            // Before the first layout the width is 0, so the shader is skipped until a layout
            // gives a real width.
            if (width > 0) {
                // Example: a width of 240 px gives a gradient from x=0 to x=240; CLAMP keeps the
                // end colors beyond those edges, and null positions spread the two colors evenly.
                LinearGradient gradient = new LinearGradient(0, 0, width, 0,
                        new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
                textView.getPaint().setShader(gradient);
                textView.invalidate();
            }
        };
        // Registering the listener rather than applying the shader at once defers it until the
        // view has been measured.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(shaderLayoutListener);
    }
}
