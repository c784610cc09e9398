/*
 * Renders the audio block of the learning-center list from a map entry whose "audio" value holds
 * the JSON form of an AudioDTO. onBindView turns that value back into the DTO with Gson, fills the
 * header icon, title, "more" text and arrow, and lays the DTO's list out in a horizontal
 * RecyclerView. It then reports an exposure event. A tap on the header row opens the DTO's
 * more-link as a web page and reports a click event. LearningCenterHolder writes the same key with
 * Gson.toJson of an AudioDTO, so the key and the JSON shape must stay in step with it.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.AudioDetailAdapter;
import com.soldavik.saas.bean.home.LearningCenterDataBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.HorizontalDecoration;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class AudioHolder extends BaseLearningCenterViewHolder {
    private LinearLayout ll_audio_title_container;
    private ImageView iv_audio_icon;
    private TextView tv_audio_title;
    private TextView tv_audio_all;
    private ImageView iv_audio_arrow;
    private RecyclerView rv_audio_list;
    private AudioDetailAdapter audioDetailAdapter;

    public AudioHolder(@NonNull View itemView) {
        super(itemView);
        ll_audio_title_container = itemView.findViewById(R.id.ll_audio_title_container);
        tv_audio_title = itemView.findViewById(R.id.tv_audio_title);
        tv_audio_all = itemView.findViewById(R.id.tv_audio_all);
        rv_audio_list = itemView.findViewById(R.id.rv_audio_list);
        iv_audio_arrow = itemView.findViewById(R.id.iv_audio_arrow);
        iv_audio_icon = itemView.findViewById(R.id.iv_audio_icon);
    }

    @Override
    public void onBindView(Context mContext, Map resources) {
        if (resources == null) {
            return;
        }
        Object audio = resources.get("audio");
        String audioStr = audio.toString();
        // An empty string skips the whole bind, which leaves the views from any earlier bind in
        // place.
        if (!TextUtils.isEmpty(audioStr)) {
            // fromJson can return null, and the next check covers that case.
            LearningCenterDataBean.AudioDTO resourcesDTO = new Gson().fromJson(audioStr, LearningCenterDataBean.AudioDTO.class);
            if (resourcesDTO != null) {
                GlideUtils.loadNetworkImageWithPlaceholder(mContext, iv_audio_icon, resourcesDTO.getIcon(),
                        R.drawable.ic_saas_shop_icon_default);
                // A blank title or more-text keeps whatever the TextView already shows.
                if (!TextUtils.isEmpty(resourcesDTO.getTitle())) {
                    tv_audio_title.setText(resourcesDTO.getTitle());
                }
                if (!TextUtils.isEmpty(resourcesDTO.getMoreTitle())) {
                    tv_audio_all.setText(resourcesDTO.getMoreTitle());
                }
                GlideUtils.loadNetworkImageWithPlaceholder(mContext, iv_audio_arrow, resourcesDTO.getMoreIcon(),
                        R.drawable.ic_saas_shop_icon_default);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_audio_list.setLayoutManager(linearLayoutManager);
                // The decoration is added only while none is attached, so rebinding a recycled
                // holder does not stack a second HorizontalDecoration each time.
                if (rv_audio_list.getItemDecorationCount() == 0) {
                    rv_audio_list.addItemDecoration(new HorizontalDecoration(mContext, 4));
                }
                // A fresh adapter over the DTO's list replaces the previous adapter on each bind.
                audioDetailAdapter = new AudioDetailAdapter(mContext, resourcesDTO.getList());
                rv_audio_list.setAdapter(audioDetailAdapter);
                Map<String, String> exposureMap = new HashMap<>();
                // Exposure uses the fixed name businessSchoolNew for both fields, while the click
                // below sends businessSchool.
                exposureMap.put("module_name", "businessSchoolNew");
                exposureMap.put("card_name", "businessSchoolNew");
                WMDAUtils.saasPoints(10501L, mContext, exposureMap);

                ll_audio_title_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        // The listener captures resourcesDTO from this bind. The link always opens
                        // as a web page, with no prefix check.
                        SRouterUtils.openWebPage(mContext, resourcesDTO.getMoreJumpUrl());

                        Map<String, String> click = new HashMap<>();
                        click.put("module_name", "businessSchool");
                        click.put("card_name", "businessSchool");
                        WMDAUtils.saasPoints(10502L, mContext, click);

                    }
                });
            }
        }
    }

}
