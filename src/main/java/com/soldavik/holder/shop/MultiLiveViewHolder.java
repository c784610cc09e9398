/*
 * Binds a shop-page row that promotes the first live stream in a HomeReserveListData list. It
 * fills in the title, plays an animated status icon, and sets the floating-player toggle from a
 * flag stored through SpUtils. Both onBindView and onRefreshView lead into refreshUI, which also
 * logs an exposure event each time it runs. The two click listeners hold on to the first list
 * item: one logs a click event and routes to the live page, and the other flips the toggle label
 * and posts an EventBus event to open or close the floating player.
 */
package com.soldavik.holder.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.bean.shop.HomeReserveListData;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.hychat.eventbus.CloseMultiDialogEvent;
import com.soldavik.hychat.ui.widget.MarqueeTextView;
import com.soldavik.router.RouterUtil;
import com.utils.SpUtils;
import com.utils.eventbus.ReserveListRefreshEvent;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MultiLiveViewHolder extends BaseViewHolder{
    /*** 多场直播标题 ***/
    private MarqueeTextView tv_multi_live_title;
    /*** 立即参与按钮 ***/
    private RelativeLayout rl_join_multi_live;
    /**
     * Shows the animated in-progress GIF that Glide loads in refreshUI.
     */
    private ImageView iv_live_status;
    /** 浮窗、关闭浮窗控制按钮 */
    private LinearLayout ll_control_multi_player;
    /** 浮窗、关闭浮窗 文字 */
    private TextView tv_control_multi_player;
    /*** 浮窗、关闭浮窗 图片 ***/
    private ImageView iv_control_multi_player;

    /**
     * Looks up every child view once, so each later bind only sets content and listeners.
     */
    public MultiLiveViewHolder(View itemView) {
        super(itemView);
        tv_multi_live_title = itemView.findViewById(R.id.tv_multi_live_title);
        rl_join_multi_live = itemView.findViewById(R.id.rl_join_multi_live);
        iv_live_status = itemView.findViewById(R.id.iv_live_status);
        ll_control_multi_player = itemView.findViewById(R.id.ll_control_multi_player);
        tv_control_multi_player = itemView.findViewById(R.id.tv_control_multi_player);
        iv_control_multi_player = itemView.findViewById(R.id.iv_control_multi_player);
    }

    @Override
    public void onBindView(ShopPageTypeBean bean) {
        // The cast has no type check, so the bean's data must be a HomeReserveListData or a
        // ClassCastException is thrown; refreshUI handles a null data value.
        HomeReserveListData reserveListData = (HomeReserveListData) bean.getData();
        refreshUI(reserveListData);
    }

    @Override
    public void onRefreshView(ShopPageTypeBean bean) {
        // Unlike onBindView, this ignores a null bean and leaves the views as they were last
        // bound.
        if (bean == null){
            return;
        }
        HomeReserveListData reserveListData = (HomeReserveListData) bean.getData();
        refreshUI(reserveListData);
    }

    /**
     * Returns without touching any view when the data is null, its list is null or empty, or the
     * first element is null, so a recycled row keeps its earlier title, icon and listeners; only
     * element 0 of the list is ever shown.
     */
    private void refreshUI(HomeReserveListData reserveListData){
        if (reserveListData != null){
            List<LiveListBean> list = reserveListData.getList();
            if (list != null && list.size() > 0){
                LiveListBean listDTO = list.get(0);
                if (listDTO != null){
                    //直播曝光打点
                    Map<String, String> map = new HashMap<>();
                    map.put("pagetype", "lbg_business_center");
                    map.put("actiontype", "live_show");
                    map.put("liveId", listDTO.getChannel_id());//直播间id
                    map.put("startDate", listDTO.getLive_time());//直播/回放开始时间
                    map.put("title", listDTO.getChannel_title());//直播/回放标题
                    map.put("introduction", listDTO.getChannel_describe());//直播/回放介绍
                    // Exposure event 90096 fires on every bind and refresh, so showing the row
                    // again or refreshing it logs another exposure.
                    WMDAUtils.points(90096L, itemView.getContext(), map);

                    // An empty title keeps whatever text the view already shows.
                    if (!TextUtils.isEmpty(listDTO.getChannel_title())){
                        tv_multi_live_title.setText(listDTO.getChannel_title());
                    }
                    // Loads the bundled resource as a GIF so that it animates; the SOURCE strategy
                    // caches the undecoded resource data on disk.
                    Glide.with(itemView.getContext())
                            .load(Integer.valueOf(R.mipmap.iv_live_streaming_in_progress))
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(iv_live_status);

                    //浮窗、关闭浮窗控制播放器 赋初始值
                    if (!SpUtils.getMultiLiveStatus(itemView.getContext())){
                        // A false stored flag means the floating player is off, so the button
                        // offers to open it.
                        tv_control_multi_player.setText("浮窗播放");
                        iv_control_multi_player.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_control_multi_player_open));
                    }else{
                        tv_control_multi_player.setText("关闭浮窗");
                        iv_control_multi_player.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_control_multi_player_close));
                    }

                    //设置点击事件
                    rl_join_multi_live.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reports the click to the WMDA auto-tracking agent before the custom
                            // click event is logged.
                            WmdaAgent.onViewClick(view);
                            //直播点击打点
                            Map<String, String> map = new HashMap<>();
                            map.put("pagetype", "lbg_business_center");
                            map.put("actiontype", "live_click");
                            // listDTO is the element captured at bind time; a later bind replaces
                            // this listener with one that holds the new element.
                            map.put("liveId", listDTO.getChannel_id());//直播间id
                            map.put("startDate", listDTO.getLive_time());//直播/回放开始时间
                            map.put("title", listDTO.getChannel_title());//直播/回放标题
                            map.put("introduction", listDTO.getChannel_describe());//直播/回放介绍
                            WMDAUtils.points(90097L, itemView.getContext(), map);

                            RouterUtil.Companion.pageTrans(itemView.getContext(),"hysjt://native/func/core/openLive");
                        }
                    });

                    ll_control_multi_player.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WmdaAgent.onViewClick(view);
                            if (itemView.getContext() == null){
                                return;
                            }
                            // When turning the player on, the flag is stored as true before the
                            // refresh event is posted, so it already reads true while that event
                            // is delivered.
                            if (!SpUtils.getMultiLiveStatus(itemView.getContext())){
                                tv_control_multi_player.setText("关闭浮窗");
                                SpUtils.setMultiLiveStatus(itemView.getContext(), true);
                                //刷新列表，以便刷新多场直播浮窗
                                EventBus.getDefault().post(new ReserveListRefreshEvent());
                            }else{
                                // When turning the player off, this branch only changes the label
                                // and posts CloseMultiDialogEvent; neither branch changes the
                                // stored flag here or the icon that was set at bind time.
                                tv_control_multi_player.setText("浮窗播放");
                                //关闭多场直播浮窗
                                EventBus.getDefault().post(new CloseMultiDialogEvent());
                            }
                        }
                    });
                }
            }
        }
    }
}
